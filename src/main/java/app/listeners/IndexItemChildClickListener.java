/*
 * Dispatches taps on child views of index list rows by view id, and each case starts a different
 * screen. Most cases need nothing from the row. The live, more and art-subject cases read the
 * view's tag. The member case checks the stored login token to choose between the activation-code
 * screen and the login screen. Ids not listed are ignored.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;
import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.telrizo.starlove.video.MP3PlayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;
import app.util.PrefsUtils;
import config.AppConstants;

public class IndexItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{
    private final IndexFragment fragment;

    public IndexItemChildClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_verbal_trick:
                IndexFragment.getHostActivity(fragment).start(VerbalTrickSearchFragment.newInstance());
                break;
            case R.id.layout_class_room:
                IndexFragment.getHostActivity(fragment).start(CoupleAvatarFragment.newInstance());
                break;
            case R.id.layout_open_member:
                // An absent token defaults to the empty string, so a user with no stored token, or
                // an empty one, is sent to the login screen.
                String token = (String) PrefsUtils.get(IndexFragment.getContextForToken(fragment), AppConstants.KEY_TOKEN, "");
                if (!TextUtils.isEmpty(token))
                    IndexFragment.getActivityForActivationCode(fragment).start(ActivationCodeFragment.newInstance());
                else
                    IndexFragment.getActivityForLogin(fragment).start(LoginFragment.newInstance());
                break;
            case R.id.layout_live:
                // The live view's tag must be the String passed to the audio-player screen; any
                // other tag type makes the cast throw.
                IndexFragment.getHostActivity(fragment).start(MP3PlayFragment.newInstance((String) view.getTag()));
                break;
            case R.id.layout_exhibition:
                // Both exhibition cases open the same screen and differ only in the argument: 1
                // here, and 2 for the VIP live view.
                IndexFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.layout_live_vip:
                IndexFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(2));
                break;
            case R.id.iv_open:
                // Both confession web views load a page under BASE_URL with 1 as the last
                // argument, then set showCollect on the instance that was just started.
                WebViewFragment webViewFragment1 = WebViewFragment.newInstance("",
                        AppConstants.BASE_URL + "api/confession/detailPage", "表白套路", 1);
                IndexFragment.getHostActivity(fragment).start(webViewFragment1);
                webViewFragment1.setShowCollect(true);
                break;
            case R.id.layout_confession_tool:
                WebViewFragment webViewFragment = WebViewFragment.newInstance("",
                        AppConstants.BASE_URL + "api/confession/detailPage2", "表白工具", 1);
                IndexFragment.getHostActivity(fragment).start(webViewFragment);
                webViewFragment.setShowCollect(true);
                break;
            case R.id.layout_chat_skill:
                IndexFragment.getHostActivity(fragment).start(VerbalTrickHomeFragment.newInstance());
                break;
            case R.id.tv_more:
                // Only the tag "精彩视频" opens the video screen; any other String tag on a more label
                // does nothing.
                if (((String) view.getTag()).equals("精彩视频"))
                    IndexFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                break;
            case R.id.view_art_subject:
                // The tag must be a HomeListItemBean; its video link and showVip value go to the
                // video player, with the final flag false.
                HomeListItemBean homeListItemBean = (HomeListItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexFragment.getActivityForVideoPlayer(fragment), homeListItemBean.videoLink, homeListItemBean.showVip, false);
                break;
            case R.id.view_love_subject:
                IndexFragment.getHostActivity(fragment).start(LoveValuableFragment.newInstance());
                break;
        }
    }
}
