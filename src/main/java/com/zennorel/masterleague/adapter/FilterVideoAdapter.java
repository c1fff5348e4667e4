/*
 * Shows the chosen LocalMedia items as grid cells and, while fewer than maxCount are chosen, one
 * extra add cell after them. getItemCount adds that cell under the cap, and getItemViewType marks
 * the index equal to data.size() as TYPE_ADD, so the add cell always follows the last item. The
 * list given to setData is kept as is and returned by getData, so the caller and the adapter share
 * it. Deletes shrink that list and send remove, insert and range-change notices, so the add cell
 * comes back once the count drops below the cap. Binding picks the crop, compressed or original
 * path and loads it with Glide, or shows a placeholder for audio.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 已选图片/视频列表，未满时末尾为添加按钮
 */
public class FilterVideoAdapter extends BaseListAdapter<LocalMedia, FilterVideoAdapter.ViewHolder> {

    /**
     * View type values returned by getItemViewType: 1 for the trailing add cell, 2 for a media
     * cell.
     */
    public final static int TYPE_ADD = 1;
    public final static int TYPE_ITEM = 2;

    /**
     * Called when the add cell is tapped. It is invoked without a null check, so it must be set
     * before the list is shown.
     */
    private ItemAddListener addListener;
    /**
     * Backing list for every cell; setData replaces it. While it is empty, getItemCount is 1 and
     * the only cell is the add cell.
     */
    private List<LocalMedia> data = new ArrayList<>();
    /**
     * Cap on chosen items. With the default 9, eight items give nine cells with the add cell at
     * index 8, and nine items give nine cells with no add cell.
     */
    private int maxCount = 9;

    private LayoutInflater inflater;

    public interface ItemAddListener {
        void onAdd();
    }

    /**
     * Removes the item at position and animates the change. It ignores -1 (no position) and any
     * index at or past data.size(), such as the add cell's index, and catches and prints any
     * exception.
     */
    public void removeItemSafely(int position) {
        try {
            if (position == -1 || data.size() <= position) {
                return;
            }
            data.remove(position);
            notifyItemRemoved(position);
            // At maxCount there was no add cell; it comes back at the end.
            if (data.size() == maxCount - 1) {
                notifyItemInserted(data.size());
            }
            // Rebinds from position to the end so shifted cells refresh the index they store at
            // bind time. For example, removing index 2 of 5 rebinds cells 2 onward, so their click
            // reports match the new order.
            notifyItemRangeChanged(position, data.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FilterVideoAdapter(Context context, ItemAddListener addListener) {
        super(context);
        this.addListener = addListener;
    }

    /**
     * Both branches of the ternary give data.size(), so the add cell sits just past the last item,
     * or at 0 for an empty list.
     */
    private boolean isAddPosition(int position) {
        return position == (data.size() == 0 ? 0 : data.size());
    }

    @Override
    public FilterVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout; visibility set at bind time decides whether it acts
        // as an add cell or a media cell.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_video, parent, false);
        return new FilterVideoAdapter.ViewHolder(view);
    }

    private void onAddClick(View v) {
        addListener.onAdd();
    }

    /**
     * Runs the same remove-and-notify steps as removeItemSafely, using the holder's current
     * position so a shifted cell removes the right item. Example: deleting one of 9 items at
     * maxCount 9 leaves 8 and inserts the add cell at index 8.
     */
    private void onDeleteClick(@NonNull ViewHolder viewHolder, View v) {
        int itemPosition = viewHolder.getAbsoluteAdapterPosition();
        if (itemPosition == -1 || data.size() <= itemPosition) {
            return;
        }
        data.remove(itemPosition);
        notifyItemRemoved(itemPosition);
        if (data.size() == maxCount - 1) {
            notifyItemInserted(data.size());
        }
        notifyItemRangeChanged(itemPosition, data.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The stored index is what the item click reports, so it is refreshed on every bind; the
        // tag holds the whole list, not one item.
        viewHolder.position = position;
        viewHolder.rootView.setTag(data);

        int viewtype=getItemViewType(position);
        // 1 is TYPE_ADD. The add cell takes taps on iconLayout and hides the other views;
        // INVISIBLE keeps the delete icon's space, while GONE removes the play icon and image from
        // the layout.
        if (viewtype==1){
            viewHolder.iconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAdd();
                }
            });
            viewHolder.deleteIcon.setVisibility(View.INVISIBLE);
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
        }else{
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.VISIBLE);

            viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int positionToRemove = viewHolder.getAdapterPosition();
                    if (positionToRemove != -1) {
                        // 从 数据源数组中移除该项目
                        data.remove(positionToRemove);
                        notifyItemRemoved(positionToRemove);
                        notifyItemRangeChanged(positionToRemove, data.size());
                    }
                }
            });
        }


        // Second pass by type: sets the image content and the final click listeners for each kind
        // of cell.
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.image.setImageResource(R.drawable.ic_add_image);
            viewHolder.image.setOnClickListener(v -> onAddClick(v));
            viewHolder.deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            // Replaces the delete listener set above, since a view keeps only its last click
            // listener, so taps go through onDeleteClick.
            viewHolder.deleteIcon.setOnClickListener(v -> onDeleteClick(viewHolder, v));
            // Cells of TYPE_ITEM always have an index below data.size(), so this lookup stays in
            // range.
            LocalMedia localMedia = data.get(position);
            int chooseModel = localMedia.getChooseModel();
            final String path;

            // Compression wins over cropping: a cut and compressed item uses the compress path, a
            // cut-only item uses the cut path, and any other item uses the original path.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过的
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过的图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            long duration = localMedia.getDuration();
            // The duration label shows for video MIME types; audio forces it visible and swaps its
            // leading icon.
            viewHolder.durationText.setVisibility(PictureMimeType.isHasVideo(localMedia.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.durationText.setVisibility(View.VISIBLE);
                viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            viewHolder.durationText.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                // Audio items get a fixed placeholder instead of a Glide load.
                viewHolder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // 未裁剪、未压缩的 content:// 路径按 Uri 加载
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(path)
                                :path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.image);
            }
        }
    }

    /**
     * Looks up its views by id and reports a tap anywhere on the cell using the index stored at
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private final View rootView;
        ImageView deleteIcon,playIcon;
        LinearLayout iconLayout;
        RoundImageView image;
        TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);

            image = (RoundImageView) itemView.findViewById(R.id.riv_image);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_video_bofang);
            iconLayout = (LinearLayout) itemView.findViewById(R.id.ll_icon_layout);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_del);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
        }

        @Override
        public void onClick(View view) {
            // itemClickListener comes from the base adapter; while it is null, taps on the cell do
            // nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }

    /**
     * 判断 position 处是否是添加图片的item
     */
    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * Removes without notifying the RecyclerView, so the caller must refresh the list afterwards.
     * A negative index passes the check and makes List.remove throw.
     */
    public void removeData(int position) {
        if (data != null && position < data.size()) {
            data.remove(position);
        }
    }

    /**
     * Keeps the given list itself and sends no notice. The list must be non-null, because
     * getItemCount calls data.size().
     */
    public void setData(List<LocalMedia> data) {

        this.data = data;
    }

    /**
     * Sends no notice, so the new cap only shows on the next count query.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 获取当前数据
     */
    public List<LocalMedia> getData() {
        // A null list yields a new empty list, which is not stored.
        return data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 9, 3 items give 4 cells; 9 or more items give exactly data.size()
        // cells.
        if (data.size() < maxCount) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }





}
