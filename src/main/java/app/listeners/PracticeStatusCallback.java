/*
 * Error callback bound to the practice fragment; onError ignores the code and message and changes
 * nothing.
 */
package app.listeners;

import com.telrizo.starlove.fragment.PracticeFragment;
import http.ErrorCallback;

public class PracticeStatusCallback implements ErrorCallback {
    public final PracticeFragment practiceFragment;

    public PracticeStatusCallback(PracticeFragment practiceFragment) {
        this.practiceFragment = practiceFragment;
    }

    @Override
    public void onError(int code, String message) {
    }
}
