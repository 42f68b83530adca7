/*
 * Action callback bound to an IndexChildClickListener; when fired, it only writes a fixed message
 * to the error log.
 */
package app.listeners;

import android.util.Log;
import http.ActionCallback;

/**
 * IndexChildClickListener 调试日志回调
 */
public class DebugLogCallback implements ActionCallback {
    public final IndexChildClickListener owner;

    public DebugLogCallback(IndexChildClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Log.e("", "dddddd");
    }
}
