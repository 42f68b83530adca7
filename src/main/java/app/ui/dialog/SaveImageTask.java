/*
 * Background task that downloads each given image URL through Glide's cache. On the UI thread, it
 * then copies each downloaded file into a folder under external storage under a timestamp name and
 * asks the media scanner to index it. The failed flag is shared between these steps: a download
 * exception or a copy or close error sets it, and onPostExecute picks the success or failure toast
 * from it.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import base.AppContext;
import com.bumptech.glide.Glide;
import toast.ToastUtil;

public class SaveImageTask extends AsyncTask<String, File, File> {

    public File storageDirectory = Environment.getExternalStorageDirectory();
    public boolean failed;

    @Override
    public File doInBackground(String... params) {
        try {
            // An exception stops the loop, so URLs after the failing one are not downloaded, while
            // files already published still get copied.
            for (String urlStr : params) {
                // get() blocks until the download finishes, which is why this runs off the main
                // thread; each finished file goes to onProgressUpdate.
                File cacheFile = Glide.with(AppContext.getContext()).load(urlStr).downloadOnly(100, 100).get();
                publishProgress(cacheFile);
            }
        } catch (Exception e) {
            failed = true;
        }
        return null;
    }

    @Override
    public void onProgressUpdate(File... values) {
        File cacheFile = values[0];
        if (cacheFile != null) {
            File destDir = new File(storageDirectory, "LoveHelpImage");
            if (!destDir.exists()) destDir.mkdirs();
            // Each copy gets a millisecond timestamp name with a .jpg extension, whatever the
            // source format.
            String fileName = System.currentTimeMillis() + ".jpg";
            File destFile = new File(destDir, fileName);
            copyFile(cacheFile, destFile);
        }
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(File file) {
        ToastUtil.showToast(AppContext.getContext(), failed ? "保存失败" : "保存成功");
        super.onPostExecute(file);
    }

    public void copyFile(File sourceFile, File targetFile) {
        FileInputStream inputBuffer = null;
        FileOutputStream outputBuffer = null;
        boolean copied = false;
        try {
            inputBuffer = new FileInputStream(sourceFile);
            outputBuffer = new FileOutputStream(targetFile);
            byte[] tempData = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while (((length = inputBuffer.read(tempData)) > 0)) {
                outputBuffer.write(tempData, 0, length);
            }
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputBuffer != null) {
                    inputBuffer.close();
                }
                if (outputBuffer != null) {
                    outputBuffer.close();
                }
            } catch (IOException e) {
                copied = false;
                e.printStackTrace();
            }
            // The scan broadcast is sent only when both the copy and the closes succeeded;
            // otherwise failed is set for the final toast.
            if (copied) {
                AppContext.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
            } else {
                failed = true;
            }
        }
    }
}
