/*
 * Stand-in for PLDroid MediaStreaming's StreamingStateChangedListener.
 */
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    /**
     * @param extra details of the state, or null
     */
    void onStateChanged(StreamingState state, Object extra);
}
