/*
 * Shows a swipeable set of images and can save the current one to the device gallery. initView
 * fills images once from the intent; the pager adapter, the index label and the save handler then
 * all read that list. The page-change listener and the initial selection both feed showIndex.
 * Saving turns the current image into a bitmap on a background thread and reports the result on
 * the UI thread.
 */
package com.zennorel.masterleague.activity;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. Extras: "dataList", the images as a list of Uri or String (local
 * paths or URLs, whatever Glide loads), "position", the first image shown, and "isShowLoad",
 * whether the save button is offered. A tap on an image closes the viewer.
 */
public class LookBigImageViewActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Filled only in initView, before the adapter is set. getCount reads its size directly, so
     * changing it later without notifying the adapter would put the pager out of step.
     */
    private final List<Object> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_image;
    }

    @Override
    protected void initView() {
        // If the extra is missing or is not a List, images stays empty. The pager then has no
        // pages and the save button is hidden.
        Object dataList = getIntent().getSerializableExtra("dataList");
        if (dataList instanceof List) {
            images.addAll((List<?>) dataList);
        }
        // The button is shown only when the extra asks for it and there is at least one image.
        // That keeps images.get in onViewClicked away from an empty list.
        tvSave.setVisibility(getIntent().getBooleanExtra("isShowLoad", false) && !images.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new ImageView; destroyItem removes it again, and no view is
                // reused.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(LookBigImageViewActivity.this).load(images.get(position)).into(imageView);
                // The page must be added to the container here, because the adapter, not the
                // pager, does that work.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range position shows the first image.
        int position = getIntent().getIntExtra("position", 0);
        // With an empty list, position stays 0 and showIndex writes an empty label.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        // When position is 0 the current item does not change, so onPageSelected does not fire;
        // the direct showIndex call covers that case.
        viewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    /**
     * "2/5" for the second of five images; nothing for a single image.
     */
    private void showIndex(int position) {
        // With five images and position 1 the label reads "2/5".
        tvIndex.setText(images.size() > 1 ? (position + 1) + "/" + images.size() : "");
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // The image is read at click time and made final so that the worker thread can use it.
        final Object image = images.get(viewPager.getCurrentItem());
        // Disabled until the UI callback runs, so repeated taps cannot start overlapping saves.
        tvSave.setEnabled(false);
        // Glide's blocking get() must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    // submit().get() waits for the full bitmap. A load failure or an interruption
                    // lands in the catch, and saved stays null.
                    Bitmap bitmap = Glide.with(LookBigImageViewActivity.this).asBitmap().load(image).submit().get();
                    // insertImage returns null when it cannot store the image. The millisecond
                    // timestamp gives each saved image its own title.
                    saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                            "masterleague_" + System.currentTimeMillis(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A thrown exception and a null result both lead to the failure toast.
                final boolean success = saved != null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enabled in both outcomes so that a failed save can be retried.
                        tvSave.setEnabled(true);
                        if (success) {
                            ToastUtil.showSuccessToast("已保存到相册");
                        } else {
                            ToastUtil.showFailToast("保存失败");
                        }
                    }
                });
            }
        }).start();
    }
}
