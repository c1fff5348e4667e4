/*
 * Turns essay comments into list rows showing the commenter's avatar, nickname, time and text.
 * Rows whose user id equals currentUserId get an author icon, deleted comments are greyed out, and
 * replies are nested in an inner list driven by EssayDetailesCommentsChildAdapter. Callers supply
 * touch and user-click callbacks at construction and may set a long-click listener, the user id
 * and one position to flash. The holder keeps a copy of the latest press on the content area, so a
 * long press can report screen coordinates together with the comment it hit.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zennorel.masterleague.bean.CommentsDataBean;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class EssayDetailesCommentsAdapter extends BaseListAdapter <CommentsDataBean,EssayDetailesCommentsAdapter.MyViewHolder> {

    protected int defaultLimit = 10;
    protected int pageSize;
    /**
     * Compared against each comment's user id to show ivAuthor, and passed to every child adapter
     * as its authorId, so it must be set before rows are bound.
     */
    int currentUserId;
    /**
     * Row to flash on its next bind; -1 matches no position.
     */
    int highlightPosition = -1;
    private EssayDetailesCommentsChildAdapter childAdapter;
    private View moreView;
    private OnItemLongClickListener longClickListener; // 长按点击事件监听器
    private OnCommentTouchListener touchListener;
    private MotionEvent lastTouchEvent;  // 最近一次按下事件，长按时用于取坐标

    OnUserClickListener userClickListener;

    public EssayDetailesCommentsAdapter(Context context, OnCommentTouchListener touchListener,
                                        OnUserClickListener userClickListener) {
        super(context);
        this.touchListener = touchListener;
        this.userClickListener = userClickListener;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CommentsDataBean bean = getItems().get(position);
        // The bound position is stored in the holder so callbacks posted later can tell whether
        // the holder now shows another row.
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            // The default avatar is shown while loading and again if the image fails to load.
            Glide.with(getContext()).load(bean.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                    .into(holder.civImage);
            holder.tvName.setText(bean.getUsernick());
            // A recycled holder needs the icon reset to GONE for other users, not only set to
            // VISIBLE for matches.
            holder.ivAuthor.setVisibility(bean.getUserid() == currentUserId ? View.VISIBLE : View.GONE);
            holder.tvTime.setText(bean.getTime());
            // An isDelete of 0 gives black text on the pressable white background; any other value
            // gives grey text on a grey background.
            holder.tvContent.setTextColor(getContext().getResources().getColor(bean.getIsDelete() == 0 ? R.color.black :
                    R.color.home_text_gray));
            holder.tvContent.setText(bean.getContext());
            holder.rootView.setBackgroundResource(bean.getIsDelete() == 0 ? R.drawable.item_pressed_white_white :
                    R.color.comments_delete_bg_gray_color);
            // The highlight turns the background grey at once, plays a 600 ms fade-in after a 300
            // ms delay, and restores the white background after 1500 ms. highlightPosition is not
            // cleared here, so rebinding the same position repeats the flash.
            if (position == highlightPosition) {
                holder.rootView.setBackgroundResource(R.color.line_gray);
                YoYo.with(Techniques.FadeIn).duration(600L).delay(300L)
                        .playOn(holder.rootView);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the reset if the holder was rebound to another position within the
                        // 1.5 s, so it does not overwrite a different row's background.
                        if (holder.position == position)
                            holder.rootView.setBackgroundResource(R.drawable.item_pressed_white_white);
                    }
                }, 1500);
            }
//            加载子评
            List<CommentsDataBean> list = bean.getList();
            // Replies show only for a non-empty list. Nested scrolling is turned off so the inner
            // list does not scroll on its own, and a one-column grid lays the replies out as a
            // plain vertical list.
            if (list != null && list.size() > 0) {
                holder.wrvList.setVisibility(View.VISIBLE);
                holder.wrvList.setHasFixedSize(true);
                holder.wrvList.setNestedScrollingEnabled(false);
                // A new child adapter is made on every bind, and the childAdapter field keeps only
                // the one made last.
                childAdapter = new EssayDetailesCommentsChildAdapter(getContext(), currentUserId);
                holder.wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                holder.wrvList.setAdapter(childAdapter);
                childAdapter.replaceItems(list);
                // A count above 2 adds a footer whose label embeds the count; for example, 7 puts
                // 7 into the label. Both branches clear old footers first, so a rebound holder
                // never stacks two footers.
                if (bean.getCount() > 2) {
                    if (holder.wrvList.getFootersView() != null)
                        holder.wrvList.getFootersView().clear();
                    moreView = LayoutInflater.from(getContext()).inflate(R.layout.iten_comments_more_reply, null);
                    TextView textView = moreView.findViewById(R.id.tv_content);
                    textView.setText("展开" + bean.getCount() + "条回复");
                    holder.wrvList.addFooterView(moreView);
                } else {
                    if (holder.wrvList.getFootersView() != null)
                        holder.wrvList.getFootersView().clear();
                }
            } else {
                // With no replies the inner list is hidden; any footers it already had stay in it,
                // out of sight.
                holder.wrvList.setVisibility(View.GONE);
            }
            // Tapping the avatar or the nickname reports the same position and bean as a user
            // click.
            holder.civImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userClickListener.onUserClick(position, bean);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userClickListener.onUserClick(position, bean);
                }
            });
            holder.wrvList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch on the reply list fires the comment callback when it lifts.
                    // Returning false lets the inner list still handle its own scrolling and
                    // clicks.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        touchListener.onCommentTouch(position, bean);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_essay_detailes_comments, parent
                , false);
        return new MyViewHolder(view);
    }




    /**
     * The position is only stored; that row must be rebound before the flash appears.
     */
    public void setHighlightPosition(int position) {
        this.highlightPosition = position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final View rootView;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.wrv_list)
        WrapRecyclerView wrvList;
        @BindView(R.id.iv_author)
        ImageView ivAuthor;
        int position;

        public MyViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            rootView.setOnClickListener(this);
            llLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // MotionEvent.obtain keeps a copy of the press because the framework recycles
                    // the original after dispatch. Returning false leaves llLayout's long-press
                    // detection running.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lastTouchEvent = MotionEvent.obtain(event);
                    }
                    return false;
                }
            });
            llLayout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on the row reports the bound position to the item-click listener when one is
            // set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Reports the raw screen coordinates of the last recorded ACTION_DOWN, the copied
            // event itself and the bean at the bound position from copyItems(). Returning false
            // leaves the long press marked as not consumed.
            if (longClickListener != null) {
                float rawX = lastTouchEvent.getRawX();
                float rawY = lastTouchEvent.getRawY();
                longClickListener.onItemLongClick(rawX, rawY, position, v, lastTouchEvent, copyItems().get(position));
            }
            return false;
        }
    }

    public void setOnItemLongClickListener(EssayDetailesCommentsAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Fired when a touch on a comment's reply list lifts.
     */
    public interface OnCommentTouchListener {
        void onCommentTouch(int position, CommentsDataBean bean);
    }

    /**
     * Receives the screen coordinates of the press that started the long click.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(float rawX, float rawY, int position, View view, MotionEvent event,
                             CommentsDataBean bean);
    }

    /**
     * Fired by taps on a commenter's avatar or nickname.
     */
    public interface OnUserClickListener {
        void onUserClick(int position, CommentsDataBean bean);
    }

}
