/*
 * Lists tag classes as rows with a name and a check box, where a bean's check of 1 shows the row
 * ticked with a red name and any other value shows it unticked with a black name. Holder creation
 * inflates item_select_classfication, binds the views with ButterKnife and listens for taps on the
 * row. Each bind stores the position and puts the bean on the row as its tag, and a tap reports
 * the row and position to itemClickListener. The adapter only reflects check and never changes it;
 * SelectDynamicTagAdapter reuses it unchanged.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.CreatDynamicTypeBean;

/**
 * 类型标签: one row per tag class, ticked when its check is 1. Ticking is done by the screen on a
 * row click (the tag is the bean), followed by notifyDataSetChanged.
 */
public class SelectClassificationTagAdapter extends BaseListAdapter<CreatDynamicTypeBean, SelectClassificationTagAdapter.MyViewHolder> {

    public SelectClassificationTagAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CreatDynamicTypeBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvName.setText(bean.getName());
            // Only exactly 1 counts as ticked; 0, 2 or any other value shows the row unticked.
            boolean checked = bean.getCheck() == 1;
            // Set on every bind, both ways, because recycled holders keep their last state; a row
            // reused from a ticked tag would otherwise stay ticked.
            holder.cbCheck.setChecked(checked);
            // The name colour follows the same flag as the check box, so the two always change
            // together.
            holder.tvName.setTextColor(getContext().getResources().getColor(checked ? R.color.red_color : R.color.text_black));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_classfication, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position stored at bind time; with no listener set, the tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
