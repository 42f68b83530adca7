// Stand-in for PLDroid player PLOnErrorListener: playback failed; true if handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
