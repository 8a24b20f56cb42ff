/*
 * Builds tip dialogs in the DialogTheme style that a tap outside cannot close. Builder fills
 * dialog_tip with either a progress bar or a text icon, plus the tip word; CustomBuilder only sets
 * a given layout. Each create() returns a new dialog that the caller still has to show().
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lp.base.R;

/**
 * A small tip: an icon for the type (1 loading, 2 success, 3 fail, 4 info) above the tip word, or a
 * custom layout.
 */
public class QMUITipDialog extends Dialog {

  public QMUITipDialog(@NonNull Context context) {
    super(context, R.style.DialogTheme);
    // Only outside taps are blocked; the dialog stays cancelable, so the back key still closes it.
    setCanceledOnTouchOutside(false);
  }

  public static class Builder {
    private final Context context;
    private int iconType;
    private String tipWord;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setIconType(int iconType) {
      this.iconType = iconType;
      return this;
    }

    public Builder setTipWord(String tipWord) {
      this.tipWord = tipWord;
      return this;
    }

    public QMUITipDialog create() {
      QMUITipDialog dialog = new QMUITipDialog(context);
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
      ProgressBar progress = view.findViewById(R.id.pb_tip);
      TextView icon = view.findViewById(R.id.tv_tip_icon);
      progress.setVisibility(iconType == 1 ? View.VISIBLE : View.GONE);
      icon.setVisibility(iconType == 1 ? View.GONE : View.VISIBLE);
      // An unset type is 0 and falls to the last branch, as does 4 or any unknown value, so all of
      // them show "!".
      icon.setText(iconType == 2 ? "✓" : iconType == 3 ? "✕" : "!");
      ((TextView) view.findViewById(R.id.tv_tip_word)).setText(tipWord);
      dialog.setContentView(view);
      return dialog;
    }
  }

  public static class CustomBuilder {
    private final Context context;
    private int layoutId;

    public CustomBuilder(Context context) {
      this.context = context;
    }

    public CustomBuilder setContent(@LayoutRes int layoutId) {
      this.layoutId = layoutId;
      return this;
    }

    public QMUITipDialog create() {
      QMUITipDialog dialog = new QMUITipDialog(context);
      // layoutId is 0 unless setContent() was called, and setContentView(0) cannot find a
      // resource, so call setContent() first.
      dialog.setContentView(layoutId);
      return dialog;
    }
  }
}
