/*
 * Binds the activity's eight layout views to its fields and clears them again, following the
 * ButterKnife binding pattern. The constructor looks up each view by id and type, and unbind nulls
 * the same fields so the views can be released.
 */
package com.lp.etphospital.member.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class TopUpWithdrawalActivity_ViewBinding implements Unbinder {
  private TopUpWithdrawalActivity target;

  @UiThread
  public TopUpWithdrawalActivity_ViewBinding(TopUpWithdrawalActivity target) {
    // With no source view given, the lookups run against the window's decor view, which holds the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpWithdrawalActivity_ViewBinding(TopUpWithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.imPage = Utils.findRequiredViewAsType(source, R.id.im_page, "field 'imPage'", ImageView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpWithdrawalActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPackage = null;
    target.imPage = null;
    target.edAddress = null;
    target.tvPrice = null;
    target.imPrice = null;
    target.edPrice = null;
    target.tvSure = null;
  }
}
