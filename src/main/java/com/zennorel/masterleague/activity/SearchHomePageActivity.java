/*
 * Runs a two-tab search from the home page: the typed keyword is shown as combined results and as
 * users, each in its own view pager fragment. The pager, tabs and fragments are built on the first
 * non-empty search, using that keyword. Later searches forward the new keyword to the two existing
 * fragments. The tab strip uses custom views whose style changes on selection, and the result area
 * is made visible once a search is accepted.
 */
package com.zennorel.masterleague.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.fragment.SearchAllListFragment;
import com.zennorel.masterleague.fragment.SearchAllUserFragment;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import java.util.ArrayList;

/**
 * @describe 首页的搜索页面
 */
public class SearchHomePageActivity extends BaseActivity {

    @BindView(R.id.et_searchview)
    EditText etSearchview;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Page fragments are stored in tab order: index 0 is the combined list and index 1 the user
     * list. instantiateItem overwrites entries with the fragments the pager actually shows.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private SearchAllListFragment allListFragment;
    private SearchAllUserFragment allUserFragment;
    /**
     * Stays true until the first accepted search builds the pager. setupViewPager appends to
     * tabTitles and fragments, so it must run only once or tabs would repeat.
     */
    boolean firstSearch = true;
    private void setupViewPager() {
        // getCount reads this list, so its two entries make exactly two pages.
        tabTitles.add("综合");
        tabTitles.add("用户");

        // Both fragments receive the keyword at construction, so the first search needs no
        // separate call to pass it on.
        String keyword = etSearchview.getText().toString().trim();
        allListFragment   = new SearchAllListFragment(keyword);
        allUserFragment   = new SearchAllUserFragment(keyword);

        fragments.add(allListFragment);
        fragments.add(allUserFragment);


        myViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager may return a restored fragment instead of the one
                // from getItem, so the held references follow the fragment actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                // Casting by position relies on the order above: position 0 holds
                // SearchAllListFragment, and any other position holds SearchAllUserFragment.
                if (position == 0) {
                    allListFragment = (SearchAllListFragment) fragment;
                } else {
                    allUserFragment = (SearchAllUserFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });

        // setupWithViewPager fills the strip with default tabs from the page titles. Those tabs
        // are cleared next and replaced with custom-view tabs, which the selection listener needs
        // because it reads tab.getCustomView().
        myTabLayout.setupWithViewPager(myViewpager);
        // With two pages, a limit of one keeps both fragments created while either one is on
        // screen.
        myViewpager.setOffscreenPageLimit(1);
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager keeps the page in step when a tab is tapped.
                myViewpager.setCurrentItem(tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                // The selected style is 16sp bold black text with view_bg shown. onTabUnselected
                // reverses this to 14sp normal gray text with view_bg gone.
                textView.setTextSize(16);
                textView.setFocusable(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black));
                viewBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
                textView.setFocusable(false);
                viewBg.setVisibility(View.GONE);
            }
        });

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView textView = view.findViewById(R.id.tv_text);
            textView.setText(tabTitles.get(i));
            tabAt.setCustomView(view);
            // Tabs after the first start in the unselected gray, so index 0 is the one drawn as
            // current.
            if (i != 0) {
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tabAt);
        }
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_pager_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.tv_search, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_search:
                 // Surrounding spaces are trimmed, so input of only spaces becomes "".
                 String  keyword  = etSearchview.getText().toString().trim();
                 // The keyboard is hidden before the empty check, so it closes even when the input
                 // is blank.
                 InputMethodUtils.hideSoftInput(etSearchview,this);
                // Empty input shows a prompt toast and changes nothing else.
                if (TextUtils.isEmpty(keyword)){
                    ToastUtil.showInfoToast("请输入要搜索的内容");
                }else {
                    llLayout.setVisibility(View.VISIBLE);
                    // Example: a first search for "abc" builds both tabs with "abc". A later
                    // search for "xyz" skips setup and passes "xyz" to the existing fragments.
                    if (firstSearch){
                        setupViewPager();
                        firstSearch=false;
                    }else {
                         // These fields may refer to fragments swapped in by instantiateItem, so
                         // the keyword reaches the instances that are actually shown.
                         allListFragment.search(keyword);
                        allUserFragment.setKeyword(keyword);

                    }
                }
                break;
            default:
                break;
        }
    }
}
