/*
 * Reads the saved name, avatar address and member flag from preferences once, at creation, and
 * shows them; the title bar back button just finishes the activity.
 */
package com.telrizo.starlove.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrizo.starlove.R;

import app.util.PrefsUtils;
import config.AppConstants;

/**
 * 个人信息：显示本机保存的头像、昵称与会员状态
 */
public class PersonInfoFiveActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * No extras are passed, because every value shown comes from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonInfoFiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ((TextView) findViewById(R.id.title_bar_text)).setText("个人信息");
        View back = findViewById(R.id.title_bar_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        // Defaults decide the display: an empty name shows the not-logged-in text, an empty
        // portrait URL skips the image load, and 0 counts as not a member because only 1 shows
        // member.
        String name = (String) PrefsUtils.get(this, AppConstants.KEY_NAME, "");
        String portraitUrl = (String) PrefsUtils.get(this, AppConstants.KEY_PORTRAIT_URL, "");
        // The cast unboxes an Integer, so a value stored under this key as another type throws
        // ClassCastException.
        int vip = (int) PrefsUtils.get(this, AppConstants.KEY_VIP, 0);
        ((TextView) findViewById(R.id.person_name)).setText(TextUtils.isEmpty(name) ? "未登录" : name);
        ((TextView) findViewById(R.id.person_vip)).setText(vip == 1 ? "会员" : "普通用户");
        if (!TextUtils.isEmpty(portraitUrl)) {
            Glide.with(this).load(portraitUrl).into((ImageView) findViewById(R.id.person_avatar));
        }
    }

    /**
     * Only the back view registers this listener, so any click closes the page.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
