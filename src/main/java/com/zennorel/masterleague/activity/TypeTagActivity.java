/*
 * Lets the user pick up to three type tags from a list loaded from the server, then returns them
 * to the caller. Ids the caller preselected arrive in the "TYPEID" extra. loadTags fetches every
 * tag, marks the preselected ones as checked and fills selectedTags. onItemClick toggles tags and
 * keeps the subtitle count and the confirm button in step. Confirming joins the chosen names
 * through joinTagNames, which also rebuilds selectedIds, and finishes with result code 999; a
 * skeleton placeholder covers the list until the request returns.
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
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.SelectClassificationTagAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CreatDynamicTypeBean;
import com.zennorel.masterleague.bean.TypeTagBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desciption  选择类型标签:只是选择三个标签
 */
public class TypeTagActivity extends BaseActivity implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;

    /**
     * Used only to carry the confirmed result back to the caller.
     */
    private Intent resultIntent;

    /**
     * Tags currently checked, in the order they were chosen. Its size drives the remaining count;
     * with two tags the subtitle shows one left.
     */
    protected List<CreatDynamicTypeBean> selectedTags = new ArrayList<>();
    private TextView rightTextView;
    /**
     * Ids of the chosen tags. It starts as the caller's preselection and is rebuilt by
     * joinTagNames on confirm.
     */
    protected List<Integer> selectedIds;

    private SelectClassificationTagAdapter tagAdapter;//标签适配器
    private SkeletonScreen loadingHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_tag;
    }

    @Override
    protected void initView() {

        initTitle();

        selectedIds = getIntent().getIntegerArrayListExtra("TYPEID");

        // Without a caller list, an empty one is used so the loops and the result extra always
        // have a list.
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }

        tagAdapter = new SelectClassificationTagAdapter(this);
        // A span count of 1 lays the tags out as a single column.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));

        // Shows 15 shimmering rows of the loading layout in place of the list. Hiding it in either
        // request callback swaps tagAdapter back in.
        loadingHolder = Skeleton.bind(wrvList)
                .adapter(tagAdapter)
                .shimmer(true)
                .angle(10).color(R.color.loading_line_bg)
                .frozen(true).duration(1200).count(15)
                .load(R.layout.loading_select_classfication_item).show();
        tagAdapter.setItemClickListener(this);
    }

    private void initTitle() {
        title.setCenterTitle("类型标签");
        title.setCenterSmallTitle("（可选3个）");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title.setRightTitle("确认");
        // The confirm text view is kept so its enabled state can follow the selection count.
        rightTextView = title.getmTvRight();
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setPadding(CommonUtils.dip2px(this, 10.0F), CommonUtils.dip2px(this, 4.0F), CommonUtils.dip2px(this, 10.0F), CommonUtils.dip2px(this, 4.0F));
        rightTextView.setBackgroundResource(R.drawable.button_bg_red_gray);
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取组合后的标签
                String tags = joinTagNames(selectedTags);

                resultIntent = new Intent();
                resultIntent.putExtra("data", tags);
                // selectedIds has just been rebuilt by joinTagNames, so the "dataId" ids match the
                // names in "data".
                resultIntent.putExtra("dataId", (Serializable) selectedIds);
                // The caller reads result code 999 with the joined names under "data" and the ids
                // under "dataId". The back arrow finishes without setting any result.
                setResult(999, resultIntent);

                finish();
            }
        });
    }

    @Override
    protected void initData() {
        loadTags();
    }

    @Override
    protected void initListener2() {

    }

    /**
     * 获取组合后的标签
     */
    public String joinTagNames(List<CreatDynamicTypeBean> tags) {
        // Joins the names with "#" between them, then removes every space from the result. For
        // example, "Game Art" and "Music" give "GameArt#Music". As a side effect, selectedIds is
        // refilled with the tags' ids in the same order. A null or empty list returns "" and
        // leaves selectedIds as it was.
        StringBuilder sb = new StringBuilder();
        if (tags != null && tags.size() > 0) {
            if (selectedIds != null && selectedIds.size() != 0) {
                // Clearing first stops ids from piling up when the method runs more than once.
                selectedIds.clear();//删除所有id,重新添加
            }
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() - 1) {
                    sb.append(tags.get(i).getName() + "#");
                } else {
                    sb.append(tags.get(i).getName());
                }
                //添加集合
                selectedIds.add(tags.get(i).getId());
            }
        }
        return sb.toString().replace(" ", "");
    }

    /**
     * 加载数据
     */
    public void loadTags() {
        loadingDialog.showLoading();
        // paramMap is shared through the base class. Clearing it keeps earlier request parameters
        // out of this GET.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/article/listCpTagClassify", ProtocolManager.HttpMethod.GET, TypeTagBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String err, int code) {
                        // Both callbacks hide the skeleton and the loading dialog, so neither
                        // stays on screen after the request ends.
                        loadingHolder.hide();
                        loadingDialog.dismissLoading();
                        // Only this exact error message switches to the network-error layout; any
                        // other error is shown as a toast.
                        if ("请检查网络连接".equals(err)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(err);
                        }
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismissLoading();
                        loadingHolder.hide();
                        setNetworkLayoutVisible(false);
                        TypeTagBean typeTagBean = (TypeTagBean) o;
                        if (typeTagBean != null) {
                            List<CreatDynamicTypeBean> tags = typeTagBean.getData();
                            if (tags != null) {
                                // Preselection runs only when ids were passed in. selectedTags is
                                // then rebuilt from the freshly loaded beans, so its entries are
                                // the same objects the adapter shows and toggles. Each id marks
                                // every bean with that id, so a repeated id adds the bean twice.
                                if (selectedIds != null && selectedIds.size() != 0) {
                                    if (selectedTags != null) {
                                        selectedTags.clear();
                                    }
                                    for (Integer id : selectedIds) {
                                        for (CreatDynamicTypeBean bean : tags) {
                                            if (bean.getId() == id) {
                                                bean.setCheck(1);
                                                selectedTags.add(bean);//添加列表
                                            }
                                        }
                                    }
                                    // The subtitle shows the remaining picks; two matched tags
                                    // give "（可选1个）".
                                    title.setCenterSmallTitle("（可选" + (3 - selectedTags.size()) + "个）");
                                    rightTextView.setEnabled(selectedTags.size() > 0);
                                }
                                // The list is replaced even with no preselection. In that case the
                                // subtitle and the confirm button keep what initTitle set.
                                tagAdapter.replaceItems(tags);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The bean comes from the clicked view's tag, not from the position, and a view without a
        // tag is ignored.
        CreatDynamicTypeBean bean = (CreatDynamicTypeBean) view.getTag();
        if (bean != null) {
            if (bean.getCheck() == 1) {
                bean.setCheck(0);
                selectedTags.remove(bean);
            } else {
                // A fourth pick is refused with a toast and nothing changes, so clicks never push
                // selectedTags past three.
                if (selectedTags.size() == 3) {
                    ToastUtil.showInfoToast("标签最多可选择3个");
                    return;
                }
                bean.setCheck(1);
                selectedTags.add(bean);
            }
            // A full refresh redraws the check marks, and confirm stays enabled only while at
            // least one tag is chosen.
            tagAdapter.notifyDataSetChanged();
            rightTextView.setEnabled(selectedTags.size() > 0);
            title.setCenterSmallTitle("（可选" + (3 - selectedTags.size()) + "个）");
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long presses are not consumed.
        return false;
    }
}
