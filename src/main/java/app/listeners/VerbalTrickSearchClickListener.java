/*
 * Handles the search button on the verbal-trick search screen. A tap while the fragment is loading
 * only stops the loading. Otherwise, a logged-in user with search type "0" sees the existing popup
 * again, or the default dialog when none exists; any other type searches the typed text. A user
 * without a stored token is sent to login with a toast.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;

import app.util.PrefsUtils;
import toast.ToastUtil;
import config.AppConstants;

public class VerbalTrickSearchClickListener implements View.OnClickListener{
    private final VerbalTrickSearchFragment fragment;

    public VerbalTrickSearchClickListener(VerbalTrickSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!VerbalTrickSearchFragment.isLoading(fragment)) {
            String token = (String) PrefsUtils.get(VerbalTrickSearchFragment.getContextActivity(fragment), AppConstants.KEY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                if (VerbalTrickSearchFragment.getSearchType(fragment).equals("0")) {
                    if (VerbalTrickSearchFragment.getPopup(fragment) != null)
                        VerbalTrickSearchFragment.getPopup(fragment).showAgain();
                    else VerbalTrickSearchFragment.showDefaultDialog(fragment);
                } else {
                    // Blank or whitespace-only input shows a prompt toast. Otherwise the search
                    // opens only while the static canSend flag is true, passing the untrimmed
                    // text, and the input is then cleared.
                    if (!TextUtils.isEmpty(VerbalTrickSearchFragment.getSearchInput(fragment).getText().toString().trim())) {
                        if (VerbalTrickSearchFragment.canSend) {
                            VerbalTrickSearchFragment.getHostActivity(fragment)
                                    .start(VerbalTrickListFragment.newInstance(VerbalTrickSearchFragment.getSearchInput(fragment).getText().toString(), null, ""));
                            VerbalTrickSearchFragment.getSearchInput(fragment).setText("");
                        }
                    } else ToastUtil.show(VerbalTrickSearchFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                }
            } else {
                // The login screen starts before the toast, and the search is not repeated after
                // login.
                VerbalTrickSearchFragment.getSupportHost(fragment).start(LoginFragment.newInstance());
                ToastUtil.show(VerbalTrickSearchFragment.getLoginContext(fragment), "暂未登录,请登录后查询！");
            }
        } else VerbalTrickSearchFragment.stopLoading(fragment);
    }
}
