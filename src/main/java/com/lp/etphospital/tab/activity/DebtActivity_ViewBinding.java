/*
 * Binds DebtActivity's six annotated view fields to the views with the matching ids and clears
 * them again on unbind. Each lookup is a required, typed find, so a missing view or wrong type
 * fails when binding.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DebtActivity_ViewBinding implements Unbinder {
  private DebtActivity target;

  @UiThread
  public DebtActivity_ViewBinding(DebtActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtActivity_ViewBinding(DebtActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.recycleMall = Utils.findRequiredViewAsType(source, R.id.recycle_mall, "field 'recycleMall'", RecyclerView.class);
    target.smartPager = Utils.findRequiredViewAsType(source, R.id.smart_pager, "field 'smartPager'", SmartRefreshLayout.class);
    target.linearQy = Utils.findRequiredViewAsType(source, R.id.linear_qy, "field 'linearQy'", LinearLayout.class);
    target.tvNoQy = Utils.findRequiredViewAsType(source, R.id.tv_no_qy, "field 'tvNoQy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDebt = null;
    target.recycleMall = null;
    target.smartPager = null;
    target.linearQy = null;
    target.tvNoQy = null;
  }
}
