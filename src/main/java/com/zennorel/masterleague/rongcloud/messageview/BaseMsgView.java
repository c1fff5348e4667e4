/*
 * Base for chat-room message rows. bind stores the message and a fallback name, then calls the
 * subclass's renderContent to fill the view. getSendUserName gives the name from the message's
 * sender info when present, otherwise the fallback.
 */
package com.zennorel.masterleague.rongcloud.messageview;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {
    protected MessageContent message;
    protected String defaultUserName;

    protected abstract void renderContent(MessageContent content, String defaultUserName);

    public BaseMsgView(Context context) {
        super(context);
    }

    /**
     * Both fields are set before renderContent runs, because subclasses call getSendUserName while
     * rendering.
     */
    public void bind(MessageContent message, String defaultUserName) {
        this.message = message;
        this.defaultUserName = defaultUserName;
        renderContent(message, defaultUserName);
    }

    /**
     * A null message, or one without user info, yields defaultUserName. Sender info whose name is
     * null yields null.
     */
    protected String getSendUserName() {
        if (message == null) {
            return defaultUserName;
        } else {
            if (message.getUserInfo() != null) {
                return message.getUserInfo().getName();
            } else {
                return defaultUserName;
            }
        }
    }
}
