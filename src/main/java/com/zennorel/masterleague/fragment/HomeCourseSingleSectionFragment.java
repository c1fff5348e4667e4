/*
 * Shows a paged, one-column list of single courses in which one shared VideoView is moved into
 * whichever row is playing. loadCourseList fetches pages: a refresh rebuilds dataList and the
 * adapter and then auto-plays row 0, while load-more appends to both. playItem is the hub that
 * every trigger goes through, including auto-play, scroll settling, taps, the long-press dialog,
 * payment success and resume. It shows a pay overlay for unpaid rows, or else attaches and starts
 * the player and records the browse. currentPosition holds the playing row and lastPosition the
 * row to resume after the player goes idle; pause, visibility changes and detaching rows release
 * the player. The payment, real-name and top-up dialogs all share one AlertDialog.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.player.PlayerUtil;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单课
 */

public class HomeCourseSingleSectionFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, HomeCourseSingleAdapter.CourseSinglePayListener, HomeCourseSingleAdapter.CourseSinglePlayListener {

    /**
     * Bound in onCreateView and set to null by unbind, so the network callbacks check it for null
     * before touching the list.
     */
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    Unbinder unbinder;

    private HomeCourseSingleAdapter adapter;
    /**
     * One dialog instance shared by the now-look, pay-error and real-name prompts; each call
     * replaces its content view and click listeners.
     */
    private AlertDialog dialog;
    private Intent intent;
    /**
     * The single player shared by every row; playItem detaches it from the previous row's
     * container and inserts it at index 0 of the new one.
     */
    private VideoView videoView;
    private StandardVideoController videoController;
    private CourseErrorView errorView;
    private CourseCompleteView completeView;
    /**
     * Retitled in playItem with the title of each row that is played.
     */
    private TitleView titleView;

