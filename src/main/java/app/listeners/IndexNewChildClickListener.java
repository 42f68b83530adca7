/*
 * Child-view click listener for the home page list that routes each tapped view id to a screen.
 * Most branches push a new fragment through the host activity. The video branch opens the player
 * with data read from the view's tag. The two grid images open web pages built on BASE_URL with
 * the collect control shown. The activation-code entry first checks for a stored login token. Ids
 * not listed are ignored.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import config.AppConstants;
import app.util.AppUtils;
import app.util.PrefsUtils;
import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.telrizo.starlove.video.MP3PlayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class IndexNewChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final IndexNewFragment fragment;

    public IndexNewChildClickListener(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ivVideo:
                // The adapter must have tagged this view with a HomeListItemBean. Its videoLink
                // and showVip go to the player, with false as the last argument.
                HomeListItemBean tag = (HomeListItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexNewFragment.activityForVideoPlayer(fragment),tag.videoLink,tag.showVip,false);
                break;
            case R.id.ivGvUp:
                String gvUpUrl = AppConstants.BASE_URL + "api/confession/detailPage";
                WebViewFragment gvUpFragment = WebViewFragment.newInstance("", gvUpUrl, "表白套路", 1);
                IndexNewFragment.getHostActivity(fragment).start(gvUpFragment);
                // Called after start on the same instance that was pushed, so the collect control
                // is enabled on the fragment actually shown.
                gvUpFragment.setShowCollect(true);
                break;
            case R.id.ivGvDown:
                String gvDownUrl = AppConstants.BASE_URL + "api/confession/detailPage2";
                WebViewFragment gvDownFragment = WebViewFragment.newInstance("", gvDownUrl, "表白工具", 1);
                IndexNewFragment.getHostActivity(fragment).start(gvDownFragment);
                // Same order as the upper grid image: push first, then enable collect on that
                // instance.
                gvDownFragment.setShowCollect(true);
                break;
            case R.id.tvCoupleAvatarMore:
                IndexNewFragment.getHostActivity(fragment).start(CoupleAvatarFragment.newInstance());
                break;
            case R.id.tvFmMore:
                // The tag of this "more" view must be a String; it is passed straight to the
                // player fragment.
                IndexNewFragment.getHostActivity(fragment).start(MP3PlayFragment.newInstance((String) view.getTag()));
                break;
            case R.id.llQuestionTimeMore:
                // ExhibitionFragment serves both this entry, with argument 2, and the sign entry
                // below, with argument 1.
                IndexNewFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(2));
                break;
            case R.id.llClickCourse:
                String title = (String) view.getTag();
                // Only a tag equal to this literal opens the video-teach screen, and any other
                // title does nothing. The tag must be a non-null String, or equals throws.
                if (title.equals("精彩视频")) {
                    IndexNewFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                }
                break;
            case R.id.llVerbalTrickMore:
                IndexNewFragment.getHostActivity(fragment).start(VerbalTrickHomeFragment.newInstance());
                break;
            case R.id.tvRankingList:
                IndexNewFragment.getHostActivity(fragment).start(VerbalTrickRankingList.newInstance());
                break;
            case R.id.llSignMore:
                IndexNewFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.llValuable:
                IndexNewFragment.getHostActivity(fragment).start(LoveValuableFragment.newInstance());
                break;
            case R.id.tvActivationCode:
                //判断是否登录
                String token = (String) PrefsUtils.get(IndexNewFragment.activityForTokenCheck(fragment), AppConstants.TOKEN_KEY, "");
                // A non-empty stored token goes to activation. A missing key yields the empty
                // default, which routes to login instead.
                if (!TextUtils.isEmpty(token)){
                    IndexNewFragment.activityForActivationCode(fragment).start(ActivationCodeFragment.newInstance());
                }else {
                    IndexNewFragment.activityForLogin(fragment).start(LoginFragment.newInstance());
                }
                break;
        }
    }
}
