/*
 * Binds the toolbar, the list and the refresh layout of ToChainEnterpriseActivity to their fields
 * by view id, and clears them again on unbind.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ToChainEnterpriseActivity_ViewBinding implements Unbinder {
  private ToChainEnterpriseActivity target;

  @UiThread
  public ToChainEnterpriseActivity_ViewBinding(ToChainEnterpriseActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToChainEnterpriseActivity_ViewBinding(ToChainEnterpriseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class, with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleToChain = Utils.findRequiredViewAsType(source, R.id.recycle_to_chain, "field 'recycleToChain'", RecyclerView.class);
    target.smartToChain = Utils.findRequiredViewAsType(source, R.id.smart_to_chain, "field 'smartToChain'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToChainEnterpriseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleToChain = null;
    target.smartToChain = null;
  }
}
