/*
 * Shows a paged, one-column list of series courses and moves a single inline video player between
 * its rows. Pages come from the course-list endpoint through loadCourseList: a refresh replaces
 * the list and starts row 0, while load-more appends. The one VideoView built in initPlayer is
 * shared by all rows. playCourseAt detaches it, puts it at index 0 of a row's player container and
 * starts it, and playingIndex and pausedIndex track which row is playing or last played.
 * Scroll-idle, visibility hints, pause/resume and row-detach events start or release it, and a
 * paid row shows a pay panel until payForCourse unlocks it.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.dueeeke.videoplayer.ui.component.CourseCompleteView;
import com.dueeeke.videoplayer.ui.component.CourseErrorView;
import com.dueeeke.videoplayer.ui.component.CourseVodControlView;
import com.dueeeke.videoplayer.ui.component.GestureView;
import com.dueeeke.videoplayer.ui.component.TitleView;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MasterCoinTopUpActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeCourseSeriesAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.CourseListBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.player.PlayerUtil;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own item-click, pay-click and play-click listener, so the adapter's row
 * callbacks arrive in onItemClick, onPayClick and onPlayClick.
 */
public class HomeCourseSeriesFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, HomeCourseSeriesAdapter.CourseSeriesPayListener,HomeCourseSeriesAdapter.CourseSeriesPlayListener {
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    private HomeCourseSeriesAdapter adapter;
    /**
     * Adapter position of the row holding the running player, or -1 when none; playCourseAt does
     * nothing when asked for this same position.
     */
    protected int playingIndex = -1;
    /**
     * Row that was playing when the player last reported idle; onResume and a visible hint restart
     * it, and -1 means there is nothing to resume.
     */
    protected int pausedIndex = -1;

    private VideoView videoView;
    private StandardVideoController controller;
private CourseErrorView errorView;
    private CourseCompleteView completeView;
    private TitleView titleView;
    private GridLayoutManager layoutManager;
    private Intent intent;
    /**
     * Rows are looked up here by adapter position; a refresh assigns the returned page list itself
     * and load-more appends to it.
     */
    private List<CourseListBean.DataBean> courseList;
    /**
     * Next page to request: reset to 1 by refreshData and advanced after each successful response.
     */
    private int pageNum = 1;
    private boolean hasMore = false;
    /**
     * A single dialog is shared by the look, pay-error and real-name prompts; each show method
     * swaps its content view and rebinds its buttons.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the view returned by super, so the @BindView fields point into this
        // fragment's layout.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_course_series;

    }

    @Override
    protected void initViews() {
        // The player is built first because the list's detach and scroll listeners read videoView.
        initPlayer();
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new HomeCourseSeriesAdapter(getContext(), this,this);
        // One span gives a single column; the manager is kept so playCourseAt can find a row's
        // view by position.
        layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        wrvList.setLayoutManager(layoutManager);
        wrvList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        wrvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the screen while holding the shared player at index 0 of its
                // container, playback is released unless the player is fullscreen.
                FrameLayout player = view.findViewById(R.id.player_container);
                View v = player == null ? null : player.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }
        });
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Walks the attached children from the top and plays the first row whose player
            // container is fully visible. Example: a 200px container with 50px cut off at the top
            // gives a visible rect of 50 to 200, so that row is skipped.
            private void playVisibleItem(RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View itemView = recyclerView.getChildAt(i);
                    if (itemView == null) {
                        continue;
                    }
                    // Rows whose tag is not a MyViewHolder, such as the footer, are skipped.
                    if (!(itemView.getTag() instanceof HomeCourseSeriesAdapter.MyViewHolder)) {
                        continue;
                    }
                    HomeCourseSeriesAdapter.MyViewHolder viewHolder = (HomeCourseSeriesAdapter.MyViewHolder) itemView.getTag();
                    Rect rect = new Rect();
                    viewHolder.playerContainer.getLocalVisibleRect(rect);
                    int videoHeight = viewHolder.playerContainer.getHeight();
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        playCourseAt(viewHolder.position);
                        return;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The load-more listener is registered on every scroll-state change; onLoadMore
                // fetches the next page only while hasMore is true, otherwise it just ends the
                // footer's loading state.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadCourseList(false);
                        } else {
                            wrvList.finishLoad();
                        }
                    }

                });
                // Autoplay is only tried once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleItem(recyclerView);
                }
            }
        });
    }

    /**
     * With refresh true, the response replaces the list and hides the full-page loading state;
     * with false, it is appended and the footer's load ends. The query sends the current page,
     * page size and fixed filter values.
     */
    private void loadCourseList(final boolean refresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("courseType", Integer.toString(1));
        params.put("status", Integer.toString(2));
        params.put("lockStatus", Integer.toString(1));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/getCourseList", ProtocolManager.HttpMethod.GET, CourseListBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                if (refresh) {
                    baseView.hideLoading();
                } else {
                    wrvList.finishLoad();
                }
                CourseListBean bean = (CourseListBean) data;
                if (bean != null) {
                    // hasMore is decided before pageNum is incremented. Example: with totalPages
                    // at 3, pages 1 and 2 leave hasMore true and page 3 sets it to false.
                    totalPages = calculatePages(bean.getTotal(), pageSize);
                    if (totalPages > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<CourseListBean.DataBean> pageData = bean.getData();
                    if (refresh) {
                        courseList = pageData;
                        baseView.hideLoading();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view, marks the list as having no
                        // more, and clears the adapter.
                        if (courseList == null || courseList.size() == 0) {
                            showEmptyView();
                            wrvList.setNoMore(true);
                            adapter.setItemList(null);
                        } else {
                            hideEmptyView();
                            adapter.replaceItems(courseList);
                            pageNum++;
                            // Posting waits for the new rows to be laid out; otherwise
                            // findViewByPosition(0) in playCourseAt would return null and nothing
                            // would play.
                            wrvList.post(() -> playFirstItem());
                        }
                    } else {
                        // The page counter advances even when the appended page comes back empty.
                        pageNum++;
                        if (pageData == null || pageData.size() == 0) {
                            wrvList.setNoMore(true);
                        } else {
                            wrvList.finishLoad();
                            // The list is still null here if no refresh has succeeded yet.
                            if (courseList == null) {
                                courseList = new ArrayList<>();
                            }
                            courseList.addAll(pageData);
                            adapter.addItems(pageData);
                        }
                    }
                }
            }

