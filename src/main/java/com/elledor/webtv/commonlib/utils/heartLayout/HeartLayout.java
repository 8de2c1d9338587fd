/*
 * A RelativeLayout that inflates a like button and floats heart views up over itself. A click asks
 * the listener and then adds one heart. addHearts instead queues a number of hearts that
 * HeartThread releases one at a time through MyHandler, which calls addRandomHeart. Each heart
 * gets a path animator built from the style attributes and the sizes from init and onMeasure,
 * unless setAnimator supplied one. stopAnimation ends the release loop, and a later addHearts
 * starts a new one.
 */
package com.elledor.webtv.commonlib.utils.heartLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.elledor.webtv.commonlib.R;

import java.lang.ref.WeakReference;
import java.util.Random;

public class HeartLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Largest value with 1 to 10 decimal digits, used by getDigitCount. The last entry is
     * Integer.MAX_VALUE, so the search always stops inside the array.
     */
    public static final int COUNT_LIMITS[] = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999,
            Integer.MAX_VALUE};
    /**
     * Each layout has its own queue, created by its first addHearts, so its hearts never go to
     * another layout and a gone layout is not kept alive.
     */
    private MyHandler handler;
    private HeartThread heartThread;
    private static int[] heartDrawables = {R.drawable.heart0, R.drawable.heart1,
            R.drawable.heart2, R.drawable.heart3, R.drawable.heart4,
            R.drawable.heart5, R.drawable.heart6, R.drawable.heart7,
            R.drawable.heart8};
    private Random random;
    private Bitmap bitmap;
    private int centerX;
    private int bitmapWidth;
    private int bitmapHeight;
    private int startX;
    private int measuredWidth;
    private int measuredHeight;
    private int pointX;
    private AbstractPathAnimator animator;
    private boolean customAnimator;
    private OnHearLayoutListener listener;
    private long lastTime;
    private long previousTime;
    private AttributeSet attrs = null;
    private int defStyleAttr = 0;

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        init(context);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        init(context);
    }

    public HeartLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        random = new Random();
        LayoutInflater.from(context).inflate(R.layout.ly_periscope,this);
        findViewById(R.id.img).setOnClickListener(this);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_like_png);
        // The like icon is decoded only to read its size and is recycled straight away. centerX
        // becomes 20 dp plus half its width, and pointX starts at its height.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        centerX = dpToPx(getContext(), 20) + bitmapWidth / 2;
        pointX = bitmapHeight;
        bitmap.recycle();
    }

    /**
     * Removes the current hearts and children first. The flag makes initPathAnimator keep this
     * animator for every later heart.
     */
    public void setAnimator(AbstractPathAnimator animator) {
        clearAnimation();
        this.animator = animator;
        customAnimator = true;
    }

    private void initPathAnimator(AttributeSet attrs, int defStyleAttr) {
        // An animator given through setAnimator is kept.
        if (customAnimator) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.liveHeartLayout, defStyleAttr, 0);
        // pointX moves 10 px per heart. In 0..startX it decreases; in -startX..-1 it steps back
        // up; beyond either bound it resets to startX. From 60 with startX 200 it goes 50, 40, …
        // 0, then alternates between -10 and 0.
        if (pointX > startX || pointX < 0) {
            if (pointX < -startX || pointX > 0) {
                pointX = startX;
            } else {
                pointX += 10;
            }
        } else {
            pointX -= 10;
        }
        // A new Config and PathAnimator are built for every heart, so the changed pointX and the
        // latest startX take effect. startX is 0 until the first measure.
        animator = new PathAnimator(AbstractPathAnimator.Config.fromTypedArray(typedArray, startX, centerX,pointX, bitmapHeight, bitmapWidth));
        typedArray.recycle();
    }

    public void setOnHearLayoutListener(OnHearLayoutListener listener) {
        this.listener = listener;
    }

    public static int getDigitCount(int n) {
        int count = 0;
        // Counts decimal digits by finding the first limit not exceeded. 57 passes 9 and stops at
        // 99, giving 2. 0 and negative numbers give 1.
        while (n > COUNT_LIMITS[count])
            ++count;
        ++count;
        return count;
    }

    public MyHandler getHeartHandler() {
        return handler;
    }

    public static int dpToPx(Context context, float dp) {
        // scaledDensity includes the user's font scale. At 2.0, 20 dp gives 40 px.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 添加点赞图片
     */
    public void addRandomHeart() {
        HeartView heart = new HeartView(getContext());
        // Picks any of the drawables.
        heart.setDrawable(heartDrawables[random.nextInt(heartDrawables.length)]);
        initPathAnimator(attrs, defStyleAttr);
        animator.animate(heart, this);
    }

    /**
     * 执行相应个数点赞图标显示
     * @param count
     */
    public void addHearts(int count) {
        int real;
        // Only the low digits are queued. Two or more digits keep count % 100, so 1234 queues 34;
        // one digit keeps itself. 0 and multiples of 100 queue nothing.
        if (getDigitCount(count) != 1)
            real = count % 100;
        else
            real = count % 10;
        if (real == 0)
            return;

        lastTime = System.currentTimeMillis();
        // Spreads the hearts over the time since the previous call, or 2000 ms on the first call.
        // A first call with real 5 gives 2000/20 = 100 ms between hearts. A call 3000 ms later
        // with real 15 gives 3000/30 = 100 ms.
        long delay = (previousTime == 0 ? 2000 : lastTime - previousTime) / (real + 15);
        if (heartThread == null)
            heartThread = new HeartThread();
        // The handler is created once per loop and bound to the looper of the calling thread.
        // Posting heartThread starts the release loop; later calls only add to the count.
        if (handler == null) {
            handler = new MyHandler(this);
            handler.post(heartThread);
        }
        // Adds to any hearts still waiting and replaces the delay, so bursts accumulate and play
        // at the newest rate.
        heartThread.schedule(delay, real);
        previousTime = lastTime;
    }

    /**
     * 移除所有点赞图标
     */
    @Override
    public void clearAnimation() {
        // Stops each child's animation, then removes every child, including the like button
        // inflated in init.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    /**
     * 设置彩色点赞
     * @param color
     */
    public void addColorHeart(int color) {
        HeartView heart = new HeartView(getContext());
        heart.setColor(color);
        initPathAnimator(attrs, defStyleAttr);
        animator.animate(heart, this);
    }

    /**
     * 设置自定义颜色点赞
     * @param color
     * @param heartResId
     * @param heartBorderResId
     */
    public void addCustomHeart(int color, int heartResId, int heartBorderResId) {
        HeartView heart = new HeartView(getContext());
        heart.setColorAndDrawables(color, heartResId, heartBorderResId);
        initPathAnimator(attrs, defStyleAttr);
        animator.animate(heart, this);
    }

    /**
     * 清空待显示的点赞数
     */
    public void cancelPendingHearts() {
        if (heartThread != null)
            heartThread.reset();
    }

    public AbstractPathAnimator getAnimator() {
        return animator;
    }

    /**
     * HeartThread is first posted through the handler and reposts itself through the view, so it
     * is removed from both; pending hearts are dropped.
     */
    public void stopAnimation() {
        if (handler != null) {
            handler.removeCallbacks(heartThread);
            removeCallbacks(heartThread);
            heartThread = null;
            handler = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img) {
            // The listener can veto a click. With no listener set, clicks add no heart.
            if (listener != null && listener.shouldAddHeart())
                addRandomHeart();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Hearts start at half the width minus half the icon height.
        startX = measuredWidth / 2 - bitmapHeight / 2;
    }

    public interface OnHearLayoutListener {
        public boolean shouldAddHeart();
    }

    public static class MyHandler extends Handler {

        public static final int MSG_ADD_HEART = 1;

        /**
         * Weak reference so queued messages do not keep a detached layout alive. A message that
         * arrives after the layout is collected is dropped.
         */
        private final WeakReference<HeartLayout> layoutWeakReference;

        public MyHandler(HeartLayout layout) {
            layoutWeakReference = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HeartLayout heartLayout = layoutWeakReference.get();
            if (heartLayout == null)
                return;
            if (msg.what == MSG_ADD_HEART) {
                heartLayout.addRandomHeart();
            }
        }
    }

    public class HeartThread implements Runnable {

        private long delay = 0L;
        private int count = 0;

        public HeartThread() {
        }

        public void schedule(long time, int size) {
            this.delay = time;
            this.count += size;
        }

        public void reset() {
            this.count = 0;
        }

        @Override
        public void run() {
            // Once stopAnimation clears the handler, the loop ends here without reposting.
            if (getHeartHandler() == null)
                return;
            // Sends at most one heart per tick. It keeps ticking with an empty count, so a later
            // schedule is picked up without a new post.
            if (count > 0) {
                getHeartHandler().sendEmptyMessage(MyHandler.MSG_ADD_HEART);
                --count;
            }
            postDelayed(this, delay);
        }

    }
}
