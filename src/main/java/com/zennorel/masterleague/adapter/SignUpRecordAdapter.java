/*
 * Shows a user's sign-up records, one row each with the transaction type name, a solo or team
 * label and the creation time. Holder creation inflates item_sign_up_record, binds three labels
 * with ButterKnife and listens for taps on the row. Each bind stores the position in the holder
 * and puts the DataBean on the row as its tag, so a tap handler can read the record from the view.
 * A tap passes the row and stored position to itemClickListener when one is set.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.SignUpRecordBean;

/**
 * 报名记录: one row per sign-up with its market, solo or team, and its date. The row's tag is the
 * DataBean, which the screens read when a row is tapped.
 */
public class SignUpRecordAdapter extends BaseListAdapter<SignUpRecordBean.DataBean, SignUpRecordAdapter.MyViewHolder> {

    public SignUpRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SignUpRecordBean.DataBean bean = getItems().get(position);
        // Stored on every bind because holders are recycled across positions; onClick reports this
        // value.
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvTitle.setText(bean.getTransactionTypeName());
            // teamType "2" is a team sign-up; the others are solo.
            holder.tvType.setText("2".equals(bean.getTeamType()) ? "团队赛" : "个人赛");
            // createTime is shown as the bean holds it, with no formatting here.
            holder.tvTime.setText(bean.getCreateTime());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_up_record, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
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
            // With no listener set, tapping a row has no effect.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
