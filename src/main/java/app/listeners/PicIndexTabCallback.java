/*
 * Success callback for the tab classification request. It parses the JSON into a TabClassifyBean,
 * loads a menu fragment built from it into the menu container, then loads the first tab's content
 * into the content container. A non-200 code shows the server message, and an unparsable response
 * does nothing.
 */
package app.listeners;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.telrizo.starlove.fragment.CoupleAvatarMenuFragment;
import com.telrizo.starlove.fragment.PicIndexFragment;
import com.telrizo.starlove.model.TabClassifyBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

public class PicIndexTabCallback implements SuccessCallback {

    public final PicIndexFragment fragment;

    public PicIndexTabCallback(PicIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<TabClassifyBean> parser = new GsonParser<>();
        TabClassifyBean base = parser.parse(info, TabClassifyBean.class);
        if (base != null) {
            if (base.code == 200) {
                CoupleAvatarMenuFragment menu = CoupleAvatarMenuFragment.newInstance(base);
                fragment.loadRootFragment(R.id.flTabMenuContainer, menu);

                // base.data has to be non-null here. When it is empty the menu is still loaded but
                // no content fragment is.
                if (!base.data.isEmpty()) {
                    CoupleAvatarContentFragment content = CoupleAvatarContentFragment.newInstance(base.data.get(0).id);
                    // Only the content fragment is loaded with the two false flags; the menu uses
                    // the shorter overload.
                    fragment.loadRootFragment(R.id.flTabContainer, content, false, false);
                }
            } else {
                ToastUtil.show(PicIndexFragment.getHostActivity(fragment), base.message);
            }
        }
    }
}
