package com.zennorel.masterleague.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Heartbeat of the room's robot; the chat list does not show it.
 */
@MessageTag(value = "RC:Chatroom:RobotAlive", flag = MessageTag.STATUS)
public class ChatroomRobotAlive extends ChatroomNotice {

    public ChatroomRobotAlive() {
    }

    public ChatroomRobotAlive(byte[] data) {
        super(data);
    }

    protected ChatroomRobotAlive(Parcel in) {
        super(in);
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
