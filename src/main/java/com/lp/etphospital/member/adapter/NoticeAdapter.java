/*
 * Supplies item_notice rows for a list of NoticeBean entries; convert looks up each row's image
 * and three text views by id through the holder.
 */
package com.lp.etphospital.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.NoticeBean;
import com.lp.etphospital.R;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataEntity, BaseViewHolder> {

    private Context mContext;

    /**
     * The layout id is handed to BaseQuickAdapter, which inflates it for each row; the context is
     * kept in mContext.
     */
    public NoticeAdapter(Context context, @Nullable List<NoticeBean.DataEntity> data) {
        super(R.layout.item_notice, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NoticeBean.DataEntity bean) {
        ImageView imNotice = holder.getView(R.id.im_notice);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvData = holder.getView(R.id.tv_data);
    }
}
