package com.zennorel.masterleague.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import kr.co.namee.permissiongen.PermissionGen;

/**
 * Base of every screen: sets the layout from getLayoutId() inside rootView, binds the views, then
 * calls initView(), initData() and initListener2() in that order. rootView also holds a "no
 * network" layout above the content; a tap on it hides it and runs initData() again.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Full-size params for a view laid over the content: rootView.addView(view, 1, fullScreenParams).
     */
    public static ViewGroup.LayoutParams fullScreenParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Request parameters, shared by the requests of one screen; requestParams is the same map.
     */
    protected Map<String, String> paramMap = new HashMap<>();
    protected Map<String, String> requestParams = paramMap;
    protected int pageSize = 10;
    protected LoadingDialog loadingDialog;
    /**
     * Child 0 is the layout from getLayoutId(), the last child the no-network layout.
     */
    protected ViewGroup rootView;
    private View networkLayout;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Listener hook; by default it runs initListener(), the name some screens override instead.
     */
    protected void initListener2() {
        initListener();
    }

    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new FrameLayout(this);
        getLayoutInflater().inflate(getLayoutId(), rootView, true);
        networkLayout = createNetworkLayout();
        rootView.addView(networkLayout, fullScreenParams);
        setContentView(rootView);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        initView();
        initData();
        initListener2();
    }

    /**
     * Hands the system's answer to PermissionGen, which calls the screen's @PermissionSuccess or
     * @PermissionFail method for the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private View createNetworkLayout() {
        TextView view = new TextView(this);
        view.setText("网络连接失败，点击重试");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.WHITE);
        view.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetworkLayoutVisible(false);
                initData();
            }
        });
        return view;
    }

    /**
     * Shows or hides the "no network" layout over the whole screen.
     */
    public void setNetworkLayoutVisible(boolean visible) {
        networkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarColor2(int color) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Number of pages of pageSize rows that hold total rows: 21 rows of 10 give 3 pages.
     */
    public static int calcPageCount(int total, int pageSize) {
        return total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
    }

    /**
     * Shows or hides the empty state views (empty_image, empty_text; empty_btn is only hidden)
     * found in the given layout.
     */
    static void setEmptyViewsVisible(View root, boolean visible) {
        if (root == null) {
            return;
        }
        int visibility = visible ? View.VISIBLE : View.GONE;
        int[] ids = visible ? new int[]{R.id.empty_image, R.id.empty_text}
                : new int[]{R.id.empty_image, R.id.empty_text, R.id.empty_btn};
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
