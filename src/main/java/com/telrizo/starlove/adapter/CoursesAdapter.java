package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.telrizo.starlove.fragment.CoursesFragment;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.CourseItemBean;
import com.telrizo.starlove.model.GridItemBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import listener.CoursesBannerListener;
import listener.CoursesItemClickListener;
import listener.CoursesTypeDelegate;

import loader.BannerImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import com.bumptech.glide.Glide;

/**
 * 课程页适配器
 */
public class CoursesAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {
    public SupportActivity mContext;

    public static SupportActivity getActivity(CoursesAdapter adapter){
        return adapter.mContext;
    }

    public CoursesFragment fragment;
    public static CoursesFragment getFragment(CoursesAdapter adapter){
        return adapter.fragment;
    }

    public RequestOptions requestOptions;

    public CoursesAdapter(@Nullable List<CourseItemBean> data, SupportActivity context) {
        super(data);
        mContext = context;
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(2131034268);
        setMultiTypeDelegate(new CoursesTypeDelegate(this));
        screenWidth = DensityUtils.getScreenWidth(context);
        bannerHeight = screenWidth * 2/5;
        getMultiTypeDelegate()
                .registerItemType(1, 2131427385)//banner
                .registerItemType(2, 2131427388)
                .registerItemType(6, 2131427479)//横向滑动list
                .registerItemType(5, 2131427387)//纵向2列list
                .registerItemType(4, 2131427390)//纵向1列list
                .registerItemType(9, 2131427469)
                .registerItemType(3, 2131427389)//标题方块
                .registerItemType(7, 2131427487)//视频List

        ;

    }

    public int screenWidth;
    public int bannerHeight;
    /**
     * 设置banner
     */
    private void setupBanner(BaseViewHolder helper, CourseItemBean item) {
        List<BannerBean> bannerList = item.bannerList;
        if(bannerList == null || bannerList.size() == 0){
            return;
        }
        Banner banner = helper.getView(2131230764);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        banner.setLayoutParams(params1);//赋予修改后的params

        banner.setImageLoader(new BannerImageLoader());
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).picUrl);
        }
        banner.setImages(images);
        banner.setDelayTime(6000);
        banner.start();
        //设置广告点击事件
        banner.setOnBannerListener(new CoursesBannerListener(this, bannerList));
    }




    //数据绑定
    @Override
    public void convert(BaseViewHolder helper, CourseItemBean item) {
        switch (helper.getItemViewType()) {
            case 1://横幅
                setupBanner(helper, item);
                break;
            case 3://主体内容的标题栏
                helper.setText(2131231310, item.courseTitleItemBean.titleName);

                helper.addOnClickListener(2131231255);
                helper.setTag(2131231255, item.courseTitleItemBean);
                break;
            case 4: {//纵向单列列表
                GridItemBean bean_1 = item.courseGridItemBean.gridItemBeans.get(0);

                Glide.with(mContext).load(bean_1.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(2131230917));
                TextView tv_old_money_1 = helper.getView(2131231260);
                tv_old_money_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                tv_old_money_1.setText("\uffe5"+bean_1.oldPrice);
                helper.setText(2131231311, bean_1.title);
                helper.setText(2131231326, bean_1.studyNum);
                helper.setText(2131231275, bean_1.discountPrice);


                helper.addOnClickListener(2131231106);
                helper.setTag(2131231106, bean_1.id);
                helper.setTag(2131231106, 2131230809, bean_1.title);
                break;
            }
            case 5://纵向双列列表
                if(item.courseGridItemBean.gridItemBeans.size() > 1){//显示右侧的内容
                    helper.setVisible(2131231111, true);
                    GridItemBean bean_has_2 = item.courseGridItemBean.gridItemBeans.get(1);
                    Glide.with(mContext).load(bean_has_2.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(2131230927));
                    helper.setText(2131231281, ""+bean_has_2.discountPrice);
                    helper.setText(2131231235, bean_has_2.title);
                    helper.setText(2131231282, bean_has_2.studyNum+"人已购");

                    helper.addOnClickListener(2131231111);
                    helper.setTag(2131231111, bean_has_2.id);
                    helper.setTag(2131231111, 2131230809, bean_has_2.title);
                }else{
                    helper.setVisible(2131231111, false);

                }




                GridItemBean bean = item.courseGridItemBean.gridItemBeans.get(0);
                Glide.with(mContext).load(bean.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(2131230913));
                helper.setText(2131231245, ""+bean.discountPrice);
                helper.setText(2131231233, bean.title);
                helper.setText(2131231246, bean.studyNum+"人已购");

                helper.addOnClickListener(2131231103);
                helper.setTag(2131231103, bean.id);
                helper.setTag(2131231103, 2131230809, bean.title);
            break;
            case 6://横向滑动list
                RecyclerView recyclerView = helper.getView(2131231093);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView.setLayoutManager(linearLayoutManager);

                HorizontalListItemAdapter horizontalListItemAdapter = new HorizontalListItemAdapter(item.courseGridItemBean.gridItemBeans);
                recyclerView.setAdapter(horizontalListItemAdapter);

                horizontalListItemAdapter.setOnItemClickListener(new CoursesItemClickListener(this));
            break;
            case 7:
                VideoItemBean videoItemBean = item.videoItemBean;
                Glide.with(mContext).load(videoItemBean.picUrl).apply(requestOptions).into((ImageView) helper.getView(2131230917));
                helper.setText(2131231311, videoItemBean.title);
                helper.setText(2131231212, videoItemBean.type);
                helper.setText(2131231326, videoItemBean.like+"人已观看");

                helper.setTag(2131231121, videoItemBean);
                helper.addOnClickListener(2131231121);


                break;
        }
    }



    /**
     * 横向滑动list的Adapter
     */
    public class HorizontalListItemAdapter extends BaseQuickAdapter<GridItemBean, BaseViewHolder>{

        public HorizontalListItemAdapter(@Nullable List<GridItemBean> data) {
            super(2131427515, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GridItemBean item) {
            Glide.with(mContext).load(item.bannerUrl).into((ImageView) helper.getView(2131230917));
            helper.setText(2131231241, item.title);
            helper.setText(2131231301, item.studyNum+"人已购");
            helper.setText(2131231268, item.discountPrice+"元");

            helper.setTag(2131230985, item.id);
            helper.setTag(2131230985, 2131230809, item.title);
        }
    }


}
