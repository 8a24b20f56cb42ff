/*
 * Connects DebtInformationActivity's fields to the views of a debt-information layout: name and
 * product inputs, a photo grid, three image views and a step label. Construction performs every
 * lookup at once, either under a given root or under the activity's decor view. unbind() nulls
 * each field and can run only once.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.MyGridView;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class DebtInformationActivity_ViewBinding implements Unbinder {
  private DebtInformationActivity target;

  @UiThread
  public DebtInformationActivity_ViewBinding(DebtInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtInformationActivity_ViewBinding(DebtInformationActivity target, View source) {
    this.target = target;

    // A lookup throws, naming the field, when an id is absent from source or its view is not of
    // the requested class. R.id.tv_age is requested as an EditText, so the layout must declare an
    // EditText under that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edProduct = Utils.findRequiredViewAsType(source, R.id.ed_product, "field 'edProduct'", EditText.class);
    target.tvIstp = Utils.findRequiredViewAsType(source, R.id.tv_istp, "field 'tvIstp'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", EditText.class);
    target.edDy = Utils.findRequiredViewAsType(source, R.id.ed_dy, "field 'edDy'", EditText.class);
    target.imZm = Utils.findRequiredViewAsType(source, R.id.im_zm, "field 'imZm'", ImageView.class);
    target.imFm = Utils.findRequiredViewAsType(source, R.id.im_fm, "field 'imFm'", ImageView.class);
    target.imLz = Utils.findRequiredViewAsType(source, R.id.im_lz, "field 'imLz'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtInformationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edName = null;
    target.edProduct = null;
    target.tvIstp = null;
    target.gridView = null;
    target.tvAge = null;
    target.edDy = null;
    target.imZm = null;
    target.imFm = null;
    target.imLz = null;
    target.tvStep = null;
  }
}
