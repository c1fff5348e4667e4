/*
 * Shows one user's single-course list in a paged, pull-to-refresh list and plays a course video
 * inline in a row's player container, using one VideoView that moves from row to row. Pages come
 * from the course-list request: a refresh replaces courseList and the adapter items, and load-more
 * appends to both. playCourse is the single entry point for playback; scroll idle, clicks, the
 * look dialog, payment success, onResume and visibility changes all call it, while releasePlayer
 * stops it. playingPosition and pausedPosition carry the current row and the last-played row
 * between these paths. Unpaid rows show a pay panel instead of playing, and payment failures open
 * the real-name or top-up dialog, which share one AlertDialog instance.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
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
import com.dueeeke.videoplayer.ui.component.CourseListGestureView;
import com.dueeeke.videoplayer.ui.component.CourseVodControlView;
import com.dueeeke.videoplayer.ui.component.TitleView;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MasterCoinTopUpActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.adapter.HomeCourseSingleAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.CourseListBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.player.PlayerUtil;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ValidFragment lint check is aimed at the constructor taking userId; userId is also written
 * to the saved state so it survives the system recreating the fragment through the no-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class PeopleInfoDetailesCourseSingleSectionFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, HomeCourseSingleAdapter.CourseSinglePayListener, HomeCourseSingleAdapter.CourseSinglePlayListener {

    /**
     * Released in onDestroyView; unbinding sets the bound views to null, and the request callbacks
     * test for that to drop late results.
     */
    Unbinder binding;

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

    private HomeCourseSingleAdapter adapter;
    private GridLayoutManager layoutManager;
    
    /**
     * Row that currently holds the player, or -1 when nothing plays; playCourse sets it only after
     * start, and releasePlayer and the state-0 listener reset it.
     */
    protected int playingPosition = -1;
    /**
     * Row that was playing when the player reported state 0; onResume and setUserVisibleHint
     * restart from it, or from row 0 while it is -1.
     */
    protected int pausedPosition = -1;

    /**
     * Next page to request, 1-based; reset to 1 by onRefresh, advanced by a refresh that returns
     * items or by any load-more response that has a body.
     */
    private int pageNum = 1;
    /**
     * Set from each response by comparing pageCount with pageNum before pageNum is advanced;
     * load-more requests fire only while it is true.
     */
    private boolean hasMorePages = false;
    /**
     * Sent as the userId query parameter; 0 unless given to the constructor or restored from saved
     * state.
     */
    private int userId = 0;
    /**
     * Replaced by a refresh and appended to by load-more, so it holds every page received.
     */
    private List<CourseListBean.DataBean> courseList;
    /**
     * One dialog reused by the look, pay-error and real-name dialogs; each call swaps in its own
     * content layout and click handlers.
     */
    private AlertDialog dialog;
    private Intent intent;
    
    /**
     * Created once in initVideoView, so initComponents must run before any playCourse call.
     */
    private VideoView videoView;
    private StandardVideoController videoController;
    private CourseErrorView errorView;
    private CourseCompleteView completeView;
    private TitleView titleView;
    private CourseListGestureView courseGestureView;
    
    /**
     * Makes the first setUserVisibleHint call a no-op, skipping both the playback handling and the
     * super call.
     */
    private boolean skipNextVisibleHint = true;

    /**
     * Used when the system recreates the fragment; userId then comes only from saved state.
     */
    public PeopleInfoDetailesCourseSingleSectionFragment() {
        super();
    }

    public PeopleInfoDetailesCourseSingleSectionFragment(int userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; the default keeps the constructor value when the key is
        // absent.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("peopleInfoCourseSingleSectionUserId", userId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoCourseSingleSectionUserId", userId);
    }

    /**
     * Fetches page pageNum with fixed filters through the shared params map, which is cleared
     * first because recordBrowse reuses it. When isFirst is true this is a refresh: the list and
     * adapter are replaced and playback of row 0 is queued. When it is false, the page is appended
     * to both.
     */
    private void loadCourseList(boolean isFirst) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("courseType", Integer.toString(0));
        params.put("status", Integer.toString(2));
        params.put("lockStatus", Integer.toString(1));
        params.put("userId", Integer.toString(userId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/getCourseList", ProtocolManager.HttpMethod.GET, CourseListBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                // The view is already destroyed and unbound, so the late response is ignored.
                if (wrvList == null) {
                    return;
                }
                if (isFirst) {
                    baseView.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                CourseListBean listBean = (CourseListBean) data;
                if (listBean != null) {
                    // Example: if calculatePageCount returns 3 while pageNum is 1 or 2, more pages
                    // remain; when pageNum is 3 there are none.
                    pageCount = calculatePageCount(listBean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMorePages = true;
                    } else {
                        hasMorePages = false;
                    }
                    List<CourseListBean.DataBean> page = listBean.getData();
                    // A refresh takes a copy so later appends do not change the response list; a
                    // load-more that arrives before any list exists also starts one.
                    if (isFirst || courseList == null) {
                        courseList = page == null ? null : new ArrayList<>(page);
                    } else if (page != null) {
                        courseList.addAll(page);
                    }
                    if (isFirst) {
                        baseView.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        if (courseList != null && courseList.size() != 0) {
                            showContentView();
                            adapter.replaceItems(courseList);
                            // Only a non-empty first page advances the counter, so an empty
                            // refresh asks for page 1 again. Playback is posted so it runs after
                            // the new rows are laid out, when findViewByPosition can find row 0.
                            pageNum++;
                            //自动播放第一个课程
                            wrvList.post(() -> playFirstCourse());
                        } else {
                            //没有数据
                            showEmptyView();
                            // Ends load-more and clears the adapter for the empty state.
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        }
                    } else {
                        // Load-more advances even on an empty page; an empty page also marks the
                        // end of the data.
                        pageNum++;
                        if (page == null || page.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(page);
                        }
                    }
                }
            }

            @Override
            public void fail(String msg, int code) {
                // Same unbound-view guard as success; a failure only clears the loading indicators
                // and shows the message, leaving pageNum unchanged so the same page is asked for
                // again.
                if (wrvList == null) {
                    return;
                }
                if (isFirst) {
                    baseView.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(msg);
            }
        });
    }

    private void playFirstCourse() {
        playCourse(0);
    }

    /**
     * Single-column vertical grid; the fragment serves as the item, play and pay listener.
     */
    private void setupRecyclerView() {
        adapter = new HomeCourseSingleAdapter(getContext(), this, this);
        layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        wrvList.setLayoutManager(layoutManager);
        wrvList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        wrvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // playCourse always inserts the player at index 0 of a row's container, so that
                // child marks the row holding it; scrolling that row off screen releases playback
                // unless the player is full screen.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer == null ? null : playerContainer.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }
        });
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed again on every scroll state change; it asks
                // for the next page only while hasMorePages, and otherwise just ends the load-more
                // state.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMorePages) {
                            loadCourseList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
                // When scrolling stops, the first fully visible row takes over playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playFullyVisible(recyclerView);
                }
            }
        });
    }
    
    /**
     * Plays the first child, in layout order, whose player container is entirely on screen: its
     * local visible rect must start at 0 and end at the container height. It stops at the first
     * match. Rows whose tag is not a MyViewHolder, such as the footer, are skipped.
     */
    private void playFullyVisible(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) continue;
            Object tag = view.getTag();
            if (!(tag instanceof HomeCourseSingleAdapter.MyViewHolder)) continue;
            HomeCourseSingleAdapter.MyViewHolder viewHolder = (HomeCourseSingleAdapter.MyViewHolder) tag;
            //完全可见的条目
            Rect localVisibleRect = new Rect();
            viewHolder.playerContainer.getLocalVisibleRect(localVisibleRect);
            int height = viewHolder.playerContainer.getHeight();
            // Example: a 400px container shown in full yields top 0 and bottom 400 and plays; if
            // 50px are scrolled off the top it yields top 50, so the next row is tried.
            if (localVisibleRect.top == 0 && localVisibleRect.bottom == height) {
                //播放当前完全可见的条目
                playCourse(viewHolder.position);
                return;
            }
        }
    }

    @Override
    protected void onRefresh() {
        // Resets paging and the load-more flags before asking for page 1 as a refresh.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadCourseList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_course_single_section;
    }

    /**
     * The order matters: the player must exist before the list can ask to play, and the adapter
     * must exist before any page arrives. The EventBus registration is undone in onDestroyView.
     */
    @Override
    protected void initComponents() {
        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化播放器
        initVideoView();
        //初始化列表
        setupRecyclerView();
    }

    /**
     * Stops playback, leaves full screen and forces portrait; clears playingPosition but keeps
     * pausedPosition. onPause and setUserVisibleHint call it even when nothing is playing.
     */
    private void releasePlayer() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    /**
     * Shared player registry; playCourse adds the player under the tag list.
     */
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    protected void initVideoView() {
        videoView = new VideoView(getContext());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On play state 0, the player is pulled out of its row and that row is kept in
                // pausedPosition so a later resume can return to it.
                if (playState == 0) {
                    PlayerUtil.detachFromParent(videoView);
                    pausedPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        // Controller components are added in this order; playCourse later adds each row's prepare
        // view to the same controller.
        videoController = new StandardVideoController(getContext());
    
        errorView = new CourseErrorView(getContext());
        videoController.addControlComponent(errorView);
    
        completeView = new CourseCompleteView(getContext());
        videoController.addControlComponent(completeView);
    
        titleView = new TitleView(getContext());
        videoController.addControlComponent(titleView);
    
        CourseVodControlView vodControlView = new CourseVodControlView(getContext());
        videoController.addControlComponent(vodControlView);
    
        courseGestureView = new CourseListGestureView(getContext());
        videoController.addControlComponent(courseGestureView);
        videoView.setVideoController(videoController);
    }
    
    /**
     * Bottom-aligned, full-width dialog opened by a long click; its look button plays that row
     * through playCourse, so the same gating and pay checks apply.
     */
    public void showLookDialog(int position) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        // The dialog is shown before its window content is set, and the new layout replaces
        // whatever an earlier use of the shared dialog left in it.
        if(!dialog.isShowing()){
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_now_look);
        dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //查看
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCourse(position);
                dialog.dismiss();
            }
        });
        //取消
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    
    /**
     * Play button in a row; null items are ignored.
     */
    @Override
    public void onPlayClick(int position, CourseListBean.DataBean courseListBean) {
        if (courseListBean != null) {
            playCourse(position);
        }
    }
    
    /**
     * Starts the player in the given row. It does nothing when the parent pager is off its first
     * page or the parent is hidden, or when that row already plays. Otherwise any old playback is
     * released and the URL and title are set. The row must then be laid out: an unpaid course
     * shows its pay panel and stops there, while a paid one receives the player, starts it and is
     * recorded as browsed.
     */
    protected void playCourse(int position) {
        //父页面不在第一页或已隐藏时不播放
        PeopleInfoDetailesCourseFragment fragment = (PeopleInfoDetailesCourseFragment) getParentFragment();
        if (fragment != null
                && (fragment.myViewpager.getCurrentItem() != 0
                || fragment.hidden)
        ) {
            return;
        }
        // Avoids restarting the row that already plays; -1 never matches a real row.
        if (playingPosition == position) return;

        if (playingPosition != -1) {
            releasePlayer();
        }
        // position must index courseList, which holds the same items the adapter shows.
        if (courseList != null && courseList.size() > 0) {
            CourseListBean.DataBean courseListBean = courseList.get(position);
            if (courseListBean != null) {
                //0.播放地址及相应的配置
                Map<String, String> mapHeadData = new HashMap<>();
                // The stream request carries a fixed Referer header.
                mapHeadData.put("Referer", "https://www.courses.example/");
                videoView.setUrl(courseListBean.getAllContentUrl(), mapHeadData);
                //1.标题
                titleView.setTitle(courseListBean.getTitle());
                //2.准备界面
                View itemView = layoutManager.findViewByPosition(position);
                // A row that is not laid out, whether off screen or not yet laid out, ends here
                // without playing; the release above has already cleared playingPosition.
                if (itemView == null) return;
                Object tag = itemView.getTag();
                HomeCourseSingleAdapter.MyViewHolder viewHolder = (HomeCourseSingleAdapter.MyViewHolder) tag;
                // isPay 0 blocks playback: the panel shows the lock price, and payForCourse later
                // sets isPay to 1 and calls back here.
                if (courseListBean.getIsPay() == 0) {
                    //未支付
                    viewHolder.payMessageView.setText("该课程需要支付" + courseListBean.getLockPay() + "高手币购买才可以观看");
                    viewHolder.payLayout.setVisibility(View.VISIBLE);
                    return;
                }
                viewHolder.payLayout.setVisibility(View.GONE);
                //课程时长
                viewHolder.courseTimeView.setText("课程时长：" + courseListBean.getViewTime());
                viewHolder.messageView.setText("您正在使用非WiFi网络，播放将消耗" + courseListBean.getSize() + "兆流量");
                // Adds the row's prepare view to the shared controller before the player moves
                // into the row.
                videoController.addControlComponent(viewHolder.prepareView, true);
                //3.播放器
                PlayerUtil.detachFromParent(videoView);
                viewHolder.playerContainer.addView(videoView, 0);
                getVideoViewManager().add(videoView, "list");
                videoView.start();

                // Set only after start, so the early returns after the release leave no row marked
                // as playing.
                playingPosition = position;
                recordBrowse(courseListBean.getCourseClassId());
            }
        }
    }

    /**
     * Reports a view of the course class; the result and any failure are ignored. It clears and
     * refills the shared params map, replacing whatever loadCourseList last put there.
     */
    public void recordBrowse(int courseClassId) {
        params.clear();
        params.put("courseClassId", Integer.toString(courseClassId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/userCourseBrower", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                SuccessfulBean successfulBean = (SuccessfulBean) data;
            }

            @Override
            public void fail(String msg, int code) {
            }
        });
    }

    /**
     * Centered dialog that payForCourse shows for one specific failure message; its second button
     * closes it and opens the top-up screen.
     */
    public void showPayErrorDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_pay_error);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //去充值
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
     * Posts a JSON payment for the course, with type 2 and the course's master as recipient,
     * behind a loading dialog. Success marks the local item paid and plays the row again; failure
     * messages are matched exactly to choose the real-name dialog, the top-up dialog or a toast.
     */
    public void payForCourse(int myPosition, CourseListBean.DataBean courseListBean) {
        loadingDialog.show("支付中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aid", courseListBean.getId());
            jsonObject.put("type", 2);
            jsonObject.put("toUserId", courseListBean.getMasterId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProtocolHelp.getInstance(getContext()).protocolHelp(jsonObject.toString(), "/livePay/livePay", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                loadingDialog.dismiss();
                SuccessfulBean successfulBean = (SuccessfulBean) data;
                // A null result closes the loading dialog but leaves the item unpaid and shows
                // nothing.
                if (successfulBean != null) {
                    ToastUtil.showSuccessToast("支付成功");
                    courseListBean.setIsPay(1);
                    //支付成功再播放
                    playCourse(myPosition);
                }
            }

            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                if ("未实名".equals(msg)) {
                    showRealNameDialog();
                } else if ("用户高手币不足".equals(msg)) {
                    //去充值
                    showPayErrorDialog();
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }
        });
    }

    /**
     * Centered dialog whose second button closes it and opens the real-name screen; it shares the
     * dialog instance with the other dialogs.
     */
    public void showRealNameDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_real_name);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //去实名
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
     * Users who are not logged in are sent to the login screen instead of paying.
     */
    @Override
    public void onPayClick(int position, CourseListBean.DataBean courseListBean) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (courseListBean != null) {
            payForCourse(position, courseListBean);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        showLookDialog(position);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout, and the binder is kept so
        // onDestroyView can unbind it.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Unregisters from EventBus to pair with initComponents, then unbinds, after which the view
     * fields are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Only messages from PeopleInfoDetailes to ChildFragment count; their isRefresh flag turns
     * pull-to-refresh on or off.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            if (msg.from.equals("PeopleInfoDetailes") && msg.to.equals("ChildFragment")) {
                if (msg.isRefresh) {
                    ptrFramelayout.setEnabled(true);
                } else {
                    ptrFramelayout.setEnabled(false);
                }
            }
        }
    }

    /**
     * Opens course details for the tapped item with its ID and the single-course flag; position
     * indexes courseList.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (courseList != null) {
            CourseListBean.DataBean courseListBean = courseList.get(position);
            if (courseListBean != null) {
                intent = new Intent(getContext(), CourseDetailesActivity.class);
                intent.putExtra("ID", courseListBean.getId());
                intent.putExtra("IsSingleCourse", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Stops playback while paused; onResume returns to pausedPosition.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        playCourse(pausedPosition == -1 ? 0 : pausedPosition);
    }

    /**
     * After the skipped first call, becoming visible resumes playback the way onResume does, and
     * becoming hidden releases the player.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (skipNextVisibleHint) {
            skipNextVisibleHint = false;
            return;
        }
        if (isVisibleToUser) {
            playCourse(pausedPosition == -1 ? 0 : pausedPosition);
        } else {
            releasePlayer();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
