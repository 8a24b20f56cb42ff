/*
 * Fills SettingActivity's eight annotated view fields by resource id, and sets all of them back to
 * null on unbind. A binding instance serves one activity and allows only one unbind.
 */
package com.lp.etphospital.member.activity;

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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // breaks binding at startup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.relativeCache = Utils.findRequiredViewAsType(source, R.id.relative_cache, "field 'relativeCache'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.relativeVersion = Utils.findRequiredViewAsType(source, R.id.relative_version, "field 'relativeVersion'", RelativeLayout.class);
    target.relativePrivacy = Utils.findRequiredViewAsType(source, R.id.relative_privacy, "field 'relativePrivacy'", RelativeLayout.class);
    target.tvExitLogin = Utils.findRequiredViewAsType(source, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Repeated unbinding throws, because the stored target is cleared before the fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the activity keeps no
    // references to these views after unbinding.
    target.toolbar = null;
    target.tvCacheSize = null;
    target.relativeCache = null;
    target.tvVersion = null;
    target.imRight = null;
    target.relativeVersion = null;
    target.relativePrivacy = null;
    target.tvExitLogin = null;
  }
}
