/*
 * Binds followed-article items into feed rows showing author avatar, name, release time, title,
 * comment count, a flow of tag chips and an article preview. The preview is chosen per item. With
 * three or more images it is a three-column grid of the first three plus the text; otherwise it is
 * one rounded image plus the text. The chosen view replaces whatever the row's container held. A
 * "more" button toggles a panel, and a row tap goes to the adapter's itemClickListener with the
 * position saved on the holder.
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

public class HomeEssayFocusOnAdapter extends BaseListAdapter<HomeEssayFocusOnBean.DataBean.ListBean, HomeEssayFocusOnAdapter.MyViewHolder> {


    /**
     * One list is shared by all rows. Each bind that takes the grid branch clears it and refills
     * it with that item's first three image URLs before handing it to the grid adapter.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    private Intent intent;

    public HomeEssayFocusOnAdapter(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        final HomeEssayFocusOnBean.DataBean.ListBean item = getItems().get(position);
        // Stored so the holder's click handler reports the position this row was last bound to.
        holder.position = position;
        holder.rootView.setTag(item);

        if (item != null) {

            // A new tag adapter is built on every bind over the item's tag list; inside it,
            // position is the tag's index, not the row's.
            TagAdapter<String> adapter = new TagAdapter<String>(item.getTagclassifyList()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_show, holder.flowlayout, false);
                    tv.setText(o);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String o) {
                    return false;
                }
            };

            holder.flowlayout.setAdapter(adapter);

            holder.tvTitle.setText(item.getTitle());

            holder.tvName.setText(item.getUsernick());

            holder.tvTime.setText(item.getReleasetime());

            // Concatenating with an empty string turns the int count into text; passing the int
            // alone would be read as a string resource id.
            holder.tvComments.setText("" + item.getCommentCounts());

            Glide.with(getContext()).load(item.getUserHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);


            // For example, an item with five images shows the first three in the grid, one with
            // two images shows only the first, and one with none loads a null model.
            if (item.getImgFromHtml().size() >= 3) {

                // Inflating with a null parent drops the layout-parameter attributes of the
                // layout's root; addView below then applies defaults.
                final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_focus_on_content_view_one, null);

                WrapRecyclerView wrapRecyclerView = contentView.findViewById(R.id.wrc_list_image);

                final TextView tvContent = contentView.findViewById(R.id.tv_content);

                wrapRecyclerView.setHasFixedSize(true);
                // Fixed size and no nested scrolling suit a grid that holds three cells here and
                // sits inside another scrolling list.
                wrapRecyclerView.setNestedScrollingEnabled(false);

                final BaseListAdapter adapter1 = new HomeEssaySelectImageAdapter(getContext());

                wrapRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                wrapRecyclerView.setAdapter(adapter1);

                if (imageUrls != null) {
                    imageUrls.clear();
                }

                // Indices 0 to 2 exist because the branch requires at least three images.
                for (int i = 0; i < 3; i++) {
                    imageUrls.add(item.getImgFromHtml().get(i));
                }
                adapter1.replaceItems(imageUrls);

                // 图片列表的触摸事件交给条目处理，使点击图片区域也能触发条目点击
                wrapRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.rootView.onTouchEvent(motionEvent);
                    }
                });

                tvContent.setText(Html.fromHtml(item.getArticleContent()));

                // Rows are recycled, so the container is emptied first; otherwise each bind would
                // add another preview under the old one.
                holder.llContentImageView.removeAllViews();

                holder.llContentImageView.addView(contentView);


            } else {
                final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_focus_on_content_view_two, null);

                final RoundImageView roundImageView = contentView.findViewById(R.id.riv_image);

                final TextView tvContent = contentView.findViewById(R.id.tv_content);

                // With no image, a null model is loaded and the error drawable is shown.
                Glide.with(getContext()).load(item.getImgFromHtml().isEmpty() ? null : item.getImgFromHtml().get(0)).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(roundImageView);

                tvContent.setText(Html.fromHtml(item.getArticleContent()));

                holder.llContentImageView.removeAllViews();

                holder.llContentImageView.addView(contentView);


            }

            // Tapping toggles the panel between INVISIBLE and VISIBLE; any other state, including
            // GONE, is switched to INVISIBLE on the first tap.
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_essay_focus_on, parent, false);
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
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // The whole row is clickable, and touches on the image grid are forwarded here by the
            // touch listener set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
