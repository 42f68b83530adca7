/*
 * Builds the group screen from a tab classification response. On code 200 it loads a menu fragment
 * built from the whole bean into the menu container and, if at least one tab exists, a content
 * fragment for the first tab into the content container. Any other code shows the server's
 * message, and a null parse result does nothing.
 */
package app.listeners;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import com.telrizo.starlove.fragment.ShowGroupIndexFragment;
import com.telrizo.starlove.fragment.ShowGroupMenuFragment;
import com.telrizo.starlove.model.TabClassifyBean;

public class ShowGroupTabCallback implements SuccessCallback {

    public final ShowGroupIndexFragment fragment;

    public ShowGroupTabCallback(ShowGroupIndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        GsonParser<TabClassifyBean> parser = new GsonParser<>();
        TabClassifyBean bean = parser.parse(result, TabClassifyBean.class);
        if (bean != null && bean.code == 200) {
            ShowGroupMenuFragment menuFragment = ShowGroupMenuFragment.newInstance(bean);
            fragment.loadRootFragment(R.id.show_group_menu_layout, menuFragment);
            // With an empty tab list only the menu is shown; bean.data must not be null here, or
            // isEmpty throws.
            if (!bean.data.isEmpty()) {
                // The first tab's id picks the initial content.
                ShowGroupContentFragment contentFragment = ShowGroupContentFragment.newInstance(bean.data.get(0).id);
                fragment.loadRootFragment(R.id.show_group_content_layout, contentFragment, false, false);
            }
        } else if (bean != null) {
            ToastUtil.show(ShowGroupIndexFragment.getHostActivity(fragment), bean.message);
        }
    }
}
