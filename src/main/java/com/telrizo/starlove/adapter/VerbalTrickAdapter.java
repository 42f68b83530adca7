package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.FMItemBean;
import com.telrizo.starlove.model.HomeListItemBean;
import com.telrizo.starlove.model.MyQuestionBean;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.TrialsBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.model.VerbalTrickPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.library.AutoFlowLayout;
import com.hedgehog.ratingbar.RatingBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import loader.BannerImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import app.util.DensityUtils;
import app.util.UserInfoHelper;

import com.bumptech.glide.Glide;

public class VerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean,BaseViewHolder> {

    public SupportActivity mContext;
    public int screenWidth;
    public int screenHeight;
    public int bannerHeight;
    public RequestOptions imageOptions;
    public int[] periodIcons = {2131165395, 2131165391, 2131165392, 2131165393, 2131165394};

    public int[] trialBackgrounds = {2131165344, 2131165345, 2131165346};
    public int[] trialColors = {2131034257, 2131034262, 2131034263};

    public VerbalTrickAdapter(@Nullable SupportActivity activity, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        mContext = activity;
        setMultiTypeDelegate(new MultiTypeDelegate<VerbalTrickItemBean>() {
            @Override
            protected int getItemType(VerbalTrickItemBean verbalTrickItemBean) {
                return verbalTrickItemBean.ViewType;
            }
        });
        screenWidth = DensityUtils.getScreenWidth(activity);
        screenHeight = DensityUtils.getScreenHeight(activity);
        bannerHeight = screenWidth*2/5;
        // view type -> item layout
        getMultiTypeDelegate()
                .registerItemType(1, 2131427458)
                .registerItemType(8, 2131427457)
                .registerItemType(3, 2131427453)
                .registerItemType(2, 2131427378)
                .registerItemType(4, 2131427470)
                .registerItemType(6, 2131427484)
                .registerItemType(7, 2131427383)
                .registerItemType(9, 2131427479)
                .registerItemType(10, 2131427460)
                .registerItemType(11, 2131427463)
                .registerItemType(12, 2131427473)
                .registerItemType(13, 2131427467)
                .registerItemType(5, 2131427375)
                .registerItemType(14, 2131427472)
                .registerItemType(15, 2131427452)
                .registerItemType(16, 2131427479)
                .registerItemType(17, 2131427479)
                .registerItemType(18, 2131427479);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(2131034268);
    }

