/*
 * Shows a fixed note about saving, with a back action in the title bar that closes the screen. The
 * note's wording is picked from the "FROM" string extra of the launching intent. getLayoutId names
 * the layout, and initView fills in the title bar and the note.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class SaveExActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String fromSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_ex;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("保存说明");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is read each time initView runs and kept in fromSource.
        fromSource = getIntent().getStringExtra("FROM");
        // Matching is exact and case-sensitive. For example "ESSAY" picks the article wording,
        // while "essay" or any other unknown value falls through to the generic text in default.
        switch (fromSource) {
            case "VIDEOLIVE":
                tvContent.setText("备注：保存的视频直播将直接存到个人中心-我的发布-草稿内");
                break;
            case "IMAGETEXTLIVE":
                tvContent.setText("备注：保存的图文直播将直接存到个人中心-我的发布-草稿内");
                break;
            case "ESSAY":
                tvContent.setText("备注：保存的文章将直接存到个人中心-我的发布-草稿内");
                break;
            default:
                tvContent.setText("备注：保存的将直接存到个人中心-我的发布-草稿内");
                break;

        }
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills title and tvContent, which initView dereferences, so they must be bound
        // before initView runs.
        ButterKnife.bind(this);
    }
}
