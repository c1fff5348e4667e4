/*
 * Stand-in for PLDroid MediaStreaming's MicrophoneStreamingSetting: accepts the audio input
 * settings.
 */
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {

    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        return this;
    }
}
