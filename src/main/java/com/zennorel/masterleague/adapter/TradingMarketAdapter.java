/*
 * Lists market type names for an AdapterView and colors the text of one row, chosen at
 * construction, dark yellow. Each newly inflated row records its layout's text colors in the
 * holder, so recycled rows can return to them. getView rebinds text and color on every call, using
 * the holder kept in the view tag.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.TradingMarketBean;

import java.util.List;

/**
 * 选择放盘市场
 */
public class TradingMarketAdapter extends BaseAdapter {
    private List<TradingMarketBean.DataBean> items;
    private LayoutInflater inflater;
    /**
     * Highlighted index, fixed at construction; there is no setter.
     */
    private int selectedPosition;
    /**
     * Used only to resolve the highlight color.
     */
    Context context;

    public TradingMarketAdapter(Context context, List<TradingMarketBean.DataBean> items, int selectedPosition) {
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
        TradingMarketViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_selective_trading_market, parent,false);
            holder = new TradingMarketViewHolder();
            holder.textView =  view.findViewById(R.id.tv_text);
            // Captured right after inflation, before any highlight is applied, so it holds the
            // layout's own colors.
            holder.defaultColors = holder.textView.getTextColors();
            view.setTag(holder);
        } else {
            holder = (TradingMarketViewHolder) view.getTag();
        }
        // 获取数据对象
        TradingMarketBean.DataBean filing = items.get(position);
        // A null entry skips binding and leaves a recycled row's old text and color.
        if (filing != null) {
            // 设置文字
            holder.textView.setText(filing.getMarkettypename());
            // Only the row matching selectedPosition is highlighted; other rows get the inflated default color. An index outside the
            // list highlights nothing.
            if (position==selectedPosition){
                // Resources.getColor(int) resolves the color without a theme.
                holder.textView.setTextColor(context.getResources().getColor(R.color.sign_dark_yellow));
            } else {
                holder.textView.setTextColor(holder.defaultColors);
            }
        }
        return view;
    }

    class TradingMarketViewHolder {
        TextView textView;
        ColorStateList defaultColors;
    }
}
