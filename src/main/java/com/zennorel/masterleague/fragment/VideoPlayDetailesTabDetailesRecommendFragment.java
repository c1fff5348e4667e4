/*
 * Lists recommended live broadcasts, page by page, in a single column under either a
 * text-and-image live screen or a video live screen, whichever activity the constructor received.
 * initView installs the adapter behind a skeleton placeholder, onRefresh restarts at page 1, and
 * loadData fetches a page that excludes the current live id, then replaces or appends items and
 * decides whether another page exists. Tapping an item finishes the current screen and opens the
 * one matching the item's live type, while onLiveClick opens a user profile. On the video screen
 * both are blocked by a warning dialog while isMaster is set and liveState is 1.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.VideoPlayDetailesTabDetailesRecommendAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.RecommendedLiveBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 视频播放界面详情，推荐直播
 */

@SuppressLint("ValidFragment")
public class VideoPlayDetailesTabDetailesRecommendFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, VideoPlayDetailesTabDetailesRecommendAdapter.RecommendClickListener {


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

    /**
     * Created in initView and wrapped by the skeleton placeholder; loadData replaces or appends
     * its items.
     */
    private VideoPlayDetailesTabDetailesRecommendAdapter adapter;

    /**
     * Next page to request, counting from 1. Refresh resets it to 1, a non-empty first page moves
     * it to 2, and every load-more response moves it on by one, even an empty one.
     */
    private int pageIndex = 1;
    /**
     * Decided from the last successful response and read by onLoadMore; while false, load-more
     * only closes its indicator.
     */
    private boolean hasNextPage = false;

    /**
     * Exactly one of liveActivity and videoActivity is set by the constructors; the code tests
     * liveActivity for null and otherwise dereferences videoActivity.
     */
    private ImageTextLiveDetailesActivity liveActivity = null;
    private VideoPlayDetailesActivity videoActivity = null;
    private Intent intent;
    private AlertDialog warmPromptDialog;
    /**
     * Shown in initView and hidden by whichever load callback runs first while isFirstLoad is
     * still true.
     */
    private SkeletonScreen loadingHelper;

    public VideoPlayDetailesTabDetailesRecommendFragment(ImageTextLiveDetailesActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    public VideoPlayDetailesTabDetailesRecommendFragment(VideoPlayDetailesActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    /**
     * Restarts paging at page 1, clears the list's finished state and marks it as loading before
     * asking loadData to replace the contents.
     */
    @Override
    protected void onRefresh() {
        pageIndex = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);

        loadData(true);
    }

    /**
     * params, pageSize, totalPage, isFirstLoad and refreshLayout belong to RecyclerFragment.
     * refresh decides whether the response replaces the list and ends the pull-to-refresh, or is
     * appended and ends the load-more indicator.
     */
    private void loadData(final boolean refresh) {
        // The params map is shared between requests, so it is cleared first to drop keys left from
        // an earlier call.
        params.clear();
        params.put("pageNum", Integer.toString(pageIndex));
        params.put("pageSize", Integer.toString(pageSize));
        // The live shown on the hosting screen is sent as noId so it is not recommended to itself;
        // its id comes from whichever activity is set.
        params.put("noId", Integer.toString(liveActivity != null ? liveActivity.liveId : videoActivity.liveId));

        ProtocolHelp.getInstance(getContext()).protocolHelp(params,
                "/broadcast/recommendBroadcastList", ProtocolManager.HttpMethod.GET, RecommendedLiveBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int resultCode) {
                        // Failure leaves pageIndex unchanged, so a later load-more asks for the
                        // same page again.
                        if (isFirstLoad){
                            loadingHelper.hide();
                        }
                        isFirstLoad = false;
                        if (refresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else { //加载更多走这~~~
                            wrvList.finishLoadMore();
                        }
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object object) {
                        if (isFirstLoad){
                            loadingHelper.hide();
                        }
                        isFirstLoad = false;
                        if (refresh) {  //刷新走这里
                            refreshLayout.refreshComplete();
                        } else { //加载更多走这~~~
                            wrvList.finishLoadMore();
                        }
                        RecommendedLiveBean recommendedLiveBean = (RecommendedLiveBean) object;
                        // A null response closes the indicators above but leaves the list, paging
                        // state and hasNextPage as they were.
                        if (recommendedLiveBean != null) {
                            totalPage = getTotalPage(recommendedLiveBean.getTotal(), pageSize);
                            // hasNextPage is judged before pageIndex is advanced: with totalPage 3
                            // and pageIndex 3 it becomes false, with pageIndex 2 it stays true.
                            if (totalPage > pageIndex) {
                                hasNextPage = true;
                            } else {
                                hasNextPage = false;
                            }
                            List<RecommendedLiveBean.DataBean> recommendedLiveData = recommendedLiveBean.getData();
                            // An empty first page shows the empty view with its message, marks the
                            // list as having no more data and clears the adapter; pageIndex then
                            // stays at 1.
                            if (refresh) {  //刷新走这里
                                refreshLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                //排除空状态
                                if (recommendedLiveData == null || recommendedLiveData.size() == 0) {
                                    showEmptyView();
                                    emptyText.setText("暂无推荐直播");
                                    emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                    return;
                                }
                                hideEmptyView();
                                adapter.replaceItems(recommendedLiveData);
                                // Advanced only after a non-empty first page, so the next
                                // load-more asks for page 2.
                                pageIndex++;
                            } else { //加载更多走这~~~
                                // Advanced before the empty check, so an empty page still moves
                                // the index forward while the list is marked as having no more
                                // data.
                                pageIndex++;
                                if (recommendedLiveData == null || recommendedLiveData.size() == 0) {
                                    wrvList.setNoMoreData(true);
                                    return;
                                }
                                wrvList.finishLoadMore();
                                adapter.addItems(recommendedLiveData);
                            }

                        }
                    }
                });
    }

