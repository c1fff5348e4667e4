package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Sent by the anchor when the stream starts or resumes.
 */
@MessageTag(value = "RC:Chatroom:Start", flag = MessageTag.ISPERSISTED)
public class ChatroomStartOrContinuous extends ChatroomNotice {

    public ChatroomStartOrContinuous() {
    }

    public ChatroomStartOrContinuous(byte[] data) {
        super(data);
    }

    protected ChatroomStartOrContinuous(Parcel in) {
        super(in);
    }

    public static final Creator<ChatroomStartOrContinuous> CREATOR = new Creator<ChatroomStartOrContinuous>() {

        @Override
        public ChatroomStartOrContinuous createFromParcel(Parcel source) {
            return new ChatroomStartOrContinuous(source);
        }

        @Override
        public ChatroomStartOrContinuous[] newArray(int size) {
            return new ChatroomStartOrContinuous[size];
        }
    };
}
