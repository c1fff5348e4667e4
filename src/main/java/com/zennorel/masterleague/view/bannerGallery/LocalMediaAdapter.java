/*
 * Shows LocalMedia items as an endless ViewPager carousel, sizing each page to the screen width
 * before loading it with Glide. instantiateItem wraps the pager position onto the first nine items
 * at most. loadImage then fills in missing dimensions from the file, sets the ImageView height
 * from the aspect ratio, and picks the cut or original path. Corner radius and placeholder are
 * read at load time. Taps send the wrapped index to the listener.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennorel.masterleague.R;

import java.util.List;

/**
 * 本地图片轮播适配器
 */
public class LocalMediaAdapter extends PagerAdapter {
    private Context context;

    private List<LocalMedia> medias;

    private OnItemClickListener listener;

    private int placeholderResId = R.drawable.moren_bg;

    //圆角半径
    private int cornerRadius = -1;

    /**
     * The number of items cycled through, capped at nine; positions wrap by modulo, so pager
     * position 20 shows item 20 % 9 = 2.
     */
    private int realCount;

    public LocalMediaAdapter(List<LocalMedia> medias, Context context) {
        this.context = context;
        if (this.medias == null) {
            this.medias = medias;
        }
        if (medias.size() > 9) {
            realCount = 9;
        } else {
            realCount = medias.size();
        }
    }

    public void loadImage(LocalMedia media, ImageView imageView) {
        float w = media.getWidth();
        float h = media.getHeight();
        // Missing dimensions are read by decoding only the file's bounds. They are then written
        // back into the LocalMedia, so later loads of the same item skip this decode.
        if (w == 0 || h == 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getPath(), options);
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            w = options.outWidth;
            h = options.outHeight;
            media.setWidth((int) w);
            media.setHeight((int) h);
        }
        float ratio = w / h;
        // The cast requires the ImageView in select_pic_proview_banner_img_layout to sit inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int screenW = PlayerUtils.getScreenWidth(context, false);
        // Height follows the screen width: a square stays square, tall images stop at 3:4, wide
        // ones stop at 4:3, and anything between keeps its own ratio. With screenW 1080, a
        // 600x1000 image (0.6) gets 1440, a 1600x900 image (1.78) gets 810, and an 800x1000 image
        // (0.8) gets 1080 / 0.8 = 1350.
        if (ratio == 1) {
            //1:1  即正方形
            marginLayoutParams.height = screenW;
        } else if (ratio <= 0.75f) {
            //4:3  即3:4  此时控制最大显示比例，超出的需要裁剪   0.75  3:4
            marginLayoutParams.height = screenW * 4 / 3;
        } else if (ratio >= 1.3333334f) {
            //16:9  4:3     此时控制最大显示比例，超出的需要裁剪  1.33 4:3
            marginLayoutParams.height = screenW * 3 / 4;
        } else {
            //按比例设置高度
            marginLayoutParams.height = (int) (screenW / ratio);
        }
        imageView.setLayoutParams(marginLayoutParams);

        // Without rounding, a cut item loads its cut path fit-centred. Any other item loads its
        // original path centre-cropped, so it fills the view sized above.
        if (cornerRadius == -1) {
            if (media.isCut()) {
                Glide.with(context).load(media.getCutPath()).apply(new RequestOptions().fitCenter().dontAnimate().placeholder(placeholderResId).error(placeholderResId)).into(imageView);
            } else {
                Glide.with(context).load(media.getPath()).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(placeholderResId).error(placeholderResId)).into(imageView);
            }
        } else {
            // The first transformation and the loaded path are both chosen by isCut().
            Glide.with(context).asBitmap().load(media.isCut() ? media.getCutPath() : media.getPath()).apply(new RequestOptions().transform(media.isCut() ? new FitCenter() : new CenterCrop(), new RoundedCorners(cornerRadius)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).placeholder(placeholderResId).error(placeholderResId)).into(imageView);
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
        View view = LayoutInflater.from(context).inflate(R.layout.select_pic_proview_banner_img_layout, container, false);
        ImageView imageView = view.findViewById(R.id.img);
        final int finalPosition = position % realCount;
        loadImage(medias.get(finalPosition), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after pages exist.
                listener.onItemClick(finalPosition);
            }
        });
        // The returned view is the key that isViewFromObject matches and that destroyItem removes.
        container.addView(view);
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
