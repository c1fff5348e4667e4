/*
 * Shows the media the user picked as a swipeable preview. initBanner validates the LocalMedia
 * list, inflates banner_view_layout_select_pic_pre, sizes the pager to a 3:4 portrait area, binds
 * a LocalMediaAdapter and opens on the chosen index. Each page change writes "current/total" into
 * the title of the hosting PictureSelectedPreviewActivity, and the crop button sends the item at
 * currentPosition to PictureCropHelper. Only the two-argument constructor sets the activity that
 * inflation and dp2px read. Setters that reach adapter or viewPager must follow initBanner.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.PictureSelectedPreviewActivity;
import com.zennorel.masterleague.ucrop.PictureCropHelper;

import java.util.List;
import java.util.Objects;

/**
 * ******                Create a Banner                                    *******
 */
public class SelectPicPreviewBannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private View rootView;
    private ViewPager viewPager;
    private LocalMediaAdapter adapter;
    private Activity activity;
    private PicPageClickListener clickListener;
    private int currentPosition = 0;
    private int startPosition = 0;
    private List<LocalMedia> mediaList;
    private int pageCount;
    private TextView cutButton;
    /**
     * The host screen passed to initBanner. Its title shows the counter, and its currentIndex
     * receives the crop position.
     */
    private PictureSelectedPreviewActivity previewActivity;

    public SelectPicPreviewBannerViewPager(Context context) {
        super(context);
    }

    public SelectPicPreviewBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    public SelectPicPreviewBannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set indicator image effect
     *
     * @param index current select position
     */
    private void setImageBackground(int index) {
        // Shows the one-based index over pageCount, e.g. the third of five items reads 3/5. Lists
        // longer than nine still read out of 9.
        previewActivity.title.setCenterTitle((index + 1) + "/" + pageCount);
    }

    /**
     * check data
     *
     * @param mediaList selected media list
     */
    private void checkData(List<LocalMedia> mediaList) {
        Objects.requireNonNull(mediaList, "The array is null at initBanner function");
        // An empty list would leave pageCount zero and break every modulo, so it is rejected.
        if (mediaList.size() == 0) throw new ArithmeticException("Your array size is 0");
    }

    /**
     * set image click event
     */
    public SelectPicPreviewBannerViewPager setOnPageClickListener(PicPageClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * set placeholder resource
     */
    public SelectPicPreviewBannerViewPager setPlaceholder(int placeholderId) {
        adapter.setPlaceholderResId(placeholderId);
        return this;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is reduced by pageCount before it reaches the title and the crop button.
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
    public SelectPicPreviewBannerViewPager setPageSpacing(int leftSpacing, int rightSpacing) {
        // leftSpacing dp is the gap between pages, and rightSpacing dp becomes both side margins.
        int left = dp2px(leftSpacing);
        viewPager.setPageMargin(left);
        // These RelativeLayout params replace the 3:4 height that initBanner set with
        // WRAP_CONTENT.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp2px(rightSpacing), 0, dp2px(rightSpacing), 0);
        viewPager.setLayoutParams(params);
        return this;
    }

    /**
     * set images corner radius
     */
    public SelectPicPreviewBannerViewPager setCornerRadius(int radius) {
        adapter.setCornerRadius(radius);
        return this;
    }

    /**
     * dp to px
     */
    public int dp2px(float dpValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        // Rounds half up, e.g. 12 dp at density 3 is 36.5 before truncation, giving 36.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * attach View
     */
    public SelectPicPreviewBannerViewPager attachView() {
        // The inflated tree has no parent until this adds it, so initBanner must come first.
        this.addView(rootView);
        return this;
    }

    /**
     * initial banner
     */
    public SelectPicPreviewBannerViewPager initBanner(PictureSelectedPreviewActivity activity, List<LocalMedia> list, int selectIndex, boolean useScalPageTransformer, float minAlpha) {
        this.previewActivity = activity;
        checkData(list);
        this.mediaList = list;
        // Caps pageCount at nine; this is the modulo used for the title and the crop index.
        if (list.size() > 9) {
            pageCount = 9;
        } else {
            pageCount = list.size();
        }
        rootView = LayoutInflater.from(this.activity).inflate(R.layout.banner_view_layout_select_pic_pre, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        cutButton = rootView.findViewById(R.id.tv_caiqie);

        // The height is four thirds of the screen width, e.g. 1080 px gives 1440, a 3:4 portrait
        // frame.
        int width = PlayerUtils.getScreenWidth(getContext(), false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                width*4/3);
        viewPager.setLayoutParams(layoutParams);


        // selectIndex is reduced by pageCount, so the crop button acts on the chosen item before
        // any swipe.
        currentPosition = selectIndex % pageCount;
        adapter = new LocalMediaAdapter(mediaList, this.activity);
        adapter.setOnItemClickListener(new LocalMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        cutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity here is the initBanner parameter, which shadows the field. The current
                // index is recorded there first, then that item's path is cropped with its mime
                // type.
                activity.currentIndex = currentPosition;
                LocalMedia localMedia = list.get(currentPosition);
                PictureCropHelper.startCrop(activity, localMedia.getPath(), localMedia.getMimeType());
            }
        });

        viewPager.setAdapter(adapter);
        if (useScalPageTransformer) {
            viewPager.setPageTransformer(true, new ScalePageTransformer(minAlpha));
        }
        // The page listener is added after this jump, so the opening page does not set the title
        // from here.
        viewPager.setCurrentItem(selectIndex);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        return this;
    }

    /**
     * Another name for setOnPageClickListener.
     */
    public SelectPicPreviewBannerViewPager setPicPageClickListener(PicPageClickListener clickListener) {
        return setOnPageClickListener(clickListener);
    }

    public interface PicPageClickListener {
        void onItemClick(int position);
    }

}
