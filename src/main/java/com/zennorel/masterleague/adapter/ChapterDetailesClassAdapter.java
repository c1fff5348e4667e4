/*
 * Renders one chapter's lessons. Each row shows the lesson title, coloured by selection, plus
 * either a status label or a lock icon. Which one appears depends on the course-wide lockPay and
 * isPay values together with the lesson's isFree and isLook flags. A tap sends the row view to the
 * adapter's itemClickListener, and the row's tag holds the lesson bean for the listener to read.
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

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.ChildCourseClassBean;
import com.zennorel.masterleague.bean.CourseDeatilesBean;

public class ChapterDetailesClassAdapter extends BaseListAdapter<ChildCourseClassBean, ChapterDetailesClassAdapter.MyViewHolder> {

    /**
     * Shared by every row and dereferenced on each bind, so it must be non-null before any item is
     * bound.
     */
    CourseDeatilesBean.DataBean courseDetail;

    public ChapterDetailesClassAdapter(Context context, CourseDeatilesBean.DataBean courseDetail) {
        super(context);
        this.courseDetail = courseDetail;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ChildCourseClassBean data = (ChildCourseClassBean) this.getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(data);
        if (data != null) {
            holder.tvTitle.setText(data.getCourseCalssTitle());
            // Recomputed on every bind because a recycled holder may have shown a selected lesson
            // before.
            holder.tvTitle.setTextColor(getContext().getResources().getColor(data.isSelected() ? R.color.black : R.color.home_text_gray));

            // Case lockPay > 0 and isPay 0: a free lesson shows a label and hides the lock, and
            // any other lesson shows only the lock.
            if (courseDetail.getLockPay() > 0 && courseDetail.getIsPay() == 0) {
                if (data.getIsFree() == 1) {
                    // Both visibilities are set in every branch, because a reused holder may carry
                    // the opposite state.
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.ivSuo.setVisibility(View.GONE);

                    // isLook 1 switches to the first label and grey; otherwise the label is red.
                    holder.tvPrice.setText(data.getIsLook() == 1 ? "已学习" : "免费试看");
                    holder.tvPrice.setTextColor(getContext().getResources().getColor(data.getIsLook() == 1 ? R.color.home_text_gray : R.color.essay_red_color));
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.ivSuo.setVisibility(View.VISIBLE);
                }
            } else if (courseDetail.getLockPay() > 0 && courseDetail.getIsPay() == 1) {
                if (data.getIsFree() == 1) {
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.ivSuo.setVisibility(View.GONE);

                    holder.tvPrice.setText(data.getIsLook() == 1 ? "已学习" : "我要学习");
                    holder.tvPrice.setTextColor(getContext().getResources().getColor(data.getIsLook() == 1 ? R.color.home_text_gray : R.color.essay_red_color));
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.ivSuo.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached when lockPay is 0 or less, or isPay is neither 0 nor 1. Every lesson
                // then shows the label and no lock, whatever its isFree value.
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.ivSuo.setVisibility(View.GONE);
                holder.tvPrice.setText(data.getIsLook() == 1 ? "已学习" : "免费试看");
                holder.tvPrice.setTextColor(getContext().getResources().getColor(data.getIsLook() == 1 ? R.color.home_text_gray : R.color.essay_red_color));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_detailes_class, parent, false);
        MyViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_suo)
        ImageView ivSuo;

        private final View rootView;

        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // rootView's tag is the bound lesson, which ChapterDetailesAdapter's listener
                // reads to find the picked lesson.
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
