/*
 * Shows one dynamic post: its looping video, its like, comment and share counts, and bottom
 * dialogs for comments, replies and sharing. initView reads the post id and an optional target
 * comment id from the intent, and initData calls loadDetail. The loadDetail response fills
 * dynamicData and authorUserId, which later like, follow, share and comment handlers read. The
 * comment list and reply dialogs each page through their own request with separate page counters,
 * and a shared input dialog posts new comments or replies, inserting them locally on success.
 * Every request clears and refills the one inherited paramMap just before it is sent.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.CommentsDetailesMessageAdapter;
import com.zennorel.masterleague.adapter.EssayDetailesCommentsAdapter;
import com.zennorel.masterleague.base.BaseVideoActivity;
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
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.dkplayui.DynamicDetailesVodControlView;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Dynamic video detail page: plays the video, displays info, and provides
 * like, share, comment and follow actions.
 */
public class DynamicVideoDetailesActivity extends BaseVideoActivity
        implements EssayDetailesCommentsAdapter.OnUserClickListener,
        EssayDetailesCommentsAdapter.OnCommentTouchListener,
        BaseListAdapter.ItemClickListener,
        EssayDetailesCommentsAdapter.OnItemLongClickListener,
        View.OnClickListener {

    // region Views
    @BindView(R.id.player_video_view)
    VideoView mVideoView;
    /**
     * The three count labels start from the dynamicData values and are changed locally after each
     * successful comment, like or share report rather than by fetching the post again.
     */
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.title_tv_more)
    TextView titleTvMore;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Hidden while the soft keyboard is up and shown again 10 ms after it hides, through the
     * listener set in showInputDialog.
     */
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    // endregion

    // region Variables
    private Intent intent;
    /**
     * Read from the "ID" extra, defaulting to 0. It is sent as id, artcleId or aid depending on
     * the request.
     */
    private int dynamicId;
    /**
     * Read from the "foreignId" extra. A non-zero value makes loadDetail open the comment list and
     * makes loadComments page forward until that comment id is found; 0 turns both off.
     */
    private int foreignId;
    /**
     * Stays 0 until loadDetail succeeds. It is then compared with the current user id to hide the
     * follow button, show the author badge and show the edit/delete options.
     */
    private int authorUserId;
    /**
     * A private copy of the last ACTION_DOWN on the reply dialog header, recycled before each
     * replacement, so the long-click handler can still read its raw screen coordinates.
     */
    private MotionEvent lastTouchEvent;
    /**
     * Replaced with a new adapter every time showCommentDialog runs, so replies from an earlier
     * dialog opening are not kept.
     */
    private CommentsDetailesMessageAdapter detailCommentsAdapter;

    /**
     * Package-visible because DynamicVideoCommentsScrollListener and CommentsLoadMoreListener read it. Like
     * the views below, it is looked up again each time the reply dialog opens.
     */
    WrapRecyclerView dialogCommentsList;
    /**
     * These reply-dialog views are reassigned on every showCommentDialog call, so
     * loadCommentDetail callbacks write to whichever dialog content was set up most recently.
     */
    private PtrClassicFrameLayout dialogRefreshLayout;
    private View dialogEmptyView;
    /**
     * Inflated anew on each dialog opening and added as the list header, so the header never holds
     * a previous comment's views.
     */
    private View headerView;
    private CircleImageView headAvatar;
    private TextView nameText;
    private ImageView authorBadge;
    private TextView timeText;
    private TextView contentText;
    private TextView allReplyText;

    /**
     * The comment-list dialog views are reassigned in showCommentsListDialog before
     * initCommentList and loadComments use them.
     */
    private PtrClassicFrameLayout refreshLayout;
    private TextView commentsCountText;
    private WrapRecyclerView commentsListView;
    private View emptyView;
    private EssayDetailesCommentsAdapter commentsAdapter;

    /**
     * Looked up again every time showInputDialog resets the input dialog's content view.
     */
    private EditText inputEdit;
    private TextView wordCountText;
    private TextView sendText;

    /**
     * The top-level comment of the open reply dialog, taken from the opened row and then from the
     * latest reply-detail response. The header click handlers dereference it.
     */
    private CommentsDataBean topComment;

    /**
     * The delete menu view is inflated once and kept. The popup is created once too, with the
     * width measured on first use.
     */
    private View deleteMenuView;
    private PopupWindow deleteMenuPopup;
    /**
     * Shared by loadComments and loadCommentDetail, and each response overwrites it. It is only
     * used to set hasMoreTop or hasMoreDetail in the same callback.
     */
    protected int totalPages;

    // Scroll and reply tracking
    int replyTargetPos = -1;
    /**
     * Trimmed text typed for the list-level target. It is restored when the input dialog reopens
     * on the same position and cleared when the position changes.
     */
    String replyDraftCached = "";
    /**
     * Same scheme inside the reply dialog: -1 is the header comment, an index is a reply row, and
     * -2 is set after posting. showCommentDialog resets it to -1 together with the draft.
     */
    int topReplyPos = -1;
    String topReplyDraft = "";
    /**
     * The next page of top-level comments to request. It starts at 1 and is raised after each
     * successful page, so a load-more after the first page asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Set from totalPages > pageNum. For example, if calcPageCount gives 3 and pageNum is 2, it is
     * true and load-more requests page 2 again after the increment; once pageNum reaches 3 it
     * becomes false.
     */
    private boolean hasMoreTop = false;
    /**
     * Marks a match within one scrollToComment call and is cleared at the end of every call, so it
     * never carries over between pages.
     */
    boolean hasScrolledToTarget;
    /**
     * One page size for both the top-level list and the reply list.
     */
    protected int pageSize = 10;
    /**
     * Counts rows scanned across successive pages so the match index is absolute in the adapter.
     * For example, 10 unmatched rows on page 1 leave it at 10; a match as the 3rd row of page 2
     * makes it 13, and the list scrolls to row 12.
     */
    int scanIndex = 0;
    // Detail comment list tracking
    private int detailPageNum = 1;
    /**
     * Package-visible because CommentsLoadMoreListener reads it through its listener's activity to
     * choose between another page and ending the footer.
     */
    boolean hasMoreDetail = false;
    /**
     * Once a target comment is found this becomes false, and nothing in this class sets it back,
     * so later pages skip the search.
     */
    private boolean needScrollToTarget = true;

    // Data
    private DynamicDetailesBean detailBean;
    private DynamicDetailesBean.DataBean dynamicData;

    // Dialogs
    private AlertDialog shareDialog;
    private AlertDialog commentsListDialog;
    private AlertDialog commentsDialog;
    private AlertDialog inputDialog;
    // endregion

    /**
     * Share URL to a web platform.
     */
    private void shareWebPage(String imageUrl, String webUrl, String webTitle,
                              String webDescription, UMShareListener listener,
                              SHARE_MEDIA platform) {
        // The image URL becomes the link's thumbnail. Title and description travel with the web
        // link.
        UMImage image = new UMImage(this, imageUrl);
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);
        web.setThumb(image);
        web.setDescription(webDescription);
        // Hands off to the share SDK. Outcomes arrive at the given listener, which depends on
        // onActivityResult forwarding results to UMShareAPI.
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * Share callback listener given to the SDK.
     */
    UMShareListener shareListener = new UMShareListener() {
        // Only a successful share reports the share to the server and raises the displayed count;
        // errors, cancels and starts are just logged.
        @Override
        public void onResult(SHARE_MEDIA media) {
            LogUtils.log("分享成功");
            reportShare();
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            LogUtils.log("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            LogUtils.log("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
            LogUtils.log("分享开始");
        }
    };

    /**
     * Delete the current dynamic post.
     */
    private void deleteDynamic() {
        // The loading dialog is hidden in both callbacks, so it is not left on screen after the
        // request ends.
        loadingDialog.showLoading();
        // Cleared first because paramMap is shared, and keys from a previous request would
        // otherwise be sent along.
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/dynamic/deteleDynamic",
                        ProtocolManager.HttpMethod.GET, SuccessfulBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                loadingDialog.hideLoading();
                                SuccessfulBean bean = (SuccessfulBean) response;
                                // With a response body, an EventBusMsg carrying the post id and a
                                // from/to pair is posted and the page finishes. A null body leaves
                                // the page open.
                                if (bean != null) {
                                    EventBusMsg msg = new EventBusMsg();
                                    msg.from = "DynamicVideoDetailesActivity";
                                    msg.to = "deleteDynamic";
                                    msg.dynamicID = dynamicId;
                                    org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                                    finish();
                                }
                            }
                        });
    }

    /**
     * Load comments for the current dynamic page (top-level).
     */
    private void loadComments(final boolean isInitialLoad, final int foreignId) {
        // Builds the request for page pageNum of top-level comments on this post.
        paramMap.clear();
        paramMap.put("artcleId", Integer.toString(dynamicId));
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        // Type 4 is the same value used by addComment, likeDynamic and reportShare.
        paramMap.put("type", Integer.toString(4));

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/CpComment/commentList",
                        ProtocolManager.HttpMethod.GET, CommentsMessageBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                // An initial load stops the pull-refresh indicator and clears the
                                // list's loading flag, while a load-more only stops the footer.
                                // Either way the page counter is unchanged, so a retry asks for
                                // the same page.
                                if (isInitialLoad) {
                                    refreshLayout.refreshComplete();
                                    commentsListView.setIsLoadingDatah(false);
                                } else {
                                    commentsListView.loadMoreComplete();
                                }
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                if (isInitialLoad) {
                                    refreshLayout.refreshComplete();
                                } else {
                                    commentsListView.loadMoreComplete();
                                }
                                CommentsMessageBean bean = (CommentsMessageBean) response;
                                // A null body stops the indicators above and leaves the list and
                                // pageNum untouched.
                                if (bean == null) return;

                                // The page count comes from the server total, so hasMoreTop
                                // depends on the total and not on how many rows this page
                                // returned.
                                totalPages = calcPageCount(bean.getTotal(), pageSize);
                                hasMoreTop = totalPages > pageNum;

                                CommentsMessageBean.DataBean data = bean.getData();
                                // A missing data block is shown like an empty first page: empty
                                // view on, list hidden, no-more footer set and items cleared.
                                if (data == null) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    commentsListView.setVisibility(View.GONE);
                                    commentsListView.setNoMoreData(true);
                                    commentsAdapter.setItems(null);
                                    return;
                                }

                                commentsCountText.setText(String.valueOf(data.getCount()));
                                List<CommentsDataBean> comments = data.getComments();

                                // The first page replaces the adapter contents, while later pages
                                // append. Only a non-empty first page raises pageNum.
                                if (isInitialLoad) {
                                    refreshLayout.refreshComplete();
                                    commentsListView.setIsLoadingDatah(false);
                                    if (comments == null || comments.size() == 0) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        commentsListView.setVisibility(View.GONE);
                                        commentsListView.setNoMoreData(true);
                                        commentsAdapter.setItems(null);
                                    } else {
                                        emptyView.setVisibility(View.GONE);
                                        commentsListView.setVisibility(View.VISIBLE);
                                        // Replacing instead of appending is what lets
                                        // showCommentsListDialog reopen cleanly with pageNum reset
                                        // to 1.
                                        commentsAdapter.replaceItems(comments);
                                        pageNum++;
                                        // Starts the search for the target comment in the first
                                        // page. scrollToComment may call back into loadComments
                                        // for more pages.
                                        scrollToComment(foreignId, comments);
                                    }
                                } else {
                                    // On load-more the counter rises even for an empty page, and
                                    // an empty page marks the list as having no more data.
                                    pageNum++;
                                    if (comments == null || comments.size() == 0) {
                                        commentsListView.setNoMoreData(true);
                                    } else {
                                        commentsListView.loadMoreComplete();
                                        commentsAdapter.addItems(comments);
                                    }
                                    // foreignId here is the id scrollToComment passed down, or 0
                                    // from the plain load-more listener, which makes the search a
                                    // no-op.
                                    scrollToComment(foreignId, comments);
                                }
                            }
                        });
    }

    /**
     * Load comment detail replies for a top-level comment.
     */
    final void loadCommentDetail(final boolean isInitialLoad, final CommentsDataBean replyItem) {
        // Package-private and final so CommentsLoadMoreListener can call it with isInitialLoad
        // false. It pages the replies of replyItem using detailPageNum.
        paramMap.clear();
        paramMap.put("ids", Integer.toString(replyItem.getIds()));
        paramMap.put("commentid", Integer.toString(replyItem.getId()));
        paramMap.put("pageNum", Integer.toString(detailPageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/CpComment/commentDetail",
                        ProtocolManager.HttpMethod.GET, CommentsDetailesMessageBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                // Fail handling matches loadComments: the initial load clears the
                                // refresh and loading state, and load-more only ends the footer.
                                if (isInitialLoad) {
                                    dialogRefreshLayout.refreshComplete();
                                    dialogCommentsList.setIsLoadingDatah(false);
                                } else {
                                    dialogCommentsList.loadMoreComplete();
                                }
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                if (isInitialLoad) {
                                    dialogRefreshLayout.refreshComplete();
                                } else {
                                    dialogCommentsList.loadMoreComplete();
                                }
                                CommentsDetailesMessageBean bean = (CommentsDetailesMessageBean) response;
                                if (bean == null) return;

                                // The header shows the server total whenever a body arrives, even
                                // if data turns out to be null below.
                                allReplyText.setText("全部回复  " + bean.getTotal());

                                totalPages = calcPageCount(bean.getTotal(), pageSize);
                                // Set from the shared totalPages just computed, compared against
                                // the reply page counter.
                                hasMoreDetail = totalPages > detailPageNum;

                                CommentsDetailesMessageBean.DataBean data = bean.getData();
                                if (data == null) return;

                                // Replaces the row passed in with the server's copy, so header
                                // clicks, the reply button and deletion read the latest state. A
                                // null detail keeps the earlier object.
                                topComment = data.getDetail();
                                if (topComment != null) {
                                    Glide.with(DynamicVideoDetailesActivity.this)
                                            .load(topComment.getHeadPortrait())
                                            .apply(new com.bumptech.glide.request.RequestOptions()
                                                    .error(R.mipmap.touxiang_mr)
                                                    .placeholder(R.mipmap.touxiang_mr))
                                            .into(headAvatar);
                                    nameText.setText(topComment.getUsernick());

                                    // Marks the header comment when its writer is the post author.
                                    boolean isAuthor = topComment.getUserid() == authorUserId;
                                    authorBadge.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
                                    timeText.setText(topComment.getTime());

                                    // isDelete 0 means the comment is live and drawn in black. Any
                                    // other value is drawn in gray.
                                    int isDeleted = topComment.getIsDelete();
                                    contentText.setTextColor(getResources().getColor(
                                            isDeleted == 0 ? R.color.black : R.color.home_text_gray));
                                    contentText.setText(topComment.getContext());
                                }

                                List<CommentsDataBean> replies = data.getList();
                                // Same first-page-versus-append split as loadComments, applied to
                                // the reply adapter and the detail page counter.
                                if (isInitialLoad) {
                                    dialogRefreshLayout.refreshComplete();
                                    dialogCommentsList.setIsLoadingDatah(false);
                                    if (replies == null || replies.size() == 0) {
                                        dialogEmptyView.setVisibility(View.VISIBLE);
                                        dialogCommentsList.setNoMoreData(true);
                                        detailCommentsAdapter.setItems(null);
                                    } else {
                                        dialogEmptyView.setVisibility(View.GONE);
                                        detailCommentsAdapter.replaceItems(replies);
                                        detailPageNum++;
                                    }
                                } else {
                                    detailPageNum++;
                                    if (replies == null || replies.size() == 0) {
                                        dialogCommentsList.setNoMoreData(true);
                                    } else {
                                        dialogCommentsList.loadMoreComplete();
                                        detailCommentsAdapter.addItems(replies);
                                    }
                                }
                            }
                        });
    }

    /**
     * Initialize comment list.
     */
    private void initCommentList() {
        // Pull-to-refresh is disabled, so the list loads only through the calls made in this class
        // and the load-more footer.
        refreshLayout.setEnabled(false);
        // A new adapter is made on each dialog opening. This activity serves as its user-click,
        // comment-touch and long-click listener.
        commentsAdapter = new EssayDetailesCommentsAdapter(this, this, this);
        commentsListView.setLayoutManager(new GridLayoutManager(this, 1));
        commentsListView.setAdapter(commentsAdapter);
        commentsAdapter.setItemClickListener(this);
        commentsAdapter.setOnItemLongClickListener(this);

        // The load-more listener is set inside the scroll callback, so it exists only after the
        // first scroll-state change and is replaced with an equivalent one on each change.
        commentsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                commentsListView.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMoreTop) {
                            // Passing 0 as the target id makes the scrollToComment call in the
                            // response skip its search.
                            loadComments(false, 0);
                        } else {
                            commentsListView.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Show delete popup menu for own comment or reply.
     */
    private void showCommentMenu(float touchX, float touchY, View anchorView, int position,
                                  CommentsDataBean item, boolean isReply, boolean isTopLevel) {
        // The menu view is inflated once and reused. Its delete listener is replaced on each show
        // so it acts on the current row.
        if (deleteMenuView == null) {
            deleteMenuView = View.inflate(this, R.layout.dialog_recycler_view_delete, null);
        }
        TextView deleteText = (TextView) deleteMenuView.findViewById(R.id.tv_delete);

        // Measuring with UNSPECIFIED gives the menu's natural size before it is shown, which is
        // needed to offset it from the touch point.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        deleteMenuView.measure(w, h);
        int menuWidth = deleteMenuView.getMeasuredWidth();
        int menuHeight = deleteMenuView.getMeasuredHeight();
        int screenWidth = CommonUtils.getScreenWidth(getWindow().getDecorView().getContext());
        int screenHeight = CommonUtils.getScreenHeight(getWindow().getDecorView().getContext());

        // Created once with the first measured width, then reused on later long-presses.
        if (deleteMenuPopup == null) {
            deleteMenuPopup = new PopupWindow(deleteMenuView, menuWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        deleteMenuPopup.setOutsideTouchable(true);
        // A background drawable is set so touches outside can dismiss the popup, which older
        // PopupWindow versions require.
        deleteMenuPopup.setBackgroundDrawable(new BitmapDrawable());

        // Placement example on a 1080x1920 screen: a touch at (800, 400) is right of 540 and above
        // 640, so x = 800 - width - 20 and y = 400 with the right-top animation. A touch at (200,
        // 1500) gives x = 220 and y = 1500 - height - 20 with the left-bottom animation.
        float x, y;
        if (touchX > screenWidth / 2) {
            x = touchX - menuWidth - 20;
            if (touchY < screenHeight / 3) {
                y = touchY;
                deleteMenuPopup.setAnimationStyle(R.style.pop_anim_right_top);
            } else {
                y = touchY - menuHeight;
                deleteMenuPopup.setAnimationStyle(R.style.pop_anim_right_bottom);
            }
        } else {
            x = touchX + 20;
            if (touchY < screenHeight / 3) {
                y = touchY;
                deleteMenuPopup.setAnimationStyle(R.style.pop_anim_left_top);
            } else {
                y = touchY - menuHeight - 20;
                deleteMenuPopup.setAnimationStyle(R.style.pop_anim_left_bottom);
            }
        }

        // Gravity 0 with raw screen coordinates places the popup absolutely. The anchor view only
        // supplies a window token, taken from the reply dialog for replies and from the list
        // dialog otherwise.
        deleteMenuPopup.showAtLocation(isReply ? nameText : commentsCountText, 0, (int) x, (int) y);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteMenuPopup.dismiss();
                // The position, item and flags captured here decide which view deleteComment
                // refreshes afterwards.
                deleteComment(position, item, isReply, isTopLevel);
            }
        });
        // Clears the selected state that the adapter or long-press put on the pressed row.
        deleteMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setSelected(false);
            }
        });
    }

    /**
     * Initialize video player and its author info controls.
     */
    private void initVideoPlayer(DynamicDetailesBean.DataBean data) {
        // Gestures on the stock controller are disabled. Taps go to the custom control view, which
        // toggles playback.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setGestureEnabled(false);
        DynamicDetailesVodControlView controlView = new DynamicDetailesVodControlView(this);
        controller.addControlComponent(controlView);

        controlView.setTitleAndContent(data.getTitle(), data.getContent());
        controlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlView.togglePlayback();
            }
        });

        // Hide follow button if author is the current user
        if (MyApplication.getInstance().getUserId() == authorUserId) {
            controlView.focusText.setVisibility(View.GONE);
        }

        // An isfollow value of 1 means the user already follows the author. It sets both the
        // selected state and the label.
        boolean isFollowing = dynamicData.getIsfollow() == 1;
        controlView.focusText.setSelected(isFollowing);
        controlView.focusText.setText(isFollowing ? "已关注" : "关注");

        Glide.with(this).load(dynamicData.getHeadPortrait())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .error(R.mipmap.touxiang_mr)
                        .placeholder(R.mipmap.touxiang_mr))
                .into(controlView.avatarImage);

        controlView.timeText.setText(dynamicData.getUsernick());
        controlView.timeText.setText(dynamicData.getViewEditTime());
        controlView.nameText.setText(dynamicData.getUsernick());

        // Navigate to user profile when avatar is clicked
        controlView.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(DynamicVideoDetailesActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", authorUserId);
                intent.putExtra("LOOKID", dynamicId);
                startActivity(intent);
            }
        });

        // Follow / unfollow
        controlView.focusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login instead of following.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(DynamicVideoDetailesActivity.this, LoginActivity.class));
                    return;
                }
                // If the user already follows, a confirmation dialog asks first; otherwise
                // followUser sends a follow request at once.
                if (dynamicData != null && dynamicData.getIsfollow() == 1) {
                    showUnfollowDialog(controlView);
                } else {
                    followUser(controlView);
                }
            }
        });

        // The controller is attached before the URL is set and playback starts. Playback on mobile
        // data is allowed through the global manager, and the video loops.
        mVideoView.setVideoController(controller);
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        mVideoView.setUrl(data.getAllContentUrl());
        mVideoView.start();
        mVideoView.setLooping(true);
    }

    @Override
    protected void initView() {
        // Makes the status bar light-styled and tints it with the accent color.
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorAccent));
        // This registration is undone by the unregister(this) call in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // This local variable shadows the intent field, which the click handlers reuse for
        // navigation.
        Intent intent = getIntent();
        // A missing extra gives 0, which the foreignId checks treat as no target.
        dynamicId = intent.getIntExtra("ID", 0);
        foreignId = intent.getIntExtra("foreignId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields annotated with @BindView stay null until this bind call returns, after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Submit a top-level comment on the dynamic.
     */
    public void addComment(String context) {
        // Posts a top-level comment with the same type 4 used for listing.
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("aid", Integer.toString(dynamicId));
        paramMap.put("type", Integer.toString(4));
        paramMap.put("context", context);
        // A taskStatus value is added only while a comment task is pending. The flag is cleared
        // after the first success, so later comments omit it.
        if (TaskState.commentTaskPending) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/CpComment/insertCpCommentPl",
                        ProtocolManager.HttpMethod.POST, AddNewCommentsBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                loadingDialog.hideLoading();
                                AddNewCommentsBean bean = (AddNewCommentsBean) response;
                                if (bean == null) return;

                                if (TaskState.commentTaskPending) {
                                    ToastUtil.showInfoToast("评论任务已完成");
                                    TaskState.commentTaskPending = false;
                                } else {
                                    ToastUtil.showInfoToast("评论成功");
                                }
                                // Marks the draft slot as used, so the next input dialog opening
                                // clears the cached text.
                                replyTargetPos = -2;

                                CommentsDataBean newComment = bean.getData();
                                // The count is raised locally instead of being refetched.
                                dynamicData.setCommentCounts(dynamicData.getCommentCounts() + 1);
                                tvCommentsNum.setText(String.valueOf(dynamicData.getCommentCounts()));

                                // The new comment is put at the head of the list only when the
                                // list dialog is showing. Otherwise it appears on the next list
                                // load.
                                if (commentsListDialog != null && commentsListDialog.isShowing()) {
                                    LinkedList<CommentsDataBean> items = commentsAdapter.getItems();
                                    if (items == null) items = new LinkedList<>();
                                    items.add(0, newComment);
                                    commentsAdapter.setItems(items);
                                    emptyView.setVisibility(View.GONE);
                                    commentsListView.setVisibility(View.VISIBLE);
                                    commentsCountText.setText(String.valueOf(dynamicData.getCommentCounts()));
                                }
                            }
                        });
    }

    /**
     * Show unfollow confirmation dialog.
     */
    public void showUnfollowDialog(DynamicDetailesVodControlView controlView) {
        // Reuses the share dialog object and swaps its content to the unfollow confirmation
        // layout.
        if (shareDialog == null) {
            shareDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
        Window window = shareDialog.getWindow();
        window.setContentView(R.layout.dialog_cancle_fou_on);
        shareDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        shareDialog.findViewById(R.id.tv_cancle_focu_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming calls followUser. Because isfollow is still 1 at this point, that
                // sends the unfollow form of the request.
                followUser(controlView);
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Show comment detail dialog with replies.
     */
    public void showCommentDialog(final CommentsDataBean topLevelComment) {
        // The dialog object is reused. Its content view and every view lookup below are redone on
        // each opening.
        if (commentsDialog == null) {
            commentsDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!commentsDialog.isShowing()) {
            commentsDialog.show();
        }

        // Reset draft cache
        topReplyDraft = "";
        topReplyPos = -1;
        // Header handlers use the clicked row until loadCommentDetail replaces it with the server
        // copy.
        topComment = topLevelComment;

        Window window = commentsDialog.getWindow();
        window.setContentView(R.layout.layout_video_dynamic_comments_deatiales_dialog);
        commentsDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A tap on the outer layout closes the dialog.
        commentsDialog.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsDialog.dismiss();
            }
        });

        dialogCommentsList = (WrapRecyclerView) commentsDialog.findViewById(R.id.wrv_list);
        dialogRefreshLayout = (PtrClassicFrameLayout) commentsDialog.findViewById(R.id.ptr_framelayout);
        // Pull-to-refresh is off here too. Replies load through loadCommentDetail and the scroll
        // listener.
        dialogRefreshLayout.setEnabled(false);
        dialogEmptyView = commentsDialog.findViewById(R.id.empty);

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_comments_detailes_dialog_headerview, null);
        headAvatar = (CircleImageView) headerView.findViewById(R.id.title_civ_image);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        contentText = (TextView) headerView.findViewById(R.id.tv_content);
        allReplyText = (TextView) headerView.findViewById(R.id.tv_all_replay);
        authorBadge = (ImageView) headerView.findViewById(R.id.iv_author);
        LinearLayout headerContent = (LinearLayout) headerView.findViewById(R.id.ll_layout_content);
        // The reply icon goes to onClick, which opens the input dialog aimed at the header
        // comment.
        headerView.findViewById(R.id.iv_replay).setOnClickListener(this);

        dialogCommentsList.addHeaderView(headerView);

        // Long-press own top-level comment to delete
        headerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The event is copied because the framework reuses MotionEvent objects after
                // dispatch. Returning false leaves the touch unconsumed, so the long-click still
                // fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (lastTouchEvent != null) {
                        lastTouchEvent.recycle();
                    }
                    lastTouchEvent = MotionEvent.obtain(event);
                }
                return false;
            }
        });
        headerContent.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public boolean onLongClick(View v) {
                // Only the owner of a live header comment gets the delete menu, after a 50 ms
                // vibration.
                if (topComment != null) {
                    boolean isOwner = topComment.getUserid() == MyApplication.getInstance().getUserId();
                    boolean notDeleted = topComment.getIsDelete() == 0;
                    if (isOwner && notDeleted) {
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
                        float x = lastTouchEvent.getRawX();
                        float y = lastTouchEvent.getRawY();
                        // Position -1 with isReply and isTopLevel true makes deleteComment update
                        // the header text instead of a list row.
                        showCommentMenu(x, y, v, -1, topComment, true, true);
                    }
                }
                return false;
            }
        });

        // The adapter gets the author id so it can mark replies by the post author.
        detailCommentsAdapter = new CommentsDetailesMessageAdapter(this, authorUserId);
        detailCommentsAdapter.setLongPressListener(new CommentsDetailesMessageAdapter.OnItemLongPressListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemLongPress(float rawX, float rawY, int position, View view,
                                         MotionEvent event, CommentsDataBean comment) {
                boolean isOwner = comment.getUserid() == MyApplication.getInstance().getUserId();
                boolean notDeleted = comment.getIsDelete() == 0;
                if (isOwner && notDeleted) {
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
                    showCommentMenu(rawX, rawY, view, position, comment, true, false);
                }
            }
        });

        dialogCommentsList.setLayoutManager(new GridLayoutManager(this, 1));
        dialogCommentsList.setAdapter(detailCommentsAdapter);
        dialogCommentsList.setNestedScrollingEnabled(false);

        // Paging state is reset before the first request so a reused dialog starts again from page
        // 1.
        detailPageNum = 1;
        dialogCommentsList.setIsLoadFinish(false);
        dialogCommentsList.setIsLoadingDatah(true);
        loadCommentDetail(true, topLevelComment);

        // A new scroll listener is added per opening with this comment. Through
        // CommentsLoadMoreListener it loads further reply pages for the same comment.
        dialogCommentsList.addOnScrollListener(new DynamicVideoCommentsScrollListener(this, topLevelComment));

        detailCommentsAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommentsDataBean item = (CommentsDataBean) view.getTag();
                if (item != null) {
                    if (item.getIsDelete() == 0) {
                        // Replies to a reply row use that row's position and id, and
                        // isTopLevelReply true sends them through the reply-dialog branch.
                        showInputDialog(position, item.getUsernick(), item.getId(), true);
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

        headAvatar.setOnClickListener(this);
        nameText.setOnClickListener(this);
        commentsDialog.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Long-press on a comment item to trigger delete menu.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onItemLongClick(float rawX, float rawY, int position, View view,
                                   MotionEvent event, CommentsDataBean comment) {
        // Guests go to login. Owners of a live comment get the delete menu with isReply false, so
        // a deletion refreshes the main comment list.
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        boolean isOwner = comment.getUserid() == MyApplication.getInstance().getUserId();
        boolean notDeleted = comment.getIsDelete() == 0;
        if (isOwner && notDeleted) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
            showCommentMenu(rawX, rawY, view, position, comment, false, false);
        }
    }

    /**
     * Show comment list dialog.
     */
    public void showCommentsListDialog() {
        // The dialog object is reused, but its content is rebuilt, so the list, adapter and paging
        // start fresh on each opening.
        if (commentsListDialog == null) {
            commentsListDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!commentsListDialog.isShowing()) {
            commentsListDialog.show();
        }
        Window window = commentsListDialog.getWindow();
        window.setContentView(R.layout.dialog_comments_list_dynamic_video);
        commentsListDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        commentsListDialog.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsListDialog.dismiss();
            }
        });

        TextView writeComment = (TextView) commentsListDialog.findViewById(R.id.tv_write_comment_dialog);
        commentsCountText = (TextView) commentsListDialog.findViewById(R.id.tv_comments_all_num_dialog);
        commentsListView = (WrapRecyclerView) commentsListDialog.findViewById(R.id.wrv_list);
        refreshLayout = (PtrClassicFrameLayout) commentsListDialog.findViewById(R.id.ptr_framelayout);
        emptyView = commentsListDialog.findViewById(R.id.empty);

        // Must run after the view lookups above, because it configures the newly found
        // refreshLayout and commentsListView.
        initCommentList();

        // Resets paging before the initial load and passes foreignId so the first page is searched
        // for the target comment.
        pageNum = 1;
        commentsListView.setIsLoadFinish(false);
        commentsListView.setIsLoadingDatah(true);
        loadComments(true, foreignId);

        writeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 with isTopLevelReply false routes the send button to addComment.
                showInputDialog(-1, "写评论...", 0, false);
            }
        });
    }

    /**
     * Delete a comment or reply.
     */
    public void deleteComment(final int position, final CommentsDataBean item,
                               final boolean isReply, final boolean isTopLevel) {
        // Sends the comment id and its writer's id. The row is not removed; it is marked deleted
        // below.
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(item.getId()));
        paramMap.put("userId", Integer.toString(item.getUserid()));

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/CpComment/deleteCpComment",
                        ProtocolManager.HttpMethod.GET, SuccessfulBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                loadingDialog.hideLoading();
                                SuccessfulBean bean = (SuccessfulBean) response;
                                ToastUtil.showSuccessToast("删除成功");
                                // The row stays in place with its flag set and its text replaced,
                                // so positions in the adapters do not shift.
                                item.setIsDelete(1);
                                item.setContext("评论已删除");
                                // Header deletions repaint contentText, reply-row deletions
                                // refresh the reply adapter, and main-list deletions refresh the
                                // comment adapter.
                                if (isReply) {
                                    if (isTopLevel) {
                                        contentText.setText("评论已删除");
                                        contentText.setTextColor(getResources().getColor(R.color.home_text_gray));
                                    } else {
                                        detailCommentsAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    commentsAdapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    /**
     * Load dynamic detail.
     */
    public void loadDetail() {
        // Fetches the post itself. The success path sets up the player, counters and
        // author-dependent UI.
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));
        // Like the comment task, taskStatus is sent only while the browse task flag is set.
        if (TaskState.browseTaskPending) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/dynamic/getDetailByXinxi",
                        ProtocolManager.HttpMethod.GET, DynamicDetailesBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                loadingDialog.hideLoading();
                                // One specific error text shows the base class's network layout
                                // instead of a toast.
                                if ("请检查网络连接".equals(error)) {
                                    setNetworkLayoutVisible(true);
                                } else {
                                    ToastUtil.showInfoToast(error);
                                }
                            }

                            @Override
                            public void success(Object response) {
                                loadingDialog.hideLoading();
                                setNetworkLayoutVisible(false);
                                detailBean = (DynamicDetailesBean) response;
                                // The browse-task flag is cleared before the null checks, so it
                                // clears even when the body or data is missing.
                                if (TaskState.browseTaskPending) {
                                    ToastUtil.showInfoToast("今日浏览任务已完成");
                                    TaskState.browseTaskPending = false;
                                }
                                if (detailBean == null) return;

                                dynamicData = detailBean.getData();
                                if (dynamicData == null) return;

                                // authorUserId must be set before initVideoPlayer, which compares
                                // it with the current user to hide the follow button.
                                authorUserId = dynamicData.getUserId();
                                initVideoPlayer(dynamicData);

                                tvCommentsNum.setText(String.valueOf(dynamicData.getCommentCounts()));
                                tvLikeNum.setText(String.valueOf(dynamicData.getThumbsUpCounts()));
                                tvShare.setText(String.valueOf(dynamicData.getShareCounts()));

                                // An isThumbs value of 1 shows the liked icon. Bounds must be set
                                // by hand because setCompoundDrawables does not size drawables.
                                int likeIcon = dynamicData.getIsThumbs() == 1
                                        ? R.mipmap.essay_like_red
                                        : R.mipmap.dy_video_like;
                                Drawable likeDrawable = getResources().getDrawable(likeIcon);
                                likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(),
                                        likeDrawable.getMinimumHeight());
                                tvLikeNum.setCompoundDrawables(null, likeDrawable, null, null);

                                // After 300 ms the comment list opens if the intent named a target
                                // comment, and loadComments then scrolls to it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (foreignId != 0) {
                                            showCommentsListDialog();
                                        }
                                    }
                                }, 300);
                            }
                        });
    }

    /**
     * Navigate to user profile when a comment author is clicked.
     */
    @Override
    public void onUserClick(int position, CommentsDataBean comment) {
        // LOOKID is added only when the clicked commenter is the post author. Every other profile
        // gets just the user id.
        if (comment != null) {
            intent = new Intent(this, PeopleInfoDetailes.class);
            if (authorUserId == comment.getUserid()) {
                intent.putExtra("LOOKID", dynamicId);
            }
            intent.putExtra("userid", comment.getUserid());
            startActivity(intent);
        }
    }

    /**
     * Follow or unfollow the video author.
     */
    public void followUser(final DynamicDetailesVodControlView controlView) {
        // When already following, the request sends type 1 with status 0; otherwise it sends type
        // 0 alone.
        paramMap.clear();
        paramMap.put("followId", Integer.toString(authorUserId));
        if (dynamicData.getIsfollow() == 1) {
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {
            paramMap.put("type", Integer.toString(0));
        }

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/gaoShOu/insertFollow",
                        ProtocolManager.HttpMethod.POST, FocusOnBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                FocusOnBean bean = (FocusOnBean) response;
                                if (bean == null) return;

                                // Status 1 or 2 counts as followed. Any other status resets the
                                // button to not followed, without a toast.
                                if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                                    dynamicData.setIsfollow(1);
                                    controlView.focusText.setSelected(true);
                                    controlView.focusText.setText("已关注");
                                    ToastUtil.showSuccessToast(bean.getMessage());
                                } else {
                                    dynamicData.setIsfollow(0);
                                    controlView.focusText.setSelected(false);
                                    controlView.focusText.setText("关注");
                                }
                            }
                        });
    }

    @Override
    protected void initData() {
        // The base activity's data hook starts the detail request.
        loadDetail();
    }

    /**
     * Like the dynamic.
     */
    public void likeDynamic() {
        // This request sends a JSON body built from a data object instead of paramMap.
        LikeDynamicData likeData = new LikeDynamicData();
        likeData.setAid(dynamicData.getId());
        likeData.setType(4);

        ProtocolHelp.getInstance(this)
                .protocolHelp(com.alibaba.fastjson.JSON.toJSONString(likeData), "/dynamic/addThumbs",
                        ProtocolManager.HttpMethod.POST, LikeDynamicBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                LikeDynamicBean bean = (LikeDynamicBean) response;
                                if (bean != null) {
                                    ToastUtil.showSuccessToast("感谢您的认可");
                                    Drawable likedIcon = getResources().getDrawable(R.mipmap.essay_like_red);
                                    likedIcon.setBounds(0, 0, likedIcon.getIntrinsicWidth(),
                                            likedIcon.getMinimumHeight());
                                    tvLikeNum.setCompoundDrawables(null, likedIcon, null, null);
                                    // The label shows the stored count plus 1 while the stored
                                    // count is unchanged. Setting isThumbs makes the next tap show
                                    // a toast instead of liking again.
                                    tvLikeNum.setText(String.valueOf(dynamicData.getThumbsUpCounts() + 1));
                                    dynamicData.setIsThumbs(1);
                                }
                            }
                        });
    }

    /**
     * Scroll to a specific comment in the list.
     *
     * @param commentId the target comment ID
     * @param comments  current page of comments
     */
    public void scrollToComment(int commentId, List<CommentsDataBean> comments) {
        // The search runs only while the target is still wanted, the id is non-zero and a page
        // exists. scanIndex accumulates across pages until a match.
        if (needScrollToTarget && commentId != 0 && comments != null) {
            for (CommentsDataBean comment : comments) {
                scanIndex++;
                if (comment.getId() == commentId) {
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) commentsListView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(scanIndex - 1, 0);
                    commentsAdapter.setHighlightPosition(scanIndex - 1);
                    scanIndex = 0;
                    hasScrolledToTarget = true;
                    needScrollToTarget = false;
                    break;
                }
            }
            // If the page has no match and more pages exist, the next page is requested with the
            // same id. Its response calls back here, so the chain ends on a match or when
            // hasMoreTop turns false.
            if (!hasScrolledToTarget && hasMoreTop) {
                loadComments(false, commentId);
            }
        }
        hasScrolledToTarget = false;
    }

    /**
     * Reply to a comment or reply.
     */
    public void replyComment(String context, int replyTargetId, final boolean isTopLevel) {
        // Posts a reply to the given comment id. isTopLevel chooses which local list receives the
        // new reply.
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("replyId", Integer.toString(replyTargetId));
        paramMap.put("context", context);

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/CpComment/insertCpCommentHf",
                        ProtocolManager.HttpMethod.POST, ReplyCommentsBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                loadingDialog.hideLoading();
                                ReplyCommentsBean bean = (ReplyCommentsBean) response;
                                if (bean == null) return;
                                CommentsDataBean newReply = bean.getData();
                                if (newReply == null) return;

                                ToastUtil.showInfoToast("评论回复成功");

                                if (isTopLevel) {
                                    LinkedList<CommentsDataBean> items = detailCommentsAdapter.getItems();
                                    if (items != null) {
                                        // In the reply dialog a header reply goes first, while a
                                        // reply to row n goes right after it. For example,
                                        // topReplyPos 3 inserts at 4.
                                        int insertPos = topReplyPos == -1 ? 0 : topReplyPos + 1;
                                        items.add(insertPos, newReply);
                                        detailCommentsAdapter.notifyDataSetChanged();
                                        // The header count is raised locally to match the inserted
                                        // reply.
                                        topComment.setCount(topComment.getCount() + 1);
                                        allReplyText.setText("全部回复  " + topComment.getCount());
                                    }
                                    topReplyPos = -2;
                                } else {
                                    LinkedList<CommentsDataBean> items = commentsAdapter.getItems();
                                    if (items != null) {
                                        // In the main list, -1 puts the new item at the head.
                                        // Otherwise the reply is prepended to the target row's
                                        // nested reply list, which is created if absent.
                                        if (replyTargetPos == -1) {
                                            items.add(0, newReply);
                                            emptyView.setVisibility(View.GONE);
                                            commentsListView.setVisibility(View.VISIBLE);
                                        } else {
                                            CommentsDataBean target = items.get(replyTargetPos);
                                            if (target != null) {
                                                List<CommentsDataBean> replies = target.getList();
                                                if (replies == null) {
                                                    replies = new ArrayList<>();
                                                }
                                                replies.add(0, newReply);
                                                target.setList(replies);
                                            }
                                        }
                                    }
                                    commentsAdapter.notifyDataSetChanged();
                                    // Like topReplyPos above, -2 makes the next input dialog
                                    // opening clear the draft.
                                    replyTargetPos = -2;
                                }

                                // Replies also count toward the post's comment total shown on the
                                // page.
                                dynamicData.setCommentCounts(dynamicData.getCommentCounts() + 1);
                                tvCommentsNum.setText(String.valueOf(dynamicData.getCommentCounts()));
                            }
                        });
    }

    @Override
    public void onCommentTouch(int position, CommentsDataBean comment) {
        // Guests go to login. Otherwise the touched comment's reply dialog opens.
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (comment != null) {
            showCommentDialog(comment);
        }
    }

    /**
     * Load social share data for the video dynamic.
     */
    public void loadShareData() {
        // Fetches the share payload first. The share dialog opens only when the response contains
        // data.
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));

        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/dynamic/getDynamicShareData",
                        ProtocolManager.HttpMethod.GET, ShareEssayBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                loadingDialog.hideLoading();
                                ShareEssayBean bean = (ShareEssayBean) response;
                                if (bean == null) return;
                                ShareEssayBean.DataBean data = bean.getData();
                                if (data != null) {
                                    showShareDialog(data);
                                }
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the SDK deliver results from the external share app to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first and can consume it; otherwise the activity handles
        // it normally.
        if (mVideoView != null && mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // One handler for views in the input and reply dialogs, told apart by view id.
        switch (v.getId()) {
            case R.id.dialog_comments_view:
                InputMethodUtils.hideSoftInput(inputEdit, this);
                break;
            case R.id.iv_close:
                commentsDialog.dismiss();
                break;
            case R.id.iv_replay:
                // topComment is set when the dialog opens and refreshed by the reply-detail
                // response. Deleted comments cannot be replied to.
                if (topComment.getIsDelete() == 0) {
                    showInputDialog(-1, topComment.getUsernick(), topComment.getId(), true);
                } else {
                    ToastUtil.showInfoToast("评论已删除");
                }
                break;
            case R.id.tv_name:
            case R.id.title_civ_image:
                // Opens the header comment writer's profile, always with LOOKID set to this post.
                intent = new Intent(this, PeopleInfoDetailes.class);
                intent.putExtra("userid", topComment.getUserid());
                intent.putExtra("LOOKID", dynamicId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initView and releases the player.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * Receives any posted object. Only an EventBusMsg whose from/to pair matches the edit-screen
     * values closes this page.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            if (msg.from.equals("CreateDynamicActivity") && msg.to.equals("EditDynamic")) {
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a live main-list row opens a reply to it, with isTopLevelReply false. Deleted
        // rows only show a toast.
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        CommentsDataBean item = (CommentsDataBean) view.getTag();
        if (item != null) {
            if (item.getIsDelete() == 0) {
                showInputDialog(position, item.getUsernick(), item.getId(), false);
            } else {
                ToastUtil.showInfoToast("评论已删除");
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returns false without handling, so the long-click is left unconsumed.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes playback along with the activity lifecycle.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_video_detailes;
    }

    @OnClick({R.id.tv_back, R.id.tv_comments_num, R.id.tv_like_num,
            R.id.tv_write_comment, R.id.tv_share, R.id.title_tv_more})
    public void onViewClicked(View view) {
        // Dispatches the ButterKnife-bound clicks. Both the share label and the more button load
        // share data.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_comments_num:
                if (MyApplication.getInstance().isLoggedIn()) {
                    showCommentsListDialog();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_share:
                loadShareData();
                break;
            case R.id.title_tv_more:
                loadShareData();
                break;
            case R.id.tv_like_num:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // A post already liked shows a toast and sends no request.
                if (dynamicData != null) {
                    if (dynamicData.getIsThumbs() == 1) {
                        ToastUtil.showSuccessToast("人善心美~");
                    } else {
                        likeDynamic();
                    }
                }
                break;
            case R.id.tv_write_comment:
                if (MyApplication.getInstance().isLoggedIn()) {
                    showInputDialog(-1, "写评论...", 0, false);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Show input dialog for comment or reply.
     */
    public void showInputDialog(final int position, String replyPreview, final int commentId,
                                 final boolean isTopLevelReply) {
        // A different target clears the cached draft for that dialog level. The same target keeps
        // it, so reopening restores unsent text.
        if (isTopLevelReply) {
            if (position != topReplyPos) {
                topReplyDraft = "";
            }
            topReplyPos = position;
        } else {
            if (position != replyTargetPos) {
                replyDraftCached = "";
            }
            replyTargetPos = position;
        }

        if (inputDialog == null) {
            inputDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }

        Window window = inputDialog.getWindow();
        // Setting the content view again rebuilds the dialog's views, so the fields below are
        // looked up anew each time.
        window.setContentView(R.layout.dialog_comments_in_put_layout);
        inputDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        inputEdit = (EditText) inputDialog.findViewById(R.id.et_content);
        wordCountText = (TextView) inputDialog.findViewById(R.id.tv_text_num);
        sendText = (TextView) inputDialog.findViewById(R.id.tv_send);
        View emptyArea = inputDialog.findViewById(R.id.dialog_comments_view);

        // Replies get a reply-to prefix before the name. A new comment uses the preview text
        // directly as its hint.
        inputEdit.setHint(isTopLevelReply ? ("回复 @" + replyPreview) :
                (position == -1 ? replyPreview : ("回复 @" + replyPreview)));
        InputMethodUtils.showSoftInput(inputEdit, this);

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text over 500 characters is refused with a toast. Nothing here checks
                // for empty text at send time.
                String text = inputEdit.getText().toString().trim();
                if (text.length() > 500) {
                    ToastUtil.showInfoToast("已超出最大字数限制");
                    return;
                }
                // Reply-dialog sends and list-row replies go to replyComment; only replyTargetPos
                // -1 adds a new comment.
                if (isTopLevelReply || replyTargetPos != -1) {
                    replyComment(text, commentId, isTopLevelReply);
                } else {
                    addComment(text);
                }
                InputMethodUtils.hideSoftInput(inputEdit, DynamicVideoDetailesActivity.this);
            }
        });

        // A tap on the empty area goes to onClick, which hides the keyboard.
        emptyArea.setOnClickListener(this);

        inputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                CommonUtils.hideKeyboard(DynamicVideoDetailesActivity.this);
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining-character counter appears only from the third line on. For
                // example, 480 characters show 20, and 510 show -10 with the counter enabled and a
                // toast.
                if (!TextUtils.isEmpty(s)) {
                    sendText.setEnabled(true);
                    int lineCount = inputEdit.getLineCount();
                    int len = s.toString().length();
                    if (lineCount >= 3) {
                        wordCountText.setVisibility(View.VISIBLE);
                        wordCountText.setText("" + (500 - len));
                        if (len <= 500) {
                            wordCountText.setEnabled(false);
                        } else {
                            wordCountText.setEnabled(true);
                            ToastUtil.showInfoToast("已超出最大字数限制");
                        }
                    } else {
                        wordCountText.setVisibility(View.GONE);
                    }
                } else {
                    sendText.setEnabled(false);
                    wordCountText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is saved as the trimmed draft for whichever dialog level is active.
                if (isTopLevelReply) {
                    topReplyDraft = s.toString().trim();
                } else {
                    replyDraftCached = s.toString().trim();
                }
            }
        });

        // Restoring the draft fires the watcher above, and the cursor is placed at its end.
        inputEdit.setText(isTopLevelReply ? topReplyDraft : replyDraftCached);
        inputEdit.setSelection((isTopLevelReply ? topReplyDraft : replyDraftCached).length());

        // A 100 ms delay lets the restored text lay out, so getLineCount returns the real line
        // count for the counter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int lineCount = inputEdit.getLineCount();
                String draft = isTopLevelReply ? topReplyDraft : replyDraftCached;
                int len = draft.length();
                if (lineCount >= 3) {
                    wordCountText.setVisibility(View.VISIBLE);
                    wordCountText.setText("" + (500 - len));
                    if (len <= 500) {
                        wordCountText.setEnabled(false);
                    } else {
                        wordCountText.setEnabled(true);
                        ToastUtil.showInfoToast("已超出最大字数限制");
                    }
                }
            }
        }, 100);

        // When the keyboard hides, the input dialog is dismissed and the bottom bar returns after
        // 10 ms. When the keyboard shows, the bottom bar is hidden.
        KeyboardUtils.setListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                inputEdit.requestFocus();
                llLayoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                inputDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llLayoutBottom.setVisibility(View.VISIBLE);
                    }
                }, 10);
            }
        });
    }

    /**
     * Show share dialog.
     */
    public void showShareDialog(final ShareEssayBean.DataBean data) {
        // Reuses the same dialog object as the unfollow confirmation and swaps in the share
        // layout.
        if (shareDialog == null) {
            shareDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
        shareDialog.getWindow().setContentView(R.layout.dialog_dynamic_detailes_sahre);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        shareDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Show edit/delete options only to the dynamic author
        LinearLayout editLayout = (LinearLayout) shareDialog.findViewById(R.id.ll_layout_edit);
        // Only the post author sees the edit and delete row.
        boolean isOwner = MyApplication.getInstance().getUserId() == authorUserId;
        editLayout.setVisibility(isOwner ? View.VISIBLE : View.GONE);

        shareDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // WeChat share
        shareDialog.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button first checks through the share SDK that the target app is
                // installed, and shows a toast otherwise.
                if (UMShareAPI.get(DynamicVideoDetailesActivity.this).isInstall(DynamicVideoDetailesActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareWebPage(data.getAllcoverUrl(), data.getUrl(),
                            data.getTitle(), data.getContent(),
                            shareListener, SHARE_MEDIA.WEIXIN);
                    shareDialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
            }
        });

        // WeChat Moments share
        shareDialog.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(DynamicVideoDetailesActivity.this).isInstall(DynamicVideoDetailesActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareWebPage(data.getAllcoverUrl(), data.getUrl(),
                            data.getTitle(), data.getContent(),
                            shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    shareDialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
            }
        });

        // QQ share
        shareDialog.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(DynamicVideoDetailesActivity.this).isInstall(DynamicVideoDetailesActivity.this, SHARE_MEDIA.QQ)) {
                    shareWebPage(data.getAllcoverUrl(), data.getUrl(),
                            data.getTitle(), data.getContent(),
                            shareListener, SHARE_MEDIA.QQ);
                    shareDialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装QQ");
                }
            }
        });

        // Weibo share
        shareDialog.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(DynamicVideoDetailesActivity.this).isInstall(DynamicVideoDetailesActivity.this, SHARE_MEDIA.SINA)) {
                    shareWebPage(data.getAllcoverUrl(), data.getUrl(),
                            data.getTitle(), data.getContent(),
                            shareListener, SHARE_MEDIA.SINA);
                    shareDialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微博");
                }
            }
        });

        // Edit dynamic
        shareDialog.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets an edit flag and the post id.
                intent = new Intent(DynamicVideoDetailesActivity.this, CreateDynamicActivity.class);
                intent.putExtra("imageOrVideoDynamicEdit", true);
                intent.putExtra("dynamicID", data.getId());
                startActivity(intent);
                shareDialog.dismiss();
            }
        });

        // Delete dynamic
        shareDialog.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts and the dialog closes right away. The deleteDynamic callback
                // finishes the page on success.
                deleteDynamic();
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Report share count to the server.
     */
    public void reportShare() {
        // Called only from the share listener's success callback. On success it raises the local
        // share count by one.
        ShareNumData shareData = new ShareNumData();
        shareData.setId(dynamicId);
        shareData.setType(4);

        ProtocolHelp.getInstance(this)
                .protocolHelp(com.alibaba.fastjson.JSON.toJSONString(shareData), "/share/insertShareData",
                        ProtocolManager.HttpMethod.POST, SuccessfulBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String error, int errorCode) {
                                ToastUtil.showInfoToast(error);
                            }

                            @Override
                            public void success(Object response) {
                                SuccessfulBean bean = (SuccessfulBean) response;
                                if (bean != null) {
                                    dynamicData.setShareCounts(dynamicData.getShareCounts() + 1);
                                    tvShare.setText(String.valueOf(dynamicData.getShareCounts()));
                                }
                            }
                        });
    }
}
