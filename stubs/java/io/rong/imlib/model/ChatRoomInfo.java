/*
 * Stand-in for RongCloud IMLib's ChatRoomInfo: a chat room's id, its member count and the user
 * ids of the members asked for, in the requested order.
 */
package io.rong.imlib.model;

import java.util.List;

public class ChatRoomInfo {
    private final String chatRoomId;
    private final int totalMemberCount;
    private final List<String> memberUserIds;

    public ChatRoomInfo(String chatRoomId, int totalMemberCount, List<String> memberUserIds) {
        this.chatRoomId = chatRoomId;
        this.totalMemberCount = totalMemberCount;
        this.memberUserIds = memberUserIds;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public List<String> getMemberUserIds() {
        return memberUserIds;
    }

    /**
     * Members by join time, earliest first.
     */
    public enum ChatRoomMemberOrder {
        RC_CHAT_ROOM_MEMBER_ASC
    }
}
