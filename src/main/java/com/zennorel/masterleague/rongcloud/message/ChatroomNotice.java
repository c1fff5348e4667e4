package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the chat room's notices: the sender's user info travels as "user" in the JSON that
 * encode() makes and in the Parcel; a notice with more keys adds them in toJson and reads them in
 * its constructors.
 */
public abstract class ChatroomNotice extends MessageContent {

    protected ChatroomNotice() {
    }

    /**
     * Rebuilds the sender from the bytes made by encode(). A missing key keeps its default.
     */
    protected ChatroomNotice(byte[] data) {
        JSONObject jsonObj = json(data);
        if (jsonObj.has("user")) {
            setUserInfo(parseJsonToUserInfo(jsonObj.optJSONObject("user")));
        }
    }

    protected ChatroomNotice(Parcel in) {
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    static JSONObject json(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    protected JSONObject toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.putOpt("user", getJSONUserInfo());
        return jsonObj;
    }

    @Override
    public byte[] encode() {
        try {
            return toJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            return new byte[0];
        }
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
}
