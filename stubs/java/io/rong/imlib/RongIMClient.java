/*
 * Stand-in for RongCloud IMLib's RongIMClient, which no registry serves: an IM service that works
 * in-process. Chat rooms live in this process; a client joins them under the user its token
 * names, and every message sent to a room is encoded, decoded again through the registered
 * message types and handed to the receive listener of each other client in that room. Rooms keep
 * their members and their latest stored (not STATUS) messages, which a joining client gets as
 * history. Like the service's message routing, each stored message is also handed to the routing
 * listener the app's server sets (setMessageRouting).
 *
 * The static calls act on the client getInstance() returns; further clients (another device)
 * are further instances of this class.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    /**
     * At most this many messages are kept per room and handed to a joining client.
     */
    private static final int MAX_HISTORY = 50;
    /**
     * Messages a join with a count of 0 gets.
     */
    private static final int DEFAULT_HISTORY = 10;

    private static final Object LOCK = new Object();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static final Map<String, ChatRoom> ROOMS = new HashMap<>();
    private static int lastMessageId;
    private static String appKey;
    private static RongIMClient instance;
    private static MessageRouting routing;

    static {
        MESSAGE_TYPES.put(tagOf(TextMessage.class), TextMessage.class);
        MESSAGE_TYPES.put(tagOf(RecallCommandMessage.class), RecallCommandMessage.class);
    }

    /**
     * The connected user, or null before connect and after logout.
     */
    String userId;
    OnReceiveMessageListener receiveListener;
    OnRecallMessageListener recallListener;

    RongIMClient() {
    }

    public static RongIMClient getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new RongIMClient();
            }
            return instance;
        }
    }

    public static void init(Context context, String key) {
        synchronized (LOCK) {
            appKey = key;
        }
    }

    /**
     * The token stands for its user: it is the id the client sends under. Fails before init and
     * for an empty token.
     */
    public static void connect(String token, ConnectCallback callback) {
        RongIMClient client = getInstance();
        ErrorCode error = null;
        synchronized (LOCK) {
            if (appKey == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (token == null || token.isEmpty()) {
                error = ErrorCode.RC_CONN_TOKEN_INCORRECT;
            } else {
                client.userId = token;
            }
        }
        if (callback != null) {
            if (error == null) {
                callback.onSuccess(token);
            } else {
                callback.onError(error);
            }
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        getInstance().receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        getInstance().recallListener = listener;
    }

    /**
     * Where stored chat room messages are routed, as the service posts them to the app's server.
     */
    public static void setMessageRouting(MessageRouting messageRouting) {
        synchronized (LOCK) {
            routing = messageRouting;
        }
    }

    /**
     * Makes a custom type decodable; it needs a MessageTag and a public (byte[]) constructor.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        String tag = tagOf(type);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor", e);
        }
        synchronized (LOCK) {
            MESSAGE_TYPES.put(tag, type);
        }
    }

    /**
     * Joins the room, creating it when it doesn't exist. After onSuccess the receive listener
     * gets the room's latest messages: none for a negative count, 10 for 0, at most 50.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        List<SentMessage> history = new ArrayList<>();
        boolean connected;
        synchronized (LOCK) {
            connected = userId != null;
            if (connected) {
                ChatRoom room = ROOMS.get(roomId);
                if (room == null) {
                    room = new ChatRoom(roomId);
                    ROOMS.put(roomId, room);
                }
                room.members.remove(this);
                room.members.put(this, System.currentTimeMillis());
                int count = defMessageCount == 0 ? DEFAULT_HISTORY : Math.min(defMessageCount, MAX_HISTORY);
                if (count > 0) {
                    history.addAll(room.history.subList(Math.max(0, room.history.size() - count), room.history.size()));
                }
            }
        }
        if (!connected) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        callback.onSuccess();
        OnReceiveMessageListener listener = receiveListener;
        for (int i = 0; i < history.size() && listener != null; i++) {
            listener.onReceived(history.get(i).decode(), history.size() - 1 - i);
        }
    }

    /**
     * Leaves the room; the room goes away with its last member.
     */
    public void quitChatRoom(String roomId, OperationCallback callback) {
        ErrorCode error = null;
        synchronized (LOCK) {
            ChatRoom room = ROOMS.get(roomId);
            if (room == null) {
                error = ErrorCode.RC_CHATROOM_NOT_EXIST;
            } else if (room.members.remove(this) == null) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else if (room.members.isEmpty()) {
                ROOMS.remove(roomId);
            }
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(error);
        }
    }

    /**
     * The room's member count and the user ids of its first memberCount members by join time.
     */
    public void getChatRoomInfo(String roomId, int memberCount, ChatRoomInfo.ChatRoomMemberOrder order, ResultCallback<ChatRoomInfo> callback) {
        ChatRoomInfo info;
        synchronized (LOCK) {
            ChatRoom room = ROOMS.get(roomId);
            if (room == null) {
                info = null;
            } else {
                List<String> members = new ArrayList<>();
                for (RongIMClient member : room.members.keySet()) {
                    if (members.size() < memberCount) {
                        members.add(member.userId);
                    }
                }
                info = new ChatRoomInfo(roomId, room.members.size(), members);
            }
        }
        if (info == null) {
            callback.onError(ErrorCode.RC_CHATROOM_NOT_EXIST);
        } else {
            callback.onSuccess(info);
        }
    }

    /**
     * Leaves every room and forgets the user.
     */
    public void logout() {
        synchronized (LOCK) {
            for (ChatRoom room : new ArrayList<>(ROOMS.values())) {
                room.members.remove(this);
                if (room.members.isEmpty()) {
                    ROOMS.remove(room.id);
                }
            }
            userId = null;
        }
    }

    /**
     * Sends to a chat room this client is in. The message gets its id, sender and sent time
     * (onAttached), is delivered to the room's other members and then reported with onSuccess.
     * A RecallCommandMessage takes the named message back: the room forgets it and the others'
     * recall listeners get it with a RecallNotificationMessage. The push texts are not used.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        List<RongIMClient> receivers = new ArrayList<>();
        SentMessage sent = null;
        SentMessage recalled = null;
        MessageRouting router = null;
        ErrorCode error = null;
        synchronized (LOCK) {
            message.setMessageId(++lastMessageId);
            message.setSenderUserId(userId);
            message.setSentTime(System.currentTimeMillis());
            String tag = message.getContent() == null ? null : tagOf(message.getContent().getClass());
            ChatRoom room = ROOMS.get(message.getTargetId());
            if (userId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (tag == null || MESSAGE_TYPES.get(tag) != message.getContent().getClass()
                    || message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (room == null) {
                error = ErrorCode.RC_CHATROOM_NOT_EXIST;
            } else if (!room.members.containsKey(this)) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                sent = new SentMessage(message, tag, message.getContent().encode());
                if (message.getContent() instanceof RecallCommandMessage) {
                    recalled = room.remove(((RecallCommandMessage) message.getContent()).getMessageId());
                } else if ((message.getContent().getClass().getAnnotation(MessageTag.class).flag() & MessageTag.ISPERSISTED) != 0) {
                    room.add(sent);
                    router = routing;
                }
                for (RongIMClient member : room.members.keySet()) {
                    if (member != this) {
                        receivers.add(member);
                    }
                }
            }
        }
        callback.onAttached(message);
        if (error != null) {
            callback.onError(message, error);
            return;
        }
        if (router != null) {
            router.route(sent.senderUserId, sent.targetId, sent.tag, new String(sent.data, StandardCharsets.UTF_8), sent.sentTime);
        }
        for (RongIMClient receiver : receivers) {
            if (sent.content instanceof RecallCommandMessage) {
                OnRecallMessageListener listener = receiver.recallListener;
                if (listener != null && recalled != null) {
                    listener.onMessageRecalled(recalled.decode(), new RecallNotificationMessage(userId, sent.sentTime));
                }
            } else {
                OnReceiveMessageListener listener = receiver.receiveListener;
                if (listener != null) {
                    listener.onReceived(sent.decode(), 0);
                }
            }
        }
        callback.onSuccess(message);
    }

    private static String tagOf(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /**
     * A chat room: its members with their join times, in join order, and its latest messages.
     */
    private static class ChatRoom {
        final String id;
        final LinkedHashMap<RongIMClient, Long> members = new LinkedHashMap<>();
        final List<SentMessage> history = new ArrayList<>();

        ChatRoom(String id) {
            this.id = id;
        }

        void add(SentMessage message) {
            history.add(message);
            if (history.size() > MAX_HISTORY) {
                history.remove(0);
            }
        }

        SentMessage remove(int messageId) {
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).messageId == messageId) {
                    return history.remove(i);
                }
            }
            return null;
        }
    }

    /**
     * A message as it went over the wire: its tag and encoded body.
     */
    private static class SentMessage {
        final String targetId;
        final String senderUserId;
        final long sentTime;
        final int messageId;
        final MessageContent content;
        final String tag;
        final byte[] data;

        SentMessage(Message message, String tag, byte[] data) {
            targetId = message.getTargetId();
            senderUserId = message.getSenderUserId();
            sentTime = message.getSentTime();
            messageId = message.getMessageId();
            content = message.getContent();
            this.tag = tag;
            this.data = data;
        }

        /**
         * A receiver's copy, its content rebuilt through the registered type's (byte[])
         * constructor.
         */
        Message decode() {
            Class<? extends MessageContent> type;
            synchronized (LOCK) {
                type = MESSAGE_TYPES.get(tag);
            }
            MessageContent decoded;
            try {
                decoded = type.getConstructor(byte[].class).newInstance((Object) data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot decode " + tag, e);
            }
            Message message = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, decoded);
            message.setSenderUserId(senderUserId);
            message.setSentTime(sentTime);
            message.setMessageId(messageId);
            return message;
        }
    }

    public abstract static class ConnectCallback {
        /**
         * @param userId the user the token stands for
         */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many more messages of the same batch follow
         */
        boolean onReceived(Message message, int left);
    }

    /**
     * A stored chat room message as the routing posts it: sender, room, message type (its tag),
     * the content's JSON and the sent time.
     */
    public interface MessageRouting {
        void route(String fromUserId, String toChatroomId, String objectName, String content, long msgTimestamp);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public enum ErrorCode {
        /** Not in the chat room the message is for. */
        NOT_IN_CHATROOM(23406),
        /** The chat room doesn't exist (yet or any more). */
        RC_CHATROOM_NOT_EXIST(23410),
        /** Not connected: init or connect is missing. */
        RC_NET_CHANNEL_INVALID(30001),
        /** The token names no user. */
        RC_CONN_TOKEN_INCORRECT(31004),
        /** A message without content, of an unregistered type or not for a chat room. */
        PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
