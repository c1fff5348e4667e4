/*
 * Hosts two child pages, a video list and an image-text list, behind a TabLayout and ViewPager,
 * and opens the search or message screen when their header views are tapped. setupTabs builds
 * parallel titles and fragments lists that the pager adapter reads by index, then replaces the
 * pager-generated tabs with custom-view tabs whose look changes on selection. ButterKnife binding
 * is created in onCreateView and released in onDestroyView. When the fragment is shown again after
 * being hidden, both child pages are asked to reload.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.MessageActivity;
import com.zennorel.masterleague.activity.SearchActivity;
import com.zennorel.masterleague.base.BaseFragment;

import java.util.ArrayList;

public class HomeLiveFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * Page titles, kept in the same order as fragments so that index i gives both the title and
     * the page of tab i.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private Intent intent;
    private HomeLiveVideoFragment videoFragment;
    private HomeLiveImageTextFragment imageTextFragment;
    @BindView(R.id.tv_searchview)
    TextView tvSearchview;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * Fills titles and fragments in matching order, wires the pager adapter, then rebuilds the tab
     * strip. It reads the bound tab layout and pager, so it needs the ButterKnife binding to be in
     * place first.
     */
    private void setupTabs() {
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        this.titles.add("视频");
        this.titles.add("图文");
        this.videoFragment = new HomeLiveVideoFragment();
        this.imageTextFragment = new HomeLiveImageTextFragment();
        this.fragments.add(this.videoFragment);
        this.fragments.add(this.imageTextFragment);
        // The adapter is a view over the two lists: getCount is their size, and getItem and
        // getPageTitle index into them, so any page added later must also get a title at the same
        // index.
        this.myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Returns the page fragment at the given position
            @Override
            public Fragment getItem(int position) {
                return (Fragment) HomeLiveFragment.this.fragments.get(position);
            }

            @Override
            public int getCount() {
                return HomeLiveFragment.this.fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence) HomeLiveFragment.this.titles.get(position);
            }
        });
        // setupWithViewPager creates tabs from getPageTitle and links tab and pager selection;
        // removeAllTabs then discards those plain tabs so the custom-view tabs added in the loop
        // below take their place.
        this.myTabLayout.setupWithViewPager(this.myViewpager);
        // With two pages, a limit of one keeps both pages alive when switching tabs.
        this.myViewpager.setOffscreenPageLimit(1);
        this.myTabLayout.removeAllTabs();
        // Registered before any tab is added, so when the first tab is added to the empty strip
        // and selected automatically, onTabSelected already styles it.
        this.myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab selected: show its page and highlight its title
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeLiveFragment.this.myViewpager.setCurrentItem(tab.getPosition());
                // Every tab is expected to carry the home_essay_top_layout_text custom view from
                // the loop below; these lookups read views from that layout.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View dotsView = tab.getCustomView().findViewById(R.id.view_dots);
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.iv_image);
                // Selected style: 26sp bold title (style 1 is Typeface.BOLD) with the dot
                // indicator shown (0 is View.VISIBLE).
                textView.setTextSize(26.0f);
                textView.setTypeface(Typeface.defaultFromStyle(1));
                textView.setFocusable(true);
                dotsView.setVisibility(0);
            }

            // Tab unselected: restore its title to normal
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View dotsView = tab.getCustomView().findViewById(R.id.view_dots);
                // Unselected style: 14sp normal title (style 0) with the dot indicator removed
                // from layout (8 is View.GONE).
                textView.setTextSize(14.0f);
                textView.setTypeface(Typeface.defaultFromStyle(0));
                textView.setFocusable(false);
                dotsView.setVisibility(8);
            }

            // Tab reselected: nothing to do
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < this.titles.size(); i++) {
            TabLayout.Tab tab = this.myTabLayout.newTab();
            // One custom tab view per title, inflated without a parent; only its title text is set
            // here, and selection styling is left to the listener.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_essay_top_layout_text, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            textView.setText(this.titles.get(i));
            tab.setCustomView(view);
            if (i == 0) {
                textView.setFocusable(true);
            }
            this.myTabLayout.addTab(tab);
        }
        // Makes the first page the current one, matching the first tab.
        this.myViewpager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from BaseFragment; the @BindView fields are filled from it by
        // ButterKnife.bind.
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean a repeated onDestroyView does not unbind twice, since
        // unbinding an already cleared binding throws.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible, not on being hidden; each child is checked for null, since the
        // child fragments are created only in setupTabs.
        if (!hidden) {
            if (this.videoFragment != null) {
                this.videoFragment.refreshData();
            }
            if (this.imageTextFragment != null) {
                this.imageTextFragment.refreshData();
            }
        }
    }

    @Override
    protected void initView() {
        setupTabs();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onFirstShow() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_home;
    }

    /**
     * Both header views route here through the generated binding; the view id decides which screen
     * opens.
     */
    @OnClick({R.id.tv_searchview, R.id.tv_message})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_message) {
            // The intent is kept in the intent field and replaced on each click.
            this.intent = new Intent(getContext(), MessageActivity.class);
            startActivity(this.intent);
        } else if (id == R.id.tv_searchview) {
            this.intent = new Intent(getContext(), SearchActivity.class);
            startActivity(this.intent);
        }
    }
}
