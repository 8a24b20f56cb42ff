/*
 * Butter Knife binding for MyCollectActivity: the constructor finds the toolbar, list, refresh
 * layout and no-data layout by id and assigns them to the activity's fields, and unbind sets them
 * back to null. Every lookup is required, so a missing id or a wrongly typed view fails at bind
 * time, and the error names the quoted field.
 */
package com.lp.etphospital.member.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The window's decor view is the search root, so all of the activity's content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleCollect = Utils.findRequiredViewAsType(source, R.id.recycle_collect, "field 'recycleCollect'", RecyclerView.class);
    target.smartCollect = Utils.findRequiredViewAsType(source, R.id.smart_collect, "field 'smartCollect'", SmartRefreshLayout.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_no_data, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // target serves as the bound flag; since it is cleared on the first call, a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.recycleCollect = null;
    target.smartCollect = null;
    target.relativeNoData = null;
  }
}
