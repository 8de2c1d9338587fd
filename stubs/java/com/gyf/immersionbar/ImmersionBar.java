// Stand-in for ImmersionBar (status-bar colour, text shade, title-bar padding and keyboard watch on the window).
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private int statusBarColorId;
    private boolean darkFont;
    private View titleBar;
    private boolean keyboardEnable;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * A fresh object on every call, unlike ImmersionBar, which keeps one per activity; destroy
     * only removes the keyboard watcher added by this same object's init.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Status-bar colour (a colour resource). */
    public ImmersionBar statusBarColor(int colorId) {
        statusBarColorId = colorId;
        return this;
    }

    /** Dark status-bar text and icons. */
    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** The title bar view is padded by the status-bar height and the content goes under the bar. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** The window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        Window window = activity.getWindow();
        final View decor = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = decor.getSystemUiVisibility();
        if (titleBar != null) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
            int statusHeight = statusBarHeight();
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusHeight;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        // Without a colour and without a title bar, the window keeps its theme's status-bar
        // colour, where ImmersionBar defaults to transparent.
        if (statusBarColorId != 0) {
            window.setStatusBarColor(activity.getResources().getColor(statusBarColorId, activity.getTheme()));
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable || keyboardListener != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (keyboardListener != null && layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean shown;

                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    decor.getWindowVisibleDisplayFrame(visible);
                    int rootHeight = decor.getRootView().getHeight();
                    int keyboardHeight = Math.max(0, rootHeight - visible.bottom);
                    boolean popup = rootHeight > 0 && keyboardHeight > rootHeight / 4;
                    if (popup != shown) {
                        shown = popup;
                        keyboardListener.onKeyboardChange(popup, popup ? keyboardHeight : 0);
                    }
                }
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void destroy() {
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
