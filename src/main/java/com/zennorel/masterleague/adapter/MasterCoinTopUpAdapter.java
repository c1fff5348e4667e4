/*
 * Supplies top-up option rows to an AdapterView. Each row shows an amount and its string form
 * followed by 元, over a gray background. getView inflates a row and stores its holder in the view
 * tag only when nothing is recycled; otherwise it reuses the holder from the tag.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.MasterCoinTopUpBean;

import java.util.List;

/**
 * 师圈币充值
 */
public class MasterCoinTopUpAdapter extends BaseAdapter {
    /**
     * Held by reference and must be non-null, since getCount calls size().
     */
    private List<MasterCoinTopUpBean> items;
    private LayoutInflater inflater;

    public MasterCoinTopUpAdapter(Context context, List<MasterCoinTopUpBean> items) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MasterCoinTopUpViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_master_coin_top_up, parent, false);
            holder = new MasterCoinTopUpViewHolder();
            holder.layout = view.findViewById(R.id.layout);
            holder.amountText = view.findViewById(R.id.tv_money);
            holder.amountStringText = view.findViewById(R.id.tv_money_string);
            view.setTag(holder);
        } else {
            holder = (MasterCoinTopUpViewHolder) view.getTag();
        }
        // 获取数据对象
        MasterCoinTopUpBean item = items.get(position);
        // A null entry skips binding, so a recycled row keeps whatever it showed before.
        if (item != null) {
            // 设置文字
           holder.amountText.setText(""+item.getMoney());
           holder.amountStringText.setText(item.getMoneyString()+"元");
            // Every row gets the same gray background; nothing here marks a selected option.
            holder.layout.setBackgroundResource(R.mipmap.master_coin_gray);
        }
        return view;
    }

    class MasterCoinTopUpViewHolder {
        LinearLayout layout;
        TextView amountText;
        TextView amountStringText;
    }
}
