/*
 * Shows a one-column list of topic messages under a title bar whose left action closes the screen.
 * initView sets up the title, attaches a TopicMessageAdapter to the list through a single-span
 * GridLayoutManager, and fills the list with three default-constructed beans. initData and
 * initListener2 do nothing. The views are filled by ButterKnife.bind in onCreate.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.TopicMessageAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.TopicMessageBean;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

public class TopicMessageActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;

    /**
     * Created in initView. It holds the rows shown in wrvList.
     */
    private TopicMessageAdapter adapter;

    @Override
    protected void initView() {
        title.setCenterTitle("高手话题");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new TopicMessageAdapter(this);
        // A span count of 1 makes the grid place one item per row, so it behaves like a vertical
        // list.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvList.setAdapter(adapter);

        // Three freshly constructed beans, so the list shows three rows built from
        // TopicMessageBean's defaults. llEmpty is never shown or hidden here.
        ArrayList<TopicMessageBean> topicMessageBeans = new ArrayList<>();

        TopicMessageBean tmb1 = new TopicMessageBean();
        TopicMessageBean tmb2 = new TopicMessageBean();
        TopicMessageBean tmb3 = new TopicMessageBean();

        topicMessageBeans.add(tmb1);
        topicMessageBeans.add(tmb2);
        topicMessageBeans.add(tmb3);

        adapter.replaceItems(topicMessageBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call fills them from the activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_message;
    }

    @Override
    protected void initData() {

    }
}
