/*
 * Binds HomeEssayFocusOnBean items from the base adapter's list to class-choice rows. Binding only
 * stores the row index and tags the root view with its bean. A tap on the row reports that view
 * and index to the base adapter's click listener when one is set.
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

/**
 * @des 选择班级
 */
public class SelectClassAdapter extends BaseListAdapter<HomeEssayFocusOnBean, SelectClassAdapter.SelectClassViewHolder> {

    public SelectClassAdapter(Context context) {
        super(context);
    }

    @Override
    public SelectClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_class, parent, false);
        return new SelectClassViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SelectClassViewHolder viewHolder, int position) {

        HomeEssayFocusOnBean bean = getItems().get(position);

        // Stored for the click handler; a row that moves without being rebound reports its old
        // index.
        viewHolder.position = position;
        viewHolder.rootView.setTag(bean);

    }

    class SelectClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private final View rootView;


        public SelectClassViewHolder(View itemView) {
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
