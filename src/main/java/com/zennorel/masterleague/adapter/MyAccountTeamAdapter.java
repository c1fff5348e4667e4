/*
 * Lists team entrant accounts from MyAccountSoloBean.DataBean items kept by BaseListAdapter,
 * reusing the item_my_account_solo row layout of the solo list. Binding maps the item's status
 * code to a state label and decides whether the details text can be pressed. It also writes the
 * account and time lines and the return rate, and chooses a background from the promotion stage.
 * Pressing the details text opens AccountSummaryActivity with the whole bean under "DATA". A tap
 * elsewhere on the row reaches the inherited itemClickListener with the stored position.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.AccountSummaryActivity;
import com.zennorel.masterleague.bean.MyAccountSoloBean;
import com.zennorel.masterleague.view.RoundImageView;

public class MyAccountTeamAdapter extends BaseListAdapter<MyAccountSoloBean.DataBean, MyAccountTeamAdapter.MyViewHolder> {
    public MyAccountTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // If the item is null, the row is only tagged and its views keep their previous content.
        MyAccountSoloBean.DataBean dataBean = getItems().get(position);
        holder.position = position;
        holder.contentView.setTag(dataBean);
        if (dataBean != null) {
            holder.tvName.setText(dataBean.getTransactionType());
            // Reset to visible first because the else branch below hides it and rows are reused.
            holder.tvState.setVisibility(View.VISIBLE);
            // Only codes 1, 2 and 3 have labels here. Unlike the solo list there is no isNo
            // sub-state, and codes 4 and 5 fall through to the hidden-label branch.
            if (dataBean.getStatus() == 1) {
                holder.tvState.setText("已结束");
                holder.tvLookDetaile.setEnabled(true);
                holder.tvLookDetaile.setSelected(true);
            } else if (dataBean.getStatus() == 2) {
                holder.tvState.setText("参赛未开始");
                holder.tvLookDetaile.setSelected(false);
                holder.tvLookDetaile.setEnabled(false);
            } else if (dataBean.getStatus() == 3) {
                holder.tvState.setText("进行中");
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            } else {
                holder.tvState.setVisibility(View.GONE);
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }
            // This check has the last word on the details text. It ends up enabled unless the
            // account ID is "--", whatever the status branch set; for example, status 2 with a
            // real ID is still enabled.
            if ("--".equals(dataBean.getChdAccountID())){
                holder.tvLookDetaile.setSelected(false);
                holder.tvLookDetaile.setEnabled(false);
            }else {
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }
            holder.tvPercentage.setText(dataBean.getCumulativeRateOfReturn());
            holder.tvAccount.setText("交易帐号：" + dataBean.getChdAccountID());
            holder.tvTime.setText("开始时间：" + dataBean.getFirstTransactionTime());
            holder.tvRecentDeal.setText("最近交易：" + dataBean.getLastTransactionTime());
            // "1" or "2" gives sign_up_bg, "3" or "4" gives sign_up_bg2, and anything else,
            // including null, gives sign_up_bg3. equals is called on the literal, so a null stage
            // does not throw.
            if ("1".equals(dataBean.getPromotionStage()) || "2".equals(dataBean.getPromotionStage())) {
                holder.ivIamge.setImageResource(R.mipmap.sign_up_bg);
            } else if ("3".equals(dataBean.getPromotionStage()) || "4".equals(dataBean.getPromotionStage())) {
                holder.ivIamge.setImageResource(R.mipmap.sign_up_bg2);
            } else {
                holder.ivIamge.setImageResource(R.mipmap.sign_up_bg3);
            }
            // Replaced on every bind so the click uses the bean currently shown in this holder.
            holder.tvLookDetaile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), AccountSummaryActivity.class);
                    // The bean itself goes into the extra, so DataBean must be Serializable or
                    // Parcelable for this putExtra overload to compile. The receiver reads it back
                    // with the key "DATA".
                    intent.putExtra("DATA", dataBean);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as the solo adapter, so both holder classes bind the same view ids.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account_solo, parent, false);
        return new MyViewHolder(convertView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_iamge)
        RoundImageView ivIamge;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_recent_deal)
        TextView tvRecentDeal;
        @BindView(R.id.tv_percentage)
        TextView tvPercentage;
        @BindView(R.id.tv_look_detaile)
        TextView tvLookDetaile;
        int position;
        private final View contentView;

        public MyViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            this.contentView = contentView;
            // Whole-row taps come here. Taps on tvLookDetaile are consumed by its own listener.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when the adapter has no item listener.
            if (itemClickListener != null)
                itemClickListener.onItemClick(contentView, position);
        }
    }
}
