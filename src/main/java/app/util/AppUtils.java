/*
 * Static helpers for app-wide actions: copying text, starting image downloads through
 * SaveImageTask, launching the package installer for an APK, opening the web view or video player
 * behind a login check, clearing saved login data, and reading version and device identifiers.
 * Login state is read from PrefsUtils under USER_LOGIN_STATUS, where only the value 1 lets a
 * protected page open. handleLogoutResult removes that key, so later checks fall back to their
 * default value and show a prompt instead.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;

import config.AppConstants;
import base.AppContext;
import toast.ToastUtil;
import app.ui.dialog.SaveImageTask;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.MainFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public class AppUtils {
    
    /**
     * 拷贝到剪贴板
     */
    public static void copyToClipboard(String text) {
        // Uses the application context, so it works without an Activity.
        Context context = AppContext.get();
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }
    
    /**
     * 开始下载
     */
    public static void startDownload(String urlData) {
        new SaveImageTask().execute(urlData);
    }
    
    /**
     * 安装apk（包含对Android N的适配）
     */
    public static void installApkCompat(Context context, File file) {
        // A missing file returns silently without starting anything.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(context, "com.telrizo.starlove.fileProvider",
                    file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            // setFlags replaces any earlier flags, so the read grant must be added after it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.parse("file://" + file
                    .toString()), "application/vnd.android.package-archive");
        }
        // NEW_TASK is needed because context may not be an Activity; on N and above it is already
        // set, so this matters for the older branch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    /**
     * 打开内嵌webview
     */
    public static void openWebViewWithLogin(SupportActivity activity, String url, String chapterId,
            String chapterTitle, int courseId, int isNeed_Login) {
        
        if (isNeed_Login == 1) {
            // The default -2 marks an absent key, which gets the not-logged-in message; any other
            // value except 1 gets the login_def string.
            int isLogin =
                    (int) PrefsUtils.get(activity, AppConstants.USER_LOGIN_STATUS, -2);
            if (isLogin == 1) {
                activity.start(
                        WebViewFragment.newInstance(url, chapterId, chapterTitle, courseId));
                
            } else {
                if (isLogin == -2) {
                    //尚未登录
                    ToastUtil.show(activity, "尚未登录，请登录后查看");
                } else {
                    ToastUtil.show(activity, R.string.login_def);
                }
            }
        } else {
            //直接打开网页
            activity.start(
                    WebViewFragment.newInstance(url, chapterId, chapterTitle, courseId));
        }
    }
    
    /**
     * 打开视频播放页
     */
    public static void openVideoPlayer(SupportActivity activity, String playUrl, int isPting,
            boolean isLandScape) {
        if (isPting == 1) {
            // Unlike the web view check, the default here is -1, so an absent key and any other
            // non-1 value both show login_def.
            int isLogin =
                    (int) PrefsUtils.get(activity, AppConstants.USER_LOGIN_STATUS, -1);
            if (isLogin == 1) {
                PLVideoViewNewActivity.start(activity, playUrl, isLandScape);
            } else {
                ToastUtil.show(activity, R.string.login_def);
            }
        } else {
            PLVideoViewNewActivity.start(activity, playUrl, isLandScape);
        }
    }
    
    /**
     * 下载文件列表
     */
    public static void downloadFiles(List<String> files) {
        int len = files.size();
        // Copied into an array because execute receives the URLs as an array argument; an empty
        // list runs the task with no URLs.
        String[] urlData = new String[len];
        for (int i = 0; i < len; i++) {
            urlData[i] = files.get(i);
        }
        new SaveImageTask().execute(urlData);
    }
    
    /**
     * 处理退出登录后返回的数据
     */
    public static void handleLogoutResult(SupportFragment supportFragment,
            int resultCode) {
        // Only the result code 1002 clears the name, token, portrait URL and login status keys;
        // other codes do nothing.
        if (resultCode == 1002) {
            //退出登录
            PrefsUtils.remove(AppContext.get(), AppConstants.KEY_NAME);
            PrefsUtils.remove(AppContext.get(), AppConstants.USER_TOKEN);
            PrefsUtils.remove(AppContext.get(), AppConstants.KEY_PORTRAIT_URL);
            PrefsUtils.remove(AppContext.get(), AppConstants.USER_LOGIN_STATUS);
            MainFragment mainFragment = supportFragment.findFragment(MainFragment.class);
            // The main fragment may not be on the stack, in which case no tab is switched.
            if (mainFragment != null) {
                mainFragment.selectCoursesTab();
            }
        }
    }
    
    /**
     * 安装apk
     */
    public static void installApk(Context context, File file) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // Unlike installApkCompat, this uses the FileProvider URI with the application context on
        // every API level and does not check that the file exists.
        Uri uriForFile = FileProvider.getUriForFile(AppContext.get(), "com.telrizo.starlove.fileProvider",
                file);
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
    
    /**
     * 打开文章页（需要时先检查登录）
     */
    public static void viewArticle(SupportActivity activity, String id, String url, String title,
            int type, int needLogin) {
        // Same login rules as openWebViewWithLogin, since it delegates there directly.
        openWebViewWithLogin(activity, id, url, title, type, needLogin);
    }
    
    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package cannot be found.
            return "";
        }
    }
    
    public static String getVersion(Context context) {
        return getVersionName(context);
    }
    
    /**
     * 设备唯一标识
     */
    public static String getUniqueCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
