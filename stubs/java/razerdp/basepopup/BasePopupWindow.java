// Stand-in for BasePopupWindow (a full-screen PopupWindow whose content a subclass creates).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * The constructor takes the content view from {@link #i()} (the subclass may keep it in a field
 * there) and makes the view of {@link #x()} dismiss the popup on a click. {@link #E0()} shows the
 * popup over the activity and plays {@link #Y()} on the view of {@link #g()}; {@link #t()}
 * dismisses it at once.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(i(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = x();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> t());
        }
    }

    /** Creates the content view. */
    public abstract View i();

    /** The view that the show animation moves (null: none). */
    public View g() {
        return null;
    }

    /** The view that dismisses the popup when clicked (null: none). */
    public View x() {
        return null;
    }

    /** The exit animation (null: none); the popup is dismissed at once, so it is not played. */
    public Animation V() {
        return null;
    }

    /** The show animation (null: none). */
    public Animation Y() {
        return null;
    }

    /** The context (the activity) the popup was made with. */
    public Context y() {
        return context;
    }

    /** Shows the popup over the whole activity window and starts the show animation. */
    public void E0() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View animaView = g();
        Animation animation = Y();
        if (animaView != null && animation != null) {
            animaView.startAnimation(animation);
        }
    }

    /** Dismisses the popup. */
    public void t() {
        popupWindow.dismiss();
    }
}
