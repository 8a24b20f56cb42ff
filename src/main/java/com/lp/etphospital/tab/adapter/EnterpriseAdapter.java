/*
 * Renders supply and demand posts as item_enterprise_deman rows with the poster's avatar, company
 * and name, a description, a tag, and an optional image grid. The tag's text and background come
 * from del_flag. The attached images come from a comma-separated URL string that is split into a
 * new MyPicAdapter on each bind. A listener can be registered, but its interface declares no
 * events.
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
import com.lp.base.bean.DepartEntryBean;
import com.lp.base.utils.GlideUtils;
import com.lp.base.view.MyGridView;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

import java.util.Arrays;
import java.util.List;

public class EnterpriseAdapter extends BaseQuickAdapter<DepartEntryBean.DataEntity, BaseViewHolder> {

    /**
     * This field shadows the inherited mContext; the constructor sets it, and convert reads it.
     */
    private Context mContext;
    private OnClickListeners mOnClickListeners;
    /**
     * Holds only the grid adapter from the most recent bind; each grid keeps its own instance.
     */
    private MyPicAdapter myPicAdapter;

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.mOnClickListeners = onClickListeners;
    }

    public EnterpriseAdapter(Context context, @Nullable List<DepartEntryBean.DataEntity> list) {
        super(R.layout.item_enterprise_deman, list);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepartEntryBean.DataEntity item) {
        NiceImageView niceHead = helper.getView(R.id.nice_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCompany = helper.getView(R.id.tv_company);
        TextView tvSupply = helper.getView(R.id.tv_supply);
        TextView tvContent = helper.getView(R.id.tv_content);
        MyGridView gridPic = helper.getView(R.id.grid_pic);

        GlideUtils.loadCircleImage(mContext, item.getUser_img(), niceHead);
        tvCompany.setText(item.getUser_company());
        tvName.setText(item.getUser_name());
        tvContent.setText(item.getDescribe());

        // A del_flag of 1 selects the supply label on shape_supply, and any other value, including
        // 0, selects the demand-side label on shape_xf. Text and background change together, so a
        // recycled row never mixes the two.
        if (item.getDel_flag() == 1) {
            tvSupply.setText("供应");
            tvSupply.setBackgroundResource(R.drawable.shape_supply);
        } else {
            tvSupply.setText("需方");
            tvSupply.setBackgroundResource(R.drawable.shape_xf);
        }

        String url = item.getUrl();
        List<String> uriList;
        // For example, "x.png,y.png,z.png" gives a three-cell grid. A null or empty url hides the
        // grid, so a recycled row does not show the previous post's images.
        if (!TextUtils.isEmpty(url)) {
            uriList = Arrays.asList(url.split(","));
            gridPic.setVisibility(View.VISIBLE);
            myPicAdapter = new MyPicAdapter(mContext, uriList);
            gridPic.setAdapter(myPicAdapter);
        } else {
            gridPic.setVisibility(View.GONE);
        }

    }

    public interface OnClickListeners {

    }
}
