/*
 * Binds the nineteen views of ToMakePayActivity's layout to its fields by id when the activity is
 * bound, and nulls every one of them on unbind. The first constructor looks the views up in the
 * window's decor view; the second takes any root view. Each field assigned in the constructor has
 * a matching null assignment in unbind, so a view added to the activity must be added in both
 * places.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

public class ToMakePayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on the first unbind, which is how a repeated unbind is
   * detected.
   */
  private ToMakePayActivity target;

  @UiThread
  public ToMakePayActivity_ViewBinding(ToMakePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToMakePayActivity_ViewBinding(ToMakePayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and names the field from the quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvJz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tvJz'", TextView.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvKS = Utils.findRequiredViewAsType(source, R.id.tv_k_s, "field 'tvKS'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Each of the three payment options binds a row that takes clicks and an icon that shows the
    // selection.
    target.imWX = Utils.findRequiredViewAsType(source, R.id.im_w_x, "field 'imWX'", ImageView.class);
    target.relativeWX = Utils.findRequiredViewAsType(source, R.id.relative_w_x, "field 'relativeWX'", RelativeLayout.class);
    target.imZF = Utils.findRequiredViewAsType(source, R.id.im_z_f, "field 'imZF'", ImageView.class);
    target.relativeZF = Utils.findRequiredViewAsType(source, R.id.relative_z_f, "field 'relativeZF'", RelativeLayout.class);
    target.imIstp = Utils.findRequiredViewAsType(source, R.id.im_istp, "field 'imIstp'", ImageView.class);
    target.relativeIstp = Utils.findRequiredViewAsType(source, R.id.relative_istp, "field 'relativeIstp'", RelativeLayout.class);
    target.tvZfPrice = Utils.findRequiredViewAsType(source, R.id.tv_zf_price, "field 'tvZfPrice'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.relativeBt = Utils.findRequiredViewAsType(source, R.id.relative_bt, "field 'relativeBt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToMakePayActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the activity holds, in the same set as the constructor assigned.
    target.toolbar = null;
    target.tvJz = null;
    target.imLogo = null;
    target.tvName = null;
    target.tvMembers = null;
    target.tvMobile = null;
    target.tvNum = null;
    target.tvKS = null;
    target.tvDoctor = null;
    target.tvPrice = null;
    target.imWX = null;
    target.relativeWX = null;
    target.imZF = null;
    target.relativeZF = null;
    target.imIstp = null;
    target.relativeIstp = null;
    target.tvZfPrice = null;
    target.tvSure = null;
    target.relativeBt = null;
  }
}
