/*
 * Shows picked media as a grid of cells followed by one add cell, and drops the add cell once
 * maxCount items are present. Rows come from its own mediaList, which getItemCount,
 * getItemViewType, onBindViewHolder and getData all read; the inherited item list is not used for
 * display. Taps on the add cell go to AddClickListener. Delete taps remove the item and notify the
 * grid, and when the last item goes, the hosting CreateDynamicActivity (if given) hides its switch
 * and rechecks publishing, and ClearCallback (if given) is told. setMediaList shares the caller's
 * list, so both sides see removals.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CreateDynamicActivity;
import com.zennorel.masterleague.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicMediaAdapter extends BaseListAdapter<LocalMedia, DynamicMediaAdapter.MediaHolder> {
    /**
     * View types from getItemViewType; both inflate the same layout and binding toggles which
     * parts show.
     */
    public final static int TYPE_ADD = 1;
    public final static int TYPE_MEDIA = 2;

    private LayoutInflater inflater;
    /**
     * Position i shows mediaList.get(i); position size() is the add cell while size is below
     * maxCount.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Once mediaList holds this many items, getItemCount stops adding the extra add cell.
     */
    private int maxCount = 9;
    private AddClickListener callback;
    private ClearCallback listener;

    /**
     * Set only by the second constructor; the delete handler checks it for null before use.
     */
    CreateDynamicActivity activity;

    /**
     * This constructor leaves activity null, while the next one leaves listener null.
     */
    public DynamicMediaAdapter(Context context, AddClickListener callback, ClearCallback listener) {
        super(context);
        this.callback = callback;
        this.listener = listener;

    }

    public DynamicMediaAdapter(Context context, AddClickListener callback, CreateDynamicActivity activity) {
        super(context);
        this.callback = callback;

        this.activity = activity;
    }

    /**
     * The add cell sits right after the last media item, so with 3 items position 3 is the add
     * cell. At maxCount no position reaches size, so no cell is treated as the add cell.
     */
    private boolean isAddSlot(int pos) {
        int normalCount = mediaList.size() == 0 ?0:mediaList.size();
        return pos == normalCount;
    }

    private void onAddClicked(View view) {
        callback.onAddClick();
    }

    /**
     * Reads the holder's live adapter position at tap time rather than the position stored at
     * bind, which can be stale after earlier deletions.
     */
    private void onDeleteClicked(@NonNull MediaHolder holder, View view) {
        //对应位置删除
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        //大小判断
        if (mediaList.size() <= absoluteAdapterPosition) {
            return;
        }
        mediaList.remove(absoluteAdapterPosition);
        notifyItemRemoved(absoluteAdapterPosition);
        // At maxCount there was no add cell; it comes back at the end.
        if (mediaList.size() == maxCount - 1) {
            notifyItemInserted(mediaList.size());
        }
        // Rebinds the cells from the removed position onward so their stored position and delete
        // handler match the shifted items.
        notifyItemRangeChanged(absoluteAdapterPosition, mediaList.size());
        // Runs only when the last media item has been removed: resets this cell's label, hides the
        // activity's switch, redraws everything, lets the activity re-evaluate publishing, then
        // tells the listener.
        if (mediaList.size() < 1) {
            holder.countLabel.setText("添加图片/视频");
            if (activity != null) {
                activity.tvSwitch.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
            if (activity != null) {
                activity.checkPublishEnabled();
            }
            if (listener != null) {
                listener.onClear();
            }
        }

    }

    /**
     * Same removal and notify steps as a delete tap, for a given position and without the
     * empty-list follow-ups; any exception is printed and swallowed. With maxCount 9 and 9 items,
     * removing position 4 leaves 8, so the add cell is announced as inserted at 8.
     */
    public void removeSafely(int position) {
        try {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            //大小判断
            if (mediaList.size() <= position) {
                return;
            }
            mediaList.remove(position);
            notifyItemRemoved(position);
            if (mediaList.size() == maxCount - 1) {
                notifyItemInserted(mediaList.size());
            }
            notifyItemRangeChanged(position, mediaList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, @SuppressLint("RecyclerView") int position) {

        // Saved for the holder's whole-cell click, which reports this position.
        holder.position = position;
        // The tag is the whole mediaList, not the single item of this cell.
        holder.rootView.setTag(mediaList);
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.iconLayout.setOnClickListener(view -> onAddClicked(view));//添加点击
            holder.deleteButton.setVisibility(View.INVISIBLE);//删除按钮隐藏
            holder.imageView.setVisibility(View.GONE);//图片不显示
            holder.countLabel.setText(mediaList.size() < 1 ? "添加图片/视频" : "添加图片");
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);//显示删除按钮
            holder.imageView.setVisibility(View.VISIBLE);//显示内容
            // Re-set on each bind so the handler always refers to the holder being shown.
            holder.deleteButton.setOnClickListener(view -> onDeleteClicked(holder, view));//删除操作
            LocalMedia media = mediaList.get(position);//当前item 的数据
            String mimeType = media.getMimeType();
            holder.countLabel.setText(PictureMimeType.isHasVideo(mimeType) ? "添加视频" : "添加图片");

            int chooseModel = media.getChooseModel();

            // Picks the image source: cut but not compressed uses the cut path, any compressed
            // item uses the compressed path, otherwise the original path. An item both cut and
            // compressed therefore shows its compressed file.
            String finalPath;
            if (media.isCut() && !media.isCompressed()) {//裁剪过的
                finalPath = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {//压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                finalPath = media.getCompressPath();
            } else {//原图
                finalPath = media.getPath();
            }
            // Audio gets a fixed placeholder; everything else is loaded by Glide, parsed as a Uri
            // only when PictureMimeType.isContent matches and the item is neither cut nor
            // compressed.
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(finalPath) && !media.isCut() && !media.isCompressed() ? Uri.parse(finalPath) : finalPath)
                        .centerCrop())
                        .placeholder(R.color.app_color_f6))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.imageView);
            }
        }
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both view types; onBindViewHolder decides what is visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_image, parent, false);
        return new MediaHolder(view);
    }

    /**
     * Removes from the shared list without notifying, so the caller must refresh the grid.
     */
    public void removeMedia(int i) {
        if (mediaList != null && i < mediaList.size()) {
            mediaList.remove(i);
        }
    }

    /**
     * Shares the caller's list by reference and does not notify.
     */
    public void setMediaList(List<LocalMedia> imgs) {
        mediaList = imgs;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    /**
     * Hands back the live list, or a fresh empty list if mediaList is null.
     */
    public List<LocalMedia> getData() {
        return mediaList == null ? new ArrayList<>() : mediaList;
    }
    @Override
    public int getItemCount() {
        // With maxCount 9: 4 items give 5 cells (the last is the add cell), 9 items give exactly
        // 9.
        if (mediaList.size() < maxCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddSlot(position)) {
            return TYPE_ADD;
        }
        return TYPE_MEDIA;
    }

    /**
     * Non-static so onClick can reach the adapter's inherited itemClickListener.
     */
    class MediaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;
        int position;
        RoundImageView imageView;
        LinearLayout iconLayout;
        ImageView deleteButton;
        TextView countLabel, durationLabel;

        public MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;

            // Whole-cell taps go to itemClickListener in addition to the add and delete handlers
            // set at bind.
            itemView.setOnClickListener(this);
            this.imageView = itemView.findViewById(R.id.riv_image);
            this.iconLayout = itemView.findViewById(R.id.ll_icon_layout);
            this.deleteButton = itemView.findViewById(R.id.iv_del);
            this.countLabel = itemView.findViewById(R.id.tv_img_num);
            this.durationLabel = itemView.findViewById(R.id.tv_duration);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(rootView, position);
        }
    }

    public interface AddClickListener {
        void onAddClick();
    }

    public interface ClearCallback {
        void onClear();
    }
}
