/*
 * Renders consulting posts as item_consulting rows with the poster's avatar, name and company, the
 * post title and body, and a grid of attached images when the post has any. The image URLs arrive
 * as one comma-separated string, which is split and handed to a fresh MyPicAdapter on every bind.
 * A ConsultOnClick callback can be stored, but its interface declares no events, so nothing is
 * reported through it.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.base.bean.ConsultingBean;
import com.lp.base.utils.GlideUtils;
import com.lp.base.view.MyGridView;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

import java.util.Arrays;
import java.util.List;

public class ConsultingAdapter extends BaseQuickAdapter<ConsultingBean.DataEntity, BaseViewHolder> {

    /**
     * This field shadows the mContext inherited from BaseQuickAdapter; convert reads this one,
     * which the constructor sets.
     */
    private Context mContext;
    private ConsultOnClick mConsultOnClick;
    private List<ConsultingBean.DataEntity> dataList;
    /**
     * Holds only the grid adapter created by the latest bind; each row's grid keeps its own
     * instance through setAdapter.
     */
    private MyPicAdapter myPicAdapter;

    public void setOnClickListeners(ConsultOnClick onClick) {
        this.mConsultOnClick = onClick;
    }

    public ConsultingAdapter(Context context, @Nullable List<ConsultingBean.DataEntity> list) {
        super(R.layout.item_consulting, list);

        this.mContext = context;
        this.dataList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConsultingBean.DataEntity item) {
        NiceImageView imHead = helper.getView(R.id.im_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCompanyName = helper.getView(R.id.tv_company_name);
        TextView tvExplain = helper.getView(R.id.tv_explain);
        TextView tvContent = helper.getView(R.id.tv_content);
        MyGridView gridPic = helper.getView(R.id.grid_pic);

        String url = item.getUrl();
        List<String> uriList;
        // For example, "a.jpg,b.jpg" gives two grid cells, and a null or empty url hides the grid.
        // Visibility is set in both branches because a recycled row may still carry the previous
        // post's state. String.split keeps empty entries between commas but drops trailing ones,
        // so "a,,b" gives three entries and "a,b," gives two.
        if (!TextUtils.isEmpty(url)) {
            uriList = Arrays.asList(url.split(","));
            gridPic.setVisibility(View.VISIBLE);
            myPicAdapter = new MyPicAdapter(mContext, uriList);
            gridPic.setAdapter(myPicAdapter);
        } else {
            gridPic.setVisibility(View.GONE);
        }

        GlideUtils.loadCircleImage(mContext, item.getUser_img(), imHead);
        tvName.setText(item.getUser_name());
        tvCompanyName.setText(item.getUser_company());
        tvExplain.setText(item.getTitle());
        tvContent.setText(item.getContent());
    }

    /**
     * Declares no events.
     */
    public interface ConsultOnClick {

    }
}
