/*
 * Maps HomeItemBean types to layouts through BaseMultiItemQuickAdapter, which reads each item's
 * own type, and keeps the fragment that created it. The constructor also builds a Glide option
 * with 10-pixel rounded corners and the bg_text placeholder, and sets the banner height to two
 * fifths of the screen width.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import app.util.DensityUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.HomeFragment;
import com.telrizo.starlove.model.HomeItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeFragment fragment;

    public HomeAdapter(HomeFragment fragment, List<HomeItemBean> data) {
        super(data);
        this.fragment = fragment;

        addItemType(HomeItemBean.BANNER, R.layout.item_banner);
        addItemType(HomeItemBean.TITLE_ITEM, R.layout.item_home_title);

        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.bg_text);
        // The screen width is read through the fragment's activity, and integer math gives 1080 *
        // 2 / 5 = 432 on a 1080-pixel screen.
        screenWidth = DensityUtils.getScreenWidth(fragment.getActivity());
        bannerHeight = screenWidth * 2 / 5;
    }

    public int bannerHeight;
    public int screenWidth;

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        switch (helper.getItemViewType()) {
            case HomeItemBean.BANNER:
                //横幅
                break;
            case HomeItemBean.TITLE_ITEM:
                break;

        }
    }

    private void bindBanner(BaseViewHolder helper, HomeItemBean item) {

    }

    public RequestOptions requestOptions;

}
