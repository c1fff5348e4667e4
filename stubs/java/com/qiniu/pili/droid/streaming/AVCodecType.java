/*
 * Stand-in for PLDroid MediaStreaming's AVCodecType: which encoders the push uses.
 */
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC
}
