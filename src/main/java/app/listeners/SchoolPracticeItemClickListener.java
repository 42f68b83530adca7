/*
 * Opens the tapped school-practice article in a login-aware web view. The link is ARTICLE_URL plus
 * the item's id, and the item's showVip value is passed along. Rows at index 3 and above first
 * check the stored token and show the not-logged-in toast when it is empty.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.telrizo.starlove.model.PracticeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;
import app.util.PrefsUtils;
import toast.ToastUtil;
import config.AppConstants;

public class SchoolPracticeItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    private final SchoolPracticeFragment fragment;

    public SchoolPracticeItemClickListener(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The first three items are open to everyone; the rest need a login
        if (position >= 3) {
            // Any non-empty stored token passes, and an absent one defaults to the empty string,
            // so tapping row 5 while logged out only shows the toast.
            String token = (String) PrefsUtils.get(SchoolPracticeFragment.getHostActivity(fragment), AppConstants.KEY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                PracticeListItemBean bean = SchoolPracticeFragment.getItems(fragment).get(position);
                String id = bean.id;
                String url = AppConstants.ARTICLE_URL + id;
                int showVip = bean.showVip;
                AppUtils.openWebViewWithLogin(SchoolPracticeFragment.getParentActivity(fragment), id, url, "内容详情", 2, showVip);
            } else ToastUtil.show(SchoolPracticeFragment.getRootActivity(fragment), R.string.unlogin);
        } else {
            PracticeListItemBean bean = SchoolPracticeFragment.getItems(fragment).get(position);
            String id = bean.id;
            String url = AppConstants.ARTICLE_URL + id;
            int showVip = bean.showVip;
            // Both branches build the same link and arguments and differ only in which fragment
            // accessor supplies the activity.
            AppUtils.openWebViewWithLogin(SchoolPracticeFragment.getContextActivity(fragment), id, url, "内容详情", 2, showVip);
        }
    }
}
