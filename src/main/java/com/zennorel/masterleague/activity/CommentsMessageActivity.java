/*
 * Shows the signed-in user's "comments on me" list with paging and a skeleton placeholder, and
 * opens the matching article, post or comment-thread dialog when a row is clicked. The thread
 * dialog loads the parent comment and its replies page by page, and can keep fetching pages until
 * the clicked reply is found and highlighted. Replies are written in a second bottom dialog that
 * keeps one draft per reply target. Long-pressing one's own comment opens a delete popup. Fields
 * such as paramMap, pageSize and ptrFrameLayout come from RefreshActivity and are shared by every
 * request, so each request clears paramMap before filling it.
 */
package com.zennorel.masterleague.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.CommentsDetailesMessageAdapter;
import com.zennorel.masterleague.adapter.CommentsMessageAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.CommentsDataBean;
import com.zennorel.masterleague.bean.CommentsDetailesMessageBean;
import com.zennorel.masterleague.bean.CommentsMyBean;
import com.zennorel.masterleague.bean.ReplyCommentsBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.LoadingDialog;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * All click callbacks land in this one activity: row clicks, reply and user clicks from the list
 * adapter, and view clicks from both dialogs through onClick.
 */
public class CommentsMessageActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener, CommentsMessageAdapter.OnReplyClickListener, CommentsMessageAdapter.OnUserClickListener, View.OnClickListener {
    @BindView(R.id.title)
    TitleBar title;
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
     * Next page to request from the top-level list; reset to 1 by loadData and advanced only after
     * a successful response.
     */
    private int page = 1;
    /**
     * Set from the last response; read by the load-more listener to decide between fetching and
     * just closing the footer.
     */
    private boolean hasMore = false;
    /**
     * Skeleton shown over wrvList until the first response, success or failure, hides it.
     */
    private SkeletonScreen loadHelper;
    private CommentsMessageAdapter adapter;
    private Intent intent;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the input of the reply dialog's current content view; rebound on every
     * showReplyDialog call.
     */
    private EditText commentInput;
    private CommentsDetailesMessageAdapter detailsAdapter;
    /**
     * These dialog views are looked up again each time showDetailsDialog resets the dialog's
     * content view, so they always point at the visible layout.
     */
    private View emptyView2;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Package-private so CommentsScrollListener and LoadMoreListener can reach it.
     */
    WrapRecyclerView detailsRecycler;
    private CircleImageView avatarImage;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;
    private TextView totalReplyView;
    /**
     * Page counter for replies in the thread dialog, separate from page; reset to 1 when the
     * dialog opens.
     */
    private int detailsPage = 1;
    /**
     * Package-private because LoadMoreListener reads it to decide whether to load another thread
     * page.
     */
    boolean detailsHasMore = false;
    private TextView textNumView;
    private TextView sendView;
    private AlertDialog detailsDialog;
    /**
     * Parent comment of the open thread; null from the moment the dialog opens until loadDetails
     * succeeds, which is why every handler that uses it checks for null first.
     */
    private CommentsDataBean currentComment;
    /**
     * Copy of the last ACTION_DOWN on the header, taken with obtain, because the long-click
     * callback gets no touch coordinates.
     */
    private MotionEvent lastTouchEvent;
    private View deleteMenuView;
    private PopupWindow deletePopup;
    /**
     * Holds the list position (not an id) of the last top-level reply target; -1 at start, -2
     * after a successful send so the next dialog always starts empty.
     */
    int pendingReplyId = -1;
    /**
     * Draft text for replies started from the top-level list, kept while the same position is
     * reopened.
     */
    String draftReply = "";
    private AlertDialog replyDialog;
    /**
     * Thread-dialog position of the reply target: -1 means the parent comment, -2 means a reply
     * was just sent; also used as the insertion point for the new reply.
     */
    int pendingReplyIndex = -1;
    String draftDetailReply = "";
    /**
     * Counts items checked by locateReply across successive pages, so the match index is a
     * position in the whole adapter list.
     */
    int scanIndex = 0;
    /**
     * Set only when locateReply finds the target; stops it from requesting another page.
     */
    boolean scrolledToTarget;

