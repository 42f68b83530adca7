/*
 * Runnable wrapper that refreshes the video course detail fragment's course info when run, so the
 * refresh can be posted or scheduled.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoCourseDetailFragment;

public class VideoCourseDetailRefreshTask implements Runnable {

    public final VideoCourseDetailFragment f;

    public VideoCourseDetailRefreshTask(VideoCourseDetailFragment f){
        this.f = f;
    }

    @Override
    public void run() {
        VideoCourseDetailFragment.refreshCourseInfo(f);
    }
}
