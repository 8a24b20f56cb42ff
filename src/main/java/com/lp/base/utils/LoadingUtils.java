/*
 * Builds and shows a loading dialog that an outside tap cannot close, and closes such a dialog if
 * it is showing.
 */
package com.lp.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lp.base.R;

/**
 * The loading dialog that list screens show until their first page arrives.
 */
public class LoadingUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        // A null or empty msg falls back to the default Chinese loading text.
        tvMessage.setText(TextUtils.isEmpty(msg) ? "正在加载..." : msg);
        Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Already shown on return; the caller keeps the dialog to pass to closeDialog().
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or hidden dialog is skipped, so calling this twice does nothing more.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
