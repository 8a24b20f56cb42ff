/*
 * Binds and clears the two view fields of ALecturerActivity. The one-argument constructor searches
 * from the window's decor view. The two-argument one looks up each id under the given root and
 * casts it, failing if it is missing. unbind nulls both fields and the target.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class ALecturerActivity_ViewBinding implements Unbinder {
  private ALecturerActivity target;

  @UiThread
  public ALecturerActivity_ViewBinding(ALecturerActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ALecturerActivity_ViewBinding(ALecturerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.rlvAlecturer = Utils.findRequiredViewAsType(source, R.id.recycleview_alecturer, "field 'rlvAlecturer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ALecturerActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlvAlecturer = null;
  }
}
