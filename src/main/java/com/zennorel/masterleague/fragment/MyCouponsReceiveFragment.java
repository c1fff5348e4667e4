/*
 * Shows the user's coupons with status 2 in a paged, pull-to-refresh list, and opens a bottom
 * dialog with one coupon's details when a row is tapped. resetAndLoad() starts again from page 1
 * and replaces the list. Scroll-driven load-more fetches the next page and appends it. Both go
 * through loadCoupons, whose callback advances pageNum and sets hasMore. A skeleton placeholder
 * covers the list until the first response. The dialog's confirm button opens SignupSelectActivity
 * and closes the host activity.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.MyCouponsReceiveAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MyCouponsBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class MyCouponsReceiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    private MyCouponsReceiveAdapter adapter;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    private SkeletonScreen loader;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    private Intent intent;
    /**
     * Page number sent as pageNum, counting from 1. resetAndLoad() sets it back to 1 and the
     * success callback advances it.
     */
    private int pageNum = 1;
    /**
     * Set from the page count reported by the last successful response; onLoadMore requests
     * another page only while this is true.
     */
    private boolean hasMore = false;
    /**
     * Holds the most recently opened detail dialog; its close and confirm listeners dismiss
     * whatever dialog this field refers to at click time.
     */
    private AlertDialog dialog;

    /**
     * 加载优惠券列表
     */
    private void loadCoupons(final boolean refresh) {
        // The shared params map is cleared first, so only these three query values are sent.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        // Status 2 filters this list; showCouponDetail enables the confirm button only for coupons
        // with this same status.
        params.put("status", Integer.toString(2));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/coupon/getUserCoupons", ProtocolManager.HttpMethod.GET, MyCouponsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String message, int code) {
                // loader.hide() swaps the skeleton rows for the real adapter, so it runs only
                // while loading is set. Clearing the flag makes later responses skip it.
                if (loading) {
                    loader.hide();
                }
                loading = false;
                // pageNum is left unchanged on failure, so a later load-more asks for the same
                // page again.
                if (refresh) {
                    stateView.showContent();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.stopLoading();
                }
                ToastUtil.showInfoToast(message);
            }

            @Override
            public void success(Object obj) {
                if (loading) {
                    loader.hide();
                }
                loading = false;
                if (refresh) {
                    stateView.showContent();
                } else {
                    wrvList.stopLoading();
                }
                MyCouponsBean myCouponsBean = (MyCouponsBean) obj;
                // A null body leaves the list, pageNum and hasMore untouched once the loading
                // states above are cleared.
                if (myCouponsBean != null) {
                    // Example, assuming calculatePageCount yields 3: the refresh fetches page 1, 3
                    // > 1 sets hasMore and pageNum becomes 2. Page 2 keeps hasMore and pageNum
                    // becomes 3. Page 3 gives 3 > 3 false, so the next onLoadMore only stops
                    // loading.
                    pageCount = calculatePageCount(myCouponsBean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<MyCouponsBean.DataBean> couponsList = myCouponsBean.getData();
                    if (refresh) {
                        stateView.showContent();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view, marks no more data and clears
                        // the adapter; pageNum stays 1.
                        if (couponsList == null || couponsList.size() == 0) {
                            showEmptyView();
                            emptyText.setText("您当前暂无优惠券");
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            hideEmptyView();
                            adapter.replaceItems(couponsList);
                            pageNum += 1;
                        }
                    } else {
                        // On load-more, pageNum advances even when the page comes back empty.
                        pageNum += 1;
                        if (couponsList == null || couponsList.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.stopLoading();
                            adapter.addItems(couponsList);
                        }
                    }
                }
            }
        });
    }


    /**
     * 显示优惠券的详细信息
     *
     * @param dataBean MyCouponsBean.DataBean
     */
    public void showCouponDetail(MyCouponsBean.DataBean dataBean) {
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // alert's own and the findViewById calls below find its views.
        dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_coupons_detailes);
        dialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Clearing these flags lets the dialog window take focus and reach the input method. With
        // the soft-input mode below, the keyboard is shown and the window resizes above it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_money = dialog.findViewById(R.id.tv_money);
        TextView tv_start_time = dialog.findViewById(R.id.tv_start_time);
        TextView tv_end_time = dialog.findViewById(R.id.tv_end_time);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_scope = dialog.findViewById(R.id.tv_scope);
        TextView tv_type = dialog.findViewById(R.id.tv_type);
        TextView tv_instructions = dialog.findViewById(R.id.tv_instructions);

        tv_type.setText(dataBean.getCoupontypename());
        tv_money.setText("减" + dataBean.getCouponmoney());
        tv_start_time.setText("开始时间: " + dataBean.getStarttime());
        tv_end_time.setText("结束时间: " + dataBean.getEndtime());
        tv_title.setText(dataBean.getCouponname());
        tv_scope.setText(dataBean.getRangename());
        tv_instructions.setText(dataBean.getCouponexplain());
        // For any other status the button stays visible but is disabled and greyed.
        if (dataBean.getStatus() != 2) {
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.tag_gray_bg);
        }

        dialog.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming leaves this screen: SignupSelectActivity starts, the dialog is
                // dismissed and the host activity finishes.
                startActivity(new Intent(getContext(), SignupSelectActivity.class));
                dialog.dismiss();
                getActivity().finish();
            }
        });
    }

    public void reload() {
        // Public entry for the host to refresh the list from page 1.
        resetAndLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout, so the bound fields stay null
        // until this point. The Unbinder is kept for releasing them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void resetAndLoad() {
        pageNum = 1;
        // The list's finish and loading flags are reset before page 1 is requested with
        // refresh=true, which replaces the items instead of appending.
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadCoupons(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_coupons;
    }

    @Override
    protected void initViews() {
        adapter = new MyCouponsReceiveAdapter(getContext());
        // A one-span grid, which lays the items out in a single column.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Five shimmering placeholder rows cover the list. The adapter is handed over here so that
        // loader.hide() can install it later.
        loader = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_my_account_solo_item)
                .show();

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set on each scroll-state change, so this fragment has
                // set none until the user first scrolls. Each listener fetches the next page only
                // while hasMore is true; otherwise it stops the list's loading state.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadCoupons(false);
                        } else {
                            wrvList.stopLoading();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bean comes from the clicked view's tag, not from position; an untagged view does
        // nothing.
        MyCouponsBean.DataBean dataBean = (MyCouponsBean.DataBean) view.getTag();
        if (dataBean != null) {
            showCouponDetail(dataBean);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