            @Override
            public void fail(String message, int code) {
                // Ends whichever loading state this request started, then shows the server
                // message.
                if (refresh) {
                    baseView.hideLoading();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.finishLoad();
                }
                ToastUtil.showInfoToast(message);
            }
        });
    }

    private void playFirstItem() {
        playCourseAt(0);
    }

    /**
     * Records that a course class was viewed; both callbacks ignore the outcome. It reuses and
     * clears the shared params map, which loadCourseList also fills.
     */
    public void reportCourseBrowse(final int courseClassId) {
        params.clear();
        params.put("courseClassId", Integer.toString(courseClassId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/userCourseBrower", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                SuccessfulBean bean = (SuccessfulBean) data;
            }

            @Override
            public void fail(String message, int code) {
            }
        });
    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {
        // Resets paging and the footer state, then loads page 1 as a refresh.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadCourseList(true);
    }

    /**
     * The player is registered with this shared manager under the key "list", and onDestroyView
     * removes it again.
     */
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    protected void initPlayer() {

        videoView = new VideoView<>(getContext());
        // When the player reports idle, it is taken out of its row and the row is moved from
        // playingIndex to pausedIndex so it can be resumed later.
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_IDLE) {
                    PlayerUtil.detachFromParent(videoView);
                    pausedIndex = playingIndex;
                    playingIndex = -1;
                }
            }
        });
        // The controller carries error, completion, title, VOD and gesture components; titleView
        // is kept to retitle each course, and each row's prepare view is added when that row
        // plays.
        controller = new StandardVideoController(getContext());
        errorView = new CourseErrorView(getContext());
        controller.addControlComponent(errorView);
        completeView = new CourseCompleteView(getContext());
        controller.addControlComponent(completeView);
        titleView = new TitleView(getContext());
        controller.addControlComponent(titleView);
        controller.addControlComponent(new CourseVodControlView(getContext()));
        controller.addControlComponent(new GestureView(getContext()));
        videoView.setVideoController(controller);
    }

    /**
     * Stops playback, leaves fullscreen, forces portrait and clears playingIndex. It needs an
     * attached activity.
     */
    private void releasePlayer() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingIndex = -1;
    }

    /**
     * The first setUserVisibleHint call is ignored entirely, including the super call.
     */
    private boolean skipFirstHint = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (skipFirstHint) {
            skipFirstHint = false;
            return;
        }
        if (isVisibleToUser) {
            // Becoming visible resumes the paused row, or row 0 if none was paused; becoming
            // hidden releases the player.
            if (pausedIndex == -1) {
                playCourseAt(0);
            } else {
                playCourseAt(pausedIndex);
            }
        } else {
            releasePlayer();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Order matters: check the parent guard, skip the row already playing, release any other row,
     * set the URL and title, find the row view, check payment, then attach and start. Any earlier
     * return leaves no row playing.
     */
    protected void playCourseAt(int position) {
        HomeCourseFragment parentFragment = getParentFragment() instanceof HomeCourseFragment ? (HomeCourseFragment) getParentFragment() : null;
        // Under a HomeCourseFragment parent (the Master tab hosts this page too), playback is
        // refused unless the parent's pager is on item 1 and the parent is not hidden.
        if(parentFragment!=null&&(parentFragment.myViewpager.getCurrentItem()!=1||parentFragment.hidden)){
            return;
        }
        if (playingIndex == position) return;
        if (playingIndex != -1) {
            releasePlayer();
        }
        if (courseList != null && courseList.size() > 0) {
            // position indexes courseList directly, so callers must pass a position inside the
            // list.
            CourseListBean.DataBean item = courseList.get(position);
            if (item != null) {
                Map<String, String> headers = new HashMap<>();
                // Media requests carry a fixed Referer header.
                headers.put("Referer", "https://www.course-site.example/");
                videoView.setUrl(item.getAllContentUrl(), headers);
                titleView.setTitle(item.getTitle());
                View itemView = layoutManager.findViewByPosition(position);
                // A row that has not been laid out yet cannot host the player; playingIndex stays
                // -1, so a later call can try again.
                if (itemView == null) return;
                HomeCourseSeriesAdapter.MyViewHolder viewHolder = (HomeCourseSeriesAdapter.MyViewHolder) itemView.getTag();
                // An unpaid row (isPay 0) shows the pay panel with its coin price and stops before
                // attaching the player.
                if (item.getIsPay() == 0) {
                    viewHolder.payMessageView.setText("该课程需要支付" + item.getLockPay() + "高手币购买才可以观看");
                    viewHolder.payLayout.setVisibility(View.VISIBLE);
                    return;
                }
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.courseTimeView.setText("课程时长："+item.getViewTime());
                viewHolder
                        .messageView
                        .setText("您正在使用非WiFi网络，播放将消耗" + item.getSize() + "兆流量");
                controller.addControlComponent(viewHolder.prepareView, true);
                // A view can have only one parent, so the player is detached from its previous row
                // first.
                PlayerUtil.detachFromParent(videoView);
                // Index 0 matches the getChildAt(0) check in the row-detach listener.
                viewHolder.playerContainer.addView(videoView, 0);
                getVideoViewManager().add(videoView, "list");
                videoView.start();
                // playingIndex is set only after start, and each successful start reports a browse
                // for the course class.
                playingIndex = position;
                reportCourseBrowse(item.getCourseClassId());
            }
        }

    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the course detail screen with the row's id, marked as a series rather than a
        // single course.
        if (courseList != null) {
            CourseListBean.DataBean item = courseList.get(position);
            if (item != null) {
                intent = new Intent(getContext(), CourseDetailesActivity.class);
                intent.putExtra("ID", item.getId());
                intent.putExtra("IsSingleCourse", false);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // A long press asks for confirmation before playing that row; false is returned to the
        // adapter.
        showLookDialog(position);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback always stops when the fragment pauses; onResume replays pausedIndex as recorded
        // by the idle listener.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is resumed if no row was ever paused.
        if(pausedIndex==-1){
            return;
        }
        playCourseAt(pausedIndex);
    }

    public void showLookDialog(final int position) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        // The dialog is shown before its window content is replaced, so findViewById below finds
        // the buttons of the new layout.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_now_look);
        dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        // 设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming plays the long-pressed row and closes the dialog.
                playCourseAt(position);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when payment fails for lack of coins; its pay button opens the coin top-up screen.
     */
    public void showPayErrorDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_pay_error);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        // 设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                intent = new Intent(getContext(), MasterCoinTopUpActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shown when payment fails for lack of identity verification; its button opens the
     * verification screen.
     */
    public void showRealNameDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_real_name);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        // 设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_go_real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                intent = new Intent(getContext(), MyRealActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Posts the course id, type 2 and the course's master id as recipient. On success, the item is
     * marked paid locally and the row is replayed so its pay panel hides. On failure, two exact
     * server messages open the real-name or top-up dialog, and any other message is shown as a
     * toast.
     */
    public void payForCourse(final int position, final CourseListBean.DataBean item) {
        loadingDialog.show("支付中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aid", item.getId());
            jsonObject.put("type", 2);
            jsonObject.put("toUserId", item.getMasterId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProtocolHelp.getInstance(getContext()).protocolHelp(jsonObject.toString(), "/livePay/livePay", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                loadingDialog.dismiss();
                SuccessfulBean bean = (SuccessfulBean) data;
                if (bean != null) {
                    ToastUtil.showSuccessToast("支付成功");
                    // Setting the local flag lets playCourseAt pass its pay check without
                    // reloading the list.
                    item.setIsPay(1);
                    playCourseAt(position);
                }
            }

            @Override
            public void fail(String message, int code) {
                loadingDialog.dismiss();
                if("未实名".equals(message)){
                    showRealNameDialog();
                }else if("用户高手币不足".equals(message)){
                    showPayErrorDialog();
                }else {
                    ToastUtil.showInfoToast(message);
                }
            }
        });
    }

    /**
     * Releases and detaches the player, removes the manager entry only if it still holds this
     * player, and unbinds views before the base teardown.
     */
    @Override
    public void onDestroyView() {
        if (videoView != null) {
            videoView.release();
            PlayerUtil.detachFromParent(videoView);
        }
        if (getVideoViewManager().get("list") == videoView) {
            getVideoViewManager().remove("list");
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onPayClick(int position, CourseListBean.DataBean item) {
        // Users who are not logged in are sent to login and nothing is charged.
        if(!MyApplication.getInstance().isLoggedIn()){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if(item!=null){
            payForCourse(position,item);
        }
    }

    @Override
    public void onPlayClick(int position, CourseListBean.DataBean item) {
        // A row's play button goes through the same guards in playCourseAt as autoplay.
        if(item!=null){
            playCourseAt(position);
        }
    }
}
