/*
 * Lists course chapter rows for a series from the inherited item list. Binding only records the
 * row position and tags the root view with its bean; no child views are filled here. A tap on a
 * row reports its root view and bound position to the inherited itemClickListener.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;

public class SeriesChapterAdapter extends BaseListAdapter<HomeEssayFocusOnBean,SeriesChapterAdapter.ChapterHolder> {


    public SeriesChapterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        // Indexing a LinkedList walks from one end, so each bind costs time proportional to the
        // position.
        HomeEssayFocusOnBean item = ((HomeEssayFocusOnBean) getItems().get(position));
        // Kept so onClick can report which row was tapped.
        holder.position=position;
        holder.rootView.setTag(item);
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_series_course_chapter_class, parent, false);
        return new ChapterHolder(view);
    }

    /**
     * Non-static so onClick can use the adapter's itemClickListener; nothing happens on tap when
     * none is set.
     */
    class ChapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;
        int position;


        public ChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(rootView, position);
        }
    }

}
