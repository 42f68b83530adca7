/*
 * Routes taps on function grid cells to pages, choosing the branch by the tag on the cell's icon
 * view and starting each page on the adapter's activity. The customer-service cell opens an
 * InputDialog with this listener as its callback. Confirming the dialog copies the contact stored
 * under AppConstants.WECHAT_LINK to the clipboard and toasts.
 */
package listener;

import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.FunctionAdapter;
import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;
import app.util.PrefsUtils;
import config.AppConstants;
import toast.ToastUtil;

/**
 * 功能格子的点击：按格子上的标题打开对应页面；客服弹出导师微信，确认时复制
 */
public class FunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener, InputDialog.OnInputListener {
    public final FunctionAdapter adapter;

    public FunctionItemClickListener(FunctionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The branch is chosen by the icon view's tag, not by the visible label. A tag that
        // matches no branch does nothing, and a non-String tag throws ClassCastException.
        String title = (String) view.findViewById(R.id.iv_function_icon).getTag();
        if ("头像".equals(title)) {
            FunctionAdapter.getActivity(adapter).start(CoupleAvatarFragment.newInstance());
        } else if ("展示面".equals(title)) {
            // The display cell and the sticker cell share ExhibitionFragment and differ only in
            // the argument 1 or 2.
            FunctionAdapter.getActivity(adapter).start(ExhibitionFragment.newInstance(1));
        } else if ("表情包".equals(title)) {
            FunctionAdapter.getActivity(adapter).start(ExhibitionFragment.newInstance(2));
        } else if ("表白工具".equals(title)) {
            // The page URL is AppConstants.BASE_URL plus a fixed path, shown in a WebViewFragment.
            FunctionAdapter.getActivity(adapter).start(WebViewFragment.newInstance("",
                    AppConstants.BASE_URL + "api/confession/detailPage2", "表白工具", 1));
        } else if ("激活码".equals(title)) {
            // 已登录（存有 token）才能输入激活码，否则先登录
            if (!TextUtils.isEmpty((String) PrefsUtils.get(FunctionAdapter.getActivity(adapter), AppConstants.KEY_TOKEN, ""))) {
                FunctionAdapter.getActivity(adapter).start(ActivationCodeFragment.newInstance());
            } else {
                FunctionAdapter.getActivity(adapter).start(LoginFragment.newInstance());
            }
        } else if ("免费领取".equals(title)) {
            FunctionAdapter.getActivity(adapter).start(LoveValuableFragment.newInstance());
        } else if ("客服".equals(title)) {
            // 同“我的”里的反馈：导师微信，确认时复制
            new InputDialog(FunctionAdapter.getActivity(adapter), "有任何问题请添加导师微信咨询：" + feedContact(), this, "").setConfirmText("复制微信号");
        }
    }

    /**
     * The contact is read from preferences on each call. The dialog text is therefore built from
     * the value at click time, while onConfirm copies whatever is stored at confirm time.
     */
    private String feedContact() {
        return (String) PrefsUtils.get(FunctionAdapter.getActivity(adapter), AppConstants.WECHAT_LINK, "");
    }

    @Override
    public void onConfirm(String input) {
        AppUtils.copyToClipboard(feedContact());
        ToastUtil.show(FunctionAdapter.getActivity(adapter), "复制成功");
    }

    @Override
    public void onCancel() {
    }
}
