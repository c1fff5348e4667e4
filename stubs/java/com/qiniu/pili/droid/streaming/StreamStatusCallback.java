/*
 * Stand-in for PLDroid MediaStreaming's StreamStatusCallback: periodic push statistics.
 */
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {

    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
