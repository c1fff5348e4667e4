/*
 * Shows one image dynamic whose id comes from the launching Intent, and loads its detail first:
 * author, text, picture banner and the like, comment and share counts. Half a second after that,
 * it loads the first page of top-level comments, scrolling to and highlighting a target comment
 * when one was passed. Touching a comment opens a bottom dialog that pages through its replies.
 * One reusable bottom dialog serves as the input box, the unfollow confirmation and the share
 * sheet, and the input box keeps separate drafts for the main list and for the comment dialog.
 * Every request goes through ProtocolHelp using the shared paramMap, and each success callback
 * patches the adapters, the counters in dataBean and the views in place instead of reloading.
 * EventBus closes this page after an edit and announces a deletion of the dynamic.
 */
package com.zennorel.masterleague.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.CommentsDetailesMessageAdapter;
import com.zennorel.masterleague.adapter.EssayDetailesCommentsAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AddNewCommentsBean;
import com.zennorel.masterleague.bean.CommentsDataBean;
import com.zennorel.masterleague.bean.CommentsDetailesMessageBean;
import com.zennorel.masterleague.bean.CommentsMessageBean;
import com.zennorel.masterleague.bean.DynamicDetailesBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.LikeDynamicBean;
import com.zennorel.masterleague.bean.ReplyCommentsBean;
import com.zennorel.masterleague.bean.ShareEssayBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.data.LikeDynamicData;
import com.zennorel.masterleague.bean.data.ShareNumData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.bannerGallery.DynamicBannerViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the comment adapter's touch, user-click, item-click and long-press listener, and as
 * the click listener for views inside the comment and input dialogs, so all these callbacks work
 * on this screen's state.
 */
