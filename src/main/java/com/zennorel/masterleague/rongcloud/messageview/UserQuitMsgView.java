/*
 * Shows a leave notice: the sender's name, or the fallback from bind, followed by text meaning
 * "left the live room". Nothing else in the message is read.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;

import io.rong.imlib.model.MessageContent;

public class UserQuitMsgView extends BaseMsgView {
    private TextView messageText;

    public UserQuitMsgView(Context context) {
        super(context);
        // Uses the same msg_text_view layout as ordinary text rows, so leave notices share their
        // styling.
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        messageText = (TextView) localView.findViewById(R.id.msg_text);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        String sendUserName = getSendUserName();
        messageText.setText(sendUserName + "  离开了直播间" );
    }
}
