/*
 * Lists debt entries as item_debt rows with a name line, a quantity line and a valuation line. A
 * tap on the row container is forwarded to the optional OnClick callback's getVote; when no
 * callback is set, the tap is ignored.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.DebtBean;
import com.lp.etphospital.R;

import java.util.List;

public class DebtAdapter extends BaseQuickAdapter<DebtBean.DataEntity, BaseViewHolder> {

    private OnClick mOnClick;

    public void setOnClickListeners(OnClick onClick) {
        this.mOnClick = onClick;
    }

    public DebtAdapter(Context context, @Nullable List<DebtBean.DataEntity> list) {
        super(R.layout.item_debt, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DebtBean.DataEntity item) {
        LinearLayout linearLian = helper.getView(R.id.linear_lian);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDebtMember = helper.getView(R.id.tv_debt_member);
        TextView tvTzMember = helper.getView(R.id.tv_tz_member);
        TextView tvSl = helper.getView(R.id.tv_sl);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvValuation = helper.getView(R.id.tv_valuation);

        tvName.setText(item.getDebt_name());
        // Each label joins a fixed prefix, the value from getIstposSum and a unit suffix by string
        // concatenation. For example, a sum of 3 shows 数量：3枚.
        tvNum.setText("数量：" + item.getIstposSum() + "枚");
        tvValuation.setText("当前估值：" + item.getIstposSum() + "元");

        // The lambda captures this row's item, so the callback receives the entity that was bound
        // to the tapped row.
        linearLian.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.getVote(item);
            }
        });
    }

    /**
     * Callback that receives the tapped debt entity.
     */
    public interface OnClick {
        void getVote(DebtBean.DataEntity item);
    }
}
