/*
 * Home page fragment that fetches a list of tag categories from the server and turns them into one
 * swipeable page per tag, with a matching custom tab strip. loadData and the refresh button both
 * run loadTags. Its success callback passes the tag list to setupTabs, which rebuilds the
 * fragments list, the pager adapter and the tabs together so that pages, titles and tabs stay
 * index-aligned. The search and task buttons open other screens, and the task screen opens only
 * for a logged-in user.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.SearchHomePageActivity;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.HomePageTagBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.tv_searchview)
    TextView tvSearchview;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    public ViewPager myViewpager;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.ll_net_work_layout)
    LinearLayout llNetWorkLayout;
    /**
     * Child pages in tag order. The pager adapter reads from this list, so each setupTabs call
     * clears and refills it instead of replacing it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Rebuilds all pages and tabs from tags. It runs on each successful load, so a retry replaces
     * the previous set. An empty list leaves an adapter with zero pages and no tabs.
     */
    private void setupTabs(final List<HomePageTagBean.DataBean> tags) {
        fragments.clear();
        for (HomePageTagBean.DataBean tag : tags) {
            fragments.add(new HomePageChildFragment(tag.getId(), tag.getName()));
        }
        myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter finds existing fragments by a tag built from this id. Using
                // the instance's identity hash gives fresh HomePageChildFragment objects new ids,
                // so after a reload the pager normally attaches the new pages instead of reusing
                // ones cached under the old position numbers.
                return System.identityHashCode(fragments.get(position));
            }

            @Override
            public int getCount() {
                // Counts the tags list, which matches fragments in size because fragments was just
                // filled with one page per tag.
                return tags.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tags.get(position).getName();
            }
        });
        // Linking the tab strip to the pager first adds plain text tabs from getPageTitle.
        // removeAllTabs then drops them, so only the custom-view tabs added below exist. The
        // listener relies on this because it reads tv_text and view_bg from each tab's custom
        // view.
        myTabLayout.setupWithViewPager(myViewpager);
        myViewpager.setOffscreenPageLimit(2);
        myTabLayout.removeAllTabs();
        // Registered before the tabs are added because TabLayout selects the first tab added to an
        // empty strip, so this listener gives tab 0 its bold text and visible indicator straight
        // away.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps drive the pager. The selected tab's text goes to 16 and bold with the
                // indicator shown; an unselected tab drops back to 14, normal weight and gray,
                // with the indicator hidden.
                myViewpager.setCurrentItem(tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                textView.setTextSize(16);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setFocusable(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black));
                viewBg.setBackgroundResource(R.drawable.black_dot_indicator_3b4859);
                viewBg.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView2 = tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                textView2.setTextSize(14);
                textView2.setTypeface(null, Typeface.NORMAL);
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView2.setTextColor(getResources().getColor(R.color.home_text_gray));
                textView2.setFocusable(false);
                viewBg.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        for (int i = 0; i < tags.size(); i++) {
            TabLayout.Tab g = myTabLayout.newTab();
            View tabin = LayoutInflater.from(getContext()).inflate(R.layout.home_live_top_layout_text, null);
            TextView textView = (TextView) tabin.findViewById(R.id.tv_text);
            textView.setText(tags.get(i).getName());
            g.setCustomView(tabin);
            // Only tab 0 keeps the layout's default text colour, since it is the one selected on
            // insertion. The rest start gray to match onTabUnselected.
            if (i != 0) {
                textView.setTextColor(getResources().getColor(R.color.home_text_gray));
            }
            myTabLayout.addTab(g);
        }
        myViewpager.setCurrentItem(0);

    }

    private Intent intent;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_pager_home;
    }

    /**
     * One handler for three bound views; the binding class routes their clicks here through
     * debounced listeners.
     */
    @OnClick({R.id.tv_searchview, R.id.tv_task, R.id.refresh})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_searchview:
                intent = new Intent(getContext(), SearchHomePageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_task:
                // Without a login the user is sent to the login screen, and the return keeps the
                // integral screen from opening as well.
                if (!MyApplication.getInstance().isLoggedIn()) {//判断是否登录
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent = new Intent(getContext(), MyIntegralActivity.class);
                startActivity(intent);
                break;
            case R.id.refresh:
                loadTags();
                break;
        }
    }

    @Override
    protected void loadData() {
        loadTags();
    }

    /**
     * Public, so the tags can be reloaded from outside as well as from loadData and the refresh
     * button. params is inherited shared state, so it is cleared to avoid sending leftovers from
     * an earlier request with this GET.
     */
    public void loadTags() {
        loadingDialog.show();
        params.clear();
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/indexPage/homePageTagClassify", ProtocolManager.HttpMethod.GET, HomePageTagBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int showFlag) {
                loadingDialog.dismiss();
                // Only this exact message text switches on the network error layout with its
                // refresh button; any other failure is just shown as a toast.
                if ("请检查网络连接".equals(msg)) {
                    llNetWorkLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismiss();
                // A successful response hides the network error layout that an earlier failure may
                // have shown.
                llNetWorkLayout.setVisibility(View.GONE);
                HomePageTagBean t = (HomePageTagBean) o;
                if (t != null) {
                    List<HomePageTagBean.DataBean> data = t.getData();
                    // A missing data list leaves the current tabs untouched, while an empty one
                    // clears them through setupTabs.
                    if (data != null) {
                        setupTabs(data);
                    }
                }
            }
        });

    }

}
