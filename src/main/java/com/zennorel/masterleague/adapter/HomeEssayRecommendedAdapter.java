/*
 * Binds essay list items to RecyclerView rows. onCreateViewHolder inflates the row, and
 * MyViewHolder gets its views through ButterKnife and reports taps with the position saved at bind
 * time. onBindViewHolder writes the item's tags, title, author, time, comment count and avatar. It
 * then builds a fresh content view, either a three-column image grid or a single picture, each
 * with the article text, and swaps it into the row. The imageUrls list is one per adapter and is
 * refilled on every grid bind.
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
import com.zennorel.masterleague.bean.HomeEssaySelectBean;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class HomeEssayRecommendedAdapter extends BaseListAdapter<HomeEssaySelectBean.DataBean.ListBean,HomeEssayRecommendedAdapter.MyViewHolder> {
    private Intent intent;
    /**
     * Shared by every row: it is cleared and refilled with three URLs on each bind that takes the
     * grid layout.
     */
    ArrayList<String> imageUrls=new ArrayList<>();
    private ItemActionListener listener;

    public HomeEssayRecommendedAdapter(Context context,ItemActionListener listener) {
        super(context);
        this.listener=listener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeEssaySelectBean.DataBean.ListBean item = getItems().get(position);
        holder.position=position;
        // The row view carries its item as a tag, so code handed the root view, such as the click
        // callback, can read the item back. A null item stops here and leaves the views as the
        // last bind set them.
        holder.root.setTag(item);
        if (item!=null){
            // Making a new TagAdapter on each bind means the flow layout shows only this item's
            // tags.
            TagAdapter<String> tagAdapter = new TagAdapter<String>(item.getTagclassifyList()) {

                @Override
                public View getView(FlowLayout parent, int position, String ss) {
                    // flowlayout is passed only for layout params. attachToRoot is false because
                    // TagFlowLayout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_show,
                            holder.flowlayout, false);
                    tv.setText(ss);
                    return tv;
                }

                // Returns false for every tag, so no tag starts selected.
                @Override
                public boolean setSelected(int view, String s) {
                    return false;
                }
            };

            holder.flowlayout.setAdapter(tagAdapter);
            holder.tvTitle.setText(item.getTitle());
            holder.tvName.setText(item.getUsernick());
            holder.tvTime.setText(item.getReleasetime());
            // If the count is numeric, passing it bare would pick setText(int), which reads it as
            // a string resource id. Appending an empty string makes it text.
            holder.tvComments.setText(item.getCommentCounts()+"");
            Glide.with(getContext()).load(item.getUserHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr)
                    .placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);

            // Three or more images give the grid, and only the first three are shown. Below three,
            // the first image is shown if there is one.
            int size = item.getImgFromHtml().size();
            if (size>=3){
                // With a null parent, the XML root's layout_ attributes are dropped, and addView
                // below gives the view the container's default layout params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_recomended_content_view_one, null);
                WrapRecyclerView wrc_list_image=view.findViewById(R.id.wrc_list_image);
                TextView tv_content=view.findViewById(R.id.tv_content);
                wrc_list_image.setHasFixedSize(true);//让RecyclerView避免重新计算大小
                wrc_list_image.setNestedScrollingEnabled(false);//禁止滑动
                BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> baseListAdapter=new HomeEssaySelectImageAdapter(getContext());
                wrc_list_image.setLayoutManager(new GridLayoutManager(getContext(),3));
                wrc_list_image.setAdapter(baseListAdapter);
                if(imageUrls!=null){
                    imageUrls.clear();
                }

                // Makes exactly three reads, which the size check keeps in range. Example: with
                // five images, URLs 0, 1 and 2 are copied and 3 and 4 are left out.
                for (int i = 0; i <3; i++) {
                    imageUrls.add(item.getImgFromHtml().get(i));
                }
                baseListAdapter.replaceItems(imageUrls);
                // Grid touches go to the row view's onTouchEvent and its result is returned. A tap
                // on the images therefore acts like a tap on the row and can fire the row's click
                // listener.
                wrc_list_image.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.root.onTouchEvent(motionEvent);
                    }
                });
                tv_content.setText(Html.fromHtml(item.getArticleContent()));

                // A recycled row still holds the previous item's content view, so clearing it
                // first keeps exactly one.
                holder.llContentImageView.removeAllViews();
                holder.llContentImageView.addView(view);
            }else{
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_recomended_content_view_two, null);
                RoundImageView riv_image= view.findViewById(R.id.riv_image);
                TextView tv_content=view.findViewById(R.id.tv_content);

                // With no images the model is null, which Glide treats as a failed load, so
                // moren_bg is shown.
                Glide.with(getContext()).load(size > 0 ? item.getImgFromHtml().get(0) : null).apply(new RequestOptions().error(R.drawable.moren_bg)
                        .placeholder(R.drawable.moren_bg)).into(riv_image);
                tv_content.setText(Html.fromHtml(item.getArticleContent()));

                holder.llContentImageView.removeAllViews();
                holder.llContentImageView.addView(view);
            }

            // Set anew on each bind. INVISIBLE becomes VISIBLE, and any other state, GONE
            // included, becomes INVISIBLE.
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.llMoreView.getVisibility()==View.INVISIBLE){
                        holder.llMoreView.setVisibility(View.VISIBLE);
                    }else{
                        holder.llMoreView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_essay_recommended, parent, false);
        return new MyViewHolder(view);

    }

    /**
     * Takes a row's position and its item. The constructor stores the implementation in listener.
     */
    public interface ItemActionListener {
        void onItemAction(int position, HomeEssaySelectBean.DataBean.ListBean item);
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
        @BindView(R.id.tv_collection)
        TextView tvCollection;
        @BindView(R.id.tv_no_like)
        TextView tvNoLike;
        @BindView(R.id.ll_more_view)
        LinearLayout llMoreView;

        private final View root;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            root = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the enclosing adapter's itemClickListener and skips the call when none is set.
            // The root passed in carries the item as its tag.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(root, position);
            }
        }
    }
}
