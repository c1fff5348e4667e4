/*
 * Binds each playback message to a row of msg_text_image_text_live_view in three stages. A null
 * bean or null content resets the row to empty. The text stage sets or clears the padded white
 * block. The image stage loads the picture with Glide and makes it open full screen on a tap. The
 * send time comes from DateUtil.formatDuration applied to the message timestamp. MyViewHolder
 * binds the views with ButterKnife and forwards whole-row taps to the inherited itemClickListener
 * with the bind-time position.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.LookBigImageViewActivity;
import com.zennorel.masterleague.bean.ImageTextLiveDetailesPlayBackBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;

import java.util.ArrayList;

/**
 * 回放: the anchor's image-text messages of an ended live, drawn like the live rows of
 * ImageTextMsgView (text block, image, a divider when both exist, and the send time).
 */
public class ImageTextLiveDetailesPlayBackAdapter extends BaseListAdapter<ImageTextLiveDetailesPlayBackBean.DataBean, ImageTextLiveDetailesPlayBackAdapter.MyViewHolder> {

    public ImageTextLiveDetailesPlayBackAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageTextLiveDetailesPlayBackBean.DataBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        // Everything a previous item may have set is undone here, including the image click
        // handler, because a recycled holder keeps its views' state.
        if (bean == null || bean.getContent() == null) {
            holder.llLayout.setBackgroundResource(0);
            holder.llLayout.setPadding(0, 0, 0, 0);
            holder.msgText.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.rivImage.setVisibility(View.GONE);
            holder.rivImage.setOnClickListener(null);
            holder.time.setText("");
            return;
        }
        // Either part may be null or empty. TextUtils.isEmpty treats both the same way below.
        String text = bean.getContent().getContent();
        // Final because the image click handler below captures it.
        final String imageUrl = bean.getContent().getImageUrl();
        // Recycled rows are reset in both branches.
        if (TextUtils.isEmpty(text)) {
            holder.llLayout.setBackgroundResource(0);
            holder.llLayout.setPadding(0, 0, 0, 0);
            holder.msgText.setVisibility(View.GONE);
        } else {
            holder.msgText.setVisibility(View.VISIBLE);
            holder.msgText.setText(text);
            holder.llLayout.setBackgroundResource(R.drawable.white_bg);
            int padding = CommonUtils.dp2px(getContext(), 10.0F);
            holder.llLayout.setPadding(padding, padding, padding, padding);
        }
        // Set before the image check, whose early return would otherwise skip it.
        holder.time.setText(DateUtil.formatDuration(bean.getMsgTimestamp(), true));
        // With text and image both present the divider is VISIBLE. With text only, image only, or
        // neither, it is GONE.
        holder.view.setVisibility(TextUtils.isEmpty(text) || TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(imageUrl)) {
            holder.rivImage.setVisibility(View.GONE);
            // The image's old click handler stays attached, but a GONE view receives no taps.
            return;
        }
        holder.rivImage.setVisibility(View.VISIBLE);
        // moren_bg shows while the image loads, and also stands in when the load fails.
        Glide.with(getContext()).load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.moren_bg).error(R.drawable.moren_bg))
                .into(holder.rivImage);
        holder.rivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imageList = new ArrayList<>();
                // The viewer gets a one-item list holding the URL as passed through
                // ImageUrlUtils.formatUrl, so position 0 is its only valid index. Glide above
                // loads the unformatted imageUrl.
                imageList.add(ImageUrlUtils.formatUrl(imageUrl));
                Intent intent = new Intent(getContext(), LookBigImageViewActivity.class);
                intent.putExtra("dataList", imageList);
                intent.putExtra("position", 0);
                intent.putExtra("isShowLoad", true);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_text_image_text_live_view, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.msg_text)
        TextView msgText;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.riv_image)
        RoundImageView rivImage;
        @BindView(R.id.time)
        TextView time;
        /**
         * Tagged with the current bean in onBindViewHolder, and passed to itemClickListener on a
         * tap.
         */
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
