package com.solvovo.mobile.yplaf.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 控件注解：BaseActivity在setRootView之后按id查找控件并赋给该字段；
 * click为true时给控件设置点击监听，点击交给widgetClick处理。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
    /** 控件id */
    int id();

    /** 是否设置点击监听 */
    boolean click() default false;
}
