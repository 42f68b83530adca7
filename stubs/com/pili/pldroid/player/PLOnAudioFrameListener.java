// Stand-in for PLDroid player PLOnAudioFrameListener: decoded audio (not delivered by the MediaPlayer-based stand-in).
package com.pili.pldroid.player;

public interface PLOnAudioFrameListener {
    void onAudioFrameAvailable(byte[] data, int size, int sampleRate, int channels, int datawidth);
}
