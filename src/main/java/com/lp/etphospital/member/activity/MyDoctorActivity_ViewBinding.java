/*
 * Fills MyDoctorActivity's four annotated view fields by resource id, and sets them back to null
 * when unbound. A binding instance is tied to exactly one activity and can be unbound only once.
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

public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // Looks up the views inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleDoctor = Utils.findRequiredViewAsType(source, R.id.recycle_doctor, "field 'recycleDoctor'", RecyclerView.class);
    target.smartDoctor = Utils.findRequiredViewAsType(source, R.id.smart_doctor, "field 'smartDoctor'", SmartRefreshLayout.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_no_data, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleDoctor = null;
    target.smartDoctor = null;
    target.relativeNoData = null;
  }
}
