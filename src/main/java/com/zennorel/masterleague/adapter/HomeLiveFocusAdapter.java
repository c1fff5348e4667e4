/*
 * Binds BaseBean items from the base adapter's list to image-text rows. Binding only stores the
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

/**
 * @des 首页直播关注 图文Item
 */
public class HomeLiveFocusAdapter extends BaseListAdapter<BaseBean, HomeLiveFocusAdapter.HomeLiveFocusViewHolder> {

    public HomeLiveFocusAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeLiveFocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_focus_on_image_text, parent, false);
        return new HomeLiveFocusViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull HomeLiveFocusViewHolder viewHolder, int position) {

        BaseBean bean = getItems().get(position);

        // Stored so the click handler can report it; a row that moves without being rebound
        // reports its old index.
        viewHolder.position = position;
        viewHolder.rootView.setTag(bean);

    }

    class HomeLiveFocusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private final View rootView;


        public HomeLiveFocusViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While no listener is set, taps on the row are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }

}
