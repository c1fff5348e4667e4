/*
 * Shows one user's course series as a paged, pull-to-refresh list in which a single shared
 * VideoView is moved into whichever row is playing. loadCourseList fetches pages into courseList
 * and the adapter, and after a refresh it posts playback of row 0. Scroll-idle, clicks, resume,
 * visibility changes and a successful payment all go through playCourseAt. playCourseAt checks the
 * parent fragment's selected page, releases the previous playback, and then either shows the row's
 * pay prompt or attaches and starts the player. playingPosition and lastPlayedPosition track the
 * current row and the most recently stopped row, with -1 meaning none, and initView must build the
 * player before the list because playback needs videoView and titleView.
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
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.player.PlayerUtil;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the extra int constructor. When the system recreates the fragment it
 * uses the no-argument constructor, so userId survives only through the saved-state bundle handled
 * in onCreate and onSaveInstanceState.
 */
@SuppressLint("ValidFragment")
public class PeopleInfoDetailesCourseSeriesFragment extends RecyclerFragment implements
        BaseListAdapter.ItemClickListener, HomeCourseSeriesAdapter.CourseSeriesPayListener,
        HomeCourseSeriesAdapter.CourseSeriesPlayListener {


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
     * Set in onCreateView and used in onDestroyView. Unbinding nulls the bound views, which is why
     * the network callbacks check wrvList for null before touching the UI.
     */
    Unbinder unbinder;


    /**
     * Reused for every activity launch from this fragment; it holds only the last intent built.
     */
    private Intent intent;
    /**
     * Adapter position of the row the player was attached to and started in, or -1 when nothing is
     * playing. playCourseAt uses it to skip a repeated request for the same row.
     */
    protected int playingPosition = -1;
    /**
     * Copied from playingPosition when the player reaches STATE_IDLE. onResume and
     * setUserVisibleHint restart from here, falling back to row 0 while it is still -1.
     */
    protected int lastPlayedPosition = -1;
    /**
     * Next page to request. It starts at 1 and is advanced after each successful load.
     */
    private int pageNum = 1;
    /**
     * True when the last response reported more pages than the page number requested; read by the
     * load-more listener.
     */
    private boolean hasMorePages = false;
    private HomeCourseSeriesAdapter adapter;
    private VideoView videoView;
    private StandardVideoController videoController;
    private CourseErrorView courseErrorView;
    private CourseCompleteView courseCompleteView;
    private TitleView titleView;
    private GridLayoutManager layoutManager;
    /**
     * One dialog instance shared by the watch-now, insufficient-coins and real-name prompts. Each
     * opener replaces its content view, so only the latest prompt is visible.
     */
    private AlertDialog dialog;
    /**
     * Must follow the adapter's item order, because onItemClick and playCourseAt index it with
     * adapter positions. A refresh replaces it and load-more appends to it.
     */
    private List<CourseListBean.DataBean> courseList;
    /**
     * Author whose courses are listed, sent as the userId filter. It is 0 unless given to the
     * constructor or restored from saved state.
     */
    private int userId = 0;

    public PeopleInfoDetailesCourseSeriesFragment() {
        super();
    }

    public PeopleInfoDetailesCourseSeriesFragment(int userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is restored before super.onCreate so it is already set while the base class's
        // creation runs. The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("peopleInfoCourseSeriesUserId", userId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoCourseSeriesUserId", userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here pairs with unbind in onDestroyView. The binder fills the list, refresh
        // layout and empty-state fields by view id.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView, so a recreated view can register again and a
        // destroyed view stops receiving events.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 获取事件通知
     *
     * @param o
     */
    @Subscribe
    public void onEventMainThread(Object o) {
        // Because the parameter is Object, every posted event reaches this method. Only
        // EventBusMsg values sent from PeopleInfoDetailes to ChildFragment are acted on.
        if (o instanceof EventBusMsg) {
            EventBusMsg eventBusMsg = (EventBusMsg) o;
            if (!eventBusMsg.from.equals("PeopleInfoDetailes")
                    || !eventBusMsg.to.equals("ChildFragment")) {
                return;
            }
            // The sender decides whether this list may be pulled to refresh; after a false message
            // it stays disabled until a later message passes true.
            if (eventBusMsg.isRefresh) {  // 是否下拉刷新
                ptrFramelayout.setEnabled(true);
            } else {
                ptrFramelayout.setEnabled(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_course_series;
    }

    @Override
    protected void initView() {
        // Registration happens here and unregistering happens in onDestroyView, so each created
        // view registers once.
        EventBus.getDefault().register(this);  // 注册EventBus
        // The player is built before the list, because playback can be requested as soon as rows
        // and callbacks exist.
        setupVideoPlayer();
        setupCourseList();
    }

    @Override
    protected void refreshData() {
        // Restarting at page 1 and clearing the finished and loading flags lets a refresh reload
        // from the top even after load-more reached the end.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadCourseList(true);
    }

    /**
     * Requests page pageNum and either replaces the list (isRefresh) or extends it. The inherited
     * params map is shared with recordCourseBrowse, so it is cleared and rebuilt on each call.
     */
    private void loadCourseList(boolean isRefresh) {
        params.clear();
        // courseType, status and lockStatus are fixed filter values sent with every page; pageSize
        // comes from the base class.
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("courseType", Integer.toString(1));
        params.put("status", Integer.toString(2));
        params.put("lockStatus", Integer.toString(1));
        params.put("userId", Integer.toString(userId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/getCourseList", ProtocolManager.HttpMethod.GET, CourseListBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                // The response can arrive after onDestroyView has unbound the views; in that case
                // it is dropped.
                if (wrvList == null) {
                    return;
                }
                if (isRefresh) {
                    baseView.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                CourseListBean courseListBean = (CourseListBean) data;
                if (courseListBean != null) {
                    // The page count is compared with the page just requested, before pageNum is
                    // advanced. For example, pageCount 3 after fetching page 3 gives false, so the
                    // next load-more only closes the footer.
                    pageCount = getPageCount(courseListBean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMorePages = true;
                    } else {
                        hasMorePages = false;
                    }
                    List<CourseListBean.DataBean> pageData = courseListBean.getData();
                    // A refresh starts a new list. Load-more appends, creating the list first if
                    // no refresh has filled it yet.
                    if (isRefresh || courseList == null) {
                        courseList = new ArrayList<>();
                    }
                    if (pageData != null) {
                        courseList.addAll(pageData);
                    }
                    if (isRefresh) {
                        baseView.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty state, marks the footer as finished
                        // and clears the adapter.
                        if (courseList == null || courseList.size() == 0) {  // 无数据
                            showEmpty();
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            showContent();
                            // Only this page is handed to the adapter, and that matches courseList
                            // because courseList was just rebuilt from the same page.
                            adapter.replaceItems(pageData);
                            // Moves to page 2 so the next load-more does not fetch page 1 again.
                            pageNum++;
                            // Posted rather than called directly, so it runs after this callback
                            // returns and the list has had a chance to lay out row 0. playCourseAt
                            // stops early when findViewByPosition finds no view.
                            wrvList.post(() -> playFirstCourse());
                        }
                    } else {
                        // The page number advances even when the page comes back empty; that case
                        // only marks the footer as having no more data.
                        pageNum++;
                        if (pageData == null || pageData.size() == 0) {  // 数据加载完毕
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(pageData);
                        }
                    }
                }
            }

            private void playFirstCourse() {
                playCourseAt(0);
            }

            @Override
            public void fail(String message, int code) {
                // Same guard as in success: a late failure after the views were unbound is
                // ignored, and no toast is shown.
                if (wrvList == null) {
                    return;
                }
                // Each mode stops only its own progress indicator and leaves the existing items in
                // place.
                if (isRefresh) {
                    baseView.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(message);
            }
        });
    }

    private void setupCourseList() {
        // The fragment is the adapter's pay and play listener, so onPayClick and onPlayClick
        // receive the row's position and data.
        adapter = new HomeCourseSeriesAdapter(getContext(), this, this);
        // A one-span grid lays the series out as a single vertical column.
        layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        wrvList.setLayoutManager(layoutManager);
        wrvList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        wrvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without a player container, such as a footer, give null here and are
                // ignored.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);

                View v = playerContainer == null ? null : playerContainer.getChildAt(0);
                // When the row holding the shared player scrolls out of view, playback is
                // released. In full screen the player is left running.
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }
        });

        //滚动时自动播放第一个可见Item
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set here, so it is installed again on every
                // scroll-state change and is only in place after the first scroll.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no further pages the footer is closed without sending a request.
                        if (hasMorePages) {
                            loadCourseList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
                // Autoplay waits until scrolling stops, so rows passing by during a fling do not
                // start playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleCourse(recyclerView);
                }
            }

            // Plays the first child whose player container is fully visible, checked from the top.
            // Example: a 200 px container with 50 px clipped at the top gives rect.top 50 and is
            // skipped. Rows whose tag is not a MyViewHolder, such as the footer, are skipped.
            private void playVisibleCourse(RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // 播放子View控件的视频
                    View view = recyclerView.getChildAt(i);
                    if (view != null) {
                        if (!(view.getTag() instanceof HomeCourseSeriesAdapter.MyViewHolder)) {
                            continue;
                        }
                        //拿到item的holder
                        HomeCourseSeriesAdapter.MyViewHolder playerViewHolder =
                                (HomeCourseSeriesAdapter.MyViewHolder) view.getTag();
                        //拿到VideoView在item中的位置
                        Rect rect = new Rect();
                        playerViewHolder.playerContainer.getLocalVisibleRect(rect);
                        int videoHeight = playerViewHolder.playerContainer.getHeight();
                        // 当VideoView完全显示时，自动播放视频
                        if (rect.top == 0 && rect.bottom == videoHeight) {
                            playCourseAt(playerViewHolder.position);     //自动播放第一个可见的VideoView,该条item在屏幕范围内有多个,会自动选上面的一个
                            break;
                        }
                    }
                }
            }
        });

    }

    private void releasePlayer() {
        // playingPosition is cleared only after release, so a STATE_IDLE callback raised during
        // release still sees the old position and saves it into lastPlayedPosition.
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // Full-screen playback may have changed the requested orientation, so the activity is
        // returned to portrait.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    /**
     * Makes the first setUserVisibleHint call do nothing, skipping both playback and the super
     * call. Later calls start or release playback.
     */
    private boolean skipNextVisibleHint = true;

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the row last stopped, or row 0 if nothing has played yet. playCourseAt itself
        // declines when the parent is not showing this page.
        playCourseAt(lastPlayedPosition == -1 ? 0 : lastPlayedPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses, so the player does not keep running behind
        // another screen.
        releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Skipped calls return before super.setUserVisibleHint, so the base class does not see the
        // first hint.
        if (skipNextVisibleHint) {
            skipNextVisibleHint = false;
            return;
        }
        if (isVisibleToUser) {
            playCourseAt(lastPlayedPosition == -1 ? 0 : lastPlayedPosition);
        } else {
            releasePlayer();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Global VideoViewManager singleton; playCourseAt registers the player with it under the
     * "list" tag.
     */
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    protected void setupVideoPlayer() {
        // One VideoView serves every row. playCourseAt detaches it from its previous parent and
        // inserts it into the chosen row's container.
        videoView = new VideoView(getContext());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器回到空闲状态时，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    PlayerUtil.detachFromParent(videoView);
                    lastPlayedPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        // One controller is shared by all rows. playCourseAt later adds each playing row's prepare
        // view to it as well.
        videoController = new StandardVideoController(getContext()); // 创建和并设置控制器
        courseErrorView = new CourseErrorView(getContext()); // 错误提示
        videoController.addControlComponent(courseErrorView);
        courseCompleteView = new CourseCompleteView(getContext()); // 重新播放信息
        videoController.addControlComponent(courseCompleteView);
        titleView = new TitleView(getContext());
        videoController.addControlComponent(titleView);
        CourseVodControlView vodControlView = new CourseVodControlView(getContext());
        videoController.addControlComponent(vodControlView);
        GestureView gestureView = new GestureView(getContext());
        videoController.addControlComponent(gestureView);
        // titleView stays referenced so playCourseAt can set the course title before each start.
        videoView.setVideoController(videoController);
    }

    /**
     * 点击了item
     *
     * @param view
     * @param i
     */
    @Override
    public void onItemClick(View view, int i) {
        // i is an adapter position and is used directly as an index into courseList.
        if (courseList != null) {
            CourseListBean.DataBean dataBean = courseList.get(i);
            if (dataBean != null) {
                intent = new Intent(getContext(), CourseDetailesActivity.class);
                // Opens the detail screen by course id, flagged as a series rather than a single
                // course.
                intent.putExtra("ID", dataBean.getId());
                intent.putExtra("IsSingleCourse", false);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int i) {
        showNowLookDialog(i);
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * 弹出现在就看对话框
     *
     * @param position
     */
    public void showNowLookDialog(final int position) {
        // Reuses the shared dialog. show() comes before setContentView because AlertDialog
        // installs its own layout when first shown, which would replace content set earlier.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The window is reconfigured on every call because the same dialog may last have held a
        // different prompt layout.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_now_look);
        dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Clearing these flags lets the dialog window take focus and interact with the input
        // method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置立即观看点击监听器
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the long-pressed row through the usual checks, so an unpaid course shows
                // its pay prompt instead of starting.
                playCourseAt(position);
                dialog.dismiss();
            }
        });
        // 设置取消点击监听器
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPayClick(int i, CourseListBean.DataBean dataBean) {
        // Guests are sent to the login screen, and the purchase is not retried afterwards.
        if (!MyApplication.getInstance().isLoggedIn()) {  // 用户未登录
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {  // 用户已登录
            if (dataBean != null) {
                payForCourse(i, dataBean);
            }
        }
    }

    @Override
    public void onPlayClick(int i, CourseListBean.DataBean dataBean) {
        if (dataBean != null) {
            // Uses the same path as autoplay, including the parent-page check and the payment
            // check.
            playCourseAt(i);
        }
    }

    protected void playCourseAt(int position) {

        // Playback is allowed only while the parent fragment has its ViewPager on page 1 and is
        // not hidden. With no parent fragment this check is skipped.
        PeopleInfoDetailesCourseFragment parent = (PeopleInfoDetailesCourseFragment) getParentFragment();
        if (parent != null) {
            if (parent.myViewpager.getCurrentItem() != 1 || parent.hidden) {
                return;
            }
        }


        // A request for the row already playing is ignored; any other row first releases the
        // current playback.
        if (playingPosition == position) {
            return;
        }
        if (playingPosition != -1) {
            releasePlayer();
        }
        // Does nothing until the first page has loaded.
        if (courseList != null && courseList.size() > 0) {
            CourseListBean.DataBean dataBean = courseList.get(position);
            if (dataBean != null) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://www.video-host.example/");
                // The URL and title are set before the row lookup, so they are updated even when
                // the row has no view and playback stops below.
                videoView.setUrl(dataBean.getAllContentUrl(), headers);
                titleView.setTitle(dataBean.getTitle());
                // A row that is not laid out has no view, so playback is abandoned; a later
                // scroll-idle or resume can retry.
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView == null) {
                    return;
                }
                final HomeCourseSeriesAdapter.MyViewHolder viewHolder = (HomeCourseSeriesAdapter.MyViewHolder)
                        itemView.getTag();
                // Unpaid courses only show the price prompt and never set playingPosition. That
                // lets a successful payment call this method again for the same row.
                if (dataBean.getIsPay() == 0) {  // 未支付
                    viewHolder.payMessageView.setText("该课程需要支付" + dataBean.getLockPay() + "高手币购买才可以观看");
                    viewHolder.payLayout.setVisibility(View.VISIBLE);
                } else {  // 已支付
                    viewHolder.payLayout.setVisibility(View.GONE);
                    viewHolder.courseTimeView.setText("课程时长：" + dataBean.getViewTime());
                    viewHolder.messageView.setText("您正在使用非WiFi网络，播放将消耗" + dataBean.getSize() + "兆流量");
                    // The row's own prepare view is added to the shared controller for this
                    // playback.
                    videoController.addControlComponent(viewHolder.prepareView, true);
                    PlayerUtil.detachFromParent(videoView);
                    // The VideoView goes in at index 0 because the child listener in setupCourseList
                    // looks for it at index 0.
                    viewHolder.playerContainer.addView(videoView, 0);
                    getVideoViewManager().add(videoView, "list");
                    videoView.start();
                    playingPosition = position;
                    // A browse is recorded only when a paid course actually starts.
                    recordCourseBrowse(dataBean.getCourseClassId()); // 记录课程浏览量
                }
            }
        }
    }

    /**
     * 记录课程浏览量
     *
     * @param videoId
     */
    public void recordCourseBrowse(final int videoId) {
        // Clears the shared params map, so this request carries only courseClassId.
        params.clear();
        params.put("courseClassId", Integer.toString(videoId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/userCourseBrower",
                ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        // The browse record is fire-and-forget: neither outcome changes the UI.
                        SuccessfulBean bean = (SuccessfulBean) data;
                    }

                    @Override
                    public void fail(String message, int code) {

                    }
                });
    }

    /**
     * 高手币不足的的弹出窗口
     */
    public void showPayErrorDialog() {
        // Same shared dialog and show-before-setContentView order as showNowLookDialog, but
        // centred instead of at the bottom.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme)
                    .create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_pay_error);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置取消点击监听器
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // 设置去充值点击监听器
        dialog.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before opening the top-up screen; the purchase is not repeated on
                // return.
                dialog.dismiss();
                intent = new Intent(getContext(), MasterCoinTopUpActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 购买相应的课程
     *
     * @param position
     * @param dataBean
     */
    public void payForCourse(final int position, final CourseListBean.DataBean dataBean) {
        // The loading dialog is dismissed in both callbacks.
        loadingDialog.show("支付中");
        // The body sends the course id as aid, type 2, and the course's master id as toUserId. A
        // JSONException is only printed, and whatever fields were already put are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aid", dataBean.getId());
            jsonObject.put("type", 2);
            jsonObject.put("toUserId", dataBean.getMasterId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProtocolHelp.getInstance(getContext()).protocolHelp(jsonObject.toString(), "/livePay/livePay", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                loadingDialog.dismiss();
                // A non-null bean counts as success. The item is marked paid locally, so the
                // replay below takes the paid branch and starts the video without a reload.
                SuccessfulBean bean = (SuccessfulBean) data;
                if (bean != null) {
                    ToastUtil.showSuccessToast("支付成功");
                    dataBean.setIsPay(1);
                    playCourseAt(position);
                }
            }

            @Override
            public void fail(String message, int code) {
                loadingDialog.dismiss();
                // Failures are routed by exact server message text. The not-verified message opens
                // the real-name dialog, the insufficient-coins message opens the top-up prompt,
                // and anything else is shown as a toast.
                if ("未实名".equals(message)) {  // 未实名
                    showRealNameDialog();
                } else if ("用户高手币不足".equals(message)) {  // 高手币不足
                    showPayErrorDialog();
                } else {
                    ToastUtil.showInfoToast(message);
                }
            }
        });
    }

    /**
     * 实名认证的弹出窗口
     */
    public void showRealNameDialog() {
        // Same shared dialog setup as the other prompts, using the real-name layout.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme)
                    .create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_real_name);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置取消点击监听器
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // 设置去实名点击监听器
        dialog.findViewById(R.id.tv_go_real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before opening the verification screen.
                dialog.dismiss();
                intent = new Intent(getContext(), MyRealActivity.class);
                startActivity(intent);
            }
        });
    }

}
