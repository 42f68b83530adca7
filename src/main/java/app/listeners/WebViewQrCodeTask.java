/*
 * Builds a QR code of the WebViewFragment's current URL with the fragment's image bitmap in its
 * centre, keeps it on the fragment and shows it in the given ImageView.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.telrizo.starlove.fragment.WebViewFragment;

import app.util.DensityUtils;
import app.util.QrCodeUtils;

/**
 * WebViewFragment 分享对话框：生成当前页面地址的二维码（中间放上传的照片）并显示
 */
public class WebViewQrCodeTask implements Runnable {
    public final WebViewFragment fragment;
    public final ImageView imageView;

    public WebViewQrCodeTask(WebViewFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // 200 dp in pixels for both sides, so the code is square.
        int size = DensityUtils.dpToPx(imageView.getContext(), 200);
        // "H" is the highest QR error-correction level, which helps the code stay readable with an
        // image covering its centre.
        Bitmap qrBitmap = QrCodeUtils.createQrCode(WebViewFragment.getWebUrl(fragment), size, size, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, WebViewFragment.getImageBitmap(fragment), 0.2f);
        // Kept on the fragment so qrBitmapOf in the share listener can reuse it.
        WebViewFragment.setQrBitmap(fragment, qrBitmap);
        // setImageBitmap touches a view, so run must execute on the main thread.
        imageView.setImageBitmap(qrBitmap);
    }
}
