/*
 * Stand-in for PLDroid MediaStreaming's AudioSourceCallback: each recorded audio buffer.
 */
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {

    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestamp, boolean endOfStream);
}
