/*
 * Supplies a request's form fields as a map of string pairs.
 */
package com.jalvelix.android.model.trans.req;

import java.util.Map;

public interface FormDataFields {

    Map<String,String> map();

}
