/*
 * Saves the share dialog's QR bitmap as a timestamped JPEG in the image folder under the app
 * storage directory, shows a toast saying whether it worked, then closes the dialog.
 */
package listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.telrizo.starlove.MainApplication;
import com.telrizo.starlove.fragment.WebViewFragment;

import java.io.File;

import app.listeners.WebViewShareDialogClickListener;
import app.util.ImageUtils;
import files.FileUtils;
import toast.ToastUtil;

/**
 * WebViewFragment 分享对话框：把二维码图片存入相册
 */
public class SaveImageClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final Dialog dialog;

    public SaveImageClickListener(WebViewFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = WebViewShareDialogClickListener.qrBitmapOf(fragment, dialog);
        // With no bitmap, no file is written and the failure toast appears. At millis 123 the name
        // would be qr_123.jpg, so each save gets a new file unless two happen in the same
        // millisecond.
        File file = bitmap == null ? null : ImageUtils.saveBitmapAndScan(FileUtils.createFile(
                "qr_" + System.currentTimeMillis() + ".jpg", MainApplication.storageDir + "/image/").getPath(), bitmap);
        ToastUtil.show(fragment.getActivity(), file != null ? "已保存到相册" : "保存失败");
        // The dialog is dismissed whether or not saving worked.
        dialog.dismiss();
    }
}