    /**
     * Skeleton.bind shows five shimmering loading rows over wrvList and keeps the real adapter
     * aside until loadingHelper.hide() runs in a load callback.
     */
    @Override
    protected void initView() {
        adapter = new VideoPlayDetailesTabDetailesRecommendAdapter(getContext(), this);
        // A grid with a span count of 1 lays the items out as one column.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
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

        // The load-more listener is set only from inside this scroll callback, so this code
        // registers none until the list first changes scroll state; each later change sets it
        // again.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasNextPage) {
                            loadData(false);
                        } else {
                            wrvList.finishLoadMore();
                        }
                    }
                });
            }
        });

        // Item taps go to onItemClick; the constructor argument this routes the adapter's
        // RecommendClickListener calls to onLiveClick.
        adapter.setItemClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_detailes_tab_recommend;
    }

    /**
     * Builds a centered, full-width, non-cancelable dialog from layout_warm_prompt_dialog with a
     * fixed title and message. The content layout is set on the window after show(), and the
     * findViewById calls below read from that layout; only its submit button closes the dialog.
     */
    public void showLiveWarnDialog(Context context) {

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog_Transparent_Theme)
                .create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_warm_prompt_dialog);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // This local params hides the fragment's request params map inside the method.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Clearing these flags and asking for a visible, resizing soft keyboard lets the dialog
        // window take focus and text input.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_title.setText("温馨提示");
        tv_content.setText("您当前正在直播中，不可进行该操作");

        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the profile of the item's user, passed as the userid extra. From the text-and-image
     * screen it always does; from the video screen it shows the warning dialog instead when
     * isMaster is set and liveState is 1. A null item is ignored.
     */
    @Override
    public void onLiveClick(int position, RecommendedLiveBean.DataBean dataBean) {
        if (dataBean != null) {
            if (liveActivity != null) {
                intent = new Intent(getContext(), PeopleInfoDetailes.class);
                intent.putExtra("userid", dataBean.getUserId());
                startActivity(intent);
            } else {
                if (videoActivity.isMaster && videoActivity.liveState == 1) {
                    showLiveWarnDialog(videoActivity);
                    return;
                } else {
                    intent = new Intent(getContext(), PeopleInfoDetailes.class);
                    intent.putExtra("userid", dataBean.getUserId());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The item's data is read from the tapped view's tag, and a view without one is ignored. The
     * current activity is finished before the new screen starts, so the new live replaces it:
     * liveType 0 opens the video screen and any other value opens the text-and-image screen, each
     * given the item id as LiveID.
     */
    @Override
    public void onItemClick(View view, int position) {
        RecommendedLiveBean.DataBean recommendLiveBean = (RecommendedLiveBean.DataBean) view.getTag();
        if (recommendLiveBean != null) {
            if (liveActivity != null) {
                liveActivity.finish();
                Class<?> activityClass = recommendLiveBean.getLiveType() == 0 ?
                        VideoPlayDetailesActivity.class : ImageTextLiveDetailesActivity.class;
                intent = new Intent(getContext(), activityClass);
                intent.putExtra("LiveID", recommendLiveBean.getId());
                startActivity(intent);
            } else {
                if (videoActivity.isMaster && videoActivity.liveState == 1) {
                    showLiveWarnDialog(videoActivity);
                    return;
                } else {
                    videoActivity.finish();
                    Class<?> activityClass = recommendLiveBean.getLiveType() == 0 ?
                            VideoPlayDetailesActivity.class : ImageTextLiveDetailesActivity.class;
                    intent = new Intent(getContext(), activityClass);
                    intent.putExtra("LiveID", recommendLiveBean.getId());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Long presses are not consumed.
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

}
