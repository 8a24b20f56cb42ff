/*
 * Fills the toolbar, the course RecyclerView and the SmartRefreshLayout fields of a
 * CourseListActivity by looking each one up by its id under a root view and casting it, and sets
 * them to null on unbind. The activity's ButterKnife.bind(this) call supplies the window's decor
 * view as that root, through the one-argument constructor.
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

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recycleCourse = Utils.findRequiredViewAsType(source, R.id.recycle_course, "field 'recycleCourse'", RecyclerView.class);
    target.smartCourse = Utils.findRequiredViewAsType(source, R.id.smart_course, "field 'smartCourse'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleCourse = null;
    target.smartCourse = null;
  }
}
