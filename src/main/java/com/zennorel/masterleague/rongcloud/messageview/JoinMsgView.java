/*
 * Shows the join notice for a ChatroomJoin message: a blue prefix meaning "official message", then
 * white text welcoming viewers to the sender's live room and asking for civil streaming with no
 * minors. Any other content type leaves the text as it is.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.rongcloud.message.ChatroomJoin;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;

import io.rong.imlib.model.MessageContent;

public class JoinMsgView extends BaseMsgView {
    private TextView systemInfo;

    public JoinMsgView(Context context) {
        super(context);
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        systemInfo = (TextView) localView.findViewById(R.id.tv_system_info);
    }

    @Override
    protected void renderContent(MessageContent content, String defaultUserName) {
        if (content instanceof ChatroomJoin) {
            // Falls back to the name passed to bind when the join message carries no sender info.
            String sendUserName = getSendUserName();
            SpanTextBuilder.getBuilder("")
                    .append("官方消息：" + " ").setForegroundColor(getResources().getColor(R.color.text_blue))
                    .append("欢迎来到" + sendUserName + "的直播间，我们提倡绿色文明直播，文明交流，禁止未成年人直播。").setForegroundColor(getResources().getColor(R.color.white))
                    .into(systemInfo);
        }
    }
}
