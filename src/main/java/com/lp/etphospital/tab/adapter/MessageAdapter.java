/*
 * Binds each MessageBean.DataEntity to an item_message row; BaseQuickAdapter inflates the row and
 * calls convert once for each bound item.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.MessageBean;
import com.lp.etphospital.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataEntity, BaseViewHolder> {


    public MessageAdapter(Context context, @Nullable List<MessageBean.DataEntity> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean.DataEntity item) {
        // The holder looks these views up by id in the inflated item_message row.
        RelativeLayout relativeMember = helper.getView(R.id.relative_member);
        ImageView imIcon = helper.getView(R.id.im_icon);
        TextView tvName = helper.getView(R.id.tv_name);


        relativeMember.setOnClickListener(view -> {
        });

    }
}
