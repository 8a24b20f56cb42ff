/*
 * Fills item_collect rows from CollectBean entries with an image, company, title and price. A tap
 * on a row is passed to a listener set by the host, as that entry's course id.
 */
package com.lp.etphospital.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.CollectBean;
import com.lp.base.utils.GlideUtils;
import com.lp.etphospital.R;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.DataEntity, BaseViewHolder> {

    private Context mContext;

    public CollectAdapter(Context context, @Nullable List<CollectBean.DataEntity> data) {
        super(R.layout.item_collect, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectBean.DataEntity bean) {
        RelativeLayout relativeCollect = holder.getView(R.id.relative_collect);
        ImageView imPic = holder.getView(R.id.im_pic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvPrice = holder.getView(R.id.tv_price);

        // A null or empty image address shows the local placeholder; otherwise the address goes to
        // GlideUtils with the radius argument 5.
        if (null == bean.getUser_img() || "".equals(bean.getUser_img())) {
            imPic.setImageResource(R.mipmap.vu);
        } else {
            GlideUtils.loadCustRoundCircleImage(mContext, bean.getUser_img(), imPic, 5);
        }

        tvName.setText(bean.getUser_company());
        tvContent.setText(bean.getTitle());
        // Appending an empty string turns the price into a String, so setText receives text rather
        // than a number.
        tvPrice.setText(bean.getPrice() + "");

        relativeCollect.setOnClickListener(v -> {
            // The field is read when the row is tapped, not when it is bound, so a listener set
            // after binding still gets the taps; with none set, taps do nothing.
            if (null != monClickListeners) {
                monClickListeners.getCourse(bean.getCourse_id());
            }
        });
    }

    /**
     * 功能：点击事件接口回调
     */
    public interface onClickListeners {
        void getCourse(String courseId);
    }

    private onClickListeners monClickListeners;

    public void setOnClickListeners(onClickListeners mOnClickListners) {
        this.monClickListeners = mOnClickListners;
    }

}
