/*
 * Stand-in for the Meishe SDK's NvsAudioResolution: the audio format of a timeline.
 */
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
