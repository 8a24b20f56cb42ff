/*
 * Looks up VotingListActivity's toolbar, list, refresh layout and empty-state text by id under a
 * root view and assigns them to its fields. unbind sets them back to null and refuses a second
 * call.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VotingListActivity_ViewBinding implements Unbinder {
    private VotingListActivity target;

    @UiThread
    public VotingListActivity_ViewBinding(VotingListActivity target) {
        // When only the activity is given, the window's decor view is the root, so any id in the
        // activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VotingListActivity_ViewBinding(VotingListActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail, and the quoted field
        // name appears in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.recycleMall = Utils.findRequiredViewAsType(source, R.id.recycle_mall, "field 'recycleMall'", RecyclerView.class);
        target.smartPager = Utils.findRequiredViewAsType(source, R.id.smart_pager, "field 'smartPager'", SmartRefreshLayout.class);
        target.tvNoQy = Utils.findRequiredViewAsType(source, R.id.tv_no_qy, "field 'tvNoQy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VotingListActivity target = this.target;
        // A second unbind throws here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recycleMall = null;
        target.smartPager = null;
        target.tvNoQy = null;
    }
}