    public void setItemEventListener(ItemEventListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickItemBean item) {

        switch (helper.getItemViewType()){
            case 1:
                List<BannerBean> bannerBeen_banner = item.bannerList;
                if (bannerBeen_banner != null && bannerBeen_banner.size()>0){
                    convertBanner(helper,item);
                }
                break;
            case 2:
                helper.addOnClickListener(2131231140);
                TextView textView = helper.getView(2131230836);
                textView.setHint("超百万女生说的话在这里搜索");
                break;

            case 7:
                if (!TextUtils.isEmpty(item.fmItemBean.title)) {
                    helper.setText(2131231324,item.fmItemBean.title);
                }
                if (!TextUtils.isEmpty(item.fmItemBean.bannerUrl)) {
                    Glide.with(mContext).load(item.fmItemBean.bannerUrl).apply(imageOptions).into((ImageView) helper.getView(2131230946));
                }
                helper.addOnClickListener(2131231039);
                helper.setTag(2131231039,item.fmItemBean.id);
                helper.setText(2131231212,item.fmItemBean.author);
                helper.setText(2131231259,""+item.fmItemBean.studyNum);
                break;
            case 3:
                HomeListItemBean videoItem = item.videoItemBean;
                if (videoItem != null){
                    helper.setText(2131231311,videoItem.title);
                    if (!TextUtils.isEmpty(item.videoItemBean.type)) {
                        helper.setGone(2131231242, true);
                        helper.setText(2131231242, item.videoItemBean.type);
                    }else{
                        helper.setGone(2131231242, true);
                        helper.setText(2131231242, "聊天教学");
                    }
                    helper.setText(2131231247, item.videoItemBean.like + "");
                    if (item.videoItemBean.likeStatus == 1){
                        helper.setImageResource(2131230914, 2131165489);
                    }else{
                        helper.setImageResource(2131230914, 2131165471);
                    }
                    helper.addOnClickListener(2131231001);

                    if (!TextUtils.isEmpty(item.videoItemBean.picUrl)) {
                        Glide.with(mContext).load(item.videoItemBean.picUrl)
                                .apply(imageOptions)
                                .into((ImageView) helper.getView(2131230917));
                    }

                    helper.setTag(2131231106,item.videoItemBean.id);
                    helper.setTag(2131231106,2131231159,item.videoItemBean.showVip);
                }
                break;
            case 5:
                AutoFlowLayout autoFlowLayout0 = helper.getView(2131230853);
                helper.setImageResource(2131230924,periodIcons[item.questionTimeBean.position]);
                helper.setText(2131231305,item.questionTimeBean.title.replace("期","阶段"));
                helper.setText(2131231306,item.questionTimeBean.remark);
                String[] titles = item.questionTimeBean.remark.split("  ");
                if (titles.length > 0){
                    autoFlowLayout0.clearViews();
                    autoFlowLayout0.setMaxLines(2);
                    autoFlowLayout0.setAdapter(new AutoFlowLayoutAdapter<String>(Arrays.asList(titles),titles) {
                        @Override
                        protected void setSelected(View parent, int position, String data) {

                        }

                        @Override
                        protected void setViewData(View parent, int position, String data) {
                            TextView textView = parent.findViewById(R.id.tv_tag_item);
                            textView.setText(data);
                        }

                        @Override
                        protected int getLayoutId() {
                            return R.layout.item_tag_text;
                        }
                    });
                }
                break;
            case 10:
                helper.setText(2131231322,item.videoItemBean.title);
                helper.setText(2131231231,item.videoItemBean.like+"");
                if (item.videoItemBean.showVip == 1){
                    helper.setGone(2131230909,true);
                }else{
                    helper.setGone(2131230909,false);
                }
                Glide.with(mContext)
                        .load(item.videoItemBean.picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(2131230943));
                helper.setTag(2131231339,item.videoItemBean);
                helper.addOnClickListener(2131231339);
                break;
            case 14:
                if (item.startItemBean != null){
                    RatingBar ratingBar_sum = helper.getView(2131231087);
                    RatingBar ratingBar_job = helper.getView(2131231088);
                    RatingBar ratingBar_love = helper.getView(2131231089);
                    RatingBar ratingBar_money = helper.getView(2131231090);
                    ratingBar_sum.setStar(item.startItemBean.showapi_res_body.day.summary_star);
                    ratingBar_job.setStar(item.startItemBean.showapi_res_body.day.work_star);
                    ratingBar_love.setStar(item.startItemBean.showapi_res_body.day.love_star);
                    ratingBar_money.setStar(item.startItemBean.showapi_res_body.day.money_star);
                    helper.setText(2131231293,item.startItemBean.showapi_res_body.day.lucky_direction);
                    helper.setText(2131231290,item.startItemBean.showapi_res_body.day.lucky_color);
                    helper.setText(2131231291,item.startItemBean.showapi_res_body.day.grxz);
                    helper.setText(2131231295,item.startItemBean.showapi_res_body.day.lucky_num);
                    helper.setText(2131231296,UserInfoHelper.getStarName(item.startItemBean.showapi_res_body.star)+"今日运势");
                    ((ImageView)helper.getView(2131230935)).setImageDrawable(mContext.getResources()
                            .getDrawable(UserInfoHelper.getStarIcon(item.startItemBean.showapi_res_body.star)));
                    helper.addOnClickListener(2131231216);
                    helper.addOnClickListener(2131230787);
                    helper.addOnClickListener(2131230934);
                }
                break;
            case 8:
                helper.setText(2131231310,item.titleItemBean.titleName);
                helper.setTag(2131231116,item.titleItemBean.titleName);
                if (item.titleItemBean.titleName.equals("精彩视频") || item.titleItemBean.titleName.equals("推荐FM") || item.titleItemBean.titleName.equals("热门干货")) {
                    helper.setGone(2131231255,true);
                }else {
                    helper.setGone(2131231255,false);
                }
                helper.addOnClickListener(2131231116);
                break;
            case 15:
                AutoFlowLayout autoFlowLayout1 = helper.getView(2131230854);
                autoFlowLayout1.clearViews();
                autoFlowLayout1.setMaxLines(2);
                final String[] titles3 = item.hotSearchBean.remark.split("  ");
                autoFlowLayout1.setAdapter(new AutoFlowLayoutAdapter<String>(Arrays.asList(titles3),titles3) {
                    @Override
                    protected void setSelected(View parent, int position, String data) {

                    }

                    @Override
                    protected void setViewData(View parent, int position, String data) {
                        TextView textView = parent.findViewById(R.id.tv_tag_item);
                        textView.setText(data);
                    }

                    @Override
                    protected int getLayoutId() {
                        return R.layout.item_tag_text_filled;
                    }
                });
                break;
            case 17:
                RecyclerView recyclerView2 = helper.getView(2131231093);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
                layoutManager2.setOrientation(RecyclerView.VERTICAL);
                recyclerView2.setLayoutManager(layoutManager2);
                BaseQuickAdapter trialAdapter = new TrialsItemAdapter(item.trialsBeanList);
                recyclerView2.setAdapter(trialAdapter);
                trialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_trial_root,"测试id",((TrialsBean)adapter.getData().get(position)).title);
                    }
                });
                break;
            case 16:
                RecyclerView recyclerView1 = helper.getView(2131231093);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView1.setLayoutManager(layoutManager1);
                BaseQuickAdapter timeAdapter = new LovePeriodItemAdapter(item.questionTimeBeanList);
                recyclerView1.setAdapter(timeAdapter);
                timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_root_period,"测试id",((QuestionTimeBean)adapter.getData().get(position)).title);
                    }
                });
                break;
            case 9:
                RecyclerView recyclerView3 = helper.getView(2131231093);
                LinearLayoutManager layoutManager3 = new GridLayoutManager(mContext,3);
                layoutManager3.setOrientation(RecyclerView.VERTICAL);
                recyclerView3.setLayoutManager(layoutManager3);
                BaseQuickAdapter fmAdapter = new GridListItemAdapter(item.fmItemBeans);
                recyclerView3.setAdapter(fmAdapter);
                fmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_root_trial,"测试id",((FMItemBean)adapter.getData().get(position)).title);
                    }
                });
                break;
            case 18:
                RecyclerView recyclerView4 = helper.getView(2131231093);
                final LinearLayoutManager layoutManager4 = new LinearLayoutManager(mContext);
                layoutManager4.setOrientation(RecyclerView.VERTICAL);
                recyclerView4.setLayoutManager(layoutManager4);
                BaseQuickAdapter questionAdapter = new QuesitonItemAdapter(item.questionBeanList);
                recyclerView4.setAdapter(questionAdapter);
                questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_root,"测试id",((MyQuestionBean)adapter.getData().get(position)).problem);
                    }
                });
                break;
            case 4:
                Glide.with(mContext).load(item.loveTypes.get(2).url).into((ImageView) helper.getView(2131230887));
                Glide.with(mContext).load(item.loveTypes.get(0).url).into((ImageView) helper.getView(2131230898));
                RecyclerView recyclerView = helper.getView(2131231093);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                BaseQuickAdapter adapter = new JuejiItemAdapter(item.excellences);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_juejiao_item,"测试id",((HomeListItemBean)adapter.getData().get(position)).title);
                    }
                });
                helper.addOnClickListener(2131231037);
                helper.addOnClickListener(2131231005);
                helper.addOnClickListener(2131231006);
                helper.addOnClickListener(2131231016);
                helper.addOnClickListener(2131231017);
                helper.addOnClickListener(2131231014);
                helper.addOnClickListener(2131231015);
                helper.addOnClickListener(2131231256);
                break;
            case 11:
                // spacer as tall as the screen
                helper.getView(2131230859).setLayoutParams(new LinearLayout.LayoutParams(-1, screenHeight));
                break;
            case 12:
                helper.addOnClickListener(2131230899);
                break;
        }
    }

    public ItemEventListener listener;

    public int getTagIconRes(String type){
        int resICon = 2131165537;
        switch (type){
            case "开场":
                resICon = 2131165537;
                break;
            case "升级":
                resICon = 2131165543;
                break;
            case "聊天":
                resICon = 2131165447;
                break;
            case "约会":
                resICon = 2131165467;
                break;
            case "情绪":
                resICon = 2131165466;
                break;
            case "邀约":
                resICon = 2131165487;
                break;
        }
        return resICon;
    }

    private void convertBanner(BaseViewHolder helper,VerbalTrickItemBean item){
        final List<BannerBean> bannerBeen = item.bannerList;
        if (bannerBeen == null || bannerBeen.size() == 0){
            return;
        }
        Banner banner = (Banner) helper.getView(2131230764);
        banner.setLayoutParams(new FrameLayout.LayoutParams(screenWidth,bannerHeight));
        banner.setImageLoader(new BannerImageLoader());
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < bannerBeen.size(); i++) {
            pics.add(bannerBeen.get(i).picUrl);
        }
        banner.setImages(pics);
        banner.setDelayTime(6000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (listener != null)
                    listener.onBannerClick(position,bannerBeen.get(position));
            }
        });
    }

    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild,BaseViewHolder>{

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(2131427371, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickPageBean.CategoryChild item) {
            helper.setText(2131231319,item.name);
            helper.addOnClickListener(2131231319);
        }
    }

    public class JuejiItemAdapter extends BaseQuickAdapter<HomeListItemBean,BaseViewHolder>{

        public JuejiItemAdapter(@Nullable List<HomeListItemBean> data) {
            super(2131427454, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HomeListItemBean item) {
            helper.setText(2131231310,item.title);
            helper.setText(2131231212,"来自"+item.author);
            helper.setTag(2131231106,2131230728,item.id);
            helper.setTag(2131231106,2131231159,item.showVip);
            helper.setTag(2131231106,2131230734,item.title);
        }
    }

    public class QuesitonItemAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {

        public QuesitonItemAdapter(@Nullable List<MyQuestionBean> data) {
            super(2131427455, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyQuestionBean item) {
            helper.setText(2131231310,item.problem);
            helper.setText(2131231247,item.likeCount+"觉得有用");
            helper.setText(2131231314,"来自"+item.typeName);
            helper.setTag(2131231106,2131230728,item.id);
            helper.setTag(2131231106,2131231159,item.membersCanWatch);
        }
    }

    public class TrialsItemAdapter extends BaseQuickAdapter<TrialsBean,BaseViewHolder>{

        public TrialsItemAdapter(@Nullable List<TrialsBean> data) {
            super(2131427456, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TrialsBean item) {
            Log.e("po",helper.getPosition()+" "+item.title);
            int i = helper.getPosition()%3;
            helper.setBackgroundRes(2131231106,trialBackgrounds[i]);
            helper.setTextColor(2131230788,mContext.getResources().getColor(trialColors[i]));
            helper.setText(2131231310,item.title);
            helper.setText(2131231259,item.number+"人已测");
            helper.setTag(2131231106,2131230728,item.id);
            helper.setTag(2131231106,2131230734,item.title);
            helper.setTag(2131231106,2131231159,item.showVip);
        }
    }

    public class LovePeriodItemAdapter extends BaseQuickAdapter<QuestionTimeBean, BaseViewHolder> {

        public LovePeriodItemAdapter(@Nullable List<QuestionTimeBean> data) {
            super(2131427477, data);
        }

        @Override
        public void convert(BaseViewHolder helper, QuestionTimeBean item) {
            helper.setImageResource(2131230917,periodIcons[item.position]);
            helper.setText(2131231310,item.title);
            helper.setText(2131231309,item.remark.split("  ")[0]);
            helper.setTag(2131231000,2131230728,item.id);
            helper.setTag(2131231000,2131230734,item.title);
        }
    }

    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(2131427468, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            Glide.with(mContext).load(item.bannerUrl).into((ImageView) helper.getView(2131230917));
            helper.setText(2131231237,item.title);
            helper.setTag(2131231039,item.id);
        }
    }

    public interface ItemEventListener{
        void onBannerClick(int position,BannerBean bannerBean);
        void onItemChildClick(View childView, int viewId, String id, String event);
    }
}
