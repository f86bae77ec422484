/*
 * Holds request parameters for NGHttp to encode, and they are sent in the order they were added.
 */
package com.solvovo.mobile.yplaf.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，按加入顺序保存（编码由NGHttp完成）
 */
public class StringParams {

    private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    /**
     * 加入参数，同名参数后者覆盖前者；value为null时按空串发送
     */
    public void put(String key, String value) {
        if (key != null) {
            // A null key is dropped; putting an existing key replaces its value, and LinkedHashMap
            // keeps the key in its first position.
            params.put(key, value == null ? "" : value);
        }
    }

    /**
     * 全部参数（只读使用）
     */
    public Map<String, String> getParams() {
        return params;
    }
}
