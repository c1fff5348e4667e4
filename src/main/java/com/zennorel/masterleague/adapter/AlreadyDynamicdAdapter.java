/*
 * Shows a user's published posts as cards, each with a cover image, a title, view, like and
 * comment counts, and a hidden edit bar. onCreateViewHolder inflates item_already_dynamic, and the
 * holder binds its fields through ButterKnife. onBindViewHolder fills them from the DataBean at
 * that position and sizes the cover box from the image's height-to-width ratio. A long press on a
 * row opens its edit bar. Edit opens CreateDynamicActivity, while delete and look pass the
 * position and bean to the listeners given at construction.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CreateDynamicActivity;
import com.zennorel.masterleague.bean.HomeDynamicRecommendedBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.RoundImageView;

//已发布动态：
public class AlreadyDynamicdAdapter extends BaseListAdapter<HomeDynamicRecommendedBean.DataBean, AlreadyDynamicdAdapter.MyViewHolder> {

    private Intent editIntent;
    /**
     * Both listeners are called without a null check, so the constructor needs non-null ones.
     */
    private OnLookListener lookListener;
    private OnDeleteListener deleteListener;

    public AlreadyDynamicdAdapter(Context context, OnDeleteListener deleteListener, OnLookListener lookListener) {
        super(context);
        this.deleteListener = deleteListener;
        this.lookListener = lookListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The bean is also stored as the row's tag, and the bind-time position is copied into the
        // holder for row clicks.
        final HomeDynamicRecommendedBean.DataBean bean = getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(bean);
        if (bean != null) {
            // Type 0 hides the play icon; every other type shows it.
            holder.ivVideoStart.setVisibility(bean.getType() == 0 ? View.GONE : View.VISIBLE);
            holder.tvTitle.setText(bean.getTitle());
            //是否点赞
            Drawable drawable = getContext().getResources().getDrawable(bean.getIsThumbs() == 1 ? R.mipmap.dy_ax_red : R.mipmap.dy_ax);
            // setCompoundDrawables draws with the drawable's current bounds, so without this call
            // the like icon would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            holder.tvLikeNum.setCompoundDrawables(drawable, null, null, null);
            // Appending an empty string turns the count into text. An int passed alone would go to
            // setText(int) and be read as a resource id.
            holder.tvLikeNum.setText(bean.getThumbsUpCounts() + "");

            holder.tvCommentsNum.setText(bean.getCommentCounts() + "");
            holder.tvLookNum.setText(bean.getBrowseCount() + "");

            //----已发送动态图片设置大小----
            //获取图片宽高
            float v = Float.parseFloat(bean.getHeight());
            float v1 = Float.parseFloat(bean.getWidth());

            //设置图片大小显示状况：图片宽一样，高不一样，实际上宽和高也有最值，不能无限扩大或变小!计算的时候按照  高/宽 来的。
            //允许图片的最大长宽 约为：
            //高最大为宽的 4/3 倍，最小为宽的 3/4 倍
            int W = (ScreenUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 38)) / 2;
            int H;
            // The image height is scaled to width W, truncated, then clamped between 3/4 and 4/3
            // of W. With W = 483, a 1080-wide, 1920-high cover gives 858, which is capped to 644.
            // A 1920-wide, 1080-high cover gives 271, which is raised to 362.
            float vvH = (int) (v * (W / v1));
            if (vvH > (float) W / 3 * 4) {
                H = (int) ((float) W / 3 * 4);
            } else if (vvH < (float) W / 4 * 3) {
                H = (int) ((float) W / 4 * 3);
            } else {
                H = (int) vvH;
            }

            //获取布局参数,对其进行参数设置,后在setLayoutParams到控件上
            LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) holder.rlLayout.getLayoutParams();
            rlParams.width = W;
            rlParams.height = H;
            holder.rlLayout.setLayoutParams(rlParams);

            //加载图片
            holder.rivImage.setRectAdius(CommonUtils.dp2px(getContext(), 10));
            // The cover is fetched with a fixed Referer header attached through Glide's
            // LazyHeaders.
            GlideUrl url = new GlideUrl(bean.getAllCoverUrl(), new LazyHeaders.Builder().addHeader("Referer", "https://www.site.example/").build());
            Glide.with(getContext()).load(url).into(holder.rivImage);
            // The bar follows the bean's flag on every bind, so a recycled holder does not keep
            // the bar of its previous row.
            holder.llEditeLayout.setVisibility(bean.isShowEdite() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Clearing every flag, setting only this one and then rebinding every row
                    // leaves the bar open on the pressed row alone.
                    for (HomeDynamicRecommendedBean.DataBean dataBean : getItems()) {
                        dataBean.setShowEdite(false);
                    }
                    bean.setShowEdite(true);
                    notifyDataSetChanged();
                    // Returning true consumes the long press so the row click does not also fire.
                    return true;
                }
            });

            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到编辑界面
                    editIntent = new Intent(getContext(), CreateDynamicActivity.class);
                    // The edit screen gets an edit marker and the post's id. Afterwards the bar is
                    // hidden directly, without a rebind.
                    editIntent.putExtra("imageOrVideoDynamicEdit", true);
                    editIntent.putExtra("dynamicID", bean.getId());
                    getContext().startActivity(editIntent);
                    bean.setShowEdite(false);
                    holder.llEditeLayout.setVisibility(View.GONE);
                }
            });

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the bind-time position and bean are reported; this adapter does not
                    // remove the item itself.
                    deleteListener.onDelete(position, bean);
                }
            });

            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookListener.onLook(position, bean);
                    bean.setShowEdite(false);
                    holder.llEditeLayout.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_dynamic, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.riv_image)
        RoundImageView rivImage;//封面图
        @BindView(R.id.tv_title)
        TextView tvTitle;//标题
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;//观看数
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;//点赞数
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;//评论数
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_video_start)
        ImageView ivVideoStart;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.ll_edite_layout)
        LinearLayout llEditeLayout;
        int position;

        private final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before any @BindView field is read; it fills them through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards the row tap, with the position stored at the last bind, to the base
            // adapter's itemClickListener when one is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position, HomeDynamicRecommendedBean.DataBean bean);
    }

    public interface OnLookListener {
        void onLook(int position, HomeDynamicRecommendedBean.DataBean bean);
    }

}
