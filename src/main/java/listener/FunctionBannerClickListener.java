/*
 * Forwards a clicked banner's position and its BannerBean to the banner listener held by
 * FunctionAdapter.
 */
package listener;

import com.telrizo.starlove.adapter.FunctionAdapter;
import com.telrizo.starlove.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 功能页 banner 点击：交给 FunctionAdapter 的 FunctionBannerListener
 */
public class FunctionBannerClickListener implements OnBannerListener {
    public final FunctionAdapter adapter;
    public final List<BannerBean> bannerList;

    public FunctionBannerClickListener(FunctionAdapter adapter, List<BannerBean> bannerList) {
        this.adapter = adapter;
        this.bannerList = bannerList;
    }

    @Override
    public void OnBannerClick(int position) {
        // The click is ignored while no listener is set. The position indexes bannerList, so that
        // list must match the banner's items.
        if (FunctionAdapter.getBannerListener(adapter) != null) {
            FunctionAdapter.getBannerListener(adapter).onBannerClick(position, bannerList.get(position));
        }
    }
}
