/*
 * Lists departments as single text rows and highlights the row whose adapter position equals
 * selectPosition with a white background and dark text; every other row gets a tinted background
 * and grey text. A tap reports the department and its position to OnClickListeners. The adapter
 * never changes selectPosition itself, so the host must call setSelectPosition and refresh the
 * rows for the highlight to move.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.DepartmentBean;
import com.lp.etphospital.R;

import java.util.List;

public class DepartEntryAdapter extends BaseQuickAdapter<DepartmentBean.DataEntity, BaseViewHolder> {

    private Context context;
    private OnClickListeners mOnClickListeners;
    /**
     * An int field defaults to 0, so the first row is highlighted until the host picks another
     * position.
     */
    private int selectPosition;

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.mOnClickListeners = onClickListeners;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    public DepartEntryAdapter(Context context, @Nullable List<DepartmentBean.DataEntity> dataEntityList) {
        super(R.layout.activity_item_depart, dataEntityList);
        // Sets the mContext inherited from BaseQuickAdapter, which convert uses to resolve
        // colours.
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepartmentBean.DataEntity item) {
        TextView tvDepart = helper.getView(R.id.tv_depart);

        tvDepart.setText(item.getDepartments());
        // Both branches set background and text colour, so a recycled row that was highlighted is
        // reset when it shows another department.
        if (helper.getAdapterPosition() == getSelectPosition()) {
            tvDepart.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            tvDepart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            tvDepart.setBackgroundColor(mContext.getResources().getColor(R.color.color_EFF7F4));
            tvDepart.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        tvDepart.setOnClickListener(v -> {
            if (mOnClickListeners != null) {
                // The position is read at tap time, so it reflects the row's current place.
                // RecyclerView returns NO_POSITION (-1) while the row is being removed.
                mOnClickListeners.getSelectDepart(item, helper.getAdapterPosition());
            }
        });
    }

    public interface OnClickListeners {
        void getSelectDepart(DepartmentBean.DataEntity item, int position);
    }
}
