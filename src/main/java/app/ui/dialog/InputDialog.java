/*
 * Builds and at once shows a themed message dialog. Its HTML content scrolls, and it has cancel
 * and confirm buttons, a close icon, and an optional text field that appears only when a hint is
 * supplied. initViews runs from the constructor, so the context must be an Activity, and every
 * view exists once construction returns. The separate click-listener classes and the pre-draw
 * gravity listener read this object's state back through the static getters. Results reach the
 * caller through OnInputListener, and the setters only restyle views of a dialog that is already
 * visible.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrizo.starlove.R;

public class InputDialog {
    public Context context;
    public BaseDialog dialog;
    /**
     * Receives the confirm and cancel results; the close icon bypasses it.
     */
    public OnInputListener listener;
    public Button cancelButton;
    public ImageView closeButton;
    public TextView contentView;
    public View divider;
    /**
     * Rendered as HTML in initViews; setContentText later replaces it with plain text.
     */
    public String content;
    public Button confirmButton;
    /**
     * A non-empty hint both shows the input field and makes confirm require non-blank input.
     */
    public String hint;
    public EditText inputField;
    public TextView titleView;

    public InputDialog(Context context, String content, OnInputListener listener, String hint) {
        this.context = context;
        this.content = content;
        this.listener = listener;
        this.hint = hint;
        initViews();
    }

    /**
     * Static accessors for the listener classes, which keep a reference to this dialog and read
     * its fields through these.
     */
    public static TextView getContentView(InputDialog owner) {
        return owner.contentView;
    }

    public static String getHint(InputDialog owner) {
        return owner.hint;
    }

    public static EditText getInputField(InputDialog owner) {
        return owner.inputField;
    }

    public static OnInputListener getListener(InputDialog owner) {
        return owner.listener;
    }

    public static BaseDialog getDialog(InputDialog owner) {
        return owner.dialog;
    }

    public static Context getContext(InputDialog owner) {
        return owner.context;
    }

    private void initViews() {
        // The cast requires an Activity; any other Context type throws ClassCastException here,
        // during construction.
        this.dialog = new BaseDialog((Activity) this.context, R.layout.dialog_input, R.style.DialogTheme);
        this.contentView = (TextView) this.dialog.findViewById(R.id.content);
        this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.confirmButton = (Button) this.dialog.findViewById(R.id.ok_button);
        this.cancelButton = (Button) this.dialog.findViewById(R.id.cancel_button);
        this.closeButton = (ImageView) this.dialog.findViewById(R.id.close);
        this.divider = this.dialog.findViewById(R.id.divider);
        this.inputField = (EditText) this.dialog.findViewById(R.id.input_field);
        this.titleView = (TextView) this.dialog.findViewById(R.id.title);
        this.contentView.setText(Html.fromHtml(this.content));
        if (!TextUtils.isEmpty(this.hint)) {
            this.inputField.setVisibility(View.VISIBLE);
            this.inputField.setHint(this.hint);
        } else {
            this.inputField.setVisibility(View.GONE);
        }
        // Gravity is chosen at the first pre-draw, once layout has set the content's line count.
        this.contentView.getViewTreeObserver().addOnPreDrawListener(new LineCountGravityListener(this));
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.closeButton.setOnClickListener(new DismissClickListener(this));
        // The dialog is shown here, so callers need not call show after construction.
        this.dialog.show();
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
     * Both aliases only call show, which does nothing while the dialog is null.
     */
    public void showDialog() {
        show();
    }

    public void showAgain() {
        show();
    }

    public void setConfirmTextColor(int color) {
        // Takes a color resource id, not a color value, and resolves it through the context's
        // resources.
        this.confirmButton.setTextColor(this.context.getResources().getColor(color));
    }

    /**
     * The divider's visibility follows the confirm button's.
     */
    public void setConfirmVisibility(int vis) {
        this.confirmButton.setVisibility(vis);
        this.divider.setVisibility(vis);
    }

    public void setCloseVisibility(int vis) {
        this.closeButton.setVisibility(vis);
    }

    public void setButtonsBold() {
        this.cancelButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        this.confirmButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
    }

    public void setCancelText(String text) {
        this.cancelButton.setText(text);
    }

    public void setCancelTextColor(int color) {
        this.cancelButton.setTextColor(this.context.getResources().getColor(color));
    }

    public void setButtonsVisibility(int vis) {
        this.cancelButton.setVisibility(vis);
        this.divider.setVisibility(vis);
    }

    public void setConfirmText(String text) {
        this.confirmButton.setText(text);
    }

    /**
     * The left/right aliases map onto the cancel and confirm buttons respectively.
     */
    public void setLeftColor(int color) {
        setCancelTextColor(color);
    }

    public void setRightColor(int color) {
        setConfirmTextColor(color);
    }

    public void setLeftText(String text) {
        setCancelText(text);
    }

    public void setRightText(String text) {
        setConfirmText(text);
    }

    public void setLeftVisibility(int vis) {
        setButtonsVisibility(vis);
    }

    /**
     * Sets plain text, unlike the constructor's content, which is rendered from HTML.
     */
    public void setContentText(String str) {
        if (this.contentView != null) {
            this.contentView.setText(str);
        }
    }

    /**
     * One flag controls cancelling both by the back button and by a touch outside.
     */
    public void setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        this.dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * If called before the first draw, LineCountGravityListener later replaces this gravity with
     * its own choice.
     */
    public void setGravity(int gravity) {
        this.contentView.setGravity(gravity);
    }

    public void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Outcome callback; onConfirm receives the trimmed input, or an empty string when no hint was
     * set.
     */
    public interface OnInputListener {
        void onConfirm(String str);

        void onCancel();
    }
}
