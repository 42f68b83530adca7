/*
 * ActionCallback that shows a save-failure toast, using the ImageSaveHelper's context, when its
 * action fires.
 */
package app.ui.dialog;

import http.ActionCallback;
import toast.ToastUtil;

public class SaveFailedCallback implements ActionCallback {
    public final ImageSaveHelper owner;

    public SaveFailedCallback(ImageSaveHelper imageSaveHelper) {
        this.owner = imageSaveHelper;
    }

    @Override
    public void onAction() {
        ToastUtil.showToast(ImageSaveHelper.getContext(this.owner), "保存失败");
    }
}
