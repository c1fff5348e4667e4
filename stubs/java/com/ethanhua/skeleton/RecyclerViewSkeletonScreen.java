/*
 * Stand-in for Skeleton (com.ethanhua.skeleton): shows placeholder rows in a RecyclerView
 * until hide() puts the real adapter back.
 */
package com.ethanhua.skeleton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter skeletonAdapter;
    private final boolean frozen;
    private boolean showing;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        frozen = builder.frozen;
        skeletonAdapter = new PlaceholderAdapter(builder);
    }

    /**
     * Package-private here. In Skeleton, show() is public on SkeletonScreen, so a hidden screen
     * can be shown again.
     */
    void show() {
        recyclerView.setAdapter(skeletonAdapter);
        // A frozen list can neither scroll nor relayout while the placeholders show;
        // setAdapter in hide() lifts it again.
        if (frozen && !recyclerView.isComputingLayout()) {
            recyclerView.suppressLayout(true);
        }
        showing = true;
    }

    @Override
    public void hide() {
        // Unlike Skeleton, whose hide() always sets the real adapter, a second hide() here does
        // nothing.
        if (!showing) {
            return;
        }
        showing = false;
        recyclerView.setAdapter(actualAdapter);
    }

    /** The served ShimmerLayout, sweeping the colour over what it holds at the angle, once a duration. */
    static ShimmerLayout shimmer(Context context, int color, int angle, int duration) {
        ShimmerLayout layout = new ShimmerLayout(context);
        layout.setShimmerColor(color);
        layout.setShimmerAngle(angle);
        layout.setShimmerAnimationDuration(duration);
        return layout;
    }

    /**
     * Count rows of the placeholder layout, each shimmering when asked to.
     */
    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;
        private final boolean shimmer;
        private final int color;
        private final int angle;
        private final int duration;

        PlaceholderAdapter(Builder builder) {
            layoutRes = builder.layoutRes;
            count = builder.count;
            shimmer = builder.shimmer;
            color = ContextCompat.getColor(builder.recyclerView.getContext(), builder.colorRes);
            angle = builder.angle;
            duration = builder.duration;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View item;
            if (shimmer) {
                ShimmerLayout layout = shimmer(parent.getContext(), color, angle, duration);
                View row = inflater.inflate(layoutRes, layout, false);
                layout.setLayoutParams(row.getLayoutParams());
                layout.addView(row);
                item = layout;
            } else {
                item = inflater.inflate(layoutRes, parent, false);
            }
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (shimmer) {
                ((ShimmerLayout) holder.itemView).startShimmerAnimation();
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean shimmer = true;
        private int count = 10;
        /**
         * Unlike Skeleton's builder, which falls back to its own default item layout, this one has
         * no default row layout. Without load(), inflating the resource id 0 fails.
         */
        private int layoutRes;
        /**
         * The default highlight is the platform's darker_gray, not Skeleton's own shimmer colour
         * resource.
         */
        private int colorRes = android.R.color.darker_gray;
        private int angle = 20;
        private int duration = 1000;
        private boolean frozen = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * The real adapter, set back on the list by hide().
         */
        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /**
         * Number of placeholder rows.
         */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /**
         * Layout of one placeholder row.
         */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Colour resource of the shimmer highlight.
         */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * Tilt of the shimmer band in degrees.
         */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /**
         * Time in milliseconds for one shimmer sweep.
         */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
