/*
 * Hosts the home essay screen: a ViewPager of three child pages (关注, 精选, 推荐) paired with a
 * TabLayout whose tabs use an inflated custom view, plus search and message shortcuts and a timed
 * reminder label. initData registers with EventBus and builds the tabs. Swipes, tab taps, onResume
 * and an EventBus message all move the ViewPager, and its page-change listener restyles the tabs.
 * Page 0 depends on MyApplication's logged-in flag: when logged out, choosing it opens
 * LoginActivity and the pager stays on, or returns to, page 1. onDestroyView undoes the EventBus
 * registration, the timer and the ButterKnife binding.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MessageActivity;
import com.zennorel.masterleague.activity.SearchActivity;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.EventBusMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class HomeEssayFragment extends BaseFragment {
    @BindView(R.id.tv_searchview)
    TextView tvSearchview;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    /**
     * Parallel to tabFragments: index i here labels the fragment at index i there, and their sizes
     * drive both the adapter and the tab loop.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> tabFragments;
    private Intent intent;
    /**
     * Created on the first startRemindTimer call, reused on later calls, and cancelled in
     * onDestroyView.
     */
    private RemindTimer remindTimer;

    /**
     * Builds fresh title and fragment lists on each call, attaches an adapter that serves the
     * stored fragments by index, then rebuilds the tabs with custom views. It reads myViewpager
     * and myTabLayout, so the views must already be bound.
     */
    private void setupTabs() {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        tabTitles.add("关注");
        tabTitles.add("精选");
        tabTitles.add("推荐");

        tabFragments.add(new HomeEssayFocusOnFragment());
        tabFragments.add(new HomeEssaySelectFragment());
        tabFragments.add(new HomeEssayRecommendedFragment());
        myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return tabFragments.get(i);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        // A limit of 3 covers more than the two neighbours any of the three pages can have, so
        // every page stays created while another is shown.
        myViewpager.setOffscreenPageLimit(3);
        myViewpager.addOnPageChangeListener(pageChangeListener);

        // Tabs are added by hand rather than linked to the pager, so the two stay in step only
        // through pageChangeListener and tabClickListener.
        myTabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_essay_top_layout_text, null);
            TextView textView = view.findViewById(R.id.tv_text);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            textView.setText(tabTitles.get(i));
            tab.setCustomView(view);
            // The custom view's parent is the tab's own container; tagging it with the index lets
            // tabClickListener read the position back, and it catches taps on the whole tab.
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(tabClickListener);

            if (i == 0) {
                textView.setFocusable(true);
            }
            // At creation only the last tab shows the image; after that, updateTabStyle shows it
            // only when position 2 is selected.
            if (i == tabTitles.size() - 1) {
                ivImage.setVisibility(View.VISIBLE);
            }
            myTabLayout.addTab(tab, i);
        }
        // Starts on 精选. The listener is already registered, so moving off page 0 fires
        // onPageSelected(1) and styles the tabs.
        myViewpager.setCurrentItem(1);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Example: a logged-out user swipes to page 0, LoginActivity opens, and the pager
            // snaps back to 1, which fires onPageSelected(1); page 0 is never styled as selected.
            if (i == 0 && !MyApplication.getInstance().isLoggedIn()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                myViewpager.setCurrentItem(1);
            } else {
                updateTabStyle(myTabLayout.getTabAt(i), i, true);

                // The selected tab is styled first, then every other tab is set to the unselected
                // style.
                int tabCount = myTabLayout.getTabCount();
                for (int j = 0; j < tabCount; j++) {
                    if (j != i) {
                        updateTabStyle(myTabLayout.getTabAt(j), j, false);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the Integer tag set in setupTabs; the cast to int needs that tag to be
            // present.
            int position = (int) v.getTag();
            // When logged out, a tap on page 0 only opens LoginActivity and the pager does not
            // move.
            if (position == 0 && !MyApplication.getInstance().isLoggedIn()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                TabLayout.Tab tab = myTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                myViewpager.setCurrentItem(position);
            }
        }
    };

    /**
     * Selected: 26sp bold label, dots shown, image shown only for position 2. Unselected: 14sp
     * normal label, dots hidden, image left as it was. Expects the custom view set in setupTabs.
     */
    private void updateTabStyle(TabLayout.Tab tab, int position, boolean isSelected) {
        TextView tvLabel = tab.getCustomView().findViewById(R.id.tv_text);
        View vDots = tab.getCustomView().findViewById(R.id.view_dots);
        ImageView ivImage = tab.getCustomView().findViewById(R.id.iv_image);
        if (isSelected) {
            tvLabel.setTextSize(26);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLabel.setFocusable(true);
            vDots.setVisibility(View.VISIBLE);
            if (position == 2) {
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
            }
        } else {
            tvLabel.setTextSize(14);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLabel.setFocusable(false);
            vDots.setVisibility(View.GONE);
        }
    }

    /**
     * Each call restarts the same 3000 ms countdown, which ticks every 1000 ms.
     */
    public void startRemindTimer() {
        if (remindTimer == null) {
            remindTimer = new RemindTimer(3000, 1000);
        }
        remindTimer.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated
        // HomeEssayFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_essay_home;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        setupTabs();
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onHide() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbinding so that onTick and onFinish do not touch
        // tvRemind after the binding has cleared it.
        EventBus.getDefault().unregister(this);
        if (remindTimer != null) {
            remindTimer.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Subscribes to Object, so every event posted to the default bus arrives here and is filtered;
     * with no threadMode given, EventBus delivers it on the posting thread.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) obj;
            // Sent by the 关注 page to move the pager to 精选.
            if (msg.from.equals("HomeEssayFocusOnFragment") && msg.to.equals("HomeEssayFragment")) {
                myViewpager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back while logged out with page 0 still current.
        if (!MyApplication.getInstance().isLoggedIn()) {
            // 实现当未登录时初始化关注页面为"精选"页面
            if (myViewpager.getCurrentItem() == 0) {
                myViewpager.setCurrentItem(1);
            }
        }
    }

    @OnClick({R.id.tv_searchview, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_searchview:
                // The intent field is overwritten on each click.
                intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_message:
                intent = new Intent(getContext(), MessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows tvRemind on each tick and hides it on finish; with 3000 and 1000 the label stays
     * visible for about three seconds.
     */
    class RemindTimer extends CountDownTimer {
        public RemindTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvRemind.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            tvRemind.setVisibility(View.GONE);
        }
    }
}
