/*
 * Supplies rows for a RecyclerView of HomeLiveFocusOnVideoBean items, inflating each row from the
 * item_home_live_limit_time_free layout. onCreateViewHolder builds a MyViewHolder, whose
 * constructor binds its image and title through Butter Knife and registers the holder as the row's
 * click listener. onBindViewHolder only records the position and tags the row with its bean, and
 * does not change the content of the bound views. A click hands the row view and the recorded
 * position to the adapter's itemClickListener, if one is set.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomeLiveFocusOnVideoBean;

public class HomeLiveFocusOnVideoAdapter extends BaseListAdapter<HomeLiveFocusOnVideoBean,HomeLiveFocusOnVideoAdapter.MyViewHolder>{

    public HomeLiveFocusOnVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLiveFocusOnVideoAdapter.MyViewHolder holder, int position) {
        HomeLiveFocusOnVideoBean homeLiveFocusOnVideoBean = (HomeLiveFocusOnVideoBean) getItems().get(position);
        // The stored position is what onClick reports, so it reflects the index at this holder's
        // last bind.
        holder.position = position;
        holder.itemView.setTag(homeLiveFocusOnVideoBean);
    }

    @Override
    public HomeLiveFocusOnVideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_limit_time_free, parent, false);
        return new MyViewHolder(view);
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        private final View itemView;
        int position;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
