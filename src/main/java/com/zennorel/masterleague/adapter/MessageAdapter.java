/*
 * Feeds chat messages to a list view, choosing each row's view class by asking ChatRoomManager
 * about the message content's class and building it through a public constructor that takes a
 * Context. A recycled view is reused only when its class matches exactly; content with no
 * registered class gets a new UnknownMsgView. addMessage and removeMessage do not notify, so the
 * caller must call notifyDataSetChanged.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.rongcloud.messageview.BaseMsgView;
import com.zennorel.masterleague.rongcloud.messageview.UnknownMsgView;

import io.rong.imlib.model.Message;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * 该Adapter用于展示聊天消息列表。
 * 可以通过addMessage方法添加一条消息。
 * 获取当前展示的消息可以通过getMessages获取。
 */
public class MessageAdapter extends BaseAdapter {
    class LabelHolder {
        TextView label;
    }



    private ArrayList<Message> messages;
    private Context context;

    public MessageAdapter(Context context) {
        messages = new ArrayList<>();
        this.context = context;
    }

    public void addMessage(Message message) {
        messages.add(message);
    }

    public void removeMessage(int index) {
        messages.remove(index);
    }

    /**
     * Returns the live list, so changes to it change what the adapter shows.
     */
    public ArrayList<Message> getMessages() {
        return messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any recycled view came from this adapter and is a BaseMsgView.
        BaseMsgView msgView = (BaseMsgView) convertView;
        Message message = messages.get(position);
        Class msgViewClass = ChatRoomManager.getMessageViewClass(message.getContent().getClass());
        // Unknown content always gets a fresh UnknownMsgView; the recycled view is not reused.
        if (msgViewClass == null) {
            msgView = new UnknownMsgView(parent.getContext());
        } else if (msgView == null || msgView.getClass() != msgViewClass) {
            // Reflection needs a public constructor taking a Context; any failure becomes a
            // RuntimeException without the original cause.
            try {
                Constructor constructor = msgViewClass.getConstructor(Context.class);
                msgView = (BaseMsgView) constructor.newInstance(parent.getContext());
            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        }
        // The chosen view fills itself from the message content and the sender's user id.
        msgView.bind(message.getContent(), message.getSenderUserId());
        return msgView;
    }
}
