/*
 * Binds WhitePaperActivity's toolbar and pdfView fields to the views with those ids, and unbind
 * sets both fields back to null. The one-argument constructor looks the views up under the
 * activity's window decor view. Each lookup throws if its view is missing or of another type.
 */
package com.lp.etphospital.tab.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;

public class WhitePaperActivity_ViewBinding implements Unbinder {
  private WhitePaperActivity target;

  @UiThread
  public WhitePaperActivity_ViewBinding(WhitePaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhitePaperActivity_ViewBinding(WhitePaperActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhitePaperActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pdfView = null;
  }
}
