/*
 * Lists articles requested with status 4 from /article/getArticleByUserId, paged with
 * pull-to-refresh and load-more in the same way as the other list fragments. The adapter reports a
 * delete tap through onDelete, which opens a bottom dialog; confirming calls deleteEssay, which
 * removes the row, shows a success toast and restarts paging with onRefresh. A null article block
 * in a reply shows the empty state with its own message. Tapping a row does nothing; only the
 * delete path leads anywhere.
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
import com.zennorel.masterleague.adapter.RemoveShelvesEssayAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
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

/**
 * Passing this to the adapter as its EssayDeleteListener is what routes each row's delete action
 * into onDelete.
 */
public class RemoveShelvesEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, RemoveShelvesEssayAdapter.EssayDeleteListener {
    private RemoveShelvesEssayAdapter adapter;
    private Intent intent;
    private SkeletonScreen loader;
    /**
     * Next page to request: reset to 1 by onRefresh and raised after each page that success
     * handles.
     */
    private int pageNum = 1;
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
    /**
     * Set from totalPages > pageNum before pageNum is raised, and read by the load-more listener.
     */
    private boolean hasMore = false;
    /**
     * The dialog currently on screen; its button handlers dismiss it through this field.
     */
    private AlertDialog deleteDialog;
    /**
     * Holds only the latest reply's page and is overwritten on each success.
     */
    private List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> essayList;

    private void loadEssayList(boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        // The status filter is fixed at 4 for every request.
        params.put("status", Integer.toString(4));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getArticleByUserId", ProtocolManager.HttpMethod.GET, MySendAlresdySendEssayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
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
                ToastUtil.showMessage(msg);
            }

            @Override
            public void success(Object bean) {
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                if (isRefresh) {
                    refreshLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                MySendAlresdySendEssayBean mySendAlresdySendEssayBean = (MySendAlresdySendEssayBean) bean;
                if (mySendAlresdySendEssayBean != null) {
                    MySendAlresdySendEssayBean.ArticleByuseridBean articleByuseridBean = mySendAlresdySendEssayBean.getArticleByuserid();
                    // A null article block shows the empty state whether the call was a refresh or
                    // a load-more.
                    if (articleByuseridBean != null) {
                        totalPages = calculatePageCount(articleByuseridBean.getTotal(), pageSize);
                        if (totalPages > pageNum) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }

                        essayList = articleByuseridBean.getList();
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page clears the adapter and stops further loading.
                            if (essayList == null || essayList.size() == 0) {
                                showEmpty();
                                wrvList.setNoMoreData(true);
                                adapter.setItemList(null);
                            } else {
                                showContent();
                                adapter.replaceItems(essayList);
                                // Advances only for a non-empty refresh, so an empty result keeps
                                // pageNum at 1.
                                pageNum++;
                            }
                        } else {
                            // Load-more advances pageNum even when the page comes back empty.
                            pageNum++;
                            if (essayList == null || essayList.size() == 0) {
                                wrvList.setNoMoreData(true);
                            } else {
                                wrvList.loadMoreComplete();
                                adapter.addItems(essayList);
                            }
                        }
                    } else {
                        showEmpty();
                        emptyText.setText("暂无下架文章哦~");
                        wrvList.setNoMoreData(true);
                        adapter.setItemList(null);
                    }
                }
            }
        });
    }

    /**
     * position is the adapter row to remove and id is sent as "aid"; the inherited loadingDialog
     * is dismissed in both callbacks.
     */
    public void deleteEssay(final int position, int id) {
        loadingDialog.show();
        params.clear();
        params.put("aid", Integer.toString(id));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/deleteArticle", ProtocolManager.HttpMethod.GET, SensitiveWordsBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object bean) {
                loadingDialog.dismiss();
                SensitiveWordsBean contentBean = (SensitiveWordsBean) bean;
                // The row is removed locally so the list changes at once, before the refresh reply
                // arrives.
                adapter.removeItem(position);
                adapter.notifyDataSetChanged();
                ToastUtil.showSuccessMessage("删除成功");
                // The server's page offsets have shifted, so paging restarts from page 1.
                onRefresh();
            }

            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void onDelete(final int position, MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean) {
        // A null row is ignored, so no dialog appears.
        if (bean != null) {
            showDeleteDialog(position, bean.getId());
        }
    }

    public void showDeleteDialog(final int position, final int id) {
        deleteDialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        deleteDialog.show();
        // The layout is set on the window after show() so it replaces the dialog's own content;
        // the button lookups below then find views in that layout.
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.layout_draft_delete_dialog);
        deleteDialog.setCancelable(true);
        // Anchors the dialog to the bottom edge at full screen width with its height fitting the
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and input; the soft input mode
        // then resizes the window and asks for the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        deleteDialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts; progress then shows through
                // loadingDialog.
                deleteDialog.dismiss();
                deleteEssay(position, id);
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
    public boolean onItemLongClick(int i) {
        return false;
    }

    @Override
    public void onItemClick(View viewHolder, int position) {
    }

    @Override
    protected void onRefresh() {
        // Restarts paging at page 1 and clears the list's finished and loading flags before the
        // request.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssayList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void initViews() {
        adapter = new RemoveShelvesEssayAdapter(getContext(), this);
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Five placeholder rows show until the first reply, success or failure, hides them.
        loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_home_essay_item).show();
        adapter.setItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The listener is set again on each scroll-state change; without a change of
                // scroll state no load-more request is made.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadEssayList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }
}
