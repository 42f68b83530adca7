/*
 * Binds a mixed home-style feed to a RecyclerView. Each VerbalTrickItemBean carries a ViewType
 * that picks one of the registered layouts, and convert fills that layout from whichever bean
 * field the type uses. Several types hold their own vertical, horizontal or grid RecyclerView,
 * filled by one of the inner adapters, which share the outer icon and colour arrays. Clicks reach
 * the host in two ways. Child views registered with addOnClickListener go through the base
 * adapter's item-child click callback. Banner taps and taps in nested lists go to the
 * ItemEventListener set with setItemEventListener, and every forwarding call checks that listener
 * for null first.
 */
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

/**
 * The data-only super constructor passes no layout, so each row's layout comes from the multi-type
 * delegate installed in the constructor below.
 */
public class VerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean,BaseViewHolder> {

    /**
     * The activity passed to the constructor; Glide loads, nested layout managers and resource
     * lookups in convert use it.
     */
    public SupportActivity mContext;
    public int screenWidth;
    /**
     * Read once at construction and used only as the spacer height for ARTICLE_TEACH_ITEM rows.
     */
    public int screenHeight;
    /**
     * Two fifths of the screen width, multiplied before the integer division, so a 1080 px wide
     * screen gives 1080*2/5 = 432 px.
     */
    public int bannerHeight;
    /**
     * Rounded corners of radius 20 with a colour placeholder, applied to the feed's cover loads;
     * the grid adapter and OPTIONS_ITEM loads do not use it.
     */
    public RequestOptions imageOptions;
    /**
     * Indexed by QuestionTimeBean.position in both the period row and LovePeriodItemAdapter, so
     * positions must lie in 0..4 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public int[] periodIcons = {R.drawable.ic_love_period_0, R.drawable.ic_love_period_1, R.drawable.ic_love_period_2, R.drawable.ic_love_period_3, R.drawable.ic_love_period_4};

    /**
     * Paired by index with trialColors; TrialsItemAdapter picks entry position % 3 from both, so
     * row styles repeat every three rows.
     */
    public int[] trialBackgrounds = {R.drawable.shape_trials_bottom_purple, R.drawable.shape_trials_bottom_pink, R.drawable.shape_trials_bottom_red};
    public int[] trialColors = {R.color.text_dark, R.color.text_purple, R.color.text_pink};

    /**
     * The delegate has to be installed before getMultiTypeDelegate() is used to register layouts,
     * because registration goes through that delegate.
     */
    public VerbalTrickAdapter(@Nullable SupportActivity activity, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        mContext = activity;
        setMultiTypeDelegate(new MultiTypeDelegate<VerbalTrickItemBean>() {
            @Override
            protected int getItemType(VerbalTrickItemBean verbalTrickItemBean) {
                // The row type comes straight from the bean, so every ViewType placed in the data
                // needs a layout registered below.
                return verbalTrickItemBean.ViewType;
            }
        });
        screenWidth = DensityUtils.getScreenWidth(activity);
        screenHeight = DensityUtils.getScreenHeight(activity);
        bannerHeight = screenWidth*2/5;
        // view type -> item layout
        getMultiTypeDelegate()
                .registerItemType(VerbalTrickItemBean.BANNER, R.layout.item_home_banner)
                .registerItemType(VerbalTrickItemBean.TITLE_ITEM, R.layout.item_home_title)
                .registerItemType(VerbalTrickItemBean.LIST_ITEM, R.layout.item_home_article)
                .registerItemType(VerbalTrickItemBean.SEARCH_ITEM, R.layout.item_home_search)
                .registerItemType(VerbalTrickItemBean.OPTIONS_ITEM, R.layout.item_home_menu)
                .registerItemType(VerbalTrickItemBean.LAYOUT_TITLE, R.layout.item_home_layout_title)
                .registerItemType(VerbalTrickItemBean.VOICE_LIST_ITEM, R.layout.item_fm_row)
                .registerItemType(VerbalTrickItemBean.GRIDVIEW_ITEM, R.layout.item_list)
                .registerItemType(VerbalTrickItemBean.LIST_VIDEO_ITEM, R.layout.item_home_video)
                .registerItemType(VerbalTrickItemBean.ARTICLE_TEACH_ITEM, R.layout.item_home_article_teach)
                .registerItemType(VerbalTrickItemBean.INDEX_PAGE_TOP, R.layout.item_home_top)
                .registerItemType(VerbalTrickItemBean.GET_GIFT, R.layout.item_home_gift)
                .registerItemType(VerbalTrickItemBean.QUESTION_TIME_ITEM, R.layout.item_home_love_period)
                .registerItemType(VerbalTrickItemBean.STAR, R.layout.item_home_star)
                .registerItemType(VerbalTrickItemBean.HOT_SEARCH, R.layout.item_home_hot_search)
                .registerItemType(VerbalTrickItemBean.LOVE_PERIOD, R.layout.item_list)
                .registerItemType(VerbalTrickItemBean.DAY_TRIALS, R.layout.item_list)
                .registerItemType(VerbalTrickItemBean.QUESTION_LIST, R.layout.item_list);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(R.color.bg_text);
    }

