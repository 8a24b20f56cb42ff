/*
 * Full-screen, undimmed dialog holding a PwdEditText and a close icon. As the text changes, the
 * dialog checks whether the input has reached the field's configured length and, if a listener is
 * set, hands the entered text to OnClickListeners.getIstpos.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lp.base.R;
import com.lp.base.view.PwdEditText;

import java.util.Objects;

public class IstposDialog extends Dialog {
  private Context mContext;
  private OnClickListeners mOnClickListeners;

  public void setOnClickListeners(OnClickListeners mOnClickListeners) {
    this.mOnClickListeners = mOnClickListeners;
  }

  public IstposDialog(@NonNull Context context) {
    super(context, R.style.DialogTheme);
    Objects.requireNonNull(getWindow()).setDimAmount(0);
    mContext = context;
    init(mContext);
  }

  /**
   * Overloaded with init(View). This one inflates the layout and sizes the window, then delegates
   * view lookup and listener wiring to the other.
   */
  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.istpos_dialog, null);
    setContentView(view);
    init(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // Both dimensions fill the screen, so the centred gravity only matters if the layout is
    // smaller.
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.CENTER);
  }

  private void init(View view) {
    PwdEditText pdText = view.findViewById(R.id.pd_text);
    ImageView im_close = view.findViewById(R.id.im_close);
    im_close.setOnClickListener(v -> dismiss());
    pdText.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
      @Override
      public void onTextChange(String text) {
        // Fires only on an exact length match. For example, with a length of 6 the callback runs
        // when the sixth character arrives, not earlier, and the value sent is re-read from the
        // field rather than taken from the text argument.
        if (mOnClickListeners != null && text.length() == pdText.getTextLength()) {
          mOnClickListeners.getIstpos(pdText.getText().toString());
        }
      }
    });
  }

  public interface OnClickListeners {
    void getIstpos(String pdText);
  }
}
