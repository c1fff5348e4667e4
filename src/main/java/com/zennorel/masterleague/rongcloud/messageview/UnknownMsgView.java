package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;

import io.rong.imlib.model.MessageContent;

/**
 * The row for content types with no registered view: the sender name and a notice that this
 * version cannot show the message.
 */
public class UnknownMsgView extends BaseMsgView {
    private TextView messageText;

    public UnknownMsgView(Context context) {
        super(context);
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        messageText = (TextView) localView.findViewById(R.id.msg_text);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        messageText.setText(getSendUserName() + ": [暂不支持的消息]");
    }
}
