/*
 * Binds users found by a search to rows, each showing a round head image and a nickname.
 * onCreateViewHolder inflates item_search_all_user, and the holder binds its views with
 * ButterKnife and listens for taps on the whole row. onBindViewHolder fills the row, stores the
 * position in the holder and puts the bean on the row view as its tag. A tap passes that row view
 * and stored position to the adapter's itemClickListener, which is inherited from BaseListAdapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.SearchUserBean;
import com.zennorel.masterleague.view.CircleImageView;

/**
 * 搜索用户: the users found by a search, with head image and nickname. The row's tag is the user,
 * whose id opens the profile.
 */
public class SearchAllUserAdapter extends BaseListAdapter<SearchUserBean.DataBean, SearchAllUserAdapter.MyViewHolder> {

    public SearchAllUserAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SearchUserBean.DataBean bean = getItems().get(position);
        // Set on every bind because a recycled holder is reused for other positions, and onClick
        // reports this stored value rather than asking the adapter.
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            // Placeholder and error both use the default head image, so a row whose URL is missing
            // or fails to load still shows an avatar.
            Glide.with(getContext()).load(bean.getHeadPortrait())
                    .apply(new RequestOptions().placeholder(R.mipmap.touxiang_mr).error(R.mipmap.touxiang_mr))
                    .into(holder.civImage);
            holder.tvName.setText(bean.getUsernick());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_all_user, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;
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
            // The listener is optional; with none set, a tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
