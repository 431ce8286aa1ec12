/*
 * Declares one method that maps a JSONObject to an object.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface ll {
    Object l(JSONObject json);
}
