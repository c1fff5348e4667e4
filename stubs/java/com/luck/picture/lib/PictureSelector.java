/*
 * Stand-in for PictureSelector (com.luck.picture.lib): opens the system picker
 * (ACTION_GET_CONTENT) for images, videos or audio and turns the uris it returns into
 * LocalMedia, added to the items preselected with selectionData/selectionMedia.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode PictureMimeType.ofAll(), ofImage(), ofVideo() or ofAudio()
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, PictureSelectionConfig.newInstance(activity, chooseMode));
    }

    /**
     * Plays an audio file or content uri in a small dialog; closing the dialog stops it.
     */
    public void externalPictureAudio(String path) {
        // Plays in a plain dialog with only an OK button, unlike PictureSelector, which opens its
        // own audio screen with play controls; if the source can't be prepared, nothing is shown.
        final MediaPlayer player = new MediaPlayer();
        try {
            if (PictureMimeType.isContent(path)) {
                player.setDataSource(activity, Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            return;
        }
        player.start();
        new AlertDialog.Builder(activity)
                .setTitle(Uri.parse(path).getLastPathSegment())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        player.release();
                    }
                })
                .show();
    }

    /**
     * The preselected items followed by the newly picked ones, at most maxSelectNum in all
     * (and maxVideoSelectNum videos); an item picked again is not repeated. Without
     * isWithVideoImage only media of the first item's kind are kept.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Builds the list from the shared config and the returned uris, unlike PictureSelector,
        // which reads the list its gallery put into the result Intent's extras; with a null or
        // empty Intent this still returns the preselected items.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<LocalMedia> result = new ArrayList<>(config.selectionMedias);
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            if (result.size() >= config.maxSelectNum) {
                break;
            }
            if (indexOfPath(result, uri.toString()) >= 0) {
                continue;
            }
            LocalMedia media = toLocalMedia(config, uri);
            boolean video = PictureMimeType.isHasVideo(media.getMimeType());
            if (!config.isWithVideoImage && !result.isEmpty()
                    && video != PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
                continue;
            }
            if (video && countVideos(result) >= config.maxVideoSelectNum) {
                continue;
            }
            result.add(media);
        }
        return result;
    }

    private static int indexOfPath(List<LocalMedia> list, String path) {
        for (int i = 0; i < list.size(); i++) {
            if (path.equals(list.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private static int countVideos(List<LocalMedia> list) {
        int count = 0;
        for (LocalMedia media : list) {
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads type, byte size, pixel size and length through the content resolver, and copies
     * the media into PictureFileUtils.getDiskCacheDir when isAndroidQTransform asks for a
     * file path.
     */
    private static LocalMedia toLocalMedia(PictureSelectionConfig config, Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        Context context = config.context;
        String mimeType = context == null ? null : context.getContentResolver().getType(uri);
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (mimeType == null) {
            mimeType = config.chooseMode == PictureMimeType.ofVideo() ? "video/mp4"
                    : config.chooseMode == PictureMimeType.ofAudio() ? "audio/mpeg" : "image/jpeg";
        }
        media.setMimeType(mimeType);
        media.setChooseModel(PictureMimeType.getMimeType(mimeType));
        if (context == null) {
            return media;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                media.setSize(cursor.getLong(0));
            }
        } catch (RuntimeException ignored) {
            // the size stays 0 when the provider can't tell it
        }
        if (PictureMimeType.isHasImage(mimeType)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
                media.setWidth(Math.max(options.outWidth, 0));
                media.setHeight(Math.max(options.outHeight, 0));
            } catch (IOException | RuntimeException ignored) {
                // unknown sizes stay 0; the app reads them later through MediaUtils
            }
        } else {
            MediaExtraInfo info = MediaUtils.getVideoSize(context, uri.toString());
            media.setWidth(info.getWidth());
            media.setHeight(info.getHeight());
            media.setDuration(info.getDuration());
        }
        if (config.isAndroidQTransform) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File copy = new File(PictureFileUtils.getDiskCacheDir(context),
                    DateUtils.getCreateFileName("PICK_") + "_" + Math.abs(uri.hashCode()) + (extension == null ? "" : "." + extension));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                media.setAndroidQToPath(copy.getPath());
            } catch (IOException | RuntimeException e) {
                copy.delete();
            }
        }
        return media;
    }
}
