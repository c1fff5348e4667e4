/*
 * Binds BaseBean items from the base adapter's list to sent-course rows. Binding only stores the
 * row index and tags the root view with its bean. A tap on the row reports that view and index to
 * the base adapter's click listener when one is set.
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
import com.zennorel.masterleague.bean.BaseBean;

public class MySendCourseAdapter extends BaseListAdapter<BaseBean, MySendCourseAdapter.MySendCourseViewHolder> {

    public MySendCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public MySendCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_send_already_send_course, parent, false);
        return new MySendCourseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MySendCourseViewHolder viewHolder, int position) {

        BaseBean bean = getItems().get(position);

        // Stored for the click handler; a row that moves without being rebound reports its old
        // index.
        viewHolder.position = position;
        viewHolder.rootView.setTag(bean);

    }

    class MySendCourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private final View rootView;

        public MySendCourseViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // While no listener is set, taps on the row are ignored.
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
