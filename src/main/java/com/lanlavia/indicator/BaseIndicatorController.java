/*
 * Base for loading indicators: a subclass draws its shape in draw and supplies the animators that
 * move it from createAnimation, while the size it draws within is always read from the target
 * View.
 */
package com.lanlavia.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载指示器的绘制和动画基类：子类在 target View 的范围内画图形（draw），并给出让它动起来的动画
 * （createAnimation）。
 */
public abstract class BaseIndicatorController {
    private View target;

    /** 指示器所在的 View，宽高和动画对象都取自它 */
    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    /**
     * Both size getters return 0 until setTarget has been called, so drawing code sees an empty
     * area instead of a null view.
     */
    public int getWidth() {
        return target != null ? target.getWidth() : 0;
    }

    public int getHeight() {
        return target != null ? target.getHeight() : 0;
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}
