/*
 * Lets the user pick up to three tags from a single-column list and returns the choice to the
 * caller. Tags come from the "CLASSID" intent extra, whose items with check 1 seed the selection,
 * or from a GET request when that extra is null or empty. A skeleton placeholder covers the list
 * until items arrive. Each tap toggles an item's check flag and the shared selectedTags list, and
 * keeps the subtitle count and the confirm button in step. Confirming returns the joined names and
 * a copy of the adapter's items with result code 666.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.SelectDynamicTagAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CreatDynamicTypeBean;
import com.zennorel.masterleague.bean.DynamicTypeTagBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择动态类型标签页面（最多可选3个）
 */
public class SelectDynamicTagActivity extends BaseActivity implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;

    private Intent resultIntent;

    private SelectDynamicTagAdapter adapter;
    private SkeletonScreen loadingView;
    private TextView titleRightView;
    /**
     * Holds the tags currently checked: initData seeds it, onItemClick changes it and the confirm
     * handler reads it, and its size drives the three-item cap.
     */
    protected List<CreatDynamicTypeBean> selectedTags = new ArrayList<>();
    private ArrayList<CreatDynamicTypeBean> classIdList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dynamic_tag;
    }

    @Override
    protected void initView() {
        initTitleBar();
        // Null when the caller passes no list, in which case initData falls back to the network
        // request.
        classIdList = (ArrayList<CreatDynamicTypeBean>) getIntent().getSerializableExtra("CLASSID");
        adapter = new SelectDynamicTagAdapter(SelectDynamicTagActivity.this);
        wrvList.setLayoutManager(new GridLayoutManager(SelectDynamicTagActivity.this, 1));
        // The skeleton stands in for the adapter's rows until hide() is called on success, on
        // failure or when preset data is shown.
        loadingView = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(15).load(R.layout.loading_select_classfication_item).show();
        adapter.setItemClickListener(this);
    }

    private void initTitleBar() {
        title.setCenterTitle("选择类型");
        title.setCenterSmallTitle("（可选3个）");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setRightTitle("确认");
        titleRightView = title.getmTvRight();
        titleRightView.setTextColor(getResources().getColor(R.color.white));
        titleRightView.setPadding(CommonUtils.dp2px(this, 10.0F), CommonUtils.dp2px(this, 4.0F), CommonUtils.dp2px(this, 10.0F), CommonUtils.dp2px(this, 4.0F));
        titleRightView.setBackgroundResource(R.drawable.button_bg_red_gray);

        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String joinTagNames = joinTagNames(selectedTags);// 用“·”拼接选中的标签名称。

                resultIntent = new Intent();
                resultIntent.putExtra("data", joinTagNames);
                // This extra carries every item in the adapter with its check flag, not only the
                // selected ones.
                resultIntent.putExtra("dataBean", adapter.copyItems());
                // The result is sent with code 666 rather than RESULT_OK.
                setResult(666, resultIntent);
                finish();
            }
        });
    }

    /**
     * 用“·”拼接标签名称，并去除其中的空格
     */
    public String joinTagNames(List<CreatDynamicTypeBean> tags) {
        // Names "A B" and "C" give "A B·C", then the spaces are stripped to give "AB·C"; a null or
        // empty list yields "".
        StringBuilder resultBuilder = new StringBuilder();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() - 1) {
                    resultBuilder.append(tags.get(i).getName() + "·");
                } else {
                    resultBuilder.append(tags.get(i).getName());
                }
            }
        }
        return resultBuilder.toString().replace(" ", ""); // 这里将所有空格去除了。
    }

    /**
     * 请求标签列表
     */
    public void requestTagList() {
        loadingDialog.showLoading();
        // Clears the shared parameters so values from an earlier request are not sent with this
        // GET.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/article/listCpTagClassify", ProtocolManager.HttpMethod.GET, DynamicTypeTagBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object res) {
                loadingDialog.dismissLoading();

                loadingView.hide();
                // Hides the no-network layout in case an earlier failure showed it.
                setNetworkLayoutVisible(false);

                DynamicTypeTagBean bean = (DynamicTypeTagBean) res;
                // A null response or null data leaves the adapter unchanged.
                if (bean != null) {
                    List<CreatDynamicTypeBean> data = bean.getData();
                    if (data != null) {
                        adapter.replaceItems(data);
                    }
                }
            }

            @Override
            public void fail(String msg, int statusCode) {
                loadingView.hide();
                loadingDialog.dismissLoading();

                // Only this exact message switches to the no-network layout; any other failure
                // text is shown as a toast.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills title and wrvList through the generated binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Uses loadingView, adapter and titleRightView, so initView must have run first.
        if (classIdList != null && classIdList.size() > 0) {
            for (CreatDynamicTypeBean bean : classIdList) {
                if (bean.getCheck() == 1) {
                    selectedTags.add(bean);
                }
            }
            loadingView.hide();
            // The subtitle shows the slots left; for example, two preset tags give "（可选1个）".
            title.setCenterSmallTitle("（可选" + (3 - selectedTags.size()) + "个）");
            titleRightView.setEnabled(selectedTags.size() > 0);
            adapter.replaceItems(classIdList);
        } else {
            requestTagList();
        }
    }

    @Override
    protected void initListener2() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped item is read from the view's tag rather than by position, and a view without
        // a tag is ignored.
        CreatDynamicTypeBean tag = (CreatDynamicTypeBean) view.getTag();
        if (tag != null) {
            if (tag.getCheck() == 1) {
                tag.setCheck(0);
                // Removal matches by equals, so this item must match the entry that was added when
                // it was checked.
                selectedTags.remove(tag);
            } else {
                // With three already checked, tapping a fourth item only shows a toast and changes
                // nothing.
                if (selectedTags.size() == 3) {
                    ToastUtil.showInfoToast("最多可选择3个");
                    return;
                }
                tag.setCheck(1);
                selectedTags.add(tag);
            }
            adapter.notifyDataSetChanged();
            // Confirm is disabled whenever nothing is selected.
            titleRightView.setEnabled(selectedTags.size() > 0);
            title.setCenterSmallTitle("（可选" + (3 - selectedTags.size()) + "个）");
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

}
