/*
 * Finds the four views of ClassicListActivity by id under a root view and assigns them to its
 * public fields. unbind sets the fields back to null and can be called only once.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ClassicListActivity_ViewBinding implements Unbinder {
    private ClassicListActivity target;

    @UiThread
    public ClassicListActivity_ViewBinding(ClassicListActivity target) {
        // The activity's decor view is used as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassicListActivity_ViewBinding(ClassicListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not
        // of the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassicListActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared first, and the activity's fields are then nulled through
        // the local copy.
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.refresh = null;
        target.loadMask = null;
    }
}
