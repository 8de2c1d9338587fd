/*
 * A no-title dialog built in code: a translucent rounded box with a spinner and optionally a
 * caption, on a transparent window. Builder keeps the options and creates a fresh dialog on each
 * show, remembering it so that dismiss closes the latest one.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner in a dark box, shown while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean showMessage) {
        super(context);
        // The title feature must be dropped before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the rounded box visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled to pixels: at density 2 the padding is 40 px, the corner radius
        // 16 px and the caption's top gap 20 px.
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Translucent black, so the screen behind shows dimly through the box.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        if (showMessage) {
            TextView message = new TextView(context);
            message.setText("加载中...");
            message.setTextColor(Color.WHITE);
            message.setPadding(0, padding / 2, 0, 0);
            box.addView(message);
        }
        setContentView(box);
    }

    public static class Builder {

        private final Context context;
        private final boolean showMessage;
        /**
         * Cancelable unless told otherwise; BaseActivity turns it off.
         */
        private boolean cancelable = true;
        private boolean outsideTouchable;
        /**
         * The dialog from the last show, or null before the first.
         */
        private LoadingDialog dialog;

        /** showMessage: whether 加载中... shows under the spinner. */
        public Builder(Context context, boolean showMessage) {
            this.context = context;
            this.showMessage = showMessage;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside closes the dialog; only for a cancelable one. */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public LoadingDialog show() {
            dialog = new LoadingDialog(context, showMessage);
            dialog.setCancelable(cancelable);
            // Example: cancelable false with outsideTouchable true gives false, so neither the
            // back key nor a touch outside closes it.
            dialog.setCanceledOnTouchOutside(cancelable && outsideTouchable);
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Before show there is nothing to close; only the dialog from the latest show is
            // dismissed.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
