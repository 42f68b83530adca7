/*
 * Binds the FM home list. Its rows are a banner carousel, a recommended list of FMItemBean rows,
 * and category blocks shown as a three-column grid. FMHomeTypeDelegate picks each row's type, and
 * the constructor maps types to layouts. Banner taps go to FMHomeBannerClickListener, and taps in
 * the nested lists go to FMListClickListener and FMGridClickListener, each built with this
 * adapter. An optional FMHomeBannerListener is stored here and exposed through a static accessor.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.DensityUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.FMHomeItemBean;
import com.telrizo.starlove.model.FMItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import listener.FMGridClickListener;
import listener.FMHomeBannerClickListener;
import listener.FMHomeTypeDelegate;
import listener.FMListClickListener;

import loader.BannerImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import com.bumptech.glide.Glide;

public class FMHomeAdapter extends BaseQuickAdapter<FMHomeItemBean, BaseViewHolder> {

    public SupportActivity mContext;
    public FMHomeBannerListener bannerListener;

    public static SupportActivity getActivity(FMHomeAdapter adapter){
        return adapter.mContext;
    }
    public static FMHomeBannerListener getBannerListener(FMHomeAdapter adapter){
        return adapter.bannerListener;
    }

    public FMHomeAdapter(@Nullable SupportActivity context, @Nullable List<FMHomeItemBean> data) {
        super(data);
        mContext = context;
        // The delegate must be set before getMultiTypeDelegate() is used for the registrations
        // below.
        setMultiTypeDelegate(new FMHomeTypeDelegate(this));

        screenWidth = DensityUtils.getScreenWidth(context);
        screenHeight = DensityUtils.getScreenHeight(context);
        // Integer math: a 720-pixel-wide screen gives 720 * 2 / 5 = 288.
        bannerHeight = screenWidth * 2/5;

        getMultiTypeDelegate()
                .registerItemType(FMHomeItemBean.BANNER, R.layout.item_banner)//banner
                .registerItemType(FMHomeItemBean.VOICE_LIST_ITEM, R.layout.item_fm_home_recommend)
                .registerItemType(FMHomeItemBean.GRIDVIEW_ITEM, R.layout.item_fm_home_type)
                ;

        // The corners use a 20-pixel radius, with the bg_text placeholder.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(R.color.bg_text);
    }

    public int screenWidth;
    public int screenHeight;
    public int bannerHeight;
    /**
     * 设置banner
     */
    private void setupBanner(BaseViewHolder helper, FMHomeItemBean item) {
        List<BannerBean> bannerList = item.bannerList;
        if(bannerList == null || bannerList.size() == 0){
            return;
        }
        Banner banner = helper.getView(R.id.banner);
        // FrameLayout params are used, so the banner's parent in item_banner must be a FrameLayout
        // for this size to apply.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(screenWidth, bannerHeight);
        banner.setLayoutParams(params1);//赋予修改后的params

        banner.setImageLoader(new BannerImageLoader());
        // The URLs keep bannerList order, so carousel page i matches bannerList.get(i) in the list
        // handed to the click listener.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).picUrl);
        }
        banner.setImages(images);
        // Each page stays 6000 ms before the carousel advances.
        banner.setDelayTime(6000);
        banner.start();
        //设置广告点击事件
        banner.setOnBannerListener(new FMHomeBannerClickListener(this, bannerList));
    }


    /**
     * Implementations receive an int position and a BannerBean. setBannerListener stores one, and
     * getBannerListener reads it back.
     */
    public interface FMHomeBannerListener{
        void onBannerClick(int position, BannerBean bean);
    }

    public void setBannerListener(FMHomeBannerListener listener){
        bannerListener=listener;
    }


    public int selectedPosition;
    public RequestOptions requestOptions;


    @Override
    public void convert(BaseViewHolder helper, FMHomeItemBean item) {
        switch (helper.getItemViewType()) {
            case FMHomeItemBean.BANNER://横幅
                List<BannerBean> bannerList = item.bannerList;
                // The same null-or-empty test also runs inside setupBanner, and either test alone
                // keeps empty banner rows from being set up.
                if(bannerList != null && bannerList.size() > 0) {
                    setupBanner(helper, item);
                }
                break;
            case FMHomeItemBean.VOICE_LIST_ITEM:
                // The "more" and "change" buttons are registered as child clicks, so the base
                // adapter's child-click listener handles both.
                helper.addOnClickListener(R.id.tv_fm_recommend_more);
                helper.addOnClickListener(R.id.tv_fm_recommend_change);

                RecyclerView rv_list_3 = helper.getView(R.id.rv_list_3);
                // A new manager and a new nested adapter are built on every bind, so the inner
                // list always shows the current item's fmItemBeans.
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
                linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                rv_list_3.setLayoutManager(linearLayoutManager3);
                FMListItemAdapter listItemAdapter = new FMListItemAdapter(item.fmItemBeans);
                rv_list_3.setAdapter(listItemAdapter);

                listItemAdapter.setOnItemClickListener(new FMListClickListener(this));

                break;
            case FMHomeItemBean.GRIDVIEW_ITEM:

                helper.setText(R.id.tv_type_name, item.fmTypesBean.name);
                helper.addOnClickListener(R.id.tv_item_courses_grid_image_title);
                helper.addOnClickListener(R.id.tv_change);
                // The title and the change button both carry the category id, so either click can
                // tell which category it came from.
                helper.setTag(R.id.tv_item_courses_grid_image_title, item.fmTypesBean.id);
                helper.setTag(R.id.tv_change, item.fmTypesBean.id);

                RecyclerView rv_list_4 = helper.getView(R.id.rv_list_4);
                // Declared as LinearLayoutManager but built as a three-column GridLayoutManager,
                // which is a subclass, so setOrientation still applies.
                LinearLayoutManager linearLayoutManager4 = new GridLayoutManager(mContext, 3);
                linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
                rv_list_4.setLayoutManager(linearLayoutManager4);

                GridListItemAdapter gridListItemAdapter = new GridListItemAdapter(item.fmTypesBean.fms);
                rv_list_4.setAdapter(gridListItemAdapter);

                gridListItemAdapter.setOnItemClickListener(new FMGridClickListener(this));

                break;
        }
    }

    public class FMListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder>{

        public FMListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_fm_row, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            // A null or empty title leaves the text view as it is rather than setting it.
            if(!TextUtils.isEmpty(item.title)){
                helper.setText(R.id.tv_fm_title, item.title);
            }

            // Only the item id is tagged, on the tvFmMore view.
            helper.setTag(R.id.tvFmMore, item.id);
        }
    }

    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder>{

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_fm_grid,  data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            // Loaded without requestOptions, so these covers get no rounded corners or
            // placeholder.
            Glide.with(mContext).load(item.bannerUrl).into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_grid_title, item.title);
            helper.setTag(R.id.tvFmMore, item.id);
        }
    }
}
