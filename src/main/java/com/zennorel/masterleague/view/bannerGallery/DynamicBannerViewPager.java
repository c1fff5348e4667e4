/*
 * Builds a second carousel variant inside a RelativeLayout. initBanner validates the URL list,
 * inflates dynamic_banner_view_layout and binds a DynamicBannerImageAdapter to its ViewPager,
 * optionally with a ScalePageTransformer built from pageScalePercent. Chained setters then size
 * the pages by aspect ratio, build indicator dots and forward the placeholder and radius to the
 * adapter, and attachView adds the tree to this layout. Setters that reach adapter, viewPager or
 * indicatorLayout need initBanner first. onPageSelected, the auto-scroll task and the dots share
 * currentPosition, which the modulo keeps in 0..pageCount-1.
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

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.zennorel.masterleague.R;

import java.util.List;
import java.util.Objects;

/**
 * ******                Create a Banner                                    *******
 */
public class DynamicBannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private View rootView;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private DynamicBannerImageAdapter adapter;
    private ImageView[] indicators;
    /**
     * Only the two-argument constructor sets this. dp2px, initBanner and the indicator setters
     * read it, so views built with the other constructors have none.
     */
    private Activity activity;
    private DynamicPageClickListener pageClickListener;
    private int currentPosition = 0;
    private int startPosition = 0;
    private List<String> dataList;
    /**
     * Real page count: the list size capped at nine. Virtual positions are reduced modulo this
     * value.
     */
    private int pageCount;
    private boolean resumePending = false;
    private Handler handler = null;
    private DynamicAutoScrollTask autoScrollTask = null;
    private int intervalSeconds = 5000;
    private int selectedPointRes = R.mipmap.dynamic_banner_point_press;
    private int unselectedPointRes = R.mipmap.dynamic_banner_point;
    private boolean hasIndicators = false;

    /**
     * Self-rescheduling timer: start posts one interval ahead, run advances a page and reposts,
     * and stop removes pending posts. handler must be set before start is called.
     */
    private class DynamicAutoScrollTask implements Runnable {
        boolean isRunning = false;

        public void start() {
            if (!isRunning) {
                isRunning = true;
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
            // Advances one virtual page and marks its dot, e.g. from item 10 to 11, which with
            // four images selects dot 11 % 4 = 3.
            if (isRunning && !resumePending) {
                int nextIndex = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(nextIndex);
                currentPosition = nextIndex % pageCount;
                setImageBackground(currentPosition);
                handler.postDelayed(this, intervalSeconds * 1000);
            }
            // A touch set this flag, so the advance is skipped and the next one comes one full
            // interval after release.
            if (resumePending) {
                handler.postDelayed(this, intervalSeconds * 1000);
                resumePending = false;
            }
            // The listener is reinstalled on every run, so it is not attached until the first run.
            // It returns false, so the pager still scrolls.
            viewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            handler.removeCallbacks(autoScrollTask);
                            break;
                        // ACTION_UP sets the resume flag and posts the task at once. run then
                        // waits one interval before the next advance.
                        case MotionEvent.ACTION_UP:
                            resumePending = true;
                            handler.post(autoScrollTask);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    public DynamicBannerViewPager(Context context) {
        super(context);
    }

    public DynamicBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    public DynamicBannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set indicator image effect
     *
     * @param index current select position
     */
    private void setImageBackground(int index) {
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
        // Rejecting an empty list keeps pageCount above zero for every later modulo.
        if (dataList.size() == 0) throw new ArithmeticException("Your array size is 0");
    }

    /**
     * set image click event
     */
    public DynamicBannerViewPager setOnPageClickListener(DynamicPageClickListener clickListener) {
        this.pageClickListener = clickListener;
        return this;
    }

    /**
     * set placeholder resource
     */
    public DynamicBannerViewPager setPlaceholder(int placeholderId) {
        adapter.setPlaceholderResId(placeholderId);
        return this;
    }

    @Override
    public void onPageSelected(int position) {
        // Reduces the virtual page to a dot index, e.g. page 20 with six images is dot 2.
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
     * use to adjust viewPager pageSize
     *
     * @param pageMargin           margin between pages
     * @param pageLeftRightPadding viewPager left/right margin
     * @param pageWidth            page width
     * @param pageHeight           page height
     */
    public DynamicBannerViewPager setPageSizeByRatio(int pageMargin, int pageLeftRightPadding, float pageWidth, float pageHeight) {
        int left = dp2px(pageMargin);
        // pageMargin, in dp, is the gap between neighbouring pages.
        viewPager.setPageMargin(left);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Width over height, e.g. 3 and 2 give 1.5. A zero height with a positive width gives
        // Infinity under float division, which falls into the 16:9 branch.
        float ratio = pageWidth / pageHeight;
        int width = PlayerUtils.getScreenWidth(getContext(), false);
        // At or below 0.75 the height is four thirds of the screen width, e.g. 1080 px wide gives
        // 1440.
        if (ratio <= 0.75f) {
            params.height = width * 4 / 3;
        } else if (ratio >= 1.7777778f) {
            params.height = width * 9 / 16;
        } else {
            // In between, the height follows the ratio, e.g. 1080 / 1.5 gives 720.
            params.height = (int) (width / ratio);
        }
        // Side margins come from pageLeftRightPadding dp, and a fixed 20 dp bottom margin is
        // added. The height above is computed from the full screen width, before these margins.
        params.setMargins(dp2px(pageLeftRightPadding), 0, dp2px(pageLeftRightPadding), dp2px(20.0f));
        viewPager.setLayoutParams(params);
        return this;
    }

    /**
     * set indicators
     *
     * @param selectedRes   select indicator resource id
     * @param unSelectedRes unselect indicator resource id
     */
    public DynamicBannerViewPager setIndicators(int pointMargin, int selectedRes, int unSelectedRes) {
        hasIndicators = true;
        selectedPointRes = selectedRes;
        unselectedPointRes = unSelectedRes;
        // Appends one dot per real page to indicatorLayout, with the dot at currentPosition
        // selected. Half of pointMargin dp goes on each side of every dot.
        indicators = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            ImageView point = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
    public DynamicBannerViewPager setIndicatorBottomPadding(int leftSpacing) {
        indicatorLayout.setPadding(0, 0, 0, dp2px(leftSpacing));
        return this;
    }

    /**
     * set default indicators
     */
    public DynamicBannerViewPager setDefaultIndicators(int pointMargin) {
        hasIndicators = true;
        // Dots are 18 by 18 raw pixels, not dp, and use the resource ids already held in the
        // fields.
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
    public DynamicBannerViewPager setCornerRadius(int radius) {
        adapter.setCornerRadius(radius);
        return this;
    }

    /**
     * dp to px
     */
    public int dp2px(float dpValue) {
        // Rounds half up: 20 dp at density 2.625 is 52.5 + 0.5 = 53.
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * attach View
     */
    public DynamicBannerViewPager attachView() {
        // rootView has no parent until this adds it, so this must follow initBanner.
        this.addView(rootView);
        return this;
    }

    /**
     * initial banner
     */
    public DynamicBannerViewPager initBanner(List<String> mListData, boolean useScalPageTransformer, float pageScalePercent) {
        checkData(mListData);
        // Each call replaces the list and page count and inflates a new view tree.
        this.dataList = mListData;
        if (mListData.size() > 9) {
            pageCount = 9;
        } else {
            pageCount = mListData.size();
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.dynamic_banner_view_layout, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        indicatorLayout = rootView.findViewById(R.id.lineIndicator);
        currentPosition = startPosition % pageCount;
        adapter = new DynamicBannerImageAdapter(dataList, activity);
        // The wrapper reads pageClickListener when a tap arrives, so the listener can be set
        // before or after this call.
        adapter.setOnItemClickListener(new DynamicBannerImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (pageClickListener != null) {
                    pageClickListener.onItemClick(position);
                }
            }
        });
        viewPager.setAdapter(adapter);
        if (useScalPageTransformer) {
            viewPager.setPageTransformer(true, new ScalePageTransformer(pageScalePercent));
        }
        viewPager.setCurrentItem(startPosition);
        // The listener is added after setCurrentItem(startPosition), and startPosition stays 0, so
        // the initial page does not pass through onPageSelected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        return this;
    }

    public interface DynamicPageClickListener {
        void onItemClick(int position);
    }

}
