/*
 * A no-title, transparent-window dialog whose content the caller gives by layout id. Builder
 * creates the dialog up front and inflates the layout into it. It then finds child views by id to
 * set texts and click handlers, and show displays the dialog. setLayout must come first, since the
 * other setters search its view.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/** A dialog showing a layout of the caller's, with texts and buttons set by id. */
public class OtherDialog extends Dialog {

    public OtherDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {

        private final Context context;
        private final OtherDialog dialog;
        private View view;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new OtherDialog(context);
        }

        /** The dialog's layout; call before the setters that find views in it. */
        public Builder setLayout(int layoutId) {
            // Inflated without a parent, then made the dialog's whole content.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(view);
            return this;
        }

        /**
         * The id must name a TextView in the layout, or the cast fails.
         */
        public Builder setText(int viewId, String text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        /** The view closes the dialog. */
        public Builder setCancelButton(int viewId) {
            // Clicks on it dismiss with no other action.
            view.findViewById(viewId).setOnClickListener(v -> dialog.dismiss());
            return this;
        }

        /** The view closes the dialog and runs the listener. */
        public Builder setOnClickListener(int viewId, final View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(v -> {
                // The dialog is dismissed first, so the listener runs with it already closed.
                dialog.dismiss();
                listener.onClick(v);
            });
            return this;
        }

        public OtherDialog show() {
            // The same dialog each time; a second show brings it back rather than making a new
            // one.
            dialog.show();
            return dialog;
        }
    }
}
