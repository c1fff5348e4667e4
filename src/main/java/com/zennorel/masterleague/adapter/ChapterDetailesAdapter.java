/*
 * Shows a course's chapters as expandable rows. Each row holds a nested list of its lessons,
 * driven by a ChapterDetailesClassAdapter. While autoExpand is true, binding opens the chapter
 * that contains the course's current lesson and marks that lesson selected. Tapping a chapter row
 * toggles its lesson list and records the state in expandedChapters. Picking an unselected lesson
 * turns autoExpand off, clears selection in every chapter, selects that lesson, rebinds all rows
 * and passes the lesson to the activity through switchCourseClass.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.bean.ChildCourseClassBean;
import com.zennorel.masterleague.bean.CourseClassListBean;
import com.zennorel.masterleague.bean.CourseDeatilesBean;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChapterDetailesAdapter extends BaseListAdapter<CourseClassListBean, ChapterDetailesAdapter.MyViewHolder> {

    /**
     * Overwritten on every bind, so it only ever holds the nested adapter of the most recently
     * bound row.
     */
    private ChapterDetailesClassAdapter classAdapter;

    private CourseDeatilesBean.DataBean course;
    private CourseDetailesActivity activity;
    // Expands the chapter holding the current lesson until the user picks a lesson
    private boolean autoExpand = true;
    // Chapters whose lesson list is currently expanded
    private final Set<CourseClassListBean> expandedChapters = new HashSet<>();

    /**
     * course supplies the current lesson id and is handed to every nested adapter; activity
     * receives the lesson the user picks.
     */
    public ChapterDetailesAdapter(Context context, CourseDeatilesBean.DataBean course, CourseDetailesActivity activity) {
        super(context);
        this.course = course;
        this.activity = activity;
    }
    // Marks every lesson of every chapter as free
    public void markAllFree() {
        // This changes only the beans; the caller notifies the adapter.
        ArrayList<CourseClassListBean> courseClassListBeans = copyItems();
        if (courseClassListBeans != null && courseClassListBeans.size() > 0) {
            for (CourseClassListBean bean : courseClassListBeans) {
                List<ChildCourseClassBean> childCourseClass = bean.getChildCourseClass();
                if (childCourseClass != null && childCourseClass.size() > 0) {
                    for (ChildCourseClassBean child : childCourseClass) {
                        // 1 is the value ChapterDetailesClassAdapter checks with getIsFree() == 1
                        // to show a status label instead of the lock icon.
                        child.setIsFree(1);
                    }
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CourseClassListBean data = (CourseClassListBean) this.getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(data);
        if (data != null) {
            holder.tvTitle.setText(data.getCourseCalssTitle());
            // Each bind builds a new nested adapter and layout manager, so a recycled row is never
            // left showing another chapter's lessons through its old adapter.
            classAdapter = new ChapterDetailesClassAdapter(getContext(), course);
            // A span count of 1 lays the lessons out as a single column.
            holder.wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            holder.wrvList.setAdapter(classAdapter);
            List<ChildCourseClassBean> childCourseClass = data.getChildCourseClass();
            if (childCourseClass != null && childCourseClass.size() > 0) {
                if (autoExpand) {
                    // Example: with lesson ids 5, 7, 9 and a current lesson id of 7, lesson 5
                    // collapses the row and removes the chapter, then lesson 7 expands it, adds
                    // the chapter and stops the loop. If no id matches, the last pass leaves the
                    // row collapsed and out of the set.
                    for (ChildCourseClassBean bean : childCourseClass) {
                        if (bean.getId() == course.getCourseClassId()) {
                            // The nested adapter draws a selected lesson's title in black, so this
                            // highlights the current lesson.
                            bean.setSelected(true);
                            holder.ivIcon.setBackgroundResource(R.mipmap.xilie_up);
                            holder.wrvList.setVisibility(View.VISIBLE);
                            expandedChapters.add(data);
                            break;
                        } else {
                            holder.ivIcon.setBackgroundResource(R.mipmap.xilie_down);
                            holder.wrvList.setVisibility(View.GONE);
                            expandedChapters.remove(data);
                        }
                    }
                }
                // When the lesson list is null or empty, the nested adapter stays empty. If
                // autoExpand is off, visibility follows the expand state kept for this chapter.
                classAdapter.replaceItems(childCourseClass);
            }
            // Recycled holders keep the previous chapter's visibility and icon, so both are reset
            // here from the stored state.
            if (!autoExpand) {
                boolean open = expandedChapters.contains(data);
                holder.ivIcon.setBackgroundResource(open ? R.mipmap.xilie_up : R.mipmap.xilie_down);
                holder.wrvList.setVisibility(open ? View.VISIBLE : View.GONE);
            }
            // A fresh listener is attached to each nested adapter; the view it receives is a
            // lesson row whose tag is the lesson bean.
            classAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ChildCourseClassBean tag = (ChildCourseClassBean) view.getTag();
                    // Tapping the lesson that is already selected does nothing, so the activity is
                    // not asked to switch to the same lesson again.
                    if (tag != null && !tag.isSelected()) {
                        // Must be cleared before the rebind below; otherwise the auto-expand loop
                        // would reselect the course's original lesson and collapse every other
                        // chapter.
                        autoExpand = false;
                        // Selection is cleared across all chapters, not only this one, so exactly
                        // one lesson is selected after the tap.
                        ArrayList<CourseClassListBean> courseClassListBeans = copyItems();
                        for (CourseClassListBean bean : courseClassListBeans) {
                            List<ChildCourseClassBean> childCourseClass = bean.getChildCourseClass();
                            if (childCourseClass != null && childCourseClass.size() > 0) {
                                for (ChildCourseClassBean child : childCourseClass) {
                                    child.setSelected(false);
                                }
                            }
                        }
                        tag.setSelected(true);
                        // Rebinds every chapter so each nested list is rebuilt with the new title
                        // colours; chapters that were open stay open through expandedChapters.
                        ChapterDetailesAdapter.this.notifyDataSetChanged();
                        activity.switchCourseClass(tag);
                    }
                }

                @Override
                public boolean onItemLongClick(int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            // This replaces the listener set in the holder constructor, so rows with a non-null
            // item never reach the adapter's itemClickListener.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    // The toggle is based on the list's current visibility, and the set is then
                    // updated to match it.
                    if (holder.wrvList.getVisibility() == View.GONE) {
                        holder.ivIcon.setBackgroundResource(R.mipmap.xilie_up);
                        holder.wrvList.setVisibility(View.VISIBLE);
                        expandedChapters.add(data);
                    } else {
                        holder.ivIcon.setBackgroundResource(R.mipmap.xilie_down);
                        holder.wrvList.setVisibility(View.GONE);
                        expandedChapters.remove(data);
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_detailes, parent, false);
        MyViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wrv_list)
        WrapRecyclerView wrvList;
        private final View rootView;

        int position;

        public MyViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rootView = itemView;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
