package app.listeners;

import android.util.Log;

/**
 * IndexChildClickListener 调试日志回调
 */
public class DebugLogCallback implements RequestCallbacks.ActionCallback {
    public final IndexChildClickListener owner;

    public DebugLogCallback(IndexChildClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Log.e("", "dddddd");
    }
}
