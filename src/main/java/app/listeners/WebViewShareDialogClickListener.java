/*
 * Shares the QR image from the WebView share dialog: it takes the fragment's stored QR bitmap or
 * the one shown in the dialog, writes it to a JPEG file and sends it through a system chooser via
 * a FileProvider content URI. The dialog closes on every path.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.telrizo.starlove.MainApplication;
import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.WebViewFragment;

import java.io.File;

import app.util.ImageUtils;
import files.FileUtils;
import toast.ToastUtil;

/**
 * WebViewFragment 分享对话框：把二维码图片分享出去
 */
public class WebViewShareDialogClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final Dialog dialog;

    public WebViewShareDialogClickListener(WebViewFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /** 生成的二维码，还没有生成时取对话框里显示的图片 */
    public static Bitmap qrBitmapOf(WebViewFragment fragment, Dialog dialog) {
        Bitmap bitmap = WebViewFragment.getQrBitmap(fragment);
        Drawable drawable = ((ImageView) dialog.findViewById(R.id.img_qr_char)).getDrawable();
        // A drawable that isn't a BitmapDrawable, or an empty ImageView, leaves the result null.
        if (bitmap == null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = qrBitmapOf(fragment, dialog);
        // A null bitmap skips saving, so file stays null and the failure toast appears; the file
        // is always named qr_share.jpg under storageDir/image/.
        File file = bitmap == null ? null : ImageUtils.saveBitmapAndScan(FileUtils.createFile(
                "qr_share.jpg", MainApplication.storageDir + "/image/").getPath(), bitmap);
        if (file == null) {
            ToastUtil.show(fragment.getActivity(), "分享失败");
        } else {
            // The file must lie inside a path declared for this FileProvider authority, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(fragment.getActivity(), "com.telrizo.starlove.fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(intent, "分享"));
        }
        // Dismissed after either branch, failure included.
        dialog.dismiss();
    }
}
