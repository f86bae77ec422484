/*
 * Parses a string into a JSONObject, and returns null for null, blank or malformed input.
 */
package com.solvovo.mobile.yplaf;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具
 */
public class JSONUtil {

    /**
     * 把字符串解析为JSONObject，为空或格式错误时返回null
     */
    public static JSONObject getJsonObject(String json) {
        // Trimming makes whitespace-only input count as empty, so it returns null without trying
        // to parse.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
