/*
 * Lists articles of the same bean type as the published list. Each row shows the title, the raw
 * article text, the release time and a red memo line taken from getRemake. Binding wires two
 * actions per row. The edit icon opens SendEssayActivity with edit extras for that article. The
 * delete icon hands the row's position and bean to the EssayDeleteListener given at construction,
 * and the adapter removes nothing itself. Other taps on the row go to the inherited
 * itemClickListener.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;

public class NotThroughEssayAdapter extends BaseListAdapter<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean, NotThroughEssayAdapter.MyViewHolder> {
    /**
     * Shared by every edit click; each click replaces it with a new Intent before starting the
     * activity.
     */
    private Intent intent;
    EssayDeleteListener deleteListener;


    public NotThroughEssayAdapter(Context context, EssayDeleteListener deleteListener) {
        super(context);
        // Called on every delete tap without a null check, so it must not be null once rows can be
        // tapped.
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null bean leaves only the position and the tag updated.
        final MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = this.getItems().get(position);

        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvTitle.setText(bean.getTitle());
            // Set as plain text, unlike the HTML preview in the published list, so any markup in
            // the content shows exactly as written.
            holder.tvContent.setText(bean.getArticleContent());

            holder.tvMemo.setTextColor(getContext().getResources().getColor(R.color.essay_red_color));
            holder.tvMemo.setText(bean.getRemake());
            // The color and visibility are set on every bind, so the memo shows in red whatever
            // the layout's default is.
            holder.tvMemo.setVisibility(View.VISIBLE);
            holder.tvTime.setText(bean.getReleasetime());

            //编辑
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getContext(), SendEssayActivity.class);
                    // Extras are keyed FROM, with the value EDIT, and EssayID, with the article
                    // id. The started activity has to use these exact keys.
                    intent.putExtra("FROM","EDIT");
                    intent.putExtra("EssayID",bean.getId());
                    getContext().startActivity(intent);
                }
            });
            //删除
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, together with that
                    // row's bean.
                    deleteListener.onDelete(position,bean);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same draft-box row layout is used by NotThroughLiveAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drafts_box_essay, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Callback for the delete icon. It receives the row's bound position and bean and decides what
     * deleting means.
     */
    public interface EssayDeleteListener {
        void onDelete(int position,MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean);
    }


    /**
     * Holds the six bound views, the root view and the last bound position. Root clicks are
     * forwarded to itemClickListener when one is set.
     */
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
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            this.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
