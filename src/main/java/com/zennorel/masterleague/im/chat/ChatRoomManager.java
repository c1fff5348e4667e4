/*
 * Static front end to RongIMClient for chat rooms. init must run before connecting, joining or
 * sending. It installs the receive listener and registers each custom content type with the view
 * class that renders it. Received messages and send outcomes are fanned out to every registered
 * Android Handler as an android.os.Message with what set to 0, 1 or -1. currentUser is shared
 * state set by login or by init when logged in, and sendMessage2 only sends while it is non-null.
 */
package com.zennorel.masterleague.im.chat;

import android.content.Context;
import android.os.Handler;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.bean.PortraitUriBean;
import com.zennorel.masterleague.im.model.UserProfile;
import com.zennorel.masterleague.rongcloud.message.ChatroomEnd;
import com.zennorel.masterleague.rongcloud.message.ChatroomJoin;
import com.zennorel.masterleague.rongcloud.message.ChatroomRobotAlive;
import com.zennorel.masterleague.rongcloud.message.ChatroomShutDown;
import com.zennorel.masterleague.rongcloud.message.ChatroomStartOrContinuous;
import com.zennorel.masterleague.rongcloud.message.ChatroomUserQuit;
import com.zennorel.masterleague.rongcloud.message.ChatroomWelcome;
import com.zennorel.masterleague.rongcloud.message.ImageTextMessage;
import com.zennorel.masterleague.rongcloud.messageview.BaseMsgView;
import com.zennorel.masterleague.rongcloud.messageview.EndView;
import com.zennorel.masterleague.rongcloud.messageview.ImageTextMsgView;
import com.zennorel.masterleague.rongcloud.messageview.JoinMsgView;
import com.zennorel.masterleague.rongcloud.messageview.ShutDownView;
import com.zennorel.masterleague.rongcloud.messageview.StartOrContinuousView;
import com.zennorel.masterleague.rongcloud.messageview.TextMsgView;
import com.zennorel.masterleague.rongcloud.messageview.UserQuitMsgView;
import com.zennorel.masterleague.rongcloud.messageview.WelcomeMsgView;

