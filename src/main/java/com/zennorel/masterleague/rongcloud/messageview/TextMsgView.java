/*
 * Renders a plain TextMessage as one styled line: the sender name and a colon in blue, then the
 * message text in white. SpanTextBuilder builds the line into the row's single TextView.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMsgView extends BaseMsgView {
    private TextView messageText;

    public TextMsgView(Context context) {
        super(context);
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        messageText = (TextView) localView.findViewById(R.id.msg_text);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        // The cast assumes only TextMessage content is bound here; other types throw
        // ClassCastException.
        TextMessage textMessage = (TextMessage) content;
        // The sender info's name, or the fallback passed to bind when the message has none.
        String sendUserName = getSendUserName();
        String txt = textMessage.getContent();
        SpanTextBuilder.getBuilder("")
                .append(sendUserName + ": ").setForegroundColor(getResources().getColor(R.color.text_blue))
                .append(txt).setForegroundColor(getResources().getColor(R.color.white ))
                .into(messageText);
    }
}
