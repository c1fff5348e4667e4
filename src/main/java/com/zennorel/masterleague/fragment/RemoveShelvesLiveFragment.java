/*
 * Shows a paged list of an anchor's live broadcasts, fetched with status 3, and lets the user
 * delete one after confirming in a bottom dialog. onRefresh resets paging to page 1 and calls
 * loadList(true). Scrolling to the end calls loadList(false) while hasMore is set, and each
 * successful page advances pageNum. A delete runs from the adapter's onDelete callback to
 * showDeleteDialog and then deleteLive, which removes the row locally and then reloads from page
 * 1. A skeleton placeholder covers the list until the first response, success or failure, arrives.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.RemoveShelvesLiveAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.bean.SensitiveWordsBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class RemoveShelvesLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, RemoveShelvesLiveAdapter.LiveDeleteListener {

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;

    private Intent intent;
    private RemoveShelvesLiveAdapter adapter;

    private int pageNum = 1;
    /**
     * Recomputed from the server total on every non-null response; the load-more listener only
     * sends a request while this is true.
     */
    private boolean hasMore = false;//默认数据请求完成后没有更多数据

    private SkeletonScreen loadingHelper;

    private List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> list;
    /**
     * 删除Dialog
     */
    private AlertDialog dialog;


    @Override
    protected int getLayoutId() {
        // The layout is shared with the search fragment and holds the list, the empty-state views
        // and the pull-to-refresh frame bound above.
        return R.layout.fragment_recommended_essay_home;
    }

    /**
     * 网络请求列表
     */
    private void loadList(final boolean refresh) {
        // params is also filled by deleteLive, so it is cleared here to keep an earlier "id" entry
        // out of the list request.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        // The status is fixed at 3 on every page request, for refresh and load-more alike.
        params.put("status", Integer.toString(3));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastListByAnchor",
                ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        // The skeleton is hidden only on the first response; a later failure
                        // leaves the rows already shown in place.
                        if (isFirstLoad) {
                            loadingHelper.hide();
                        }
                        isFirstLoad = false;
                        // refresh decides which control to release: the pull-to-refresh header and
                        // the loading flag set in onRefresh, or the footer of a load-more.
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
                        if (isFirstLoad) {
                            loadingHelper.hide();
                        }
                        isFirstLoad = false;
                        if (refresh) {
                            refreshLayout.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) result;
                        if (bean != null) {
                            // Example: if getPageCount returns 3 for the reported total and
                            // pageNum is 1, hasMore is true; pageNum then rises to 2 once the rows
                            // are shown, so the next load-more asks for page 2.
                            totalPage = getPageCount(bean.getTotal(), pageSize);
                            hasMore = totalPage > pageNum;
                            List<HomeLiveVideoAllBean.DataBean> data = bean.getData();
                            if (refresh) {
                                refreshLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);//可以上拉加载
                                if (data == null || data.size() == 0) {
                                    showEmpty();
                                    wrvList.showNoMore(true);
                                    // Clearing the adapter drops rows left from an earlier load,
                                    // so no old items remain under the empty state.
                                    adapter.setItemList(null);
                                } else {
                                    showContent();
                                    adapter.replaceItems(data);
                                    // pageNum only advances on a non-empty first page, so a
                                    // refresh that returns nothing asks for page 1 again next
                                    // time.
                                    pageNum++;
                                }
                            } else {
                                // On load-more, pageNum advances even when the page comes back
                                // empty.
                                pageNum++;
                                if (data == null || data.size() == 0) {
                                    wrvList.showNoMore(true);
                                } else {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(data);
                                }
                            }
                        }else {
                            //空数据
                            showEmpty();
                            // A null result is treated as an empty list whether or not this was a
                            // refresh, and it sets the empty-state message.
                            emptyText.setText("暂无已下架直播");
                            wrvList.showNoMore(true);
                            adapter.setItemList(null);
                        }
                    }
                });
    }

    /**
     * 删除直播
     *
     * @param id
     */
    public void deleteLive(int position, int id) {
        // The blocking loading dialog stays up until one of the two callbacks dismisses it.
        loadingDialog.showDialog();
        params.clear();
        // Only the id is sent; position is kept so the row can be removed locally once the server
        // confirms.
        params.put("id", Integer.toString(id));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/deleteBroadcast",
                ProtocolManager.HttpMethod.GET, SensitiveWordsBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.dismissDialog();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        loadingDialog.dismissDialog();
                        SensitiveWordsBean bean = (SensitiveWordsBean) result;
                        // position is the one captured when the row's delete was tapped, so the
                        // removal relies on the list being unchanged since then.
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                        ToastUtil.showSuccessToast("删除成功");
                        //空数据
                        if(adapter.getItems().size()<=0) {
                            // Deleting the last row switches to the empty view until the reload below
                            // answers.
                            showEmpty();
                            emptyText.setText("暂无已下架直播");
                        }
                        // The server's page offsets have shifted, so paging restarts from page 1.
                        onRefresh();
                    }
                });
    }

    /**
     * 删除直播确定dialog
     */
    public void showDeleteDialog(int position, int id) {

        // Each call builds a new dialog and overwrites the field, which the button listeners below
        // read in order to dismiss it.
        dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        dialog.show();

        Window window = dialog.getWindow();
        // The content view is set on the window after show(), so the two buttons can only be
        // looked up once the dialog is showing.
        window.setContentView(R.layout.layout_draft_delete_dialog);

        dialog.setCancelable(true);
        // The dialog is pinned to the bottom edge, at full width and at the height of its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and interact with the input
        // method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts; deleteLive then shows its own
                // loading dialog.
                dialog.dismiss();
                deleteLive(position, id);
            }
        });

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false reports that long presses are not consumed here.
        return false;
    }

    /**
     * Row taps do nothing here; deletion goes through onDelete instead.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected void onRefresh() {
        // The loading flag is set before the request, and both the success and the failure
        // callback of loadList(true) clear it.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadList(true);
    }

    @Override
    public void onDelete(int position, HomeLiveVideoAllBean.DataBean dataBean) {
        // A null bean is ignored, so no dialog opens.
        if(dataBean!=null){
            showDeleteDialog(position,dataBean.getId());
        }
    }

    @Override
    protected void initView() {
        // The fragment is both the adapter's delete listener and, below, its item-click listener.
        adapter = new RemoveShelvesLiveAdapter(getContext(),this);
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is handed to the skeleton instead of being set on the list. Five shimmering
        // placeholder rows of the loading layout show until a loadList callback calls hide() on
        // the first response.
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_item)
                .show();
        adapter.setItemClickListener(this);
        //滑动监听并网络请求
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed only after the scroll state first changes,
                // and it is replaced on every later change. It asks for the next page only while
                // hasMore is true; otherwise it just closes the footer.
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
