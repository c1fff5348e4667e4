/*
 * Stand-in for PLDroid MediaStreaming's StreamingPreviewCallback: each camera preview frame.
 */
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {

    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestamp);
}
