/*
 * Adds a heart to the parent and moves it along a two-curve path built by createPath, turning it
 * toward a random angle and fading it out, then removes it. A shared count of hearts in flight is
 * passed to createPath.
 */
package com.elledor.webtv.commonlib.utils.heartLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Floats a heart along createPath over config.animDuration: it turns a little, fades out, and is
 * removed from the parent at the end.
 */
public class PathAnimator extends AbstractPathAnimator {

    /** Hearts in flight; each new one rises a little higher. */
    private final AtomicInteger counter = new AtomicInteger(0);

    public PathAnimator(Config config) {
        super(config);
    }

    @Override
    public void animate(final View child, final ViewGroup parent) {
        parent.addView(child, new ViewGroup.LayoutParams(config.heartWidth, config.heartHeight));
        // The counter is incremented only after createPath receives it, so the first heart's path
        // is built while the count is still 0.
        Path path = createPath(counter, parent, 10);
        counter.incrementAndGet();
        // The path has two contours (two curves); the second starts where the first ends.
        final PathMeasure first = new PathMeasure(path, false);
        final PathMeasure second = new PathMeasure(path, false);
        // One PathMeasure covers one contour at a time, so this second measure is moved to the
        // second curve with nextContour.
        second.nextContour();
        final float firstLength = first.getLength();
        final float length = firstLength + second.getLength();
        final float rotation = randomRotation();
        final float[] pos = new float[2];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(config.animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Linear over the combined length. Example: curves of 300 and 100 give a length of
                // 400; fraction 0.5 gives distance 200 on the first curve, and fraction 0.9 gives
                // 360, which is 60 along the second.
                float distance = length * fraction;
                if (distance <= firstLength) {
                    first.getPosTan(distance, pos, null);
                } else {
                    second.getPosTan(distance - firstLength, pos, null);
                }
                child.setX(pos[0]);
                child.setY(pos[1]);
                child.setRotation(rotation * fraction);
                child.setAlpha(1f - fraction);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The count drops when the heart finishes and the view is removed, so finished
                // hearts neither pile up in the parent nor affect later paths.
                counter.decrementAndGet();
                parent.removeView(child);
            }
        });
        animator.start();
    }
}
