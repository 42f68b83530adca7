/*
 * Success callback for the couple-avatar tab request. It parses the JSON into a TabClassifyBean
 * and, on code 200, loads a menu fragment built from the whole response, plus a content fragment
 * for the first classification. Any other code shows the server message as a toast. If parsing
 * yields null, nothing happens.
 */
package app.listeners;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;
import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;
import com.telrizo.starlove.fragment.CoupleAvatarMenuFragment;
import com.telrizo.starlove.model.TabClassifyBean;

public class CoupleAvatarResponseHandler implements SuccessCallback {
    public final CoupleAvatarFragment fragment;

    public CoupleAvatarResponseHandler(CoupleAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String jsonText) {
        TabClassifyBean response = new GsonParser<TabClassifyBean>().parse(jsonText, TabClassifyBean.class);
        if (response != null && response.code == 200) {
            CoupleAvatarMenuFragment fragmentTabMenu = CoupleAvatarMenuFragment.newInstance(response);
            fragment.loadRootFragment(R.id.flTabMenuContainer, fragmentTabMenu);
            if (!response.data.isEmpty()) {
                // Only the first entry's id seeds the content pane. With an empty data list the
                // menu is still loaded, but the content container is left empty.
                fragment.loadRootFragment(R.id.flTabContainer, CoupleAvatarContentFragment.newInstance(response.data.get(0).id), false, false);
            }
        } else if (response != null) {
            ToastUtil.show(CoupleAvatarFragment.getHostActivity(fragment), response.message);
        }
    }
}
