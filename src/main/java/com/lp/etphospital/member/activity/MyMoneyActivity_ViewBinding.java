/*
 * Fills MyMoneyActivity's toolbar and its two button text views by resource id, and sets them back
 * to null on the single allowed unbind.
 */
package com.lp.etphospital.member.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // The views are looked up inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    // A missing view or a view of the wrong type throws an exception whose message names the
    // field.
    target.tvCZ = Utils.findRequiredViewAsType(source, R.id.tv_c_z, "field 'tvCZ'", TextView.class);
    target.tvTQ = Utils.findRequiredViewAsType(source, R.id.tv_t_q, "field 'tvTQ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCZ = null;
    target.tvTQ = null;
  }
}
