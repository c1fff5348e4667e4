package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Sent when the live show has ended.
 */
@MessageTag(value = "RC:Chatroom:End", flag = MessageTag.ISPERSISTED)
public class ChatroomEnd extends ChatroomNotice {

    public ChatroomEnd() {
    }

    public ChatroomEnd(byte[] data) {
        super(data);
    }

    protected ChatroomEnd(Parcel in) {
        super(in);
    }

    public static final Creator<ChatroomEnd> CREATOR = new Creator<ChatroomEnd>() {

        @Override
        public ChatroomEnd createFromParcel(Parcel source) {
            return new ChatroomEnd(source);
        }

        @Override
        public ChatroomEnd[] newArray(int size) {
            return new ChatroomEnd[size];
        }
    };
}
