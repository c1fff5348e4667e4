/*
 * Stand-in for RongCloud's RecallCommandMessage: the command that takes back a message already
 * sent to a room. A client that receives it calls its OnRecallMessageListener instead of the
 * receive listener.
 */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:RcCmd", flag = MessageTag.NONE)
public class RecallCommandMessage extends MessageContent {
    private final int messageId;

    /**
     * @param messageId the id of the message to take back
     */
    public RecallCommandMessage(int messageId) {
        this.messageId = messageId;
    }

    public RecallCommandMessage(byte[] data) {
        this(Integer.parseInt(new String(data, StandardCharsets.UTF_8)));
    }

    public int getMessageId() {
        return messageId;
    }

    @Override
    public byte[] encode() {
        return String.valueOf(messageId).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
    }

    public static final Creator<RecallCommandMessage> CREATOR = new Creator<RecallCommandMessage>() {
        @Override
        public RecallCommandMessage createFromParcel(Parcel source) {
            return new RecallCommandMessage(source.readInt());
        }

        @Override
        public RecallCommandMessage[] newArray(int size) {
            return new RecallCommandMessage[size];
        }
    };
}
