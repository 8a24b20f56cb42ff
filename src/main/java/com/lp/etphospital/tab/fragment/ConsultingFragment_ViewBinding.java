/*
 * Connects the six view fields of ConsultingFragment to views in an inflated layout and clears
 * them again. The constructor fills each field by id from the source view; unbind sets them back
 * to null and drops the fragment reference.
 */
package com.lp.etphospital.tab.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lp.base.view.CustomViewPager;
import com.lp.etphospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsultingFragment_ViewBinding implements Unbinder {
  private ConsultingFragment target;

  @UiThread
  public ConsultingFragment_ViewBinding(ConsultingFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.recycleConsult = Utils.findRequiredViewAsType(source, R.id.recycle_consult, "field 'recycleConsult'", RecyclerView.class);
    target.smartConsult = Utils.findRequiredViewAsType(source, R.id.smart_consult, "field 'smartConsult'", SmartRefreshLayout.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_no_data, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAdd = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recycleConsult = null;
    target.smartConsult = null;
    target.relativeNoData = null;
  }
}
