/*
 * Binds five OthersVoteActivity fields to their views: the toolbar, the valuation input, the
 * submit text, a coverflow PagerContainer and the ViewPager inside it. unbind sets all five back
 * to null. The one-argument constructor searches the activity's decor view, so the content view
 * must be set first.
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

public class OthersVoteActivity_ViewBinding implements Unbinder {
  private OthersVoteActivity target;

  @UiThread
  public OthersVoteActivity_ViewBinding(OthersVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersVoteActivity_ViewBinding(OthersVoteActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.edValuation = Utils.findRequiredViewAsType(source, R.id.ed_valuation, "field 'edValuation'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The container and the pager are looked up separately by their own ids, pager_container and
    // overlap_pager.
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    // Every lookup throws if its id is absent or the view has another type, so all five views must
    // exist in the layout.
    target.overlapPager = Utils.findRequiredViewAsType(source, R.id.overlap_pager, "field 'overlapPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersVoteActivity target = this.target;
    // unbind may run only once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edValuation = null;
    target.tvSubmit = null;
    target.pagerContainer = null;
    target.overlapPager = null;
  }
}
