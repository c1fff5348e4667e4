/*
 * A system-message row for a live stream resuming. When the bound content is a ChatroomShutDown,
 * it writes a fixed notice into the shared system layout's text view; other types are ignored.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.rongcloud.message.ChatroomShutDown;

import io.rong.imlib.model.MessageContent;

public class StartOrContinuousView extends BaseMsgView {
    private TextView systemInfo;

    public StartOrContinuousView(Context context) {
        super(context);
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        systemInfo = (TextView) localView.findViewById(R.id.tv_system_info);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        if (content instanceof ChatroomShutDown) {
            ((ChatroomShutDown) content).getDuration();
            // The fixed text means "system notice, live continues". It does not depend on any
            // field of the message.
            systemInfo.setText( "系统通知  " + "直播继续");
        }
    }
}
