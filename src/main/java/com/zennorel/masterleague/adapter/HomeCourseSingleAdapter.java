/*
 * Fills a RecyclerView list of single courses from the CourseListBean.DataBean items kept by
 * BaseListAdapter. Each row inflates item_home_course_single. The holder binds its annotated views
 * with ButterKnife and then finds the thumbnail, pay button and other parts inside the
 * CoursePrepareView. onBindViewHolder writes the item's cover, title, avatar, nickname, price and
 * watch count into the row. It sends taps on the pay button and on the prepare view to the pay and
 * play listeners given to the constructor. Whole-row taps and long presses go to the base
 * adapter's itemClickListener, with the position recorded at bind time.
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

public class HomeCourseSingleAdapter extends BaseListAdapter<CourseListBean.DataBean, HomeCourseSingleAdapter.MyViewHolder> {
    /**
     * Invoked from the click handlers without a null check, so both listeners must be non-null
     * wherever the pay button or the prepare view can be tapped.
     */
    CourseSinglePayListener payListener;
    CourseSinglePlayListener playListener;

    public interface CourseSinglePayListener {
        void onPayClick(int pos, CourseListBean.DataBean dataBean);
    }

    public interface CourseSinglePlayListener {
        void onPlayClick(int pos, CourseListBean.DataBean dataBean);
    }

    public HomeCourseSingleAdapter(Context context,
                                   CourseSinglePayListener payListener,
                                   CourseSinglePlayListener playListener) {
        super(context);
        this.payListener = payListener;
        this.playListener = playListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将item对应的layout加载进来
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_course_single, parent, false);
        // The holder finishes its own view lookups in its constructor, so it is ready for binding
        // as soon as it is returned.
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CourseListBean.DataBean item = getItems().get(position);
        // Saved on the holder so its row click and long-click handlers report the position of this
        // item.
        holder.position = position;
        // Nothing is cleared for a null item, so a recycled row still shows its previous item and
        // keeps that item's click listeners.
        if (item != null) {

            Glide.with(getContext()).load(item.getAllCoverUrl()).into(holder.thumb);
            holder.tvTitle.setText(item.getTitle());
            Glide.with(getContext()).load(item.getHeadPortrait()).into(holder.civImage);
            holder.tvName.setText(item.getUsernick());
            double lockPay = item.getLockPay();
            // lockPay above zero prints the double with string concatenation, for example 12.0,
            // then a fixed suffix. Zero or below shows a fixed free label.
            holder.tvPrice.setText(lockPay > 0 ? (item.getLockPay() + "高手币") : "限时免费");
            // The watch count is converted to a string, formatted by CommonUtils.formatCount, and
            // followed by a fixed suffix.
            holder.tvPeopleNum.setText(CommonUtils.formatCount(String.valueOf(item.getWatchNumbers())) + "人已学习");

            // Replacing the listener on every bind keeps the captured position and item in step
            // with the holder's latest data.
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
     * Non-static, so its click handlers can reach the adapter's itemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.prepare_view)
        public CoursePrepareView prepareView;
        /**
         * These six fields are not annotated. The constructor fills them by searching inside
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
         * Set in onBindViewHolder and reported by onClick and onLongClick.
         */
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This call must come before the lookups below, because they go through prepareView,
            // which it sets. A missing id inside the prepare view leaves its field null.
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

            // Tagging the row view with its holder lets a holder be recovered from the view alone.
            itemView.setTag(this);
        }


        @Override
        public void onClick(View v) {
            // Row taps are ignored while the adapter has no itemClickListener.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(position);
            }
            // Consuming the long press means the release does not also fire onClick.
            return true;
        }
    }
}
