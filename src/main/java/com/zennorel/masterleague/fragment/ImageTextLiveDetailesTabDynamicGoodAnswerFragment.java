/*
 * Shows a paged list of highlighted question-and-answer items for the host of the current
 * image-text live session, and lets the user pay to reveal a locked answer. Pull-to-refresh calls
 * onRefresh, which resets paging and runs loadAnswers; reaching the list end runs loadAnswers
 * again while hasMore holds. A pay click from the adapter opens a confirmation dialog whose submit
 * button calls payForAnswer, which updates the tapped item in place. The request map, page size
 * and loading views come from the RecyclerFragment base and are shared by both requests.
 */
package com.zennorel.masterleague.fragment;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.ImageTextLiveDetailesTabDynamicGoodAnswerAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MyQuestionListBean;
import com.zennorel.masterleague.bean.QuestionAnswerItemBean;
import com.zennorel.masterleague.bean.QuestionAnswerPayBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class ImageTextLiveDetailesTabDynamicGoodAnswerFragment
	extends RecyclerFragment
	implements BaseListAdapter.ItemClickListener,
				ImageTextLiveDetailesTabDynamicGoodAnswerAdapter.OnPayClickListener
{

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
	Unbinder unbinder;

	private ImageTextLiveDetailesTabDynamicGoodAnswerAdapter adapter;
	private AlertDialog dialog;
	/**
	 * Next page to request; it starts at 1 and is advanced only after a page arrives, so a failed
	 * request leaves it unchanged and the same page is asked for again.
	 */
	private int currentPage = 1;
	/**
	 * Recomputed from the total in each successful response; decides whether reaching the list end
	 * sends another request.
	 */
	private boolean hasMore = false;
	/**
	 * Cast in initView, so the host must be an ImageTextLiveDetailesActivity; its hostUserId is
	 * sent as tid.
	 */
	private ImageTextLiveDetailesActivity activity;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_video_play_detailes_tab_good_answer;
	}

	@Override
	protected void onRefresh() {
		// Returning to page 1 and clearing the finished flag lets load-more run again after an
		// earlier last page.
		currentPage = 1;
		wrvList.setIsLoadFinish(false);
		wrvList.setIsLoadingDatah(true);
		loadAnswers(true);
	}

	/**
	 * Placeholder rows shown over the list until the first response; either callback hides them
	 * when loadingShown is set.
	 */
	private SkeletonScreen loader;

	@Override
	protected void initView() {
		activity=(ImageTextLiveDetailesActivity)getActivity();
		adapter = new ImageTextLiveDetailesTabDynamicGoodAnswerAdapter(getContext(), this);
		wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
		// Wraps the real adapter and shows five shimmering rows of the loading layout until hide()
		// is called.
		loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();
		wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The load-more listener is installed from inside the scroll callback, so it is in
				// place only after the first scroll state change; with hasMore false it just ends
				// the load-more indicator.
				wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
					@Override
					public void onLoadMore() {
						if (hasMore) {
							loadAnswers(false);
						} else {
							wrvList.loadMoreComplete();
						}
					}
				});
			}
		});
		adapter.setItemClickListener(this);
	}

	/**
	 * Item taps do nothing; only the pay button inside an item acts.
	 */
	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	public void onPayClick(int position, QuestionAnswerItemBean bean) {
		showPayDialog(bean);
	}

	@Override
	public boolean onItemLongClick(int position) {
		return false;
	}

	/**
	 * Sends pageNum, pageSize and tid for currentPage; refresh selects whether the result replaces
	 * the list or is appended. Clearing params first drops keys left by earlier requests, such as
	 * the id put by payForAnswer.
	 */
	private void loadAnswers(final boolean refresh) {
		params.clear();
		params.put("pageNum", Integer.toString(currentPage));
		params.put("pageSize", Integer.toString(pageSize));
		params.put("tid", Integer.toString(activity.hostUserId));
		ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/liveAskAnswer/getWonderfulAskAnswer", ProtocolManager.HttpMethod.GET, MyQuestionListBean.class, new ProtocolHelp.HttpCallBack() {
			@Override
			public void fail(String err, int code) {
				// Both callbacks first remove the skeleton and end whichever indicator, refresh or
				// load-more, started this request.
				if (loadingShown) {
					loader.hide();
				}
				loadingShown = false;
				if (refresh) {
					baseLoadingView.refreshComplete();
					wrvList.setIsLoadingDatah(false);
				} else {
					wrvList.loadMoreComplete();
				}
				ToastUtil.showInfoToast(err);
			}

			@Override
			public void success(Object result) {
				if (loadingShown) {
					loader.hide();
				}
				loadingShown = false;
				if (refresh) {
					baseLoadingView.refreshComplete();
					wrvList.setIsLoadingDatah(false);
				} else {
					wrvList.loadMoreComplete();
				}
				MyQuestionListBean data = (MyQuestionListBean) result;
				if (data != null) {
					// hasMore is decided before currentPage advances; for example with totalPages
					// 3 and currentPage 1 it becomes true, and with currentPage 3 it becomes
					// false.
					totalPages = getPageCount(data.getTotal(), pageSize);
					if (totalPages > currentPage) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					List<QuestionAnswerItemBean> list = data.getData();
					if (refresh) {
						baseLoadingView.refreshComplete();
						wrvList.setIsLoadingDatah(false);
						// An empty first page shows the empty view and clears the adapter instead
						// of keeping rows from an earlier load.
						if (list == null || list.size() == 0) {
							showEmptyView();
							emptyText.setText("暂无精彩问答");
							emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
							wrvList.setNoMoreData(true);
							adapter.setItemList(null);
						} else {
							hideEmptyView();
							adapter.replaceItems(list);
							// Advancing only after a non-empty first page makes the next load-more
							// ask for page 2.
							currentPage++;
						}
					} else {
						// On load-more the page advances even when the list comes back empty; that
						// case also marks the end with setNoMoreData.
						currentPage++;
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

	/**
	 * Adds the answer id to the shared params and requests the pay-to-view endpoint while the
	 * loading dialog shows. On success with a non-null answer, the same bean held by the adapter
	 * is marked paid and given the answer text, then the list redraws; a null payload just closes
	 * the dialog with no message.
	 */
	public void payForAnswer(QuestionAnswerItemBean bean) {

		loadingDialog.show();
		params.put("id", Integer.toString(bean.getId()));
		ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/liveAskAnswer/payLookAnswer", ProtocolManager.HttpMethod.GET, QuestionAnswerPayBean.class, new ProtocolHelp.HttpCallBack() {
			@Override
			public void fail(String err, int code) {
				loadingDialog.dismiss();
				ToastUtil.showInfoToast(err);
			}

			@Override
			public void success(Object result) {
				loadingDialog.dismiss();
				QuestionAnswerPayBean data = (QuestionAnswerPayBean) result;
				if (data != null) {
					QuestionAnswerItemBean answerData = data.getData();
					if (answerData != null) {
						bean.setIsPay(1);
						bean.setAnswer(answerData.getAnswer());
						adapter.notifyDataSetChanged();
						ToastUtil.showSuccessToast("支付成功");
					}
				}
			}
		});
	}

	/**
	 * Builds a new dialog on each call, replacing the dialog field. The content view is set after
	 * show() so the window is ready, and findViewById works only after that. Clearing the
	 * not-focusable flags lets the dialog take focus and show the keyboard. The prompt shows the
	 * item's view price.
	 */
	public void showPayDialog(final QuestionAnswerItemBean bean) {
		dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_live_pay_look_dialog);
		dialog.setCancelable(true);
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
		tvContent.setText("确认支付" + bean.getViewMoney() + "高手币查看吗？");
		dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Payment starts before the dialog closes; payForAnswer works on the bean captured
				// here, not on the dialog.
				payForAnswer(bean);
				dialog.dismiss();
			}
		});
	}

	/**
	 * Bound to the empty-state button; no action is taken for it.
	 */
	@OnClick(R.id.empty_btn)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.empty_btn:
				break;
		}
	}
}
