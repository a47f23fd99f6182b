// Stand-in for the game SDK framework's string helper.
package com.dcproxy.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /** Parses JSON text; Android's parser also takes the {msg:'...'} form. */
    public static JSONObject toJSON(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }
}
