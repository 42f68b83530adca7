/*
 * Renders text as a QR code bitmap with ZXing. Optional hints are collected, and the encoded
 * BitMatrix is copied pixel by pixel into two given colors. A logo can then be drawn scaled into
 * the center by overlayLogo. Invalid input or an encoding failure gives null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 创建二维码图片
     */
    public static Bitmap createQrCode(String text, int width, int height, String character_set,
            String error_correction, String margin, int black, int white, Bitmap logo,
            float logoSizeratio) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Zero sizes pass this check; only negatives are rejected.
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when given, so empty strings leave ZXing's own defaults.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            //容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            //空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) goes to y * width + x, so with width 300 the
                    // point (5, 2) is index 605.
                    if (bitMatrix.get(x, y)) {
                        //设置自定义二维码颜色
                        pixels[y * width + x] = black;
                    } else {
                        //设置背景色
                        pixels[y * width + x] = white;
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            //在中心区域显示logo
            if (logo != null) {
                // With a logo, the result is a new bitmap from overlayLogo, and the plain code
                // bitmap is not recycled.
                return overlayLogo(bitmap, logo, logoSizeratio);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 在二维码中间添加Logo图案
     *
     * @param logoSizeRatio Logo smaller than given ratio, if not in [0,1] will use default
     */
    @Nullable
    public static Bitmap overlayLogo(@Nullable Bitmap srcBitmap, @Nullable Bitmap logoBitmap,
            float logoSizeRatio) {
        if (srcBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return srcBitmap;
        }
        //传入的值不在[0,1]之内则使用默认值
        if (logoSizeRatio < 0 || logoSizeRatio > 1) {
            // Out-of-range ratios become 0.2, a logo a fifth of the code's width and height.
            logoSizeRatio = 0.2F;
        }
        //获取二维码矩阵大小
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        //获取Logo大小
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        //创建一个画布用来承载二维码图像和Logo图像
        Bitmap bmp = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //画二维码图像
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        //画Logo图像
        canvas.scale(srcWidth * logoSizeRatio / logoWidth, srcHeight * logoSizeRatio / logoHeight,
                srcWidth / 2, srcHeight / 2);
        // Drawn centered at full size, then shrunk about the center by the canvas scale set before
        // it. With a 500 px code, a 200 px logo and ratio 0.2, the scale is 0.5, and the logo
        // drawn from 150 to 350 ends up at 200 to 300, 100 px wide. Width and height scale
        // separately, so a logo whose aspect differs from the code's is stretched.
        canvas.drawBitmap(logoBitmap, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2,
                null);
        return bmp;
    }
}
