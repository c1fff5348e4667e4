/*
 * Shows the message home page: the latest comment message's time, text and unread badge, plus
 * three rows that open the comment, like and topic message screens. loadMessages runs on every
 * resume and whenever the fragment is shown again. It does nothing for a logged-out user and
 * otherwise fetches all messages with a GET request. The first record returned is kept in
 * latestMessage, which fills the comment row and also decides whether tapping that row opens
 * anything.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CommentsMessageActivity;
import com.zennorel.masterleague.activity.LikeMeMessageActivity;
import com.zennorel.masterleague.activity.TopicMessageActivity;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.MessageBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.BadgeView;

import java.util.List;

public class HomeMessageFragment extends BaseFragment {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.bv_message_num)
    BadgeView bvMessageNum;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_huati)
    TextView tvHuati;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    private Intent intent;
    /**
     * Null until a load returns at least one record; a later empty or failed response keeps the
     * previous value.
     */
    private MessageBean.DataBean latestMessage;

    /**
     * Bound to the three row layouts through the ViewBinding class below.
     */
    @OnClick({R.id.ll_comments, R.id.ll_like, R.id.ll_topic})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_comments:

                // The comments screen opens only when a message has been loaded and its count is
                // above zero. Before the first load, or for a logged-out user, the tap does
                // nothing.
                if (latestMessage != null && latestMessage.getCount() > 0) {
                    intent = new Intent(getContext(), CommentsMessageActivity.class);
                    startActivity(intent);
                }

                break;
            // The like and topic rows open their screens unconditionally.
            case R.id.ll_like:
                intent = new Intent(getContext(), LikeMeMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_topic:
                intent = new Intent(getContext(), TopicMessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not resume it, so this reload is needed alongside the one
        // in onResume.
        if (!hidden) loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onRetry() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_home;
    }

    @Override
    protected void initViews() {

    }


    /**
     * 最后一条消息
     */
    public void loadMessages() {
        // Logged-out users send no request, and the views keep whatever they last showed.
        if (!MyApplication.getInstance().isLoggedIn()) {
            return;
        }
        // extras is shared request state from the base class. Clearing it sends this GET without
        // leftover parameters.
        extras.clear();
        ProtocolHelp.getInstance(getContext()).protocolHelp(extras, "/message/getAllMessage", ProtocolManager.HttpMethod.GET, MessageBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int errorCode) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object data) {
                MessageBean bannerBean = (MessageBean) data;
                if (bannerBean != null) {
                    List<MessageBean.DataBean> dataList = bannerBean.getData();

                    if (dataList != null && dataList.size() > 0) {
                        // Only the first record is used; any further records are ignored.
                        latestMessage = dataList.get(0);
                        if (latestMessage != null) {
                            tvTime.setText(latestMessage.getTime());
                            tvCommentContent.setText(latestMessage.getLateContent());
                            // Badge text: a count above 99 shows 99+ (150 gives 99+), a count from
                            // 1 to 99 shows the number (7 gives 7), and zero or less passes null.
                            bvMessageNum.setBadgeText(latestMessage.getUnReadCount() > 0 ? latestMessage.getUnReadCount() > 99 ? "99+" : String.valueOf(latestMessage.getUnReadCount()) : null);
                        }
                    }
                }
            }
        });
    }

}
