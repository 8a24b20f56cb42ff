/*
 * Connects MemberFragment's annotated view fields to the views of its layout and releases them
 * again. The constructor looks up each view id in the source view, casts the view to the field's
 * type and assigns it to the matching field. unbind sets the same fields, and the stored target,
 * back to null. A binding can be cleared only once; a second unbind throws.
 */
package com.lp.etphospital.tab.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it becomes null after unbind, which is how a repeated
   * call is detected.
   */
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field description goes into that error message.
    target.imSign = Utils.findRequiredViewAsType(source, R.id.im_sign, "field 'imSign'", ImageView.class);
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", NiceImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.linearMyCourse = Utils.findRequiredViewAsType(source, R.id.linear_my_course, "field 'linearMyCourse'", LinearLayout.class);
    target.linearMyDoctor = Utils.findRequiredViewAsType(source, R.id.linear_my_doctor, "field 'linearMyDoctor'", LinearLayout.class);
    target.linearMyInvite = Utils.findRequiredViewAsType(source, R.id.linear_my_invite, "field 'linearMyInvite'", LinearLayout.class);
    target.linearCenter = Utils.findRequiredViewAsType(source, R.id.linear_center, "field 'linearCenter'", LinearLayout.class);
    target.relativeCollect = Utils.findRequiredViewAsType(source, R.id.relative_collect, "field 'relativeCollect'", RelativeLayout.class);
    target.relativeKit = Utils.findRequiredViewAsType(source, R.id.relative_kit, "field 'relativeKit'", RelativeLayout.class);
    target.relativeCircle = Utils.findRequiredViewAsType(source, R.id.relative_circle, "field 'relativeCircle'", RelativeLayout.class);
    target.relativePlatform = Utils.findRequiredViewAsType(source, R.id.relative_platform, "field 'relativePlatform'", RelativeLayout.class);
    target.relativeExchange = Utils.findRequiredViewAsType(source, R.id.relative_exchange, "field 'relativeExchange'", RelativeLayout.class);
    target.relativeMoney = Utils.findRequiredViewAsType(source, R.id.relative_money, "field 'relativeMoney'", RelativeLayout.class);
    target.relativeSetting = Utils.findRequiredViewAsType(source, R.id.relative_setting, "field 'relativeSetting'", RelativeLayout.class);
    target.relativeContact = Utils.findRequiredViewAsType(source, R.id.relative_contact, "field 'relativeContact'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be nulled after this.target is reset below.
    MemberFragment target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they are not held once
    // the binding is cleared.
    target.imSign = null;
    target.imHead = null;
    target.tvCompanyName = null;
    target.tvLevel = null;
    target.tvInvite = null;
    target.tvAssets = null;
    target.tvCommission = null;
    target.linearMyCourse = null;
    target.linearMyDoctor = null;
    target.linearMyInvite = null;
    target.linearCenter = null;
    target.relativeCollect = null;
    target.relativeKit = null;
    target.relativeCircle = null;
    target.relativePlatform = null;
    target.relativeExchange = null;
    target.relativeMoney = null;
    target.relativeSetting = null;
    target.relativeContact = null;
  }
}
