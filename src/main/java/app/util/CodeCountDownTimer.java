package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.telrizo.starlove.R;

/**
 * 验证码倒计时
 */

public class CodeCountDownTimer extends CountDownTimer {
    
    public final Context context;
    public TextView codeButton;
    
    /**
     * Instantiates a new Count down timer.
     *
     * @param millisInFuture The number of millis in the future from the call to {@link #start()}
     *                       until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval,
            Context context) {
        // CountDownTimer fires the first onTick right after start(), so the button is disabled
        // straight away.
        super(millisInFuture, countDownInterval);
        this.codeButton = button;
        this.context = context;
    }
    
    @Override
    public void onFinish() {
        // Restores the clickable, green-styled state that onTick replaced.
        codeButton.setText("重新发送验证码");
        codeButton.setClickable(true);
        codeButton.setTextColor(context.getResources()
                .getColor(R.color.colorPrimary));
        codeButton.setBackground(context.getResources()
                .getDrawable(R.drawable.shape_code_green_bg));
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        // Applied on every tick, so the button stays disabled for the whole countdown.
        codeButton.setClickable(false);
        codeButton.setTextColor(context.getResources()
                .getColor(R.color.color_topic_txt));
        codeButton.setBackground(context.getResources()
                .getDrawable(R.drawable.shape_code_green_bg));
        // Integer division drops the remainder. For example, 59999 ms shows "59s".
        String showTxt = millisUntilFinished / 1000 + "s重新发送";
        codeButton.setText(showTxt);
        SpannableString spannableString = new SpannableString(codeButton.getText()
                .toString());
    
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
    
        codeButton.setText(codeButton.getText()
                .toString());
    }
}
