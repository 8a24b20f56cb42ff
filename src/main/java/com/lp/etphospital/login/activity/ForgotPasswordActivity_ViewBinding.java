/*
 * Finds each of the eight views that ForgotPasswordActivity marks with @BindView inside a root
 * view and stores them in its fields. unbind sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the root, and unbind may run only once per binding.
 */
package com.lp.etphospital.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.edPsd = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'edPsd'", EditText.class);
    target.edSurePsd = Utils.findRequiredViewAsType(source, R.id.ed_sure_psd, "field 'edSurePsd'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views it no longer uses.
    target.toolbar = null;
    target.edAccount = null;
    target.tvCode = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.edPsd = null;
    target.edSurePsd = null;
    target.tvSure = null;
  }
}
