/*
 * Shows HomeMasterEssayBannerBean.DataBean entries as rows built from item_home_course_single,
 * each with a picture, title and introduction. onCreateViewHolder inflates the row, and
 * MyViewHolder binds its three views through Butter Knife and listens for clicks on the whole row.
 * onBindViewHolder tags the row with its bean and fills the views, and a click forwards the row
 * and its last bound position to the adapter's itemClickListener.
 */
package com.zennorel.masterleague.adapter;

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
import com.zennorel.masterleague.bean.HomeMasterEssayBannerBean;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeMasterBannerAdapter extends BaseListAdapter<HomeMasterEssayBannerBean.DataBean,HomeMasterBannerAdapter.MyViewHolder>{


    public HomeMasterBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMasterBannerAdapter.MyViewHolder holder, int position) {
        HomeMasterEssayBannerBean.DataBean dataBean = (HomeMasterEssayBannerBean.DataBean) getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(dataBean);
        // A null entry is tagged but its views are not changed.
        if (dataBean != null){
            // moren_bg stands in while the picture loads and when loading fails.
            Glide.with(getContext()).load(dataBean.getPicture()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(holder.rivImage);
            holder.tvTitle.setText(dataBean.getTitle());
            holder.tvMemo.setText(dataBean.getIntroduction());

        }

    }

    @Override
    public HomeMasterBannerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_course_single, parent, false);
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
        @BindView(R.id.riv_image)
        RoundImageView rivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_memo)
        TextView tvMemo;

        @Override
        public void onClick(View view) {
            // If no listener is set on the adapter, clicks are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
