/*
 * Renders the nested replies under one comment, one styled text line per reply. Each bind builds a
 * span string: the nickname in grey, then an author badge if the reply's user id equals the
 * authorId given by the parent adapter. After that comes either the text directly, or a reply
 * marker and the addressed user's nickname followed by the text. Deleted replies show their text
 * in grey instead of black.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.CommentsDataBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;

public class EssayDetailesCommentsChildAdapter extends BaseListAdapter<CommentsDataBean,
        EssayDetailesCommentsChildAdapter.MyViewHolder> {

    /**
     * User id whose replies get the badge; the parent adapter passes its currentUserId here.
     */
    int authorId;

    public EssayDetailesCommentsChildAdapter(Context context, int authorId) {
        super(context);
        this.authorId = authorId;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final CommentsDataBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            // Only 0 counts as not deleted; any other value greys the reply text.
            int delete_color = bean.getIsDelete();
            int author = bean.getUserid() == authorId ? 1 : 0;
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.author);
            // The bounds fix the badge at 30 by 16 dp, converted to pixels through dp2px, so it
            // keeps a fixed size inside the line.
            drawable.setBounds(0, 0, CommonUtils.dp2px(getContext(), 30.0F), CommonUtils.dp2px(getContext(), 16.0F));
            // 作者的评论在昵称后以占位文字插入作者图标
            if (bean.getParent() == 1) {
                // When getParent() is 1, the line reads nick, optional badge, " : " and the text.
                // For a non-author reply the empty append and null image add nothing, so the line
                // is just "nick : text".
                SpanTextBuilder.from(bean.getUsernick())
                        .setForegroundColor(getContext().getResources().getColor(R.color.home_text_gray))
                        .append(author == 0 ? "" : "图片")
                        .setImage(author == 0 ? null : drawable)
                        .append(" : " + bean.getContext())
                        .setForegroundColor(getContext().getResources().getColor(delete_color == 0 ? R.color.text_black : R.color.home_text_gray))
                        .into(holder.tvContent);
            } else {
                // Any other getParent() value puts the reply marker in black and getHfUsernick()
                // with a colon in grey between the nickname and the text. Each segment takes the
                // colour set right after it.
                SpanTextBuilder.from(bean.getUsernick())
                        .setForegroundColor(getContext().getResources().getColor(R.color.home_text_gray))
                        .append(author == 0 ? "" : "图片")
                        .setImage(author == 0 ? null : drawable)
                        .append(" 回复 ")
                        .setForegroundColor(getContext().getResources().getColor(R.color.text_black))
                        .append(bean.getHfUsernick() + ": ")
                        .setForegroundColor(getContext().getResources().getColor(R.color.home_text_gray))
                        .append(bean.getContext())
                        .setForegroundColor(getContext().getResources().getColor(delete_color == 0 ? R.color.text_black : R.color.home_text_gray))
                        .into(holder.tvContent);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_essay_detailes_comments_child,
                parent, false);

        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        int position;

        public MyViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
