/*
 * Lists speaker rows for a single course from the inherited item list. Each bind just stores the
 * row's position and puts its bean on the root view as a tag, leaving the child views untouched.
 * Tapping a row passes its root view and stored position to the inherited itemClickListener, if
 * one is set.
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

public class SingleCourseSpeakerAdapter extends BaseListAdapter<HomeEssayFocusOnBean,SingleCourseSpeakerAdapter.SpeakerHolder> {


    public SingleCourseSpeakerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeakerHolder holder, int position) {
        // get on a LinkedList walks the list, so each bind takes time proportional to the
        // position.
        HomeEssayFocusOnBean item = ((HomeEssayFocusOnBean) getItems().get(position));
        holder.position=position;
        // The bean is attached as the view's tag so code holding only the view can read it.
        holder.rootView.setTag(item);
    }

    @Override
    public SpeakerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_single_course_speaker, parent, false);
        return new SpeakerHolder(view);
    }

    /**
     * Inner class so onClick can see the adapter's itemClickListener; a tap is ignored when it is
     * null.
     */
    class SpeakerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;
        int position;


        public SpeakerHolder(View itemView) {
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
