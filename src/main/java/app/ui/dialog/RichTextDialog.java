/*
 * Builds and at once shows a confirm/cancel dialog whose body is an AutoLinkStyleTextView, which
 * gets the content string and then link styling. The constructor runs initViews, so the context
 * must be an Activity and every view exists once it returns. Clicks on the content and buttons,
 * and the first pre-draw, go to separate listener objects that receive this dialog. The static
 * getters expose its context, content view, listener and dialog to them, and outcomes reach the
 * caller through OnConfirmListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.widget.AutoLinkStyleTextView;

public class RichTextDialog {
    /**
     * Rich content view, set once in initViews from content; the content click callback and
     * pre-draw listener are attached to it.
     */
    public AutoLinkStyleTextView contentView;
    public String content;
    public BaseDialog dialog;
    public Context context;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Receives the confirm and cancel outcomes, reached through getListener.
     */
    public OnConfirmListener listener;
    public TextView titleView;
    public View divider;

    public RichTextDialog(Context context, String content, OnConfirmListener listener) {
        this.context = context;
        this.content = content;
        this.listener = listener;
        initViews();
    }

    /**
     * Static accessors through which the separate listener objects read this dialog's state.
     */
    public static Context getContext(RichTextDialog owner) {
        return owner.context;
    }

    public static AutoLinkStyleTextView getContentView(RichTextDialog owner) {
        return owner.contentView;
    }

    public static OnConfirmListener getListener(RichTextDialog owner) {
        return owner.listener;
    }

    public static BaseDialog getDialog(RichTextDialog owner) {
        return owner.dialog;
    }

    private void initViews() {
        // Throws ClassCastException during construction if the context is not an Activity.
        dialog = new BaseDialog((Activity) context, R.layout.dialog_richtext, R.style.DialogTheme);
        contentView = (AutoLinkStyleTextView) dialog.findViewById(R.id.content);
        confirmButton = (Button) dialog.findViewById(R.id.ok_button);
        cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
        divider = dialog.findViewById(R.id.divider);
        titleView = (TextView) dialog.findViewById(R.id.title);
        // The text is in place before the link styling and content click callback are applied.
        contentView.setText(content);
        contentView.applyLinkStyle();
        contentView.setOnClickCallBack(new ContentClickCallback(this));
        contentView.getViewTreeObserver().addOnPreDrawListener(new ContentPreDrawListener(this));
        confirmButton.setOnClickListener(new RichConfirmClickListener(this));
        cancelButton.setOnClickListener(new RichCancelClickListener(this));
        // Shown here; show later only redisplays it after a dismiss, and does nothing while the
        // dialog is null.
        dialog.show();
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    /**
     * Takes a color resource id, resolved through the context's resources, not a raw color value.
     */
    public void setConfirmTextColor(int color) {
        confirmButton.setTextColor(this.context.getResources().getColor(color));
    }

    public void setButtonsBold() {
        cancelButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        confirmButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(this.context.getResources().getColor(color));
    }

    /**
     * The divider's visibility follows the cancel button's.
     */
    public void setButtonsVisibility(int vis) {
        cancelButton.setVisibility(vis);
        divider.setVisibility(vis);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * One flag controls cancelling both by the back button and by a touch outside.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public interface OnConfirmListener {
        void onConfirm(String url);

        void onCancel();
    }
}
