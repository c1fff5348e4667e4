package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sent by the anchor when the stream is interrupted; duration is how long it had run, in
 * milliseconds.
 */
@MessageTag(value = "RC:Chatroom:ShutDown", flag = MessageTag.ISPERSISTED)
public class ChatroomShutDown extends ChatroomNotice {

    private long duration;

    public ChatroomShutDown() {
    }

    public ChatroomShutDown(byte[] data) {
        super(data);
        JSONObject jsonObj = json(data);
        if (jsonObj.has("duration")) {
            this.duration = jsonObj.optLong("duration");
        }
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        return super.toJson().put("duration", duration);
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, duration);
    }

    protected ChatroomShutDown(Parcel in) {
        super(in);
        duration = ParcelUtils.readLongFromParcel(in);
    }

    public static final Creator<ChatroomShutDown> CREATOR = new Creator<ChatroomShutDown>() {

        @Override
        public ChatroomShutDown createFromParcel(Parcel source) {
            return new ChatroomShutDown(source);
        }

        @Override
        public ChatroomShutDown[] newArray(int size) {
            return new ChatroomShutDown[size];
        }
    };
}
