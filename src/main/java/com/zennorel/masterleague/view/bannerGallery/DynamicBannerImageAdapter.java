/*
 * Feeds a ViewPager an endless image carousel built from URL strings loaded with Glide. The pager
 * sees Integer.MAX_VALUE pages, and instantiateItem wraps each position onto the first nine URLs
 * at most. It then inflates a fresh page, loads its image through loadImage and wires a tap back
 * to the registered listener. Corner radius and placeholder are read at load time, so the setters
 * affect only pages created afterwards.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;

import java.util.List;

/**
 * 图片轮播适配器
 *
 */
public class DynamicBannerImageAdapter extends PagerAdapter {


    private Context context;


    private List<String> urls;

    private OnItemClickListener listener;

    private int placeholderResId = R.drawable.moren_bg;

    //圆角半径
    private int cornerRadius = -1;

    /**
     * The number of URLs the carousel cycles through, capped at nine; with 12 URLs the last three
     * are never shown.
     */
    private int realCount;

    public DynamicBannerImageAdapter(List<String> url, Context context) {
        this.context = context;
        if (this.urls == null) {
            this.urls = url;
        }
        if (url.size() > 9) {
            realCount = 9;
        } else {
            realCount = url.size();
        }
    }

    public void loadImage(String url, ImageView imageView) {
        // A radius of -1 means no rounding, so the image is plainly fit-centred without animation.
        // Any other value decodes a bitmap, fit-centres it, rounds its corners and skips the
        // memory cache. The placeholder also shows when loading fails.
        if (cornerRadius == -1) {
            Glide.with(context).load(url).apply(new RequestOptions().fitCenter().dontAnimate().placeholder(placeholderResId).error(placeholderResId)).into(imageView);
        } else {
            Glide.with(context).asBitmap().load(url).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(cornerRadius)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).placeholder(placeholderResId).error(placeholderResId)).into(imageView);
        }
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_img_layout, container, false);
        ImageView imageView = view.findViewById(R.id.img);
        // Pager positions run far past the list, so they wrap; with 9 URLs, pager position 20
        // shows URL 20 % 9 = 2.
        final int finalPosition = position%realCount;
        loadImage(urls.get(finalPosition), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after pages exist; it gets
                // the wrapped index, not the pager position.
                listener.onItemClick(finalPosition);
            }
        });
        // The returned view is the key that isViewFromObject matches and that destroyItem later
        // removes.
        container.addView(view);
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
