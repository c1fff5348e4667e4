/*
 * Fills a RecyclerView list of course series from the CourseListBean.DataBean items kept by
 * BaseListAdapter. onCreateViewHolder inflates item_home_course_series, and the holder binds its
 * annotated views through ButterKnife. It then finds the thumbnail, pay button and other parts
 * inside the CoursePrepareView. onBindViewHolder copies the item's cover, title, avatar, nickname,
 * price, watch count and chapter count into the row. It routes taps on the pay button and on the
 * prepare view to the two listeners given to the constructor. Taps and long presses on the whole
 * row go to the base adapter's itemClickListener, with the position recorded at bind time.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ui.component.CoursePrepareView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.CourseListBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.CircleImageView;

public class HomeCourseSeriesAdapter extends BaseListAdapter<CourseListBean.DataBean, HomeCourseSeriesAdapter.MyViewHolder> {
    /**
     * Both listeners are called without a null check, so they must be non-null whenever the pay
     * button or the prepare view can be tapped.
     */
    CourseSeriesPayListener payListener;
    CourseSeriesPlayListener playListener;

    public interface CourseSeriesPayListener {
        void onPayClick(int pos, CourseListBean.DataBean dataBean);
    }

    public interface CourseSeriesPlayListener {
        void onPlayClick(int pos, CourseListBean.DataBean dataBean);
    }

    public HomeCourseSeriesAdapter(Context context, CourseSeriesPayListener payListener, CourseSeriesPlayListener playListener) {
        super(context);
        this.payListener = payListener;
        this.playListener = playListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_course_series, parent, false);
        // Inflating with attachToRoot false lets the parent's layout params apply while
        // RecyclerView adds the row itself.
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CourseListBean.DataBean item = getItems().get(position);
        // Stored on the holder so the row click and long-click handlers can report the position of
        // the bound item.
        holder.position = position;
        // With a null item nothing is reset, so a recycled row keeps the texts, images and click
        // listeners of its previous item.
        if (item != null) {
            Glide.with(getContext()).load(item.getAllCoverUrl()).into(holder.thumb);
            holder.tvTitle.setText(item.getTitle());
            Glide.with(getContext()).load(item.getHeadPortrait()).into(holder.civImage);
            holder.tvName.setText(item.getUsernick());
            double lockPay = item.getLockPay();
            // A positive lockPay shows the double as printed by string concatenation, for example
            // 30.0, followed by a fixed suffix. Zero or a negative value shows a fixed free label
            // instead.
            holder.tvPrice.setText(lockPay > 0 ? (item.getLockPay() + "高手币") : "限时免费");
            // The watch count is turned into a string and passed through CommonUtils.formatCount
            // before its fixed suffix is added.
            holder.tvPeopleNum.setText(CommonUtils.formatCount(String.valueOf(item.getWatchNumbers())) + "人已学习");
            holder.tvSeriesNum.setText(item.getChapterCount());
            // Each bind sets a new listener that replaces the old one, so a recycled holder
            // reports the item and position of its latest bind.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payListener.onPayClick(position, item);
                }
            });

            holder.prepareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playListener.onPlayClick(position, item);
                }
            });
        }
    }

    /**
     * An inner, non-static class, so its handlers can read the enclosing adapter's
     * itemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.prepare_view)
        public CoursePrepareView prepareView;
        /**
         * These six fields carry no BindView annotation. The constructor finds them inside
         * prepareView.
         */
        public ImageView thumb;
        public FrameLayout payLayout;
        public TextView payMessageView;
        public TextView payButton;
        public TextView messageView;
        public TextView courseTimeView;
        @BindView(R.id.player_container)
        public FrameLayout playerContainer;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_series_num)
        TextView tvSeriesNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        private final View itemView;

        /**
         * Written by onBindViewHolder and read by onClick and onLongClick.
         */
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the lookups below go through prepareView, which
            // this call sets. findViewById returns null for any id that the prepare view does not
            // contain.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            thumb = prepareView.findViewById(R.id.thumb);
            payLayout = prepareView.findViewById(R.id.pay_layout);
            payMessageView = prepareView.findViewById(R.id.tv_pay_message);
            payButton = prepareView.findViewById(R.id.tv_pay);
            messageView = prepareView.findViewById(R.id.message);
            courseTimeView = prepareView.findViewById(R.id.tv_course_time);
            // Tagging the row view with its holder lets code that has only the view get back to
            // the holder.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps do nothing until the adapter's itemClickListener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(position);
            }
            // Returning true consumes the long press, so lifting the finger does not also
            // trigger onClick.
            return true;
        }
    }
}
