/*
 * Popup selection listener for the video-teach filter. Picking an entry moves both the tab
 * indicator and the view pager to the same position, so the popup's order must match the tab and
 * page order.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.widget.GridPopupWindow;

import listeners.VideoFilterClickListener;

/**
 * VideoTeachFragment GridPopupWindow 选择回调
 */
public class VideoTeachGridPopupCallback implements GridPopupWindow.OnItemSelectListener {
    public final VideoFilterClickListener owner;

    public VideoTeachGridPopupCallback(VideoFilterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(ClassifyBean classifyBean, int position) {
        // The indicator moves with no offset and without updating the selected text.
        // setCurrentItem then switches the page.
        VideoTeachFragment.getTabLayout(owner.fragment).setScrollPosition(position, 0.0F, false);
        VideoTeachFragment.getViewPager(owner.fragment).setCurrentItem(position);
    }
}
