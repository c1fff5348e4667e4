/*
 * Lists articles from /article/getArticleByUserId, requested with status 1, one page at a time
 * behind a skeleton placeholder, with pull-to-refresh, load-more and deletion from a bottom
 * dialog. onRefresh resets pageNum and calls loadArticles(true), which replaces the adapter's
 * rows. The load-more listener set up in initViews calls loadArticles(false) while hasMore holds,
 * and that call appends rows. A delete goes from onDelete through showDeleteDialog to
 * deleteArticle, which drops the row locally and then refreshes. Every request is built in the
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
import com.zennorel.masterleague.adapter.NotThroughEssayAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.bean.SensitiveWordsBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.LoadingDialog;

import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class NotThroughEssayFragment extends RecyclerFragment  implements NotThroughEssayAdapter.EssayDeleteListener {
    private NotThroughEssayAdapter adapter;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    /**
     * Placeholder rows shown over the list from initViews until the first response, success or
     * failure, hides them.
     */
    private com.ethanhua.skeleton.SkeletonScreen loader;
    /**
     * Next page to request. onRefresh sets it to 1. A refresh that returns rows raises it by one,
     * and so does every load-more response with an article block, so after a filled refresh the
     * next load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Whether a further page exists, recomputed on every response that carries an article block;
     * onLoadMore sends no request while it is false.
     */
    private boolean hasMore = false;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    private LoadingDialog loadingDialog;
    /**
     * Replaced by a newly built dialog on every showDeleteDialog call, so the click listeners
     * always dismiss the most recent one.
     */
    private AlertDialog deleteDialog;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;

    /**
     * Requests page pageNum of size pageSize, and isRefresh decides whether the result replaces
     * the list or is appended to it. params is cleared first so that keys left by an earlier
     * request, such as aid from deleteArticle, are not sent along.
     */
    private void loadArticles(boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("status",Integer.toString(1));

        ProtocolHelp.getInstance(getContext()).protocolHelp(
                params, "/article/getArticleByUserId", ProtocolManager.HttpMethod.GET, MySendAlresdySendEssayBean.class,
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
                        // Stops whichever indicator this request started: the pull-to-refresh
                        // header for a refresh, or the list footer for a load-more.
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
                        MySendAlresdySendEssayBean MySendAlresdySendEssayBean = (MySendAlresdySendEssayBean) javaBean;
                        // A null bean skips every list update, leaving the current rows, hasMore
                        // and pageNum as they were.
                        if (MySendAlresdySendEssayBean != null) {
                            MySendAlresdySendEssayBean.ArticleByuseridBean articleByuserid = MySendAlresdySendEssayBean.getArticleByuserid();
                            if (articleByuserid != null){
                                // hasMore compares the page count with pageNum before it is
                                // raised. With totalPage 3, the request for page 2 leaves hasMore
                                // true and the request for page 3 sets it false.
                                totalPage = getTotalPage(articleByuserid.getTotal(), pageSize);
                                if (totalPage > pageNum) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> list = articleByuserid.getList();
                                if (isRefresh) {
                                    refreshLayout.refreshComplete();
                                    wrvList.setIsLoadingDatah(false);
                                    // An empty first page clears the adapter, shows the empty
                                    // state and marks no more data; pageNum is raised only when
                                    // rows arrived.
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
                                    // A load-more response raises pageNum even when it carries no
                                    // rows, and an empty page marks the end of the list.
                                    pageNum++;
                                    if (list == null || list.size() == 0) {
                                        wrvList.setNoMoreData(true);
                                    } else {
                                        wrvList.loadMoreComplete();
                                        adapter.addItems(list);
                                    }
                                }
                            }else {
                                // Without an article block, the empty state is shown and the rows
                                // are cleared on refresh and on load-more alike, and emptyText
                                // gets its own message here.
                                showEmpty();
                                emptyText.setText("暂无未通过文章~");
                                wrvList.setNoMoreData(true);
                                adapter.setItemList(null);
                            }

                        }
                    }
                });
    }
    /**
     * Deletes one article by its id, sent as aid, while position is used only to drop the matching
     * row from the adapter. The loading dialog covers the request and is hidden in both callbacks.
     */
    public void deleteArticle(int position, int id){
        loadingDialog.showLoading();
        params.clear();
        params.put("aid", Integer.toString(id));

        ProtocolHelp.getInstance(getContext()).protocolHelp(
                params, "/article/deleteArticle", ProtocolManager.HttpMethod.GET, SensitiveWordsBean.class,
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
                        // The row is removed locally first so it disappears at once;
                        // notifyDataSetChanged then redraws the whole list rather than animating a
                        // single removal.
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                        ToastUtil.showSuccessToast("删除成功");
                        // When the last row has just been removed, the empty state is shown right
                        // away, before the refresh below answers.
                        if (adapter.getItems().size() <= 0){
                            showEmpty();
                            emptyText.setText("暂无未通过文章");
                        }
                        // The server's page offsets have shifted, so paging restarts from page 1.
                        onRefresh();
                    }
                });   
    }
    /**
     * Builds a full-width dialog anchored to the bottom of the screen with delete and cancel
     * actions for one row. show() comes before setContentView on its window, and the findViewById
     * lookups below find their views only because they follow setContentView.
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
        // Clearing these two flags lets the dialog window take focus and work with the soft
        // keyboard. The soft input mode then asks for the keyboard to be shown and for the window
        // to resize around it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        deleteDialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, and deleteArticle then shows its
                // own loading dialog.
                deleteDialog.dismiss();
                deleteArticle(position, id);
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
    public void onDelete(int position, MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean listBean) {
        // Rows without a bean are ignored. The server id is read from the bean, while position is
        // kept for the local removal.
        if (listBean != null)
        showDeleteDialog(position,listBean.getId());
    }

    @Override
    protected void onRefresh() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadArticles(true);
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(getContext());
        adapter = new NotThroughEssayAdapter(getContext(),this);
        // A GridLayoutManager with span count 1 lays the rows out as a single column.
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
        // The load-more listener is set from inside the scroll-state callback. None exists before
        // the first scroll-state change, and each later change replaces it with a new one.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no further page, loadMoreComplete ends the footer without sending a
                        // request.
                        if (hasMore) {
                            loadArticles(false);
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
