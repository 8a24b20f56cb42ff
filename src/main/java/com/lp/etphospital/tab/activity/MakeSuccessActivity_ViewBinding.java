/*
 * Assigns the toolbar and the five TextViews of MakeSuccessActivity from their layout ids, and
 * sets them back to null on unbind. The one-argument constructor ties the lookups to the activity
 * window's decor view, so the content must already be set.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class MakeSuccessActivity_ViewBinding implements Unbinder {
  private MakeSuccessActivity target;

  @UiThread
  public MakeSuccessActivity_ViewBinding(MakeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeSuccessActivity_ViewBinding(MakeSuccessActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, with the quoted field name
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvYS = Utils.findRequiredViewAsType(source, R.id.tv_y_s, "field 'tvYS'", TextView.class);
    target.tvYTime = Utils.findRequiredViewAsType(source, R.id.tv_y_time, "field 'tvYTime'", TextView.class);
    target.tvYMobile = Utils.findRequiredViewAsType(source, R.id.tv_y_mobile, "field 'tvYMobile'", TextView.class);
    target.tvYD = Utils.findRequiredViewAsType(source, R.id.tv_y_d, "field 'tvYD'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeSuccessActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvYS = null;
    target.tvYTime = null;
    target.tvYMobile = null;
    target.tvYD = null;
    target.tvBack = null;
  }
}
