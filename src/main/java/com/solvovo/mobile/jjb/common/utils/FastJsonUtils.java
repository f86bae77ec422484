/*
 * Thin static wrappers over fastjson's JSON class: one parses an object, one parses an array into
 * a new ArrayList, and one turns any object into JSON text.
 */
package com.solvovo.mobile.jjb.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson 解析工具
 */
public class FastJsonUtils {

    /**
     * json 对象转成 bean
     */
    public static <T> T getSingleBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    /**
     * json 数组转成 bean 列表（ArrayList），json 为空时返回空列表
     */
    public static <T> List<T> getBeanList(String json, Class<T> cls) {
        List<T> list = JSON.parseArray(json, cls);
        // Copying into a new ArrayList gives callers a list they can modify, of a known type, even
        // when parsing yields null.
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /**
     * 对象转成 json 字符串
     */
    public static String getJsonString(Object obj) {
        return JSON.toJSONString(obj);
    }
}
