/*
 * Runs the chat tab of an image-text live page on top of a chat room. joinChatroom registers
 * handler with ChatRoomManager, creates the message list adapter and joins the room; incoming
 * messages reach handleMessage, which routes them to the list, the watcher counter or the
 * InteractiveCallback. onDestroyView quits the room and unregisters the handler. Joining and
 * leaving happen only when the activity's liveStatus is 0 or 1.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.adapter.MessageAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.LiveDetailesBean;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.rongcloud.message.ChatroomEnd;
import com.zennorel.masterleague.rongcloud.message.ChatroomJoin;
import com.zennorel.masterleague.rongcloud.message.ChatroomRobotAlive;
import com.zennorel.masterleague.rongcloud.message.ChatroomStartOrContinuous;
import com.zennorel.masterleague.rongcloud.message.ChatroomUserQuit;
import com.zennorel.masterleague.rongcloud.message.ChatroomWelcome;
import com.zennorel.masterleague.rongcloud.message.ImageTextMessage;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;

@SuppressLint("ValidFragment")
public class ImageTextLiveDetailesTabDynamicInteractiveFragment
	extends BaseFragment
	implements Handler.Callback
{

	@BindView(R.id.chat_listview)
	ListView chatListview;

	/**
	 * Receives image-text posts and the room's start and end signals; it must be set through
	 * setCallback before such messages arrive, since handleMessage calls it without a null check.
	 */
	public interface InteractiveCallback {
		void onMessageReceived(io.rong.imlib.model.Message message);

		void onChatroomStart();

		void onChatroomEnd();
	}

	public int chatroomId;
	public MessageAdapter messageAdapter;
	ImageTextLiveDetailesActivity activity;
	private InteractiveCallback callback;
	/**
	 * Looked up once from the activity's layout; when null, watcher count updates are skipped.
	 */
	private final TextView peopleNumView;

	/**
	 * The activity must already have its content view set for tv_people_num to be found.
	 */
	public ImageTextLiveDetailesTabDynamicInteractiveFragment(ImageTextLiveDetailesActivity activity, int chatroomId) {
		this.activity = activity;
		this.chatroomId = chatroomId;
		peopleNumView = (TextView) activity.findViewById(R.id.tv_people_num);
	}

	/**
	 * 自定义的handler,用来发处理接收到消息后的结果
	 */
	protected Handler handler = new Handler(this);

	/**
	 * Codes 0 and 1 carry a chat message in obj; -1 carries an error code in arg1 and changes
	 * nothing. Only chat room messages are handled: those whose target equals the activity's
	 * chatRoomId pass only ImageTextMessage content to the callback, with duration set to the send
	 * time, while those from any other target are sorted by content type below. Every path ends by
	 * refreshing messageAdapter, so joinChatroom must have created it first.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
			case 1:
				//收到消息，刷新list
				io.rong.imlib.model.Message newMessage = (io.rong.imlib.model.Message) msg.obj;
				MessageContent content = newMessage.getContent();
				String senderId = newMessage.getSenderUserId();//消息的发起者 。这个用不到
				String targetId = newMessage.getTargetId();//会话的id。我们主要用它判断是哪个会话的消息。用做判断
				Conversation.ConversationType conversationType = newMessage.getConversationType();
				if (conversationType == Conversation.ConversationType.CHATROOM) {//判断消息的会话类型，因为有多种
					if (targetId.equals(activity.chatRoomId)) {
						if (content instanceof ImageTextMessage) {
							ImageTextMessage imageTextMessage = (ImageTextMessage) content;
							imageTextMessage.setDuration(newMessage.getSentTime());
							callback.onMessageReceived(newMessage);
						}
					} else {
						if (content instanceof ChatroomWelcome) {
							ChatroomWelcome welcome = (ChatroomWelcome) content;
							if (peopleNumView != null) {
								LiveDetailesBean.DataBean liveDetail = activity.liveDetail;
								// The welcome content is parsed as a number and added to the
								// stored watch count; for example 120 plus a welcome of "3" shows
								// the formatted count of 123. Non-numeric content throws
								// NumberFormatException.
								liveDetail.setWatchNumbers(liveDetail.getWatchNumbers() + Integer.parseInt(welcome.getContent()));
								peopleNumView.setText(CommonUtils.formatCount(String.valueOf(liveDetail.getWatchNumbers())) + "观看");
							}
						} else if (content instanceof ChatroomUserQuit) {

						} else if (content instanceof ChatroomStartOrContinuous) {
							callback.onChatroomStart();
						} else if (content instanceof ChatroomEnd) {
							callback.onChatroomEnd();
						} else if (content instanceof ChatroomRobotAlive) {

						} else if (content instanceof RecallCommandMessage) {

						} else if (content instanceof RecallNotificationMessage) {

						} else {
							// Content types not matched above are appended to the visible chat
							// list.
							messageAdapter.addMessage(newMessage);
						}
					}
				}
				break;
			case -1:
				int errorCode = msg.arg1;//这个可以判断错误码，判断错误信息
				if (errorCode == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue()) {
				} else {
				}
				break;
		}
		messageAdapter.notifyDataSetChanged();
		// Returning false marks the message as not consumed, so the Handler's own handleMessage
		// also runs.
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_video_play_detailes_tab_dynamic_interactive;
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The handler is removed only when quitting completes, on success or error, so it keeps
		// receiving messages until then; when liveStatus is neither 0 nor 1, no quit is sent and
		// the handler stays registered.
		if (activity.liveStatus == 1 || activity.liveStatus == 0) {
			ChatRoomManager.quitChatRoomById(chatroomId, new RongIMClient.OperationCallback() {
				@Override
				public void onSuccess() {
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

	public void setCallback(InteractiveCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onRelease() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void joinChatroom() {
		if (activity.liveStatus == 1 || activity.liveStatus == 0) {
			ChatRoomManager.addHandler(handler);
			// Each call creates a new adapter and attaches it to the list, dropping any messages
			// shown before.
			messageAdapter = new MessageAdapter(getContext());
			chatListview.setAdapter(messageAdapter);
			// A local join notice with a fixed sender name is added to the list only when the join
			// succeeds; a failure is only logged.
			ChatRoomManager.joinChatRoomById(chatroomId, 50, new RongIMClient.OperationCallback() {
				@Override
				public void onSuccess() {
					LogUtils.i("加入聊天室成功！");
					ChatroomJoin chatroomJoin = new ChatroomJoin();
					io.rong.imlib.model.Message newMessage = new io.rong.imlib.model.Message();
					newMessage.setContent(chatroomJoin);
					newMessage.setSenderUserId("高手联盟");
					messageAdapter.addMessage(newMessage);
					messageAdapter.notifyDataSetChanged();
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					LogUtils.i("聊天室加入失败! errorCode = " + errorCode.getValue());
				}
			});
		}
	}
}
