/*
 * Drives HeartLayout inside a Robolectric activity and counts HeartView children through an
 * onViewAdded override. Finished hearts are removed, so the child count alone cannot show how many
 * were ever added. Advancing the main looper by a second lets every queued or flying heart run to
 * its end. Counts taken after idle therefore show which hearts were started, cancelled or stopped.
 */
package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elledor.webtv.commonlib.utils.heartLayout.HeartLayout;
import com.elledor.webtv.commonlib.utils.heartLayout.HeartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HeartLayoutTest {

    private HeartLayout layout;
    /**
     * Hearts ever added to this layout. Other children, such as the image view, are not counted.
     */
    private int added;

    @Before
    public void showLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new HeartLayout(activity) {
            @Override
            public void onViewAdded(View child) {
                added += child instanceof HeartView ? 1 : 0;
            }
        };
        activity.setContentView(layout);
    }

    @After
    public void stop() {
        // Ends the animation after every test, including hearts still queued.
        layout.stopAnimation();
    }

    /** Runs the main looper a second on; Robolectric runs each heart's flight to its end. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void heartsFloatAwayAndTheImageClickAsksTheListener() {
        layout.addRandomHeart();
        layout.addColorHeart(Color.RED);
        layout.addCustomHeart(Color.BLUE, R.drawable.heart_fill, R.drawable.heart_border);
        layout.setOnHearLayoutListener(() -> false);
        layout.findViewById(R.id.img).performClick();
        // Three hearts plus the image view make four children. A listener returning false adds no
        // heart on click, while one returning true adds a fifth child.
        assertEquals(4, layout.getChildCount());
        layout.setOnHearLayoutListener(() -> true);
        layout.findViewById(R.id.img).performClick();
        assertEquals(5, layout.getChildCount());
        idle();
        // Once the flights end, only the image view is left.
        assertEquals(1, layout.getChildCount());

        layout.addHearts(5);
        layout.cancelPendingHearts();
        idle();
        layout.addHearts(2);
        layout.stopAnimation();
        idle();
        // The four counted are the three explicit hearts and the one from the accepted click. None
        // of the seven queued hearts was added, because cancelPendingHearts and stopAnimation ran
        // before the looper advanced.
        assertEquals(4, added);
    }

    @Test
    public void aLayoutGetsItsOwnHeartsAfterAnotherIsGone() {
        // These three hearts are queued on a layout that is then taken out of its window. They
        // must not reach the second layout, which counts only its own two.
        layout.addHearts(3);
        ((ViewGroup) layout.getParent()).removeView(layout);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] hearts = {0};
        HeartLayout other = new HeartLayout(activity) {
            @Override
            public void onViewAdded(View child) {
                hearts[0] += child instanceof HeartView ? 1 : 0;
            }
        };
        activity.setContentView(other);
        other.addHearts(2);
        idle();
        other.stopAnimation();
        assertEquals(2, hearts[0]);
    }

    @Test
    public void addHeartsShowsTheLastDigitsOfTheCount() {
        layout.addHearts(1234);
        idle();
        // The totals fit the count taken modulo 100: 1234 adds 34, 1200 adds 0, and 7 adds 7,
        // giving 34, 34 and then 41.
        assertEquals(34, added);
        layout.addHearts(1200);
        idle();
        assertEquals(34, added);
        layout.addHearts(7);
        idle();
        assertEquals(41, added);
    }
}
