/*
 * Wires the six views of ToMakeTimeActivity's layout into its fields by looking each one up by id
 * under a root view, and clears them again on unbind. unbind may run only once; a second call
 * finds target already null and throws IllegalStateException.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class ToMakeTimeActivity_ViewBinding implements Unbinder {
    private ToMakeTimeActivity target;

    @UiThread
    public ToMakeTimeActivity_ViewBinding(ToMakeTimeActivity target) {
        // With only the activity given, the search root is the window's decor view, so ids
        // anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToMakeTimeActivity_ViewBinding(ToMakeTimeActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // names the field in that failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.relativeBt = Utils.findRequiredViewAsType(source, R.id.relative_bt, "field 'relativeBt'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToMakeTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above instead
        // of clearing twice.
        this.target = null;

        target.toolbar = null;
        target.tvTime = null;
        target.recycle = null;
        target.tvPrice = null;
        target.tvSure = null;
        target.relativeBt = null;
    }
}
