/*
 * Supplies image pages to a ViewPager from a list of URL strings and presents them as an endless
 * strip. getCount reports Integer.MAX_VALUE for any non-empty list, and instantiateItem folds each
 * position back onto the first nine entries. Each page inflates banner_img_layout, loads its URL
 * through Glide with the current placeholder and corner settings, and passes taps to the
 * ItemClickListener with the folded index. The placeholder and radius setters only change fields
 * that are read at load time, so they affect pages loaded afterwards.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;

import java.util.List;

public class BannerImageAdapter extends PagerAdapter {

    private List<String> dataList;
    private Context context;
    private ItemClickListener clickListener;
    private int placeholderRes = R.drawable.moren_bg;
    private int cornerRadius = -1;
    /**
     * Number of distinct pages: the list size capped at nine, so a 12-item list shows only its
     * first nine entries.
     */
    private int realCount;

    public BannerImageAdapter(List<String> mListData, Context context) {
        this.context = context;
        if (this.dataList == null) {
            this.dataList = mListData;
        }
        if (mListData.size() > 9) {
            realCount = 9;
        } else {
            realCount = mListData.size();
        }
    }

    public void loadImage(String url, ImageView imageView) {
        // -1 means no rounding, so the image gets a plain centre-cropped load. Any other radius
        // loads a bitmap with centre crop and then RoundedCorners, and skips the memory cache. In
        // both branches the placeholder also serves as the error image.
        if (cornerRadius == -1) {
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                    )
                    .into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                    )
                    .into(imageView);
        }
    }

    @Override
    public int getCount() {
        return realCount == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void setPlaceholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.banner_img_layout, container, false);
        ImageView img = itemView.findViewById(R.id.img);
        // Folds the virtual position back onto the list, e.g. position 10 with four images gives
        // 2. realCount is never zero here, because getCount returns 0 for an empty list and no
        // page is requested.
        int realPosition = position % realCount;
        loadImage(dataList.get(realPosition), img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener with no null check, so one must be set before a page is
                // tapped. BannerViewPager sets it in initBanner.
                clickListener.onItemClick(realPosition);
            }
        });
        container.addView(itemView);
        return itemView;
    }
}
