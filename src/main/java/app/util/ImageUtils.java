/*
 * Bitmap helpers for shrinking and saving photos: downsampling by powers of two, stepping JPEG
 * quality down until a KB limit is met, writing to app storage folders or a given file, PNG
 * encoding, rotation, and reading orientation from EXIF or the media store. compressAndSaveImage
 * chains the downsampling and compressToSizeLimit before writing, and names its file by the
 * current time in milliseconds. Write failures are printed and reported as null by most savers,
 * while compressAndSaveImage returns its path even if writing failed.
 */
package app.util;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import base.AppContext;

import com.telrizo.starlove.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    
    /**
     * 图片筛选压缩，将压缩后的图片放到image目录
     */
    public static String compressAndSaveImage(String imagePath, int maxWidth, int maxHeigh,
            int quality) {
        //获取将要显示的图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只得到图片的宽和高
        options.inJustDecodeBounds = true;
        // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled; on a
        // decode error they are -1, which with positive limits keeps scale at 1.
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        //计算压缩的比率
        int scale = 1;
        // Halves while both sides still reach their limits: 4000x3000 with limits 1000x1000
        // becomes 2000x1500, then 1000x750, and stops at scale 4 since 750 is under 1000.
        while (imageWidth >= maxWidth && imageHeight >= maxHeigh) {
            imageWidth = imageWidth / 2;
            imageHeight = imageHeight / 2;
            scale *= 2;
        }
        scale = scale > 0 ? scale : 1;
        options.inSampleSize = scale;
        //压缩好比例大小后再进行质量压缩
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // The quality argument is passed on as the size limit in KB, not as a JPEG quality.
        ByteArrayOutputStream byteArrayOutputStream = compressToSizeLimit(bitmap, quality);
        //保存图片到文件
        String filePath;
        long imageName = System.currentTimeMillis();
        filePath = MainApplication.storageDir + "/image/" + imageName + ".jpg";
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
        return filePath;
    }
    
    /**
     * 读取图片属性：旋转的角度
     */
    public static int readImageRotation(String path) {
        int digree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            exifInterface = null;
        }
        if (exifInterface != null) {
            // 读取图片中相机方向信息
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            
            // Only the three pure rotations map to degrees; normal, missing, flipped or transposed
            // orientations, and unreadable files, give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        }
        return digree;
    }
    
    /**
     * 质量压缩图片
     */
    public static ByteArrayOutputStream compressToSizeLimit(Bitmap image, int maxSize) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Starts at full quality and re-encodes at 90, 80 and so on down to 0, so there are at
        // most 11 encodes; the result can still be over the limit after quality 0.
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        int options = 100;
        // Integer division rounds down, so 2047 bytes counts as 1 KB and passes a limit of 1.
        while (byteArrayOutputStream.toByteArray().length / 1024 > maxSize && options > 0) {
            // reset discards the previous attempt so the stream holds only one encoding at a time.
            byteArrayOutputStream.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        }
        return byteArrayOutputStream;
    }
    
    /**
     * Compress the given bitmap as JPEG to no more than <code>maxSize</code> KB and write it to
     * <code>file</code>.
     */
    public static File saveCompressedBitmap(Bitmap originalBitmap, int maxSize, File file) {
        // Same quality loop as compressToSizeLimit; the final bytes are then written to file, and
        // null is returned if writing fails.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        int options = 100;
        while (byteArrayOutputStream.toByteArray().length / 1024 > maxSize && options > 0) { // Loop until we get below maxSize
            byteArrayOutputStream.reset(); // Clear ByteArrayOutputStream
            options -= 10;  // Decrese Quality by 10
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
        return file;
    }
    
    /**
     * 保存图片到pinglun目录
     */
    public static String saveCommentBitmap(Bitmap bitmap) {
        // Encodes as PNG and recycles bitmap, so the caller must not draw or reuse it afterwards.
        byte[] reBmp = toPngBytes(bitmap, true);
        long imageName = System.currentTimeMillis();
        // The bytes written are PNG data even though the file is named with .jpg.
        String filePath = MainApplication.storageDir + "/pinglun/";
        
        String outputFile = filePath + imageName + ".jpg";
        FileOutputStream fosimg = null;
        try {
            fosimg = new FileOutputStream(outputFile);
            fosimg.write(reBmp);
            fosimg.flush();
            fosimg.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(fosimg);
        }
        
        return outputFile;
    }
    
    /**
     * 保存图片并发送广播通知媒体库更新
     */
    public static File saveBitmapAndScan(String picName, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            File file = new File(picName);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // Sent only after the stream is flushed and closed; it asks the media scanner to add
            // the file to the media database.
            AppContext.get().sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);
        }
        return null;
    }
    
    /**
     * 使用PNG格式压缩
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycleSource) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        // Recycling happens only after compress has read the pixels, so this order matters.
        if (recycleSource) {
            bitmap.recycle();
        }
        byte[] bytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
    
    /**
     * 图片旋转
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();;
        // postRotate turns about the origin, and createBitmap sizes the output to the rotated
        // bounds, so 90 or 270 degrees swaps width and height; the source bitmap is not recycled.
        matrix.postRotate(angle);
        
        // 创建新的图片
        Bitmap resizedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                        true);
        return resizedBitmap;
    }
    
    /// 从媒体库查询图片的orientation
    public static int getImageOrientation(Context context, Uri uri) {
        int orientation = 0;
        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null);
        if (cursor != null) {
            // Reads the media store orientation column of the first row; a null cursor, an empty
            // result or a missing column each leave 0.
            int column = cursor.getColumnIndex("orientation");
            if (cursor.moveToFirst() && column != -1) {
                orientation = cursor.getInt(column);
            }
            cursor.close();
        }
        
        return orientation;
    }
    
    // 根据URI获取文件的真实路径
    public static String getRealPathFromUri(Uri uri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader =
                new CursorLoader(context, uri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();
        // Throws IllegalArgumentException if the result has no DATA column.
        int column_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_idx);
        cursor.close();
        return path;
    }
    
    // 获取原图一半大小的Bitmap
    public static Bitmap decodeBitmapHalfSize(String path) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A sample size of 2 halves each side, so the bitmap has a quarter of the pixels; the
        // bounds pass above does not change this.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null rather than throwing when the file can't be read or decoded, so
        // that case is turned into an exception here.
        if (bitmap == null) {
            throw new FileNotFoundException("Couldn't open " + path);
        } else {
            return bitmap;
        }
    }
    
}