public class DynamicImageDetailesActivity extends BaseActivity implements EssayDetailesCommentsAdapter.OnCommentTouchListener, EssayDetailesCommentsAdapter.OnUserClickListener, BaseListAdapter.ItemClickListener, EssayDetailesCommentsAdapter.OnItemLongClickListener, View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_image_detailes;
    }

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.banner)
    DynamicBannerViewPager banner;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    @BindView(R.id.ll_comments_layout)
    LinearLayout llCommentsLayout;
    @BindView(R.id.title_civ_image)
    CircleImageView titleCivImage;
    @BindView(R.id.title_tv_name)
    TextView titleTvName;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.title_tv_more)
    TextView titleTvMore;
    @BindView(R.id.title_tv_time)
    TextView titleTvTime;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_all_comments)
    TextView tvAllComments;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Page count from the most recent list response; loadComments and loadCommentDetail both
     * overwrite it, so it describes whichever list answered last.
     */
    protected int totalPages;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Missing extras fall back to 0; a foreignId of 0 makes scrollToComment skip its search,
        // so the list opens at its top.
        dynamicId = intent.getIntExtra("ID", 0);
        foreignId = intent.getIntExtra("foreignId", 0);
        // Only compared with "COMMENTS" after the detail loads, where that value collapses the app
        // bar so the comments come into view.
        tag = intent.getStringExtra("TAG");
        // Paired with the unregister in onDestroy; onEventMainThread only receives messages while
        // registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initCommentList();
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {
        // Only the detail is requested here; the first comment page is requested from the detail's
        // success callback.
        loadDynamicDetail();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Id of the dynamic's author, taken from the detail response and 0 before it arrives. It is
     * compared with the logged-in id to hide the follow button and to show the edit row, and with
     * comment authors to show the author badge.
     */
    private int userId = 0;
    private int dynamicId;
    private int foreignId;//需要定位到的评论id
    private String tag;

    /**
     * Whole detail response; the counters and the follow and like state are read from its data and
     * written back to it.
     */
    private DynamicDetailesBean detailBean;
    private DynamicDetailesBean.DataBean dataBean;//包含除了评论列表外的所有数据
    private Intent intent;
    /**
     * One AlertDialog reused by showInputDialog, showCancelFollowDialog and showShareDialog; each
     * call replaces its content view, so only one of these sheets can be on screen at a time.
     */
    private AlertDialog dialog;
    /**
     * Created on the first comment touch and reused afterwards; showCommentsDialog sets its layout
     * again on every call.
     */
    private AlertDialog commentDialog;
    private EssayDetailesCommentsAdapter commentAdapter;
    private CommentsDetailesMessageAdapter dialogAdapter;
    /**
     * The comment the dialog is showing. It is set from the touched comment, then replaced by the
     * copy in the reply response, and the reply, profile and delete handlers use it.
     */
    private CommentsDataBean commentDetail;
    /**
     * Badge in the comment dialog header, shown when the comment's author is the dynamic's author.
     */
    private ImageView authorBadge;
    /**
     * Next page of top-level comments to request; starts at 1 and advances after successful pages.
     */
    private int pageNum = 1;
    /**
     * Set from each response as totalPages > pageNum; gates both the load-more listener and the
     * page-by-page search in scrollToComment.
     */
    private boolean hasMoreComments = false;
    protected int pageSize = 10;

    /**
     * Row the main-list input dialog replies to: -1 means a new top-level comment and a row index
     * means a reply to that row. After a send succeeds it becomes -2, so the next opening always
     * counts as a new target and clears commentDraft.
     */
    int replyPosition = -1;
    /**
     * Text kept while the main-list input dialog is closed; it is restored when the dialog reopens
     * for the same target.
     */
    String commentDraft = "";
    /**
     * Same scheme as replyPosition, but for the comment dialog: -1 means replying to the dialog's
     * header comment, and a row index means replying to that reply.
     */
    int dialogReplyPosition = -1;
    String dialogDraft = "";

    /**
     * Next reply page for the open comment; reset to 1 each time showCommentsDialog opens a
     * comment.
     */
    private int detailPageNum = 1;
    /**
     * Package-visible because CommentLoadMoreListener reads it to decide whether to fetch another
     * reply page.
     */
    boolean hasMoreDetail = false;
    /**
     * Views of the current input dialog layout, looked up again on every showInputDialog call
     * because the layout is set again each time.
     */
    private EditText etComment;
    private TextView tvTextNum;
    private TextView tvSend;
    /**
     * The delete popup and its view are created once and reused for every long-press.
     */
    private PopupWindow popupWindow;
    private View popupView;

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object object) {
        // Every posted object reaches this subscriber. Only an EventBusMsg from
        // CreateDynamicActivity addressed to EditDynamic acts, and it closes the page.
        if (object instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) object;
            if (msg.from.equals("CreateDynamicActivity") && msg.to.equals("EditDynamic")) {
                //编辑动态成功处理逻辑
                finish();
            }
        }
    }


    /**
     * 处理评论列表
     */
    private void initCommentList() {
        // Sets up the main comment list. With pull-to-refresh off, the refresh branch of
        // loadComments runs only for the first page requested after the detail loads.
        ptrFramelayout.setEnabled(false);//屏蔽下拉刷新
        commentAdapter = new EssayDetailesCommentsAdapter(this, this, this);
        // A GridLayoutManager with one span lays rows out as a list, and because it extends
        // LinearLayoutManager the cast in scrollToComment works.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvList.setAdapter(commentAdapter);
        commentAdapter.setItemClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new load-more listener is set at each scroll-state change, so paging only
                // starts after the first scroll. The listener asks for pageNum, or only ends the
                // footer when there are no more pages.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMoreComments) {
                            loadComments(false, 0);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * 请求评论列表
     */
    private void loadComments(boolean b, int foid) {
        // Requests one page of top-level comments; b is true for the first page and false for
        // load-more, and foid is the comment to scroll to, 0 for none. paramMap is shared by every
        // request here, so it is cleared before this request's keys are added.
        paramMap.clear();
        paramMap.put("artcleId", Integer.toString(dynamicId));
        // Sends the next page to load; success advances pageNum.
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        paramMap.put("type", Integer.toString(4));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/commentList", ProtocolManager.HttpMethod.GET, CommentsMessageBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // The first page uses the refresh footer state, and a load-more page ends the
                // load-more footer instead.
                if (b) {
                    ptrFramelayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                if (b) {
                    ptrFramelayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                CommentsMessageBean commentsMessageBean = (CommentsMessageBean) object;
                if (commentsMessageBean != null) {
                    // For example, if calcPageCount yields 3 and pageNum is 1, hasMoreComments is
                    // true; when page 3 comes back pageNum is still 3, so it turns false.
                    totalPages = calcPageCount(commentsMessageBean.getTotal(), pageSize);
                    hasMoreComments = totalPages > pageNum;
                    CommentsMessageBean.DataBean data = commentsMessageBean.getData();
                    if (data != null) {
                        List<CommentsDataBean> dataList = data.getComments();
                        if (b) {
                            //下拉刷新或第一次进入本页
                            ptrFramelayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page shows the empty view in place of the list and
                            // marks the list as having no more pages.
                            if (dataList == null || dataList.size() == 0) {
                                //数据为空
                                llEmpty.setVisibility(View.VISIBLE);
                                wrvList.setVisibility(View.GONE);
                                wrvList.setNoMore(true);
                                commentAdapter.setItemList(null);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                wrvList.setVisibility(View.VISIBLE);
                                commentAdapter.replaceItems(dataList);
                                // Advances only when the first page had rows.
                                pageNum = pageNum + 1;
                                // foid is forwarded so this page is searched for the target
                                // comment.
                                scrollToComment(foid, dataList);
                            }

                        } else {
                            //上拉加载更多
                            pageNum = pageNum + 1;
                            // On load-more, the page number has already advanced, even if this
                            // page comes back empty.
                            if (dataList == null || dataList.size() == 0) {
                                //数据为空
                                wrvList.setNoMore(true);
                            } else {
                                wrvList.loadMoreComplete();
                                commentAdapter.addItems(dataList);

                            }
                            // Runs for every load-more page, so a search begun on an earlier page
                            // without the target continues here.
                            scrollToComment(foid, dataList);
                        }
                    }
                }
            }
        });
    }

    /**
     * scrolledToComment is only true inside a single scrollToComment call. commentIndex counts
     * rows across calls, so a match gives the row's index in the whole loaded list.
     */
    boolean scrolledToComment;
    int commentIndex = 0;

    /**
     * Searches one page for commentId, continuing the count from earlier pages. For example, a
     * first page of 10 rows without the target leaves commentIndex at 10 and requests the next
     * page. A match as that page's third row makes it 13, so row 12 is scrolled to the top and
     * highlighted, and the counter resets. A commentId of 0 or a null list does nothing.
     */
    public void scrollToComment(int commentId, List<CommentsDataBean> commentsDataBeanList) {
        if (commentId != 0 && commentsDataBeanList != null) {
            for (CommentsDataBean bean : commentsDataBeanList) {
                commentIndex++;
                if (bean.getId() == commentId) {
                    ((LinearLayoutManager) wrvList.getLayoutManager()).scrollToPositionWithOffset(commentIndex - 1, 0);
                    commentAdapter.setHighlightPosition(commentIndex - 1);
                    commentIndex = 0;
                    scrolledToComment = true;
                    break;
                }
            }
            //本页没有找到则继续加载下一页
            if (!scrolledToComment && hasMoreComments) {
                loadComments(false, commentId);
            }
        }
        // Reset for the next call.
        scrolledToComment = false;
    }


    /**
     * 处理评论对话框
     */
    public void showCommentsDialog(CommentsDataBean bean) {
        // Opens the bottom sheet for one comment. It shows the touched comment and then the
        // server's copy, pages through its replies, and lets the user reply, delete their own
        // comment, open the author's profile or close.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
        // A newly opened comment starts with an empty reply draft and no reply target.
        dialogDraft = "";
        dialogReplyPosition = -1;
        commentDetail = bean;
        Window window = commentDialog.getWindow();
        // Setting the layout again inflates fresh views, so every view reference below is looked
        // up again.
        window.setContentView(R.layout.layout_comments_deatiales_dialog);
        commentDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the dialog's views take focus and show the soft keyboard; the
        // other bottom dialogs use the same setup.
        commentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        dialogRecyclerView = (WrapRecyclerView) commentDialog.findViewById(R.id.wrv_list);
        ImageView emptyImage = (ImageView) commentDialog.findViewById(R.id.empty_image);
        TextView emptyTextView = (TextView) commentDialog.findViewById(R.id.empty_text);
        dialogRefresh = (PtrClassicFrameLayout) commentDialog.findViewById(R.id.ptr_framelayout);
        // Pull-to-refresh stays off; only the initial reply load uses the refresh path.
        dialogRefresh.setEnabled(false);
        dialogEmptyView = commentDialog.findViewById(R.id.empty);

        dialogAvatar = (CircleImageView) commentDialog.findViewById(R.id.title_civ_image);
        dialogName = (TextView) commentDialog.findViewById(R.id.tv_name);
        dialogTime = (TextView) commentDialog.findViewById(R.id.tv_time);
        dialogContent = (TextView) commentDialog.findViewById(R.id.tv_content);
        TextView tvLookEssay = (TextView) commentDialog.findViewById(R.id.tv_look_essay);
        dialogAllReply = (TextView) commentDialog.findViewById(R.id.tv_all_replay);
        authorBadge = (ImageView) commentDialog.findViewById(R.id.iv_author);

        LinearLayout llContent = (LinearLayout) commentDialog.findViewById(R.id.ll_layout_content);
        // Keeps a copy of each ACTION_DOWN event and recycles the previous copy, because the
        // long-click callback gets no coordinates. Returning false lets normal long-click
        // detection continue.
        llContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchEvent != null) {
                        touchEvent.recycle();
                    }
                    touchEvent = MotionEvent.obtain(event);
                }
                return false;
            }
        });
        llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public boolean onLongClick(View view) {
                // Only the logged-in user's own comment that is not deleted yet can be deleted;
                // touchEvent holds the press recorded by the touch listener above.
                if (commentDetail != null && commentDetail.getUserid() == MyApplication.getInstance().getUserId() && commentDetail.getIsDelete() == 0) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    float clickX = touchEvent.getRawX();
                    float clickY = touchEvent.getRawY();
                    // delete=true places the popup over the dialog. isDetail=true makes a
                    // successful delete update the header text rather than the reply list.
                    showCommentPopup(clickX, clickY, view, -1, commentDetail, true, true);

                }
                return false;
            }
        });

        // userId here is the dynamic's author, read once when the adapter is built.
        dialogAdapter = new CommentsDetailesMessageAdapter(this, userId);

        dialogAdapter.setLongPressListener(new CommentsDetailesMessageAdapter.OnItemLongPressListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemLongPress(float clickX, float clickY, int position, View anchor, MotionEvent event, CommentsDataBean bean) {
                // Same ownership and not-deleted check as for the header comment.
                if (bean.getUserid() == MyApplication.getInstance().getUserId() && bean.getIsDelete() == 0) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    // isDetail=false makes a successful delete refresh the reply adapter.
                    showCommentPopup(clickX, clickY, anchor, position, bean, true, false);
                }
            }
        });
        dialogRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        dialogRecyclerView.setAdapter(dialogAdapter);
        // Reply paging restarts at page 1 for each comment opened.
        detailPageNum = 1;
        dialogRecyclerView.setIsLoadFinish(false);
        dialogRecyclerView.setIsLoadingDatah(true);
        // The first reply page is requested before the scroll listener is added, so load-more can
        // only begin after that and after the user scrolls.
        loadCommentDetail(true, bean);
        dialogRecyclerView.addOnScrollListener(new CommentScrollListener(this,bean));
        dialogAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows carry their CommentsDataBean as the view tag, and rows without one are
                // ignored.
                CommentsDataBean dataBean = (CommentsDataBean) view.getTag();
                if (dataBean != null) {
                    if (dataBean.getIsDelete() == 0) {
                        // Opens the input dialog in comment-dialog mode to reply to this reply;
                        // deleted replies only show a toast.
                        showInputDialog(position, dataBean.getUsernick(), dataBean.getId(), true);
                    } else {
                        ToastUtil.showInfoToast("评论已删除");
                    }
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });

        // These views are handled by this activity's onClick.
        tvLookEssay.setOnClickListener(this);
        dialogAvatar.setOnClickListener(this);
        dialogName.setOnClickListener(this);
        commentDialog.findViewById(R.id.iv_close).setOnClickListener(this);
        commentDialog.findViewById(R.id.iv_replay).setOnClickListener(this);

    }

    private PtrClassicFrameLayout dialogRefresh;
    private View dialogEmptyView;
    WrapRecyclerView dialogRecyclerView;

    /**
     * Shows the delete popup next to a long-press given in raw screen coordinates. delete chooses
     * the window it attaches to, and together with isDetail it chooses which view a successful
     * delete refreshes.
     */
    private void showCommentPopup(float clickX, float clickY, View anchor, int position, CommentsDataBean bean, boolean delete, boolean isDetail) {
        // The popup layout is inflated once and reused.
        if (popupView == null) {
            popupView = View.inflate(this, R.layout.dialog_recycler_view_delete, null);
        }
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
        // Measuring with UNSPECIFIED specs gives the popup's natural size, which is needed to
        // shift it left or up before it is shown.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupView.measure(widthSpec, heightSpec);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        int screenWidth = CommonUtils.getScreenWidth(getWindow().getDecorView().getContext());
        int screenHeight = CommonUtils.getScreenHeight(getWindow().getDecorView().getContext());
        // Created with the width measured on the first long-press; later calls reuse it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT, true);
        }

        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so a touch outside
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The press position picks the placement. In the left half the popup starts 20px right of
        // the press, and in the right half it ends 20px left of it. In the top third it opens
        // below the press, and lower down it sits above it. For example, on a 1080x1920 screen a
        // press at (300, 1500) is in the left half and below 640, so y becomes 1500 minus the
        // popup height minus 20.
        if (clickX <= screenWidth / 2) {
            clickX = clickX + 20;
            if (clickY < screenHeight / 3) {
                popupWindow.setAnimationStyle(R.style.pop_anim_left_top);
            } else {
                clickY = clickY - popupHeight - 20;
                popupWindow.setAnimationStyle(R.style.pop_anim_left_bottom);

            }
        } else {
            clickX = clickX - popupWidth - 20;
            if (clickY < screenHeight / 3) {
                popupWindow.setAnimationStyle(R.style.pop_anim_right_top);

            } else {
                clickY = clickY - popupHeight;
                popupWindow.setAnimationStyle(R.style.pop_anim_right_bottom);

            }
        }
        // Presses inside the comment dialog show the popup through one of that dialog's views, and
        // presses on the main list use the activity's decor view.
        if (delete) {
            popupWindow.showAtLocation(dialogName, Gravity.NO_GRAVITY, (int) clickX, (int) clickY);
        } else {
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, (int) clickX, (int) clickY);
        }
        // The click and dismiss listeners are replaced on every show, so they use this call's
        // position, bean and flags.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteComment(position, bean, delete, isDetail);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Deselects the long-pressed view when the popup closes.
                anchor.setSelected(false);
            }
        });
    }

    /**
     * Asks the server to delete one comment. On success it marks the same bean deleted and
     * refreshes the view that shows it, chosen by delete and isDetail.
     */
    public void deleteComment(int position, CommentsDataBean bean, boolean delete, boolean isDetail) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(bean.getId()));
        // Sends the comment's own author id, which equals the logged-in id because every caller
        // offers the popup only for the user's own comments.
        paramMap.put("userId", Integer.toString(bean.getUserid()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/deleteCpComment", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                SuccessfulBean successfulBean = (SuccessfulBean) object;
                ToastUtil.showInfoToast("删除成功");
                // The bean is changed in place and stays in its list, so the row remains with the
                // deleted text instead of disappearing.
                bean.setIsDelete(1);
                bean.setContext("评论已删除");
                // delete=true means the comment dialog, where isDetail picks its header or its
                // reply list; delete=false means the main comment list.
                if (delete) {
                    if (isDetail) {
                        dialogContent.setText("评论已删除");
                        dialogContent.setTextColor(getResources().getColor(R.color.home_text_gray));
                    } else {
                        dialogAdapter.notifyDataSetChanged();
                    }
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Deletes the whole dynamic. On success it posts an EventBus message carrying the dynamic's id
     * and closes this page.
     */
    private void deleteDynamic() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/dynamic/deteleDynamic", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                SuccessfulBean successfulBean = (SuccessfulBean) object;
                if (successfulBean != null) {
                    EventBusMsg eventBusMsg = new EventBusMsg();
                    eventBusMsg.from = "DynamicImageDetailesActivity";
                    eventBusMsg.to = "deleteDynamic";
                    eventBusMsg.dynamicID = dynamicId;
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMsg);
                    finish();
                }
            }
        });
    }


    private CircleImageView dialogAvatar;
    private TextView dialogName;
    private TextView dialogTime;
    private TextView dialogContent;
    private TextView dialogAllReply;
    /**
     * Copy of the last ACTION_DOWN on the comment dialog's header, kept for its raw coordinates in
     * the long-click handler.
     */
    private MotionEvent touchEvent;

    /**
     * Fetches one page of replies for bean and refreshes the dialog header from the response.
     * refresh=true is the first page after opening, and false is a load-more page requested by
     * CommentLoadMoreListener.
     */
    final void loadCommentDetail(boolean refresh, CommentsDataBean bean) {
        paramMap.clear();
        // The comment is identified to the server by both its ids and its id values.
        paramMap.put("ids", Integer.toString(bean.getIds()));
        paramMap.put("commentid", Integer.toString(bean.getId()));
        paramMap.put("pageNum", Integer.toString(detailPageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/commentDetail", ProtocolManager.HttpMethod.GET, CommentsDetailesMessageBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                if (refresh) {
                    dialogRefresh.refreshComplete();
                    dialogRecyclerView.setIsLoadingDatah(false);
                } else {
                    dialogRecyclerView.loadMoreComplete();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                if (refresh) {
                    dialogRefresh.refreshComplete();
                } else {
                    dialogRecyclerView.loadMoreComplete();
                }
                CommentsDetailesMessageBean commentsDetailesMessageBean = (CommentsDetailesMessageBean) object;
                if (commentsDetailesMessageBean != null) {
                    // The header counter shows the total from every response, load-more pages
                    // included.
                    dialogAllReply.setText("全部回复  " + commentsDetailesMessageBean.getTotal());
                    // Shares totalPages with loadComments, and hasMoreDetail is computed against
                    // the page just requested, as for the main list.
                    totalPages = calcPageCount(commentsDetailesMessageBean.getTotal(), pageSize);
                    hasMoreDetail = totalPages > detailPageNum;
                    CommentsDetailesMessageBean.DataBean data = commentsDetailesMessageBean.getData();
                    if (data != null) {
                        // The touched comment is replaced by the server's copy, which the reply,
                        // profile and delete handlers then use.
                        commentDetail = data.getDetail();
                        if (commentDetail != null) {
                            Glide.with(DynamicImageDetailesActivity.this).load(commentDetail.getHeadPortrait()).apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().error(R.mipmap.touxiang_mr)).placeholder(R.mipmap.touxiang_mr)).into(dialogAvatar);
                            dialogName.setText(commentDetail.getUsernick());
                            // The badge is shown when the comment's author is the dynamic's
                            // author.
                            authorBadge.setVisibility(commentDetail.getUserid() == userId ? View.VISIBLE : View.GONE);
                            dialogTime.setText(commentDetail.getTime());
                            // Deleted comments are drawn in gray.
                            dialogContent.setTextColor(commentDetail.getIsDelete() == 0 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.home_text_gray));
                            dialogContent.setText(commentDetail.getContext());
                        }

                        List<CommentsDataBean> dataList = data.getList();
                        if (refresh) {
                            //下拉刷新或第一次进入本页
                            dialogRefresh.refreshComplete();
                            dialogRecyclerView.setIsLoadingDatah(false);
                            // An empty first page shows the empty view and stops paging.
                            if (dataList == null || dataList.size() == 0) {
                                //数据为空
                                dialogEmptyView.setVisibility(View.VISIBLE);
                                dialogRecyclerView.setNoMore(true);
                                dialogAdapter.setItemList(null);
                            } else {
                                dialogEmptyView.setVisibility(View.GONE);
                                dialogAdapter.replaceItems(dataList);
                                // Advances only when the first page had replies.
                                detailPageNum = detailPageNum + 1;
                            }

                        } else {
                            //上拉加载更多
                            detailPageNum = detailPageNum + 1;
                            // The page number has already advanced, even if this load-more page is
                            // empty.
                            if (dataList == null || dataList.size() == 0) {
                                //数据为空
                                dialogRecyclerView.setNoMore(true);
                            } else {
                                dialogRecyclerView.loadMoreComplete();
                                dialogAdapter.addItems(dataList);
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Opens the shared bottom input dialog. dialog=true works in the comment dialog's context and
     * false in the main list's. position is the row replied to (-1 for none), hintName is the hint
     * or the name replied to, and commentID is the comment a reply targets.
     */
    public void showInputDialog(int position, String hintName, int commentID, boolean dialog) {
        if (dialog) {
            // The parameter dialog shadows the field, which is reached as this.dialog below. A
            // draft survives only a reopening for the same row: typing a reply to row 2, closing
            // and touching row 2 again restores it, while touching row 5 clears it.
            if (position != dialogReplyPosition) {
                dialogDraft = "";
            }
            dialogReplyPosition = position;
        } else {
            if (position != replyPosition) {
                commentDraft = "";
            }
            replyPosition = position;
        }
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        Window window = this.dialog.getWindow();
        window.setContentView(R.layout.dialog_comments_in_put_layout);
        this.dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        etComment = (EditText) this.dialog.findViewById(R.id.et_content);
        tvTextNum = (TextView) this.dialog.findViewById(R.id.tv_text_num);
        tvSend = (TextView) this.dialog.findViewById(R.id.tv_send);
        View dialogView = this.dialog.findViewById(R.id.dialog_comments_view);

        // Every reply gets the reply prefix before the name, and only the main list's new
        // top-level comment (position -1) keeps its plain hint.
        if (dialog || replyPosition != -1) {
            hintName = "回复 @" + hintName;
        }

        etComment.setHint(hintName);
        // The keyboard is requested at once, and the keyboard listener below hides the bottom bar
        // when the keyboard appears.
        InputMethodUtils.showSoftInput(etComment, this);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the 500-character check and before sending.
                String comment = etComment.getText().toString().trim();
                if (comment.length() > 500) {
                    ToastUtil.showInfoToast("已超出最大字数限制");
                    return;
                }
                // Same rule as for the hint: replies go to replyComment with commentID, and a
                // top-level comment goes to insertComment.
                if (dialog || replyPosition != -1) {
                    replyComment(comment, commentID, dialog);
                } else {
                    insertComment(comment);
                }
                InputMethodUtils.hideSoftInput(etComment, DynamicImageDetailesActivity.this);
            }
        });
        // A touch on the dialog's background view hides the keyboard through onClick.
        dialogView.setOnClickListener(this);

        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonUtils.hideSoftKeyboard(DynamicImageDetailesActivity.this);
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the box has text.
                if (!TextUtils.isEmpty(s)) {
                    tvSend.setEnabled(true);
                    int lineCont = etComment.getLineCount();
                    int limit = s.toString().length();
                    // The remaining-character counter appears only from the third line onward and
                    // shows 500 minus the length, so 520 characters show -20; its enabled state
                    // marks going over the limit.
                    if (lineCont >= 3) {
                        tvTextNum.setVisibility(View.VISIBLE);
                        tvTextNum.setText("" + (500 - limit));
                        if (limit > 500) {
                            tvTextNum.setEnabled(true);
                            ToastUtil.showInfoToast("已超出最大字数限制");
                        } else {
                            tvTextNum.setEnabled(false);
                        }
                    } else {
                        tvTextNum.setVisibility(View.GONE);
                    }
                } else {
                    tvSend.setEnabled(false);
                    tvTextNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is saved, trimmed, into the draft for the current context, so closing
                // the dialog keeps it.
                if (dialog) {
                    dialogDraft = s.toString().trim();
                } else {
                    commentDraft = s.toString().trim();
                }
            }
        });

        // Restoring the draft fires the text watcher above, and the cursor is placed at its end.
        etComment.setText(dialog ? dialogDraft : commentDraft);
        etComment.setSelection(dialog ? dialogDraft.length() : commentDraft.length());

        // Delayed 100 ms so the EditText has laid out the restored draft before getLineCount is
        // read; it then shows the counter the same way the text watcher does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int lineCount = etComment.getLineCount();
                int limit = dialog ? dialogDraft.length() : commentDraft.length();
                if (lineCount >= 3) {
                    tvTextNum.setVisibility(View.VISIBLE);
                    tvTextNum.setText("" + (500 - limit));

                    if (limit > 500) {
                        tvTextNum.setEnabled(true);
                        ToastUtil.showInfoToast("已超出最大字数限制");
                    } else {
                        tvTextNum.setEnabled(false);
                    }
                }
            }
        }, 100);

        // Hiding the keyboard closes the input dialog and brings the bottom comment bar back 10 ms
        // later. Showing the keyboard refocuses the input and hides that bar.
        KeyboardUtils.setListener(DynamicImageDetailesActivity.this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardHide(int height) {
                DynamicImageDetailesActivity.this.dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llLayoutBottom.setVisibility(View.VISIBLE);
                    }
                }, 10);
            }

            @Override
            public void onKeyboardShow(int height) {
                etComment.requestFocus();
                llLayoutBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts a new top-level comment on the dynamic. On success it adds the comment to the top of
     * the main list and bumps the comment counters without reloading the list.
     */
    public void insertComment(String comment) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("aid", Integer.toString(dynamicId));
        paramMap.put("type", Integer.toString(4));
        paramMap.put("context", comment);
        // While the comment task is active its status is sent along; the first successful comment
        // clears the flag, so later comments send no task status.
        if (TaskState.commentTask) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/insertCpCommentPl", ProtocolManager.HttpMethod.POST, AddNewCommentsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                AddNewCommentsBean addNewCommentsBean = (AddNewCommentsBean) object;
                if (addNewCommentsBean != null) {
                    if (TaskState.commentTask) {
                        ToastUtil.showInfoToast("评论任务已完成");
                        TaskState.commentTask = false;
                    } else {
                        ToastUtil.showInfoToast("评论成功");
                    }
                    // -2 makes the next showInputDialog call clear commentDraft, whatever position
                    // it is given.
                    replyPosition = -2;
                    CommentsDataBean commentsDataBean = addNewCommentsBean.getData();
                    LinkedList<CommentsDataBean> list = commentAdapter.getItems();
                    // The adapter's list may be null after an empty first page; a new list is
                    // created and given to the adapter so the comment can be added.
                    if (list == null) {
                        list = new LinkedList<>();
                        commentAdapter.setItemList(list);
                    }
                    list.add(0, commentsDataBean);
                    llEmpty.setVisibility(View.GONE);
                    wrvList.setVisibility(View.VISIBLE);
                    commentAdapter.notifyDataSetChanged();

                    // The local count is bumped and shown in both counters instead of fetching the
                    // detail again.
                    dataBean.setCommentCounts(dataBean.getCommentCounts() + 1);
                    tvAllComments.setText(String.valueOf(dataBean.getCommentCounts()));
                    tvCommentsNum.setText(String.valueOf(dataBean.getCommentCounts()));

                    // Collapses the app bar so the list, with the new comment at its top, comes
                    // into view.
                    appBarLayout.setExpanded(false);
                }
            }
        });
    }

    /**
     * Posts a reply to commentID and inserts the returned reply locally. With dialog true it goes
     * into the comment dialog's reply list; otherwise it goes into the main list or under the
     * replied-to row.
     */
    public void replyComment(String comment, int commentID, boolean dialog) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("replyId", Integer.toString(commentID));
        paramMap.put("context", comment);
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/insertCpCommentHf", ProtocolManager.HttpMethod.POST, ReplyCommentsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                ReplyCommentsBean replyCommentsBean = (ReplyCommentsBean) object;
                if (replyCommentsBean != null) {
                    CommentsDataBean commentsDataBean = replyCommentsBean.getData();
                    if (commentsDataBean != null) {
                        ToastUtil.showInfoToast("评论回复成功");
                        List<CommentsDataBean> list;
                        if (dialog) {
                            list = dialogAdapter.getItems();
                            if (list != null) {
                                // A reply to the header comment goes first, and a reply to a reply
                                // goes right after that reply; for example, replying to row 2
                                // inserts at 3.
                                list.add(dialogReplyPosition == -1 ? 0 : dialogReplyPosition + 1, commentsDataBean);
                                dialogAdapter.notifyDataSetChanged();
                                // The reply counter in the dialog header grows by one.
                                commentDetail.setCount(commentDetail.getCount() + 1);
                                dialogAllReply.setText("全部回复  " + commentDetail.getCount());
                            }
                            // -2 clears dialogDraft on the next opening, as replyPosition does for
                            // the main list.
                            dialogReplyPosition = -2;
                        } else {
                            list = commentAdapter.getItems();
                            if (list != null) {
                                int pos = replyPosition;
                                // -1 puts the new item at the top of the main list and swaps the
                                // empty view for the list.
                                if (pos == -1) {
                                    list.add(0, commentsDataBean);
                                    llEmpty.setVisibility(View.GONE);
                                    wrvList.setVisibility(View.VISIBLE);
                                } else {
                                    // Otherwise the reply is added first in the replied-to
                                    // comment's nested list, and that list is created when the
                                    // comment has none.
                                    CommentsDataBean bean = list.get(pos);
                                    if (bean != null) {
                                        List<CommentsDataBean> subList = bean.getList();
                                        if (subList == null) {
                                            subList = new ArrayList<>();
                                        }
                                        subList.add(0, commentsDataBean);
                                        bean.setList(subList);
                                    }
                                }
                            }
                            commentAdapter.notifyDataSetChanged();
                            replyPosition = -2;
                        }

                        // Every reply also counts toward the dynamic's comment total.
                        dataBean.setCommentCounts(dataBean.getCommentCounts() + 1);
                        tvAllComments.setText(String.valueOf(dataBean.getCommentCounts()));
                        tvCommentsNum.setText(String.valueOf(dataBean.getCommentCounts()));
                    }
                }
            }
        });
    }

    /**
     * Only a successful share is reported to the server and bumps the share counter; start, error
     * and cancel are only logged.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.d("分享成功");
            insertShareCount();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.d("分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.d("分享取消");

        }
    };

    /**
     * Records one share of this dynamic; on success it bumps the local share count and its label.
     */
    public void insertShareCount() {
        ShareNumData data = new ShareNumData();
        data.setId(dynamicId);
        data.setType(4);
        // Sent as a JSON body built by fastjson from ShareNumData, unlike the map-based requests.
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(data), "/share/insertShareData", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                SuccessfulBean successfulBean = (SuccessfulBean) object;
                if (successfulBean != null) {
                    dataBean.setShareCounts(dataBean.getShareCounts() + 1);
                    tvShare.setText(String.valueOf(dataBean.getShareCounts()));
                }
            }
        });
    }

    /**
     * Shares a web link card to one platform, with a title, a description and a thumbnail loaded
     * from imageUrl, and reports the outcome to listener.
     */
    private void shareToPlatform(String imageUrl, String linkUrl, String title, String desc, UMShareListener listener, SHARE_MEDIA shareMedia) {
        UMImage thumb = new UMImage(this, imageUrl);
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(desc);
        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK, so shares that return through another app can
        // reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Confirmation sheet, shown in the shared dialog, before unfollowing; following needs no
     * confirmation.
     */
    public void showCancelFollowDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancle_fou_on);
        dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.tv_cancle_focu_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleFollow reads the current follow state, which is 1 here, so it sends the
                // unfollow request.
                toggleFollow();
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
     * 请求接口，加载图片等文本详细数据
     */
    public void loadDynamicDetail() {
        // Loads the dynamic's detail, fills the header, counters and picture banner, and then
        // schedules the first comment page.
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));
        // The browse task status is attached only while that task is pending, and the first
        // successful load clears it.
        if (TaskState.browseTask) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/dynamic/getDetailByXinxi", ProtocolManager.HttpMethod.GET, DynamicDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                // Only this exact message text switches to the network-error layout; any other
                // failure shows a toast.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                setNetworkLayoutVisible(false);
                detailBean = (DynamicDetailesBean) object;
                if (TaskState.browseTask) {
                    ToastUtil.showInfoToast("今日浏览任务已完成");
                    TaskState.browseTask = false;
                }
                if (detailBean != null) {
                    dataBean = detailBean.getData();
                    if (dataBean != null) {
                        // From here on, userId is the author; when it equals the logged-in id the
                        // follow button is hidden.
                        userId = dataBean.getUserId();
                        if (MyApplication.getInstance().getUserId() == userId) {
                            tvFocusOn.setVisibility(View.GONE);
                        }
                        tvFocusOn.setSelected(dataBean.getIsfollow() == 1);
                        tvFocusOn.setText(dataBean.getIsfollow() == 1 ? "已关注" : "关注");
                        Glide.with(DynamicImageDetailesActivity.this).load(dataBean.getHeadPortrait()).apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().error(R.mipmap.touxiang_mr)).placeholder(R.mipmap.touxiang_mr)).into(titleCivImage);
                        titleTvName.setText(dataBean.getUsernick());
                        titleTvTime.setText(dataBean.getViewEditTime());
                        tvTitle.setText(dataBean.getTitle());
                        tvContent.setText(dataBean.getContent());
                        tvAllComments.setText(String.valueOf(dataBean.getCommentCounts()));
                        tvCommentsNum.setText(String.valueOf(dataBean.getCommentCounts()));
                        tvLikeNum.setText(String.valueOf(dataBean.getThumbsUpCounts()));
                        tvShare.setText(String.valueOf(dataBean.getShareCounts()));

                        // setCompoundDrawables needs bounds, so they are set from the drawable's
                        // own size first.
                        Drawable drawable = getResources().getDrawable(dataBean.getIsThumbs() == 1 ? R.mipmap.essay_like_red : R.mipmap.essay_like);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvLikeNum.setCompoundDrawables(null, drawable, null, null);
                        // Old pages are removed before the banner is rebuilt from the picture
                        // list. getWidth() and getHeight() are parsed as floats for the page
                        // ratio, so they must be numeric strings.
                        banner.removeAllViews();
                        banner.initBanner(dataBean.getPicArray(), true, 0.30f).setPageSizeByRatio(0, 0, Float.parseFloat(dataBean.getWidth()), Float.parseFloat(dataBean.getHeight())).setDefaultIndicators(9).setCornerRadius(5).attachView().setOnPageClickListener(new DynamicBannerViewPager.DynamicPageClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The image viewer gets the original-size URL of every picture and
                                // the tapped index.
                                ArrayList<String> originList = new ArrayList<>();
                                for (String s : dataBean.getPicArray()) {
                                    originList.add(ImageUrlUtils.getOriginalUrl(s));
                                }
                                intent = new Intent(DynamicImageDetailesActivity.this, LookBigImageViewActivity.class);
                                intent.putExtra("dataList", originList);
                                intent.putExtra("position", position);
                                intent.putExtra("isShowLoad", true);
                                startActivity(intent);
                            }
                        });
                        // Opening with the COMMENTS tag collapses the app bar after one second so
                        // the comments are in view.
                        if (!TextUtils.isEmpty(tag) && "COMMENTS".equals(tag)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    appBarLayout.setExpanded(false);
                                }
                            }, 1000);
                        }
                    }
                    //第一次进入本页，默认请求列表
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A target comment also collapses the app bar before its page is
                            // loaded.
                            if (foreignId != 0) {
                                appBarLayout.setExpanded(false);
                            }
                            // The first comment page is requested 500 ms after the detail arrives,
                            // through the refresh path, with foreignId so scrollToComment can find
                            // the target. This runs whenever detailBean is non-null, even when its
                            // data is null.
                            pageNum = 1;
                            wrvList.setIsLoadFinish(false);
                            wrvList.setIsLoadingDatah(true);
                            loadComments(true, foreignId);
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Share sheet with four platform buttons plus edit and delete entries, which are shown only to
     * the author.
     */
    public void showShareDialog(ShareEssayBean.DataBean bean) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_dynamic_detailes_sahre);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LinearLayout llEdit = (LinearLayout) dialog.findViewById(R.id.ll_layout_edit);
        llEdit.setVisibility(MyApplication.getInstance().getUserId() == userId ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button first checks that the platform's app is installed; if it is
                // not, only a toast is shown and the sheet stays open.
                if (UMShareAPI.get(DynamicImageDetailesActivity.this).isInstall(DynamicImageDetailesActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareToPlatform(bean.getAllcoverUrl(), bean.getUrl(), bean.getTitle(), bean.getContent(), shareListener, SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
            }
        });
        dialog.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(DynamicImageDetailesActivity.this).isInstall(DynamicImageDetailesActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareToPlatform(bean.getAllcoverUrl(), bean.getUrl(), bean.getTitle(), bean.getContent(), shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
            }
        });
        dialog.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(DynamicImageDetailesActivity.this).isInstall(DynamicImageDetailesActivity.this, SHARE_MEDIA.QQ)) {
                    shareToPlatform(bean.getAllcoverUrl(), bean.getUrl(), bean.getTitle(), bean.getContent(), shareListener, SHARE_MEDIA.QQ);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装QQ");
                }
            }
        });
        dialog.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(DynamicImageDetailesActivity.this).isInstall(DynamicImageDetailesActivity.this, SHARE_MEDIA.SINA)) {
                    shareToPlatform(bean.getAllcoverUrl(), bean.getUrl(), bean.getTitle(), bean.getContent(), shareListener, SHARE_MEDIA.SINA);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微博");
                }
            }
        });
        dialog.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit opens CreateDynamicActivity in edit mode for this dynamic; its success
                // message closes this page through onEventMainThread.
                intent = new Intent(DynamicImageDetailesActivity.this, CreateDynamicActivity.class);
                intent.putExtra("imageOrVideoDynamicEdit", true);
                intent.putExtra("dynamicID", bean.getId());
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete runs at once, with no confirmation step.
                deleteDynamic();
                dialog.dismiss();
            }
        });
    }

    /**
     * Likes the dynamic. There is no unlike request, and once isThumbs is 1, onViewClicked only
     * shows a toast.
     */
    public void likeDynamic() {
        LikeDynamicData data = new LikeDynamicData();
        data.setAid(dataBean.getId());
        data.setType(4);
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(data), "/dynamic/addThumbs", ProtocolManager.HttpMethod.POST, LikeDynamicBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                LikeDynamicBean likeDynamicBean = (LikeDynamicBean) object;
                if (likeDynamicBean != null) {
                    ToastUtil.showSuccessToast("感谢您的认可");
                    Drawable drawable = getResources().getDrawable(R.mipmap.essay_like_red);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvLikeNum.setCompoundDrawables(null, drawable, null, null);
                    // The label shows the loaded count plus one, while dataBean's stored count is
                    // left unchanged.
                    tvLikeNum.setText(String.valueOf(dataBean.getThumbsUpCounts() + 1));
                    dataBean.setIsThumbs(1);
                }
            }
        });
    }

    /**
     * Fetches the share payload and opens the share sheet with it; both the share button and the
     * title's more button call this.
     */
    public void loadShareData() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/dynamic/getDynamicShareData", ProtocolManager.HttpMethod.GET, ShareEssayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                ShareEssayBean shareEssayBean = (ShareEssayBean) object;
                if (shareEssayBean != null) {
                    ShareEssayBean.DataBean data = shareEssayBean.getData();
                    if (data != null) {
                        showShareDialog(data);
                    }
                }
            }
        });
    }

    /**
     * Title and bottom bar clicks. Follow, like, share and writing a comment first send logged-out
     * users to LoginActivity.
     */
    @OnClick({R.id.title_civ_image, R.id.title_tv_name, R.id.tv_focus_on, R.id.tv_comments_num, R.id.tv_share, R.id.tv_like_num, R.id.tv_write_comment, R.id.title_tv_more, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_civ_image:
            case R.id.title_tv_name:
                intent = new Intent(DynamicImageDetailesActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", userId);
                intent.putExtra("LOOKID", dynamicId);
                startActivity(intent);
                break;
            case R.id.tv_focus_on:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
                    return;
                }
                if (dataBean != null) {
                    // Unfollowing asks for confirmation first, while following is sent at once.
                    if (dataBean.getIsfollow() == 1) {
                        showCancelFollowDialog();
                    } else {
                        toggleFollow();
                    }
                }

                break;
            case R.id.tv_like_num:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
                    return;
                }
                if (dataBean != null) {
                    if (dataBean.getIsThumbs() == 1) {
                        ToastUtil.showSuccessToast("人善心美~");
                    } else {
                        likeDynamic();
                    }
                }
                break;
            case R.id.tv_share:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
                    return;
                }
                loadShareData();
                break;
            case R.id.tv_write_comment:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
                    return;
                }
                // -1 in the main-list context means a new top-level comment with the plain hint.
                showInputDialog(-1, "写评论...", 0, false);
                break;
            case R.id.title_tv_more:
                loadShareData();
                break;
            case R.id.tv_comments_num:
                // The comment counter only collapses the app bar to bring the list into view.
                appBarLayout.setExpanded(false);
                break;
            case R.id.tv_back:
                finish();
                break;

        }
    }

    /**
     * Sends follow or unfollow for the author depending on dataBean's current follow state, so
     * dataBean must already be loaded. The response status then sets the new state.
     */
    public void toggleFollow() {
        paramMap.clear();
        paramMap.put("followId", Integer.toString(userId));
        // Unfollow sends type 1 with status 0, and follow sends type 0.
        if (dataBean.getIsfollow() == 1) {
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {
            paramMap.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                FocusOnBean focusOnBean = (FocusOnBean) object;
                if (focusOnBean != null) {
                    // Status 1 or 2 counts as followed and shows the server's message; any other
                    // status counts as not followed.
                    if (focusOnBean.getStatus() != 1 && focusOnBean.getStatus() != 2) {
                        dataBean.setIsfollow(0);
                        tvFocusOn.setSelected(false);
                        tvFocusOn.setText("关注");
                    } else {
                        dataBean.setIsfollow(1);
                        ToastUtil.showSuccessToast(focusOnBean.getMessage());
                        tvFocusOn.setSelected(true);
                        tvFocusOn.setText("已关注");
                    }
                }
            }
        });
    }

    /**
     * Touching a comment opens its comment dialog, for logged-in users only.
     */
    @Override
    public void onCommentTouch(int position, CommentsDataBean bean) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
            return;
        }
        if (bean != null) {
            showCommentsDialog(bean);
        }
    }

    @Override
    public void onUserClick(int position, CommentsDataBean bean) {
        if (bean != null) {
            intent = new Intent(DynamicImageDetailesActivity.this, PeopleInfoDetailes.class);
            // LOOKID is passed only when the commenter is the dynamic's author.
            if (userId == bean.getUserid()) {
                intent.putExtra("LOOKID", dynamicId);
            }
            intent.putExtra("userid", bean.getUserid());
            startActivity(intent);
        }

    }

    /**
     * Shared click handler for views inside the comment and input dialogs. commentDetail is the
     * opened comment, refreshed by the reply-detail response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The input dialog's background view hides the keyboard.
            case R.id.dialog_comments_view:
                InputMethodUtils.hideSoftInput(etComment, DynamicImageDetailesActivity.this);
                break;
            case R.id.iv_close:
                commentDialog.dismiss();
                break;
            case R.id.tv_look_essay:
                commentDialog.dismiss();
                appBarLayout.setExpanded(true);
                break;
            case R.id.iv_replay:
                // Replying from the header targets the comment itself (-1), so a successful reply
                // is put at the top of the reply list.
                if (commentDetail.getIsDelete() == 0) {
                    showInputDialog(-1, commentDetail.getUsernick(), commentDetail.getId(), true);
                } else {
                    ToastUtil.showInfoToast("评论已删除");
                }
                break;
            case R.id.title_civ_image:
            // The avatar and name in the dialog header open the commenter's profile.
            case R.id.tv_name:
                intent = new Intent(DynamicImageDetailesActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", commentDetail.getUserid());
                intent.putExtra("LOOKID", dynamicId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Touching a main-list row replies to that comment in the main-list context; a deleted comment
     * only shows a toast.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
            return;
        }

        // Rows carry their CommentsDataBean as the view tag, and rows without one are ignored.
        CommentsDataBean bean = (CommentsDataBean) v.getTag();
        if (bean != null) {
            if (bean.getIsDelete() == 0) {
                showInputDialog(position, bean.getUsernick(), bean.getId(), false);
            } else {
                ToastUtil.showInfoToast("评论已删除");
            }
        }
    }

    /**
     * Returns false, leaving the plain long click unconsumed; the coordinate variant below handles
     * deletion.
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * Long-press on a main-list row. Logged-out users go to login. For the user's own undeleted
     * comment it vibrates briefly and shows the delete popup over the activity window, and a
     * successful delete refreshes the main list.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onItemLongClick(float clickX, float clickY, int position, View anchor, MotionEvent event, CommentsDataBean bean) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(DynamicImageDetailesActivity.this, LoginActivity.class));
            return;
        }
        if (bean.getUserid() == MyApplication.getInstance().getUserId() && bean.getIsDelete() == 0) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            showCommentPopup(clickX, clickY, anchor, position, bean, false, false);
        }
    }
}
