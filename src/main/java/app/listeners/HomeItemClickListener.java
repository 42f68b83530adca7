/*
 * Handles the search button on the verbal-trick home: a member right of "0" shows the VIP dialog,
 * otherwise the static canOpen flag decides between the search ranking page and the activation
 * dialog, whose confirmed code ActivationCodeDialogListener checks.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * VerbalTrickHomeFragment 搜索栏点击：没有话术权限时弹出开通会员对话框；进入搜索页；未开启搜索时弹出激活码对话框
 */
public class HomeItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickHomeFragment fragment;

    public HomeItemClickListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // The member check runs first, so a user without rights never reaches the
                // activation dialog.
                if (VerbalTrickHomeFragment.getMemberRight(fragment).equals("0")) {
                    VerbalTrickHomeFragment.showVip(fragment);
                } else if (VerbalTrickHomeFragment.canOpen) {
                    VerbalTrickHomeFragment.getContextActivity(fragment).start(VerbalTrickRankingList.newInstance());
                } else {
                    fragment.showActivationDialog();
                }
                break;
        }
    }
}
