/*
 * Shows the user's sign-up records as a paged list with pull-to-refresh and load-more, fetched
 * from the /userSignup/getSignUpLog endpoint. loadData resets to page 1 and runs
 * loadRecords(true). Scrolling to the end runs loadRecords(false) while hasMore is set. The
 * response callback moves pageNum, recomputes hasMore, and fills or extends the adapter. A
 * skeleton placeholder covers the list from initRecyclerView until the first response, successful
 * or not. Tapping a record opens one of two detail screens depending on its team type.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.SignUpRecordAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.SignUpRecordBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Desription:精选报名记录
 */
public class SelectiveSignUpRecordActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener {
    @BindView(R.id.title)
    TitleBar title;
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
    private SignUpRecordAdapter adapter;
    private SkeletonScreen loader;
    private Intent intent;
    /**
     * Next page to request, starting at 1. Example with pageCount 3: a refresh loads page 1, sets
     * hasMore (3 > 1) and moves to 2. A load-more loads page 2, keeps hasMore (3 > 2) and moves to
     * 3. The next load-more loads page 3, where 3 > 3 is false, so paging stops.
     */
    private int pageNum = 1;
    private boolean hasMore = false;

    private void loadRecords(final boolean isPullToRefresh) {
        // paramMap is shared with the base class, so it is emptied to drop any key left from an
        // earlier request.
        paramMap.clear();
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        paramMap.put("userId", Integer.toString(MyApplication.getInstance().getUserId()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/getSignUpLog", ProtocolManager.HttpMethod.GET, SignUpRecordBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int status) {
                // The inherited pullToRefreshEnabled flag stays true only until the first response
                // here. The skeleton is therefore hidden once, and later replies skip hiding it.
                if (pullToRefreshEnabled) {
                    loader.hide();
                }
                pullToRefreshEnabled = false;
                // Stops whichever indicator started this request: the pull header for a refresh,
                // the footer for a load-more.
                if (isPullToRefresh) {
                    ptrFrameLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                // Only a message equal to this literal switches to the network layout. Any other
                // text is shown as a toast, and the list keeps its current items.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }

            @Override
            public void success(Object obj) {
                // A success always hides the network layout, even when the bean turns out to be
                // null.
                setNetworkLayoutVisible(false);
                if (pullToRefreshEnabled) {
                    loader.hide();
                }
                pullToRefreshEnabled = false;
                if (isPullToRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                SignUpRecordBean bean = (SignUpRecordBean) obj;
                if (bean != null) {
                    // hasMore is compared against the page just requested, before pageNum is
                    // incremented below.
                    pageCount = calcPageCount(bean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<SignUpRecordBean.DataBean> dataBeans = bean.getData();
                    if (isPullToRefresh) {
                        ptrFrameLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // A refresh advances pageNum only if it returned rows. An empty first page
                        // shows the empty view, marks the list as having no more data and clears
                        // the adapter.
                        if (dataBeans != null && dataBeans.size() != 0) {
                            hideEmptyView();
                            adapter.replaceItems(dataBeans);
                            pageNum++;
                        } else {
                            showEmptyView();
                            wrvList.setNoMore(true);
                            adapter.setItemList(null);
                        }
                    } else {
                        // A load-more advances pageNum even when the page comes back empty, and
                        // then marks the list as having no more data.
                        pageNum++;
                        if (dataBeans == null || dataBeans.size() == 0) {
                            wrvList.setNoMore(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(dataBeans);
                        }
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new SignUpRecordAdapter(this);
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        // Fifteen shimmering placeholder rows of the loading layout stand in front of the adapter.
        // loader.hide() in the callbacks above brings the real list into view.
        loader = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(15)
                .load(R.layout.loading_payment_detailes_item)
                .show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed on each scroll-state change rather than
                // once, so it exists only after the list has been scrolled at least once.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // Without more pages no request is made; the footer is just closed.
                        if (hasMore) {
                            loadRecords(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_up_record_selective;
    }

    @Override
    protected void loadData() {
        // Every refresh restarts paging at page 1 and flags the list as loading before the request
        // goes out.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadRecords(true);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("报名记录");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectiveSignUpRecordActivity.this.finish();
            }
        });
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window; those views are null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The record is taken from the row view's tag, not from position. A row without a tag is
        // ignored.
        SignUpRecordBean.DataBean dataBean = (SignUpRecordBean.DataBean) v.getTag();
        if (dataBean != null) {
            // Team type "2" opens SignUpRecordDetailesActivity with the id under extra "ID". Any
            // other value, null included, opens ParticipatingAccountDetailesActivity with the id
            // under "signUpId".
            if ("2".equals(dataBean.getTeamType())) {
                intent = new Intent(this, SignUpRecordDetailesActivity.class);
                intent.putExtra("ID", dataBean.getId());
                startActivity(intent);
            } else {
                intent = new Intent(this, ParticipatingAccountDetailesActivity.class);
                intent.putExtra("signUpId", dataBean.getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
