/*
 * Forwards a banner click in HomeVerbalTrickAdapter to that adapter's listener, passing the
 * clicked position and the BannerBean at that position in the list given at construction.
 */
package homepage;

import com.telrizo.starlove.adapter.HomeVerbalTrickAdapter;
import com.telrizo.starlove.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * HomeVerbalTrickAdapter 轮播图点击：交给 OnVerbalTrickListener.onBannerClick
 */
public class HomeBannerListener implements OnBannerListener {
    public final HomeVerbalTrickAdapter adapter;
    public final List<BannerBean> banners;

    public HomeBannerListener(HomeVerbalTrickAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // The click is dropped while the adapter has no listener. Because the position indexes
        // banners directly, that list must match what the banner shows.
        if (HomeVerbalTrickAdapter.getListener(adapter) != null) {
            HomeVerbalTrickAdapter.getListener(adapter).onBannerClick(position, banners.get(position));
        }
    }
}
