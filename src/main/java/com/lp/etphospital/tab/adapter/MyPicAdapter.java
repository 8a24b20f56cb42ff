/*
 * Supplies rows for an AdapterView from a list of image address strings. Each row is an item_z_x
 * layout whose NiceImageView is loaded with rounded corners through GlideUtils. The count and
 * items are read from the list as it stands, and each item id is its position.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lp.base.utils.GlideUtils;
import com.lp.etphospital.R;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class MyPicAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> picList;
    private LayoutInflater layoutInflater;


    public MyPicAdapter(Context mContext, List<String> picList) {
        this.mContext = mContext;
        this.picList = picList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public Object getItem(int i) {
        return picList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated against the parent with attach set to false, so the AdapterView
        // adds the row itself.
        convertView = layoutInflater.inflate(R.layout.item_z_x, viewGroup, false);
        NiceImageView picIv = convertView.findViewById(R.id.pic_iv);

        // Concatenating with an empty string makes the entry a String, so a null entry is passed
        // as the text null; 5 is the corner value handed to GlideUtils.
        GlideUtils.loadCustRoundCircleImage(mContext, "" + picList.get(i), picIv, 5);

        return convertView;
    }
}
