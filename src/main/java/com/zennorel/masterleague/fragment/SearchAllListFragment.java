/*
 * Runs a paged search over mixed content for the query in searchContent, and opens a matching
 * detail screen when a result is tapped. onRefresh, also reached through search(str), resets to
 * page 1 and calls loadList(true). Scrolling to the end calls loadList(false) while hasMore holds,
 * and each successful page advances pageNum. EventBus messages keep the list in step with other
 * screens: a deleted dynamic is dropped from the loaded rows, and an edit triggers a full reload.
 * The subscription made in initView and the binding made in onCreateView are both released in
 * onDestroyView.
 */
package com.zennorel.masterleague.fragment;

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
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.SearchAllListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomePageListBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import org.greenrobot.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.LinkedList;
import java.util.List;

public class SearchAllListFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView assumes onCreateView has
     * run.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;

    private Intent intent;
    private SearchAllListAdapter adapter;

    private int pageNum = 1;
    private boolean hasMore = false;//默认数据请求完成后没有更多数据

    /**
     * Sent as-is with every page request; the no-argument constructor leaves it null until
     * search() sets it.
     */
    public String searchContent;
    public SearchAllListFragment(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchAllListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and ButterKnife binds the @BindView fields onto the
        // view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the EventBus.getDefault().register(this) call in initView. The two calls must stay matched.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object object) {
        // Messages of other types are ignored. A deletion must come from one of three senders and
        // have to set to "deleteDynamic".
        if (object instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) object;
            if (((msg.from.equals("DynamicImageDetailesActivity")) || (msg.from.equals("DynamicVideoDetailesActivity")) || (msg.from.equals("AlreadyDynamicFragment")))
                    && msg.to.equals("deleteDynamic")) {
                LinkedList<HomePageListBean.DataBean> list = adapter.getItems();
                LogUtils.log("HomePageChildFragment哈哈哈哈哈哈哈");
                if (list != null) {
                    // Only the first row whose id equals dynamicID is removed, and the return
                    // skips the rest of the scan. If no row matches, the list is left as it is.
                    for (int i = 0; i < list.size(); i++) {
                        if (msg.dynamicID == list.get(i).getId()) {
                            adapter.removeItem(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            } else if (msg.from.equals("CreateDynamicActivity") && msg.to.equals("EditDynamic")) {
                // An edit may change any row, so the whole list is reloaded from page 1.
                onRefresh();
            }
        }
    }

    /**
     * 网络请求列表
     */
    private void loadList(final boolean refresh) {
        // params is shared state from the base class, so it is cleared to keep values from a
        // previous call out of this request.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("searchContent", searchContent);// 搜索框搜索的内容
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/indexPage/indexSearch", ProtocolManager.HttpMethod.GET
                , HomePageListBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        // unbind sets wrvList to null when the view is destroyed, so a response
                        // that arrives later returns without touching any view.
                        if (wrvList == null) {
                            return;
                        }
                        if (refresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        if (wrvList == null) {
                            return;
                        }
                        if (refresh) {
                            refreshLayout.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        HomePageListBean bean = (HomePageListBean) result;
                        if (bean != null) {
                            // Example: if getPageCount gives 2 and pageNum is 1, hasMore is true
                            // and pageNum becomes 2 after the rows are shown. The next success
                            // then computes 2 > 2, which is false, so later load-more calls only
                            // close the footer.
                            hasMore = getPageCount(bean.getTotal(), pageSize) > pageNum;
                            List<HomePageListBean.DataBean> data = bean.getData();
                            if (refresh) {
                                refreshLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);//可以上拉加载
                                if (data == null || data.size() == 0) {
                                    showEmpty();
                                    wrvList.showNoMore(true);
                                    adapter.setItemList(null);
                                    // The empty text is set only on an empty first page; a null
                                    // result leaves the rows as they were.
                                    emptyText.setText("搜索暂无结果哦~");
                                } else {
                                    showContent();
                                    adapter.replaceItems(data);
                                    pageNum++;
                                }
                            } else {
                                // pageNum advances before the data check, so an empty later page
                                // still moves the count to the next number.
                                pageNum++;
                                if (data == null || data.size() == 0) {
                                    wrvList.showNoMore(true);
                                } else {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(data);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View v, int position) {
        // The row's tag is expected to hold its DataBean; a null tag opens nothing.
        HomePageListBean.DataBean dataBean = (HomePageListBean.DataBean) v.getTag();
        if (dataBean != null) {
            // Each of the values 1 to 4 opens a different detail activity and uses its own extra
            // key for the id; any other value opens nothing.
            switch (dataBean.getUnionType()) {
                case 1:
                    intent = new Intent(getContext(), EssayDetailesActivity.class);
                    intent.putExtra("aid", dataBean.getId());
                    startActivity(intent);
                    break;
                case 2:
                    // liveType 0 opens VideoPlayDetailesActivity, and any other value opens
                    // ImageTextLiveDetailesActivity.
                    if (dataBean.getLiveType() == 0) {
                        intent = new Intent(getContext(), VideoPlayDetailesActivity.class);
                    } else {
                        intent = new Intent(getContext(), ImageTextLiveDetailesActivity.class);
                    }
                    intent.putExtra("LiveID", dataBean.getId());
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(getContext(), CourseDetailesActivity.class);
                    intent.putExtra("ID", dataBean.getId());
                    // IsSingleCourse is true only when courseType is 0.
                    intent.putExtra("IsSingleCourse", dataBean.getCourseType() == 0);// 是否是单个课程
                    startActivity(intent);
                    break;
                case 4:
                    // dynamicType 0 opens the image screen, and any other value opens the video
                    // screen.
                    if(dataBean.getDynamicType()==0){
                        intent = new Intent(getContext(), DynamicImageDetailesActivity.class);
                    }else{
                        intent = new Intent(getContext(), DynamicVideoDetailesActivity.class);
                    }
                    intent.putExtra("ID", dataBean.getId());
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void onRefresh() {
        // Page numbering restarts at 1; the loading flag set here is cleared by either callback of
        // the refresh request.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadList(true);
    }

    /**
     * A new query drops the old paging by going through onRefresh, so results always start from
     * page 1.
     */
    public void search(String str) {
        this.searchContent = str;
        onRefresh();
    }

    @Override
    protected void initView() {

        // Registering the same subscriber twice makes EventBus throw, so this call must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        adapter = new SearchAllListAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        wrvList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        //滑动监听并网络请求
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed only after the scroll state first changes,
                // and it is replaced on every later change. It fetches the next page while hasMore
                // is true and otherwise just closes the footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }
}
