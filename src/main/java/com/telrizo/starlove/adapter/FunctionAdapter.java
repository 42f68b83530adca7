/*
 * Binds the functions page: a banner carousel, a title bar and a two-column grid of function
 * entries, with FunctionTypeDelegate choosing each row's type. Each grid cell takes its icon from
 * iconResIds by position and its text from a FunctionBean, so the two must be in the same order.
 * Banner and grid taps go to listeners built with this adapter. The adapter also exposes its
 * activity, banner listener and icon array through static accessors.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import app.util.DensityUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.FunctionBean;
import com.telrizo.starlove.model.FunctionItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import listener.FunctionBannerClickListener;
import listener.FunctionItemClickListener;
import listener.FunctionTypeDelegate;

import loader.BannerImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import app.ui.dialog.GridSpacingDecoration;

public class FunctionAdapter extends BaseQuickAdapter<FunctionItemBean, BaseViewHolder> {

    public SupportActivity mContext;
    public FunctionBannerListener bannerListener;
    /**
     * Eight icons in display order: cell position n uses entry n, so position 1 shows
     * ic_function_exhibition.
     */
    public int[] iconResIds = new int[]{
            R.drawable.ic_function_avatar,
            R.drawable.ic_function_exhibition,
            R.drawable.ic_function_emoji,
            R.drawable.ic_function_service,
            R.drawable.ic_function_confession,
            R.drawable.ic_function_activation,
            R.drawable.ic_function_gift,
            R.drawable.ic_function_more};

    public static SupportActivity getActivity(FunctionAdapter adapter){
        return adapter.mContext;
    }
    public static FunctionBannerListener getBannerListener(FunctionAdapter adapter){
        return adapter.bannerListener;
    }
    public static int[] getIconResIds(FunctionAdapter adapter){
        return adapter.iconResIds;
    }

    public FunctionAdapter(@Nullable SupportActivity context, List<FunctionItemBean> data) {
        super(data);
        mContext = context;
        // The delegate is set before the layout registrations, which are made on it.
        setMultiTypeDelegate(new FunctionTypeDelegate(this));
        getMultiTypeDelegate()
                .registerItemType(FunctionItemBean.BANNER, R.layout.item_home_banner)//banner
                .registerItemType(FunctionItemBean.GRIDVIEW_ITEM, R.layout.item_list)
                .registerItemType(FunctionItemBean.TOPBAR, R.layout.item_function_top_bar);

        screenWidth = DensityUtils.getScreenWidth(context);
        screenHeight = DensityUtils.getScreenHeight(context);
        // Integer math: a 1080-pixel-wide screen gives 1080 * 2 / 5 = 432.
        bannerHeight = screenWidth * 2/5;
    }

    public int screenWidth;
    public int screenHeight;
    public int bannerHeight;
    /**
     * 设置banner
     */
    private void setupBanner(BaseViewHolder helper, FunctionItemBean item) {
        List<BannerBean> bannerList = item.bannerList;
        if(bannerList == null || bannerList.size() == 0){
            return;
        }
        Banner banner = helper.getView(R.id.banner);
        // FrameLayout params are used, so the banner's parent in item_home_banner must be a
        // FrameLayout for this size to apply.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(screenWidth, bannerHeight);
        banner.setLayoutParams(params1);//赋予修改后的params

        banner.setImageLoader(new BannerImageLoader());
        // The URLs keep bannerList order, so page i matches bannerList.get(i) in the list given to
        // FunctionBannerClickListener.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).picUrl);
        }
        banner.setImages(images);
        // Each page stays 6000 ms before the carousel advances.
        banner.setDelayTime(6000);
        banner.start();
        //设置广告点击事件
        banner.setOnBannerListener(new FunctionBannerClickListener(this, bannerList));
    }


    public interface FunctionBannerListener{
        void onBannerClick(int position, BannerBean bean);
    }

    public void setBannerListener(FunctionBannerListener listener){
        bannerListener=listener;
    }

    @Override
    public void convert(BaseViewHolder helper, FunctionItemBean item) {
        switch (helper.getItemViewType()) {
            case FunctionItemBean.BANNER://横幅
                List<BannerBean> bannerList = item.bannerList;
                // The same null-or-empty test runs again inside setupBanner.
                if(bannerList != null && bannerList.size() > 0) {
                    setupBanner(helper, item);
                }
                break;
            case FunctionItemBean.TOPBAR:
                helper.setText(R.id.tv_title, item.TopBar_Title);
                break;
            case FunctionItemBean.GRIDVIEW_ITEM:
                RecyclerView rv_list = helper.getView(R.id.rv_list);
                // The grid has two columns, built as a GridLayoutManager and held as its
                // LinearLayoutManager supertype.
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_list.setLayoutManager(linearLayoutManager);
                // Only the first bind adds the spacing decoration, because a recycled row already
                // has one and a second would stack the spacing.
                if (rv_list.getItemDecorationCount() == 0) {
                    rv_list.addItemDecoration(new GridSpacingDecoration(2,20, true));
                }

                // The nested grid is kept from taking focus, both normally and in touch mode.
                rv_list.setFocusable(false);
                rv_list.setFocusableInTouchMode(false);
                GridListItemAdapter gridListItemAdapter = new GridListItemAdapter(item.functionBeans);
                rv_list.setAdapter(gridListItemAdapter);

                // Grid item clicks go to a FunctionItemClickListener built with the outer adapter.
                gridListItemAdapter.setOnItemClickListener(new FunctionItemClickListener(this));
                break;
        }
    }

    public class GridListItemAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder>{

        public GridListItemAdapter(@Nullable List<FunctionBean> data) {
            super(R.layout.item_function, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FunctionBean item) {
            // The icon comes from the array by adapter position, not from the bean, and
            // FunctionAdapter.this reaches the outer instance from this inner class.
            helper.getView(R.id.iv_function_icon).setBackgroundResource(getIconResIds(FunctionAdapter.this)[helper.getAdapterPosition()]);
            helper.setText(R.id.tv_function_title, item.title);
            // The title is tagged on the icon view for the click handler.
            helper.setTag(R.id.iv_function_icon, item.title);
        }
    }

}
