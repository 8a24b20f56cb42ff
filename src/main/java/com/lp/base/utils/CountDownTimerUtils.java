/*
 * Turns a TextView into a resend countdown: each tick blocks clicks and shows the seconds left,
 * and at the end the view shows resend text and is clickable again. The caller must call start()
 * for any tick to fire.
 */
package com.lp.base.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lp.base.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context mcontext;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mcontext= context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        mTextView.setTextColor(ContextCompat.getColor(mcontext, R.color.color_4CF8A4)); //设置倒计时时间的颜色
        // Integer division rounds down, so 59,999 ms left shows 59.
        mTextView.setText("剩余" + millisUntilFinished / 1000 + "秒"); //设置倒计时时间
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setTextColor(ContextCompat.getColor(mcontext, R.color.color_4CF8A4));
        mTextView.setClickable(true);  //重新获得点击
    }
}
