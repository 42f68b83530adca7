/*
 * Shows a web page inside a fragment and adds detail loading for cases or questions, favourite add
 * and cancel, a share dialog with a QR image, and taking or picking a photo that is then uploaded.
 * newInstance packs the id, URL, title and view type into the arguments, and initView reads them
 * back. initView then starts the matching detail request, wires the header icons and embeds a
 * WebDelegateImpl for webUrl in the webview_fragment container. Clicks and responses go to
 * listener objects built with this fragment; the static methods at the end give them its private
 * state and actions. Photo results arrive in onActivityResult, which compresses the image, records
 * its path in imagePath and uploads it.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.telrizo.starlove.MainApplication;
import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CouserCommentItem;
import com.telrizo.starlove.web.WebDelegateImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import config.AppConstants;

import listeners.SaveImageClickListener;
import listeners.ShareCancelClickListener;
import listeners.WebViewMenuItemClickListener;
import listeners.UploadErrorCallback;
import app.listeners.WebViewUploadCallback;
import app.listeners.WebViewToggleClickListener;
import app.listeners.WebViewNoopClickListener;
import app.listeners.CollectAddCallback;
import app.listeners.WebViewClickListener;
import app.listeners.CollectCancelCallback;
import app.listeners.ArticleDetailCallback;
import app.listeners.WebViewQuestionCallback;
import app.listeners.WebViewQrCodeTask;
import app.listeners.WebViewShareDialogClickListener;

import app.util.ImageUtils;
import app.util.DensityUtils;
import app.util.PrefsUtils;
import utils.PhotoPopupWindow;

import app.ui.dialog.BaseDialog;

import com.bumptech.glide.Glide;

import files.FileUtils;

import toast.ToastUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * setTitle, loadRootFragment, _mActivity and the getLayout/initView hooks all come from
 * RainBowDelagate and the classes above it.
 */
public class WebViewFragment extends RainBowDelagate{

    /**
     * Child fragment that renders the page; it is null until initView creates it.
     */
    public WebDelegateImpl webDelegate;
    /**
     * Starts empty and is overwritten from the arguments in initView before the delegate is built
     * from it.
     */
    public String webUrl ="";
    /**
     * Looked up for every view type; it is also the anchor for the photo popup in showSharePopup.
     */
    public ImageView menuButton;
    /**
     * Looked up only when webViewType is 2, so this and favoriteIcon stay null for other types.
     */
    public ImageView shareIcon;
    public ImageView favoriteIcon;
    public String articleId;
    /**
     * Empty until a photo result has been compressed; while empty, showPickerDialog shows the
     * default QR image instead.
     */
    public String imagePath = "";
    public int collect;
    public int webViewType;
    /**
     * Static, so all instances share one Handler, bound to the looper of the thread that loads
     * this class.
     */
    public static Handler handler = new Handler();
    /**
     * Half-size decode of imagePath, made each time the share dialog opens with a non-empty path.
     */
    public Bitmap imageBitmap = null;
    public Bitmap qrBitmap = null;
    /**
     * Target file for camera capture, set up once in initView, passed to the popup and read back
     * when the camera returns.
     */
    public File photoFile;

    /**
     * Created on the first showSharePopup; the permission callback calls into it, so it must exist
     * before a result for request code 1 or 2 arrives.
     */
    public PhotoPopupWindow popupWindow;

    public List<CouserCommentItem> comments = new ArrayList<>();
    /**
     * Only initView reads this, so setShowCollect must be called before the fragment's view is set
     * up.
     */
    public boolean showCollect = false;
    /**
     * Stores the values under the keys that initView reads. For example, newInstance("42", url,
     * "Title", 2) gives a case page whose detail request sends id=42.
     */
    public static WebViewFragment newInstance(String id,String url,String title, int viewType){
        Bundle args = new Bundle();
        args.putString("webUrl",url);
        args.putString("id",id);
        args.putString("title",title);
        args.putInt("webViewType",viewType);
        WebViewFragment fragment= new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setShowCollect(boolean show){
        showCollect = show;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The arguments must be read first: webViewType decides which request runs and which icons
        // are wired, and webUrl must be set before the delegate is created.
        webUrl= getArguments().getString("webUrl");
        articleId= getArguments().getString("id");
        String title= getArguments().getString("title");
        webViewType= getArguments().getInt("webViewType");
        setTitle(view,title);

        menuButton = (ImageView) view.findViewById(R.id.iv_menu_dian);

        // 2：案例详情，3：问答详情
        if (webViewType==2){
            shareIcon = (ImageView) view.findViewById(R.id.img_share);
            favoriteIcon = (ImageView) view.findViewById(R.id.img_favorite);
            // The share icon is shown and wired, while the favourite icon keeps its place in the
            // layout but is hidden and given a no-op listener.
            shareIcon.setOnClickListener(new WebViewToggleClickListener(this));
            favoriteIcon.setVisibility(View.INVISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            favoriteIcon.setOnClickListener(new WebViewNoopClickListener(this));
            loadCaseDetail();

        }else if (webViewType == 3){
            loadQuestionDetail();
        }

        // showCollect is read only here, so later changes to it do not affect the menu button.
        setCollectVisible(showCollect);
        webDelegate = WebDelegateImpl.create(webUrl);
        loadRootFragment(R.id.webview_fragment,webDelegate);

        // Prepares the camera target file before any popup can ask for it.
        createPhotoFile();
    }


    /**
     * Sends the article id to case/detail, adding the token only when a non-empty one is saved, so
     * the request also runs without a login. The host activity is passed as the loader, and
     * ArticleDetailCallback receives the reply.
     */
    private void loadCaseDetail(){
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN,"");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(token)){
            params.put("token",token);
        }
        params.put("id",articleId);
        HttpClient.builder()
                .url("case/detail")
                .params(params)
                .loader(_mActivity)
                .success(new ArticleDetailCallback(this))
                .build()
                .execute();
    }

