/*
 * Fills a RecyclerView list of user cards from HomeMasterEssayBean list entries; each row shows an
 * avatar, nickname, profile text, fan count, level badge and follow button. onCreateViewHolder
 * inflates the row layout, and the holder binds its views through ButterKnife. onBindViewHolder
 * then copies one item's fields into those views and records the position on the holder. A tap on
 * the row goes through the holder to the adapter's itemClickListener. A tap on the follow button
 * goes to the FocusClickListener passed to the constructor, together with the bound item.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomeMasterEssayBean;
import com.zennorel.masterleague.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class HomeMasterEssayMasterAdapter extends BaseListAdapter<HomeMasterEssayBean.DataBean.ListBean, HomeMasterEssayMasterAdapter.MyViewHolder> {
    protected Map<String, String> extras = new HashMap<>();

    /**
     * Receives follow-button taps, with the position and item captured when the row was last
     * bound.
     */
    public interface FocusClickListener {
        void onFocusClick(int position, HomeMasterEssayBean.DataBean.ListBean listBean);
    }

    private FocusClickListener listener;

    /**
     * The listener is called on every follow-button tap without a null check, so it must not be
     * null.
     */
    public HomeMasterEssayMasterAdapter(Context context, FocusClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public HomeMasterEssayMasterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_master_essay, parent, false);
        HomeMasterEssayMasterAdapter.MyViewHolder holder = new HomeMasterEssayMasterAdapter.MyViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeMasterEssayMasterAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The item is stored as the row view's tag so code that only receives the view can recover
        // the bound entry.
        HomeMasterEssayBean.DataBean.ListBean item = getItems().get(position);
        // Recorded so the holder's own click handler reports the position from the latest bind.
        holder.position = position;
        holder.rootView.setTag(item);
        if (item != null) {
            // The same default avatar is shown while the head-portrait URL loads and when it fails
            // to load.
            Glide.with(getContext()).load(item.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);
            holder.tvName.setText(item.getUsernick());
            holder.tvMemo.setText(item.getPerpro());
            holder.tvFansNum.setText("粉丝: "+item.getFsTotal());
            // getYn() == 1 marks a user who is already followed: the button shows the followed
            // label and is unselected. Any other value, for example 0, shows the follow label in
            // the selected state.
            if (item.getYn() == 1) {
                holder.tvFocusOn.setText("已关注");
                holder.tvFocusOn.setSelected(false);
            } else {
                holder.tvFocusOn.setText("关注");
                holder.tvFocusOn.setSelected(true);
            }
            // Only "V1" to "V7" set a badge. Any other level clears the background the
            // recycled view may already have.
            switch (item.getLevel()) {
                case "V1":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip1_black);
                    break;
                case "V2":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip2_black);
                    break;
                case "V3":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip3_black);
                    break;
                case "V4":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip4_black);
                    break;
                case "V5":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip5_black);
                    break;
                case "V6":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip6_black);
                    break;
                case "V7":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip7_black);
                    break;
                default:
                    holder.ivLevel.setBackgroundResource(0);
                    break;
            }
            // A new listener replaces the one from this row's previous bind; it captures this
            // bind's position and item and passes both to the FocusClickListener.
            holder.tvFocusOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFocusClick(position, item);
                }
            });
        }
    }


    /**
     * Holds one row's views; as an inner class, its click handler can reach the adapter's
     * itemClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_fans_num)
        TextView tvFansNum;
        @BindView(R.id.tv_focus_on)
        TextView tvFocusOn;
        @BindView(R.id.tv_memo)
        TextView tvMemo;

        /**
         * Position from the latest onBindViewHolder call, reported when the row is tapped.
         */
        int position;
        private final View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // The holder itself handles taps anywhere on the row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps are ignored until an item click listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
