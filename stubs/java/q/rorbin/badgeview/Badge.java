// Stand-in for BadgeView (a number badge on a view).
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Puts the badge on the target view's top-right corner. */
    Badge bindTarget(View target);

    /** Shows the number: 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int number);
}
