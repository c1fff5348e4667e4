/*
 * Binds article rows that show the author's avatar, name and time, the title, tag chips, a comment
 * count and a content block whose shape depends on how many images the article has. Each bind
 * rebuilds the tag adapter, inflates a fresh content view and swaps it into the row's container,
 * so recycled holders never keep the previous article's content. The more button toggles a hidden
 * action panel. A tap on the row goes to the base adapter's item listener with the position
 * recorded at bind.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class MyLookEssayAdapter extends BaseListAdapter<HomeEssayFocusOnBean.DataBean.ListBean, MyLookEssayAdapter.MyViewHolder> {

    private Intent intent;
    /**
     * Scratch list shared by all rows. It is cleared and refilled with the first three image URLs
     * each time a row with three or more images is bound, then passed to that row's grid adapter.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    public MyLookEssayAdapter(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeEssayFocusOnBean.DataBean.ListBean item = getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(item);
        if (item != null) {
            // A new tag adapter is built from the item's tag list on every bind, inflating one
            // tag_show text view per tag.
            TagAdapter mAdapter = new TagAdapter<String>(item.getTagclassifyList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_show,
                            holder.flowlayout, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String unused) {
                    // Returning false leaves every tag unselected.
                    return false;
                }
            };

            holder.flowlayout.setAdapter(mAdapter);

            holder.tvTitle.setText(item.getTitle());
            holder.tvName.setText(item.getUsernick());
            holder.tvTime.setText(item.getReleasetime());
            // Appending an empty string turns the count into text, so setText is not given an int
            // that would be taken as a resource id.
            holder.tvComments.setText(item.getCommentCounts() + "");


            Glide.with(getContext())
                    .load(item.getUserHeadPortrait())
                    .apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                    .into(holder.civImage);

            // Three or more images use a three-column grid of the first three; fewer use a single
            // image. Five images show images 0 to 2, one image shows it alone, and none loads
            // null, so Glide shows the moren_bg error drawable.
            if (item.getImgFromHtml().size() >= 3) {
                final View viewOne = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_focus_on_content_view_one, null);
                final WrapRecyclerView rvWrapView =  viewOne.findViewById(R.id.wrc_list_image);
                final TextView contentTv = viewOne.findViewById(R.id.tv_content);

                rvWrapView.setHasFixedSize(true);
                // Nested scrolling is off so scroll gestures go to the outer list rather than the
                // grid.
                rvWrapView.setNestedScrollingEnabled(false);
                BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> selectImageAdapter = new HomeEssaySelectImageAdapter(getContext());
                rvWrapView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                rvWrapView.setAdapter(selectImageAdapter);

                if (imageUrls != null) {
                    imageUrls.clear();
                }

                for (int j = 0; j < 3; j++) {
                    imageUrls.add(item.getImgFromHtml().get(j));
                }

                selectImageAdapter.replaceItems(imageUrls);

                // Forward touches on the image grid to the item view
                rvWrapView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The row view's result is returned, so the grid reports the event as
                        // consumed exactly when the row handled it.
                        return holder.itemView.onTouchEvent(event);
                    }
                });

                contentTv.setText(Html.fromHtml(item.getArticleContent()));

                // The container is emptied first because a recycled row still holds the content
                // view added on its previous bind.
                holder.llContentImageView.removeAllViews();
                holder.llContentImageView.addView(viewOne);
            } else {
                final View viewTwo = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_focus_on_content_view_two, null);
                final RoundImageView imageView = viewTwo.findViewById(R.id.riv_image);
                final TextView contentTv = viewTwo.findViewById(R.id.tv_content);
                Glide.with(getContext())
                        .load(item.getImgFromHtml().isEmpty() ? null : item.getImgFromHtml().get(0))
                        .apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                        .into(imageView);

                contentTv.setText(Html.fromHtml(item.getArticleContent()));

                holder.llContentImageView.removeAllViews();
                holder.llContentImageView.addView(viewTwo);
            }

            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only INVISIBLE flips to VISIBLE. From any other state, including GONE, a tap
                    // sets INVISIBLE, so a panel starting GONE needs two taps to appear.
                    if (holder.llMoreView.getVisibility() == View.INVISIBLE) {
                        holder.llMoreView.setVisibility(View.VISIBLE);
                    } else {
                        holder.llMoreView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_look_essay, viewGroup, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_content_image_view)
        LinearLayout llContentImageView;
        @BindView(R.id.flowlayout)
        TagFlowLayout flowlayout;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_give_like)
        TextView tvGiveLike;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_cancle_collection)
        TextView tvCancleCollection;
        @BindView(R.id.tv_no_like)
        TextView tvNoLike;
        @BindView(R.id.ll_more_view)
        LinearLayout llMoreView;

        /**
         * Position recorded at bind time and reported by the row click.
         */
        int position;
        private final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps are ignored until the base adapter has an item listener.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
