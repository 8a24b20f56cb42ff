/*
 * Looks up the four views of EnterpriseDemandActivity by id and assigns them to its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * unbind must come after a constructor and only once, since a second call finds target null and
 * throws.
 */
package com.lp.etphospital.tab.activity;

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

public class EnterpriseDemandActivity_ViewBinding implements Unbinder {
  private EnterpriseDemandActivity target;

  @UiThread
  public EnterpriseDemandActivity_ViewBinding(EnterpriseDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseDemandActivity_ViewBinding(EnterpriseDemandActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the layout or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleEnter = Utils.findRequiredViewAsType(source, R.id.recycle_enter, "field 'recycleEnter'", RecyclerView.class);
    target.smartEnter = Utils.findRequiredViewAsType(source, R.id.smart_enter, "field 'smartEnter'", SmartRefreshLayout.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_no_data, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleEnter = null;
    target.smartEnter = null;
    target.relativeNoData = null;
  }
}
