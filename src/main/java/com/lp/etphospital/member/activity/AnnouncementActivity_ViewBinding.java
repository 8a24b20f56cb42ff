/*
 * Butter Knife binding for AnnouncementActivity: the constructor looks up the toolbar, list,
 * refresh layout and empty-data text by id and stores them in the activity's fields, and unbind
 * clears them. Every lookup is required, so a missing or wrongly typed view fails at bind time,
 * with the quoted field name in the error.
 */
package com.lp.etphospital.member.activity;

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

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // With no explicit root view, the window's decor view is searched, since it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleNotice = Utils.findRequiredViewAsType(source, R.id.recycle_notice, "field 'recycleNotice'", RecyclerView.class);
    target.smartNotice = Utils.findRequiredViewAsType(source, R.id.smart_notice, "field 'smartNotice'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // target serves as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleNotice = null;
    target.smartNotice = null;
    target.tvNoData = null;
  }
}
