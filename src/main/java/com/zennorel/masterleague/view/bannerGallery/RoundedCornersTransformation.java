/*
 * A Glide bitmap transformation that redraws each decoded bitmap with rounded corners. The radius
 * is given in dp and converted to pixels once, at construction. transform hands the source to
 * roundCorners, which ignores the requested output size and returns a bitmap of the source's own
 * dimensions.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * glide 圆角处理
 *
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Per instance, so each transformation keeps the radius it was constructed with.
     */
    private float radius;

    public RoundedCornersTransformation(Context context) {
        this(context, 4);
    }

    /**
     * The system display density scales the dp value; with density 3, the default 4 dp becomes a
     * 12 px radius.
     */
    public RoundedCornersTransformation(Context context, int dp) {
        // 将dp转换为像素单位
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // A pooled bitmap of matching size is reused when one is available. Otherwise a new
        // ARGB_8888 bitmap is allocated, which keeps the alpha channel the transparent corners
        // need.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //创建一个和原图一样大小的圆角矩形
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The clamped shader paints the source as the fill of the rectangle, so only the area
        // inside the rounded outline is drawn.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        //将原图画在圆角矩形内
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public String getCacheKey() {
        return this.getClass().getName() + Math.round(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        return roundCorners(pool, toTransform);
    }
}
