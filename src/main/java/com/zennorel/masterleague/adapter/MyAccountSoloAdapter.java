/*
 * Shows one entrant account per row from MyAccountSoloBean.DataBean items held by BaseListAdapter,
 * using the item_my_account_solo layout. onBindViewHolder turns the item's numeric status and isNo
 * codes into a state label and sets whether the details text is clickable. It then fills in the
 * account, the two times and the return rate, and picks a background image from the promotion
 * stage string. Tapping the details text opens ParticipatingAccountDetailesActivity with the
 * item's sign-up id. A tap anywhere else on the row goes to the inherited itemClickListener with
 * the stored position.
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
import com.zennorel.masterleague.activity.ParticipatingAccountDetailesActivity;
import com.zennorel.masterleague.bean.MyAccountSoloBean;
import com.zennorel.masterleague.view.RoundImageView;

public class MyAccountSoloAdapter extends BaseListAdapter<MyAccountSoloBean.DataBean, MyAccountSoloAdapter.MyViewHolder> {
    public MyAccountSoloAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Tagging happens before the null check, so a null item still leaves its row tagged with
        // null and its views otherwise untouched.
        MyAccountSoloBean.DataBean dataBean = getItems().get(position);
        holder.position = position;
        holder.contentView.setTag(dataBean);
        if (dataBean != null) {
            holder.tvName.setText(dataBean.getTransactionType());
            // Made visible on every bind because the fallback branch hides it and holders are
            // reused between rows.
            holder.tvState.setVisibility(View.VISIBLE);
            // Status 1 is the only case where isNo is read. Values 0, 1 and 2 each have their own
            // label, and any other value gets the last label.
            if (dataBean.getStatus() == 1) {
                holder.tvLookDetaile.setEnabled(true);
                holder.tvLookDetaile.setSelected(true);
                if (dataBean.getIsNo()==0){
                    holder.tvState.setText("正在评估");
                }else if (dataBean.getIsNo()==1){
                    holder.tvState.setText("已晋级");
                }else if (dataBean.getIsNo()==2){
                    holder.tvState.setText("晋级失败");
                }else {
                    holder.tvState.setText("不需要晋级");
                }
            } else if (dataBean.getStatus() == 2) {
                holder.tvState.setText("参赛未开始");
                holder.tvLookDetaile.setSelected(false);
                holder.tvLookDetaile.setEnabled(false);
            } else if (dataBean.getStatus() == 3) {
                holder.tvState.setText("进行中");
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }else if (dataBean.getStatus() == 4) {
                holder.tvState.setText("成功");
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }else if (dataBean.getStatus() == 5) {
                holder.tvState.setText("失败");
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }
            else {
                holder.tvState.setVisibility(View.GONE);
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }
            // Runs after the status branches and sets both selected and enabled in every case, so
            // the details text ends up disabled exactly when the account ID is "--". For example,
            // status 2 with account ID "A1" ends up enabled.
            if ("--".equals(dataBean.getChdAccountID())){
                holder.tvLookDetaile.setSelected(false);
                holder.tvLookDetaile.setEnabled(false);
            }else {
                holder.tvLookDetaile.setSelected(true);
                holder.tvLookDetaile.setEnabled(true);
            }
            // Shown as given, with no formatting or percent sign added here.
            holder.tvPercentage.setText(dataBean.getCumulativeRateOfReturn());
            holder.tvAccount.setText("交易帐号：" + dataBean.getChdAccountID());
            holder.tvTime.setText("开始时间：" + dataBean.getFirstTransactionTime());
            holder.tvRecentDeal.setText("最近交易：" + dataBean.getLastTransactionTime());

            // The stage is compared as a string, with equals called on the literal so a null stage
            // does not throw. "1" or "2" picks sign_up_bg, "3" or "4" picks sign_up_bg2, and
            // anything else, including null, picks sign_up_bg3.
            if ("1".equals(dataBean.getPromotionStage()) || "2".equals(dataBean.getPromotionStage())) {
                holder.ivIamge.setImageResource(R.mipmap.sign_up_bg);
            } else if ("3".equals(dataBean.getPromotionStage()) || "4".equals(dataBean.getPromotionStage())) {
                holder.ivIamge.setImageResource(R.mipmap.sign_up_bg2);
            } else {
                holder.ivIamge.setImageResource(R.mipmap.sign_up_bg3);
            }
            // A new listener is set on each bind, replacing the one from the holder's previous
            // item, so the click always uses the bean shown now.
            holder.tvLookDetaile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the sign-up id is passed, under the key "signUpId", so the opened
                    // screen must read that key.
                    Intent intent = new Intent(getContext(), ParticipatingAccountDetailesActivity.class);
                    intent.putExtra("signUpId", dataBean.getUserSignUpId());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView can add the row itself, while the XML layout
        // params are still resolved against the parent.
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
            // The whole row is clickable. tvLookDetaile gets its own listener in onBindViewHolder,
            // so a tap on it is handled there and does not reach this one.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skipped when no listener has been set on the adapter.
            if (itemClickListener != null)
                itemClickListener.onItemClick(contentView, position);
        }
    }
}
