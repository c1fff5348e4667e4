/*
 * Lists trading-type names for an AdapterView and marks one row, chosen at construction, with a
 * highlight background. getView reuses the holder kept in a recycled row's view tag. It rebinds
 * both the text and the background on every call, so a recycled row drops another row's highlight.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.TradingTypeBean;

import java.util.List;

/**
 * 收支明细类型
 */
public class PaymentTypeAdapter extends BaseAdapter {
    private List<TradingTypeBean.DataBean> items;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. It is set only in the constructor, so a new selection needs a
     * new adapter.
     */
    private int selectedPosition;

    public PaymentTypeAdapter(Context context, List<TradingTypeBean.DataBean> items, int selectedPosition) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition=selectedPosition;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PaymentTypeViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_payment_detailes_type, parent,false);
            holder = new PaymentTypeViewHolder();
            holder.textView =  view.findViewById(R.id.tv_text);
            view.setTag(holder);
        } else {
            holder = (PaymentTypeViewHolder) view.getTag();
        }
        // 获取数据对象
        TradingTypeBean.DataBean filing = items.get(position);
        // A null entry skips binding, leaving a recycled row's old text and background.
        if (filing != null) {
            // 设置文字
            holder.textView.setText(filing.getName());
            // Only the row at selectedPosition is highlighted here; other rows have their
            // background cleared. An index outside the list highlights nothing.
            if (position==selectedPosition){
                holder.textView.setBackgroundResource(R.mipmap.select_type_bg);
            } else {
                // Resetting matters for recycled views, which may still carry the highlight from
                // the row they showed before.
                holder.textView.setBackgroundResource(0);
            }

        }

        return view;
    }

    class PaymentTypeViewHolder {
        TextView textView;
    }
}
