/*
 * Shows one article with its comments and lets a logged-in user like it, follow its author, share
 * it, pay to unlock it, reward the author, write comments and replies, and delete their own
 * comments. The article id and an optional comment id come from the launching Intent in initView;
 * loadArticle fetches the article, fills the header, tags and WebView body, sets authorId, and
 * then starts loadAuthorInfo and, 500 ms later, the first page of comments. Every request first
 * clears the inherited paramMap and refills it, so requests share that one map. The field dialog
 * is reused in turn by the comment input, reward, share and unfollow-confirm layouts. The reply
 * thread lives in its own commentDialog, and the input can open on top of it. Paging state, draft
 * text and the target positions of replies are kept in fields that the network callbacks read and
 * update.
 */
package com.zennorel.masterleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.bumptech.glide.request.RequestOptions;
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
import com.zennorel.masterleague.adapter.ExceptionalIntegralAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AddNewCommentsBean;
import com.zennorel.masterleague.bean.CommentsDataBean;
import com.zennorel.masterleague.bean.CommentsDetailesMessageBean;
import com.zennorel.masterleague.bean.CommentsMessageBean;
import com.zennorel.masterleague.bean.EssayDetailesBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.LikeDynamicBean;
import com.zennorel.masterleague.bean.LoginBean;
import com.zennorel.masterleague.bean.QueryExceptionBean;
import com.zennorel.masterleague.bean.ReplyCommentsBean;
import com.zennorel.masterleague.bean.ShareEssayBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.bean.data.LikeDynamicData;
import com.zennorel.masterleague.bean.data.ShareNumData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.ImageClickWebViewClient;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ViewAnimator;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.ImageClickJsInterface;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSON;

/**
 * Implements the comment adapter callbacks (tap, touch, long press, user tap) and
 * View.OnClickListener, so both adapters and the dialog views route their events back into this
 * activity.
 */