import io.rong.common.utils.SSLUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectCallback;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.RongIMClient.OnReceiveMessageListener;
import io.rong.imlib.RongIMClient.OperationCallback;
import io.rong.imlib.RongIMClient.ResultCallback;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ChatRoomManager {
    /**
     * Looked up by getMessageViewClass. Only registerMessageView fills it, and a second
     * registration for the same content class replaces the first.
     */
    private static HashMap<Class<? extends MessageContent>, Class<? extends BaseMsgView>> messageViewMap = new HashMap<>();
    private static UserInfo currentUser;
    /**
     * Only the synchronized static methods touch this list, so adding, removing and dispatching
     * share the class lock.
     */
    private static ArrayList<Handler> handlers = new ArrayList<>();
    /**
     * Forwards each incoming message with the literal 0, the value of WHAT_RECEIVED, and always
     * returns false.
     */
    private static OnReceiveMessageListener messageReceiveListener = new OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int i) {
            ChatRoomManager.notifyHandlers(0, message);
            return false;
        }
    };
    public static final int WHAT_RECEIVED = 0;
    public static final int WHAT_SENT_OK = 1;
    public static final int WHAT_SEND_ERROR = -1;

    public static synchronized void addHandler(Handler handler) {
        // The contains check keeps a handler from being added twice and notified twice per event.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }

    }

    public static void connect(String token, ConnectCallback connectCallback) {
        RongIMClient.connect(token, connectCallback);
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static Class<? extends BaseMsgView> getMessageViewClass(Class<? extends MessageContent> class1) {
        return messageViewMap.get(class1);
    }

    private static synchronized void dispatchToHandlers(int what, int arg1, int arg2, Object obj) {
        Iterator<Handler> iterator = handlers.iterator();
        while(iterator.hasNext()) {
            Handler handler = iterator.next();
            // Each handler gets its own pooled Message because a Message can be queued on only one
            // handler at a time.
            android.os.Message msg = android.os.Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            msg.obj = obj;
            // sendMessage only enqueues, so handleMessage runs later on each handler's own looper
            // thread, after the class lock is released.
            handler.sendMessage(msg);
        }

    }

    private static synchronized void notifyHandlers(int what, Object obj) {
        Iterator<Handler> iterator = handlers.iterator();
        while(iterator.hasNext()) {
            Handler handler = iterator.next();
            android.os.Message msg = android.os.Message.obtain();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }

    }

    public static void init(Context context, String appKey) {
        // Restores the sender profile from the application when a session already exists.
        // Otherwise login must set it before sendMessage2 will send anything.
        if(MyApplication.getInstance().isLoggedIn()){
            currentUser=MyApplication.getInstance().getRongUserInfo();
        }
        RongIMClient.init(context, appKey);
        // Installs the TLS context and hostname verifier built by SslUtils for the client's
        // connections.
        SSLUtils.setSSLContext(SslUtils.createSslContext());
        SSLUtils.setHostnameVerifier(SslUtils.hostnameVerifier);

        RongIMClient.setOnReceiveMessageListener(messageReceiveListener);
        // The registration calls come after RongIMClient.init in this method. TextMessage only
        // gets a view here, and ChatroomRobotAlive shares TextMsgView with it.
        registerMessageType(ChatroomWelcome.class);
        registerMessageView(ChatroomWelcome.class, WelcomeMsgView.class);
        registerMessageType(ChatroomRobotAlive.class);
        registerMessageView(ChatroomRobotAlive.class, TextMsgView.class);
        registerMessageView(TextMessage.class, TextMsgView.class);
        registerMessageType(ChatroomJoin.class);
        registerMessageView(ChatroomJoin.class, JoinMsgView.class);
        registerMessageType(ChatroomUserQuit.class);
        registerMessageView(ChatroomUserQuit.class, UserQuitMsgView.class);
        registerMessageType(ChatroomShutDown.class);
        registerMessageView(ChatroomShutDown.class, ShutDownView.class);
        registerMessageType(ChatroomStartOrContinuous.class);
        registerMessageView(ChatroomStartOrContinuous.class, StartOrContinuousView.class);
        registerMessageType(ChatroomEnd.class);
        registerMessageView(ChatroomEnd.class, EndView.class);
        registerMessageType(ImageTextMessage.class);
        registerMessageView(ImageTextMessage.class, ImageTextMsgView.class);
    }

    public static void joinChatRoomById(int roomId, int defMessageCount, OperationCallback operationCallback) {
        // The numeric id is sent as its decimal text, so id 42 joins the same room as
        // joinChatRoom2("42"). defMessageCount is passed through unchanged.
        RongIMClient.getInstance().joinChatRoom(String.valueOf(roomId), defMessageCount, operationCallback);
    }

    public static void joinChatRoom2(String roomId, int defMessageCount, OperationCallback operationCallback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, operationCallback);
    }

    /**
     * currentUser is cleared with the stored profile; only login or a logged-in init sets it again.
     */
    public static void logout2() {
        MyApplication.getInstance().setRyUserInfo(null);
        currentUser = null;
        // Ends the client session after the local profile has been cleared.
        RongIMClient.getInstance().logout();
    }

    public static void queryChatRoomInfo(int roomId, int defUserCount, ResultCallback<ChatRoomInfo> resultCallback) {
        // Requests up to defUserCount members, ordered ascending by the client's member order.
        RongIMClient.getInstance().getChatRoomInfo(String.valueOf(roomId), defUserCount, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC, resultCallback);
    }

    public static void quitChatRoomById(int roomId, OperationCallback operationCallback) {
        RongIMClient.getInstance().quitChatRoom(String.valueOf(roomId), operationCallback);
    }

    public static void quitChatRoom2(String roomId, OperationCallback operationCallback) {
        // String.valueOf on a String argument returns the same text, but a null roomId becomes the
        // four-letter text null.
        RongIMClient.getInstance().quitChatRoom(String.valueOf(roomId), operationCallback);
    }

    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        try {
            // Failures are printed and swallowed, so init goes on registering the remaining types.
            RongIMClient.registerMessageType(messageContentClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void registerMessageView(Class<? extends MessageContent> messageContentClass, Class<? extends BaseMsgView> viewClass) {
        messageViewMap.put(messageContentClass, viewClass);
    }

    public static synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static void sendMessageToRoomById(int roomId, MessageContent messageContent) {
        // Builds a chat-room conversation message. sendMessageToRoom, sendRoomMessageById and
        // sendRoomMessage do the same with a string or numeric id.
        Message message = Message.obtain(String.valueOf(roomId), ConversationType.CHATROOM, messageContent);
        sendMessage2(message);
    }

    public static void sendMessageToRoom(String roomId, MessageContent messageContent) {
        Message message = Message.obtain(roomId, ConversationType.CHATROOM, messageContent);
        sendMessage2(message);
    }

    public static void sendRoomMessageById(int roomId, MessageContent messageContent) {
        Message message = Message.obtain(String.valueOf(roomId), ConversationType.CHATROOM, messageContent);
        sendMessage2(message);
    }

    public static void sendMessage2(Message message) {
        // Without a current user the message is dropped, and no handler is notified.
        if (currentUser != null) {
            if (message.getContent() != null) {
                // Attaches the sender profile to the content so receivers can see who sent it.
                message.getContent().setUserInfo(currentUser);
            }
             RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {

                @Override
                public void onError(Message sentMessage, ErrorCode errorCode) {
                    // Reports failure as what -1 with the client error code in arg1 and the
                    // message in obj.
                    dispatchToHandlers(-1, errorCode.getValue(), 0, sentMessage);
                }
    
                @Override
                public void onSuccess(Message sentMessage) {
                    // Success reaches handlers as what 1, matching WHAT_SENT_OK.
                    notifyHandlers(1, sentMessage);
                }
            
                @Override
                public void onAttached(Message sentMessage) {}
            });
            
        }

    }

    public static void sendRoomMessage(String roomId, MessageContent messageContent) {
        Message message = Message.obtain(roomId, ConversationType.CHATROOM, messageContent);
        sendMessage2(message);
    }

    public static void login(String userId, String nickname, String avatar) {
        // Only stores the profile locally and does not connect. currentUser is read back from the
        // application, so it holds whatever getRongUserInfo builds from the stored profile.
        UserProfile profile = new UserProfile(userId, nickname, new PortraitUriBean(avatar));
        MyApplication.getInstance().setRyUserInfo(profile);
        currentUser = MyApplication.getInstance().getRongUserInfo();
    }
}
