/*
 * Shows each expert as one item_consultint row with a round avatar, name, department and
 * introduction. A tap on the row is forwarded to the OnClick callback set through
 * setOnClickListeners, and nothing is reported while no callback is set.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.utils.GlideUtils;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ConsultationListAdapter extends BaseQuickAdapter<ExpertsBean.DataEntity, BaseViewHolder> {

    private OnClick mOnClick;

    public void setOnClickListeners(OnClick onClick) {
        this.mOnClick = onClick;
    }

    /**
     * The context argument is not kept; convert loads avatars with the mContext field inherited
     * from BaseQuickAdapter.
     */
    public ConsultationListAdapter(Context context, @Nullable List<ExpertsBean.DataEntity> dataNoticeBeanList) {
        super(R.layout.item_consultint, dataNoticeBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertsBean.DataEntity item) {
        LinearLayout linearConsult = helper.getView(R.id.linear_consult);
        NiceImageView imHead = helper.getView(R.id.im_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDpt = helper.getView(R.id.tv_dpt);
        TextView tvContent = helper.getView(R.id.tv_content);

        GlideUtils.loadCircleImage(mContext, item.getImg(), imHead);
        tvName.setText(item.getName());
        tvDpt.setText(item.getDepartmentsName());
        tvContent.setText(item.getIntro());

        // The lambda captures this row's item, and each rebind installs a new listener, so a tap
        // always reports the entity the view currently shows.
        linearConsult.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.getConsultDetail(item);
            }
        });
    }

    /**
     * Callback carrying the tapped expert's entity.
     */
    public interface OnClick {
        void getConsultDetail(ExpertsBean.DataEntity item);
    }
}
