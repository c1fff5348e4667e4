/*
 * Lists broadcasts from /broadcast/broadcastListByAnchor, requested with status 1, page by page
 * behind a skeleton placeholder, with pull-to-refresh, load-more and deletion from a bottom
 * dialog. onRefresh resets pageNum and calls loadBroadcasts(true), which replaces the adapter's
 * rows. The load-more listener set up in initViews calls loadBroadcasts(false) while hasMore
 * holds, and that call appends rows. A delete goes from onDelete through showDeleteDialog to
 * deleteBroadcast, which drops the row locally and then refreshes. All requests are built in the
 * params map inherited from RecyclerFragment, and the list callbacks also update the inherited
 * isFirstLoad and totalPage.
 */
package com.zennorel.masterleague.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.NotThroughLiveAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.bean.SensitiveWordsBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.LoadingDialog;

import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class NotThroughLiveFragment extends RecyclerFragment implements NotThroughLiveAdapter.LiveDeleteListener {
    private NotThroughLiveAdapter adapter;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    /**
     * Skeleton rows shown over the list from initViews until the first list response, success or
     * failure, hides them.
     */
    private com.ethanhua.skeleton.SkeletonScreen loader;
    /**
     * Next page to request. onRefresh sets it to 1. A refresh that returns rows raises it by one,
     * and so does every load-more response with a body, so the first load-more after a filled
     * refresh asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Whether a further page exists, recomputed from each non-null response; onLoadMore sends no
     * request while it is false.
     */
    private boolean hasMore = false;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    private LoadingDialog loadingDialog;
    /**
     * Rebuilt on every showDeleteDialog call, so the click listeners always dismiss the newest
     * dialog.
     */
    private AlertDialog deleteDialog;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    /**
     * Requests page pageNum of size pageSize, and isRefresh chooses between replacing the list and
     * appending to it. params is cleared first so the id key left by deleteBroadcast is not sent
     * along.
     */
    private void loadBroadcasts(boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("status",Integer.toString(1));

        ProtocolHelp.getInstance(getContext()).protocolHelp(
                params, "/broadcast/broadcastListByAnchor", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String content, int errorCode) {
                        // the placeholder is only shown until the first response arrives
                        if (isFirstLoad) {
                            // isFirstLoad is cleared on either outcome, so only the first response
                            // hides the skeleton.
                            loader.hide();
                        }
                        isFirstLoad = false;
                        // Ends the indicator this request started: the pull-to-refresh header for
                        // a refresh, or the list footer for a load-more.
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showFailToast(content);
                    }

                    @Override
                    public void success(Object javaBean) {
                        if (isFirstLoad) {
                            loader.hide();
                        }
                        isFirstLoad = false;
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        HomeLiveVideoAllBean homeLiveVideoAllBean = (HomeLiveVideoAllBean) javaBean;
                        // Total and data are read directly from the body. A null body stops
                        // load-more, and on refresh also shows the empty state.
                        if (homeLiveVideoAllBean != null) {
                            // hasMore is decided before pageNum is raised. With a total of 25 and
                            // a pageSize of 10, getTotalPage returns 3 if it rounds up, so hasMore
                            // stays true for pages 1 and 2 and turns false on page 3.
                            totalPage = getTotalPage(homeLiveVideoAllBean.getTotal(), pageSize);
                            if (totalPage > pageNum) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            List<HomeLiveVideoAllBean.DataBean> list = homeLiveVideoAllBean.getData();
                            if (isRefresh) {
                                refreshLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                // An empty first page clears the adapter, shows the empty state
                                // and marks no more data; pageNum only advances when rows arrived.
                                if (list == null || list.size() == 0) {
                                    showEmpty();
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                } else {
                                    showContent();
                                    adapter.replaceItems(list);
                                    pageNum++;
                                }
                            } else {
                                // Load-more raises pageNum even for an empty page, and an empty
                                // page marks the end of the list.
                                pageNum++;
                                if (list == null || list.size() == 0) {
                                    wrvList.setNoMoreData(true);
                                } else {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(list);
                                }
                            }
                        }else {
                            wrvList.setNoMoreData(true);
                            if (isRefresh) {
                                showEmpty();
                                // Only this branch sets emptyText; the empty-list branch above
                                // keeps whatever text the view already shows.
                                emptyText.setText("暂无未通过直播");
                                adapter.setItemList(null);
                            }

                        }
                    }
                });
    }
    /**
     * Deletes one broadcast by its id, sent under the key id, while position only picks the
     * adapter row to drop. The loading dialog covers the request and is hidden in both callbacks.
     */
    public void deleteBroadcast(int position, int id){
        loadingDialog.showLoading();
        params.clear();
        params.put("id", Integer.toString(id));


        ProtocolHelp.getInstance(getContext()).protocolHelp(
                params, "/broadcast/deleteBroadcast", ProtocolManager.HttpMethod.GET, SensitiveWordsBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String content, int errorCode) {
                        loadingDialog.hideLoading();
                        ToastUtil.showFailToast(content);
                    }

                    @Override
                    public void success(Object javaBean) {
                        loadingDialog.hideLoading();
                        SensitiveWordsBean sensitiveWordsBean = (SensitiveWordsBean) javaBean;
                        // The row is removed locally so it vanishes immediately;
                        // notifyDataSetChanged redraws every row rather than animating the single
                        // removal.
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                        ToastUtil.showSuccessToast("删除成功");
                        // If that was the last row, the empty state appears right away, before the
                        // refresh below returns.
                        if (adapter.getItems().size() <= 0){
                            showEmpty();
                            emptyText.setText("暂无未通过直播");
                        }
                        // The server's page offsets have shifted, so paging restarts from page 1.
                        onRefresh();
                    }
                });
    }
    /**
     * Builds a full-width, bottom-anchored dialog with delete and cancel actions for one row.
     * show() runs before setContentView on its window, and the findViewById calls below work only
     * because they come after setContentView.
     */
    public void showDeleteDialog(int position, int id){
         deleteDialog = new AlertDialog.Builder(getContext(),R.style.Dialog_Transparent_Theme).create();
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.layout_draft_delete_dialog);
        deleteDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Removing these two flags lets the dialog window take focus and use the soft keyboard.
        // The soft input mode asks for the keyboard to show and for the window to resize around
        // it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        deleteDialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog closes first, and deleteBroadcast then shows its own loading
                // dialog.
                deleteDialog.dismiss();
                deleteBroadcast(position,id);
            }
        });
        deleteDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

    }

    @Override
    public void onDelete(int position, HomeLiveVideoAllBean.DataBean bean) {
        // A null bean is ignored. The server id comes from the bean, while position is passed on
        // only for the local removal.
        if (bean != null)
        showDeleteDialog(position,bean.getId());
    }

    @Override
    protected void onRefresh() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadBroadcasts(true);
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(getContext());
        adapter = new NotThroughLiveAdapter(getContext(),this);
        // A GridLayoutManager with span count 1 gives a single-column list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        loader = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_send_item)
                .show();
        // The load-more listener is registered inside the scroll-state callback. Until the first
        // scroll-state change there is none, and every later change installs a fresh one.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no further page, loadMoreComplete closes the footer and no request
                        // is sent.
                        if (hasMore) {
                            loadBroadcasts(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }
}
