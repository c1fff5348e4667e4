package com.zennorel.masterleague.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.yalantis.ucrop.view.UCropView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.PictureSelectedPreviewActivity;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 裁剪: shows the image of EXTRA_INPUT_URI cut to the chosen ratio (original, 16:9, 4:3, 3:4 or
 * 1:1, centred). 完成 writes the cut image to EXTRA_OUTPUT_URI and returns RESULT_OK with the
 * UCrop result extras (output uri, width, height); a failure returns UCrop.RESULT_ERROR. Started
 * through PictureCropHelper.startCrop.
 */
public class UCropActivity extends BaseActivity {
    public static final String EXTRA_INPUT_URI = "com.zennorel.masterleague.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.zennorel.masterleague.ucrop.OutputUri";
    public static final String EXTRA_COMPRESS_FORMAT = "com.zennorel.masterleague.ucrop.CompressFormat";

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.image_view_logo)
    ImageView imageViewLogo;
    @BindView(R.id.ucrop)
    UCropView ucrop;
    @BindView(R.id.ucrop_frame)
    FrameLayout ucropFrame;
    @BindView(R.id.checkbox_ys)
    CheckBox checkboxYs;
    @BindView(R.id.checkbox_169)
    CheckBox checkbox169;
    @BindView(R.id.checkbox_43)
    CheckBox checkbox43;
    @BindView(R.id.checkbox_34)
    CheckBox checkbox34;
    @BindView(R.id.checkbox_11)
    CheckBox checkbox11;
    @BindView(R.id.ucrop_photobox)
    LinearLayout ucropPhotobox;

    private Uri outputUri;
    private Bitmap source;
    private Bitmap cropped;
    /**
     * Width divided by height of the cut; 0 keeps the original.
     */
    private float ratio;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ucrop;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("裁剪");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightTitle("完成");
        title.getmTvRight().setEnabled(true);
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCropped();
            }
        });
        checkboxYs.setChecked(true);
    }

    @Override
    protected void initData() {
        Uri inputUri = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        outputUri = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        if (inputUri == null || outputUri == null) {
            setResultError(new IllegalArgumentException("Input or output uri missing"));
            return;
        }
        int maxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(this);
        BitmapLoadUtils.decodeBitmapInBackground(this, inputUri, outputUri, maxBitmapSize, maxBitmapSize, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath) {
                source = bitmap;
                showCropped();
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                setResultError(e);
            }
        });
    }

    @Override
    protected void initListener2() {

    }

    /**
     * One ratio at a time: the tapped box is ticked and the others cleared.
     */
    @OnClick({R.id.checkbox_ys, R.id.checkbox_169, R.id.checkbox_43, R.id.checkbox_34, R.id.checkbox_11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_169:
                ratio = 16f / 9;
                break;
            case R.id.checkbox_43:
                ratio = 4f / 3;
                break;
            case R.id.checkbox_34:
                ratio = 3f / 4;
                break;
            case R.id.checkbox_11:
                ratio = 1f;
                break;
            default:
                ratio = 0;
                break;
        }
        checkboxYs.setChecked(view == checkboxYs);
        checkbox169.setChecked(view == checkbox169);
        checkbox43.setChecked(view == checkbox43);
        checkbox34.setChecked(view == checkbox34);
        checkbox11.setChecked(view == checkbox11);
        showCropped();
    }

    /**
     * Cuts the largest centred part of the source with the chosen ratio, for example 1000x1000 at
     * 16:9 gives 1000x562.
     */
    private void showCropped() {
        if (source == null) {
            return;
        }
        if (ratio == 0) {
            cropped = source;
        } else {
            float width = source.getWidth();
            float height = source.getHeight();
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
            cropped = PictureSelectedPreviewActivity.centerCrop(source, width, height);
        }
        imageViewLogo.setImageBitmap(cropped);
    }

    private void saveCropped() {
        if (cropped == null) {
            return;
        }
        String format = getIntent().getStringExtra(EXTRA_COMPRESS_FORMAT);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG.name().equals(format)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
            cropped.compress(compressFormat, 100, out);
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        finish();
    }

    private void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }
}
