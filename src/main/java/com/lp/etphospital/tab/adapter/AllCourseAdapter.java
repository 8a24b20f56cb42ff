/*
 * Binds each course entry into one item_course row that shows its title and three counters. A tap
 * on the row goes to a listener the host registers through setOnClickListeners; until one is
 * registered, taps do nothing.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.CourseBean;
import com.lp.etphospital.R;

import java.util.List;

public class AllCourseAdapter extends BaseQuickAdapter<CourseBean.DataEntity, BaseViewHolder> {

    private Context mContext;
    private OnClickListeners mOnClickListeners;

    public AllCourseAdapter(Context context, @Nullable List<CourseBean.DataEntity> dataEntityList) {
        super(R.layout.item_course, dataEntityList);

        this.mContext = context;
    }

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.mOnClickListeners = onClickListeners;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean.DataEntity item) {
        LinearLayout linearCourse = helper.getView(R.id.linear_course);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvGNum = helper.getView(R.id.tv_g_num);
        TextView tvPrise = helper.getView(R.id.tv_prise);
        TextView tvDown = helper.getView(R.id.tv_down);

        tvTitle.setText(item.getTitle());
        // Appending an empty string turns each counter into text; a bare int passed to setText
        // would be looked up as a string resource id instead.
        tvGNum.setText(item.getRead_num() + "");
        tvPrise.setText(item.getPraise_num() + "");
        tvDown.setText(item.getDownload_num() + "");

        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps from rows already on screen.
        linearCourse.setOnClickListener(v -> {
            if (mOnClickListeners != null) {
                mOnClickListeners.getCourseDetail(item);
            }
        });
    }

    /**
     * Callback that receives the tapped course's entity; it is the only event this adapter
     * reports.
     */
    public interface OnClickListeners {
        void getCourseDetail(CourseBean.DataEntity item);
    }
}
