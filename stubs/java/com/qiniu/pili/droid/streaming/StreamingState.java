/*
 * Stand-in for PLDroid MediaStreaming's StreamingState: the states reported to a
 * StreamingStateChangedListener.
 */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    DISCONNECTED,
    OPEN_CAMERA_FAIL,
    TORCH_INFO,
    INVALID_STREAMING_URL,
    SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_FULL,
    AUDIO_RECORDING_FAIL,
    UNAUTHORIZED_STREAMING_URL,
    CAMERA_SWITCHED
}
