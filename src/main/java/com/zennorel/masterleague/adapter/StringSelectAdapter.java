/*
 * Lists plain strings for an AdapterView and colors the text of one row, chosen at construction,
 * dark yellow. Each newly inflated row records its layout's text colors in the holder so recycled
 * rows can be set back. getView rebinds text and color on every call, using the holder kept in the
 * view tag.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.res.ColorStateList;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennorel.masterleague.R;

import java.util.List;

/**
 * 字符串选择列表
 */
public class StringSelectAdapter extends BaseAdapter {
    private List<String> items;
    private LayoutInflater inflater;
    /**
     * Highlighted index, fixed at construction; there is no setter.
     */
    private int selectedPosition;
    /**
     * Used only to resolve the highlight color.
     */
    Context context;

    public StringSelectAdapter(Context context, List<String> items, int selectedPosition) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition=selectedPosition;
        this.context=context;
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
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        StringSelectViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_selective_trading_market, parent,false);
            holder = new StringSelectViewHolder();
            holder.textView =  view.findViewById(R.id.tv_text);
            // Captured right after inflation, before any highlight is applied, so it holds the
            // layout's own colors.
            holder.defaultColors = holder.textView.getTextColors();
            view.setTag(holder);
        } else {
            holder = (StringSelectViewHolder) view.getTag();
        }
        // 获取数据对象
        String filing = items.get(position);
        // 设置文字
        holder.textView.setText(filing);
        // The highlight color is set only for the selected index; other rows get the layout's color back. An out-of-range value colors no row.
        if (position==selectedPosition){
            // Resources.getColor(int) resolves the color without a theme.
            holder.textView.setTextColor(context.getResources().getColor(R.color.sign_dark_yellow));
        } else {
            holder.textView.setTextColor(holder.defaultColors);
        }
        return view;
    }

    class StringSelectViewHolder {
        TextView textView;
        ColorStateList defaultColors;
    }
}
