/*
 * Holds one boolean that Gson reads from the JSON key "newlyAcp"; it stays false when the key is
 * absent.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

import com.google.gson.annotations.SerializedName;

public class TreeTaskFinished {
  @SerializedName("newlyAcp")
  private boolean newlyAcp;

  public boolean isNewlyAcp() {return newlyAcp;}
}
