/*
 * Base for animators that float heart views up a parent. Subclasses implement animate and can use
 * createPath for a random two-segment curve and randomRotation for a tilt. Config carries the
 * pixel sizes and timing read from the liveHeartLayout style attributes. One Random instance
 * serves every call.
 */
package com.elledor.webtv.commonlib.utils.heartLayout;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.elledor.webtv.commonlib.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractPathAnimator {

    public final Config config;
    private final Random random;

    public AbstractPathAnimator(Config config) {
        this.config = config;
        random = new Random();
    }

    public abstract void animate(View child, ViewGroup parent);

    /**
     * Builds the two-segment bezier path a heart floats along, from the bottom of the view upwards.
     */
    public Path createPath(AtomicInteger index, View child, int controlPointHeight) {
        // nextInt needs a positive bound, so xRand, and animLengthRand below, must be greater than
        // 0. Each segment's end drifts right of pointX by 0 to xRand-1 px.
        int xRand_From = random.nextInt(config.xRand);
        int xRand_To =  random.nextInt(config.xRand);

        int initY = child.getHeight()-config.initY;
        // Height of the climb is index*15 + animLength*controlPointHeight + a random part. With
        // index 2, animLength 30, controlPointHeight 10 and a random 20, offset is 30+300+20=350,
        // so the midpoint is 175 px and the end 350 px above initY.
        int offset = index.intValue() * 15 + config.animLength * controlPointHeight + random.nextInt(config.animLengthRand);
        // Integer share of the climb used as the vertical reach of the control points;
        // bezierFactor must not be 0. With 350 and a factor of 6 the handles reach 58 px.
        int point1_dY = offset / config.bezierFactor;
        int pointX = config.pointX;
        int endY = initY - offset;
        int pointY = initY - offset / 2;
        Path path = new Path();
        path.moveTo(config.initX, initY);
        path.cubicTo(config.initX, initY - point1_dY, pointX + xRand_From, pointY + point1_dY, pointX + xRand_From, pointY);
        // Each control point shares x with its neighbouring end point, so both segments leave and
        // arrive vertically and meet smoothly at the midpoint. The second segment starts a new
        // contour at that same point.
        path.moveTo(pointX + xRand_From, pointY);
        path.cubicTo(pointX + xRand_From, pointY - point1_dY, pointX + xRand_To, endY + point1_dY, pointX + xRand_To, endY);

        return path;
    }

    public float randomRotation() {
        // Uniform tilt from -14.3 up to just below 14.3 degrees, centred on zero.
        return random.nextFloat() * 28.6f - 14.3f;
    }

    public static class Config {

        public int initX;
        public int initY;
        public int xRand;
        public int animLength;
        public int animLengthRand;
        public int bezierFactor;
        public int pointX;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;

        /**
         * Each style attribute overrides its fallback. initX and initY fall back to the arguments,
         * the random ranges and length to dimension resources, and the factor and duration to
         * integer resources. Dimensions are truncated to whole pixels. pointX and the heart size
         * come only from the arguments.
         */
        public static Config fromTypedArray(TypedArray typedArray, float initX, float initY, int pointX, int heartWidth, int heartHeight) {
            Config config = new Config();
            Resources resources = typedArray.getResources();
            config.initX = (int) typedArray.getDimension(R.styleable.liveHeartLayout_initX, initX);
            config.initY = (int) typedArray.getDimension(R.styleable.liveHeartLayout_initY, initY);
            config.xRand = (int) typedArray.getDimension(R.styleable.liveHeartLayout_xRand, resources.getDimensionPixelOffset(R.dimen.live_heart_anim_bezier_x_rand));
            config.animLength = (int) typedArray.getDimension(R.styleable.liveHeartLayout_animLength, resources.getDimensionPixelOffset(R.dimen.live_heart_anim_length));
            config.animLengthRand = (int) typedArray.getDimension(R.styleable.liveHeartLayout_animLengthRand, resources.getDimensionPixelOffset(R.dimen.live_heart_anim_length_rand));
            config.bezierFactor = typedArray.getInteger(R.styleable.liveHeartLayout_bezierFactor, resources.getInteger(R.integer.live_heart_anim_bezier_factor));
            config.pointX = pointX;
            config.heartWidth = heartWidth;
            config.heartHeight = heartHeight;
            config.animDuration = typedArray.getInteger(R.styleable.liveHeartLayout_anim_duration, resources.getInteger(R.integer.live_anim_duration));

            return config;
        }
    }
}
