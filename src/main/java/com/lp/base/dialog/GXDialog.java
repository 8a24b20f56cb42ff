/*
 * Bottom-anchored, full-width dialog that is not cancelled by touching outside it. It exposes
 * three TextViews publicly, and only the cancel one gets a listener here, so callers wire tv_g_f
 * and tv_x_f themselves after construction.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lp.base.R;

public class GXDialog extends Dialog {
  private Context mContext;
  /**
   * These are assigned in initview during construction, so they are non-null once the constructor
   * returns.
   */
  public TextView tv_g_f, tv_x_f, tv_cancel;

  public GXDialog(@NonNull Context context) {
    super(context);
    mContext = context;
    // Only outside taps are ignored; the back button can still cancel the dialog.
    setCanceledOnTouchOutside(false);
    init(context);
  }

  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_gx, null);
    setContentView(view);
    initview(view);
    setListener();
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.BOTTOM);
  }

  private void initview(View view) {
    tv_g_f = view.findViewById(R.id.tv_g_f);
    tv_x_f = view.findViewById(R.id.tv_x_f);
    tv_cancel = view.findViewById(R.id.tv_cancel);
  }

  private void setListener() {
    tv_cancel.setOnClickListener(v -> dismiss());
  }
}
