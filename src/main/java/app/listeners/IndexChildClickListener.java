/*
 * Dispatches child clicks on the home screen's list by the clicked view's id. Most cases push a
 * new fragment onto the host activity, with fixed category ids and titles written into the calls.
 * Some cases read data from the view's tag: an FM tag string, a course title or a video bean. One
 * case picks login or activation based on a stored token. The change-star case advances the
 * fragment's star index and fires a horoscope HTTP request whose results go to separate success
 * and error callbacks, each given this listener. Unknown ids reach default and are ignored.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.fragment.ArticleTeachFragment;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.fragment.FMListFragment;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveStarInfoFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.telrizo.starlove.video.MP3PlayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;
import http.HttpClient;
import app.util.AppUtils;
import app.util.PrefsUtils;
import util.StarSignUtils;

public class IndexChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final IndexStarLoveFragment fragment;

    public IndexChildClickListener(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A case runs only for child views whose clicks the adapter delivers to this listener; the
        // id alone picks the branch.
        switch (view.getId()) {
            case R.id.llValuable:
                IndexStarLoveFragment.getHostActivity(fragment).start(LoveValuableFragment.newInstance());
                break;
            case R.id.tv_star_detail:
                // The detail page opens for the fragment's current star index, which the tv_change
                // case advances.
                IndexStarLoveFragment.getHostActivity(fragment).start(LoveStarInfoFragment.newInstance(IndexStarLoveFragment.getStarIndex(fragment)));
                break;
            // This label is a raw resource id rather than an R constant, so it matches only while
            // the generated id keeps that value.
            case 2131230968:
                // a stored token means the user is logged in: open activation, otherwise login
                if (!TextUtils.isEmpty((String) PrefsUtils.get(IndexStarLoveFragment.activityForUserToken(fragment), AppConstants.tokenKey, ""))) {
                    // The break inside the if skips the login start, so exactly one of the two
                    // screens opens.
                    IndexStarLoveFragment.activityForActivationCode(fragment).start(ActivationCodeFragment.newInstance());
                    break;
                }
                IndexStarLoveFragment.activityForLogin(fragment).start(LoginFragment.newInstance());
                break;
            case R.id.ivGvUp:
                // The page URL is BASE_URL plus the detail path; the empty first argument and the
                // trailing 1 are passed as they are.
                WebViewFragment routineFragment = WebViewFragment.newInstance("", AppConstants.BASE_URL + "api/confession/detailPage", "表白套路", 1);
                IndexStarLoveFragment.getHostActivity(fragment).start(routineFragment);
                // The collect option is set on the same instance after it has been handed to
                // start.
                routineFragment.setShowCollect(true);
                break;
            case R.id.tvCoupleAvatarMore:
                IndexStarLoveFragment.getHostActivity(fragment).start(CoupleAvatarFragment.newInstance());
                break;
            case R.id.ivGvDown:
                WebViewFragment toolFragment = WebViewFragment.newInstance("", AppConstants.BASE_URL + "api/confession/detailPage2", "表白工具", 1);
                IndexStarLoveFragment.getHostActivity(fragment).start(toolFragment);
                toolFragment.setShowCollect(true);
                break;
            case R.id.tv_advanced_skill:
                // The string codes "111", "113" and "112" pick the advanced, beginner and selected
                // skill categories, each with its own display title.
                IndexStarLoveFragment.getHostActivity(fragment).start(SchoolPracticeFragment.newInstanceWithType("111", SchoolPracticeFragment.DEFAULT_PAGE_TYPE, "高级绝技"));
                break;
            case R.id.tv_contact_tricks:
                // All four verbal-trick cases pass null first, then a fixed category id and a
                // title; they differ only in those two strings.
                IndexStarLoveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35603396198492", "建立联系"));
                break;
            case R.id.tv_date_tricks:
                IndexStarLoveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35604736376926", "约会"));
                break;
            case R.id.tv_opening_tricks:
                IndexStarLoveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35574579814515", "趣味开场"));
                break;
            case R.id.tv_sweet_talk_tricks:
                IndexStarLoveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35606003183698", "暖心情话"));
                break;
            case R.id.llSignMore:
                // Page type 1 here and 2 in the llQuestionTimeMore case set which behaviour the
                // exhibition listeners enable: type 1 opens group info on click, and type 2 offers
                // saving on long press.
                IndexStarLoveFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.tv_beginner_skill:
                IndexStarLoveFragment.getHostActivity(fragment).start(SchoolPracticeFragment.newInstanceWithType("113", SchoolPracticeFragment.DEFAULT_PAGE_TYPE, "初级绝技"));
                break;
            case R.id.tvFmMore:
                // The tag is passed unchanged to the player; a tag that is not a String throws
                // ClassCastException.
                String mp3Tag = (String) view.getTag();
                IndexStarLoveFragment.getHostActivity(fragment).start(MP3PlayFragment.newInstance(mp3Tag));
                break;
            case R.id.llQuestionTimeMore:
                IndexStarLoveFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(2));
                break;
            case R.id.llClickCourse:
                // The tag has to be a non-null String because equals is called on it. A title
                // matching none of the three labels opens nothing.
                String title = (String) view.getTag();
                if(title.equals("精彩视频")){
                    IndexStarLoveFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                }else if(title.equals("推荐FM")){
                    IndexStarLoveFragment.getHostActivity(fragment).start(FMListFragment.newInstance("推荐FM",1,""));
                }else if(title.equals("热门干货")){
                    IndexStarLoveFragment.getHostActivity(fragment).start(ArticleTeachFragment.newInstance());
                }
                break;
            case R.id.tvRankingList:
                IndexStarLoveFragment.getHostActivity(fragment).start(VerbalTrickRankingList.newInstance());
                break;
            case R.id.tv_change:
                // The index is advanced before the request is built, so the star name sent is the
                // one just switched to. Both callbacks receive this listener rather than the
                // fragment.
                IndexStarLoveFragment.nextStarIndex(fragment);
                // ShowAPI horoscope query
                HttpClient.getInstance().url(AppConstants.SHOWAPI_URL)
                        .params("showapi_appid", 0)
                        .params("star", StarSignUtils.toStarName(IndexStarLoveFragment.getStarIndex(fragment)))
                        .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                        .success(new StarFortuneSuccessCallback(this))
                        .error(new StarFortuneErrorCallback(this))
                        .build().request();
                break;
            case R.id.tv_selected_skill:
                IndexStarLoveFragment.getHostActivity(fragment).start(SchoolPracticeFragment.newInstanceWithType("112", SchoolPracticeFragment.DEFAULT_PAGE_TYPE, "精选绝技"));
                break;
            case R.id.ivVideo:
                // The tag has to hold a HomeListItemBean. Its videoLink and showVip are forwarded,
                // with false as the last argument.
                HomeListItemBean bean = (HomeListItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexStarLoveFragment.activityForHomeVideo(fragment), bean.videoLink, bean.showVip, false);
                break;
            default:
                break;
        }
    }
}
