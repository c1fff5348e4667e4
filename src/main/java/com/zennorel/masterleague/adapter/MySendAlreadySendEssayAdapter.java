/*
 * Fills a list of articles. Each row shows the author avatar, name, release time, title, tag
 * chips, comment count and a preview of the article body with its images. onCreateViewHolder
 * inflates a row and builds a holder whose views are bound in its constructor. onBindViewHolder
 * then takes the bean at the position from getItems and writes it into those views, rebuilding the
 * preview area on every bind. The preview uses one of two layouts, chosen by how many image URLs
 * the bean reports. Taps on a row go through the holder to the inherited itemClickListener, using
 * the position saved on the holder.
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
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class MySendAlreadySendEssayAdapter extends BaseListAdapter<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean, MySendAlreadySendEssayAdapter.MyViewHolder> {
    private Intent intent;
    /**
     * One list shared by every row. Each time a row with three or more images is bound, the list
     * is emptied, refilled with that row's first three image URLs and handed to that row's image
     * adapter.
     */
    ArrayList<String> imageUrls = new ArrayList<>();


    public MySendAlreadySendEssayAdapter(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The bean is also stored as the row view's tag. It may be null, in which case only the
        // position and the tag are updated and the rest of the binding is skipped.
        final MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = this.getItems().get(position);

        // Saved so the holder's click handler can report which row was tapped.
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            // 设置标签
            TagAdapter tagAdapter = new TagAdapter<String>(bean.getTagclassifyList()) {

                @Override
                public View getView(FlowLayout flowLayout, int i, String s) {
                    // Each tag becomes its own TextView from the tag_show layout. It is inflated
                    // against the flow layout to get its layout params, but is not attached; it is
                    // returned for the flow layout to place.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_show, holder.flowlayout, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String o) {
                    // Always false, so no tag is reported as selected.
                    return false;
                }
            };
            holder.flowlayout.setAdapter(tagAdapter);

            holder.tvTitle.setText(bean.getTitle());
            holder.tvName.setText(bean.getUsernick());
            holder.tvTime.setText(bean.getReleasetime());

            // Concatenating with an empty string turns the count into a String. setText then shows
            // the number as text instead of taking an overload that reads an int as a string
            // resource id.
            holder.tvComments.setText(bean.getCommentCounts() + "");
            // The default avatar is shown both while loading and when the load fails.
            Glide.with(getContext()).load(bean.getUserHeadPortrait())
                    .apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                    .into(holder.civImage);

            int size = bean.getImgFromHtml().size();
            // With three or more images, a three-column grid shows exactly the first three; for
            // example, five URLs show indices 0, 1 and 2. With fewer, a single image view shows
            // the first URL, or nothing when the list is empty. getImgFromHtml must not return
            // null here.
            if (size >= 3) {
                //获取item View
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_select_content_view_one, null);
                WrapRecyclerView wrcListImage = inflate.findViewById(R.id.wrc_list_image);
                TextView tvContent = inflate.findViewById(R.id.tv_content);

                // The grid only ever holds three cells inside a list that already scrolls. So
                // content changes are declared not to change its size, and its own nested
                // scrolling is turned off.
                wrcListImage.setHasFixedSize(true);
                wrcListImage.setNestedScrollingEnabled(false);
                BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> listImageAdapter = new HomeEssaySelectImageAdapter(getContext());
                wrcListImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
                wrcListImage.setAdapter(listImageAdapter);

                if (imageUrls != null) {
                    imageUrls.clear();
                }
                //循环加入list
                for (int i = 0; i < 3; i++) {
                    // Only indices 0 to 2 are copied; this branch is only entered when at least
                    // three URLs exist, so get cannot go out of range.
                    imageUrls.add(bean.getImgFromHtml().get(i));
                }

                listImageAdapter.replaceItems(imageUrls);

                //处理wrapRecyclerView的点击问题
                wrcListImage.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Passes every touch on the grid to the row view, so taps on the images
                        // act like taps on the row and reach its click listener. The row's own
                        // result decides whether the event counts as consumed.
                        return holder.rootView.onTouchEvent(event);
                    }
                });
                //设置富文字
                tvContent.setText(Html.fromHtml(bean.getArticleContent()));
                //添加view
                holder.llContentImageView.removeAllViews();
                // The container is emptied first because holders are reused. Without that, a
                // recycled row would keep the preview from an earlier item next to the new one.
                holder.llContentImageView.addView(inflate);
            } else {
                //获取item View
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_select_content_view_two, null);
                RoundImageView rivImage = inflate.findViewById(R.id.riv_image);
                TextView tvContent = inflate.findViewById(R.id.tv_content);
                //设置图片和内容
                if (size > 0) {
                    // With no images, the freshly inflated image view is left as the layout
                    // defines it. It is new on every bind, so no image from an earlier item can
                    // remain.
                    Glide.with(getContext()).load(bean.getImgFromHtml().get(0)).into(rivImage);
                }
                tvContent.setText(Html.fromHtml(bean.getArticleContent()));

                //添加view
                holder.llContentImageView.removeAllViews();
                // Same clearing as the grid branch, so exactly one preview view sits in the
                // container after each bind.
                holder.llContentImageView.addView(inflate);
            }

            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggles the extra action row. INVISIBLE becomes VISIBLE, and any other
                    // state, GONE included, becomes INVISIBLE, so the hidden row keeps its space.
                    // The listener is replaced on each bind.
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
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches the view itself. The white background is set here in code for
        // every row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_essay_select, parent, false);
        view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        return new MyViewHolder(view);
    }


    /**
     * Holds the bound views, the row's root view and the position from the last bind. It is
     * registered as the root's click listener and forwards taps to the adapter's
     * itemClickListener.
     */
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
        @BindView(R.id.tv_collection)
        TextView tvCollection;
        @BindView(R.id.tv_no_like)
        TextView tvNoLike;
        @BindView(R.id.ll_more_view)
        LinearLayout llMoreView;
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row; every id must exist in
            // item_home_essay_select, or construction fails.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps on the row do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
