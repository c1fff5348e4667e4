/*
 * Defines a counted chat message carrying text content, a title, an image URL, a link URL, an
 * extra string, a duration, and optional sender info. The byte-array constructor and encode()
 * convert it to and from a UTF-8 JSON object with matching keys. writeToParcel and the Parcel
 * constructor copy the same fields across Android parcels in one fixed order, and obtain builds an
 * instance directly from values.
 */
package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type name is how received payloads are matched back to this class; ISCOUNTED is the library
 * flag for messages that are stored and counted as unread.
 */
@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class ImageTextMessage extends MessageContent {

    private String title;
    private String content;
    private String imageUrl;
    private String url;
    /**
     * Stays 0 when the JSON has no duration key; a present but non-numeric value also becomes 0
     * through optLong.
     */
    private long duration;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Opaque string that is carried through JSON and parcels without being interpreted here.
     */
    private String extra;

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
    public void setContent(String text) {
        this.content = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Assigns the fields directly rather than through the setters. The parameters start with
     * content, not title, so call sites must pass them in this order.
     */
    public static ImageTextMessage obtain(String content, String title, String imageUrl, String url, String extra ,long duration) {
        ImageTextMessage message = new ImageTextMessage();
        message.content = content;
        message.title = title;
        message.imageUrl = imageUrl;
        message.url = url;
        message.extra = extra;
        message.duration = duration;
        return message;
    }

    public ImageTextMessage() {
    }

    /**
     * Decodes the bytes produced by encode(). Each key is read only when present, so an absent key
     * leaves its field null, or 0 for duration. On a JSONException the trace is printed and the
     * fields assigned before the failure are kept.
     */
    public ImageTextMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("duration")) {
                this.duration=jsonObj.optLong("duration");
            }
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("title")) {
                this.title = jsonObj.optString("title");
            }
            if (jsonObj.has("imageUrl")) {
                this.imageUrl = jsonObj.optString("imageUrl");
            }
            if (jsonObj.has("url")) {
                this.url = jsonObj.optString("url");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }

            // The user object is turned into sender info by the base class helper;
            // BaseMsgView.getSendUserName later reads its name for display.
            if(jsonObj.has("user"))
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json's put with a null value removes the key, so null fields are left out of the
            // JSON and decode back as null.
            jsonObj.put("duration",duration);
            jsonObj.put("content", this.content);
            jsonObj.put("title", this.title);
            jsonObj.put("imageUrl", this.imageUrl);
            jsonObj.put("url", this.url);
            jsonObj.put("extra", this.extra);
            // putOpt skips the key when the sender info is null, so no user entry is written.
            jsonObj.putOpt("user",
                    this.getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unsupported.
        return null;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads in exactly this order: duration, then content, title, imageUrl,
     * url, extra, then user info. Any change here must be mirrored there, or the fields shift into
     * each other.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, imageUrl);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, extra);
        dest.writeParcelable(this.getUserInfo(), 0);
    }

    protected ImageTextMessage(Parcel in) {
        duration = ParcelUtils.readLongFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        imageUrl = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    /**
     * Android needs this static field to rebuild instances from a Parcel; it delegates to the
     * protected constructor.
     */
    public static final Creator<ImageTextMessage> CREATOR = new Creator<ImageTextMessage>() {

        @Override
        public ImageTextMessage createFromParcel(Parcel source) {
            return new ImageTextMessage(source);
        }

        @Override
        public ImageTextMessage[] newArray(int size) {
            return new ImageTextMessage[size];
        }
    };
}
