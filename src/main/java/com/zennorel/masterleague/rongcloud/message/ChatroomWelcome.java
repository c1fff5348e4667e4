package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sent when viewers come in: content is the number of new viewers as decimal text, which the live
 * screens add to the watch count.
 */
@MessageTag(value = "RC:Chatroom:Welcome", flag = MessageTag.STATUS)
public class ChatroomWelcome extends ChatroomNotice {

    private String content;

    public ChatroomWelcome() {
    }

    public ChatroomWelcome(byte[] data) {
        super(data);
        JSONObject jsonObj = json(data);
        if (jsonObj.has("content")) {
            this.content = jsonObj.optString("content");
        }
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        return super.toJson().put("content", content);
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, content);
    }

    protected ChatroomWelcome(Parcel in) {
        super(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<ChatroomWelcome> CREATOR = new Creator<ChatroomWelcome>() {

        @Override
        public ChatroomWelcome createFromParcel(Parcel source) {
            return new ChatroomWelcome(source);
        }

        @Override
        public ChatroomWelcome[] newArray(int size) {
            return new ChatroomWelcome[size];
        }
    };
}
