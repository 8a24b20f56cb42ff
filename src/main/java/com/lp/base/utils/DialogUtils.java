/*
 * Shows three kinds of dialogs from static methods: a login-invalid alert built fresh on each
 * call, short tip dialogs, and one loading dialog that is reused. The newest tip dialog is kept in
 * tipDialog, where dismissTipDialog closes it after a delay or at once. The loading dialog is kept
 * in dialog and tied to the screen that opened it until dismissLoading clears it. Both fields are
 * static and the delayed close uses a Handler, so calls belong on the main thread.
 */
package com.lp.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lp.base.R;
import com.lp.base.dialog.QMUITipDialog;

public class DialogUtils {
    /**
     * Loading dialog shared across calls; it is null until showLoadingdialog runs and null again
     * after dismissLoading.
     */
    private static Dialog dialog;
    /**
     * Newest tip dialog; each show method overwrites it, so dismissTipDialog(true) reaches only
     * the latest one.
     */
    private static QMUITipDialog tipDialog;


    /**
     * 登录失效提示框
     */
    public static void showLoginInvalidDialog(final Context context, DialogInterface.OnDismissListener listener) {
        // This local dialog hides the static field, so the alert never touches the loading dialog.
        Dialog dialog = new AlertDialog.Builder(context, R.style.NormalDialogStyle).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }
        // The layout is set on the window after show(), so it takes the place of the alert's own
        // content.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_login_invalid, null, false);
        dialog.getWindow().setContentView(v);

        // Both buttons only close the dialog; any follow-up work runs through the dismiss
        // listener.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        v.findViewById(R.id.tvClose).setOnClickListener(dismissListener);
        v.findViewById(R.id.tvEnter).setOnClickListener(dismissListener);
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
    }


    /**
     * 成功、失败、警告提示，isDimiss为true时自动消失
     */
    public static void showSUCCESS(String text, Context context, boolean isDimiss) {
        // Null or empty text falls back to a default. The other tip methods do the same with their
        // own text, and they differ only in icon type.
        if (TextUtils.isEmpty(text)) {
            text = "发送成功";
        }
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(2)
                .setTipWord(text)
                .create();
        tipDialog.show();
        // With isDimiss false the tip stays open until dismissTipDialog(true) is called.
        if (isDimiss) {
            dismissTipDialog();
        }
    }

    public static void showFAIL(String text, Context context, boolean isDimiss) {
        if (TextUtils.isEmpty(text)) {
            text = "发送失败";
        }
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(3)
                .setTipWord(text)
                .create();
        tipDialog.show();
        if (isDimiss) {
            dismissTipDialog();
        }
    }

    public static void showINFO(String text, Context context, boolean isDimiss) {
        if (TextUtils.isEmpty(text)) {
            text = "请勿重复操作";
        }
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(4)
                .setTipWord(text)
                .create();
        tipDialog.show();
        if (isDimiss) {
            dismissTipDialog();
        }
    }

    public static void showCustom(String text, Context context, boolean isDimiss) {
        tipDialog = new QMUITipDialog.CustomBuilder(context)
                .setContent(R.layout.tipdialog_custom)
                .create();
        tipDialog.show();
        if (isDimiss) {
            dismissTipDialog();
        }
    }

    public static void showLoading(String text, Context context, boolean  isDimiss) {
        if (TextUtils.isEmpty(text)) {
            text = "正在加载";
        }
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(1)
                .setTipWord(text)
                .create();
        tipDialog.show();
        if (isDimiss && context != null) {
            dismissTipDialog();
        }
    }

    /**
     * 关闭提示
     */
    public static void dismissTipDialog() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The runnable closes the tip dialog shown now, not
        // a later one, and leaves it alone when its screen has already closed and taken the
        // dialog's window with it.
        final QMUITipDialog shownDialog = tipDialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shownDialog.isShowing() && shownDialog.getWindow().getDecorView().isAttachedToWindow()) {
                    shownDialog.dismiss();
                }
            }
        }, 1500);
    }

    /**
     * Closes the latest tip at once when flag is true and does nothing otherwise. A show method
     * must have run first, because tipDialog starts as null.
     */
    public static void dismissTipDialog(boolean flag) {
        if (flag) {
            tipDialog.dismiss();
        }
    }

    /**
     * 显示加载框
     */
    public static void showLoadingdialog(String text, DialogInterface.OnCancelListener listener, Context context ) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView tvMessage = null;
        /*** 使用自定义样式创建Dialog */
        // A dialog belongs to the screen that created it: another screen gets a new one.
        if (dialog == null || dialog.getOwnerActivity() != context) {
            // With a non-Activity context no owner is set, so getOwnerActivity() stays null and
            // never equals the context, and every call builds a new dialog.
            dialog = new AlertDialog.Builder(context, R.style.NormalDialogStyle).create();
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown before its content is set, as in showLoginInvalidDialog. If the
            // window is null the method returns here, with the empty dialog already stored and
            // shown.
            dialog.show();
            View v = inflater.inflate(R.layout.dialog_loading, null, false);

            if (dialog.getWindow() == null) {
                return;
            }

            tvMessage = v.findViewById(R.id.tvMessage);
            // The inflated view has no parent, so getRootView() returns v itself.
            dialog.getWindow().setContentView(v.getRootView());
        }else {
            // A dialog that is already showing is left as it is: its text and cancel listener are
            // not updated.
            if (dialog.isShowing()) {
                return;
            } else {
                dialog.show();
                // A hidden reused dialog is shown again, and its message view is looked up from
                // the content it already has.
                tvMessage = dialog.findViewById(R.id.tvMessage);
            }
        }
        // tvMessage is null only when the layout has no tvMessage view.
        if (tvMessage != null) {
            if (TextUtils.isEmpty(text)) {
                tvMessage.setText("正在加载...");
            } else {
                tvMessage.setText(text);
            }
        }
        // A null listener keeps any listener that an earlier call set on the reused dialog.
        if (listener != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    /**
     * 关闭提示
     */
    public static void dismissLoading() {
        // Works when nothing is shown, because both checks skip the dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Its screen is let go once the dialog is closed.
        dialog = null;
    }

}
