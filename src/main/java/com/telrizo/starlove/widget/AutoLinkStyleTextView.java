/*
 * TextView that, when applyLinkStyle is called, wraps each web address found by Patterns.WEB_URL
 * in a LinkSpan and enables link movement so taps reach the spans. A tapped span passes its
 * address to the registered ClickCallBack.
 */
package com.telrizo.starlove.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * 文本中的网址显示为可点击的链接样式，点击时把网址交给 ClickCallBack
 */
public class AutoLinkStyleTextView extends TextView {

    public ClickCallBack callBack;

    public AutoLinkStyleTextView(Context context) {
        super(context);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 把当前文本中的网址标成链接
     */
    public void applyLinkStyle() {
        // Works on the text present at call time; text set afterwards gets no links until this
        // runs again.
        SpannableString text = new SpannableString(getText());
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
            text.setSpan(new LinkSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class LinkSpan extends ClickableSpan {
        public final String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // With no callback set, tapping a link does nothing.
            if (callBack != null) {
                callBack.onClick(url);
            }
        }
    }

    public interface ClickCallBack {
        void onClick(String url);
    }
}
