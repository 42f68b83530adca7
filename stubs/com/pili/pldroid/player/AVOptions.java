// Stand-in for PLDroid player AVOptions: decoder options, kept by name (android.media.MediaPlayer
// has no such options, so the stand-in player does not apply them).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
