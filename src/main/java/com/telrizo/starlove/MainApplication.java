package com.telrizo.starlove;

import android.app.Application;
import android.os.Build;

import com.pili.pldroid.player.PLMediaPlayer;

import base.AppContext;

import java.io.File;
import java.util.Locale;

public class MainApplication extends Application {

    /** base folder of the pictures the app saves */
    public static String storageDir;
    /** the device maker, lower case */
    public static String manufacturer;
    /** the player shared by the audio pages */
    public static PLMediaPlayer mediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        File dir = getExternalFilesDir(null);
        storageDir = (dir != null ? dir : getFilesDir()).getAbsolutePath();
        manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
