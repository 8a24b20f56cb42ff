/*
 * Fills the view fields of ElectronicDebtActivity from its layout and later empties them. The
 * constructors run on the UI thread after the layout is set, because every lookup searches the
 * given root and throws if an id is absent. The one-argument form searches the window's decor
 * view. The activity reads these fields in initView and getRegisterResult, so they are valid only
 * between construction and unbind().
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.MyGridView;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class ElectronicDebtActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null value to reject a second call.
   */
  private ElectronicDebtActivity target;

  @UiThread
  public ElectronicDebtActivity_ViewBinding(ElectronicDebtActivity target) {
    // getWindow() must already hold the inflated layout, otherwise the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicDebtActivity_ViewBinding(ElectronicDebtActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception raised when the id is missing under
    // source or the view cannot be cast. For example, a layout without R.id.linear_no fails here
    // with the message naming field 'linearNo'.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCfx = Utils.findRequiredViewAsType(source, R.id.tv_cfx, "field 'tvCfx'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvZxName = Utils.findRequiredViewAsType(source, R.id.tv_zx_name, "field 'tvZxName'", TextView.class);
    target.tvZxMobile = Utils.findRequiredViewAsType(source, R.id.tv_zx_mobile, "field 'tvZxMobile'", TextView.class);
    target.tvZxCfx = Utils.findRequiredViewAsType(source, R.id.tv_zx_cfx, "field 'tvZxCfx'", TextView.class);
    target.tvDbName = Utils.findRequiredViewAsType(source, R.id.tv_db_name, "field 'tvDbName'", TextView.class);
    target.tvDbMobile = Utils.findRequiredViewAsType(source, R.id.tv_db_mobile, "field 'tvDbMobile'", TextView.class);
    target.tvDbCfx = Utils.findRequiredViewAsType(source, R.id.tv_db_cfx, "field 'tvDbCfx'", TextView.class);
    target.tvZwName = Utils.findRequiredViewAsType(source, R.id.tv_zw_name, "field 'tvZwName'", TextView.class);
    target.tvFix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tvFix'", TextView.class);
    target.tvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'tvHolder'", TextView.class);
    target.myGdv = Utils.findRequiredViewAsType(source, R.id.my_gdv, "field 'myGdv'", MyGridView.class);
    target.imZm = Utils.findRequiredViewAsType(source, R.id.im_zm, "field 'imZm'", ImageView.class);
    target.imFm = Utils.findRequiredViewAsType(source, R.id.im_fm, "field 'imFm'", ImageView.class);
    target.imVideo = Utils.findRequiredViewAsType(source, R.id.im_video, "field 'imVideo'", ImageView.class);
    // srcollSuccess and linearSH are the two containers that initView toggles by the intent state,
    // so both must exist even though only one is shown.
    target.srcollSuccess = Utils.findRequiredViewAsType(source, R.id.srcoll_success, "field 'srcollSuccess'", ScrollView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.linearSH = Utils.findRequiredViewAsType(source, R.id.linear_s_h, "field 'linearSH'", LinearLayout.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicDebtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the views are cleared. Nulling each field
    // afterwards stops the activity from referencing the old view hierarchy.
    this.target = null;

    target.toolbar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvCfx = null;
    target.tvDetailAddress = null;
    target.tvZxName = null;
    target.tvZxMobile = null;
    target.tvZxCfx = null;
    target.tvDbName = null;
    target.tvDbMobile = null;
    target.tvDbCfx = null;
    target.tvZwName = null;
    target.tvFix = null;
    target.tvHolder = null;
    target.myGdv = null;
    target.imZm = null;
    target.imFm = null;
    target.imVideo = null;
    target.srcollSuccess = null;
    target.tvSuccess = null;
    target.linearSH = null;
    target.linearNo = null;
  }
}
