// Stand-in for PLDroid player PLOnBufferingUpdateListener: how much is buffered.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
