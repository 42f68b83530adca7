// Stand-in for PLDroid player PLOnPreparedListener: the player is ready to start.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
