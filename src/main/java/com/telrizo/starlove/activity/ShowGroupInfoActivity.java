/*
 * Shows one image and its caption, both taken from the launching intent: the picture address goes
 * to Glide and the text goes to the text view.
 */
package com.telrizo.starlove.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrizo.starlove.R;

/**
 * 看一张图和它的文字：图片地址在 extra "picPath"，文字在 "content"
 */
public class ShowGroupInfoActivity extends Activity {
    /**
     * Callers must build the intent with these keys, because onCreate reads the extras through the
     * same constants.
     */
    public static final String KEY_PIC_PATH = "picPath";
    public static final String KEY_CONTENT = "content";

    public ImageView imageView;
    public TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_group_info);
        imageView = (ImageView) findViewById(R.id.iv_image);
        contentText = (TextView) findViewById(R.id.tv_content);
        Glide.with(this).load(getIntent().getStringExtra(KEY_PIC_PATH)).into(imageView);
        contentText.setText(getIntent().getStringExtra(KEY_CONTENT));
    }
}
