/*
 * Shows the message summary screen. Each time the activity returns to the foreground it requests
 * all messages from the server. It then fills the comment row's time, latest content and unread
 * badge from the first returned entry. That entry is kept in messageData, which the click handler
 * later reads to decide whether the comment list may open. Taps on the comments, likes and topic
 * rows each start their own activity.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.MessageBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.BadgeView;
import com.zennorel.masterleague.view.TitleBar;

import java.util.List;

/**
 * @description:消息
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_huati)
    TextView tvHuati;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.bv_message_num)
    BadgeView bvMessageNum;
    private Intent lastIntent;
    /**
     * First entry of the last successful response. It stays null until a response with data
     * arrives, and while null the comments row ignores taps.
     */
    private MessageBean.DataBean messageData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("消息");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this runs, the views above are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume instead of initData refreshes the summary every time the user
        // comes back from one of the child screens started below.
        requestMessages();
    }

    /**
     * 请求消息接口
     */
    public void requestMessages() {
        // paramMap belongs to the base class and is reused between requests. Clearing it keeps
        // leftover parameters out of this GET, which adds none of its own.
        paramMap.clear();
        ProtocolHelp.getInstance(MessageActivity.this).protocolHelp(paramMap, "/message/getAllMessage", ProtocolManager.HttpMethod.GET,
                MessageBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        // The callback delivers an untyped object, which is cast to the response
                        // class passed above.
                        MessageBean bean = (MessageBean) obj;
                        if (bean != null) {
                            List<MessageBean.DataBean> data = bean.getData();
                            // Only the first entry is used. A null or empty list leaves the time,
                            // content and badge exactly as the previous response set them.
                            if (data != null && data.size() > 0) {
                                messageData = data.get(0);
                                if (messageData != null) {
                                    tvTime.setText(messageData.getTime());
                                    tvCommentContent.setText(messageData.getLateContent());
                                    // 未读数超过99显示99+，没有未读时不显示
                                    bvMessageNum.setBadgeText(messageData.getUnReadCount() > 0 ? messageData.getUnReadCount() > 99 ? "99+" : String.valueOf(messageData.getUnReadCount()) : null);
                                }

                            }
                        }

                    }

                    @Override
                    public void fail(String msg, int errCode) {
                        // A failure only shows the message, and messageData keeps whatever the
                        // last success stored.
                        ToastUtil.showInfoToast(msg);
                    }
                });
    }

    @Override
    protected void initListener2() {

    }

    @OnClick({R.id.ll_comments, R.id.ll_like, R.id.ll_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comments:
                // The comment list opens only when the summary reports at least one comment.
                // Before the first response, or with a count of zero, the tap does nothing.
                if (messageData != null && messageData.getCount() > 0) {
                    lastIntent = new Intent(this, CommentsMessageActivity.class);
                    startActivity(lastIntent);
                }
                break;
            // Likes and topics open whether or not any data has been fetched.
            case R.id.ll_like:
                lastIntent = new Intent(this, LikeMeMessageActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_topic:
                lastIntent = new Intent(this, TopicMessageActivity.class);
                startActivity(lastIntent);
                break;
        }
    }
}
