/*
 * Butter Knife binding that finds the FrameLayout with id id_RelativeLayout and assigns it to the
 * activity's field. unbind clears that field again.
 */
package com.lp.etphospital.welcome;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.etphospital.R;

public class SpalshActivity_ViewBinding implements Unbinder {
  private SpalshActivity target;

  @UiThread
  public SpalshActivity_ViewBinding(SpalshActivity target) {
    // The root is the window's decor view, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpalshActivity_ViewBinding(SpalshActivity target, View source) {
    this.target = target;

    target.idRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpalshActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRelativeLayout = null;
  }
}
