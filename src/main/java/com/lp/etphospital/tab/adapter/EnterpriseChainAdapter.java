/*
 * Lists enterprises as item_enterprise rows that show the company name plus three labelled lines:
 * member name, contact phone and card number. It loads no image into im_logo and registers no
 * click handlers, and its listener interface declares no events.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.EnterpriseBean;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class EnterpriseChainAdapter extends BaseQuickAdapter<EnterpriseBean.DataEntity, BaseViewHolder> {

    private OnClickListeners mOnClickListeners;

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.mOnClickListeners = onClickListeners;
    }

    /**
     * The context argument is not kept, and convert does not need one because it loads no images.
     */
    public EnterpriseChainAdapter(Context context, @Nullable List<EnterpriseBean.DataEntity> list) {
        super(R.layout.item_enterprise, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnterpriseBean.DataEntity item) {
        NiceImageView imLogo = helper.getView(R.id.im_logo);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMembers = helper.getView(R.id.tv_members);
        TextView tvMobile = helper.getView(R.id.tv_mobile);
        TextView tvNum = helper.getView(R.id.tv_num);

        tvName.setText(item.getCompany_name());
        // Each line is a fixed label prefix concatenated with the field's value, and concatenation
        // writes the text null when the value is null.
        tvMembers.setText("企业会员：" + item.getLegal_name());
        tvMobile.setText("联系电话：" + item.getLegal_tel());
        tvNum.setText("卡号：" + item.getCard());
    }

    public interface OnClickListeners {

    }
}
