/*
 * Stand-in for RongCloud's RecallNotificationMessage: what a recalled message turns into on the
 * receiving side, naming who took it back and when.
 */
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.NONE)
public class RecallNotificationMessage extends MessageContent {
    private final String operatorId;
    private final long recallTime;

    public RecallNotificationMessage(String operatorId, long recallTime) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
    }

    /**
     * The class has no byte[] constructor, so a receiver cannot rebuild it from this text, unlike
     * RongCloud's RecallNotificationMessage, which decodes its own encoding.
     */
    @Override
    public byte[] encode() {
        return (recallTime + ":" + operatorId).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, operatorId);
        dest.writeLong(recallTime);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) {
            return new RecallNotificationMessage(ParcelUtils.readFromParcel(source), source.readLong());
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}
