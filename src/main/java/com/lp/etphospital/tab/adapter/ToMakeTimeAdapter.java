/*
 * Shows visit times as a single-choice list. Each row shows its entry's visit time, with the
 * selected icon when its position equals the stored choice and the normal icon otherwise. A row
 * click is only reported to the registered OnClick. The highlight moves only when a caller passes
 * a position to singleChoose, which stores it and rebinds every row so the old highlight clears.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.ToMakeBean;
import com.lp.etphospital.R;

import java.util.List;

public class ToMakeTimeAdapter extends BaseQuickAdapter<ToMakeBean.DataEntity, BaseViewHolder> {

    private OnClick mOnClick;
    /**
     * Position of the chosen row; -1 matches no row, so no row starts highlighted.
     */
    private int lastClickPosition = -1;

    public ToMakeTimeAdapter(Context context, List<ToMakeBean.DataEntity> data) {
        super(R.layout.item_time, data);
    }

    public void setOnClickListeners(OnClick onClick) {
        this.mOnClick = onClick;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ToMakeBean.DataEntity item) {
        int adapterPosition = helper.getAdapterPosition();

        RelativeLayout relativeSelector = helper.getView(R.id.relative_ifSelector);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imSelector = helper.getView(R.id.im_selector);


        tvTime.setText(item.getVisit_time());
        if (adapterPosition == lastClickPosition) {
            imSelector.setImageResource(R.mipmap.ic_selector_time);
        } else {
            imSelector.setImageResource(R.mipmap.ic_normal_time);
        }

        relativeSelector.setOnClickListener(view -> {

            if (mOnClick != null) {
                // Sends the position captured when the row was bound; nothing happens if no
                // listener has been set.
                mOnClick.getSelector(adapterPosition, item);
            }
        });

    }

    public interface OnClick {
        void getSelector(int position, ToMakeBean.DataEntity selectorBean);
    }

    /**
     * 单选
     */
    public void singleChoose(int listposition) {
        lastClickPosition = listposition;
        notifyDataSetChanged();
    }
}
