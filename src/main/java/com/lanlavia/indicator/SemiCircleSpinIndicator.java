/*
 * Draws a 120-degree arc and spins the target view with a rotation animator that repeats forever
 * and is started as soon as it is built.
 */
package com.lanlavia.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF arcRectF = new RectF(0, 0, getWidth(), getHeight());
        // Angles run clockwise from the right-hand side, so a start of -60 with a sweep of 120
        // spans from -60 to +60 around the right edge.
        canvas.drawArc(arcRectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Keyframes 0, 180 and 360 give one full turn every 600 ms; each repeat jumps back to 0,
        // which looks the same as 360.
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(getTarget(), "rotation", 0f, 180, 360f);
        rotationX.setDuration(600);
        rotationX.setRepeatCount(ValueAnimator.INFINITE);
        // The animator is started here, not only added to the returned list.
        rotationX.start();
        animators.add(rotationX);
        return animators;
    }
}
