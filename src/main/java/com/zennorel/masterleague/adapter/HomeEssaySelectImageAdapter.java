/*
 * Binds a list of image URL strings to round image cells, which both essay adapters use as their
 * three-column picture grid. Each bind loads its URL through Glide, with a default picture for
 * loading and failure.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeEssaySelectImageAdapter extends BaseListAdapter<String,HomeEssaySelectImageAdapter.MyViewHolder> {
    public HomeEssaySelectImageAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String item = getItems().get(position);
        holder.position=position;
        // Both the tag and position are rewritten on every bind, so a recycled cell describes its
        // current URL.
        holder.root.setTag(item);
        // For a null URL, no load is started; any earlier load is cleared and the default picture is shown.
        if (item!=null){
            Glide.with(getContext()).load(item).apply(new RequestOptions().error(R.drawable.moren_bg)
                    .placeholder(R.drawable.moren_bg)).into(holder.rivImage);
        } else {
            Glide.with(getContext()).clear(holder.rivImage);
            holder.rivImage.setImageResource(R.drawable.moren_bg);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches cells itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_essay_select_image, parent, false);
        return new MyViewHolder(view);

    }


    /**
     * rivImage is assigned directly by the binding class, so it must stay non-private. No click
     * listener is set on the cell, unlike the essay rows.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundImageView rivImage;

        private final View root;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            root = itemView;

        }

    }
}
