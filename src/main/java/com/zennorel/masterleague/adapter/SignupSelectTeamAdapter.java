/*
 * Shows a list of sign-up team entries; each row has a banner image, a title, a team name and a
 * signed-up count. onCreateViewHolder inflates the row layout and builds a holder, whose
 * constructor binds the views and listens for taps on the whole row. onBindViewHolder then fills
 * that holder from the item at the given position. It also records that position, so a later tap
 * reports it through the item click listener inherited from BaseListAdapter.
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
import com.zennorel.masterleague.bean.SignupSelectTeamBean;
import com.zennorel.masterleague.view.RoundImageView;

public class SignupSelectTeamAdapter extends BaseListAdapter<SignupSelectTeamBean.DataBean, SignupSelectTeamAdapter.MyViewHolder> {
    public SignupSelectTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // position indexes the list returned by getItems(), so it must be within that list's
        // bounds.
        final SignupSelectTeamBean.DataBean bean = getItems().get(position);
        // onClick passes this stored value to the listener. It is rewritten on every bind because
        // one holder is reused for different rows.
        holder.position = position;
        // Tagging the row view with its bean lets code that holds only the view reach the item
        // behind it.
        holder.itemView.setTag(bean);

        // For a null item nothing below runs, so the row keeps whatever text and image an earlier
        // bind gave it.
        if (bean != null) {
            com.bumptech.glide.Glide.with(getContext()).load(bean.getBannerPicture()).into(holder.rivBg);

            holder.tvTitle.setText(bean.getTransactionTypeName());
            // The count is joined to a fixed suffix, so a count of 12 becomes "12" followed by the
            // label.
            holder.tvPeopleNum.setText(bean.getAlreadySignedUpCount() + "人已报名");
            holder.tvName.setText(bean.getJoinTeam());
        }
    }

    @Override
    public SignupSelectTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_up_team_select, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.riv_bg)
        RoundImageView rivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;

        private final View itemView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap does nothing while no item click listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
