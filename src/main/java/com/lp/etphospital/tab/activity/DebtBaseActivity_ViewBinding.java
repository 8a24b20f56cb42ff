/*
 * Binds the views of a debtor and guarantor form screen to the fields of DebtBaseActivity and
 * later clears them. One constructor looks up each view by resource id under a given root view and
 * stores it in the matching target field. The other constructor uses the activity's window decor
 * view as that root. unbind() may run only once: it leaves every field null, and a second call
 * throws.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class DebtBaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound; unbind() sets it to null so that a repeated unbind can
   * be detected.
   */
  private DebtBaseActivity target;

  @UiThread
  public DebtBaseActivity_ViewBinding(DebtBaseActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtBaseActivity_ViewBinding(DebtBaseActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing under source or
    // the view has another class. A layout change that drops one of these ids therefore fails at
    // bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvDrive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tvDrive'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edCft = Utils.findRequiredViewAsType(source, R.id.ed_cft, "field 'edCft'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edRelativesName = Utils.findRequiredViewAsType(source, R.id.ed_relatives_name, "field 'edRelativesName'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.edCertificate = Utils.findRequiredViewAsType(source, R.id.ed_certificate, "field 'edCertificate'", EditText.class);
    target.edGuaranteeName = Utils.findRequiredViewAsType(source, R.id.ed_guarantee_name, "field 'edGuaranteeName'", EditText.class);
    target.edGuaranteeMobile = Utils.findRequiredViewAsType(source, R.id.ed_guarantee_mobile, "field 'edGuaranteeMobile'", EditText.class);
    target.edGuaranteeNum = Utils.findRequiredViewAsType(source, R.id.ed_guarantee_num, "field 'edGuaranteeNum'", EditText.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtBaseActivity target = this.target;
    // Because target is copied into a local and the field is nulled first, this check fails on any
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDrive = null;
    target.tvReward = null;
    target.tvAssets = null;
    target.edName = null;
    target.edMobile = null;
    target.edCft = null;
    target.tvAddress = null;
    target.edAddress = null;
    target.edRelativesName = null;
    target.edContact = null;
    target.edCertificate = null;
    target.edGuaranteeName = null;
    target.edGuaranteeMobile = null;
    target.edGuaranteeNum = null;
    target.tvStep = null;
  }
}
