/*
 * Turns each essay item into a row. onCreateViewHolder inflates item_home_essay_select, and
 * MyViewHolder gets its views through ButterKnife and reports taps with the bind-time position.
 * onBindViewHolder fills the tags, title, author, time, comment count and avatar. It then replaces
 * the row's content area with either a three-column image grid or one picture, each shown with the
 * article text. One imageUrls list per adapter is refilled for every grid bind.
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

public class HomeEssaySelectAdapter extends BaseListAdapter<HomeEssaySelectBean.DataBean.ListBean,HomeEssaySelectAdapter.MyViewHolder> {
    private Intent intent;
    /**
     * A single list for all rows: it is emptied and given three URLs on each bind that takes the
     * grid branch.
     */
    ArrayList<String> imageUrls=new ArrayList<>();

    public HomeEssaySelectAdapter(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeEssaySelectBean.DataBean.ListBean item = getItems().get(position);
        holder.position=position;
        // Tagging the row view with its item lets code that receives the root view look the item
        // up. If the item is null, binding ends here and the row keeps the views of its last bind.
        holder.root.setTag(item);
        if (item!=null){
            // A fresh TagAdapter per bind limits the flow layout to this item's tags.
            TagAdapter<String> tagAdapter = new TagAdapter<String>(item.getTagclassifyList()) {

                @Override
                public View getView(FlowLayout parent, int position, String ss) {
                    // flowlayout supplies layout params only. attachToRoot is false since
                    // TagFlowLayout attaches the returned view.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_show,
                            holder.flowlayout, false);
                    tv.setText(ss);
                    return tv;
                }

                // Returns false for every tag, so no tag begins selected.
                @Override
                public boolean setSelected(int view, String s) {
                    return false;
                }
            };

            holder.flowlayout.setAdapter(tagAdapter);
            holder.tvTitle.setText(item.getTitle());
            holder.tvName.setText(item.getUsernick());
            holder.tvTime.setText(item.getReleasetime());
            // For a numeric count, a bare value would call setText(int) and be read as a resource
            // id. The empty-string join passes it as text instead.
            holder.tvComments.setText(item.getCommentCounts()+"");
            Glide.with(getContext()).load(item.getUserHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr)
                    .placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);

            // At least three images selects the grid of the first three. Otherwise the single
            // image at index 0 is used, or the placeholder when the list is empty.
            int size = item.getImgFromHtml().size();
            if (size>=3){
                // Inflating without a parent drops the XML root's layout_ attributes, so addView
                // later applies the container's default params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_select_content_view_one, null);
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

                // Copies indices 0 to 2, always in range after the size check. Example: a list of
                // four URLs puts the first three in the grid and drops the fourth.
                for (int i = 0; i <3; i++) {
                    imageUrls.add(item.getImgFromHtml().get(i));
                }
                baseListAdapter.replaceItems(imageUrls);
                // Touches on the grid are handed to the row view's onTouchEvent, whose result is
                // returned. A tap on the pictures is then treated as a tap on the row.
                wrc_list_image.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.root.onTouchEvent(motionEvent);
                    }
                });
                tv_content.setText(Html.fromHtml(item.getArticleContent()));

                // Recycled rows keep their old content view, so removing it before adding the new
                // one leaves just one.
                holder.llContentImageView.removeAllViews();
                holder.llContentImageView.addView(view);
            }else{
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_essay_select_content_view_two, null);
                RoundImageView riv_image=view.findViewById(R.id.riv_image);
                TextView tv_content=view.findViewById(R.id.tv_content);

                // An empty list passes a null model, which Glide handles as a failed load, so
                // moren_bg appears.
                Glide.with(getContext()).load(size>0 ? item.getImgFromHtml().get(0) : null).apply(new RequestOptions().error(R.drawable.moren_bg)
                        .placeholder(R.drawable.moren_bg)).into(riv_image);
                tv_content.setText(Html.fromHtml(item.getArticleContent()));

                holder.llContentImageView.removeAllViews();
                holder.llContentImageView.addView(view);
            }

            // Replaced on each bind. It flips llMoreView to VISIBLE only from INVISIBLE, and every
            // other state, GONE too, goes to INVISIBLE.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_essay_select, parent, false);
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
            // Calls the enclosing adapter's itemClickListener only when one is set, passing the
            // root that holds the item as its tag.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(root, position);
            }
        }
    }
}
