package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A viewer joined the chat room. The chat rooms add it locally after joining, so JoinMsgView greets
 * the sender name set on the Message.
 */
@MessageTag(value = "RC:Chatroom:Join", flag = MessageTag.ISPERSISTED)
public class ChatroomJoin extends ChatroomNotice {

    public ChatroomJoin() {
    }

    public ChatroomJoin(byte[] data) {
        super(data);
    }

    protected ChatroomJoin(Parcel in) {
        super(in);
    }

    public static final Creator<ChatroomJoin> CREATOR = new Creator<ChatroomJoin>() {

        @Override
        public ChatroomJoin createFromParcel(Parcel source) {
            return new ChatroomJoin(source);
        }

        @Override
        public ChatroomJoin[] newArray(int size) {
            return new ChatroomJoin[size];
        }
    };
}
