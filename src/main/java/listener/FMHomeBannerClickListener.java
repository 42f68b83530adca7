/*
 * Forwards a clicked banner's position and its BannerBean to the banner listener held by
 * FMHomeAdapter.
 */
package listener;

import com.telrizo.starlove.adapter.FMHomeAdapter;
import com.telrizo.starlove.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * FM 首页 banner 点击：交给 FMHomeAdapter 的 banner 监听
 */
public class FMHomeBannerClickListener implements OnBannerListener {
    public final FMHomeAdapter adapter;
    public final List<BannerBean> bannerList;

    public FMHomeBannerClickListener(FMHomeAdapter adapter, List<BannerBean> bannerList) {
        this.adapter = adapter;
        this.bannerList = bannerList;
    }

    @Override
    public void OnBannerClick(int position) {
        // The click is ignored while no listener is set. The position indexes bannerList, so that
        // list must be the one the banner displays.
        if (FMHomeAdapter.getBannerListener(adapter) != null) {
            FMHomeAdapter.getBannerListener(adapter).onBannerClick(position, bannerList.get(position));
        }
    }
}
