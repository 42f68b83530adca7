/*
 * Hosts the app's single fragment stack: the activity sets its layout and mounts MainFragment as
 * the root page in main_container.
 */
package com.telrizo.starlove;

import android.os.Bundle;

import com.telrizo.starlove.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 启动页：装入底部五个 Tab 的 MainFragment
 */
public class MainFiveActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_five);
        // After a configuration change or restore, the fragment manager already holds a
        // MainFragment, and loading again would stack a second copy.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.main_container, new MainFragment());
        }
    }
}
