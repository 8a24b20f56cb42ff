/*
 * Binds each expert into an item_experts row with a round avatar, name, department and
 * introduction, and forwards a tap on the row container to OnClickListeners.getConsultDetail.
 * ConsultationListAdapter shows the same entity type and fields but uses a different layout, root
 * view id and callback type.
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

public class ExpertsAdapter extends BaseQuickAdapter<ExpertsBean.DataEntity, BaseViewHolder> {

    /**
     * This field shadows the mContext inherited from BaseQuickAdapter; convert reads this one,
     * which the constructor sets.
     */
    private Context mContext;
    private OnClickListeners mOnClickListeners;

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.mOnClickListeners = onClickListeners;
    }

    public ExpertsAdapter(Context context, @Nullable List<ExpertsBean.DataEntity> list) {
        super(R.layout.item_experts, list);

        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertsBean.DataEntity item) {
        LinearLayout linearConsulting = helper.getView(R.id.linear_consulting);
        NiceImageView imHead = helper.getView(R.id.im_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDpt = helper.getView(R.id.tv_dpt);
        TextView tvContent = helper.getView(R.id.tv_content);

        GlideUtils.loadCircleImage(mContext, item.getImg(), imHead);
        tvName.setText(item.getName());
        tvDpt.setText(item.getDepartmentsName());
        tvContent.setText(item.getIntro());

        // The lambda captures the bound item, and the null check lets rows be tapped safely before
        // any listener is set.
        linearConsulting.setOnClickListener(v -> {
            if (mOnClickListeners != null) {
                mOnClickListeners.getConsultDetail(item);
            }
        });

    }

    /**
     * Callback that receives the tapped expert's entity.
     */
    public interface OnClickListeners {
        void getConsultDetail(ExpertsBean.DataEntity item);
    }
}
