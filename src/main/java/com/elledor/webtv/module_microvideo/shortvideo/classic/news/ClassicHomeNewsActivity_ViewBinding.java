/*
 * Looks up the activity's title TextView and Toolbar by id and assigns them to its public fields.
 * The lookup fails with a message naming the field if a view is missing or of the wrong type.
 * unbind clears both fields and the stored target.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;

public class ClassicHomeNewsActivity_ViewBinding implements Unbinder {
    private ClassicHomeNewsActivity target;

    @UiThread
    public ClassicHomeNewsActivity_ViewBinding(ClassicHomeNewsActivity target) {
        // Searches the whole window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassicHomeNewsActivity_ViewBinding(ClassicHomeNewsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLayout =  Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassicHomeNewsActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarLayout = null;
    }
}
