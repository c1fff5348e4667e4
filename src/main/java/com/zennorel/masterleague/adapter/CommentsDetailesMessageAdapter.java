/*
 * Feeds comment data into the rows of a comment list. Each row shows the avatar, nickname and
 * time, an author badge when the commenter's id equals the user id passed to the constructor, and
 * the comment text styled by its deleted flag and by whether it is a top-level comment or a reply.
 * Tapping the avatar or name opens the commenter's profile, and tapping the replied-to nickname in
 * a reply opens that user's profile. Touch listeners save the latest ACTION_DOWN so that
 * long-press handlers can report its raw screen coordinates to the registered long-press listener.
 * A highlight index makes one row flash grey and then revert.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.bean.CommentsDataBean;
import com.zennorel.masterleague.utils.toast.LinkMovementHelper;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.view.CircleImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class CommentsDetailesMessageAdapter extends  BaseListAdapter<CommentsDataBean ,CommentsDetailesMessageAdapter. MyViewHolder> {

    /**
     * Shared by both profile click handlers: each tap builds a new Intent, stores it here and
     * starts the activity from it.
     */
    private Intent profileIntent;

    /**
     * 高亮注释的索引
     */
    int highlightPosition = -1;


    /**
     * Compared with each bean's user id to decide whether the author badge is visible.
     */
    int currentUserId;
    public CommentsDetailesMessageAdapter(Context context ,int userId) {
        super(context);
        currentUserId = userId;
    }

    private OnItemLongPressListener longPressListener;
    /**
     * A copy of the latest ACTION_DOWN on any row's root view. It is shared by every holder, so it
     * holds the most recent press anywhere in the list, and each new press recycles the previous
     * copy.
     */
    private MotionEvent itemTouchEvent;
    /**
     * The same as itemTouchEvent, but for presses on the comment text views.
     */
    private MotionEvent contentTouchEvent;
    private MyViewHolder lastCreatedHolder;

    @Override
    public void onBindViewHolder(@NonNull CommentsDetailesMessageAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The bean is stored as the row's tag so that the delayed highlight reset can check
        // whether the row still shows this item.
        final CommentsDataBean bean  = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (null != bean) {
            Glide.with(getContext()).load(bean.getHeadPortrait())
                    .apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                    .into(holder.titleCivImage);

            holder.tvName.setText(bean.getUsernick());
            // Compared by value as ints: a comment by user 42 shows the badge only when the
            // adapter was built with 42.
            holder.ivAuthor.setVisibility( (bean.getUserid() == currentUserId)  ? View.VISIBLE : View.GONE);
            holder.tvTime.setText(bean.getTime());

            // 0 marks a live comment. Any other value takes the else branch, which shows the text
            // in grey on a grey background.
            if(bean.getIsDelete() == 0){
                holder.rootView.setBackgroundResource(R.drawable.item_pressed_white_white);
                //一级评论
                if(bean.getParent() ==1) {
                    // A parent value of 1 shows the text as it is, in black. Any other value
                    // renders the comment as a reply.
                    SpanTextBuilder.from(bean.getContext())
                            .setForegroundColor(getContext().getResources().getColor(R.color.black))
                            .into( holder.tvContent);
                }else { //二级评论

                    // The span opens the profile of the replied-to user, not the commenter.
                    // Because updateDrawState does not call the base version, the default link
                    // colour and underline are not applied and the nickname is drawn grey.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intentPeople = new Intent(getContext(), PeopleInfoDetailes.class);
                            intentPeople.putExtra("userid",bean.getReplyuserid());
                            getContext().startActivity(intentPeople);

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(getContext().getResources().getColor(R.color.home_text_gray));
                        }
                    };
                    // A TextView passes taps to clickable spans only through a movement method, so
                    // the nickname is tappable only once this is set.
                    holder.tvContent.setMovementMethod(LinkMovementHelper.getInstance());
                    // For a replied-to nickname Ann and text Hi, the result reads "回复 Ann: Hi",
                    // and the clickable span is set right after the nickname is appended.
                    SpanTextBuilder.from("回复 ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.black))
                            .append(bean.getHfUsernick())
                            .setClickSpan(clickableSpan)
                            .append(": "+bean.getContext())
                            .setForegroundColor(getContext().getResources().getColor(R.color.black))
                            .into( holder.tvContent);

                }
            }else {
                holder.rootView.setBackgroundResource(R.color.comments_delete_bg_gray_color);
                SpanTextBuilder.from(bean.getContext())
                        .setForegroundColor(getContext().getResources().getColor(R.color.home_text_gray))
                        .into( holder.tvContent);
            }

            // The highlight background overrides whatever background the branches above chose; the
            // delayed reset below restores it.
            if (position == highlightPosition) {

                holder.rootView.setBackgroundResource(R.color.line_gray);
                // The fade starts 300 ms after binding and runs for 600 ms, so it ends at 900 ms,
                // before the reset at 1500 ms.
                YoYo.with(Techniques.FadeIn)
                        .duration(600)
                        .delay(300)
                        .playOn(holder.rootView);

                // After 1500 ms the row is reset to its normal background (grey for a deleted
                // comment). Nothing is done if the holder has been rebound to another item meanwhile.
                new Handler() .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.rootView.getTag() != bean) return;
                        holder.rootView.setBackgroundResource(bean.getIsDelete() == 0 ? R.drawable.item_pressed_white_white : R.color.comments_delete_bg_gray_color);
                    }
                },1500);

            }

            // The avatar and the name both open the commenter's profile, passing the bean's user
            // id as the userid extra.
            holder.titleCivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profileIntent = new Intent(getContext(), PeopleInfoDetailes.class);
                    profileIntent.putExtra("userid",bean.getUserid());
                    getContext().startActivity(profileIntent);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profileIntent = new Intent(getContext(), PeopleInfoDetailes.class);
                    profileIntent.putExtra("userid",bean.getUserid());
                    getContext().startActivity(profileIntent);
                }
            });


            // Returning false leaves the touch to the text view's own handling, so span taps and
            // the long-click listener below still work.
            holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (contentTouchEvent != null) contentTouchEvent.recycle();
                        contentTouchEvent = MotionEvent.obtain(event); // 获取触摸事件
                    }
                    return false;
                }
            });
            //内容文本 长按
            holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                // Reports the raw coordinates of the last press on comment text, together with the
                // position and bean captured when the row was bound. It expects a down event to
                // have been recorded and a listener to have been set.
                @Override
                public boolean onLongClick(View view) {
                    // 获取触摸点的位置
                    float x = contentTouchEvent.getRawX();
                    float y = contentTouchEvent.getRawY();
                    longPressListener.onItemLongPress(x, y, position, view,contentTouchEvent ,bean);
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so that layout params apply, but not attached, because
        // RecyclerView adds the row itself.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comments_detailes_message, parent, false);
        lastCreatedHolder = new MyViewHolder(itemView);
        return lastCreatedHolder;
    }

    /**
     * Holds one row's views and the position it was last bound at. Row taps go to the base
     * adapter's item click listener, and row long presses go to the long-press listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final View rootView;

        /**
         * Rewritten on every bind; the row's click handlers read it to report which item was
         * pressed.
         */
        int position;
        @BindView(R.id.title_civ_image)
        CircleImageView titleCivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_author)
        ImageView ivAuthor;


        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            rootView = inflate;

            inflate.setOnClickListener(this);
            // Saves the press on the whole row so that onLongClick can report where it began.
            inflate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (itemTouchEvent != null) itemTouchEvent.recycle();
                        itemTouchEvent = MotionEvent.obtain(event); // 获取触摸事件
                    }
                    return false;
                }
            });
            inflate.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Row long presses are forwarded only when a listener is set. The item is fetched
            // through copyItems at the stored position.
            if (null != longPressListener){
                // 获取触摸点的位置
                float x = itemTouchEvent.getRawX();
                float y = itemTouchEvent.getRawY();
                longPressListener.onItemLongPress(x, y, position, view,itemTouchEvent ,copyItems().get(position));
            }

            return false;
        }
    }

    /**
     * Takes effect the next time that row is bound; nothing here refreshes the list.
     */
    public void setHighlightPosition(int position) {

        this.highlightPosition = position;
    }


    public void setLongPressListener(OnItemLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    /**
     * 定义回调接口
     */
    public interface OnItemLongPressListener {
        /**
         * x and y are raw screen coordinates taken from the saved down event, and position is the
         * adapter position at bind time.
         */
        void onItemLongPress(float x, float y, int position, View view ,MotionEvent event ,CommentsDataBean bean);
    }
}
