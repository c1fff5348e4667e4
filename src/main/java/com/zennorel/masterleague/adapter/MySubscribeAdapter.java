/*
 * Binds BaseBean items from the base adapter's list to followed-entry rows. Binding only records
 * the row index and tags the root view with its bean. A tap on the row reports that view and index
 * to the base adapter's click listener when one is set.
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
 * @des 关注列表
 */
public class MySubscribeAdapter extends BaseListAdapter<BaseBean, MySubscribeAdapter.MyFocusOnViewHolder> {

    public MySubscribeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyFocusOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_focus_on, parent, false);
        return new MyFocusOnViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyFocusOnViewHolder viewHolder, int position) {

        BaseBean bean = getItems().get(position);
        // Stored for the click handler; a row that shifts without a rebind reports its old index.
        viewHolder.position = position;
        viewHolder.rootView.setTag(bean);

    }

    class MyFocusOnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private final View rootView;


        public MyFocusOnViewHolder(View itemView) {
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