    /**
     * A one-span grid, so it lays rows out like a vertical list; playItem uses it to find a row's
     * view by adapter position.
     */
    private GridLayoutManager layoutManager;
    /**
     * Kept index-aligned with the adapter's items, so adapter positions from clicks and view
     * holders index straight into it.
     */
    private List<CourseListBean.DataBean> dataList;
    /**
     * -1 means nothing is playing; it is set only after a successful start, and releasePlayer and
     * the idle state reset it.
     */
    protected int currentPosition = -1;
    /**
     * Copied from currentPosition when the player goes idle; onResume and setUserVisibleHint
     * replay this row.
     */
    protected int lastPosition = -1;
    /**
     * The next page to request: refreshData resets it to 1, and it is advanced after each page
     * response.
     */
    private int pageNum = 1;
    /**
     * Computed before pageNum is advanced: with pageTotal 3, a response for page 2 sets it true
     * and a response for page 3 sets it false.
     */
    private boolean hasMore = false;
    /**
     * Makes the first setUserVisibleHint call a no-op.
     */
    private boolean isFirstVisibleHint = true;
    private CourseListGestureView courseListGestureView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_course_single_section;
    }

    @Override
    protected void initViews() {
        // The player is built first so that videoView and titleView exist before any row callback
        // or the posted auto-play can reach playItem.
        initPlayer();
        initRecyclerView();
    }

    /**
     * 课程列表
     *
     * @param isRefresh
     */
    private void loadCourseList(final boolean isRefresh) {
        // params is shared with recordCourseBrowse, so it is cleared to keep that method's key out
        // of this request.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("courseType", Integer.toString(0));
        params.put("status", Integer.toString(2));
        params.put("lockStatus", Integer.toString(1));

        // GET request whose response is parsed into CourseListBean and delivered to success or
        // fail.
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/getCourseList", ProtocolManager.HttpMethod.GET, CourseListBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object object) {
                // The response can arrive after the view is destroyed, when the unbinder has set
                // wrvList to null.
                if (wrvList == null) {
                    return;
                }
                if (isRefresh) {
                    baseView.showContent();
                } else {
                    wrvList.stopLoading();
                }
                CourseListBean courseListBean = (CourseListBean) object;
                if (courseListBean != null) {
                    pageTotal = calcPageTotal(courseListBean.getTotal(), pageSize);
                    // pageNum is still the page just fetched here, so this compares against the
                    // current page.
                    if (pageTotal > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    // dataList is rebuilt on refresh and extended on load-more, so it matches the
                    // adapter positions.
                    List<CourseListBean.DataBean> pageData = courseListBean.getData();
                    if (isRefresh) {
                        // The list is copied, so the later addAll calls grow only this fragment's
                        // list and not the bean's.
                        dataList = pageData == null ? null : new ArrayList<>(pageData);
                        baseView.showContent();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty state, stops load-more and clears
                        // the adapter.
                        if (dataList == null || dataList.size() == 0) {
                            showEmptyState();
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            hideEmptyState();
                            adapter.replaceItems(pageData);
                            // Advanced only when the first page had rows, so after an empty
                            // refresh the next request is page 1 again.
                            pageNum++;
                            // Posted so that the rows are laid out first; otherwise
                            // findViewByPosition in playItem returns null and nothing is played.
                            wrvList.post(() -> playFirstItem());
                        }
                    } else {
                        // On load-more pageNum advances even when the page comes back empty.
                        pageNum++;
                        if (pageData == null || pageData.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.stopLoading();
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            dataList.addAll(pageData);
                            adapter.addItems(pageData);
                        }
                    }
                }
            }

            @Override
            public void fail(String message, int code) {
                if (wrvList == null) {
                    return;
                }
                // A failed refresh clears the list's loading flag, a failed load-more stops the
                // footer; either way the server message is toasted.
                if (isRefresh) {
                    baseView.showContent();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.stopLoading();
                }
                ToastUtil.showInfoToast(message);
            }
        });
    }

    /**
     * 默认播放第一个
     */
    private void playFirstItem() {
        // Goes through all of playItem's checks, so it plays nothing while the page is not
        // showing.
        playItem(0);
    }

    /**
     * 列表设置
     */
    private void initRecyclerView() {
        // The fragment serves as both the pay listener and the play listener of the adapter.
        adapter = new HomeCourseSingleAdapter(getContext(), this, this);
        layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wrvList.setLayoutManager(layoutManager);
        wrvList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // When the row that holds the player scrolls off screen, playback is released; while in
        // full screen the release is skipped.
        wrvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

                // Course rows contain player_container; the list's last row does not.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                // playItem always inserts the player at index 0, so checking only the first child
                // identifies the row that is playing.
                View v = playerContainer == null ? null : playerContainer.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }
        });
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-set on every scroll state change; load-more is requested only while hasMore
                // is true, otherwise the footer stops.
                wrvList.setLoadDataListener(() -> {
                    if (hasMore) {
                        loadCourseList(false);
                    } else {
                        wrvList.stopLoading();
                    }
                });
                // Once scrolling settles, the first fully visible row starts playing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisiblePlayer(recyclerView);
                }
            }

            /**
             * 检查可见的item
             *
             * @param recyclerView
             */
            private void checkVisiblePlayer(RecyclerView recyclerView) {
                if (recyclerView == null)
                    return;
                // Walks the attached children in layout order, which means top to bottom for this
                // vertical list.
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    if (view == null)
                        continue;
                    // Rows whose tag is not a MyViewHolder, such as the footer, are skipped.
                    if (!(view.getTag() instanceof HomeCourseSingleAdapter.MyViewHolder))
                        continue;
                    HomeCourseSingleAdapter.MyViewHolder myViewHolder = (HomeCourseSingleAdapter.MyViewHolder) view.getTag();
                    Rect rect = new Rect();
                    myViewHolder.playerContainer.getLocalVisibleRect(rect);
                    int videoHeight = myViewHolder.playerContainer.getHeight();
                    // Fully visible means the visible rect spans the whole container: a 200 px
                    // container clipped by 80 px at the top gives rect.top 80 and is skipped.
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        playItem(myViewHolder.position);
                        return;
                    }
                }
            }

        });
    }

    /**
     * 释放Player
     */
    private void releasePlayer() {
        // The state listener in initPlayer, not this method, updates lastPosition.
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // Uses getActivity(), so the fragment must still be attached when this runs.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Reset so that a later playItem for any row, including this one, is not taken for the row
        // already playing.
        currentPosition = -1;
    }

    protected VideoViewManager getVideoViewManager() {
        // A process-wide manager; playItem registers the player under the "list" key and
        // onDestroyView removes it.
        return VideoViewManager.instance();
    }

    /**
     * 初始化Player
     */
    protected void initPlayer() {
        videoView = new VideoView<>(getContext());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Going idle removes the player from its row and saves the row, so resume and
                // visibility can replay it.
                if (playState == VideoView.STATE_IDLE) {
                    PlayerUtil.detachFromParent(videoView);
                    lastPosition = currentPosition;
                    currentPosition = -1;
                }
            }
        });
        //设置控制器
        videoController = new StandardVideoController(getContext());
        errorView = new CourseErrorView(getContext());
        // Fixed controller components; the row-specific prepare view is added later in playItem.
        videoController.addControlComponent(errorView);
        completeView = new CourseCompleteView(getContext());
        videoController.addControlComponent(completeView);
        titleView = new TitleView(getContext());
        videoController.addControlComponent(titleView);
        videoController.addControlComponent(new CourseVodControlView(getContext()));
        courseListGestureView=new CourseListGestureView(getContext());
        videoController.addControlComponent(courseListGestureView);
        videoView.setVideoController(videoController);
    }

    /**
     * 立即观看提示
     *
     * @param position 播放位置
     */
    public void showNowLookDialog(int position) {
        if (dialog == null) {
            // Created lazily and reused; the content view is set after show, replacing whatever
            // layout another prompt left in the window.
            dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_course_now_look);
        dialog.setCancelable(true);
        // The now-look prompt sits at the bottom; the other two prompts are centered.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Clearing these flags lets the dialog's views take focus and keyboard input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Listeners are rebound on every call, so they capture the position from the latest
        // long-press.
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playItem(position);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 点击播放
     *
     * @param position
     * @param bean
     */
    @Override
    public void onPlayClick(int position, CourseListBean.DataBean bean) {
        // A null bean is ignored.
        if (bean == null) {
            return;
        }
        //播放
        playItem(position);
    }

    /**
     * 记录课程浏览
     */
    public void recordCourseBrowse(int id) {
        // Uses the shared params, which loadCourseList also clears and refills.
        params.clear();
        params.put("courseClassId", Integer.toString(id));

        // The response is not used and failures are ignored, so recording a browse never affects
        // playback.
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/app/course/userCourseBrower", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object object) {
                SuccessfulBean successfulBean = (SuccessfulBean) object;
            }

            @Override
            public void fail(String message, int code) {

            }
        });
    }

    /**
     * 余额不足去充值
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Closes the prompt and opens the coin top-up screen.
        dialog.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                intent = new Intent(getContext(), MasterCoinTopUpActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 支付
     */
    public void payForCourse(int position, CourseListBean.DataBean bean) {
        // The loading dialog stays up until success or fail dismisses it.
        loadingDialog.showMessage("支付中");
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the course id as aid, type 2 and the course's master id as
            // toUserId.
            jsonObject.put("aid", bean.getId());
            jsonObject.put("type", 2);
            jsonObject.put("toUserId", bean.getMasterId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POSTs the JSON body to the pay endpoint.
        ProtocolHelp.getInstance(getContext()).protocolHelp(jsonObject.toString(), "/livePay/livePay", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                SuccessfulBean successfulBean = (SuccessfulBean) object;
                if (successfulBean != null) {
                    ToastUtil.showSuccessToast("支付成功");
                    // Marks the row paid locally, so playItem passes its isPay check without
                    // reloading the list; unpaid rows never become currentPosition, so the
                    // same-row check does not skip this.
                    bean.setIsPay(1);
                    playItem(position);
                }
            }

            @Override
            public void fail(String message, int code) {
                loadingDialog.dismiss();
                // Failure messages are matched exactly: the real-name message opens the real-name
                // prompt, the insufficient-coin message opens the top-up prompt, and anything else
                // is toasted.
                if ("未实名".equals(message)) {
                    showRealNameDialog();
                } else if ("用户高手币不足".equals(message)) {
                    showPayErrorDialog();
                } else {
                    ToastUtil.showInfoToast(message);
                }
            }
        });
    }

    /**
     * 实名认证提示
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Closes the prompt and opens the real-name verification screen.
        dialog.findViewById(R.id.tv_go_real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                intent = new Intent(getContext(), MyRealActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 点击支付
     *
     * @param position
     * @param bean
     */
    @Override
    public void onPayClick(int position, CourseListBean.DataBean bean) {
        // Login is checked before the bean, so logged-out users are sent to login even for a null
        // bean.
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (bean == null) {
            return;
        }
        payForCourse(position, bean);
    }

    /**
     * Starts playback of a row. Returns without playing if a HomeCourseFragment parent is not showing this page, if
     * the row is already playing, if it is locked, or if it is not laid out.
     */
    protected void playItem(int position) {
        HomeCourseFragment fragment = getParentFragment() instanceof HomeCourseFragment ? (HomeCourseFragment) getParentFragment() : null;
        if (fragment != null) {
            if (fragment.myViewpager.getCurrentItem() != 0 || fragment.hidden) {
                return;
            }
        }
        // Replaying the row that is already playing does nothing.
        if (currentPosition == position) return;
        // Any other playing row is released before the data checks, so even a call that returns
        // early stops the current playback.
        if (currentPosition != -1) {
            releasePlayer();
        }
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // position must be a valid index into dataList.
        CourseListBean.DataBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }
        // The Referer header is sent with the media request.
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://www.course-portal.example/");
        // URL and title are set before the view lookup, so a row that is not laid out leaves the
        // player loaded but not attached or started.
        videoView.setUrl(bean.getAllContentUrl(), headers);
        titleView.setTitle(bean.getTitle());
        //得到当前播放位置的容器
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        HomeCourseSingleAdapter.MyViewHolder viewHolder = (HomeCourseSingleAdapter.MyViewHolder) itemView.getTag();
        // An unpaid row (isPay 0) shows the pay overlay with its price and returns without
        // starting, so currentPosition keeps the -1 that the release above set.
        if (bean.getIsPay() == 0) {
            viewHolder.payMessageView.setText("该课程需要支付" + bean.getLockPay() + "高手币购买才可以观看");
            viewHolder.payLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            viewHolder.payLayout.setVisibility(View.GONE);
        }
        viewHolder.courseTimeView.setText("课程时长：" + bean.getViewTime());
        viewHolder.messageView.setText("您正在使用非WiFi网络，播放将消耗" + bean.getSize() + "兆流量");
        // Adds the row's own prepare view to the shared controller.
        videoController.addControlComponent(viewHolder.prepareView, true);
        // A view can have only one parent, so it must be detached from the previous row before
        // addView.
        PlayerUtil.detachFromParent(videoView);
        viewHolder.playerContainer.addView(videoView, 0);
        getVideoViewManager().add(videoView, "list");
        videoView.start();
        //更新当前播放的位置
        currentPosition = position;
        // The browse is recorded only after playback has started.
        recordCourseBrowse(bean.getCourseClassId());
    }

    /**
     * 长按
     *
     * @param position
     * @return
     */
    @Override
    public boolean onItemLongClick(int position) {
        // A long press opens the now-look prompt for that row.
        showNowLookDialog(position);
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding must follow so that wrvList is set before
        // initViews uses it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        videoView.release();
        // Unregisters only if the manager still holds this player, so another screen's entry under
        // the same key is kept.
        if (getVideoViewManager().get("list") == videoView) {
            getVideoViewManager().remove("list");
        }
        super.onDestroyView();
        // Unbinding sets wrvList to null, which the pending network callbacks check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 列表点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        if (dataList != null) {
            // position indexes dataList; the detail screen gets the course id and a single-course
            // flag.
            CourseListBean.DataBean dataBean = dataList.get(position);
            if (dataBean != null) {
                intent = new Intent(getContext(), CourseDetailesActivity.class);
                intent.putExtra("ID", dataBean.getId());
                intent.putExtra("IsSingleCourse", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing also resets currentPosition, so onResume can replay lastPosition.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if a row went idle earlier.
        if (lastPosition == -1) {
            return;
        }
        playItem(lastPosition);
    }

    @Override
    protected void refreshData() {
        // Restarts at page 1, marks the list as refreshing and not finished, then reloads.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadCourseList(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first call returns before super, so the base class does not see it either.
        if (isFirstVisibleHint) {
            isFirstVisibleHint = false;
            return;
        }
        // Becoming visible replays the last idle row; becoming hidden releases the player.
        if (isVisibleToUser) {
            if (lastPosition == -1) {
                return;
            }
            playItem(lastPosition);
        } else {
            releasePlayer();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
