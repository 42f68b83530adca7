/*
 * Shows a centered dialog as wide as the screen and slightly shorter, whose video container starts
 * the guide video through PlayVideoClickListener when tapped. The constructor builds and shows it,
 * so the context must be an Activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.telrizo.starlove.R;

import app.util.DensityUtils;

public class VideoPopupWindow {
    public BaseDialog dialog;
    public FrameLayout container;
    public Context context;

    public VideoPopupWindow(Context context) {
        this.context = context;
        initViews();
    }

    public static Context getContext(VideoPopupWindow owner) {
        return owner.context;
    }

    public static BaseDialog getDialog(VideoPopupWindow owner) {
        return owner.dialog;
    }

    private void initViews() {
        Activity activity = (Activity) this.context;
        int screenWidth = DensityUtils.getScreenWidth(this.context);
        // Height is the reported screen height minus 100; e.g. 1920 gives 1820.
        int screenHeight = DensityUtils.getScreenHeight(this.context) - 100;
        this.dialog = new BaseDialog(activity, R.layout.dialog_video, R.style.DialogTheme, screenWidth, screenHeight, 0, 0, Gravity.CENTER);
        this.container = (FrameLayout) this.dialog.findViewById(R.id.video_container);
        this.container.setOnClickListener(new PlayVideoClickListener(this));
        this.dialog.show();
    }
}
