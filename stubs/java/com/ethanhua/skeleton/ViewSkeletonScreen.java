/*
 * Stand-in for Skeleton (com.ethanhua.skeleton): puts a placeholder layout in the place
 * of a view until hide() puts the view back.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final View skeletonView;
    private ViewGroup parent;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        LayoutInflater inflater = LayoutInflater.from(actualView.getContext());
        if (builder.shimmer) {
            ShimmerLayout layout = RecyclerViewSkeletonScreen.shimmer(actualView.getContext(),
                    ContextCompat.getColor(actualView.getContext(), builder.colorRes), builder.angle, builder.duration);
            inflater.inflate(builder.layoutRes, layout, true);
            layout.startShimmerAnimation();
            skeletonView = layout;
        } else {
            skeletonView = inflater.inflate(builder.layoutRes, null, false);
        }
    }

    /**
     * Swaps the placeholder into the view's slot with the same layout params and id, so the
     * siblings' layout rules keep pointing at it. Nothing happens for a detached view.
     */
    void show() {
        if (!(actualView.getParent() instanceof ViewGroup)) {
            return;
        }
        parent = (ViewGroup) actualView.getParent();
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        skeletonView.setId(actualView.getId());
        parent.removeViewAt(index);
        parent.addView(skeletonView, index, params);
    }

    @Override
    public void hide() {
        // Unlike Skeleton, which stops a ShimmerLayout's animation before putting the view back,
        // hide() here leaves the shimmer running.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(skeletonView);
        ViewGroup.LayoutParams params = skeletonView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(actualView, index, params);
        parent = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        /**
         * The default highlight is the platform's darker_gray, not Skeleton's own shimmer colour
         * resource.
         */
        private int colorRes = android.R.color.darker_gray;
        private int angle = 20;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        /**
         * Layout shown in the view's place.
         */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
