// Stand-in for PLDroid player AVOptions: decoder options (android.media.MediaPlayer has no such
// options, so the stand-in takes them and applies none).
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
