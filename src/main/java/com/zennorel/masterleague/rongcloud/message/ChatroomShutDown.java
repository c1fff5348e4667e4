package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sent by the anchor when the stream is interrupted; duration is how long it had run, in
 * milliseconds.
 */
@MessageTag(value = "RC:Chatroom:ShutDown", flag = MessageTag.ISPERSISTED)
public class ChatroomShutDown extends MessageContent {

    private long duration;

    public ChatroomShutDown() {
    }

    /**
     * Rebuilds the message from the bytes made by encode(). A missing key keeps its default.
     */
    public ChatroomShutDown(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("duration")) {
                this.duration = jsonObj.optLong("duration");
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.optJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("duration", duration);
            jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public long getDuration() {
        return duration;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order of the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, duration);
        dest.writeParcelable(getUserInfo(), 0);
    }

    protected ChatroomShutDown(Parcel in) {
        duration = ParcelUtils.readLongFromParcel(in);
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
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
