/*
 * Base Activity whose onCreate runs a fixed start-up order: the subclass's setRootView sets the
 * layout, fields marked with BindView are filled from that layout, and then initData and
 * initWidget run. Views bound with click true send their clicks to widgetClick, and showActivity
 * and skipActivity start another page from a given Activity.
 */
package com.solvovo.mobile.yplaf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solvovo.mobile.yplaf.ui.BindView;

import java.lang.reflect.Field;

/**
 * 页面基类。onCreate中依次执行：setRootView → 处理@BindView字段 → initData → initWidget。
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * 当前页面，供子类作为Context使用
     */
    public Activity aty;

    /**
     * 注解中click=true的控件的点击监听，转给widgetClick
     */
    private final View.OnClickListener widgetClickListener = new View.OnClickListener() {
        // One shared listener serves every bound view, so widgetClick has to tell the views apart,
        // for example by id.
        @Override
        public void onClick(View v) {
            widgetClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // The lookups in initBindViews search the content view, so setRootView must run first.
        setRootView();
        initBindViews();
        initData();
        initWidget();
    }

    /**
     * 设置界面布局（调用setContentView）
     */
    public abstract void setRootView();

    /**
     * 初始化数据，在initWidget之前执行
     */
    protected void initData() {
    }

    /**
     * 初始化控件
     */
    protected void initWidget() {
    }

    /**
     * 控件点击回调
     */
    public void widgetClick(View v) {
    }

    /**
     * 打开一个页面
     */
    public void showActivity(Activity aty, Class<?> cls) {
        Intent intent = new Intent(aty, cls);
        aty.startActivity(intent);
    }

    /**
     * 打开一个页面并关闭当前页面
     */
    public void skipActivity(Activity aty, Class<?> cls) {
        showActivity(aty, cls);
        // The new page is started before the given Activity finishes.
        aty.finish();
    }

    /**
     * 按@BindView给字段赋值，子类及其父类（到本类为止）的字段都处理；
     * 控件类型与字段不符时字段不赋值，点击事件照样绑定
     */
    private void initBindViews() {
        Class<?> cls = getClass();
        // Walks from the concrete class up to, but not including, BaseActivity, so BindView fields
        // declared in intermediate base classes are bound too.
        while (cls != null && cls != BaseActivity.class) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) {
                    continue;
                }
                View view = findViewById(bind.id());
                // A missing view still assigns null to the field and clears any value it held.
                if (view == null || field.getType().isInstance(view)) {
                    try {
                        // setAccessible lets private fields be set; an access failure becomes a
                        // RuntimeException that names the class and field, and it aborts onCreate.
                        field.setAccessible(true);
                        field.set(this, view);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("@BindView " + cls.getSimpleName() + "." + field.getName(), e);
                    }
                }
                if (bind.click() && view != null) {
                    view.setOnClickListener(widgetClickListener);
                }
            }
            cls = cls.getSuperclass();
        }
    }
}
