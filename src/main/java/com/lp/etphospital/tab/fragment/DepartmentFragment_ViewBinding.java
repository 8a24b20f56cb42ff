/*
 * Binds DepartmentFragment's two RecyclerView fields to the views in its layout by resource id,
 * using ButterKnife. The constructor fills the fields and unbind clears them. unbind works only
 * once, and a second call throws.
 */
package com.lp.etphospital.tab.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.etphospital.R;

public class DepartmentFragment_ViewBinding implements Unbinder {
    private DepartmentFragment target;

    @UiThread
    public DepartmentFragment_ViewBinding(DepartmentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.recycleKe = Utils.findRequiredViewAsType(source, R.id.recycle_ke, "field 'recycleKe'", RecyclerView.class);
        target.recycleCard = Utils.findRequiredViewAsType(source, R.id.recycle_card, "field 'recycleCard'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentFragment target = this.target;
        // Guards against unbinding twice; target is cleared before the fields so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleKe = null;
        target.recycleCard = null;
    }
}
