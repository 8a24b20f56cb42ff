/*
 * Fills the view fields of a ConsultationListActivity by finding each required view by its id
 * under a root view and casting it to the type that field expects, and sets those fields back to
 * null on unbind. The one-argument constructor takes the activity window's decor view as that
 * root, so the content view must already be set. A missing view or one of the wrong type makes the
 * lookup fail, and the field name appears in the error.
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

public class ConsultationListActivity_ViewBinding implements Unbinder {
  private ConsultationListActivity target;

  @UiThread
  public ConsultationListActivity_ViewBinding(ConsultationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationListActivity_ViewBinding(ConsultationListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleConsult = Utils.findRequiredViewAsType(source, R.id.recycle_consult, "field 'recycleConsult'", RecyclerView.class);
    target.smartConsult = Utils.findRequiredViewAsType(source, R.id.smart_consult, "field 'smartConsult'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationListActivity target = this.target;
    // A null target means unbind already ran, and a second call throws here instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleConsult = null;
    target.smartConsult = null;
  }
}
