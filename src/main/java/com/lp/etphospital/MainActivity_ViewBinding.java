/*
 * Fills MainActivity's view fields by looking up each layout id under a source view and checking
 * its type, then clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. A binding can be unbound only once.
 */
package com.lp.etphospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.base.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null afterwards marks the binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates with the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has a different class. Such a failure stops binding at that line, leaving later fields
    // unset.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
    target.imHomePager = Utils.findRequiredViewAsType(source, R.id.im_home_pager, "field 'imHomePager'", ImageView.class);
    target.tvHomePager = Utils.findRequiredViewAsType(source, R.id.tv_home_pager, "field 'tvHomePager'", TextView.class);
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    target.imHomeMessage = Utils.findRequiredViewAsType(source, R.id.im_home_message, "field 'imHomeMessage'", ImageView.class);
    target.tvHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_message, "field 'tvHomeMessage'", TextView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    target.imHomeDepartment = Utils.findRequiredViewAsType(source, R.id.im_home_department, "field 'imHomeDepartment'", ImageView.class);
    target.tvHomeDepartment = Utils.findRequiredViewAsType(source, R.id.tv_home_department, "field 'tvHomeDepartment'", TextView.class);
    target.llTab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    target.imHomeMember = Utils.findRequiredViewAsType(source, R.id.im_home_member, "field 'imHomeMember'", ImageView.class);
    target.tvHomeMy = Utils.findRequiredViewAsType(source, R.id.tv_home_my, "field 'tvHomeMy'", TextView.class);
    target.llTab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab4, "field 'llTab4'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeated call.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that touches them
    // after unbind will see null.
    target.vpContent = null;
    target.imHomePager = null;
    target.tvHomePager = null;
    target.llTab1 = null;
    target.imHomeMessage = null;
    target.tvHomeMessage = null;
    target.llTab2 = null;
    target.imHomeDepartment = null;
    target.tvHomeDepartment = null;
    target.llTab3 = null;
    target.imHomeMember = null;
    target.tvHomeMy = null;
    target.llTab4 = null;
    target.tab = null;
    target.imAdd = null;
  }
}
