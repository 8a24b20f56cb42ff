/*
 * Shows a department's doctors as item_depart_content rows with avatar, name, title and
 * speciality, and uses each entry's del_flag to choose between two buttons. Only entries with
 * del_flag equal to 1 show bt_to_make and forward taps, from either the row or that button, to
 * OnClickLis.getMake. Any other value shows bt_to_full instead, and taps on that row report
 * nothing.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.DepartContentBean;
import com.lp.base.utils.GlideUtils;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class DepartContentAdapter extends BaseQuickAdapter<DepartContentBean.DataEntity, BaseViewHolder> {

    private OnClickLis mOnClickLis;

    public void setOnClickListeners(OnClickLis onClickLis) {
        this.mOnClickLis = onClickLis;
    }

    /**
     * The context is not kept; avatars load with the mContext inherited from BaseQuickAdapter.
     */
    public DepartContentAdapter(Context context, @Nullable List<DepartContentBean.DataEntity> list) {
        super(R.layout.item_depart_content, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepartContentBean.DataEntity item) {
        LinearLayout linearDoctor = helper.getView(R.id.linear_doctor);
        TextView tvDirector = helper.getView(R.id.tv_director);
        NiceImageView niceImg = helper.getView(R.id.nice_img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvExpertsIst = helper.getView(R.id.tv_experts_ist);
        TextView tvContent = helper.getView(R.id.tv_content);
        Button btToMake = helper.getView(R.id.bt_to_make);
        Button btToFull = helper.getView(R.id.bt_to_full);

        GlideUtils.loadCircleImage(mContext, item.getImg(), niceImg);
        tvName.setText(item.getName());
        tvExpertsIst.setText(item.getPosition());
        tvContent.setText(item.getAdept());

        // Both buttons get their visibility set in each branch, so a recycled row never shows both
        // buttons or neither.
        if (item.getDel_flag() == 1) {
            btToMake.setVisibility(View.VISIBLE);
            btToFull.setVisibility(View.GONE);
        } else {
            btToMake.setVisibility(View.GONE);
            btToFull.setVisibility(View.VISIBLE);
        }

        // The row and the button apply the same del_flag check. For example, with a flag of 0 the
        // make button is hidden and a tap on the row is dropped.
        linearDoctor.setOnClickListener(v -> {
            if (mOnClickLis != null && item.getDel_flag() == 1) {
                mOnClickLis.getMake(item);
            }
        });

        btToMake.setOnClickListener(v -> {
            if (mOnClickLis != null && item.getDel_flag() == 1) {
                mOnClickLis.getMake(item);
            }
        });
    }

    /**
     * Callback that receives the doctor entity chosen for booking.
     */
    public interface OnClickLis {
        void getMake(DepartContentBean.DataEntity item);
    }
}
