/*
 * Shows a subscriptions list in a single column, with a back button in the title bar. initView
 * attaches the adapter and fills it with a fixed list of three entries. initData and initListener2
 * are empty, so nothing else supplies data to the list.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.MySubscribeAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.BaseBean;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

public class MySubscribeActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    /**
     * Created in initView and given its data there. Nothing else in this class replaces the
     * adapter or its data.
     */
    private MySubscribeAdapter adapter;

    @Override
    protected void initView() {
        title.setCenterTitle("我的订阅");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MySubscribeAdapter(this);
        // A GridLayoutManager with a span count of 1 places every item in one column, like a
        // vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvList.setAdapter(adapter);

        ArrayList<BaseBean> beanList = new ArrayList<>();
        // One default bean is added three times. The adapter therefore gets three rows backed by a
        // single object, so a change to it appears in every row.
        BaseBean mBaseBean = new BaseBean();
        beanList.add(mBaseBean);
        beanList.add(mBaseBean);
        beanList.add(mBaseBean);
        adapter.setData(beanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views bound here are the title and wrvList used in initView.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }
}
