/*
 * A system-message row that inflates the shared system layout and finds its text view.
 * renderContent reacts only to ChatroomShutDown content, where it reads the duration, and ignores
 * all other content.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.rongcloud.message.ChatroomShutDown;

import io.rong.imlib.model.MessageContent;

public class ShutDownView extends BaseMsgView {
    private TextView systemInfo;

    public ShutDownView(Context context) {
        super(context);
        // Attaching to this as the parent makes the row itself hold the inflated layout.
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        systemInfo = (TextView) localView.findViewById(R.id.tv_system_info);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        if (content instanceof ChatroomShutDown) {
            ((ChatroomShutDown) content).getDuration();
        }
    }
}
