/*
 * Holds app-wide constants; the private constructor keeps the class from being instantiated.
 */
package com.solvovo.mobile.jjb.common.model;

/**
 * 文 件 名: Constant
 * 全局常量。
 */
public class Constant {

    /**
     * 图片缓存目录，相对于外部存储根目录（无外部存储时由图片加载库退回应用缓存目录）
     */
    public static final String CASH = "jingjibao/cache";

    private Constant() {
    }
}
