/*
 * Shows a list of comment messages. Each row has the commenter's avatar, nickname and time, the
 * comment text, and below it either an article title or an earlier comment that this one answers.
 * The comment status picks the styling: 0 shows the text after a grey prefix on a white row, and
 * any other value shows it grey on a grey row. Avatar and name taps go to the user-click listener,
 * the reply icon goes to the reply listener only for live comments, and whole-row taps go to the
 * base adapter's item click listener.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.CommentsMyBean;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;

public class CommentsMessageAdapter extends  BaseListAdapter<CommentsMyBean.DataBean, CommentsMessageAdapter. MyViewHolder> {


    /**
     * Both listeners come from the constructor, and the click handlers call them directly, so both
     * are needed.
     */
    CommentsMessageAdapter.OnReplyClickListener replyListener;
    CommentsMessageAdapter.OnUserClickListener userClickListener;
    public CommentsMessageAdapter(Context context ,OnReplyClickListener replyListener ,OnUserClickListener userClickListener) {
        super(context);
        this.replyListener = replyListener;
        this.userClickListener = userClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentsMessageAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CommentsMyBean.DataBean bean  = getItems().get(position);
        holder.position = position;
        // The row is tagged with the bean it currently shows.
        holder.rootView.setTag(bean);
        if (null != bean) {
            Glide.with(getContext()).load(bean.getCommentUserHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                    .into(holder.titleCivImage);

            holder.tvName.setText(bean.getCommentUserNick());
            holder.tvTime.setText(bean.getTime());

            // For content "Nice", a live comment reads "回复: Nice", with the prefix in grey and the
            // content in black.
            if(bean.getCommentStatus() == 0){   //正常显示
                holder.rootView.setBackgroundResource(R.drawable.item_pressed_white_white);

                SpanTextBuilder.from("回复: " )
                        .setForegroundColor(getContext().getResources().getColor(R.color.home_text_gray))
                        .append(bean.getContent())
                        .setForegroundColor(getContext().getResources().getColor(R.color.black))
                        .into(holder.tvReplayContent);
            } else {
                SpanTextBuilder.from(bean.getContent() )
                        .setForegroundColor(getContext().getResources().getColor(R.color.home_text_gray))
                        .into(holder.tvReplayContent);
                holder.rootView.setBackgroundResource(R.color.comments_delete_bg_gray_color);
            }

            // Parent 0 shows the article title. Any other value shows the earlier comment after
            // "我: ", coloured by that comment's own status, where 0 keeps login_text_gray and
            // anything else uses home_text_gray.
            if (bean.getParent() == 0){ //   一级对文章评论
                holder.tvCommentContent.setText(bean.getArticleTitle());
                holder.tvCommentContent.setTextColor( getContext().getResources().getColor(R.color.login_text_gray));

            }else {//  二级对评论评论

                holder.tvCommentContent.setText("我: " + bean.getBeforeContent());
                holder.tvCommentContent.setTextColor(  (bean.getBeforeCommentStatus() == 0 )  ?
                        getContext().getResources().getColor(R.color.login_text_gray):
                        getContext().getResources().getColor(R.color.home_text_gray)) ;

            }

//          回复
            holder.ivReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A comment with a non-zero status cannot be answered; a toast is shown
                    // instead of calling the reply listener.
                    if(bean.getCommentStatus() == 0){ //  0 正常，
                        replyListener.onReplyClick(position,bean);
                    }else {
                        ToastUtil.showInfoToast("评论已删除" );
                    }

                }
            });

            // The avatar and the name report the same position and bean, both captured at bind
            // time.
            holder.titleCivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userClickListener.onUserClick(position,bean);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userClickListener.onUserClick(position,bean);
                }
            });


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comments_message, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Keeps the row's views and its last bound position, and sends whole-row taps to the base
     * adapter's item click listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;

        int position;
        @BindView(R.id.title_civ_image)
        CircleImageView titleCivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_replay)
        ImageView ivReplay;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_replay_content)
        TextView tvReplayContent;

        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            rootView = inflate;

            inflate.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }


    /**
     * Receives the position and bean of a live comment whose reply icon was tapped.
     */
    public interface OnReplyClickListener {
        void onReplyClick(int position , CommentsMyBean.DataBean bean);
    }

    /**
     * Receives the position and bean of the row whose avatar or name was tapped.
     */
    public interface OnUserClickListener {
        void onUserClick(int position , CommentsMyBean.DataBean bean);
    }
}