    /**
     * Nested click handlers read the listener field at click time, so a listener set or replaced
     * after binding still receives later taps.
     */
    public void setItemEventListener(ItemEventListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickItemBean item) {

        // Switches on the holder's view type, which the delegate took from item.ViewType.
        // LAYOUT_TITLE and GET_GIFT have no case here, so their layouts are shown as inflated.
        switch (helper.getItemViewType()){
            case VerbalTrickItemBean.BANNER:
                List<BannerBean> banners = item.bannerList;
                // A null or empty banner list skips binding entirely. convertBanner repeats the
                // same check, so either guard alone keeps the banner from starting with no images.
                if (banners != null && banners.size()>0){
                    convertBanner(helper,item);
                }
                break;
            case VerbalTrickItemBean.SEARCH_ITEM:
                // A tap on the ranking entry is delivered to the base adapter's item-child click
                // listener. The search hint is reset on every bind.
                helper.addOnClickListener(R.id.tvRankingList);
                TextView textView = helper.getView(R.id.etSearch);
                textView.setHint("超百万女生说的话在这里搜索");
                break;

            case VerbalTrickItemBean.VOICE_LIST_ITEM:
                // Title and image are only set when non-empty, so an empty value leaves whatever a
                // recycled row last showed. Author and study count are always written.
                if (!TextUtils.isEmpty(item.fmItemBean.title)) {
                    helper.setText(R.id.tv_fm_title,item.fmItemBean.title);
                }
                if (!TextUtils.isEmpty(item.fmItemBean.bannerUrl)) {
                    Glide.with(mContext).load(item.fmItemBean.bannerUrl).apply(imageOptions).into((ImageView) helper.getView(R.id.iv_fm_image));
                }
                helper.addOnClickListener(R.id.tvFmMore);
                // The FM id rides on the "more" view as its tag, so the child-click handler can
                // tell which FM was tapped.
                helper.setTag(R.id.tvFmMore,item.fmItemBean.id);
                helper.setText(R.id.tv_author,item.fmItemBean.author);
                // Prefixing an empty string makes the count a CharSequence; passing the bare int
                // would select the overload that treats it as a string resource id.
                helper.setText(R.id.tv_number,""+item.fmItemBean.studyNum);
                break;
            case VerbalTrickItemBean.LIST_ITEM:
                HomeListItemBean videoItem = item.videoItemBean;
                // A null bean skips the whole row, including the like state and the tags.
                if (videoItem != null){
                    helper.setText(R.id.tv_item_title,videoItem.title);
                    // The label is made visible in both branches. Its text is the item's type, or
                    // a fixed fallback when the type is null or empty.
                    if (!TextUtils.isEmpty(item.videoItemBean.type)) {
                        helper.setGone(R.id.tv_type_label, true);
                        helper.setText(R.id.tv_type_label, item.videoItemBean.type);
                    }else{
                        helper.setGone(R.id.tv_type_label, true);
                        helper.setText(R.id.tv_type_label, "聊天教学");
                    }
                    helper.setText(R.id.tv_like_num, item.videoItemBean.like + "");
                    // Only likeStatus 1 shows the pressed icon; any other value shows the gray
                    // one.
                    if (item.videoItemBean.likeStatus == 1){
                        helper.setImageResource(R.id.iv_article_like, R.drawable.icon_like_press);
                    }else{
                        helper.setImageResource(R.id.iv_article_like, R.drawable.icon_like_gray);
                    }
                    // Taps on the like view go to the item-child click listener, which can read
                    // the id tagged on the row container below.
                    helper.addOnClickListener(R.id.iv_like);

                    if (!TextUtils.isEmpty(item.videoItemBean.picUrl)) {
                        Glide.with(mContext).load(item.videoItemBean.picUrl)
                                .apply(imageOptions)
                                .into((ImageView) helper.getView(R.id.iv_cover));
                    }

                    helper.setTag(R.id.cl_item_courses_list,item.videoItemBean.id);
                    helper.setTag(2131231106,2131231159,item.videoItemBean.showVip);
                }
                break;
            case VerbalTrickItemBean.QUESTION_TIME_ITEM:
                AutoFlowLayout periodTags = helper.getView(R.id.afl_period_tags);
                // The period icon comes from periodIcons[position], so position must be 0..4. In
                // the title, each occurrence of the one character is replaced by a two-character
                // word.
                helper.setImageResource(R.id.iv_period_icon,periodIcons[item.questionTimeBean.position]);
                helper.setText(R.id.tv_period_title,item.questionTimeBean.title.replace("期","阶段"));
                helper.setText(R.id.tv_period_remark,item.questionTimeBean.remark);
                // The remark is split on two consecutive spaces. For example, "A  B  C" gives
                // three tags, while single spaces do not split. An empty remark still yields one
                // element, an empty string, so one empty tag is shown.
                String[] titles = item.questionTimeBean.remark.split("  ");
                if (titles.length > 0){
                    // Existing tag views are cleared before the new adapter is set, so tags from a
                    // recycled row do not pile up. At most two lines of tags are laid out.
                    periodTags.clearViews();
                    periodTags.setMaxLines(2);
                    // Each tag inflates item_tag_text and shows its own string. setSelected is
                    // left empty, so selecting a tag changes nothing on screen.
                    periodTags.setAdapter(new AutoFlowLayoutAdapter<String>(Arrays.asList(titles),titles) {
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
            case VerbalTrickItemBean.LIST_VIDEO_ITEM:
                // Unlike LIST_ITEM, there is no null check here, so a LIST_VIDEO_ITEM row must
                // carry a non-null videoItemBean.
                helper.setText(R.id.tv_video_title,item.videoItemBean.title);
                helper.setText(R.id.tv_like_count,item.videoItemBean.like+"");
                // showVip 1 makes the VIP badge visible; any other value removes it from the
                // layout.
                if (item.videoItemBean.showVip == 1){
                    helper.setGone(R.id.tv_vip_badge,true);
                }else{
                    helper.setGone(R.id.tv_vip_badge,false);
                }
                Glide.with(mContext)
                        .load(item.videoItemBean.picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.iv_video_cover));
                // The whole bean is tagged on the play view, so the child-click handler for
                // ivVideo gets every field without looking the row up.
                helper.setTag(R.id.ivVideo,item.videoItemBean);
                helper.addOnClickListener(R.id.ivVideo);
                break;
            case VerbalTrickItemBean.STAR:
                // Only startItemBean is null-checked; its showapi_res_body and the nested day
                // object must both be present, or the reads below throw.
                if (item.startItemBean != null){
                    RatingBar ratingBar_sum = helper.getView(R.id.ratingBar);
                    RatingBar ratingBar_job = helper.getView(R.id.ratingBar_work);
                    RatingBar ratingBar_love = helper.getView(R.id.ratingBar_love);
                    RatingBar ratingBar_money = helper.getView(R.id.ratingBar_money);
                    ratingBar_sum.setStar(item.startItemBean.showapi_res_body.day.summary_star);
                    ratingBar_job.setStar(item.startItemBean.showapi_res_body.day.work_star);
                    ratingBar_love.setStar(item.startItemBean.showapi_res_body.day.love_star);
                    ratingBar_money.setStar(item.startItemBean.showapi_res_body.day.money_star);
                    helper.setText(R.id.tv_lucky_noble_star,item.startItemBean.showapi_res_body.day.lucky_direction);
                    helper.setText(R.id.tv_lucky_color,item.startItemBean.showapi_res_body.day.lucky_color);
                    helper.setText(R.id.tv_lucky_directions,item.startItemBean.showapi_res_body.day.grxz);
                    helper.setText(R.id.tv_lucky_number,item.startItemBean.showapi_res_body.day.lucky_num);
                    // The heading joins the star name looked up from the star value with a fixed
                    // suffix. The icon drawable comes from the same star value through
                    // UserInfoHelper.
                    helper.setText(R.id.tv_star_title,UserInfoHelper.getStarName(item.startItemBean.showapi_res_body.star)+"今日运势");
                    ((ImageView)helper.getView(R.id.iv_star_icon)).setImageDrawable(mContext.getResources()
                            .getDrawable(UserInfoHelper.getStarIcon(item.startItemBean.showapi_res_body.star)));
                    // The change button, the card itself and the detail link each report taps
                    // separately through the item-child click listener.
                    helper.addOnClickListener(R.id.tv_change);
                    helper.addOnClickListener(R.id.ll_star_card);
                    helper.addOnClickListener(R.id.tv_star_detail);
                }
                break;
            case VerbalTrickItemBean.TITLE_ITEM:
                // titleName must be non-null, because equals is called on it below. It is also
                // tagged on the click area, so the handler knows which section header was tapped.
                helper.setText(R.id.tv_title,item.titleItemBean.titleName);
                helper.setTag(R.id.llClickCourse,item.titleItemBean.titleName);
                // Only the three named section titles make the extra title view visible; every
                // other title removes it from the layout.
                if (item.titleItemBean.titleName.equals("精彩视频") || item.titleItemBean.titleName.equals("推荐FM") || item.titleItemBean.titleName.equals("热门干货")) {
                    helper.setGone(R.id.tv_item_courses_grid_image_title,true);
                }else {
                    helper.setGone(R.id.tv_item_courses_grid_image_title,false);
                }
                helper.addOnClickListener(R.id.llClickCourse);
                break;
            case VerbalTrickItemBean.HOT_SEARCH:
                // Works like the period tags, but it clears the layout before splitting and uses
                // the filled tag layout. The remark must be non-null.
                AutoFlowLayout hotSearchTags = helper.getView(R.id.afl_hot_search);
                hotSearchTags.clearViews();
                hotSearchTags.setMaxLines(2);
                final String[] hotWords = item.hotSearchBean.remark.split("  ");
                hotSearchTags.setAdapter(new AutoFlowLayoutAdapter<String>(Arrays.asList(hotWords),hotWords) {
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
            case VerbalTrickItemBean.DAY_TRIALS:
                // A new layout manager and adapter are created on every bind, so the nested list
                // always shows this row's trials.
                RecyclerView trialsView = helper.getView(R.id.rv_list);
                LinearLayoutManager trialsLayoutManager = new LinearLayoutManager(mContext);
                trialsLayoutManager.setOrientation(RecyclerView.VERTICAL);
                trialsView.setLayoutManager(trialsLayoutManager);
                BaseQuickAdapter trialAdapter = new TrialsItemAdapter(item.trialsBeanList);
                trialsView.setAdapter(trialAdapter);
                // Tapping a nested trial forwards the tapped view, the ll_trial_root id, a fixed
                // id string and that trial's title.
                trialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_trial_root,"测试id",((TrialsBean)adapter.getData().get(position)).title);
                    }
                });
                break;
            case VerbalTrickItemBean.LOVE_PERIOD:
                RecyclerView periodsView = helper.getView(R.id.rv_list);
                LinearLayoutManager periodsLayoutManager = new LinearLayoutManager(mContext);
                // Unlike the other nested lists, this one scrolls horizontally.
                periodsLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                periodsView.setLayoutManager(periodsLayoutManager);
                // Tapping a nested period forwards ll_root_period as the view id and the period's
                // title.
                BaseQuickAdapter timeAdapter = new LovePeriodItemAdapter(item.questionTimeBeanList);
                periodsView.setAdapter(timeAdapter);
                timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_root_period,"测试id",((QuestionTimeBean)adapter.getData().get(position)).title);
                    }
                });
                break;
            case VerbalTrickItemBean.GRIDVIEW_ITEM:
                RecyclerView fmGridView = helper.getView(R.id.rv_list);
                // Three columns. GridLayoutManager extends LinearLayoutManager, which is why it
                // can be held in this variable and given an orientation.
                LinearLayoutManager fmLayoutManager = new GridLayoutManager(mContext,3);
                fmLayoutManager.setOrientation(RecyclerView.VERTICAL);
                fmGridView.setLayoutManager(fmLayoutManager);
                BaseQuickAdapter fmAdapter = new GridListItemAdapter(item.fmItemBeans);
                fmGridView.setAdapter(fmAdapter);
                // Tapping a grid cell forwards ll_root_trial as the view id and the FM item's
                // title.
                fmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_root_trial,"测试id",((FMItemBean)adapter.getData().get(position)).title);
                    }
                });
                break;
            case VerbalTrickItemBean.QUESTION_LIST:
                RecyclerView questionsView = helper.getView(R.id.rv_list);
                final LinearLayoutManager questionsLayoutManager = new LinearLayoutManager(mContext);
                questionsLayoutManager.setOrientation(RecyclerView.VERTICAL);
                questionsView.setLayoutManager(questionsLayoutManager);
                // Tapping a nested question forwards ll_root and the question's problem text, not
                // a title.
                BaseQuickAdapter questionAdapter = new QuesitonItemAdapter(item.questionBeanList);
                questionsView.setAdapter(questionAdapter);
                questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_root,"测试id",((MyQuestionBean)adapter.getData().get(position)).problem);
                    }
                });
                break;
            case VerbalTrickItemBean.OPTIONS_ITEM:
                // Reads loveTypes indices 2 and 0, so the list needs at least three entries. These
                // loads skip imageOptions, so they get no rounded corners and no placeholder.
                Glide.with(mContext).load(item.loveTypes.get(2).url).into((ImageView) helper.getView(R.id.iv_love_type_2));
                Glide.with(mContext).load(item.loveTypes.get(0).url).into((ImageView) helper.getView(R.id.iv_love_type_0));
                RecyclerView recyclerView = helper.getView(R.id.rv_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // The excellences list is shown through JuejiItemAdapter. A tap forwards
                // ll_juejiao_item and the item's title.
                BaseQuickAdapter adapter = new JuejiItemAdapter(item.excellences);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null)
                            listener.onItemChildClick(view,R.id.ll_juejiao_item,"测试id",((HomeListItemBean)adapter.getData().get(position)).title);
                    }
                });
                // Eight menu entries report taps through the base adapter's item-child click
                // listener; the host tells them apart by view id.
                helper.addOnClickListener(R.id.tv_beginner_skill);
                helper.addOnClickListener(R.id.ivGvDown);
                helper.addOnClickListener(R.id.tv_advanced_skill);
                helper.addOnClickListener(R.id.tv_opening_tricks);
                helper.addOnClickListener(R.id.tv_sweet_talk_tricks);
                helper.addOnClickListener(R.id.tv_contact_tricks);
                helper.addOnClickListener(R.id.tv_date_tricks);
                helper.addOnClickListener(R.id.tv_selected_skill);
                break;
            // The LinearLayout params type assumes the spacer's parent is a LinearLayout.
            case VerbalTrickItemBean.ARTICLE_TEACH_ITEM:
                // spacer as tall as the screen
                helper.getView(R.id.view_spacer).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight));
                break;
            case VerbalTrickItemBean.INDEX_PAGE_TOP:
                // This row only registers its llValuable view for child clicks and binds no data.
                helper.addOnClickListener(R.id.llValuable);
                break;
        }
    }

    /**
     * Null until setItemEventListener is called; every forwarding site checks it before calling.
     */
    public ItemEventListener listener;

    /**
     * Maps six fixed type labels to tag icons; any other label falls back to the opening icon. A
     * null type throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public int getTagIconRes(String type){
        int resICon = R.drawable.ic_tag_opening;
        switch (type){
            case "开场":
                resICon = R.drawable.ic_tag_opening;
                break;
            case "升级":
                resICon = R.drawable.ic_tag_upgrade;
                break;
            case "聊天":
                resICon = R.drawable.ic_tag_chat;
                break;
            case "约会":
                resICon = R.drawable.ic_tag_date;
                break;
            case "情绪":
                resICon = R.drawable.ic_tag_mood;
                break;
            case "邀约":
                resICon = R.drawable.ic_tag_invite;
                break;
        }
        return resICon;
    }

    /**
     * Sizes the banner to screen width by bannerHeight using FrameLayout params, collects image
     * URLs, starts autoplay, and then attaches a click handler.
     */
    private void convertBanner(BaseViewHolder helper,VerbalTrickItemBean item){
        final List<BannerBean> bannerBeen = item.bannerList;
        if (bannerBeen == null || bannerBeen.size() == 0){
            return;
        }
        Banner banner = (Banner) helper.getView(R.id.banner);
        banner.setLayoutParams(new FrameLayout.LayoutParams(screenWidth,bannerHeight));
        banner.setImageLoader(new BannerImageLoader());
        List<String> pics = new ArrayList<>();
        // URLs are added in list order, so banner page i corresponds to bannerBeen.get(i), and the
        // click handler relies on this.
        for (int i = 0; i < bannerBeen.size(); i++) {
            pics.add(bannerBeen.get(i).picUrl);
        }
        banner.setImages(pics);
        // Pages advance every 6000 ms once start() runs.
        banner.setDelayTime(6000);
        banner.start();
        // The handler looks the tapped page up in the final list captured at bind time, and passes
        // both the position and the bean.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (listener != null)
                    listener.onBannerClick(position,bannerBeen.get(position));
            }
        });
    }

    /**
     * Shows each category child's name on a button and registers that button for this adapter's
     * own item-child click listener.
     */
    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild,BaseViewHolder>{

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.verbal_trick_page_item, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickPageBean.CategoryChild item) {
            helper.setText(R.id.tv_btn,item.name);
            helper.addOnClickListener(R.id.tv_btn);
        }
    }

    /**
     * Vertical list of HomeListItemBean rows for the OPTIONS_ITEM card; the author is shown with a
     * fixed prefix.
     */
    public class JuejiItemAdapter extends BaseQuickAdapter<HomeListItemBean,BaseViewHolder>{

        public JuejiItemAdapter(@Nullable List<HomeListItemBean> data) {
            super(R.layout.item_home_skill, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HomeListItemBean item) {
            helper.setText(R.id.tv_title,item.title);
            helper.setText(R.id.tv_author,"来自"+item.author);
            // Id and title are stored as separate keyed tags on the same container, so a click
            // handler can read both from one view.
            helper.setTag(R.id.cl_item_courses_list,R.id.tag_item_id,item.id);
            helper.setTag(2131231106,2131231159,item.showVip);
            helper.setTag(R.id.cl_item_courses_list,R.id.tag_item_title,item.title);
        }
    }

    /**
     * Nested question rows; the like count is shown with a fixed suffix, and the source type name
     * with a fixed prefix.
     */
    public class QuesitonItemAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {

        public QuesitonItemAdapter(@Nullable List<MyQuestionBean> data) {
            super(R.layout.item_home_question, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyQuestionBean item) {
            helper.setText(R.id.tv_title,item.problem);
            helper.setText(R.id.tv_like_num,item.likeCount+"觉得有用");
            helper.setText(R.id.tv_from,"来自"+item.typeName);
            // The question id is stored under the tag_item_id key on the row container.
            helper.setTag(R.id.cl_item_courses_list,R.id.tag_item_id,item.id);
            helper.setTag(2131231106,2131231159,item.membersCanWatch);
        }
    }

    /**
     * Nested trial rows whose background and text colour cycle through three styles by position.
     */
    public class TrialsItemAdapter extends BaseQuickAdapter<TrialsBean,BaseViewHolder>{

        public TrialsItemAdapter(@Nullable List<TrialsBean> data) {
            super(R.layout.item_home_trial, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TrialsBean item) {
            Log.e("po",helper.getPosition()+" "+item.title);
            // Both style arrays use position % 3. Row 0 gets the purple background and text_dark
            // colour. Row 4 gives 4 % 3 = 1, so it gets the pink background and text_purple
            // colour.
            int i = helper.getPosition()%3;
            helper.setBackgroundRes(R.id.cl_item_courses_list,trialBackgrounds[i]);
            helper.setTextColor(R.id.tvTrialsFrom,mContext.getResources().getColor(trialColors[i]));
            helper.setText(R.id.tv_title,item.title);
            // The tested count is shown with a fixed suffix, and the id and title are tagged for
            // click handling.
            helper.setText(R.id.tv_number,item.number+"人已测");
            helper.setTag(R.id.cl_item_courses_list,R.id.tag_item_id,item.id);
            helper.setTag(R.id.cl_item_courses_list,R.id.tag_item_title,item.title);
            helper.setTag(2131231106,2131231159,item.showVip);
        }
    }

    /**
     * Nested period cards. The icon uses periodIcons[position], so each position must be 0..4.
     */
    public class LovePeriodItemAdapter extends BaseQuickAdapter<QuestionTimeBean, BaseViewHolder> {

        public LovePeriodItemAdapter(@Nullable List<QuestionTimeBean> data) {
            super(R.layout.item_home_period, data);
        }

        @Override
        public void convert(BaseViewHolder helper, QuestionTimeBean item) {
            helper.setImageResource(R.id.iv_cover,periodIcons[item.position]);
            helper.setText(R.id.tv_title,item.title);
            // Only the first segment before a double space is shown. "A  B" shows "A", and a
            // remark without that separator is shown whole. The remark must be non-null.
            helper.setText(R.id.tv_period_desc,item.remark.split("  ")[0]);
            helper.setTag(R.id.ll_root_period,R.id.tag_item_id,item.id);
            helper.setTag(R.id.ll_root_period,R.id.tag_item_title,item.title);
        }
    }

    /**
     * Grid cells showing an FM cover loaded without the rounded options, plus the item's title;
     * the FM id is tagged on tvFmMore.
     */
    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_fm_grid, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            Glide.with(mContext).load(item.bannerUrl).into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_grid_title,item.title);
            helper.setTag(R.id.tvFmMore,item.id);
        }
    }

    /**
     * Callbacks for taps that do not go through the base adapter's child-click path.
     */
    public interface ItemEventListener{
        /**
         * Called with the banner page index and the bean at that index.
         */
        void onBannerClick(int position,BannerBean bannerBean);
        /**
         * childView is the tapped view. viewId names which nested list the tap came from, id is a
         * fixed string here, and event carries the item's title, or the problem text for
         * questions.
         */
        void onItemChildClick(View childView, int viewId, String id, String event);
    }
}
