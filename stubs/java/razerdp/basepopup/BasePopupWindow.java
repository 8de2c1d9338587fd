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
 * The constructor takes the content view from {@link #onCreateContentView()} (the subclass may
 * keep it in a field there) and makes the view of {@link #getClickToDismissView()} dismiss the
 * popup on a click. {@link #showPopupWindow()} shows the popup over the activity and plays
 * {@link #onCreateShowAnimation()} on the view of {@link #onCreateAnimateView()};
 * {@link #dismiss()} dismisses it at once.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(onCreateContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }
    }

    /** Creates the content view. */
    public abstract View onCreateContentView();

    /** The view that the show animation moves (null: none). */
    public View onCreateAnimateView() {
        return null;
    }

    /** The view that dismisses the popup when clicked (null: none). */
    public View getClickToDismissView() {
        return null;
    }

    /** The exit animation (null: none); the popup is dismissed at once, so it is not played. */
    public Animation onCreateDismissAnimation() {
        return null;
    }

    /** The show animation (null: none). */
    public Animation onCreateShowAnimation() {
        return null;
    }

    /** The context (the activity) the popup was made with. */
    public Context getContext() {
        return context;
    }

    /** Shows the popup over the whole activity window and starts the show animation. */
    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View animaView = onCreateAnimateView();
        Animation animation = onCreateShowAnimation();
        if (animaView != null && animation != null) {
            animaView.startAnimation(animation);
        }
    }

    /** Dismisses the popup. */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