    /**
     * Reuses one dialog for every thread, so content view, fields, adapter, listeners and paging
     * are all rebuilt on each call. clickId is the comment id to scroll to once loaded, or 0 for
     * none.
     */
    public void showDetailsDialog(final int clickId, final CommentsMyBean.DataBean bean) {
        if (detailsDialog == null) {
            detailsDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!detailsDialog.isShowing()) {
            detailsDialog.show();
        }
        // Clear state left by a previous thread before the new load, so a stale parent or draft
        // can't be used for this one.
        draftDetailReply = "";
        pendingReplyIndex = -1;
        currentComment = null;
        Window window = detailsDialog.getWindow();
        window.setContentView(R.layout.layout_comments_deatiales_dialog);
        detailsDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // AlertDialog windows may carry these flags, which keep the soft keyboard away; clearing
        // them lets the dialog take input focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//设置软键盘弹出方式
        detailsRecycler = detailsDialog.findViewById(R.id.wrv_list);
        refreshLayout = detailsDialog.findViewById(R.id.ptr_framelayout);
        // Pull-to-refresh is off in the dialog; the refreshComplete calls in loadDetails still run
        // but have no gesture to end.
        refreshLayout.setEnabled(false);
        emptyView2 = detailsDialog.findViewById(R.id.empty);
        avatarImage = detailsDialog.findViewById(R.id.title_civ_image);
        nameView = detailsDialog.findViewById(R.id.tv_name);
        timeView = detailsDialog.findViewById(R.id.tv_time);
        contentView = detailsDialog.findViewById(R.id.tv_content);
        TextView lookEssayView = detailsDialog.findViewById(R.id.tv_look_essay);
        totalReplyView = detailsDialog.findViewById(R.id.tv_all_replay);
        LinearLayout linearLayout = detailsDialog.findViewById(R.id.ll_layout_content);
        // Returns false so the touch goes on to the long-click handler below, which reads the
        // saved event.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchEvent = MotionEvent.obtain(motionEvent);
                }
                return false;
            }
        });
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only the signed-in user's own parent comment that is not yet deleted can be
                // deleted; currentComment is null until the first load succeeds.
                if (currentComment != null && currentComment.getUserid() == MyApplication.getInstance().getUserId() && currentComment.getIsDelete() == 0) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    float x = lastTouchEvent.getRawX();
                    float y = lastTouchEvent.getRawY();
                    // Position -1 with isMainItem true tells deleteComment to update the header
                    // views rather than the list.
                    showDeleteMenu(x, y, view, -1, currentComment, true);
                }
                return false;
            }
        });
        // The post author's id is handed to the adapter along with the row data.
        detailsAdapter = new CommentsDetailesMessageAdapter(CommentsMessageActivity.this, bean.getAuthorId());
        detailsAdapter.setLongPressListener(new CommentsDetailesMessageAdapter.OnItemLongPressListener() {
            @Override
            public void onItemLongPress(float x, float y, int position, View convertView, MotionEvent event, CommentsDataBean item) {
                if (item.getUserid() == MyApplication.getInstance().getUserId() && item.getIsDelete() == 0) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    showDeleteMenu(x, y, convertView, position, item, false);
                }
            }
        });
        // Paging and the search counter are reset before the first load so locateReply starts
        // counting at the top of the list.
        detailsRecycler.setLayoutManager(new GridLayoutManager(CommentsMessageActivity.this, 1));
        detailsRecycler.setAdapter(detailsAdapter);
        detailsPage = 1;
        scanIndex = 0;
        detailsRecycler.setIsLoadFinish(false);
        detailsRecycler.setIsLoadingDatah(true);
        // The first page is loaded with clickId so the clicked reply can be located; later
        // scroll-triggered loads pass 0.
        loadDetails(true, bean, clickId);
        // The listener holds this thread's bean so load-more requests keep the same ids and
        // comment id.
        detailsRecycler.addOnScrollListener(new CommentsScrollListener(this, bean));
        detailsAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, int position) {
                // Each row's tag carries its CommentsDataBean; rows without one are ignored.
                CommentsDataBean dataBean = (CommentsDataBean) view.getTag();
                if (dataBean != null) {
                    if (dataBean.getIsDelete() == 0) {
                        // The row position is passed so a sent reply is inserted right below the
                        // row it answers.
                        showReplyDialog(position, dataBean.getUsernick(), dataBean.getId(), true);
                    } else {
                        ToastUtil.showInfoToast("评论已删除");
                    }
                }
            }
        });
        detailsDialog.findViewById(R.id.iv_replay).setOnClickListener(this);
        lookEssayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens an article, type 4 opens a post (image view for detailType 0, video
                // view otherwise); any other type does nothing.
                switch (bean.getCommentType()) {
                    case 1:
                        intent = new Intent(CommentsMessageActivity.this, EssayDetailesActivity.class);
                        intent.putExtra("aid", bean.getAid());//传递文章ID
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(CommentsMessageActivity.this, bean.getDetailType() == 0 ? DynamicImageDetailesActivity.class : DynamicVideoDetailesActivity.class);
                        intent.putExtra("ID", bean.getAid());
                        startActivity(intent);
                        break;
                }
            }
        });
        avatarImage.setOnClickListener(this);
        nameView.setOnClickListener(this);
        detailsDialog.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments_message;
    }

    @Override
    protected void loadData() {
        // A refresh always restarts at page 1 and clears the list's finished state before loading.
        page = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadComments(true);
    }

    /*
       初始化容器
    */
    private void initList() {
        adapter = new CommentsMessageAdapter(this, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        wrvList.setLayoutManager(gridLayoutManager);
        loadHelper = Skeleton.bind(wrvList).adapter(adapter)
                .shimmer(true).count(10).color(R.color.loading_line_bg).frozen(true).duration(1200).angle(15).load(R.layout.loading_comments_message_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new load-more listener is passed to setLoadDataListener on every scroll-state
                // change; it loads the next page only while hasMore is true, otherwise it just
                // ends the footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadComments(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("评论我的");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadingDialog = new LoadingDialog(this);
        initList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /*
        加载数据
     */
    private void loadComments(boolean isRefresh) {
        // paramMap is shared with every other request in this activity, so it is cleared to avoid
        // sending keys left by sendReply, loadDetails or deleteComment.
        paramMap.clear();
        paramMap.put("pageNum", Integer.toString(page));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/message/getUserCommentMessage", ProtocolManager.HttpMethod.GET, CommentsMyBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int type) {
                // pullToRefreshEnabled marks the first response here; the skeleton is hidden once,
                // then the flag is cleared.
                if (pullToRefreshEnabled) {
                    loadHelper.hide();
                }
                pullToRefreshEnabled = false;
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                // This exact message switches to the network-error layout instead of a toast.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }

            @Override
            public void success(Object result) {
                setNetworkLayoutVisible(false);
                if (pullToRefreshEnabled) {
                    loadHelper.hide();
                }
                pullToRefreshEnabled = false;
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                CommentsMyBean messageBean = (CommentsMyBean) result;
                if (messageBean != null) {
                    // More pages remain only when the page count exceeds the page just requested,
                    // e.g. a count of 3 while page is 3 sets hasMore false.
                    pageCount = calcPageCount(messageBean.getTotal(), pageSize);
                    if (pageCount > page) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<CommentsMyBean.DataBean> list = messageBean.getData();
                    if (isRefresh) {
                        ptrFrameLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view and clears the adapter instead
                        // of keeping old rows.
                        if (list == null || list.size() == 0) {
                            showEmptyView();
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            hideEmptyView();
                            adapter.replaceItems(list);
                            // Increment only when data arrived, so the next load-more asks for
                            // page 2.
                            page++;
                        }
                    } else {
                        // On load-more the page advances even for an empty list, which also marks
                        // the end of data.
                        page++;
                        if (list == null || list.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(list);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row tag holds the message bean; a row without one does nothing.
        CommentsMyBean.DataBean bean = (CommentsMyBean.DataBean) view.getTag();
        if (bean != null) {
            int type = bean.getCommentType();
            int father = bean.getParent();
            switch (type) {
                case 1:
                    //文章详情
                    if (father == 0) {
                        intent = new Intent(CommentsMessageActivity.this, EssayDetailesActivity.class);
                        intent.putExtra("aid", bean.getAid());//传递文章ID
                        intent.putExtra("foreignId", bean.getForeignId());//文章中评论id
                        startActivity(intent);
                    } else {
                        //评论的详情
                        showDetailsDialog(bean.getForeignId(), bean);
                    }
                    break;
                case 4:
                    //动态详情页面
                    if (father == 0) {
                        intent = new Intent(CommentsMessageActivity.this, bean.getDetailType() == 0 ? DynamicImageDetailesActivity.class : DynamicVideoDetailesActivity.class);
                        intent.putExtra("ID", bean.getAid());//传递动态ID
                        intent.putExtra("foreignId", bean.getForeignId());//动态中评论id
                        startActivity(intent);
                    } else {
                        //评论的详情
                        showDetailsDialog(bean.getForeignId(), bean);
                    }
                    break;
            }

        }
    }

    @Override
    public void onReplyClick(int position, CommentsMyBean.DataBean bean) {
        // Replies from the list target the comment's foreignId and are tracked by list position
        // for draft keeping.
        showReplyDialog(position, bean.getCommentUserNick(), bean.getForeignId(), false);
    }

    @Override
    public void onUserClick(int position, CommentsMyBean.DataBean bean) {
        if (bean != null) {
            intent = new Intent(CommentsMessageActivity.this, PeopleInfoDetailes.class);
            intent.putExtra("userid", bean.getCommentUserId());
            startActivity(intent);
        }
    }

    /**
     * Builds the bottom reply dialog for one target. replyPositon keys the draft, foreignId is the
     * comment replied to, and isDetailsReply picks the thread-dialog draft and insertion behaviour
     * over the list ones.
     */
    public void showReplyDialog(final int replyPositon, final String replyUserName, final int foreignId, final boolean isDetailsReply) {
        /*在一条动态下，评论框填错的草稿不会销毁，切换另一条动态就替换成功。
          在一条动态评论框草稿，拿到外面显示，回来也是对应评论那条动态的草稿。
          思路：默认草稿是"",只要发生改变替换成改变的内容
         */
        if (isDetailsReply) {
            // Example: open on position 3, type, close, reopen on 3 and the draft returns; open on
            // position 5 and it is cleared.
            if (replyPositon != pendingReplyIndex) {
                draftDetailReply = "";
            }
            pendingReplyIndex = replyPositon;
        } else {
            if (replyPositon != pendingReplyId) {
                draftReply = "";
            }
            pendingReplyId = replyPositon;
        }

        // One dialog is reused; its content view is reset below, so all its views and listeners
        // are fresh for this target.
        if (replyDialog == null) {
            replyDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!replyDialog.isShowing()) {
            replyDialog.show();
        }
        Window window = replyDialog.getWindow();
        window.setContentView(R.layout.dialog_comments_in_put_layout);
        replyDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//设置软键盘弹出方式
        commentInput = replyDialog.findViewById(R.id.et_content);
        textNumView = replyDialog.findViewById(R.id.tv_text_num);
        sendView = replyDialog.findViewById(R.id.tv_send);
        InputMethodUtils.showKeyboard(commentInput, this);
        commentInput.setHint("回复 @" + replyUserName);

        // Input is trimmed before the 500-character check, so trailing spaces don't count and a
        // too-long reply is never sent.
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = commentInput.getText().toString().trim();
                if (comment.length() > 500) {
                    ToastUtil.showInfoToast("已超出最大字数限制");
                    return;
                }
                sendReply(comment, foreignId, isDetailsReply);
                InputMethodUtils.hideKeyboard(commentInput, CommentsMessageActivity.this);
            }
        });

        replyDialog.findViewById(R.id.dialog_comments_view).setOnClickListener(this);
        replyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                CommonUtils.hideKeyboard(CommentsMessageActivity.this);
            }
        });

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter appears only once the text reaches three lines and shows 500 minus
                // the length, e.g. 520 characters shows -20 and a toast.
                if (!TextUtils.isEmpty(charSequence)) {
                    sendView.setEnabled(true);
                    int count2 = commentInput.getLineCount();
                    int wordNum = charSequence.toString().length();
                    if (count2 >= 3) {
                        textNumView.setVisibility(View.VISIBLE);
                        textNumView.setText((500 - wordNum) + "");
                        if (wordNum <= 500) {
                            textNumView.setEnabled(false);
                        } else {
                            textNumView.setEnabled(true);
                            ToastUtil.showInfoToast("已超出最大字数限制");
                        }
                    } else {
                        textNumView.setVisibility(View.GONE);
                    }
                } else {
                    sendView.setEnabled(false);
                    textNumView.setVisibility(View.GONE);
                }
            }

            // Saves the trimmed text into the draft for this dialog's mode, which is what
            // showReplyDialog restores next time.
            @Override
            public void afterTextChanged(Editable editable) {
                if (isDetailsReply) {
                    draftDetailReply = editable.toString().trim();
                } else {
                    draftReply = editable.toString().trim();
                }
            }
        });

        // Setting the text runs the watcher above for the restored draft, so the send button's
        // enabled state and the saved draft match it.
        commentInput.setText(isDetailsReply ? draftDetailReply : draftReply);//一定要在addTextChangedListener之后
        commentInput.setSelection((isDetailsReply ? draftDetailReply : draftReply).length());
        // getLineCount depends on layout, which has not happened right after setText, so the
        // counter check is repeated after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = commentInput.getLineCount();
                int word = (isDetailsReply ? draftDetailReply : draftReply).length();
                if (count >= 3) {
                    textNumView.setVisibility(View.VISIBLE);
                    textNumView.setText((500 - word) + "");
                    if (word <= 500) {
                        textNumView.setEnabled(false);
                    } else {
                        textNumView.setEnabled(true);
                        ToastUtil.showInfoToast("已超出最大字数限制");
                    }
                }
            }
        }, 100);
        // Hiding the keyboard closes the reply dialog; showing it puts focus back in the input.
        KeyboardUtils.setKeyboardListener(CommentsMessageActivity.this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int i) {
                commentInput.requestFocus();
            }

            @Override
            public void onKeyboardHidden(int i) {
                replyDialog.dismiss();
            }
        });
    }

    /**
     * Posts a reply to comment foreignId. On success a thread reply is inserted into the thread
     * list and the total is bumped; a list reply only resets its draft key.
     */
    public void sendReply(final String replyComment, final int foreignId, final boolean isDetailsReply) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("replyId", Integer.toString(foreignId));
        paramMap.put("context", replyComment);
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/insertCpCommentHf", ProtocolManager.HttpMethod.POST, ReplyCommentsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int type) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object result) {
                loadingDialog.hideLoading();
                ReplyCommentsBean bean = (ReplyCommentsBean) result;
                if (bean != null) {
                    CommentsDataBean item = bean.getData();
                    if (item != null) {
                        ToastUtil.showInfoToast("评论回复成功");
                        if (isDetailsReply) {
                            LinkedList<CommentsDataBean> data = detailsAdapter.getItems();
                            if (data != null) {
                                // Example: replying to the row at position 3 inserts the new reply
                                // at 4; replying to the parent (-1) puts it at the top.
                                int numInt = pendingReplyIndex == -1 ? 0 : pendingReplyIndex + 1;
                                data.add(numInt, item);
                                detailsAdapter.notifyDataSetChanged();
                                // The counter is bumped locally from the parent comment rather
                                // than by reloading the thread.
                                currentComment.setCount(currentComment.getCount() + 1);
                                totalReplyView.setText("全部回复  " + currentComment.getCount());
                            }
                            // No position equals -2, so the next showReplyDialog call clears the
                            // sent text instead of restoring it.
                            pendingReplyIndex = -2;
                        } else {
                            pendingReplyId = -2;
                        }
                    }
                }
            }
        });

    }

    /**
     * Fetches one page of the thread for mainBean: ids and foreignId pick the thread, detailsPage
     * the page. Only a refresh shows the loading dialog. clickId is passed on to locateReply.
     */
    final void loadDetails(final boolean isRefresh, final CommentsMyBean.DataBean mainBean, final int clickId) {
        if (isRefresh) {
            loadingDialog.showLoading();
        }
        paramMap.clear();
        paramMap.put("ids", Integer.toString(mainBean.getIds()));
        paramMap.put("commentid", Integer.toString(mainBean.getForeignId()));
        paramMap.put("pageNum", Integer.toString(detailsPage));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/commentDetail", ProtocolManager.HttpMethod.GET, CommentsDetailesMessageBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int type) {
                if (isRefresh) {
                    loadingDialog.hideLoading();
                    refreshLayout.refreshComplete();
                    detailsRecycler.setIsLoadingDatah(false);
                } else {
                    detailsRecycler.loadMoreComplete();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object result) {
                if (isRefresh) {
                    loadingDialog.hideLoading();
                    refreshLayout.refreshComplete();
                } else {
                    detailsRecycler.loadMoreComplete();
                }
                CommentsDetailesMessageBean bean = (CommentsDetailesMessageBean) result;
                if (bean != null) {
                    // The header total is taken from the server on every page, overwriting any
                    // local bump made after a send.
                    totalReplyView.setText("全部回复  " + bean.getTotal());
                    pageCount = calcPageCount(bean.getTotal(), pageSize);
                    // Same rule as the main list: more pages remain only while the page count
                    // exceeds the page just loaded.
                    detailsHasMore = pageCount > detailsPage;
                    CommentsDetailesMessageBean.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        currentComment = dataBean.getDetail();
                        if (currentComment != null) {
                            // A default avatar fills in while loading and when the image fails.
                            Glide.with(CommentsMessageActivity.this).load(currentComment.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(avatarImage);
                            nameView.setText(currentComment.getUsernick());
                            timeView.setText(currentComment.getTime());
                            // Deleted comments are shown in grey; the text itself comes from the
                            // server.
                            contentView.setTextColor(currentComment.getIsDelete() == 0 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.home_text_gray));
                            contentView.setText(currentComment.getContext());
                        }
                        List<CommentsDataBean> item = dataBean.getList();
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                            detailsRecycler.setIsLoadingDatah(false);
                            if (item == null || item.size() == 0) {
                                emptyView2.setVisibility(View.VISIBLE);
                                detailsRecycler.setNoMoreData(true);
                                detailsAdapter.setItemList(null);
                            } else {
                                emptyView2.setVisibility(View.GONE);
                                detailsAdapter.replaceItems(item);
                                // The page is advanced before locating so a follow-up search
                                // request asks for the next page.
                                detailsPage++;
                                locateReply(clickId, mainBean, item);
                            }
                        } else {
                            detailsPage++;
                            if (item == null || item.size() == 0) {
                                detailsRecycler.setNoMoreData(true);
                            } else {
                                detailsRecycler.loadMoreComplete();
                                detailsAdapter.addItems(item);
                            }
                            // Load-more pages also go through locateReply: with clickId 0 from
                            // LoadMoreListener it does nothing, while a search chain started by
                            // locateReply keeps its clickId and continues.
                            locateReply(clickId, mainBean, item);
                        }
                    }
                }
            }

        });
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled on the main list.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Serves the thread dialog's header, reply and close buttons and the reply dialog's
        // backdrop.
        switch (view.getId()) {
            case R.id.title_civ_image://用户头像
            case R.id.tv_name://用户姓名
                // The header can be tapped before the thread loads, so a null parent is skipped.
                if (currentComment == null) {
                    break;
                }
                intent = new Intent(CommentsMessageActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", currentComment.getUserid());
                startActivity(intent);
                break;
            case R.id.iv_replay:
                if (currentComment == null) {
                    break;
                }
                if (currentComment.getIsDelete() == 0) {
                    // Position -1 marks a reply to the parent, which sendReply inserts at the top
                    // of the list.
                    showReplyDialog(-1, currentComment.getUsernick(), currentComment.getId(), true);
                } else {
                    ToastUtil.showInfoToast("评论已删除");
                }
                break;
            case R.id.dialog_comments_view:
                InputMethodUtils.hideKeyboard(commentInput, CommentsMessageActivity.this);
                break;
            case R.id.iv_close:
                detailsDialog.dismiss();
                break;
        }
    }

    /**
     * Shows a one-item delete popup near the touch point given in screen coordinates. The menu is
     * measured unconstrained first so its size can be used to keep it beside the finger, and the
     * screen quadrant picks both offset and animation.
     */
    private void showDeleteMenu(float x, float y, final View convertView, final int position, final CommentsDataBean item, final boolean isMainItem) {
        if (deleteMenuView == null) {
            deleteMenuView = View.inflate(this, R.layout.dialog_recycler_view_delete, null);
        }
        TextView tvDeleteMenu = deleteMenuView.findViewById(R.id.tv_delete);
        int popupWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int popupHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        deleteMenuView.measure(popupWidthSpec, popupHeightSpec);
        int width = deleteMenuView.getMeasuredWidth();
        int height = deleteMenuView.getMeasuredHeight();

        int screenWidth = CommonUtils.getScreenWidth(getWindow().getDecorView().getContext());
        int screenHeight = CommonUtils.getScreenHeight(getWindow().getDecorView().getContext());

        // The popup is created once, sized to the menu's first measured width.
        if (deletePopup == null) {
            deletePopup = new PopupWindow(deleteMenuView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        deletePopup.setOutsideTouchable(true);
        // A background drawable is set so touches outside the popup can dismiss it.
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        // Left half: shift 20 px right of the finger; in the lower two thirds also lift it above
        // the finger by its height plus 20.
        if (x <= screenWidth / 2) {
            int dX = 20;
            x += dX;
            if (y < screenHeight / 3) {
                deletePopup.setAnimationStyle(R.style.pop_anim_left_top);
            } else {
                y = y - height - dX;
                deletePopup.setAnimationStyle(R.style.pop_anim_left_bottom);
            }
        } else {
            int dX = 20;
            // Right half: place the popup's right edge 20 px left of the finger, e.g. x 900 with
            // width 200 gives 680.
            x -= width + dX;
            if (y < screenHeight / 3) {
                deletePopup.setAnimationStyle(R.style.pop_anim_right_top);
            } else {
                y -= height;
                deletePopup.setAnimationStyle(R.style.pop_anim_right_bottom);
            }
        }
        // With NO_GRAVITY the coordinates are screen positions; nameView only supplies the window
        // the popup attaches to.
        deletePopup.showAtLocation(nameView, Gravity.NO_GRAVITY, (int) x, (int) y);
        tvDeleteMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePopup.dismiss();
                // Dismiss first, then delete, so the popup is gone before the loading dialog
                // appears.
                deleteComment(position, item, isMainItem);
            }
        });
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the selected state of the pressed row or header when the popup closes for
                // any reason.
                convertView.setSelected(false);
            }
        });
    }

    /**
     * Deletes a comment on the server, then marks the local copy deleted and swaps its text
     * instead of removing it, so list positions stay the same.
     */
    public void deleteComment(final int position, final CommentsDataBean item, final boolean isMainItem) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(item.getId()));
        paramMap.put("userId", Integer.toString(item.getUserid()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpComment/deleteCpComment", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int type) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object result) {
                loadingDialog.hideLoading();
                SuccessfulBean bean = (SuccessfulBean) result;
                ToastUtil.showInfoToast("删除成功");
                item.setIsDelete(1);
                item.setContext("评论已删除");
                // The header is not an adapter row, so its views are updated directly; list rows
                // refresh through the adapter.
                if (isMainItem) {
                    contentView.setText("评论已删除");
                    contentView.setTextColor(getResources().getColor(R.color.home_text_gray));
                } else {
                    detailsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*
         在列表中找不到对应评论ID时，接着加载下一页，找到后定位指定评论
     */
    public void locateReply(int clickId, CommentsMyBean.DataBean mainBean, List<CommentsDataBean> bean) {
        // clickId 0 means no target, as in plain load-more requests.
        if (clickId != 0 && bean != null) {
            for (CommentsDataBean item : bean) {
                scanIndex++;
                if (item.getId() != clickId) {
                    continue;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) detailsRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(scanIndex - 1, 0);//scrollToPositionWithOffset让第几个元素显示在第一个
                // The adapter highlights the same row that was scrolled to the top.
                detailsAdapter.setHighlightPosition(scanIndex - 1);
                scanIndex = 0;//查完后复位
                scrolledToTarget = true;
                break;
            }
            // Not found on this page: fetch the next page with the same clickId. That page's
            // load-more success calls back here, so paging goes on until a match resets scanIndex
            // or no pages remain.
            if (!scrolledToTarget && detailsHasMore) {
                loadDetails(false, mainBean, clickId);
            }
        }
        // Cleared on every call so the next page's search starts with no match.
        scrolledToTarget = false;
    }

}
