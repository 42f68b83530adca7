/*
 * Send button on the ranking screen. It checks, in order, whether the fragment intercepts the
 * click, whether a login token is stored, and the words flag. Only after all three does it search
 * with the typed text.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import config.AppConstants;
import app.util.PrefsUtils;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;

public class VerbalTrickSendClickListener implements View.OnClickListener{
    public final VerbalTrickRankingList rankingList;

    public VerbalTrickSendClickListener(VerbalTrickRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void onClick(View v) {
        // An intercepted click goes to the fragment's own handler and skips the login check
        // entirely.
        if(VerbalTrickRankingList.isClickIntercepted(rankingList)){
            VerbalTrickRankingList.handleInterceptedClick(rankingList);
        }else if(!TextUtils.isEmpty((String) PrefsUtils.get(VerbalTrickRankingList.getPrefsContext(rankingList), AppConstants.KEY_TOKEN,""))){
            switch (VerbalTrickRankingList.getWordsFlag(rankingList)){
                // Flag "0" opens the words dialog, reusing it or creating it, instead of
                // searching.
                case "0":
                    if(VerbalTrickRankingList.getWordsDialog(rankingList)!=null){
                        VerbalTrickRankingList.getWordsDialog(rankingList).show();
                    }else {
                        VerbalTrickRankingList.showNewWordsDialog(rankingList);
                    }
                    break;
                default:
                    // The keyword is trimmed only for the emptiness check, and blank input shows a
                    // prompt toast; the search itself passes the untrimmed box text, so " hi " is
                    // searched with its spaces.
                    String keyword = VerbalTrickRankingList.getSearchInput(rankingList).getText().toString().trim();
                    if(TextUtils.isEmpty(keyword)){
                        ToastUtil.show(VerbalTrickRankingList.getHostActivity(rankingList),"请输入妹子说的话搜索聊天话术");
                        return;
                    }
                    // When searchEnabled is false, a valid keyword is neither searched nor cleared
                    // from the box.
                    if(VerbalTrickRankingList.searchEnabled){
                        VerbalTrickRankingList.getHostActivity(rankingList).start(VerbalTrickListFragment.newInstance(VerbalTrickRankingList.getSearchInput(rankingList).getText().toString(),null,""));
                        VerbalTrickRankingList.getSearchInput(rankingList).setText("");
                    }
                    break;
            }
        }else {
            // With no token, LoginFragment is started and a toast asks the user to log in first.
            VerbalTrickRankingList.getLoginHost(rankingList).start(LoginFragment.newInstance());
            ToastUtil.show(VerbalTrickRankingList.getLoginToastContext(rankingList),"暂未登录,请登录后查询！");
        }
    }
}
