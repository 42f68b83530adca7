// Stand-in for PLDroid player PLOnInfoListener: player information.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
