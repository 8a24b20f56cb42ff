/*
 * Feeds a grid or list with one item_d_pic cell per image path and loads each path into the cell's
 * image view through GlideUtils. The cell count is exactly the list size, and each item id is its
 * position.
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

public class DebtPicAdapter extends BaseAdapter {

    private Context context;
    private List<String> sList;
    private LayoutInflater inflater;

    /**
     * The list must not be null, because getCount, getItem and getView read it without a check.
     */
    public DebtPicAdapter(Context context, List<String> sList) {
        this.context = context;
        this.sList = sList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return sList.size();
    }

    @Override
    public Object getItem(int position) {
        return sList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new cell rather than reusing convertView, so no image from an
        // earlier position can remain in it.
        convertView = inflater.inflate(R.layout.item_d_pic, parent, false);
        NiceImageView picIv = convertView.findViewById(R.id.pic_iv);

        String path = sList.get(position);
        GlideUtils.loadImage(context, path, picIv);
        return convertView;
    }
}
