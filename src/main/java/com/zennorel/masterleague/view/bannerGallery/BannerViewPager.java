/*
 * Builds an image carousel inside a RelativeLayout. initBanner validates the URL list, inflates
 * banner_view_layout and wires a BannerImageAdapter into its ViewPager. Chained setters then
 * adjust spacing, corners, placeholder and indicator dots, and attachView adds the inflated tree
 * to this layout. Setters that touch adapter, viewPager or indicatorLayout need initBanner to have
 * run first. onPageSelected and the auto-scroll task share currentPosition, kept in
 * 0..pageCount-1, and use it to choose which dot is shown as selected. Auto-play runs a Runnable
 * on a Handler that advances one page per interval and pauses while the pager is touched.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zennorel.masterleague.R;

import java.util.List;
import java.util.Objects;

/**
 * ******                Create a Banner                                    *******
 */
public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private View rootView;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private BannerImageAdapter adapter;
    private ImageView[] indicators;
    private Activity activity;
    private PageClickListener pageClickListener;
    private int currentPosition = 0;
    private int startPosition = 0;
    private List<String> dataList;
    /**
     * Number of real pages: the list size capped at nine, matching the adapter. Every virtual
     * position is reduced modulo this value.
     */
    private int pageCount;
    private long lastDownTime = 0L;
    private long lastUpTime = 0L;
    /**
     * Set when a touch ends, so the next run waits one full interval instead of advancing at once.
     */
    private boolean resumePending = false;
    private Handler handler = null;
    private AutoScrollTask autoScrollTask = null;
    /**
     * AutoScrollTask reads this as seconds and multiplies it by 1000 for each delay. startAutoPlay
     * replaces it before the task first posts.
     */
    private int intervalSeconds = 5000;
    private int selectedPointRes = R.mipmap.ic_banner_point_press;
    private int unselectedPointRes = R.mipmap.ic_banner_point;
    /**
     * True once either indicator setter has built the dots; until then setImageBackground does
     * nothing.
     */
    private boolean hasIndicators = false;

    /**
     * Self-rescheduling timer: start posts the first run one interval ahead, each run advances and
     * posts the next, and stop removes pending posts. isRunning keeps start from queueing a second
     * chain.
     */
    private class AutoScrollTask implements Runnable {
        boolean isRunning = false;

        public void start() {
            if (!isRunning) {
                isRunning = true;
                // Removes every pending post of this runnable first, so only the new one is
                // queued.
                handler.removeCallbacks(this);
                handler.postDelayed(this, intervalSeconds * 1000);
            }
        }

        public void stop() {
            if (isRunning) {
                handler.removeCallbacks(this);
                isRunning = false;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void run() {
            if (isRunning && !resumePending) {
                // Moves to the next virtual page, e.g. from item 7 to item 8. With pageCount 3
                // that is real index 8 % 3 = 2, which marks the third dot.
                int nextIndex = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(nextIndex);
                currentPosition = nextIndex % pageCount;
                setImageBackground(currentPosition);
                handler.postDelayed(this, intervalSeconds * 1000);
            }
            // After a touch, this run skips the advance and waits one full interval before moving
            // again. It then clears the flag so later runs advance normally.
            if (resumePending) {
                handler.postDelayed(this, intervalSeconds * 1000);
                resumePending = false;
            }
            // The listener is attached on each run, so it is only in place after the first
            // interval has passed. It returns false, so the ViewPager still handles the swipe
            // itself.
            viewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // Dropping the queued runs while a finger is down stops the carousel
                            // moving under the user.
                            handler.removeCallbacks(autoScrollTask);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            resumePending = true;
                            // Posting immediately lets run see resumePending and reschedule a full
                            // interval from the release.
                            handler.post(autoScrollTask);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    public BannerViewPager(Context context) {
        super(context);
        if (context instanceof Activity) this.activity = (Activity) context;
    }

    /**
     * Each constructor sets activity, which dp2px, initBanner and the indicator setters all
     * read. Here the context must be an Activity or the cast throws ClassCastException.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof Activity) this.activity = (Activity) context;
    }

    /**
     * set indicator image effect
     *
     * @param index current select position
     */
    private void setImageBackground(int index) {
        // index comes from a modulo by pageCount, the same count used to size indicators.
        if (hasIndicators) {
            for (int i = 0; i < indicators.length; i++) {
                if (i == index) {
                    indicators[i].setImageResource(selectedPointRes);
                } else {
                    indicators[i].setImageResource(unselectedPointRes);
                }
            }
        }
    }

    /**
     * check data
     *
     * @param dataList image url list
     */
    private void checkData(List<String> dataList) {
        Objects.requireNonNull(dataList, "The array is null at initBanner function");
        // An empty list would make pageCount zero and make every position % pageCount throw, so it
        // is rejected here with its own message.
        if (dataList.size() == 0) throw new ArithmeticException("Your array size is 0");
    }

    /**
     * stop AutoPlay when you need
     */
    public void stopAutoPlay() {
        if (autoScrollTask != null) {
            autoScrollTask.stop();
        }
    }

    /**
     * set image click event
     */
    public BannerViewPager setOnPageClickListener(PageClickListener clickListener) {
        this.pageClickListener = clickListener;
        return this;
    }

    /**
     * set placeholder resource
     */
    public BannerViewPager setPlaceholder(int placeholderId) {
        adapter.setPlaceholder(placeholderId);
        return this;
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the virtual page to its real index, e.g. page 13 with five images selects dot 3.
        currentPosition = position % pageCount;
        setImageBackground(currentPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * use to adjust viewPager position
     *
     * @param leftSpacing  margin between pages
     * @param rightSpacing viewPager left and right margin
     */
    public BannerViewPager setPageSpacing(int leftSpacing, int rightSpacing) {
        // leftSpacing, in dp, becomes the gap between neighbouring pages. rightSpacing, also in
        // dp, becomes both the left and right margin of the pager.
        int left = dp2px(leftSpacing);
        viewPager.setPageMargin(left);
        // These new params replace any set earlier; they keep full width and wrap the height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp2px(rightSpacing), 0, dp2px(rightSpacing), 0);
        viewPager.setLayoutParams(params);
        return this;
    }

    /**
     * set indicators
     *
     * @param selectPointRes   select indicator resource id
     * @param unSelectPointRes unselect indicator resource id
     */
    public BannerViewPager setIndicators(int pointMargin, int selectPointRes, int unSelectPointRes) {
        hasIndicators = true;
        selectedPointRes = selectPointRes;
        unselectedPointRes = unSelectPointRes;
        // Builds one dot per real page and appends it to indicatorLayout, so pageCount and the
        // layout must already be set by initBanner. The dot at currentPosition starts selected.
        indicators = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            ImageView point = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Half the margin goes on each side of a dot, so neighbours are pointMargin dp apart.
            // For example, 8 dp at density 2 gives 8 px a side and 16 px between dots.
            params.setMargins(dp2px(pointMargin) / 2, 0, dp2px(pointMargin) / 2, 0);
            point.setLayoutParams(params);
            if (i == currentPosition) {
                point.setImageResource(selectedPointRes);
            } else {
                point.setImageResource(unselectedPointRes);
            }
            indicators[i] = point;
            indicatorLayout.addView(indicators[i]);
        }
        return this;
    }

    /**
     * adjust indicators position
     */
    public BannerViewPager setIndicatorBottomPadding(int leftSpacing) {
        indicatorLayout.setPadding(0, 0, 0, dp2px(leftSpacing));
        return this;
    }

    /**
     * set default indicators
     */
    public BannerViewPager setDefaultIndicators(int pointMargin) {
        hasIndicators = true;
        // Dot size is 18 by 18 raw pixels, not dp, and the dots use the resource ids already held
        // in the fields.
        int width = 18;
        int height = 18;
        indicators = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            ImageView point = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(dp2px(pointMargin) / 2, 0, dp2px(pointMargin) / 2, 0);
            point.setLayoutParams(params);
            if (i == currentPosition) {
                point.setImageResource(selectedPointRes);
            } else {
                point.setImageResource(unselectedPointRes);
            }
            indicators[i] = point;
            indicatorLayout.addView(indicators[i]);
        }
        return this;
    }

    /**
     * set images corner radius
     */
    public BannerViewPager setCornerRadius(int radius) {
        // The adapter reads the radius each time it loads an image, so only loads after this call
        // use it.
        adapter.setCornerRadius(radius);
        return this;
    }

    /**
     * start auto play
     *
     * @param intervalSeconds interval in seconds
     */
    public BannerViewPager startAutoPlay(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
        // Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one. intervalSeconds is read at each post, so a new value takes effect
        // from the next reschedule.
        if (handler == null) handler = new Handler();
        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask();
        }
        autoScrollTask.start();
        return this;
    }

    /**
     * dp to px
     */
    public int dp2px(float dpValue) {
        // Converts dp to pixels, rounding half up: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25,
        // giving 14.
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * attach View
     */
    public BannerViewPager attachView() {
        // rootView is inflated with no parent, so nothing is shown until this runs. It must follow
        // initBanner, and a second call would add a view that already has a parent.
        this.addView(rootView);
        return this;
    }

    /**
     * initial banner
     */
    public BannerViewPager initBanner(List<String> mListData, boolean useScalPageTransformer) {
        checkData(mListData);
        // Only the first call stores the list and pageCount. Later calls inflate a fresh view tree
        // but keep the earlier data.
        if (this.dataList == null) {
            this.dataList = mListData;
            if (mListData.size() > 9) {
                pageCount = 9;
            } else {
                pageCount = mListData.size();
            }
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.banner_view_layout, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        indicatorLayout = rootView.findViewById(R.id.lineIndicator);
        // startPosition stays 0 in this class, so the pager starts on item 0 and the first dot.
        currentPosition = startPosition % pageCount;
        adapter = new BannerImageAdapter(dataList, activity);
        // This wrapper reads pageClickListener at click time. setOnPageClickListener therefore
        // works before or after initBanner, and while it is null, taps are ignored.
        adapter.setOnItemClickListener(new BannerImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (pageClickListener != null) {
                    pageClickListener.onItemClick(position);
                }
            }
        });
        viewPager.setAdapter(adapter);
        if (useScalPageTransformer) {
            viewPager.setPageTransformer(true, new ScalePageTransformer());
        }
        viewPager.setCurrentItem(startPosition);
        // Two pages on each side are kept alive, so up to five are instantiated around the current
        // one.
        viewPager.setOffscreenPageLimit(2);
        // The listener is added after setCurrentItem, so the initial selection does not reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
        return this;
    }

    public BannerViewPager initBannerWithScale(List<String> mListData, boolean useScalPageTransformer, float minAlpha) {
        checkData(mListData);
        // Unlike initBanner, this always replaces the stored list and page count.
        this.dataList = mListData;
        if (mListData.size() > 9) {
            pageCount = 9;
        } else {
            pageCount = mListData.size();
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.banner_view_layout, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        indicatorLayout = rootView.findViewById(R.id.lineIndicator);
        currentPosition = startPosition % pageCount;
        adapter = new BannerImageAdapter(dataList, activity);
        adapter.setOnItemClickListener(new BannerImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (pageClickListener != null) {
                    pageClickListener.onItemClick(position);
                }
            }
        });
        viewPager.setAdapter(adapter);
        if (useScalPageTransformer) {
            viewPager.setPageTransformer(true, new ScalePageTransformer(minAlpha));
        }
        viewPager.setCurrentItem(startPosition);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        return this;
    }

    public interface PageClickListener {
        void onItemClick(int position);
    }

    /**
     * The other names one caller configures the banner with; each does the same as the setter it
     * calls.
     */
    public BannerViewPager initBanner(List<String> mListData, boolean useScalPageTransformer, float minAlpha) {
        return initBannerWithScale(mListData, useScalPageTransformer, minAlpha);
    }

    public BannerViewPager addPageMargin(int leftSpacing, int rightSpacing) {
        return setPageSpacing(leftSpacing, rightSpacing);
    }

    public BannerViewPager addRoundCorners(int radius) {
        return setCornerRadius(radius);
    }

    public BannerViewPager addPoint(int pointMargin) {
        return setDefaultIndicators(pointMargin);
    }

    public BannerViewPager addStartTimer(int intervalSeconds) {
        return startAutoPlay(intervalSeconds);
    }

    public BannerViewPager addPointBottom(int bottomPadding) {
        return setIndicatorBottomPadding(bottomPadding);
    }

    public BannerViewPager finishConfig() {
        return attachView();
    }

    public BannerViewPager addBannerListener(final OnClickBannerListener listener) {
        return setOnPageClickListener(new PageClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapts OnClickBannerListener to PageClickListener by forwarding the real index.
                listener.onBannerClick(position);
            }
        });
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

}
