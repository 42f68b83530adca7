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

import app.util.PrefsUtils;
import config.AppConstants;

/**
 * 功能格子的点击：按格子上的标题打开对应页面
 */
public class FunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FunctionAdapter adapter;

    public FunctionItemClickListener(FunctionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String title = (String) view.findViewById(R.id.iv_function_icon).getTag();
        if ("头像".equals(title)) {
            FunctionAdapter.getActivity(adapter).start(CoupleAvatarFragment.newInstance());
        } else if ("展示面".equals(title)) {
            FunctionAdapter.getActivity(adapter).start(ExhibitionFragment.newInstance(1));
        } else if ("表情包".equals(title)) {
            FunctionAdapter.getActivity(adapter).start(ExhibitionFragment.newInstance(2));
        } else if ("表白工具".equals(title)) {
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
        }
    }
}
