/*
 * Shows a paged list of playback messages for one user's live session, with pull-to-refresh
 * through the inherited ptrFrame and load-more through the WrapRecyclerView. initView installs the
 * adapter and the load-more hook. loadData resets to page 1 and calls loadMessages(true), and
 * reaching the end of the list calls loadMessages(false) while hasMore is set. loadMessages shares
 * pageNum and hasMore across calls: a successful response recomputes hasMore from the reported
 * total, and the refresh flag decides whether results replace or extend the adapter's data.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.ImageTextLiveDetailesPlayBackAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.ImageTextLiveDetailesPlayBackBean;
import com.zennorel.masterleague.bean.LiveDetailesBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Lint's ValidFragment check is silenced because this fragment takes its user id and live details
 * through a constructor instead of a no-argument one.
 */
@SuppressLint("ValidFragment")
public class ImageTextLiveDetailesPlayBackFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private ImageTextLiveDetailesPlayBackAdapter playBackAdapter;
    private String toUserId;
    /**
     * The 1-based page to request next; only a successful response with a non-null body advances
     * it.
     */
    private int pageNum = 1;
    /**
     * True while the server reports more pages than the one just loaded. It starts false, so
     * load-more does nothing before the first response.
     */
    private boolean hasMore = false;
    private LiveDetailesBean.DataBean liveDetail;
    private Intent intent;

    public ImageTextLiveDetailesPlayBackFragment(String toUserId, LiveDetailesBean.DataBean liveDetail) {
        this.toUserId = toUserId;
        this.liveDetail = liveDetail;
    }


    /**
     * Requests page pageNum of the messages for toUserId, using the inherited params map and
     * pageSize.
     */
    private void loadMessages(final boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("toUserId", toUserId);
        ProtocolHelp.getInstance(getContext())
                .protocolHelp(params, "/liveImMessage/queryLiveImMessage",
                        ProtocolManager.HttpMethod.GET,
                        ImageTextLiveDetailesPlayBackBean.class, new ProtocolHelp.HttpCallBack() {


                            @Override
                            public void fail(String msg, int showFlag) {
                                // Bindings are nulled in onDestroyView, so a response that arrives
                                // after the view is gone is ignored instead of touching null
                                // views.
                                if (wrvList == null) {
                                    return;
                                }
                                if (isRefresh) {
                                    ptrFrame.refreshComplete();
                                    wrvList.setIsLoadingDatah(false);
                                } else {
                                    wrvList.loadMoreComplete();
                                }
                                ToastUtil.showInfoToast(msg);
                            }

                            @Override
                            public void success(Object o) {
                                if (wrvList == null) {
                                    return;
                                }
                                if (isRefresh) {
                                    ptrFrame.refreshComplete();
                                } else {
                                    wrvList.loadMoreComplete();
                                }

                                ImageTextLiveDetailesPlayBackBean useTopHotBean = (ImageTextLiveDetailesPlayBackBean) o;
                                if (useTopHotBean != null) {
                                    // hasMore is compared against pageNum before it is
                                    // incremented, that is, against the page just fetched. If
                                    // getTotalPage yields 3, pages 1 and 2 set hasMore and page 3
                                    // clears it.
                                    totalPage = getTotalPage(useTopHotBean.getTotal(), pageSize);
                                    if (totalPage > pageNum) {
                                        hasMore = true;
                                    } else {
                                        hasMore = false;
                                    }
                                    List<ImageTextLiveDetailesPlayBackBean.DataBean> data = useTopHotBean.getData();
                                    if (isRefresh) {
                                        ptrFrame.refreshComplete();
                                        wrvList.setIsLoadingDatah(false);

                                        // An empty first page shows the empty view with its
                                        // message and marks the list as having no more. It also
                                        // clears the adapter so that rows from a previous refresh
                                        // disappear.
                                        if (data == null || data.size() == 0) {
                                            showEmptyView();
                                            emptyText.setText("暂无回放消息记录");
                                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                                            wrvList.showNoMore(true);
                                            playBackAdapter.setData(null);
                                        } else {
                                            hideEmptyView();
                                            playBackAdapter.replaceData(data);
                                            // pageNum moves past the page now shown, so the next
                                            // load-more asks for page 2.
                                            pageNum++;
                                        }
                                    } else {
                                        // On load-more the counter advances even when the page
                                        // comes back empty; showNoMore then marks the end.
                                        pageNum++;

                                        if (data == null || data.size() == 0) {
                                            wrvList.showNoMore(true);
                                        } else {
                                            wrvList.loadMoreComplete();
                                            playBackAdapter.addData(data);
                                        }
                                    }

                                }


                            }
                        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the callbacks in loadMessages detect through
        // wrvList.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_text_live_detailes_play_back;
    }


    @Override
    protected void loadData() {
        // Restarting at page 1 and clearing the finished flag lets a reload fetch again after the
        // end was reached. The loading flag set here is reset to false by a failure or by a
        // success with a non-null body.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        // 初始化
        loadMessages(true);
    }

    @Override
    protected void initView() {
        tvTime.setText("开始时间：" + liveDetail.getRealStartTime());
        playBackAdapter = new ImageTextLiveDetailesPlayBackAdapter(getContext());
        // A one-column grid lays the messages out as a single vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        wrvList.setAdapter(playBackAdapter);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set on each scroll state change rather than once, so
                // it is only in place after the list has first been scrolled. Setting it again
                // just replaces it with the same behaviour.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no more pages, the footer is told that loading is complete so it
                        // does not stay in the loading state.
                        if (hasMore) {
                            loadMessages(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });

            }
        });
    }

    @Override
    public boolean onItemLongClick(int pos) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {

    }


}
