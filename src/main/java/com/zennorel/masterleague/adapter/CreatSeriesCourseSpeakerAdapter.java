/*
 * Shows a list of speakers, each row carrying a name view. Tapping the name calls the speaker
 * listener with the position the row was bound at. Tapping elsewhere on the row goes to the base
 * adapter's item click listener, so the two taps are reported through separate callbacks. The bean
 * is used only for a null check and as the row tag.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;

public class CreatSeriesCourseSpeakerAdapter
        extends BaseListAdapter<HomeEssayFocusOnBean, CreatSeriesCourseSpeakerAdapter.MyViewHolder> {

    /**
     * Supplied through the constructor and called directly by the name click handler, so it is
     * needed before any name is tapped.
     */
    private OnSpeakerClickListener listener;
    String label;
    public CreatSeriesCourseSpeakerAdapter(Context context,OnSpeakerClickListener listener) {
        super(context);
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull CreatSeriesCourseSpeakerAdapter.MyViewHolder holder, int position) {
        final HomeEssayFocusOnBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        // A null bean leaves the name without a new click handler, so a handler set for an earlier
        // item may still be attached.
        if (null != bean) {
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound.
                    listener.onSpeakerClick(position);
                }
            });

        }
    }

    @Override
    public CreatSeriesCourseSpeakerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_creat_single_course_speaker, parent, false);

        return new CreatSeriesCourseSpeakerAdapter.MyViewHolder(itemView);
    }

    /**
     * Keeps the row's name view and last bound position, and handles taps on the row outside the
     * name view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;

        int position;

        @BindView(R.id.tv_name)
        TextView tvName;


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

    public interface OnSpeakerClickListener {
        void onSpeakerClick(int position);
    }
}
