/*
 * Lists coupon names for an AdapterView and colors the text of one row, chosen at construction,
 * dark yellow. Each newly inflated row records the text colors its layout came with, so recycled
 * rows can be set back to them. getView rebinds text and color on every call, using the holder
 * kept in the view tag.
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
import com.zennorel.masterleague.bean.SelectCouponsBean;

import java.util.List;

/**
 * 选择优惠券
 */
public class SelectCouponsAdapter extends BaseAdapter {
    private List<SelectCouponsBean.DataBean> items;
    private LayoutInflater inflater;
    /**
     * Highlighted index, fixed at construction; there is no setter.
     */
    private int selectedPosition;
    /**
     * Used only to resolve the highlight color.
     */
    Context context;

    public SelectCouponsAdapter(Context context, List<SelectCouponsBean.DataBean> items, int selectedPosition) {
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
        SelectCouponsViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_selective_trading_market, parent,false);
            holder = new SelectCouponsViewHolder();
            holder.textView =  view.findViewById(R.id.tv_text);
            // Captured right after inflation, before any highlight is applied, so it holds the
            // layout's own colors.
            holder.defaultColors = holder.textView.getTextColors();
            view.setTag(holder);
        } else {
            holder = (SelectCouponsViewHolder) view.getTag();
        }
        // 获取数据对象
        SelectCouponsBean.DataBean filing = items.get(position);
        // A null entry skips binding and leaves a recycled row's old text and color.
        if (filing != null) {
            // 设置文字
            holder.textView.setText(filing.getCouponname());
            // The row at selectedPosition gets the highlight color; other rows get the layout's
            // default color. An out-of-range value highlights nothing.
            if (position==selectedPosition){
                // Resources.getColor(int) resolves the color without a theme.
                holder.textView.setTextColor(context.getResources().getColor(R.color.sign_dark_yellow));
            } else {
                holder.textView.setTextColor(holder.defaultColors);
            }
        }
        return view;
    }

    class SelectCouponsViewHolder {
        TextView textView;
        ColorStateList defaultColors;
    }
}
