/*
 * Binds a list of LocalMedia items into square image tiles, each one third of the screen width
 * wide. Each tile gets a progress overlay or an upload-failed overlay, chosen by the item's upload
 * status. The edit flag picks the image source. A single OnClickListener receives both kinds of
 * tap: a tap on the picture reports the position, and a tap on the failure layer reports the
 * adapter's group index along with the position. One adapter instance therefore stands for one
 * image group.
 */
package com.bramerio.zicerichtext.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allin.commonadapter.ViewHolder;
import com.allin.commonadapter.recyclerview.RecyclerViewBaseAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.bramerio.zicerichtext.R;
import com.bramerio.zicerichtext.utils.GlideApp;
import com.bramerio.zicerichtext.utils.ScreenSizeUtil;

public class MultipleImageAdapter extends RecyclerViewBaseAdapter<LocalMedia> {

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This is the index of the image group this adapter renders, passed back through
     * reUploadGroupItem. It is 0 until setGroupIndex is called.
     */
    private int groupIndex;

    /**
     * This is an int flag, not a boolean: only the value 1 loads the network path. The default 0,
     * and every other value, load the local path.
     */
    private int isEnableEdit;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }


    public void setIsEnableEdit(int isEnableEdit) {
        this.isEnableEdit = isEnableEdit;
    }

    public MultipleImageAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, LocalMedia localMedia, int pos) {

        ImageView multipleImageIv = holder.getView(R.id.iv_img_waterfall);//多图片的每一张的ImageView控件

        RelativeLayout rootRl = holder.getView(R.id.rl_loading_root);
        LinearLayout progressLayout = holder.getView(R.id.ll_photo_progress);
        LinearLayout uploadFailLayout = holder.getView(R.id.ll_upload_fail);

        // For example, a 1080-pixel-wide screen gives 360 by 360 tiles. Integer division drops the
        // remainder, so a 1081-pixel screen also gives 360.
        int size = ScreenSizeUtil.getInstance(mContext).getScreenWidth() / 3;
        // These are RelativeLayout params because the image sits in a RelativeLayout. Setting them
        // on every bind replaces any size given in the item layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        multipleImageIv.setLayoutParams(params);

        String path = localMedia.getNetPath();
        if (isEnableEdit == 1) {
            GlideApp.with(mContext)
                    .load(path)
                    .centerCrop()
                    .placeholder(R.drawable.img_load_fail)
                    .into(multipleImageIv);
        } else {
            GlideApp.with(mContext)
                    .load(localMedia.getPath())
                    .centerCrop()
                    .placeholder(R.drawable.img_load_fail)
                    .into(multipleImageIv);
        }


        // Status 2 hides the whole overlay, and status 3 shows only the failure layer. Any other
        // value shows the progress layer. Both inner layouts are set in each visible branch
        // because recycled holders may still show the previous item's state.
        if (localMedia.getUploadStatus() == 2) {
            //上传成功将进度条控件隐藏掉
            rootRl.setVisibility(View.GONE);
        } else if (localMedia.getUploadStatus() == 3) {
            //上传失败显示重新上传按钮
            rootRl.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            uploadFailLayout.setVisibility(View.VISIBLE);
        } else {
            //显示进度
            rootRl.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            uploadFailLayout.setVisibility(View.GONE);
        }
        // Listeners are attached again on every bind, so the position they capture matches the
        // item this recycled holder now shows.
        setOnReUploadListenerPos(pos, uploadFailLayout);
        setOnClickListenerPos(pos, multipleImageIv);
    }

    /**
     * 点击重新上传的监听
     */
    private void setOnReUploadListenerPos(final int pos, View uploadFailLayout) {
        uploadFailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onClickListener != null) {
                    onClickListener.reUploadGroupItem(groupIndex, pos);
                }
            }
        });

    }

    /**
     * 点击的监听
     */
    private void setOnClickListenerPos(final int pos, View imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickItemPos(pos);
                }
            }
        });
    }

    //接口回调
    public interface OnClickListener {
        void onClickItemPos(int pos);

        void reUploadGroupItem(int groupIndex, int pos);
    }
}
