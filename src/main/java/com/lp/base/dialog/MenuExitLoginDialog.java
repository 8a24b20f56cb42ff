/*
 * Bottom-anchored two-button dialog whose primary button's label or colours depend on a type
 * chosen at construction. The primary TextView is public so callers can attach its click action;
 * the close button only dismisses, and outside taps are ignored.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lp.base.R;

public class MenuExitLoginDialog extends Dialog {
  public TextView tvBtnBottomExitLogin;
  private TextView tvBtnBottomClose;
  public Context mContext;
  private int type;
  public MenuExitLoginDialog(@NonNull Context context,int type) {
    super(context);
    setCanceledOnTouchOutside(false);
    init(context, type);
  }

  public void init(Context context, int type) {

    mContext = context;
    // The type is stored before initview runs, because initview reads it to choose the styling.
    this.type = type;
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_exitlogin, null);
    setContentView(view);
    initview(view);
    setListener();

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.BOTTOM);
  }

  private void setListener() {
    tvBtnBottomClose.setOnClickListener(v -> {
      dismiss();
    });
  }

  private void initview(View view) {
    tvBtnBottomExitLogin = view.findViewById(R.id.tvBtnBottomCloseLogin);
    tvBtnBottomClose = view.findViewById(R.id.tvBtnBottomClose);
    // Type 1 replaces the primary label. Any other value keeps the layout's label and tints both
    // buttons with the same opaque RGB colour.
    if(type == 1){
      tvBtnBottomExitLogin.setText("退出登录");
    }else{
      tvBtnBottomClose.setTextColor(Color.argb(255,24,124,182));
      tvBtnBottomExitLogin.setTextColor(Color.argb(255,24,124,182));
    }

  }
  /**
   * Only 1 and 2 change the label; any other value leaves the current text as it is.
   */
  public void setIsCollect(int isCollect){
    if(isCollect == 1){
      tvBtnBottomExitLogin.setText("已收藏");
    }else if(isCollect == 2){
      tvBtnBottomExitLogin.setText("收藏");
    }
  }
}
