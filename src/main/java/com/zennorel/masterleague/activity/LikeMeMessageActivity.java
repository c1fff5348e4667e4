/*
 * Shows the list of likes the user received, under a title bar whose left button closes the
 * screen. initView fills the list with three default-constructed LikeMeMessageBean items. initData
 * and initListener2 are empty, so no other data ever reaches the adapter.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.LikeMessageAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.LikeMeMessageBean;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

public class LikeMeMessageActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private LikeMessageAdapter likeMessageAdapter;

    @Override
    protected void initView() {
        title.setCenterTitle("赞我的");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        likeMessageAdapter = new LikeMessageAdapter(this);

        // A one-column GridLayoutManager lays the items out as a vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvList.setAdapter(likeMessageAdapter);


        // None of these items has fields set, so the adapter draws three rows from the beans'
        // default state.
        ArrayList<LikeMeMessageBean> likeMeMessageBeans = new ArrayList<>();
        LikeMeMessageBean likeMeMessageBean1 = new LikeMeMessageBean();
        LikeMeMessageBean likeMeMessageBean2 = new LikeMeMessageBean();
        LikeMeMessageBean likeMeMessageBean3 = new LikeMeMessageBean();
        likeMeMessageBeans.add(likeMeMessageBean1);
        likeMeMessageBeans.add(likeMeMessageBean2);
        likeMeMessageBeans.add(likeMeMessageBean3);

        likeMessageAdapter.replaceItems(likeMeMessageBeans);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title bar, the list and the empty-state layout after the base class's onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Supplies this screen's layout resource to BaseActivity.
        return R.layout.activity_like_me_message;
    }
}
