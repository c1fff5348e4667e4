/*
 * Hosts a search screen with an input field, three list views and an empty-state block. Its
 * behavior is limited to two clicks: clearing the input and closing the screen. The lists and the
 * empty block are bound to fields but are not used by this class's methods.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.wrv_list_search_result)
    WrapRecyclerView wrvListSearchResult;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.wrv_list_recommended)
    WrapRecyclerView wrvListRecommended;
    @BindView(R.id.wrv_list_discuss)
    WrapRecyclerView wrvListDiscuss;
    @BindView(R.id.tv_clear_empty)
    TextView tvClearEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up through the window, so the layout must already be set there when
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The generated binding routes clicks on both ids here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_clear_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // For example, tapping tv_clear_empty sets etSearch to "" and leaves the screen open.
            case R.id.tv_clear_empty:
                etSearch.setText("");
                break;
            case R.id.tv_cancle:
                finish();
                break;
            // The binding gives this listener only to the two ids above, so clicks arriving
            // through it never reach this branch.
            default:
                break;
        }
    }
}
