/*
 * Inflates dialog_cancel, puts the title into tv_title and wires tv_cancel and tv_sure; nothing
 * else about the dialog is configured.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lp.base.R;

/**
 * A titled confirm dialog: cancel dismisses it, confirm calls ok(), which callers override.
 */
public class CancelDialog extends Dialog {

  public CancelDialog(@NonNull Context context, String title) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);
    setContentView(view);
    ((TextView) view.findViewById(R.id.tv_title)).setText(title);
    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    view.findViewById(R.id.tv_sure).setOnClickListener(v -> ok());
  }

  /**
   * Does nothing by default, and the confirm tap does not dismiss, so an override that should
   * close the dialog must call dismiss() itself.
   */
  public void ok() {
  }
}
