/*
 * Shows the chat stream of a video live room and passes live state changes on to the hosting
 * screen. Unless the activity's liveState is 2, bindData adds this fragment's Handler to
 * ChatRoomManager and joins the room for the live id. Messages reach handleMessage, which raises
 * the watcher count on welcome messages, forwards start, end and shutdown messages to the listener
 * and lists the other displayable ones. onDestroyView leaves the room and removes the handler
 * under the same liveState test. setChatEventListener must be called before any start, end or
 * shutdown message arrives, because those calls are not null-checked.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.adapter.MessageAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.LiveDetailesBean;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.rongcloud.message.ChatroomEnd;
import com.zennorel.masterleague.rongcloud.message.ChatroomJoin;
import com.zennorel.masterleague.rongcloud.message.ChatroomRobotAlive;
import com.zennorel.masterleague.rongcloud.message.ChatroomShutDown;
import com.zennorel.masterleague.rongcloud.message.ChatroomStartOrContinuous;
import com.zennorel.masterleague.rongcloud.message.ChatroomUserQuit;
import com.zennorel.masterleague.rongcloud.message.ChatroomWelcome;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;

@SuppressLint("ValidFragment")
public class VideoPlayDetailesTabDynamicInteractiveFragment extends BaseFragment implements Handler.Callback {


    @BindView(R.id.chat_listview)
    ListView chatListview;

    /**
     * Created in bindData, which handleMessage relies on since it refreshes the adapter for every
     * message.
     */
    public MessageAdapter messageAdapter; //消息适配器

    public interface OnChatroomEventListener {
        void onLiveStart();

        void onLiveEnd();

        void onLiveShutDown();
    }

    /**
     * Handler(this) binds to the looper of the thread that creates the fragment, so handleMessage
     * runs on that thread.
     */
    protected Handler handler = new Handler(this);

    private OnChatroomEventListener chatEventListener;

    VideoPlayDetailesActivity videoActivity;
    private int liveId;
    /**
     * Looked up in the activity's own layout when the fragment is built, so the activity's content
     * view must already be set; if it is null, welcome messages leave the count alone.
     */
    private final TextView peopleNumView;

    public VideoPlayDetailesTabDynamicInteractiveFragment(VideoPlayDetailesActivity activity, int liveId) {
        this.videoActivity = activity;
        this.liveId = liveId;
        peopleNumView = (TextView) activity.findViewById(R.id.tv_people_num);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_detailes_tab_dynamic_interactive;
    }


    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * what 0 and 1 both carry a Rong Message in obj and are handled alike; -1 carries an error
     * code in arg1. Returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            case 1: {
                MessageContent messageContent = ((io.rong.imlib.model.Message) msg.obj).getContent();
                String sender_id = ((io.rong.imlib.model.Message) msg.obj).getSenderUserId();
                // Only chatroom conversations are processed; other conversation types go straight
                // to the adapter refresh below.
                if (((io.rong.imlib.model.Message) msg.obj).getConversationType() == Conversation.ConversationType.CHATROOM) {
                    io.rong.imlib.model.Message m = (io.rong.imlib.model.Message) msg.obj;
                    if (messageContent instanceof ChatroomWelcome) {
                        ChatroomWelcome chatroomWelcome = (ChatroomWelcome) messageContent;
                        if (peopleNumView != null) {
                            LiveDetailesBean.DataBean liveDetail = videoActivity.liveDetail;
                            // The welcome content is parsed as an integer and added to the stored
                            // count: a count of 120 and content "3" give 123. Non-numeric content
                            // throws NumberFormatException, and liveDetail must not be null.
                            liveDetail.setWatchNumbers(liveDetail.getWatchNumbers() + Integer.parseInt(chatroomWelcome.getContent()));
                            peopleNumView.setText(CommonUtils.formatNumber(String.valueOf(liveDetail.getWatchNumbers())) + "观看");
                        }
                    } else if (!(messageContent instanceof ChatroomUserQuit)) {
                        if (messageContent instanceof ChatroomShutDown) {
                            chatEventListener.onLiveShutDown();
                        } else if (messageContent instanceof ChatroomStartOrContinuous) {
                            chatEventListener.onLiveStart();
                        } else if (messageContent instanceof ChatroomEnd) {
                            chatEventListener.onLiveEnd();
                        } else if (!(messageContent instanceof ChatroomRobotAlive)
                                && !(messageContent instanceof RecallCommandMessage)
                                && !(messageContent instanceof RecallNotificationMessage)) {
                            // quit, robot heartbeat and recall messages are not listed
                            messageAdapter.addMessage(m);
                        }
                    }
                }
            }
            break;
            case -1:
                int errorCode = msg.arg1;
                if (errorCode == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue()) {
                    // a missing chatroom is not handled here
                }
        }
        // Runs after every message, including the ignored and error ones.
        messageAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same test as bindData: with liveState 2 the room was never joined, so there is nothing
        // to leave.
        if (videoActivity.liveState != 2) {
            ChatRoomManager.quitChatRoomById(liveId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    // The handler is removed whether leaving succeeds or fails, so no more
                    // messages reach this fragment after its view is gone.
                    ChatRoomManager.removeHandler(handler);
                    LogUtils.d("退出聊天室成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ChatRoomManager.removeHandler(handler);
                    LogUtils.d("退出聊天室失败");
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void bindData() {
        // The adapter is created and attached before joining, because the join callback adds its
        // notice to it.
        if (videoActivity.liveState != 2) {
            ChatRoomManager.addHandler(handler);
            messageAdapter = new MessageAdapter(getContext()); //消息适配器
            chatListview.setAdapter(messageAdapter); //设置消息适配器
            ChatRoomManager.joinChatRoomById(liveId, 50, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.i("加入聊天室成功！");
                    // On success a ChatroomJoin message is built locally with a fixed sender id
                    // and only added to the list, not sent to the room.
                    ChatroomJoin chatroomJoin = new ChatroomJoin();
                    //创建消息
                    io.rong.imlib.model.Message mMessage = new io.rong.imlib.model.Message();
                    mMessage.setContent(chatroomJoin);
                    mMessage.setSenderUserId("高手联盟");
                    messageAdapter.addMessage(mMessage);
                    messageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.i("聊天室加入失败! errorCode = " + errorCode.getValue());
                }
            });
        }
    }

    public void setChatEventListener(OnChatroomEventListener chatEventListener) {
        this.chatEventListener = chatEventListener;
    }

}
