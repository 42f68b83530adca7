/*
 * Shows a bottom popup with take-photo, choose-photo and cancel buttons. A tap first checks the
 * needed permission. If it is granted, takePhoto or choosePhoto starts the intent through the
 * fragment and closes the popup; otherwise the fragment asks for the permission and the popup
 * stays open. setPhotoFile must be called before takePhoto, which writes the picture into that
 * file.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.WebViewFragment;

import java.io.File;

/**
 * 选择照片：拍照（请求码 1）或从相册选择（请求码 2），结果回到 WebViewFragment.onActivityResult；
 * 缺少权限时先申请，同样的请求码回到 onRequestPermissionsResult
 */
public class PhotoPopupWindow extends PopupWindow implements View.OnClickListener {

    public final Activity activity;
    public final WebViewFragment fragment;
    /**
     * takePhoto needs this set first, because the camera writes into it.
     */
    public File photoFile;

    public PhotoPopupWindow(Activity activity, int animationStyle, WebViewFragment fragment) {
        // Passing true for focusable lets the popup take key input, such as the back key, while it
        // shows.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_take_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.fragment = fragment;
        setAnimationStyle(animationStyle);
        // The background is transparent, so only the inflated layout shows. On older Android
        // releases a PopupWindow without a background does not dismiss on outside touches.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().findViewById(R.id.popup_take_photo).setOnClickListener(this);
        getContentView().findViewById(R.id.popup_choose_photo).setOnClickListener(this);
        getContentView().findViewById(R.id.popup_cancel).setOnClickListener(this);
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    public void showPop(View anchor) {
        // The anchor only supplies the window; the popup sits at the bottom of that window with no
        // offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** 拍照存入 photoFile */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, "com.telrizo.starlove.fileProvider", photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, 1);
        // The popup closes once the intent is sent. A permission result handled elsewhere can call
        // takePhoto again, and that call dismisses the popup again.
        dismiss();
    }

    /** 从相册选择 */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, 2);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.popup_take_photo) {
            if (granted(Manifest.permission.CAMERA)) {
                takePhoto();
            } else {
                // The request goes through the fragment, so its result arrives there. This branch
                // and the storage branch leave the popup showing.
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else if (id == R.id.popup_choose_photo) {
            if (granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                choosePhoto();
            } else {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            // Any other clicked view, which here is the cancel button, only closes the popup.
            dismiss();
        }
    }

    private boolean granted(String permission) {
        // This checks against the activity; on releases before Android 6.0 it reports install-time
        // grants.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
