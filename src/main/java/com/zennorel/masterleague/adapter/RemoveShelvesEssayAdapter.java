/*
 * Shows the user's own essays in a RecyclerView, one row per item with title, content and save
 * time plus edit and delete icons. onCreateViewHolder inflates a white row, and ButterKnife binds
 * its views; onBindViewHolder fills them from the item at that position and wires the icons. Edit
 * opens SendEssayActivity for the essay id, delete hands the position and item to the
 * EssayDeleteListener given at construction, and a tap on the rest of the row goes to the base
 * adapter's item click listener.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;

/**
 * 我发的内容
 */

public class RemoveShelvesEssayAdapter extends BaseListAdapter<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean, RemoveShelvesEssayAdapter.MyViewHolder> {
    /**
     * Replaced on every edit click, so it holds only the last Intent started.
     */
    private Intent intent;
    EssayDeleteListener deleteListener;
    public RemoveShelvesEssayAdapter(Context context, EssayDeleteListener deleteListener) {
        super(context);
        this.deleteListener=deleteListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean item =
                getItems().get(position);
        // Stored so the row click in MyViewHolder reports the position from the latest bind of
        // this holder.
        holder.position = position;
        holder.rootView.setTag(item);
        // A null item leaves the texts and icon listeners as the recycled holder last had them.
        if (item!=null){
            holder.tvTitle.setText(item.getTitle());
            holder.tvContent.setText(item.getArticleContent());
            holder.tvTime.setText(item.getSavetime());

            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getContext(), SendEssayActivity.class);
                    // The extra keys are plain strings, so they must match the ones the receiving
                    // activity looks up.
                    intent.putExtra("FROM", "EDIT");
                    intent.putExtra("EssayID", item.getId());
                    getContext().startActivity(intent);
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal is left to the listener; the adapter does not change its own list
                    // here.
                    deleteListener.onDelete(position,item);
                }
            });

        }
    }

    /**
     * Context.getColor(int) exists only from API 23, which is why this method carries the API
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drafts_box_essay, parent, false);
        view.setBackgroundColor(getContext().getColor(R.color.white));
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;


        int position;
        private final View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // The holder is the click listener for the whole row, while the edit and delete icons
            // get their own listeners in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }

    }

    /**
     * Implemented by the screen that owns the list to carry out the delete for the tapped row.
     */
    public interface  EssayDeleteListener{
        void onDelete(int position,MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean item);
    }
}
