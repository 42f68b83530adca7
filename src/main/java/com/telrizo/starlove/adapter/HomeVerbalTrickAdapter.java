/*
 * Binds the home page's talk-script list, where each item's view type picks one of three layouts:
 * an image banner, a search bar, or a category card. Category cards fill a nested three-column
 * grid with a new child adapter on every bind. Banner clicks go to a HomeBannerListener and child
 * button clicks to a HomeChildClickListener; both get this adapter, and OnVerbalTrickListener with
 * its static getter is the outward callback they can reach. Call setListener before clicks arrive,
 * because the field stays null until then.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import date.DateUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.model.VerbalTrickPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import homepage.HomeBannerListener;
import homepage.HomeChildClickListener;
import homepage.HomeMultiTypeDelegate;

import loader.BannerImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import app.util.DensityUtils;
import app.util.PrefsUtils;

/**
 * 首页-话术 适配器
 */

public class HomeVerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean, BaseViewHolder> {

    /**
     * Host activity, used for the grid layout manager and for preference reads and writes.
     */
    public SupportActivity mContext;
    /**
     * Banner size in pixels: width is the screen width, and height is derived from it in the
     * constructor.
     */
    public int width;
    public int height;
    /**
     * Outside callback for banner and category-child clicks; null until setListener is called.
     */
    public OnVerbalTrickListener listener;

    /**
     * The screen-dependent sizes are computed once here, so every banner bind reuses them.
     */
    public HomeVerbalTrickAdapter(@Nullable SupportActivity context, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new HomeMultiTypeDelegate(this));
        width = DensityUtils.getScreenWidth(context);
        // Multiplies before dividing so integer math keeps precision: a 1080 px screen gives 1080
        // * 2 / 5 = 432 px.
        height = width * 2 / 5;
        // item types: 1 banner, 2 search, 3 verbal trick category area
        getMultiTypeDelegate()
                .registerItemType(VerbalTrickItemBean.BANNER, R.layout.home_page_adapter_item_banner)
                .registerItemType(VerbalTrickItemBean.LIST_ITEM, R.layout.home_page_verbal_trick_adapter_item_area)
                .registerItemType(VerbalTrickItemBean.SEARCH_ITEM, R.layout.home_page_adapter_item_search);
    }

    /**
     * Static accessor that lets code outside the adapter read its callback.
     */
    public static OnVerbalTrickListener getListener(HomeVerbalTrickAdapter adapter) {
        return adapter.listener;
    }

    public interface OnVerbalTrickListener {
        void onBannerClick(int position, BannerBean item);
        void onChildClick(View view, int position, String categoryId, String categoryName);
    }

    public void setListener(OnVerbalTrickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final BaseViewHolder helper, final VerbalTrickItemBean item) {
        // The view type set through the multi-type delegate picks the binding: banner, search bar
        // or category card.
        switch (helper.getItemViewType()) {
            case VerbalTrickItemBean.BANNER:
                List<BannerBean> banners = item.bannerList;
                // An item with a null or empty banner list is left unbound and keeps whatever the
                // recycled view last showed.
                if (banners == null || banners.size() <= 0) {
                    return;
                }
                setupBanner(helper, item);
                break;
            case VerbalTrickItemBean.SEARCH_ITEM:
                // Registers the search button as a child click, so the adapter's item-child-click
                // listener gets taps on it.
                helper.addOnClickListener(R.id.btnSearch);
                ((TextView) helper.getView(R.id.etSearch)).setHint("超百万女生说的话在这里搜索");
                break;
            case VerbalTrickItemBean.LIST_ITEM:
                helper.setText(R.id.tvName, item.verbalTrickCategorys.name);
                helper.setText(R.id.tvRemark, item.verbalTrickCategorys.remark);

                // Only the row at adapter position 2 shows the update count; every other card
                // clears the text so recycled views hold no stale count.
                if (helper.getAdapterPosition() == 2) {
                    // Reads a number stored under the string DateUtils.format returns for this
                    // pattern; 0 means nothing is stored for that key yet.
                    int random = (Integer) PrefsUtils.get(mContext, DateUtils.format("yyyy-MM-dd"), 0);
                    if (random == 0) {
                        // Math.random() is in [0, 1), so this gives 500 to 999; it is then saved,
                        // and the same number shows until the key string changes.
                        random = (int) (500 + (Math.random() * 500));
                        PrefsUtils.put(mContext, DateUtils.format("yyyy-MM-dd"), random);
                    }
                    helper.setText(R.id.tvVerbalDesc2, "昨日更新话术" + random + "条");
                } else {
                    helper.setText(R.id.tvVerbalDesc2, "");
                }

                RecyclerView childRecyclerView = helper.getView(R.id.childRecyclerView);
                // GridLayoutManager extends LinearLayoutManager, so this is a three-column grid
                // laid out vertically, rebuilt on every bind.
                LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                childRecyclerView.setLayoutManager(layoutManager);
                List<VerbalTrickPageBean.CategoryChild> datas = item.verbalTrickCategorys.childs;
                // A fresh child adapter per bind holds this category's children; its button clicks
                // go to HomeChildClickListener, which gets the same list to look up the tapped
                // child.
                VerbalTrickItemAdapter adapter = new VerbalTrickItemAdapter(datas);
                childRecyclerView.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new HomeChildClickListener(this, datas));
                break;
        }

    }

    /**
     * Sets the banner to full screen width and the 2:5 height, loads every banner's picUrl in list
     * order, and starts paging.
     */
    private void setupBanner(BaseViewHolder holder, final VerbalTrickItemBean item) {
        List<BannerBean> banners = item.bannerList;
        if (banners != null && banners.size() != 0) {
            Banner banner = holder.getView(R.id.banner);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            banner.setLayoutParams(params);
            banner.setImageLoader(new BannerImageLoader());
            List<String> bannerImages = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                bannerImages.add(banners.get(i).picUrl);
            }
            banner.setImages(bannerImages);
            // Waits 6000 ms between automatic page turns.
            banner.setDelayTime(6000);
            banner.start();
            // The listener gets the same banner list, so a click position maps to the BannerBean
            // at that index.
            banner.setOnBannerListener(new HomeBannerListener(this, banners));
        }
    }

    /**
     * Shows one category child as a text button and registers that button as a child click, so the
     * outer HomeChildClickListener receives its taps.
     */
    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild, BaseViewHolder> {

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.verbal_trick_page_item, data);
        }

        @Override
        public void convert(final BaseViewHolder helper, final VerbalTrickPageBean.CategoryChild item) {
            helper.setText(R.id.tv_btn, item.name);
            helper.addOnClickListener(R.id.tv_btn);
        }
    }
}
