/*
 * Evaluates a cubic Bezier curve between an animator's start and end values using two fixed
 * control points, so a ValueAnimator can move a point along that curve.
 */
package com.elledor.webtv.commonlib.utils.heartLayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(final PointF controlPoint1, final PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }


    @Override
    public PointF evaluate(final float t, final PointF startValue, final PointF endValue) {
        // Bernstein form with t2 = 1 - t, so t = 0 returns the start point and t = 1 the end
        // point. A new PointF is allocated on each call.
        final float t2 = 1 - t;
        PointF pointF = new PointF();
        pointF.x = t2 * t2 * t2 * (startValue.x) + 3 * t2 * t2 * t * (controlPoint1.x) + 3 * t2 * t * t * (controlPoint2.x) + t * t * t * (endValue.x);
        pointF.y = t2 * t2 * t2 * (startValue.y) + 3 * t2 * t2 * t * (controlPoint1.y) + 3 * t2 * t * t * (controlPoint2.y) + t * t * t * (endValue.y);
        return pointF;
    }

}