public class EssayDetailesActivity extends BaseActivity implements BaseListAdapter.ItemClickListener, EssayDetailesCommentsAdapter.OnCommentTouchListener, EssayDetailesCommentsAdapter.OnItemLongClickListener, EssayDetailesCommentsAdapter.OnUserClickListener, View.OnClickListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.con_civ_image)
    CircleImageView conCivImage;
    @BindView(R.id.con_tv_name)
    TextView conTvName;
    @BindView(R.id.con_tv_time)
    TextView conTvTime;
    @BindView(R.id.con_focus_on)
    TextView conFocusOn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_look)
    TextView tvPayLook;
    @BindView(R.id.ll_pay_look_layout)
    LinearLayout llPayLookLayout;
    @BindView(R.id.ll_exceptional)
    LinearLayout llExceptional;
    @BindView(R.id.exceptional_civ_image)
    CircleImageView exceptionalCivImage;
    @BindView(R.id.tv_exceptional_text)
    TextView tvExceptionalText;
    @BindView(R.id.ll_exceptional_layout)
    LinearLayout llExceptionalLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_all_comments)
    TextView tvAllComments;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.ll_comments_layout)
    LinearLayout llCommentsLayout;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    /**
     * Found by id in initView rather than bound by ButterKnife; it holds the top-level comments
     * shown under the article.
     */
    WrapRecyclerView commentList;
    private EssayDetailesCommentsAdapter commentAdapter;
    /**
     * One dialog window reused for the comment input, reward, share and unfollow-confirm layouts.
     * Each show method swaps its content view, so opening one replaces whichever of these was on
     * screen.
     */
    private AlertDialog dialog;
    /**
     * When it equals "COMMENTS", the app bar collapses one second after the article loads so that
     * the comment list is in view.
     */
    private String fromTag;
    /**
     * Sent back as the "to" field of the EventBus message posted when the user leaves through the
     * title back button or the back key.
     */
    private String fromPage;
    /**
     * When true, the like, comment, pay, reward, author and follow controls are disabled once the
     * article loads.
     */
    private boolean notEdit;
    private EssayDetailesBean essayDetail;
    private EssayDetailesBean.ArticleDetailsBean articleDetails;
    private UserInfoBean.UserBean authorUser;
    private UserInfoBean userInfo;
    /**
     * Shared by comment paging and reply paging. Each response overwrites it, and the matching
     * hasMore flag is derived from it straight away.
     */
    protected int totalPages;
    /**
     * Read from the "aid" extra, defaulting to 0, and sent with the article, comment, share-count,
     * reward and unlock requests.
     */
    private int articleId;
    /**
     * Taken from the loaded article's user id. It is used for the follow, reward and unlock
     * requests, for loading the author's profile, and for the author badge in the reply dialog.
     */
    private int authorId;
    /**
     * Id of a comment to scroll to and highlight after the first comment page loads; 0 means no
     * target.
     */
    private int foreignId;
    /**
     * Set only inside scrollToComment's loop and reset at the end of every call, so it never
     * carries over between calls.
     */
    boolean scrollTargetFound;
    /**
     * Copy of the last ACTION_DOWN on the reply dialog's header. Its raw coordinates place the
     * delete popup when the header is long-pressed.
     */
    private MotionEvent lastTouchEvent;
    private View popupView;
    /**
     * The popup view and its window are built on first use and kept for reuse. The width passed
     * when the window is created is therefore fixed from the first measurement.
     */
    private PopupWindow deletePopup;

    /**
     * Views of the reply-thread dialog. They are looked up again on every showReplyDialog call
     * because the dialog's content view is replaced each time.
     */
    WrapRecyclerView replyRecycler;
    private View replyEmptyView;
    private PtrClassicFrameLayout replyRefresh;
    private TextView allReplyView;
    private CommentsDetailesMessageAdapter detailsAdapter;
    private ImageView authorBadge;
    private CircleImageView replyAvatar;
    private TextView replyNameView;
    private TextView replyTimeView;
    private TextView replyContentView;
    private EditText commentEditText;
    private TextView textCountView;
    private TextView sendButton;
    /**
     * Shared holder for the Intents that open profiles and the image viewer; each use sets it
     * fresh before startActivity.
     */
    private Intent intent;
    /**
     * Last reply-page response. Its total is increased locally after a successful reply so that
     * the "all replies" label stays in step.
     */
    private CommentsDetailesMessageBean replyMessage;
    /**
     * The comment whose thread is open. It starts as the tapped comment and is replaced by the
     * server's detail when the first reply page arrives; long press, reply and profile taps in the
     * dialog read it.
     */
    private CommentsDataBean replyDetail;
    private AlertDialog commentDialog;
    /**
     * Target of the main-page input: -1 means a new top-level comment, a value of 0 or more is the
     * index in commentAdapter of the comment being replied to, and -2 is set after a successful
     * send. Because -2 matches no real position, the next opening clears the draft.
     */
    int commentPosition = -1;
    /**
     * Draft text of the input opened from the main page. It is kept while the input is reopened
     * for the same commentPosition.
     */
    String replyDraft = "";
    /**
     * Same role as commentPosition, but for the input opened from the reply dialog: -1 targets the
     * thread header and a value of 0 or more is a row of detailsAdapter.
     */
    int replyPosition = -1;
    /**
     * Draft text of the input opened from the reply dialog. showReplyDialog empties it each time a
     * thread is opened.
     */
    String commentDraft = "";
    /**
     * Next comment page to request. It is reset to 1 before the first load and increased after
     * every successful response that has data.
     */
    private int pageNum = 1;
    private boolean hasMoreComments = false;
    protected int pageSize = 10;
    private int rewardAmount = 0;
    private int replyPageNum = 1;
    boolean hasMoreReplies = false;
    /**
     * Running count of comments examined by scrollToComment across successive pages, so that when
     * the target is found, scrollIndex - 1 is its adapter position.
     */
    int scrollIndex = 0;
    /**
     * CSS prepended to the article HTML before it is loaded into the WebView, giving justified
     * text, a 24px line height and 16px body text.
     */
    public static final String ARTICLE_STYLE = "<style>* {text-align: justify;line-height:24px;margin-left:0;margin-right:0;color:#3B4859;} p {font-size:16px;} a {font-size:16px;} div {font-size:16px;} pre {font-size:16px;}}</style>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_essay_detailes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The only data entry point. It loads the article, and comments follow from its success
     * callback.
     */
    @Override
    protected void initData() {
        loadArticle();
    }

    @Override
    protected void initListener2() {

    }

    private static float maxPopupWidth = 450f;
    /**
     * Sets up the title bar and comment list, then reads the launch extras. articleId, foreignId
     * and notEdit must be set before loadArticle runs, because its request and success path read
     * them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setStatusBarColor2(getResources().getColor(R.color.essay_title_bg));
        commentList = findViewById(R.id.wrv_list);
        initTitleBar();
        initCommentList();
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("FROM");
        fromTag = intent.getStringExtra("TAG");
        // A missing "aid" gives 0, which is still sent as the article id.
        articleId = intent.getIntExtra("aid", 0);
        foreignId = intent.getIntExtra("foreignId", 0);
        notEdit = intent.getBooleanExtra("NotEdit", false);
    }

    /**
     * Pull-to-refresh is disabled, so the list only grows through load-more. A one-column
     * GridLayoutManager is used; it extends LinearLayoutManager, which is what lets
     * scrollToComment cast it.
     */
    private void initCommentList() {
        ptrFramelayout.setEnabled(false);
        commentAdapter = new EssayDetailesCommentsAdapter(this, this, this);
        commentList.setLayoutManager(new GridLayoutManager(this, 1));
        commentList.setAdapter(commentAdapter);
        commentAdapter.setItemClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        // The load-more listener is reinstalled on every scroll state change, replacing the
        // previous identical one. onLoadMore requests the next page only while hasMoreComments is
        // true; otherwise it just ends the loading footer.
        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                commentList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMoreComments) {
                            // Passing 0 as the target means plain load-more pages never trigger
                            // scrolling.
                            loadComments(false, 0);
                        } else {
                            commentList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Left button: posts the return message and closes the page. Right button: opens sharing when
     * logged in, otherwise the login screen.
     */
    private void initTitleBar() {
        title.setBackgroundColor(getResources().getColor(R.color.essay_title_bg));
        title.setTxtLeftIcon(R.mipmap.back);
        title.getmImgBtnRight().setImageResource(R.mipmap.essay_title_more);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same message is posted by onKeyDown for the back key, so the page named by
                // fromPage is notified whichever way the user leaves.
                EventBusMsg eventBusMsg = new EventBusMsg();
                eventBusMsg.from = "EssayDetailesActivity";
                eventBusMsg.to = fromPage;
                EventBus.getDefault().post(eventBusMsg);
                finish();
            }
        });
        title.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLoggedIn()) {
                    fetchShareData();
                } else {
                    startActivity(new Intent(EssayDetailesActivity.this, LoginActivity.class));
                }
            }
        });
        title.setAlpha(1f);
    }

    /**
     * Builds a web-link share with a thumbnail, title and description for a single platform. The
     * outcome is reported to the given listener; here that is always shareListener.
     */
    private void shareWeb(String thumbUrl, String url, String title, String description,
                          UMShareListener listener, SHARE_MEDIA platform) {
        UMImage imageThumb = new UMImage(this, thumbUrl);
        //网页url
        UMWeb web = new UMWeb(url);
        //网页title
        web.setTitle(title);
        //网页封面图
        web.setThumb(imageThumb);
        //网页描述
        web.setDescription(description);
        new ShareAction(this).setPlatform(platform)//传入平台
                .withMedia(web)//分享内容
                .setCallback(listener)//回调监听器
                .share();
    }

    /**
     * Only a successful result does any work, raising the share count on the server and on screen;
     * start, error and cancel are only logged.
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("lcl", "onStart: 分享开始");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            addShareCount();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("lcl", "onStart: 分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("lcl", "onStart: 分享取消");
        }
    };

    /**
     * Posts a JSON body with the article id and type 1. On success it adds one to the cached share
     * count and shows it, so it relies on articleDetails having been loaded, which is true for any
     * share started from fetchShareData.
     */
    public void addShareCount() {
        ShareNumData shareNumData = new ShareNumData();
        shareNumData.setId(articleId);
        shareNumData.setType(1);
        ProtocolHelp.getInstance(this).protocolHelp(JSON.toJSONString(shareNumData), "/share/insertShareData", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                SuccessfulBean bean = (SuccessfulBean) baseBean;
                if (bean != null) {
                    articleDetails.setShareCounts(articleDetails.getShareCounts() + 1);
                    tvShare.setText(String.valueOf(articleDetails.getShareCounts()));
                }
            }
        });
    }

    /**
     * A tap on a comment opens the input as a reply to that comment. The row's view tag carries
     * its CommentsDataBean, and the adapter position becomes commentPosition. Comments marked
     * deleted (isDelete != 0) only show a toast.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        CommentsDataBean comment = (CommentsDataBean) view.getTag();
        if (comment != null) {
            if (comment.getIsDelete() == 0) {
                showCommentInput(position, comment.getUsernick(), comment.getId(), false);
            } else {
                ToastUtil.showInfoToast("评论已删除");
            }
        }
    }

    /**
     * The position-only long click is not consumed. Deletion is handled by the overload that also
     * receives touch coordinates.
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * For the back key it posts the same return message as the title back button, then lets the
     * superclass handle the key so the page still closes as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusMsg eventBusMsg = new EventBusMsg();
            eventBusMsg.from = "EssayDetailesActivity";
            eventBusMsg.to = fromPage;
            EventBus.getDefault().post(eventBusMsg);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the article by articleId and renders the whole page from it. A success triggers
     * loadAuthorInfo and, after a delay, the first comment page; a successful unlockArticle calls
     * it again to redraw the unlocked state.
     */
    public void loadArticle() {
        loadingDialog.showLoading();
        // Cleared first because the map is shared with every other request here and would
        // otherwise still hold keys such as pageNum or context.
        paramMap.clear();
        paramMap.put("aid", Integer.toString(articleId));
        // The pending browse-task status rides along with this request; the success callback then
        // clears the flag, so it is sent only until the first successful load.
        if (TaskState.browseTaskPending) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }
        paramMap.put("requestSource", "published");

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/article/getArticleById", ProtocolManager.HttpMethod.GET, EssayDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                // Three outcomes: the removed-article message adds a full-screen overlay (at child
                // index 1 of rootView) whose back button closes the page; the network message
                // shows the network layout; every other message, the removed-article one included,
                // is toasted.
                loadingDialog.dismissLoading();
                if ("文章已下架".equals(info)) {
                    setStatusBarColor2(getResources().getColor(R.color.empty_bg));
                    View inflate = LayoutInflater.from(EssayDetailesActivity.this).inflate(R.layout.essay_shelves_layout, null);
                    inflate.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    rootView.addView(inflate, 1, BaseActivity.fullScreenParams);
                }
                if ("请检查网络连接".equals(info)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(info);
                }
            }

            @Override
            public void success(Object obj) {
                // Hides any network-error layout left by an earlier failed attempt before the page
                // is filled.
                loadingDialog.dismissLoading();
                setNetworkLayoutVisible(false);
                essayDetail = (EssayDetailesBean) obj;
                if (TaskState.browseTaskPending) {
                    ToastUtil.showInfoToast("今日浏览任务已完成");
                    TaskState.browseTaskPending = false;
                }
                if (essayDetail != null) {
                    // The follow button's selected state and label both come from the follow flag,
                    // which toggleFollow later updates.
                    conFocusOn.setSelected(essayDetail.isIsfollow());
                    conFocusOn.setText(essayDetail.isIsfollow() ? "已关注" : "关注");
                    articleDetails = essayDetail.getArticleDetails();

                    if (articleDetails != null) {
                        // authorId must be set before loadAuthorInfo, which sends it. The adapter
                        // also receives it through setCurrentUserId.
                        authorId = articleDetails.getUserid();
                        commentAdapter.setCurrentUserId(authorId);
                        loadAuthorInfo();

                        // The cover image is shown only when isCoverTop is 1; otherwise ivCover
                        // keeps its layout visibility.
                        if (articleDetails.getIsCoverTop() == 1) {
                            Glide.with(EssayDetailesActivity.this).load(articleDetails.getCoverurl()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(ivCover);
                            ivCover.setVisibility(View.VISIBLE);
                        }

                        conTvTime.setText(articleDetails.getReleasetime() + " · 来自" + articleDetails.getBefrom());
                        tvTitle.setText(articleDetails.getTitle());
                        // The unlock price is stored as the plain text of tvPayNum. The reward
                        // dialog copies it into its label, and the pay button parses it back with
                        // Integer.parseInt.
                        tvPayNum.setText("" + articleDetails.getLockpay());

                        // Applies only to articles with isrecommend == 1: unlocked ones show the
                        // reward block, locked ones show the pay-to-read block. For other articles
                        // neither block's visibility is changed.
                        if (articleDetails.getIsrecommend() == 1) {
                            if (articleDetails.getUserUnlock() == 1) {
                                //显示打赏布局
                                llExceptionalLayout.setVisibility(View.VISIBLE);
                                llPayLookLayout.setVisibility(View.GONE);

                            } else {
                                //显示支付查看布局
                                llPayLookLayout.setVisibility(View.VISIBLE);
                                llExceptionalLayout.setVisibility(View.GONE);
                            }

                        }

                        // If the user has already rewarded, the reward control is disabled and
                        // relabelled; rewardArticle applies the same state after a successful
                        // reward.
                        if (articleDetails.getUserReward() == 1) {
                            //已经打赏过了
                            llExceptional.setEnabled(false);
                            tvExceptionalText.setText("已打赏");
                            tvExceptionalText.setTextColor(getResources().getColor(R.color.login_text_gray));
                        } else {
                            llExceptional.setEnabled(true);
                        }


                        tvAllComments.setText(String.valueOf(articleDetails.getCommentCounts()));
                        tvCommentsNum.setText(String.valueOf(articleDetails.getCommentCounts()));
                        tvLikeNum.setText(String.valueOf(articleDetails.getThumbsUpCounts()));
                        tvShare.setText(String.valueOf(articleDetails.getShareCounts()));

                        // setCompoundDrawables draws a drawable using its own bounds, so the
                        // bounds are set from the intrinsic width and minimum height first;
                        // without them the icon would have zero size. The red icon marks an
                        // article the user has already liked.
                        Drawable img_off = getResources().getDrawable(articleDetails.getIsThumbs() == 1 ? R.mipmap.essay_like_red : R.mipmap.essay_like);
                        img_off.setBounds(0, 0, img_off.getIntrinsicWidth(), img_off.getMinimumHeight());
                        tvLikeNum.setCompoundDrawables(null, img_off, null, null);

                        if (notEdit) {
                            CommonUtils.disableViews(new View[]{tvLikeNum, tvCommentsNum, tvWriteComment, tvPayLook, conCivImage, llExceptional, conTvName, conTvTime, conFocusOn, title.getmLlTitleRight(), title.getmImgBtnRight()});
                            tvExceptionalText.setTextColor(getResources().getColor(R.color.login_text_gray));
                        }

                        // Each tag is inflated from the tag_show layout into the flow layout.
                        // setSelected returns false so that no tag starts selected.
                        TagAdapter tagAdapter = new TagAdapter<String>(articleDetails.getTagclassifyList()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(EssayDetailesActivity.this).inflate(R.layout.tag_show, flowlayout, false);
                                tv.setText(s);
                                return tv;
                            }

                            @Override
                            public boolean setSelected(int position, String s) {
                                return false;
                            }
                        };
                        flowlayout.setAdapter(tagAdapter);

                        // Mixed HTTP/HTTPS content is allowed on API levels above LOLLIPOP,
                        // network images are not blocked, and JavaScript is enabled so that page
                        // scripts can reach the "imagelistener" interface registered below.
                        final WebSettings settings = webview.getSettings();
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            webview.getSettings()
                                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        webview.getSettings().setBlockNetworkImage(false);
                        settings.setJavaScriptEnabled(true);

                        // A null base URL is used. ARTICLE_STYLE is prepended so that its CSS
                        // governs the article body.
                        webview.loadDataWithBaseURL(null, ARTICLE_STYLE + articleDetails.getArticleContent(), "text/html", "utf-8", null);
                        // ImageClickJsInterface receives the article's image list and is exposed
                        // to page scripts as "imagelistener"; ImageClickWebViewClient handles page
                        // loading in this WebView.
                        webview.addJavascriptInterface(new ImageClickJsInterface(EssayDetailesActivity.this, articleDetails.getImgFromHtml()), "imagelistener");
                        webview.setWebViewClient(new ImageClickWebViewClient());

                        // Opened from a comments entry: the app bar collapses one second later so
                        // the comment list is in view.
                        if (!TextUtils.isEmpty(fromTag) && "COMMENTS".equals(fromTag)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    appBarLayout.setExpanded(false);
                                }
                            }, 1000);
                        }

                    }

                    // Runs whenever the response body is non-null, even if articleDetails is null.
                    // Paging is reset to page 1 and the list is flagged as loading before the
                    // first request. A non-zero foreignId also collapses the app bar and is passed
                    // on so that the list scrolls to that comment.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (foreignId != 0) {
                                appBarLayout.setExpanded(false);
                            }
                            pageNum = 1;
                            commentList.setIsLoadFinish(false);
                            commentList.setIsLoadingDatah(true);
                            loadComments(true, foreignId);
                        }
                    }, 500);
                }
            }
        });
    }


    /**
     * Shows the delete popup beside a touch point given in screen coordinates. It opens to the
     * right of the touch on the left half of the screen and to the left on the right half, and
     * above the touch in the lower two thirds. Example on a 1080x1920 screen with a popup 200 wide
     * and 100 high: a touch at (300, 1500) becomes (320, 1380) with the left-bottom animation, and
     * a touch at (900, 400) becomes (680, 400) with the right-top animation.
     */
    private void showDeletePopup(float touchX, float touchY, View anchor, int position, CommentsDataBean comment, boolean inDialog, boolean isHeader) {
        if (popupView == null) {
            popupView = View.inflate(EssayDetailesActivity.this, R.layout.dialog_recycler_view_delete, null);
        }
        TextView deleteView = popupView.findViewById(R.id.tv_delete);
        // Measuring with UNSPECIFIED specs gives the popup layout its natural size, which is used
        // both for the window width and for the offsets below.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
// 讲给定的参数传入给view的测量方法， measure（）方法 会去调用 onMeasure（）方法(回调)
        popupView.measure(w, h);
        int mPopupWidth = popupView.getMeasuredWidth();
        int measuredHeight = popupView.getMeasuredHeight();
        int mPopupWith = CommonUtils.getScreenWidth(getWindow().getDecorView().getContext());
        int mPopupHeigh = CommonUtils.getScreenHeight(getWindow().getDecorView().getContext());
        if (deletePopup == null) {
            deletePopup = new PopupWindow(popupView, mPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        deletePopup.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so that a tap outside the
        // popup closes it.
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        if (touchX <= mPopupWith / 2) {
            touchX = touchX + 20;
            if (touchY < mPopupHeigh / 3) {
                deletePopup.setAnimationStyle(R.style.pop_anim_left_top);
            } else {
                touchY = touchY - measuredHeight - 20;
                deletePopup.setAnimationStyle(R.style.pop_anim_left_bottom);
            }
        } else {
            touchX = touchX - mPopupWidth - 20;
            if (touchY < mPopupHeigh / 3) {
                deletePopup.setAnimationStyle(R.style.pop_anim_right_top);
            } else {
                // In the lower-right case only the popup height is subtracted, so the popup sits
                // flush above the touch, with no extra 20px gap.
                touchY = touchY - measuredHeight;
                deletePopup.setAnimationStyle(R.style.pop_anim_right_bottom);
            }
        }

        // Inside the reply dialog the popup is anchored to a view of that dialog so it appears
        // over the dialog's window; otherwise it uses the activity's decor view. NO_GRAVITY makes
        // the x and y act as absolute screen offsets.
        View targetView = inDialog ? replyNameView : getWindow().getDecorView();
        deletePopup.showAtLocation(targetView, Gravity.NO_GRAVITY, (int) touchX, (int) touchY);
        // The click listener is rebound on every show so that it captures this call's comment,
        // position and flags rather than those of an earlier popup.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePopup.dismiss();
                deleteComment(position, comment, inDialog, isHeader);
            }
        });
        // The anchor row is deselected when the popup closes, whether through delete or an outside
        // tap.
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchor.setSelected(false);
            }
        });
    }

    /**
     * Deletes a comment on the server, then marks it deleted in place (isDelete 1 and replacement
     * text) instead of removing it. List sizes and indexes therefore stay the same, so stored
     * positions such as commentPosition still point at the same rows. The flags pick what to
     * redraw: the thread header, the reply list, or the main list.
     */
    public void deleteComment(int position, CommentsDataBean comment, boolean inDialog, boolean isHeader) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(comment.getId()));
        paramMap.put("userId", Integer.toString(comment.getUserid()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/deleteCpComment", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                SuccessfulBean bean = (SuccessfulBean) baseBean;
                ToastUtil.showInfoToast("删除成功");
                comment.setIsDelete(1);
                comment.setContext("评论已删除");
                if (inDialog) {
                    if (isHeader) {
                        replyContentView.setText("评论已删除");
                        replyContentView.setTextColor(getResources().getColor(R.color.home_text_gray));
                    } else {
                        detailsAdapter.notifyDataSetChanged();
                    }
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Results must be forwarded to UMShareAPI so the share SDK can finish flows that return
     * through another app or screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads one page of top-level comments at pageNum. refresh true handles the first page, which
     * replaces the list or shows the empty state; false appends a page. A non-zero commentId asks
     * scrollToComment to find and highlight that comment, fetching more pages if needed.
     */
    private void loadComments(boolean refresh, int commentId) {
        paramMap.clear();
        paramMap.put("artcleId", Integer.toString(articleId));
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/CpComment/commentList", ProtocolManager.HttpMethod.GET, CommentsMessageBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String info, int status) {
                        if (refresh) {
                            ptrFramelayout.refreshComplete();
                            commentList.setIsLoadingDatah(false);
                        } else {
                            commentList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(info);
                    }

                    @Override
                    public void success(Object baseBean) {
                        if (refresh) {
                            ptrFramelayout.refreshComplete();
                        } else {
                            commentList.loadMoreComplete();
                        }
                        CommentsMessageBean bean = (CommentsMessageBean) baseBean;
                        if (bean != null) {
                            // hasMoreComments is worked out before pageNum is increased. For
                            // example, if calcPageCount gives 3, the responses for pages 1 and 2
                            // leave it true and page 3 sets it false (3 > 3 fails), which stops
                            // onLoadMore.
                            totalPages = calcPageCount(bean.getTotal(), pageSize);
                            hasMoreComments = totalPages > pageNum;
                            CommentsMessageBean.DataBean data = bean.getData();
                            if (data != null) {
                                List<CommentsDataBean> comments = data.getComments();
                                if (refresh) {
                                    ptrFramelayout.refreshComplete();
                                    commentList.setIsLoadingDatah(false);
                                    // An empty first page hides the list, shows the empty view and
                                    // clears the adapter (its list becomes null). submitComment
                                    // handles that null list by creating a new one.
                                    if (comments == null || comments.size() == 0) {
                                        llEmpty.setVisibility(View.VISIBLE);
                                        commentList.setVisibility(View.GONE);
                                        commentList.setNoMoreData(true);
                                        commentAdapter.setItemList(null);
                                    } else {
                                        llEmpty.setVisibility(View.GONE);
                                        commentList.setVisibility(View.VISIBLE);
                                        commentAdapter.replaceItems(comments);
                                        pageNum++;
                                        scrollToComment(commentId, comments);
                                    }
                                } else {
                                    // On load-more the page counter advances even when the page
                                    // came back empty; the footer is then told there is no more
                                    // data.
                                    pageNum++;
                                    if (comments == null || comments.size() == 0) {
                                        commentList.setNoMoreData(true);
                                    } else {
                                        commentList.loadMoreComplete();
                                        commentAdapter.addItems(comments);
                                    }
                                    // Continues the search for a target comment that was not on
                                    // earlier pages. scrollToComment asks for yet another page
                                    // while more remain.
                                    scrollToComment(commentId, comments);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Finds commentId in the page just added. scrollIndex keeps counting across pages, so a match
     * gives its absolute adapter position; the list scrolls there with zero offset and the row is
     * highlighted. If there is no match and more pages exist, the next page is requested and this
     * runs again on its result. Example with 10 per page and the target third on page 2: page 1
     * leaves scrollIndex at 10, page 2 stops it at 13, and position 12 is shown.
     */
    public void scrollToComment(int commentId, List<CommentsDataBean> comments) {
        if (commentId != 0 && comments != null) {
            for (CommentsDataBean comment : comments) {
                scrollIndex++;
                if (comment.getId() == commentId) {
                    LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) commentList.getLayoutManager();
                    mLinearLayoutManager.scrollToPositionWithOffset(scrollIndex - 1, 0);
                    commentAdapter.setHighlightPosition(scrollIndex - 1);
                    scrollIndex = 0;
                    scrollTargetFound = true;
                    break;
                }
            }
            if (!scrollTargetFound && hasMoreComments) {
                loadComments(false, commentId);
            }
        }
        scrollTargetFound = false;
    }

    /**
     * Loads one page of replies for a comment thread, using the comment's ids and id with
     * replyPageNum. It mirrors loadComments: the first page replaces the reply list or shows the
     * empty view, later pages append. Each response also redraws the thread header from the
     * server's copy of the parent comment.
     */
    final void loadReplies(boolean refresh, CommentsDataBean detail) {
        paramMap.clear();
        paramMap.put("ids", Integer.toString(detail.getIds()));
        paramMap.put("commentid", Integer.toString(detail.getId()));
        paramMap.put("pageNum", Integer.toString(replyPageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/commentDetail", ProtocolManager.HttpMethod.GET, CommentsDetailesMessageBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                if (refresh) {
                    replyRefresh.refreshComplete();
                    replyRecycler.setIsLoadingDatah(false);
                } else {
                    replyRecycler.loadMoreComplete();
                }
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object obj) {
                if (refresh) {
                    replyRefresh.refreshComplete();
                } else {
                    replyRecycler.loadMoreComplete();
                }
                replyMessage = (CommentsDetailesMessageBean) obj;
                if (replyMessage != null) {
                    // The reply total is shown in the label and stored in replyMessage, where
                    // postReply increases it after each new reply.
                    allReplyView.setText("全部回复  " + replyMessage.getTotal());
                    totalPages = calcPageCount(replyMessage.getTotal(), pageSize);
                    hasMoreReplies = totalPages > replyPageNum;
                    CommentsDetailesMessageBean.DataBean data = replyMessage.getData();
                    if (data != null) {
                        // replyDetail is replaced here by the server's copy, so later long
                        // presses, replies and profile taps in the dialog use the fresh data.
                        replyDetail = data.getDetail();
                        if (replyDetail != null) {
                            Glide.with(EssayDetailesActivity.this).load(replyDetail.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(replyAvatar);
                            replyNameView.setText(replyDetail.getUsernick());
                            // The author badge appears only when the thread's root comment was
                            // written by the article's author.
                            authorBadge.setVisibility(replyDetail.getUserid() == authorId ? View.VISIBLE : View.GONE);
                            replyTimeView.setText(replyDetail.getTime());
                            // Deleted comments (isDelete != 0) are drawn in gray; others in black.
                            replyContentView.setTextColor(replyDetail.getIsDelete() == 0 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.home_text_gray));
                            replyContentView.setText(replyDetail.getContext());
                        }
                        List<CommentsDataBean> replies = data.getList();
                        if (refresh) {
                            replyRefresh.refreshComplete();
                            replyRecycler.setIsLoadingDatah(false);
                            if (replies == null || replies.size() == 0) {
                                replyEmptyView.setVisibility(View.VISIBLE);
                                replyRecycler.setNoMoreData(true);
                                detailsAdapter.setItemList(null);
                            } else {
                                replyEmptyView.setVisibility(View.GONE);
                                detailsAdapter.replaceItems(replies);
                                replyPageNum++;
                            }
                        } else {
                            replyPageNum++;
                            if (replies == null || replies.size() == 0) {
                                replyRecycler.setNoMoreData(true);
                            } else {
                                replyRecycler.loadMoreComplete();
                                detailsAdapter.addItems(replies);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * One handler for the page's clickable views. Actions that write data send the user to login
     * first when not logged in; the cover, comment count and author views work without login.
     */
    @OnClick({R.id.con_civ_image, R.id.con_tv_name, R.id.con_tv_time, R.id.iv_cover, R.id.con_focus_on, R.id.tv_like_num, R.id.tv_comments_num, R.id.tv_share, R.id.tv_pay_look, R.id.tv_write_comment, R.id.ll_exceptional})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the image viewer on every image in the article HTML, starting at the first.
            // Each URL is converted by ImageUrlUtils first. Nothing happens when the article has
            // no images.
            case R.id.iv_cover:
                ArrayList<String> coverList = new ArrayList<>();
                if (articleDetails.getImgFromHtml() == null || articleDetails.getImgFromHtml().size() <= 0)
                    break;
                for (String s : articleDetails.getImgFromHtml()) {
                    coverList.add(ImageUrlUtils.getImageUrl(s));
                }
                intent = new Intent(this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", coverList);
                intent.putExtra("position", 0);
                intent.putExtra("isShowLoad", true);
                startActivity(intent);
                break;
            // Collapsing the app bar scrolls the article away so that the comments fill the
            // screen.
            case R.id.tv_comments_num:
                appBarLayout.setExpanded(false);
                break;
            case R.id.tv_like_num:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (articleDetails != null) {
                    // A liked article (isThumbs 1) only shows a toast; otherwise the like is sent.
                    if (articleDetails.getIsThumbs() == 1) {
                        ToastUtil.showSuccessToast("人善心美~");
                    } else {
                        likeArticle();
                    }
                }
                break;
            case R.id.tv_share:
                if (MyApplication.getInstance().isLoggedIn()) {
                    fetchShareData();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_pay_look:
                if (MyApplication.getInstance().isLoggedIn()) {
                    // true opens the reward dialog in pay-to-read mode; the reward control below
                    // passes false for tipping mode. Both first fetch the user's balance.
                    queryRewardStatus(true);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_write_comment:
                //写评论
                if (MyApplication.getInstance().isLoggedIn()) {
                    // Position -1 makes this a new top-level comment. In that case the placeholder
                    // text passed as the name is used as the input hint as it is.
                    showCommentInput(-1, "写评论...", 0, false);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_exceptional:
                //打赏
                if (MyApplication.getInstance().isLoggedIn()) {
                    queryRewardStatus(false);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Tapping the author's avatar, name or time line opens the author's profile.
            case R.id.con_tv_name:
            case R.id.con_civ_image:
            case R.id.con_tv_time:
                intent = new Intent(this, PeopleInfoDetailes.class);
                intent.putExtra("userid", authorId);
                startActivity(intent);

                break;
            case R.id.con_focus_on:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Unfollowing goes through a confirmation dialog; following is sent at once.
                if (essayDetail.isIsfollow()) {
                    showCancelFollowDialog();
                } else {
                    toggleFollow();
                }
                break;
        }
    }

    /**
     * Likes the article (JSON body with aid and type 1). On success it shows the red icon and a
     * count one higher than the cached value, and sets isThumbs to 1 so that further taps only
     * toast.
     */
    public void likeArticle() {
        LikeDynamicData likeDynamicData = new LikeDynamicData();
        likeDynamicData.setAid(articleDetails.getId());
        likeDynamicData.setType(1);
        ProtocolHelp.getInstance(this).protocolHelp(JSON.toJSONString(likeDynamicData), "/dynamic/addThumbs", ProtocolManager.HttpMethod.POST, LikeDynamicBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                LikeDynamicBean bean = (LikeDynamicBean) baseBean;
                if (bean != null) {
                    ToastUtil.showSuccessToast("感谢您的认可");
                    Drawable img_off = getResources().getDrawable(R.mipmap.essay_like_red);
                    img_off.setBounds(0, 0, img_off.getIntrinsicWidth(), img_off.getMinimumHeight());
                    tvLikeNum.setCompoundDrawables(null, img_off, null, null);
                    tvLikeNum.setText(String.valueOf(articleDetails.getThumbsUpCounts() + 1));
                    articleDetails.setIsThumbs(1);
                }
            }
        });
    }

    /**
     * Posts an empty request for the user's balance. The integer in the response data is passed on
     * as the balance shown in the reward dialog.
     */
    public void queryRewardStatus(boolean isLookPay) {
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpUnlockAndRewardArticle/selectByUserId", ProtocolManager.HttpMethod.POST, QueryExceptionBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                QueryExceptionBean bean = (QueryExceptionBean) baseBean;
                if (bean != null) {
                    showRewardDialog(isLookPay, bean.getData());
                }
            }
        });
    }

    /**
     * Fills the shared dialog with the pay/reward layout. The dialog is shown before the window's
     * content view is replaced, and every findViewById below looks in that new layout. isLookPay
     * picks between paying the fixed unlock price and tipping an amount chosen from a grid or
     * typed in.
     */
    public void showRewardDialog(boolean isLookPay, int balance) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_exceptional);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Clearing these flags lets the dialog's EditText take focus and bring up the keyboard;
        // ADJUST_RESIZE resizes the window above it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        CircleImageView ivImage = dialog.findViewById(R.id.civ_image);
        TextView tvMemo1 = dialog.findViewById(R.id.tv_memo2);
        TextView tv_memo2 = dialog.findViewById(R.id.tv_memo1);
        WrapRecyclerView mRecyclerView = dialog.findViewById(R.id.wrv_list);
        TextView payNumView = dialog.findViewById(R.id.tv_pay_num);
        TextView tvPay = dialog.findViewById(R.id.tv_pay);
        TextView tvShengYu = dialog.findViewById(R.id.tv_shengyu);
        EditText editText = dialog.findViewById(R.id.et_pay_num);

        tvShengYu.setText("剩余积分币: " + balance);

        // The pay label repeats the unlock price from tvPayNum, with the number in red.
        SpanTextBuilder.getBuilder("").append("需要支付").append(tvPayNum.getText().toString())
                .setForegroundColor(getResources().getColor(R.color.red_color)).append("积分").into(payNumView);
        // Uses the author profile loaded by loadAuthorInfo, so the dialog expects that request to
        // have succeeded.
        Glide.with(this).load(authorUser.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(ivImage);
        // Pay mode hides the amount grid and enables the pay button at once, since the price is
        // fixed.
        if (isLookPay) {
            //支付看
            tv_memo2.setText("谢谢您的支持");
            tvMemo1.setText("本文章是付费文章");
            mRecyclerView.setVisibility(View.GONE);
            payNumView.setVisibility(View.VISIBLE);
            tvPay.setEnabled(true);
            tvPay.setText("立即支付");
        } else {
            tv_memo2.setText("谢谢您的支持和打赏");
            tvMemo1.setText("谢谢您的支持和打赏");
            mRecyclerView.setVisibility(View.VISIBLE);
            payNumView.setVisibility(View.GONE);
            // Reward mode: picking a preset label sets rewardAmount and enables the pay button.
            // The "其他金额" entry instead hides the grid, animates the amount input in, resets
            // rewardAmount to 0 and disables the button until text is entered.
            ExceptionalIntegralAdapter adapter = new ExceptionalIntegralAdapter(EssayDetailesActivity.this, new ExceptionalIntegralAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(String num) {
                    // The case labels must match the strings added to numList below exactly; any
                    // other label leaves the amount and button unchanged.
                    switch (num) {
                        case "1积分币":
                            tvPay.setText("打赏" + num);
                            rewardAmount = 1;
                            tvPay.setEnabled(true);
                            break;
                        case "3积分币":
                            tvPay.setText("打赏" + num);
                            rewardAmount = 3;
                            tvPay.setEnabled(true);
                            break;
                        case "5积分币":
                            tvPay.setText("打赏" + num);
                            rewardAmount = 5;
                            tvPay.setEnabled(true);
                            break;
                        case "10积分币":
                            tvPay.setText("打赏" + num);
                            rewardAmount = 10;
                            tvPay.setEnabled(true);
                            break;
                        case "其他金额":
                            mRecyclerView.setVisibility(View.GONE);
                /*伸缩动画效果*/
                            ViewAnimator.scaleView(0f, 1f, 0f, 1f, 400, true, editText);
                            editText.setVisibility(View.VISIBLE);
                            tvPay.setText("我要打赏");
                            rewardAmount = 0;
                            tvPay.setEnabled(false);
                            break;
                    }
                }
            });
            // Three columns, so the five labels fill one full row and part of a second.
            mRecyclerView.setLayoutManager(new GridLayoutManager(EssayDetailesActivity.this, 3));
            mRecyclerView.setAdapter(adapter);
            List<String> numList = new ArrayList<String>();
            numList.add("1积分币");
            numList.add("3积分币");
            numList.add("5积分币");
            numList.add("10积分币");
            numList.add("其他金额");
            adapter.replaceItems(numList);
        }

        // Typing a custom amount: non-empty text is parsed into rewardAmount and shown on the
        // button, which is enabled; empty text disables the button again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    rewardAmount = Integer.parseInt(s.toString());
                    tvPay.setText("打赏" + editText.getText().toString().trim() + "积分币");
                    tvPay.setEnabled(true);
                } else {
                    tvPay.setText("我要打赏");
                    tvPay.setEnabled(false);
                }
            }
        });

        dialog.findViewById(R.id.iv_wenhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EssayDetailesActivity.this, IntegralExActivity.class));
            }
        });

        dialog.findViewById(R.id.tv_top_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showInfoToast("敬请期待...");
            }
        });
        // Pay mode sends the unlock price parsed from tvPayNum; reward mode sends whatever
        // rewardAmount was last set by the grid or the input.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLookPay) {
                    //支付查看
                    unlockArticle(Integer.parseInt(tvPayNum.getText().toString().trim()));
                } else {
                    //打赏
                    rewardArticle(rewardAmount);
                }
            }
        });

    }

    /**
     * Posts a reward of the given amount from the user to the author for this article. On success
     * it puts the reward control in its already-rewarded state, as loadArticle does for userReward
     * 1, and closes the dialog.
     */
    public void rewardArticle(int integeral) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("aid", Integer.toString(articleId));
        paramMap.put("money", Integer.toString(integeral));
        paramMap.put("toUserId", Integer.toString(authorId));

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpUnlockAndRewardArticle/insertCpRewardArticle", ProtocolManager.HttpMethod.POST, LoginBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                LoginBean bean = (LoginBean) baseBean;
                if (bean != null) {
                    ToastUtil.showInfoToast("打赏成功");
                    llExceptional.setEnabled(false);
                    tvExceptionalText.setText("已打赏");
                    tvExceptionalText.setTextColor(getResources().getColor(R.color.login_text_gray));
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the unlock payment. On success it closes the dialog and reloads the whole article, so
     * the page is rebuilt from the server's new unlock state.
     */
    public void unlockArticle(int unlockPrice) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("aid", Integer.toString(articleId));
        paramMap.put("money", Integer.toString(unlockPrice));
        paramMap.put("toUserId", Integer.toString(authorId));

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpUnlockAndRewardArticle/insertCpUnlockArticle", ProtocolManager.HttpMethod.POST, LoginBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                LoginBean bean = (LoginBean) baseBean;
                if (bean != null) {
                    dialog.dismiss();
                    loadArticle();
                }
            }
        });
    }

    /**
     * Posts a new top-level comment. The pending comment-task status is sent and then cleared
     * after success. The returned comment goes to the top of the list, which is created if the
     * adapter holds none (as after an empty first page). The empty view is hidden, both comment
     * counters rise by one, and the app bar collapses so the new comment can be seen.
     */
    public void submitComment(String content) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("aid", Integer.toString(articleId));
        paramMap.put("context", content);
        if (TaskState.commentTaskPending) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/insertCpCommentPl", ProtocolManager.HttpMethod.POST, AddNewCommentsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                AddNewCommentsBean bean = (AddNewCommentsBean) baseBean;
                if (bean != null) {
                    if (TaskState.commentTaskPending) {
                        ToastUtil.showInfoToast("评论任务已完成");
                        TaskState.commentTaskPending = false;
                    } else {
                        ToastUtil.showInfoToast("评论成功");
                    }
                    // -2 matches no position, so the next time the input opens its draft is
                    // cleared.
                    commentPosition = -2;
                    CommentsDataBean entity = bean.getData();
                    LinkedList<CommentsDataBean> items = commentAdapter.getItems();
                    if (items == null) {
                        items = new LinkedList<>();
                        commentAdapter.setItemList(items);
                    }
                    items.add(0, entity);
                    llEmpty.setVisibility(View.GONE);
                    commentList.setVisibility(View.VISIBLE);
                    commentAdapter.notifyDataSetChanged();
                    if (articleDetails != null) {
                        articleDetails.setCommentCounts(articleDetails.getCommentCounts() + 1);
                        tvAllComments.setText(String.valueOf(articleDetails.getCommentCounts()));
                        tvCommentsNum.setText(String.valueOf(articleDetails.getCommentCounts()));
                    }
                    appBarLayout.setExpanded(false);
                }
            }
        });
    }

    /**
     * Posts a reply to comment id. In the reply dialog the new reply goes after the row it
     * answers, or to the top for the header; on the main page it is put first in the nested reply
     * list of the comment at commentPosition. Either way the article's comment count rises by one.
     */
    public void postReply(String content, int id, boolean inReplyDialog) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("replyId", Integer.toString(id));
        paramMap.put("context", content);
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/insertCpCommentHf", ProtocolManager.HttpMethod.POST, ReplyCommentsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                ReplyCommentsBean bean = (ReplyCommentsBean) baseBean;
                if (bean != null) {
                    CommentsDataBean data = bean.getData();
                    if (data != null) {
                        ToastUtil.showInfoToast("评论回复成功");
                        if (inReplyDialog) {
                            LinkedList<CommentsDataBean> replyList = detailsAdapter.getItems();
                            if (replyList != null) {
                                // Example: replying to reply row 2 inserts at index 3, just below
                                // it; replyPosition -1 (the thread header) inserts at index 0.
                                replyList.add(replyPosition == -1 ? 0 : replyPosition + 1, data);
                                detailsAdapter.notifyDataSetChanged();
                                replyMessage.setTotal(replyMessage.getTotal() + 1);
                                allReplyView.setText("全部回复  " + replyMessage.getTotal());
                            }
                            // Resetting to -2 makes the next input opening in the dialog start
                            // with an empty draft.
                            replyPosition = -2;
                        } else {
                            LinkedList<CommentsDataBean> items = commentAdapter.getItems();
                            if (items != null) {
                                if (commentPosition == -1) {
                                    items.add(0, data);
                                    llEmpty.setVisibility(View.GONE);
                                    commentList.setVisibility(View.VISIBLE);
                                } else {
                                    // commentPosition still indexes the right row because
                                    // deletions only mark comments and never remove them.
                                    CommentsDataBean comment = items.get(commentPosition);
                                    if (comment != null) {
                                        List<CommentsDataBean> replies = comment.getList();
                                        if (replies == null) {
                                            replies = new ArrayList<>();
                                        }
                                        replies.add(0, data);
                                        comment.setList(replies);
                                    }
                                }
                            }
                            commentAdapter.notifyDataSetChanged();
                            commentPosition = -2;
                        }
                        if (articleDetails != null) {
                            articleDetails.setCommentCounts(articleDetails.getCommentCounts() + 1);
                            tvAllComments.setText(String.valueOf(articleDetails.getCommentCounts()));
                            tvCommentsNum.setText(String.valueOf(articleDetails.getCommentCounts()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the author's profile by authorId and shows the avatar in both the header and the
     * reward block, plus the name. It also stores authorUser, which the reward dialog needs for
     * its avatar.
     */
    public void loadAuthorInfo() {
        paramMap.clear();
        paramMap.put("userid", Integer.toString(authorId));

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                userInfo = (UserInfoBean) baseBean;
                if (userInfo != null) {
                    authorUser = userInfo.getUser();
                    if (authorUser != null) {
                        Glide.with(EssayDetailesActivity.this).load(authorUser.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(exceptionalCivImage);

                        Glide.with(EssayDetailesActivity.this).load(authorUser.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(conCivImage);
                        conTvName.setText(authorUser.getUsernick());
                    }
                }
            }
        });
    }

    /**
     * A touch on a comment's body opens its reply thread in the bottom dialog, after a login
     * check.
     */
    @Override
    public void onCommentTouch(int position, CommentsDataBean comment) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (comment != null) {
            showReplyDialog(comment);
        }
    }

    /**
     * Opens the profile of the user who wrote the tapped comment.
     */
    @Override
    public void onUserClick(int position, CommentsDataBean comment) {
        if (comment != null) {
            intent = new Intent(this, PeopleInfoDetailes.class);
            intent.putExtra("userid", comment.getUserid());
            startActivity(intent);
        }
    }

    /**
     * A long press offers deletion only for the user's own comments that are not yet deleted. It
     * vibrates for 50 ms and shows the popup at the press point with both dialog flags false, so
     * the main list is redrawn afterwards.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onItemLongClick(float x, float y, int position, View view, MotionEvent event, CommentsDataBean comment) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (comment.getUserid() == MyApplication.getInstance().getUserId()) {
            if (comment.getIsDelete() == 0) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
                showDeletePopup(x, y, view, position, comment, false, false);
            }
        }
    }

    /**
     * Opens the reply thread for one comment in commentDialog. It resets the dialog's draft and
     * reply target, rebuilds the view references and reply adapter, and loads the first reply
     * page. The input it opens uses the separate shared dialog, with inReplyDialog true.
     */
    public void showReplyDialog(CommentsDataBean comment) {
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
        commentDraft = "";
        replyPosition = -1;
        replyDetail = comment;
        Window window = commentDialog.getWindow();
        window.setContentView(R.layout.layout_comments_deatiales_dialog);
        commentDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        replyRecycler = commentDialog.findViewById(R.id.wrv_list);
        ImageView emptyAvatar = commentDialog.findViewById(R.id.empty_image);
        TextView emptyTips = commentDialog.findViewById(R.id.empty_text);
        replyRefresh = commentDialog.findViewById(R.id.ptr_framelayout);

        replyRefresh.setEnabled(false);
        replyEmptyView = commentDialog.findViewById(R.id.empty);
        replyAvatar = commentDialog.findViewById(R.id.title_civ_image);
        replyNameView = commentDialog.findViewById(R.id.tv_name);
        replyTimeView = commentDialog.findViewById(R.id.tv_time);
        replyContentView = commentDialog.findViewById(R.id.tv_content);
        TextView lookEssay = commentDialog.findViewById(R.id.tv_look_essay);

        allReplyView = commentDialog.findViewById(R.id.tv_all_replay);
        authorBadge = commentDialog.findViewById(R.id.iv_author);
        LinearLayout commentContent = commentDialog.findViewById(R.id.ll_layout_content);
        // Records a copy of each ACTION_DOWN, because the long-click callback gets no coordinates.
        // The copy is made with obtain because the framework reuses the original event; the old
        // copy is recycled first. Returning false lets the long click still fire.
        commentContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (lastTouchEvent != null) {
                        lastTouchEvent.recycle();
                    }
                    lastTouchEvent = MotionEvent.obtain(event);
                }
                return false;
            }
        });
        // A long press on the thread header offers deletion of the root comment when the user owns
        // it and it is not deleted. It uses the last recorded touch point, position -1 and the
        // header flag.
        commentContent.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public boolean onLongClick(View v) {
                if (replyDetail != null) {
                    if (replyDetail.getUserid() == MyApplication.getInstance().getUserId()) {
                        if (replyDetail.getIsDelete() == 0) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(50);
                            showDeletePopup(lastTouchEvent.getRawX(), lastTouchEvent.getRawY(), v, -1, replyDetail, true, true);
                        }
                    }
                }
                return false;
            }
        });
        // A new adapter is built on each opening so the author badge uses the current authorId and
        // no rows from the previous thread remain.
        detailsAdapter = new CommentsDetailesMessageAdapter(this, authorId);
        detailsAdapter.setLongPressListener(new CommentsDetailesMessageAdapter.OnItemLongPressListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemLongPress(float x, float y, int position, View view, MotionEvent event, CommentsDataBean comment) {
                if (comment.getUserid() == MyApplication.getInstance().getUserId()) {
                    if (comment.getIsDelete() == 0) {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(50);
                        showDeletePopup(x, y, view, position, comment, true, false);
                    }
                }
            }
        });
        replyRecycler.setLayoutManager(new GridLayoutManager(EssayDetailesActivity.this, 1));
        replyRecycler.setAdapter(detailsAdapter);
        // Reply paging restarts at page 1 for each thread before the first request.
        replyPageNum = 1;
        replyRecycler.setIsLoadFinish(false);
        replyRecycler.setIsLoadingDatah(true);
        loadReplies(true, comment);
        replyRecycler.addOnScrollListener(new EssayCommentScrollListener(EssayDetailesActivity.this,comment));
        // Tapping a reply opens the input targeting that reply's row, so postReply can insert the
        // answer just below it.
        detailsAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommentsDataBean reply = (CommentsDataBean) view.getTag();
                if (reply != null) {
                    if (reply.getIsDelete() == 0) {
                        showCommentInput(position, reply.getUsernick(), reply.getId(), true);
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
        // These dialog views are handled in onClick(View) near the end of this class.
        lookEssay.setOnClickListener(this);
        replyAvatar.setOnClickListener(this);
        replyNameView.setOnClickListener(this);
        commentDialog.findViewById(R.id.iv_close).setOnClickListener(this);
        commentDialog.findViewById(R.id.iv_replay).setOnClickListener(this);
    }

    /**
     * Opens the shared input dialog for a new comment or a reply. If position equals the stored
     * target for the same context, the old draft is kept and restored; otherwise it is cleared.
     * Example: typing "abc" as a reply to comment 4 and closing keeps "abc" when comment 4 is
     * tapped again, but tapping comment 5 starts empty.
     */
    public void showCommentInput(int position, String username, int id, boolean inReplyDialog) {
        if (inReplyDialog) {
            if (position != replyPosition) {
                commentDraft = "";
            }
            replyPosition = position;
        } else {
            if (position != commentPosition) {
                replyDraft = "";
            }
            commentPosition = position;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_comments_in_put_layout);
        dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentEditText = dialog.findViewById(R.id.et_content);
        textCountView = dialog.findViewById(R.id.tv_text_num);
        sendButton = dialog.findViewById(R.id.tv_send);
        View doutSide = dialog.findViewById(R.id.dialog_comments_view);
        // In reply mode the hint names the user being answered; for a new comment the text passed
        // in is the hint itself.
        commentEditText.setHint(inReplyDialog || commentPosition != -1 ? "回复 @" + username : username);
        InputMethodUtils.showSoftInput(commentEditText, this);


        // Sends the trimmed text. Anything over 500 characters is refused with a toast. Replies go
        // to postReply with the target id, new comments to submitComment, and the keyboard is
        // hidden either way.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEditText.getText().toString().trim();
                if (content.length() > 500) {
                    ToastUtil.showInfoToast("已超出最大字数限制");
                    return;
                }
                if (inReplyDialog || commentPosition != -1) {
                    postReply(content, id, inReplyDialog);
                } else {
                    submitComment(content);
                }
                InputMethodUtils.hideSoftInput(commentEditText, EssayDetailesActivity.this);
            }
        });


        // A tap on the dialog's outer area hides the keyboard through onClick(View).
        doutSide.setOnClickListener(this);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonUtils.hideKeyboard(EssayDetailesActivity.this);
            }
        });

        // The counter appears only once the text reaches three lines and shows 500 minus the
        // untrimmed length. For example, 520 characters show -20, turn the counter's enabled state
        // on and toast the limit. Empty text disables send and hides the counter.
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    sendButton.setEnabled(true);
                    int lines = commentEditText.getLineCount();
                    int num = s.toString().length();
                    if (lines >= 3) {
                        textCountView.setVisibility(View.VISIBLE);
                        textCountView.setText("" + (500 - num));
                        if (num <= 500) {
                            textCountView.setEnabled(false);
                        } else {
                            textCountView.setEnabled(true);
                            ToastUtil.showInfoToast("已超出最大字数限制");
                        }
                    } else {
                        textCountView.setVisibility(View.GONE);
                    }
                } else {
                    sendButton.setEnabled(false);
                    textCountView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke saves the trimmed text into the draft that belongs to where the
                // input was opened from, so reopening can restore it.
                if (inReplyDialog) {
                    commentDraft = s.toString().trim();
                } else {
                    replyDraft = s.toString().trim();
                }
            }
        });

        // The draft is restored with the cursor at its end. The counter check is repeated 100 ms
        // later, since the EditText has no line count until it has been laid out.
        commentEditText.setText(inReplyDialog ? commentDraft : replyDraft);
        commentEditText.setSelection((inReplyDialog ? commentDraft : replyDraft).length());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                int lines = commentEditText.getLineCount();
                int num = (inReplyDialog ? commentDraft : replyDraft).length();
                if (lines >= 3) {
                    textCountView.setVisibility(View.VISIBLE);
                    textCountView.setText("" + (500 - num));
                    if (num <= 500) {
                        textCountView.setEnabled(false);
                    } else {
                        textCountView.setEnabled(true);
                        ToastUtil.showInfoToast("已超出最大字数限制");
                    }
                }
            }
        }, 100L);

        // Keyboard callbacks: the one named onKeyboardShown closes the input dialog and shows the
        // bottom bar 10 ms later; the one named onKeyboardHidden requests focus on the input and
        // hides the bottom bar.
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llLayoutBottom.setVisibility(View.VISIBLE);
                    }
                }, 10);
            }

            @Override
            public void onKeyboardHidden(int height) {
                commentEditText.requestFocus();
                llLayoutBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends a follow or unfollow for the author, based on the cached follow flag: type 1 with
     * status 0 when already following, type 0 otherwise. A response status of 1 or 2 marks the
     * author as followed; any other status marks them unfollowed. Both cases update the button.
     */
    public void toggleFollow() {
        paramMap.clear();
        paramMap.put("followId", Integer.toString(authorId));
        if (essayDetail.isIsfollow()) {
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {
            paramMap.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                FocusOnBean bean = (FocusOnBean) baseBean;
                if (bean != null) {
                    if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                        essayDetail.setIsfollow(true);
                        ToastUtil.showSuccessToast(bean.getMessage());
                        conFocusOn.setSelected(true);
                        conFocusOn.setText("已关注");
                    } else {
                        essayDetail.setIsfollow(false);
                        conFocusOn.setSelected(false);
                        conFocusOn.setText("关注");
                    }
                }
            }
        });
    }

    /**
     * Fills the shared dialog with the share sheet. The first four entries share the link to the
     * WEIXIN, WEIXIN_CIRCLE, QQ and SINA platforms, each only if its client app is installed; the
     * dialog closes only when a share starts. The remaining four entries just close the dialog.
     */
    public void showShareDialog(ShareEssayBean.DataBean data) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_essay_detailes_sahre);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInstall checks for the platform's client first; without it the share is not
                // attempted and a toast is shown.
                if (UMShareAPI.get(EssayDetailesActivity.this).isInstall(EssayDetailesActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareWeb(data.getAllcoverUrl(), data.getUrl(), data.getTitle(), data.getContent(), shareListener, SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }


            }
        });

        dialog.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(EssayDetailesActivity.this).isInstall(EssayDetailesActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareWeb(data.getAllcoverUrl(), data.getUrl(), data.getTitle(), data.getContent(), shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
            }
        });

        dialog.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(EssayDetailesActivity.this).isInstall(EssayDetailesActivity.this, SHARE_MEDIA.QQ)) {
                    shareWeb(data.getAllcoverUrl(), data.getUrl(), data.getTitle(), data.getContent(), shareListener, SHARE_MEDIA.QQ);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装QQ");
                }
            }
        });

        dialog.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(EssayDetailesActivity.this).isInstall(EssayDetailesActivity.this, SHARE_MEDIA.SINA)) {
                    shareWeb(data.getAllcoverUrl(), data.getUrl(), data.getTitle(), data.getContent(), shareListener, SHARE_MEDIA.SINA);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微博");
                }
            }
        });

        dialog.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Fills the shared dialog with an unfollow confirmation. Confirming calls toggleFollow, which
     * sends the unfollow parameters because the cached follow flag is still true.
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_cancle_focu_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Fetches the share link, title, text and cover for the article, then opens the share sheet
     * with them. Missing data opens nothing. It reads articleDetails, so it needs a loaded
     * article.
     */
    public void fetchShareData() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(articleDetails.getId()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/article/getArticleShareData", ProtocolManager.HttpMethod.GET, ShareEssayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String info, int status) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(info);
            }

            @Override
            public void success(Object baseBean) {
                loadingDialog.dismissLoading();
                ShareEssayBean bean = (ShareEssayBean) baseBean;
                if (bean != null) {
                    ShareEssayBean.DataBean data = bean.getData();
                    if (data != null) {
                        showShareDialog(data);
                    }
                }
            }
        });
    }

    /**
     * The WebView is removed from its parent before destroy and then released, so the view tree no
     * longer holds a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
    }
    /**
     * Clicks from views inside the two dialogs that were registered with this activity as their
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_comments_view:
                InputMethodUtils.hideSoftInput(commentEditText, this);
                break;
            // Leaving the thread: the reply dialog closes and the app bar expands to bring the
            // article back into view.
            case R.id.tv_look_essay:
                commentDialog.dismiss();
                appBarLayout.setExpanded(true);
                break;
            case R.id.title_civ_image:
            case R.id.tv_name:
                // Opens the profile of the thread's root commenter, taken from replyDetail.
                intent = new Intent(EssayDetailesActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", replyDetail.getUserid());
                startActivity(intent);
                break;
            case R.id.iv_close:
                commentDialog.dismiss();
                break;
            // Replying to the thread header uses position -1, so postReply inserts the answer at
            // the top of the reply list.
            case R.id.iv_replay:
                //点击回复
                if (replyDetail.getIsDelete() == 0) {
                    showCommentInput(-1, replyDetail.getUsernick(), replyDetail.getId(), true);
                } else {
                    ToastUtil.showInfoToast("评论已删除");
                }
                break;
        }
    }

    /**
     * Load-more for the reply list of one thread. Each scroll state change reinstalls the
     * listener, which fetches the next reply page for the stored comment while hasMoreReplies is
     * true and otherwise just ends the loading footer.
     */
    class CommentScrollListener extends RecyclerView.OnScrollListener {
        private CommentsDataBean commentsDataBean;

        CommentScrollListener(Context context, CommentsDataBean comment) {
            this.commentsDataBean = comment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            replyRecycler.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                @Override
                public void onLoadMore() {
                    if (hasMoreReplies) {
                        loadReplies(false, commentsDataBean);
                    } else {
                        replyRecycler.loadMoreComplete();
                    }
                }
            });
        }
    }
}
