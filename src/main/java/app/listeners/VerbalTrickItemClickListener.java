/*
 * Item-click handler for the VerbalTrick list that opens VerbalTrickSearchFragment through the
 * host activity when the clicked view is the search text view.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * VerbalTrickFragment 列表点击事件
 */
public class VerbalTrickItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickFragment fragment;

    public VerbalTrickItemClickListener(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter holderBaseQuickAdapter, View view, int position) {
        // The switch uses the clicked item view's id. Any id other than the search text view falls
        // through the switch, so a tap on another row does nothing.
        switch (view.getId()) {
            case R.id.tv_verbal_trick_search:
                VerbalTrickFragment.getHostActivity(fragment).start(VerbalTrickSearchFragment.newInstance());
                break;
        }
    }
}
