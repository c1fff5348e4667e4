/*
 * Shows the images from the "imageList" extra in a banner pager and, when the title bar's right
 * button is tapped, center-crops some of them before returning the list. returnSelection finds the
 * first local, uncut image whose width/height ratio is below 0.75, between 4:3 and 16:9, or above
 * 16:9, and passes it through cropMedia to startCrop. startCrop decodes the image, crops it with
 * centerCrop, writes a JPEG, marks the item cut and calls returnSelection again. Images are
 * therefore cropped one at a time until none qualify, and then the list is returned with result
 * code 999. onActivityResult applies a uCrop result to the item at currentIndex and rebuilds the
 * banner.
 */
package com.zennorel.masterleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.bannerGallery.SelectPicPreviewBannerViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * description :已选取图片预览页面
 */
public class PictureSelectedPreviewActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitleBar title;
    /**
     * Right-hand text view of the title bar, styled as the "next step" button in initView.
     */
    private TextView rightTextView;

    @BindView(R.id.banner)
    SelectPicPreviewBannerViewPager banner;

    /**
     * Index into mediaList that onActivityResult updates with a uCrop result; it starts at -1.
     */
    public int currentIndex=-1;

    /**
     * Items received from the launching intent; crop results are written into these objects in
     * place, and the same list is sent back in the result.
     */
    private List<LocalMedia> mediaList;

    /**
     * Builds the source and destination of one crop and hands them to startCrop with the target
     * size. Paths with http or a content scheme are parsed as Uris, and anything else is treated
     * as a file path. The output file goes in the picture library's disk cache dir, named by the
     * configured cropFileName or by a generated "IMG_CROP_" name whose extension comes from the
     * mime type, e.g. "image/png" gives ".png".
     */
    private void cropMedia(int position,LocalMedia msg,float dw,float dh)throws Exception{
        boolean isHttp = PictureMimeType.isHasHttp(msg.getPath());

        String cropPath = msg.getMimeType().replace("image/", ".");
        PictureSelectionConfig mSelectionConfig = PictureSelectionConfig.getInstance();
        Uri inputUri = isHttp ? Uri.parse(msg.getPath())
                :  PictureMimeType.isContent(msg.getPath()) ? Uri.parse(msg.getPath())
                : Uri.fromFile(new File(msg.getPath()));
        File file = new File(PictureFileUtils.getDiskCacheDir(getApplicationContext()), TextUtils.isEmpty(mSelectionConfig.cropFileName) ? DateUtils.getCreateFileName("IMG_CROP_") + cropPath
                : mSelectionConfig.cropFileName);
        Uri destinationUri = Uri.fromFile(file);
        startCrop(position, inputUri,destinationUri,dw,dh);
    }


    /**
     * Scales src so it covers dstWidth×dstHeight and cuts equal margins from the overflowing side.
     * When src is relatively taller than the target, the width sets the scale and scaleY1or2 is
     * the top and bottom margin in source pixels; otherwise the height sets it and scaleX1or2 is
     * the left and right margin. E.g. 1000×2000 to 1000×1333: scale 1, margin (2000−1333)/2 =
     * 333.5, so the region at x 0, y 333, size 1000×1333 is copied. Returns null when
     * swidth−scaleX1or2 or sheight−scaleY1or2 is not positive, and src itself if createBitmap
     * throws.
     */
    public static Bitmap centerCrop(Bitmap src, float dstWidth, float dstHeight) {
        float swidth = src.getWidth();
        float sheight = src.getHeight();

        Matrix matrix = new Matrix();

        float scale,scaleX1or2 = 0f,scaleY1or2=0f;
        if((swidth/sheight)<=(dstWidth/dstHeight)){
            scale = dstWidth/swidth;
            scaleY1or2=((sheight*scale-dstHeight)/2/scale);
        }else{
            scale = dstHeight/sheight;
            scaleX1or2=((swidth*scale-dstWidth)/2/scale);
        }
        float scaleFinal=scale/1.0f;
        // The matrix is applied to the copied region, so the output size is the region size times
        // scale.
        matrix.postScale(scaleFinal, scaleFinal);

        Bitmap cropped = null;
        //裁后宽和  裁后高和
        if (swidth-scaleX1or2 > 0&& sheight-scaleY1or2 > 0 && src != null) {
            try {
                cropped = Bitmap.createBitmap(src, (int) Math.abs(scaleX1or2), (int) Math.abs(scaleY1or2),(int) Math.abs(swidth-scaleX1or2*2), (int) Math.abs(sheight-scaleY1or2*2), matrix,
                        false);
            }catch (Exception e){
                e.printStackTrace();
                return src;
            }
        }
        return cropped;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

      @Override
    protected void initView() {
          setStatusBarColor2(getResources().getColor(R.color.colorAccent));
        title.setTextCenterColor(getResources().getColor(R.color.white));
        title.setTxtLeftIcon(R.mipmap.back_video);
        title.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

          rightTextView = title.getmTvRight();

        title.setRightTitle("下一步");
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setPadding(CommonUtils.dp2px(this,10),CommonUtils.dp2px(this,4),CommonUtils.dp2px(this,10),CommonUtils.dp2px(this,4));
        rightTextView.setBackgroundResource(R.drawable.button_bg_red_gray2);
        rightTextView.setEnabled(true);
        // Starts the crop-and-return pass; the loading indicator stays up until returnSelection
        // finishes or a crop fails.
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading();

                returnSelection();
            }
        });
    }

    @Override
    protected void initData() {
        // The intent must carry "imageList"; the size call right after needs a non-null list.
        mediaList = getIntent().getParcelableArrayListExtra("imageList");
        title.setCenterTitle("1/"+mediaList.size());
        banner.removeAllViews();
        // The banner starts at page 0, matching the "1/N" title; its page click listener does
        // nothing.
        banner.initBanner(this, mediaList,0, true, 0.3f).attachView().setPicPageClickListener(new SelectPicPreviewBannerViewPager.PicPageClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_selected_preview;
    }

    @Override
    protected void initListener2() {

    }


    /**
     * Request code that onActivityResult accepts for a uCrop result.
     */
    private static final int UCROP_REQUEST = 69;


    /**
     * start crop
     */
    public void startCrop(int position,@NonNull Uri uri,@Nullable Uri outputUri, float dw,float dh)throws Exception {
        // The device-dependent size limit is passed as both the required width and the required
        // height of the decode.
        int maxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(this);

        // Bitmap compression options
        int compressionQuality =  100;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        BitmapLoadUtils.decodeBitmapInBackground(this, uri, outputUri,maxBitmapSize,maxBitmapSize, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath) {
                // Cuts the decoded bitmap to the target size chosen by returnSelection before it
                // is saved.
                bitmap=centerCrop(bitmap,dw,dh);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(outputUri.getPath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Writes the result as JPEG at quality 100 to the destination file path.
                boolean compressed = bitmap.compress(compressFormat, compressionQuality, outputStream);
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success the item gets the new path and is marked cut, so the next
                // returnSelection pass skips it and moves on to the next candidate. On failure the
                // pass stops and only the loading indicator is dismissed.
                if (compressed) {
                    LocalMedia media = mediaList.get(position);
                    media.setCutPath(outputUri.getPath());
                    media.setCut(true);

                    returnSelection();
                } else {
                    loadingDialog.dismissLoading();
                }
            }

            // A decode failure ends the pass the same way, leaving the list unchanged and the page
            // open.
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                loadingDialog.dismissLoading();
            }
        });

    }


    /**
     * Starts the crop of the next image that needs one and returns at once; completion calls this
     * again, so crops run one after another, never together. Items already cut and paths
     * containing "http" are skipped. An exception from cropMedia is printed and the loop moves to
     * the next item. When no item needs a crop, the list is returned with result code 999 and the
     * activity closes.
     */
    public void returnSelection(){
         for (int i=0;i<mediaList.size();i++){
             LocalMedia msg=mediaList.get(i);
              if (msg.isCut()||msg.getPath().contains("http")){
                  continue;
              }
             try {
                  int wi=msg.getWidth();
                  int high=msg.getHeight();
                  // Examples in int arithmetic: 1080×1920 has ratio 0.5625, so the target is
                  // 1080×1440; 1920×1200 has ratio 1.6, giving 1920×1080; 3000×1000 has ratio 3.0,
                  // giving 1777×1000. Ratios from 0.75 to 4:3 inclusive, and exactly 16:9, leave
                  // the image untouched.
                  float imageRatio=(wi+0.0f)/(high+0.0f);
                  if (imageRatio<0.75f){
                      // 小于0.75的窄图
                 cropMedia(i,msg,wi,wi*4/3);
                      return;
                    }else if (imageRatio>4.0f/3&&imageRatio<16.0f/9){
                      // 4:3到16:9之间的图
                     cropMedia(i,msg,wi,wi*9/16);
                    return;
                    }else if (imageRatio>16.0f/9){
                      // 大于16:9的宽图
                     cropMedia(i,msg,high*16/9,high);
                    return;
                    }

                }catch (Exception e){
                e.printStackTrace();
             }
         }

        // The cast relies on mediaList being the ArrayList returned by
        // getParcelableArrayListExtra.
        setResult(999, new Intent().putParcelableArrayListExtra("imageList",(ArrayList<LocalMedia>)mediaList));
        loadingDialog.dismissLoading();
           finish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result for UCROP_REQUEST: it stores the output path and size
        // on the item at currentIndex, marks it cut and rebuilds the banner at that page. An error
        // result only reads the error.
        if (resultCode == RESULT_OK && requestCode == UCROP_REQUEST) {
            final Uri resultUri = UCrop.getOutput(data);
            String outputCutPath = resultUri.getPath();
            int imageWidth = UCrop.getOutputImageWidth(data);
            int imageHeight = UCrop.getOutputImageHeight(data);
                LocalMedia media = mediaList.get(currentIndex);
                media.setWidth(imageWidth);
                media.setHeight(imageHeight);
                media.setCutPath(outputCutPath);
                media.setCut(true);

            banner.removeAllViews();
            banner.initBanner(this, mediaList,currentIndex, true, 0.3f).attachView().setPicPageClickListener(new SelectPicPreviewBannerViewPager.PicPageClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable throwable = UCrop.getError(data);

        }
    }
}
