/*
 * Renders an ImageTextMessage as a card with optional text, an optional image and a formatted
 * duration. renderContent switches the text panel's visibility, background and padding, and hides
 * the image or the divider when their parts are empty. It loads the image with Glide and, on a
 * tap, opens a full-screen viewer showing that single image.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.activity.LookBigImageViewActivity;
import com.zennorel.masterleague.rongcloud.message.ImageTextMessage;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;

import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageTextMsgView extends BaseMsgView {

    /**
     * Kept so renderContent can convert dp to pixels with the same context the row was built with.
     */
    Context context;
    private RoundImageView imageView;
    private TextView messageText;
    private TextView timeText;
    private View divider;
    private LinearLayout contentLayout;

    public ImageTextMsgView(Context context) {
        super(context);
        this.context = context;
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_image_text_live_view, this);
        messageText = (TextView) localView.findViewById(R.id.msg_text);
        divider = (View) localView.findViewById(R.id.view);
        contentLayout = (LinearLayout) localView.findViewById(R.id.ll_layout);
        timeText = (TextView) localView.findViewById(R.id.time);
        imageView = (RoundImageView) localView.findViewById(R.id.riv_image);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        getSendUserName();
        // The cast assumes only ImageTextMessage content is bound to this row; any other type
        // throws ClassCastException.
        final ImageTextMessage message = (ImageTextMessage) content;
        boolean contentIsEmpty = TextUtils.isEmpty(message.getContent());
        // Each branch sets visibility, text, background and padding, so binding new content never
        // leaves the previous message's styling behind. With empty text, the panel loses its white
        // background and padding and shrinks to fit the image.
        if (contentIsEmpty) {
            contentLayout.setBackgroundResource(0);
            contentLayout.setPadding(0, 0, 0, 0);
            messageText.setVisibility(View.GONE);
            messageText.setText("");
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message.getContent());
            contentLayout.setBackgroundResource(R.drawable.white_bg);
            int padding = CommonUtils.dp2px(context, 10.0F);
            contentLayout.setPadding(padding, padding, padding, padding);
        }
        timeText.setText(DateUtil.formatDuration(message.getDuration(), true));
        imageView.setVisibility(TextUtils.isEmpty(message.getImageUrl()) ? View.GONE : View.VISIBLE);
        // The divider shows only when both text and image exist. Text with no image, or an image
        // with no text, hides it.
        divider.setVisibility(TextUtils.isEmpty(message.getContent()) || TextUtils.isEmpty(message.getImageUrl()) ? View.GONE : View.VISIBLE);

        // The click listener is attached only in this branch. Glide shows moren_bg both while the
        // image loads and when loading fails.
        if (!TextUtils.isEmpty(message.getImageUrl())) {
            Glide.with(getContext()).load(message.getImageUrl()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives a one-element Serializable list under dataList, opened
                    // at position 0. The URL passes through ImageUrlUtils.formatUrl first.
                    List imageList = new ArrayList();
                    imageList.add(ImageUrlUtils.formatUrl(message.getImageUrl()));
                    // The intent is built from the static
                    // ImageTextLiveDetailesActivity.currentInstance, while the launch goes through
                    // this view's own context.
                    Intent intent = new Intent(ImageTextLiveDetailesActivity.currentInstance, LookBigImageViewActivity.class);
                    intent.putExtra("dataList", (Serializable) imageList);
                    intent.putExtra("position", 0);
                    intent.putExtra("isShowLoad", true);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
