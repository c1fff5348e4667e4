package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Heartbeat of the room's robot; the chat list does not show it.
 */
@MessageTag(value = "RC:Chatroom:RobotAlive", flag = MessageTag.STATUS)
public class ChatroomRobotAlive extends MessageContent {

    public ChatroomRobotAlive() {
    }

    /**
     * Rebuilds the message from the bytes made by encode(). A missing key keeps its default.
     */
    public ChatroomRobotAlive(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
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
            jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order of the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getUserInfo(), 0);
    }

    protected ChatroomRobotAlive(Parcel in) {
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public static final Creator<ChatroomRobotAlive> CREATOR = new Creator<ChatroomRobotAlive>() {

        @Override
        public ChatroomRobotAlive createFromParcel(Parcel source) {
            return new ChatroomRobotAlive(source);
        }

        @Override
        public ChatroomRobotAlive[] newArray(int size) {
            return new ChatroomRobotAlive[size];
        }
    };
}
