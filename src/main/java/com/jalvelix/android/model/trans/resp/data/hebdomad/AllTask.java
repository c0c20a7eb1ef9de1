/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

public class AllTask {
}
