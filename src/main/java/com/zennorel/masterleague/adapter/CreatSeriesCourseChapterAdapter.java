/*
 * Shows a list of chapters, where each row hosts its own nested list. On every bind, a new
 * SeriesChapterAdapter is created and attached to the row's inner list with a one-column grid,
 * then filled with two newly constructed beans. The outer bean is only checked for null and set as
 * the row tag, and whole-row taps go to the base adapter's item click listener.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

public class CreatSeriesCourseChapterAdapter
        extends BaseListAdapter<HomeEssayFocusOnBean, CreatSeriesCourseChapterAdapter.MyViewHolder> {



    /**
     * Points to the inner adapter of the row bound most recently, since each bind replaces it.
     */
    private SeriesChapterAdapter classAdapter;

    public CreatSeriesCourseChapterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CreatSeriesCourseChapterAdapter.MyViewHolder holder, int position) {
        final HomeEssayFocusOnBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (null != bean) {
            //列表
            classAdapter = new SeriesChapterAdapter(getContext());
            // A span count of 1 puts the inner items in a single column, one per line.
            holder.wrcClassList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            holder.wrcClassList.setAdapter(classAdapter);

            ArrayList<HomeEssayFocusOnBean> contentData = new ArrayList<>();
            HomeEssayFocusOnBean b1 = new HomeEssayFocusOnBean();
            HomeEssayFocusOnBean b2 = new HomeEssayFocusOnBean();
            contentData.add(b1);
            contentData.add(b2);
            // The inner list always receives exactly these two entries, whatever the outer bean
            // holds.
            classAdapter.replaceItems(contentData);

        }
    }

    @Override
    public CreatSeriesCourseChapterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_creat_series_course_chapter, parent, false);

        return new CreatSeriesCourseChapterAdapter.MyViewHolder(itemView);
    }

    /**
     * Stores the row's inner list and its last bound position for the click handler.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;

        int position;

        @BindView(R.id.wrc_class_list)
        WrapRecyclerView wrcClassList;


        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            rootView = inflate;

            inflate.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
