/*
 * Opens a GridPopupWindow anchored to the filter icon that lists all of the fragment's categories,
 * giving the popup a callback built from this listener.
 */
package listeners;

import android.view.View;

import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.widget.GridPopupWindow;

import app.listeners.VideoTeachGridPopupCallback;

/**
 * VideoTeachFragment 展开图标：弹出全部分类
 */
public class VideoFilterClickListener implements View.OnClickListener {

    public final VideoTeachFragment fragment;

    public VideoFilterClickListener(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No reference to the popup is kept here; the callback reaches the fragment through this
        // listener's public field.
        new GridPopupWindow(fragment.getActivity(), fragment.mIvFilter, "全部分类", fragment.lstClassifyBeans, new VideoTeachGridPopupCallback(this));
    }
}
