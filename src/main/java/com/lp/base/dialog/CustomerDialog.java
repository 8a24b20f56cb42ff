/*
 * Bottom-anchored, full-width dialog with two actions: one opens the phone dialer prefilled with a
 * fixed number, the other closes the dialog.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lp.base.R;

public class CustomerDialog extends Dialog {
  private Context mContext;

  public CustomerDialog(@NonNull Context context) {
    super(context);
    mContext = context;
    initView(mContext);
  }

  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_customer, null);
    setContentView(view);
    init(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.BOTTOM);
  }

  private void init(View view) {
    TextView tv_mobile = view.findViewById(R.id.tv_mobile);
    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
    tv_mobile.setOnClickListener(v -> {
      // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no call
      // permission is involved.
      Intent intent = new Intent(Intent.ACTION_DIAL);
      Uri data = Uri.parse("tel:" + "4001234567");
      intent.setData(data);
      // The intent is started from the context passed to the constructor, and the dialog itself is
      // not dismissed here.
      mContext.startActivity(intent);
    });
    tv_cancel.setOnClickListener(v -> dismiss());
  }
}
