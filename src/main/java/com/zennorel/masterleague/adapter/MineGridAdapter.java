/*
 * Feeds a grid of feature entries to an AdapterView, each showing a title and an icon. A cell is
 * inflated only when none is recycled; recycled cells reuse the holder stored in their view tag.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.MineGradViewBean;

import java.util.List;

/**
 * 我的功能
 */
public class MineGridAdapter extends BaseAdapter {
    /**
     * Must be non-null, since getCount calls size().
     */
    private List<MineGradViewBean> items;
    private LayoutInflater inflater;

    public MineGridAdapter(Context context, List<MineGradViewBean> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All items share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MineGridViewHolder holder = null;
        if (view == null) {
            // With a null root, the layout_ attributes on the layout's root view are not turned
            // into layout params.
            view = inflater.inflate(R.layout.fragment_mine_gradview_item, null);
            holder = new MineGridViewHolder();
            holder.titleText = view.findViewById(R.id.grid_tv);
            holder.iconImage = view.findViewById(R.id.grid_img);
            view.setTag(holder);
        } else {
            holder = (MineGridViewHolder) view.getTag();
        }
        // 获取数据对象
        MineGradViewBean filing = items.get(position);
        // A null entry leaves a recycled cell's earlier title and icon in place.
        if (filing != null) {
            // 设置文字
           holder.titleText.setText(filing.getTitle());
           // getIcon is used as a drawable resource id.
           holder.iconImage.setImageResource(filing.getIcon());
        }
        return view;
    }

    class MineGridViewHolder {
        TextView titleText;
        ImageView iconImage;
    }
}
