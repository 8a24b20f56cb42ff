/*
 * Fills the six view fields of a CorporateVotingActivity by finding each required view by its id
 * under a root view and casting it to its type, and sets them back to null on unbind. The
 * one-argument constructor uses the window's decor view as that root, so the layout must already
 * be set. If a view is missing or has another type, the lookup fails and the description names the
 * field.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class CorporateVotingActivity_ViewBinding implements Unbinder {
  private CorporateVotingActivity target;

  @UiThread
  public CorporateVotingActivity_ViewBinding(CorporateVotingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateVotingActivity_ViewBinding(CorporateVotingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.overlapPager = Utils.findRequiredViewAsType(source, R.id.overlap_pager, "field 'overlapPager'", ViewPager.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edValuation = Utils.findRequiredViewAsType(source, R.id.ed_valuation, "field 'edValuation'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateVotingActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.overlapPager = null;
    target.pagerContainer = null;
    target.edName = null;
    target.edValuation = null;
    target.tvSubmit = null;
  }
}
