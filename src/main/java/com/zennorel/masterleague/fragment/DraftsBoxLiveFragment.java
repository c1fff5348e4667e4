/*
 * Shows the anchor's live-broadcast drafts as a paged list with pull-to-refresh, load-more, a
 * skeleton placeholder and an empty state, and lets the user delete a draft after confirming.
 * initViews must run before any load, because it creates the adapter, the loading dialog and the
 * skeleton that the network callbacks use. refreshData resets paging and calls loadBroadcastList,
 * which clears and reuses the inherited params map and advances pageNum as pages arrive. Deleting
 * goes from onLiveDelete to showDeleteDialog to deleteDraft; a successful delete reloads from page
 * 1.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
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
import com.zennorel.masterleague.adapter.DraftsBoxLiveAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.bean.SensitiveWordsBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.LoadingDialog;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 直播草稿箱
 */
public class DraftsBoxLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener,DraftsBoxLiveAdapter.OnLiveDeleteListener {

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
    private DraftsBoxLiveAdapter adapter = null;
    private Intent intent = null;
    /**
     * Number of the next page to request, starting at 1. refreshData resets it to 1, and
     * successful responses advance it.
     */
    private int pageNum = 1;
    /**
     * Set from the server's total on each successful response. The load-more listener checks it
     * before issuing another request.
     */
    private boolean hasMore = false;
    private AlertDialog dialog;
    private LoadingDialog loadingDialog;
    /**
     * Placeholder rows shown over the list until the first response arrives.
     */
    private com.ethanhua.skeleton.SkeletonScreen loadHelper;

    /**
     * isRefresh picks between replacing the list (page 1) and appending to it. The request always
     * carries a fixed status value of 4 together with the current page and page size.
     */
    private void loadBroadcastList( final boolean isRefresh){
        // params is shared with the other requests in this fragment, so it is cleared to stop keys
        // such as the delete id from leaking into this call.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("status", Integer.toString(4));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastListByAnchor", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String errorMsg, int code) {
                // The skeleton is hidden on the first response whether it succeeds or fails.
                // isFirstLoad is then cleared so later loads leave the skeleton alone.
                if (isFirstLoad){
                    loadHelper.hide();
                }
                isFirstLoad = false;
                // A failed refresh ends the pull-to-refresh spinner and the list's loading flag,
                // while a failed load-more only closes the footer. pageNum is not changed, so a
                // retry requests the same page.
                if (isRefresh){
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                }
                else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(errorMsg);
            }

            @Override
            public void success(Object object) {
                if (isFirstLoad){
                    loadHelper.hide();
                }
                isFirstLoad = false;
                if (isRefresh){
                    refreshLayout.refreshComplete();
                }
                else {
                    wrvList.loadMoreComplete();
                }
                HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) object;
                if (bean != null){
                    // hasMore is computed before pageNum is advanced. For example, if page 1 was
                    // requested and getTotalPage returns 3, hasMore is true, and pageNum then
                    // becomes 2 for the next load-more.
                    totalPage = getTotalPage(bean.getTotal(),pageSize);
                    hasMore = totalPage > pageNum;
                    List<HomeLiveVideoAllBean.DataBean> list = bean.getData();
                    if (isRefresh){
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty state, blocks further load-more and
                        // clears the adapter. pageNum stays at 1.
                        if (list == null || list.size() == 0){
                            showEmpty();
                            wrvList.setNoMore(true);
                            adapter.setData(null);
                        }else {
                            showContent();
                            adapter.refreshData(list);
                            pageNum++;
                        }
                    }else {
                        // On load-more the page counter advances even when the returned list is
                        // empty, and the empty case marks the list as having no more items.
                        pageNum ++;
                        if (list == null || list.size() == 0){
                            wrvList.setNoMore(true);
                        }else {
                            wrvList.loadMoreComplete();
                            adapter.addData(list);
                        }
                    }

                }else {
                    // A null response body is treated like an empty list, with the drafts empty
                    // text set explicitly.
                    showEmpty();
                    emptyText.setText("暂无草稿");
                    wrvList.setNoMore(true);
                    adapter.setData(null);

                }


            }
        });
    }
    /**
     * pos is the adapter position to remove locally once the server confirms the delete of
     * broadcastId. The loading dialog covers the request and is hidden in both callbacks.
     */
    public void deleteDraft(final int pos, int broadcastId) {
        loadingDialog.showLoading();
        params.clear();
        params.put("id", Integer.toString(broadcastId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/deleteBroadcast", ProtocolManager.HttpMethod.GET, SensitiveWordsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String errorMsg, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(errorMsg);
            }

            @Override
            public void success(Object object) {
                loadingDialog.hideLoading();
                SensitiveWordsBean bean = (SensitiveWordsBean) object;
                // The row is removed locally first so the empty state can be checked right away,
                // before the reload from page 1 replaces the list.
                adapter.removeItem(pos);
                adapter.notifyDataSetChanged();
                ToastUtil.showSuccessToast("删除成功");
                if(adapter.getData().size()<=0){
                    showEmpty();
                    emptyText.setText("暂无草稿");
                }
                // The server's page offsets have shifted, so paging restarts from page 1.
                refreshData();
            }
        });
    }
    /**
     * Builds a bottom-anchored, full-width confirmation sheet. Confirming dismisses it and starts
     * deleteDraft with the same position and id; cancelling only dismisses it.
     */
    public void showDeleteDialog(int pos, int broadcastId) {
        dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // content the AlertDialog installs when shown, and findViewById can then find the layout's
        // buttons.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_draft_delete_dialog);
        dialog.setCancelable(true);
        //获取window的属性，宽度和高度
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置弹出的位置
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Clearing these flags lets the dialog window take focus and interact with the soft
        // keyboard, which the soft-input mode below asks to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteDraft(pos,broadcastId);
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
    public void onItemClick(View v, int position) {
    }
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onLiveDelete(int pos, HomeLiveVideoAllBean.DataBean dataBean) {
        // A null item is ignored, so no dialog opens for it.
        if (dataBean != null){
            showDeleteDialog(pos,dataBean.getId());
        }
    }


    @Override
    protected void refreshData() {
        // The list's loading and finished flags are reset before requesting page 1 again, so
        // load-more works after a refresh that had reached the end.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadBroadcastList(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(getContext());
        adapter = new DraftsBoxLiveAdapter(getContext(), this);
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Five rows of the loading layout shimmer in place of the real adapter until the first
        // response hides them.
        loadHelper = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_send_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed from the scroll callback, so it is in place
                // once the list has been scrolled. When hasMore is false it only closes the footer
                // and sends no request.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore){
                            loadBroadcastList(false);
                        }else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(this);
    }

}
