/*
 * Shows the error message from the play page's info request as a toast on the fragment's activity;
 * the error code is not used.
 */
package playback;

import com.telrizo.starlove.video.MP3PlayFragment;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * MP3PlayFragment 的 fm/info 出错：提示
 */
public class FmInfoErrorCallback implements ErrorCallback {
    public final MP3PlayFragment fragment;

    public FmInfoErrorCallback(MP3PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(fragment.getActivity(), message);
    }
}
