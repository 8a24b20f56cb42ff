/*
 * Backs an image-picking grid of up to nine cells: one per selected path, loaded with Glide, plus
 * an add tile at the end. getCount and getView agree on the layout, with positions below the list
 * size showing images and the position after them showing the add tile.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lp.etphospital.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    public GridViewAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, 3 paths give 4 cells (three images and the add tile), while 9 paths give a
        // count of 10, which exceeds 9, so 9 cells are returned and no add tile is shown. A null
        // list gives a single add tile.
        int count = 1;
        if (mList != null) {
            count += mList.size();
        }
        if (count > 9) {
            return mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh cell is inflated on each call instead of reusing convertView, so an image cell
        // and the add tile never share stale content.
        convertView = inflater.inflate(R.layout.grid_item, parent, false);
        ImageView picIv = convertView.findViewById(R.id.pic_iv);
        // The else branch covers the trailing add tile and also the null-list case.
        if (mList != null && position < mList.size()) {
            // 路径
            String path = mList.get(position);
            // 使用Glide框架加载图片
            Glide.with(mContext).load(path).into(picIv);

        } else {
            // 最后一个item，显示+号图片
            picIv.setImageResource(R.mipmap.ic_add_pic);
        }

        return convertView;
    }
}
