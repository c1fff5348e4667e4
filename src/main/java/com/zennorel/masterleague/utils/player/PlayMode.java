/*
 * String constants naming the playback modes: list, seamless and picture-in-picture.
 */
package com.zennorel.masterleague.utils.player;

public final class PlayMode {
    /** 列表模式播放 */
    public static final String MODE_LIST = "list";
    /** 无缝播放 */
    public static final String MODE_SEAMLESS = "seamless";
    /** 画中画播放 */
    public static final String MODE_PIP = "pip";
}
