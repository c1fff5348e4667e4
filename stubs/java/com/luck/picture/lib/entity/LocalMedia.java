/*
 * Stand-in for PictureSelector (com.luck.picture.lib): one picked image, video or audio.
 * path is the picked uri (or a file path or URL the app sets); androidQToPath is a copy in
 * the app's own files when the gallery asked for one (isAndroidQTransform).
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds fewer fields than the library's LocalMedia (it has no id, position or realPath, for
 * example), so the parcel written here is not laid out like the library's.
 */
public class LocalMedia implements Parcelable {

    private String path;
    private String mimeType;
    private long size;
    private int width;
    private int height;
    private long duration;
    private int chooseModel;
    private boolean isCut;
    private String cutPath;
    private boolean compressed;
    private String compressPath;
    private String androidQToPath;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        chooseModel = in.readInt();
        isCut = in.readByte() != 0;
        cutPath = in.readString();
        compressed = in.readByte() != 0;
        compressPath = in.readString();
        androidQToPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeInt(chooseModel);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeString(cutPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeString(compressPath);
        dest.writeString(androidQToPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Size in bytes.
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Length in milliseconds of a video or audio.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * PictureMimeType.ofImage(), ofVideo() or ofAudio().
     */
    public int getChooseModel() {
        return chooseModel;
    }

    public void setChooseModel(int chooseModel) {
        this.chooseModel = chooseModel;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Unlike the library's class, this stub has no setCompressed or setCompressPath, so these two
     * fields are filled only when the object is read from a parcel.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }
}
