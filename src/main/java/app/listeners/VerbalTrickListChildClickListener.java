/*
 * Handles taps on the three search buttons inside the verbal-trick list. Each button reads the
 * query from an EditText kept in a view tag. When the search is allowed and the trimmed query is
 * non-empty, it clears the current items, sets the ignore-category flag and asks the fragment for
 * page 1 of results for that word and the current category. The first button is gated by login
 * state; the other two are gated by the search right stored by VerbalTrickListDataCallback, where
 * "0" means no right and brings up a membership dialog instead.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;
import toast.ToastUtil;
import app.util.PrefsUtils;

public class VerbalTrickListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VerbalTrickListFragment verbalTrickListFragment;

    public VerbalTrickListChildClickListener(VerbalTrickListFragment verbalTrickListFragment) {
        this.verbalTrickListFragment = verbalTrickListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        EditText etSearch;
        switch (view.getId()) {
            case R.id.btnSearch1:
                // The button's plain tag holds the other tab's TextView. The tapped button gets
                // the selected shape and the other tab turns transparent before any check, so the
                // highlight moves even if the search is refused.
                TextView tvTab = (TextView) view.getTag();
                TextView tvCurrent = (TextView) view;
                tvCurrent.setBackgroundResource(R.drawable.shape_search_tab);
                tvTab.setBackgroundResource(R.color.transparent);
                // Logged in means the stored login state string is non-empty; when the key is
                // absent the default is an empty string.
                if (!TextUtils.isEmpty((String) PrefsUtils.get(VerbalTrickListFragment.getContextActivity(this.verbalTrickListFragment), AppConstants.LOGIN_STATE, ""))) {
                    // The query field is stored under the etSearch1 key, separate from the plain
                    // tag used for the tab.
                    etSearch = (EditText) view.getTag(R.id.etSearch1);
                    VerbalTrickListFragment.setWord(this.verbalTrickListFragment, etSearch.getText().toString().trim());
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getWord(this.verbalTrickListFragment))) {
                        // Clearing first leaves the list empty while page 1 is requested.
                        VerbalTrickListFragment.getItems(this.verbalTrickListFragment).clear();
                        VerbalTrickListFragment.setIgnoreCategory(this.verbalTrickListFragment, true);
                        VerbalTrickListFragment.loadWordPageFor(this.verbalTrickListFragment, 1, VerbalTrickListFragment.getWord(this.verbalTrickListFragment), VerbalTrickListFragment.getCategoryId(this.verbalTrickListFragment));
                        this.verbalTrickListFragment.hideKeyboard();
                    } else {
                        ToastUtil.show(VerbalTrickListFragment.getHostActivity(this.verbalTrickListFragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else {
                    // Without a login, the login fragment is opened and a toast says that
                    // searching needs a login.
                    VerbalTrickListFragment.getLiveActivity(this.verbalTrickListFragment).start(LoginFragment.newInstance());
                    ToastUtil.show(VerbalTrickListFragment.getSafeActivity(this.verbalTrickListFragment), "暂未登录,请登录后查询！");
                }
                break;
            case R.id.btnSearch2:
                TextView tvTab2 = (TextView) view.getTag();
                TextView tvCurrent2 = (TextView) view;
                tvCurrent2.setBackgroundResource(R.drawable.shape_search_tab);
                tvTab2.setBackgroundResource(R.color.transparent);
                // Same search flow as the first button, but gated by the search right instead of
                // login; any value other than "0" allows the search.
                if (!VerbalTrickListFragment.getSearchRight(this.verbalTrickListFragment).equals("0")) {
                    // This button also reads its field under the etSearch1 key.
                    etSearch = (EditText) view.getTag(R.id.etSearch1);
                    VerbalTrickListFragment.setWord(this.verbalTrickListFragment, etSearch.getText().toString().trim());
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getWord(this.verbalTrickListFragment))) {
                        VerbalTrickListFragment.getItems(this.verbalTrickListFragment).clear();
                        VerbalTrickListFragment.setIgnoreCategory(this.verbalTrickListFragment, true);
                        VerbalTrickListFragment.loadWordPageFor(this.verbalTrickListFragment, 1, VerbalTrickListFragment.getWord(this.verbalTrickListFragment), VerbalTrickListFragment.getCategoryId(this.verbalTrickListFragment));
                        this.verbalTrickListFragment.hideKeyboard();
                    } else {
                        ToastUtil.show(VerbalTrickListFragment.getHostActivity(this.verbalTrickListFragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else if (VerbalTrickListFragment.getDialog(this.verbalTrickListFragment) != null) {
                    VerbalTrickListFragment.getDialog(this.verbalTrickListFragment).setContentText("开通会员即可使用");
                    VerbalTrickListFragment.getDialog(this.verbalTrickListFragment).show();
                } else {
                    VerbalTrickListFragment.openSearchDialog(this.verbalTrickListFragment, "开通会员即可使用");
                }
                break;
            // The third button moves no tab highlight, and its plain tag holds the EditText itself
            // rather than another tab.
            case R.id.btnSearch3:
                if (!VerbalTrickListFragment.getSearchRight(this.verbalTrickListFragment).equals("0")) {
                    EditText etSearch3 = (EditText) view.getTag();
                    VerbalTrickListFragment.setWord(this.verbalTrickListFragment, etSearch3.getText().toString().trim());
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getWord(this.verbalTrickListFragment))) {
                        VerbalTrickListFragment.getItems(this.verbalTrickListFragment).clear();
                        VerbalTrickListFragment.setIgnoreCategory(this.verbalTrickListFragment, true);
                        VerbalTrickListFragment.loadWordPageFor(this.verbalTrickListFragment, 1, VerbalTrickListFragment.getWord(this.verbalTrickListFragment), VerbalTrickListFragment.getCategoryId(this.verbalTrickListFragment));
                        this.verbalTrickListFragment.hideKeyboard();
                    } else {
                        ToastUtil.show(VerbalTrickListFragment.getHostActivity(this.verbalTrickListFragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else if (VerbalTrickListFragment.getDialog(this.verbalTrickListFragment) != null) {
                    VerbalTrickListFragment.getDialog(this.verbalTrickListFragment).setContentText("开通会员即可使用");
                    VerbalTrickListFragment.getDialog(this.verbalTrickListFragment).show();
                } else {
                    VerbalTrickListFragment.openSearchDialog(this.verbalTrickListFragment, "开通会员即可使用");
                }
                break;
        }
    }
}
