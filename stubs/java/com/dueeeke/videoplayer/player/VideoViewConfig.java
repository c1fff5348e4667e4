/*
 * Stand-in for DKVideoPlayer's VideoViewConfig: the app-wide player settings, made with
 * newBuilder() and given to VideoViewManager.setConfig.
 */
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    /**
     * The factory a new VideoView starts with; null for the player's default.
     */
    public final PlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.mPlayerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory mPlayerFactory;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
