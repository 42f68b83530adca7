package app.listeners;

import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.model.ExhibitionBean;

import config.AppConstants;
import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

/**
 * 表情包（壁纸）分页结果：第一页替换列表，之后追加；不足一页即到底
 */
public class ExhibitionPageCallback implements SuccessCallback {

    public final ExhibitionFragment exhibitionFragment;
    public final int pageNum;

    public ExhibitionPageCallback(ExhibitionFragment exhibitionFragment, int pageNum) {
        this.exhibitionFragment = exhibitionFragment;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(String result) {
        ExhibitionBean bean = new GsonParser<ExhibitionBean>().parse(result, ExhibitionBean.class);
        if (ExhibitionFragment.getRefreshLayout(exhibitionFragment) != null) {
            ExhibitionFragment.getRefreshLayout(exhibitionFragment).setRefreshing(false);
        }
        if (bean != null && bean.code == 200) {
            ExhibitionFragment.getBeans(exhibitionFragment).addAll(bean.data);
            if (pageNum == 1) {
                ExhibitionFragment.getAdapter(exhibitionFragment).setNewData(ExhibitionFragment.getBeans(exhibitionFragment));
            } else {
                ExhibitionFragment.getAdapter(exhibitionFragment).notifyDataSetChanged();
            }
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                ExhibitionFragment.getAdapter(exhibitionFragment).loadMoreEnd();
            } else if (pageNum > 1) {
                ExhibitionFragment.getAdapter(exhibitionFragment).loadMoreComplete();
            }
        } else {
            if (bean != null) {
                ToastUtil.show(ExhibitionFragment.getSupportActivity(exhibitionFragment), bean.message);
            }
            ExhibitionFragment.getAdapter(exhibitionFragment).loadMoreFail();
        }
    }
}
