/*
 * Shows a search screen with an input field, a result list and an empty-state block. One text
 * closes the screen and another clears the input. The setup hooks are empty, so these two clicks
 * are the only behavior.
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

public class SearchKaihuBankActivity extends BaseActivity {

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_clear_empty)
    TextView tvClearEmpty;
    @BindView(R.id.wrv_list_search_result)
    WrapRecyclerView wrvListSearchResult;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found through the window during binding, so the layout must be set before this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_kaihu_bank;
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
     * The generated binding sends clicks on both ids here, and the view id picks the action.
     */
    @OnClick({R.id.tv_finish, R.id.tv_clear_empty})
    public void onViewClicked(View view) {
        // There is no default branch, so any other id does nothing. For example, tv_clear_empty
        // sets etSearch to "" and keeps the screen open.
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_clear_empty:
                etSearch.setText("");
                break;
        }
    }
}
