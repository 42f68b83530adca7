/*
 * Compares the server's version number with the installed version name and, when the server's is
 * newer, asks the user whether to update. Accepting downloads the file at the version's link on an
 * OkHttp background thread and writes it to update.apk in the app's private files folder. The file
 * then goes to the install helper on the main thread. A failed download shows a toast instead.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.telrizo.starlove.model.VersionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import toast.ToastUtil;

/**
 * 版本检查：服务器版本比本机新时提示更新，确认后下载安装包并安装
 */
public class UpdateChecker {

    /** showLatest（已是最新时提示）不用：调用处都传 false */
    public static void check(final Context context, boolean showLatest, final VersionBean version) {
        // A null version, or one that is not newer, shows nothing.
        if (version != null && isNewer(version.number, AppUtils.getVersionName(context))) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + version.number)
                    .setMessage(version.describes)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            download(context, version.links);
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    /** 逐段比较 "1.2.3" 形式的版本号 */
    private static boolean isNewer(String remote, String local) {
        // String.valueOf turns a null version into the text "null", which gives a single part
        // worth 0 instead of failing.
        String[] r = String.valueOf(remote).split("\\.");
        String[] l = String.valueOf(local).split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            // Missing parts count as 0, so 1.2 equals 1.2.0, and 1.2.1 is newer than 1.2.
            int a = i < r.length ? toNumber(r[i]) : 0;
            int b = i < l.length ? toNumber(l[i]) : 0;
            if (a != b) {
                // The first part that differs decides. For 1.10.0 against 1.9.5, 10 > 9 makes it
                // newer, even though it sorts lower as text.
                return a > b;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    private static int toNumber(String part) {
        // Non-digits are dropped, so "3-beta" reads as 3 and "rc" as 0. A digit run too long for
        // an int makes parseInt throw NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static void download(final Context context, String url) {
        // Every download writes to the same file name, replacing the previous one.
        final File apk = new File(context.getFilesDir(), "update.apk");
        // OkHttp calls back on its own thread, so toasts and the install step are posted through
        // this main-thread handler.
        final Handler main = new Handler(Looper.getMainLooper());
        ToastUtil.show(context, "正在下载新版本");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "下载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is closed and sent down the same path as a network failure,
                // ending in the same toast.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(apk)) {
                    out.write(response.body().bytes());
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Installation is posted only after the file has been fully written and
                        // closed, so the installer never sees a partial file.
                        AppUtils.installApkCompat(context, apk);
                    }
                });
            }
        });
    }
}
