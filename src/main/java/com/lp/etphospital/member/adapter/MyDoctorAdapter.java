/*
 * Fills item_doctor rows from MyDoctorBean entries. Each row gets a status label whose text and
 * color come from order_state and del_flag, then the user name, lecturer, visit time and order
 * number.
 */
package com.lp.etphospital.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.MyDoctorBean;
import com.lp.etphospital.R;

import java.util.List;

public class MyDoctorAdapter extends BaseQuickAdapter<MyDoctorBean.DataEntity, BaseViewHolder> {

    private Context mContext;

    public MyDoctorAdapter(Context context, @Nullable List<MyDoctorBean.DataEntity> data) {
        super(R.layout.item_doctor, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyDoctorBean.DataEntity bean) {
        TextView tvDoctor = holder.getView(R.id.tv_doctor);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvYS = holder.getView(R.id.tv_y_s);
        TextView tvYTime = holder.getView(R.id.tv_y_time);
        TextView tvYMobile = holder.getView(R.id.tv_y_mobile);
        TextView tvYD = holder.getView(R.id.tv_y_d);

        // Checks run in order, so order_state 1 wins even when del_flag is 3 or 4. Any other
        // combination shows the layout's own label, also on a row that showed another one.
        if (bean.getOrder_state() == 1) {
            tvDoctor.setText("等待就诊");
            tvDoctor.setTextColor(Color.argb(255,75,246,167));
        } else if (bean.getDel_flag() == 3) {
            tvDoctor.setText("就诊中");
            tvDoctor.setTextColor(Color.argb(255,76,76,76));
        } else if (bean.getDel_flag() == 4) {
            tvDoctor.setText("已完成");
            tvDoctor.setTextColor(Color.argb(255,187,190,189));
        } else {
            // The fallback sets its own text and a white color, so a recycled row never keeps the
            // label or color of the entry it showed before.
            tvDoctor.setText("挂号");
            tvDoctor.setTextColor(Color.WHITE);
        }

        // These four texts are replaced on every bind, and a null value shows as empty text.
        tvName.setText(bean.getUser_name());
        tvYS.setText(bean.getLecturer());
        tvYTime.setText(bean.getVisit_time());
        tvYD.setText(bean.getOrder_no());

    }

    /**
     * 功能：点击事件接口回调
     */
    public interface OnClickListeners {
    }

    private MyDoctorAdapter.OnClickListeners mOnClickListeners;

    public void setOnClickListeners(MyDoctorAdapter.OnClickListeners mOnClickListners) {
        this.mOnClickListeners = mOnClickListners;
    }

}