    /**
     * Same request shape as loadCaseDetail, but against youaskianswer/detail, with
     * WebViewQuestionCallback receiving the reply.
     */
    private void loadQuestionDetail(){
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN,"");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(token)){
            params.put("token",token);
        }
        params.put("id",articleId);
        HttpClient.builder()
                .url("youaskianswer/detail")
                .params(params)
                .loader(_mActivity)
                .success( new WebViewQuestionCallback(this))
                .build()
                .execute();
    }


    /**
     * Needs a saved token: with one, it posts to case/collect and CollectAddCallback handles the
     * reply; without one, it shows a not-logged-in toast and sends nothing.
     */
    private void collectCase(String id){
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN,"");
        if (!TextUtils.isEmpty(token)){
            HttpClient.builder()
                    .url("case/collect")
                    .param("token",token)
                    .param("id",id)
                    .success(new CollectAddCallback(this))
                    .build()
                    .execute();
        }else {
            ToastUtil.show(_mActivity,"未登录");
        }
    }

    /**
     * Counterpart of collectCase for case/collect/cancel, with the same login check and
     * CollectCancelCallback handling the reply.
     */
    private void cancelCollect(String id){
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN,"");
        if (!TextUtils.isEmpty(token)){
            HttpClient.builder()
                    .url("case/collect/cancel")
                    .param("token",token)
                    .param("id",id)
                    .success( new CollectCancelCallback(this))
                    .build()
                    .execute();
        }else {
            ToastUtil.show(_mActivity,"未登录");
        }
    }

    private void createPhotoFile(){
        // Puts take.jpg in the image subfolder of MainApplication.storageDir.
        photoFile = FileUtils.createFile("take.jpg", MainApplication.storageDir+"/image/");
    }

    private void showPickerDialog(){
        // Bottom-aligned dialog as wide as the screen; its share, save and cancel listeners each
        // receive both the fragment and the dialog.
        BaseDialog dialog = new BaseDialog(_mActivity,R.layout.dialog_web_share, R.style.dialog_xml_BottomDialog, DensityUtils.getScreenWidth(_mActivity), 0,0, Gravity.BOTTOM);
        final LinearLayout share = (LinearLayout) dialog.findViewById(R.id.lin_share);
        final LinearLayout save = (LinearLayout) dialog.findViewById(R.id.lin_save);
        final LinearLayout cancel = (LinearLayout)dialog.findViewById(R.id.lin_cancel);
        final ImageView qrCharDialog = (ImageView) dialog.findViewById(R.id.img_qr_char);

        if (TextUtils.isEmpty(imagePath)){
            Glide.with(_mActivity).load(AppConstants.DEFAULT_QR_IMAGE).into(qrCharDialog);
        }else {
            // If decoding throws, the error is only printed, imageBitmap keeps its previous value,
            // and the QR task is still posted.
            try {
                imageBitmap = ImageUtils.decodeBitmapHalfSize(imagePath);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Posting defers the work, so dialog.show() below runs before WebViewQrCodeTask fills
            // qrCharDialog.
            handler.post(new WebViewQrCodeTask(this,qrCharDialog));
        }
        share.setOnClickListener(new WebViewShareDialogClickListener(this,dialog));
        save.setOnClickListener(new SaveImageClickListener(this,dialog));
        cancel.setOnClickListener(new ShareCancelClickListener(this,dialog));
        dialog.show();
    }

    private void setCollectVisible(boolean isVisiable){
        // Gets a click listener only when it is shown; GONE also removes it from the layout.
        if (isVisiable){
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setOnClickListener(new WebViewClickListener(this));

        }else {
            menuButton.setVisibility(View.GONE);
        }
    }




    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        Log.e("onFragmentResult","onFragmentResult");
        super.onFragmentResult(requestCode, resultCode, data);
    }


    /**
     * 显示PopupMenu
     */
    private void showPopupMenu(View v) {
        // 这里的view代表popupMenu需要依附的view
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        // 获取布局文件
        popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
        // The menu_main items are handled by WebViewMenuItemClickListener, which is given this
        // fragment.
        popupMenu.setOnMenuItemClickListener(new WebViewMenuItemClickListener(this));
        popupMenu.show();
    }

    /**
     * 显示相片选择分享的popupwindow
     *
     */
    private void showSharePopup(){
        // Built once and then reused, so photoFile is attached only at creation; later calls just
        // show it again under menuButton.
        if (popupWindow==null){
            popupWindow = new PhotoPopupWindow(getActivity(), R.style.popupwindow_take_photo,this);
            popupWindow.setPhotoFile(photoFile);
        }
        popupWindow.showPop(menuButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String uriPath = null;
        // Request 1 is the camera: on success the picture is expected at photoFile.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            // For this manufacturer value, the Bitmap from the intent's data extra is first saved
            // and scanned at photoFile's path, so the path read below holds the image.
            if ("zte".equals(MainApplication.manufacturer)) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ImageUtils.saveBitmapAndScan(photoFile.getAbsolutePath(), bitmap);}


            String realPath = photoFile.getPath();
            uriPath = realPath;
        }else if (requestCode == 2){
            if (data == null || "".equals(data)){
                return;
            }else {
                Uri uri =  data.getData();
                if(uri.toString().contains("content://")){
                    String realPath = ImageUtils.getRealPathFromUri(uri,getActivity());
                    uriPath = realPath;
                }else {
                    uriPath = uri.getPath();
                }
            }
        }
        // An empty path, such as a cancelled camera result or an unknown request code, skips the
        // upload.
        if (!TextUtils.isEmpty(uriPath)) {
            // The returned path of the compressed copy becomes imagePath, which the share dialog
            // decodes later.
            String path = ImageUtils.compressAndSaveImage(uriPath,1000,1000,100);
            Log.e("path = ", path);
            imagePath = path;
            String token = (String) PrefsUtils.get(getActivity(), AppConstants.KEY_TOKEN,"");
            // Uploads the file to confession/upload with a fixed headSculpture name and the saved
            // token, which may be empty. WebViewUploadCallback handles success and
            // UploadErrorCallback handles failure.
            HttpClient.builder()
                    .url("confession/upload")
                    .param("headSculpture", "lovehead.jpg")
                    .param("token",token)
                    .file(path)
                    .success(new WebViewUploadCallback(this))
                    .error(new UploadErrorCallback(this))
                    .build()
                    .upload();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 leads to taking a photo and code 2 to choosing one. Only the first grant result
        // is checked, and an empty array counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                popupWindow.takePhoto();
            } else {
                ToastUtil.show(getActivity(), "Permission Denied");
            }
        }

        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                popupWindow.choosePhoto();
            } else {
                ToastUtil.show(getActivity(), "Permission Denied");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // accessors for the listeners
    public static SupportActivity getHostActivity(WebViewFragment f) { return f._mActivity; }
    public static String getArticleId(WebViewFragment f) { return f.articleId; }
    /** the collect state of the article: 1 collected, 0 not */
    public static int getCollect(WebViewFragment f) { return f.collect; }
    public static void setCollect(WebViewFragment f, int collect) { f.collect = collect; }
    public static ImageView getShareIcon(WebViewFragment f) { return f.shareIcon; }
    public static List<CouserCommentItem> getComments(WebViewFragment f) { return f.comments; }
    public static WebDelegateImpl getWebDelegate(WebViewFragment f) { return f.webDelegate; }
    public static String getWebUrl(WebViewFragment f) { return f.webUrl; }
    /**
     * Changes only the field; webDelegate keeps the URL it was created with.
     */
    public static void setWebUrl(WebViewFragment f, String webUrl) { f.webUrl = webUrl; }
    public static Bitmap getImageBitmap(WebViewFragment f) { return f.imageBitmap; }
    public static Bitmap getQrBitmap(WebViewFragment f) { return f.qrBitmap; }
    public static void setQrBitmap(WebViewFragment f, Bitmap qrBitmap) { f.qrBitmap = qrBitmap; }
    /**
     * These wrappers let listener classes run the private actions of this fragment.
     */
    public static void invokeCollectCase(WebViewFragment f, String id) { f.collectCase(id); }
    public static void invokeCancelCollect(WebViewFragment f, String id) { f.cancelCollect(id); }
    public static void invokeShowPopupMenu(WebViewFragment f, View v) { f.showPopupMenu(v); }
    public static void invokeShowSharePopup(WebViewFragment f) { f.showSharePopup(); }
    public static void invokeShowPickerDialog(WebViewFragment f) { f.showPickerDialog(); }
}
