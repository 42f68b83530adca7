/*
 * Drives the 发现 tab and the pages reached from it under Robolectric, using helpers inherited from
 * AppTest to launch the app, switch tabs, open fragments and script server replies. The helpers
 * here find a view by the exact text it shows and tap it as a user would, by climbing to the
 * nearest parent with a click listener. Other helpers scroll a list to its last row and read star
 * ratings and texts back out of the layout. The tests compare what the pages show with scripted
 * reply content, or with the horoscope reply fetched directly over HTTP. They cover tab switching,
 * paging, saving pictures, error replies and the login and member gate, calling settle after each
 * user action before anything is checked.
 */
package com.telrizo.starlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hedgehog.ratingbar.RatingBar;
import com.telrizo.starlove.activity.ShowGroupInfoActivity;
import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;
import com.telrizo.starlove.fragment.DiscoverFragment;
import com.telrizo.starlove.fragment.ExhibitionContentFragment;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.fragment.FunctionFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveStarInfoFragment;
import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import com.telrizo.starlove.fragment.ShowGroupIndexFragment;
import com.telrizo.starlove.fragment.TrialsListFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.ExhibitionBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.listeners.AvatarDataCallback;
import app.listeners.CoupleAvatarResponseHandler;
import app.listeners.ExhibitionDataCallback;
import app.listeners.LoveStarInfoSuccessCallback;
import app.listeners.ShowGroupResponseCallback;
import app.listeners.ShowGroupTabCallback;
import app.listeners.TrialsDataCallback;
import config.AppConstants;

/** J22-J28: the 发现 tab and its pages against the backend stand-in. */
public class DiscoverJobsTest extends AppTest {

    /**
     * Compares the latest toast and then clears the toast record, so a later assertToast cannot
     * pass on a toast left over from an earlier step.
     */
    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** Launches the app and opens the 发现 tab as a user does. */
    private DiscoverFragment discover() {
        launch();
        // Tab index 2 is the one this class treats as 发现; memberTrialsAreBehindTheLoginGate
        // switches to 4 and back to 2 to leave and re-enter it.
        tab(2);
        return main().findChildFragment(DiscoverFragment.class);
    }

    /** The one child page of the 发现 tab that is shown. */
    private static Fragment shownChild(DiscoverFragment discover) {
        // Walks every fragment in the child manager and fails as soon as a second non-hidden one
        // turns up. The result is the single visible page, or null when all are hidden or there
        // are none.
        Fragment shown = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull("one page shown at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    /** The visible view under root that shows this text. */
    private static View view(View root, String text) {
        // A TextView matches only when its whole text equals the wanted string, so "星座" does not
        // match a longer label that merely contains it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Only groups that are VISIBLE are descended into, which keeps hidden sibling pages from
        // supplying a match; the first match in child order wins.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null here makes tap fail with a dump of the texts found under root.
        return null;
    }

    /** Taps the text as a user does: the click goes to the nearest view that listens for it. */
    private static void tap(View root, String text) {
        View v = view(root, text);
        assertNotNull("no view shows " + text + " in\n" + texts(root), v);
        // Climbs from the matched label through its parents, so a text inside a clickable row or
        // tab triggers that row's or tab's listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * Clicks the given child inside the view holder bound at that adapter position. The row must
     * already be laid out: findViewHolderForAdapterPosition returns null for unbound positions,
     * and this call would then throw.
     */
    private static void tapRow(RecyclerView list, int position, int childId) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        settle();
    }

    /** Scrolls to the end of the list, where the load-more row asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Targets the last adapter position, item count minus one; settle follows so the next
        // check sees what the list loaded.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    private Intent nextActivity() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call yields the
        // next started activity and fails when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts the bar's children whose text colour equals the colour parsed from that hex string,
     * treating every child as a TextView. For example, five children with three in that colour
     * give 3, which compares directly with the integer ratings in the reply.
     */
    private static int stars(View root, int id) {
        RatingBar bar = root.findViewById(id);
        int filled = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            filled += ((TextView) bar.getChildAt(i)).getCurrentTextColor() == Color.parseColor("#FFB400") ? 1 : 0;
        }
        return filled;
    }

    /** The horoscope stand-in's answer body for a sign, read outside the app. */
    private static JsonObject horoscope(String star) throws Exception {
        // Sets all four extra-period flags to 1, so the one reply carries the day, tomorrow, week,
        // month and year objects that j24 reads.
        URL url = new URL(AppConstants.SHOWAPI_URL + "?star=" + star + "&needTomorrow=1&needWeek=1&needMonth=1&needYear=1");
        try (InputStream in = url.openStream()) {
            // Reads the whole stream as UTF-8 and keeps only showapi_res_body; try-with-resources
            // closes the stream even when parsing throws.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("showapi_res_body");
        }
    }

    /** The shown fortune: ratings and texts of f, lucky colour/number/direction of lucky. */
    private static void assertFortune(View root, JsonObject f, JsonObject lucky) {
        // Each star rating in f must equal the filled-star count on its bar, and the three texts
        // must match exactly. The lucky fields come from a separate object, though j24 passes the
        // same one for both.
        assertEquals(f.get("summary_star").getAsInt(), stars(root, R.id.ratingBar));
        assertEquals(f.get("work_star").getAsInt(), stars(root, R.id.ratingBar_work));
        assertEquals(f.get("love_star").getAsInt(), stars(root, R.id.ratingBar_love));
        assertEquals(f.get("money_star").getAsInt(), stars(root, R.id.ratingBar_money));
        assertEquals(f.get("grxz").getAsString(), text(root, R.id.tv_lucky_noble_star));
        assertEquals(f.get("love_txt").getAsString(), text(root, R.id.tv_love_text));
        assertEquals(f.get("general_txt").getAsString(), text(root, R.id.tv_check_text));
        assertEquals(lucky.get("lucky_color").getAsString(), text(root, R.id.tv_lucky_color));
        assertEquals(lucky.get("lucky_num").getAsString(), text(root, R.id.tv_lucky_number));
        assertEquals(lucky.get("lucky_direction").getAsString(), text(root, R.id.tv_lucky_directions));
    }

    @Test
    public void j22DiscoverTabLoadsItsFourPagesAndTheTopTabsSwitchThem() throws Exception {
        DiscoverFragment discover = discover();
        // The four pages must exist as children even though only one is shown.
        assertEquals(4, discover.getChildFragmentManager().getFragments().size());
        assertTrue(shownChild(discover) instanceof TrialsListFragment);
        assertTrue(texts(discover).contains("你的恋爱性格是哪种？"));

        tap(discover.getView(), "星座");
        assertTrue(shownChild(discover) instanceof LoveStarInfoFragment);
        tap(discover.getView(), "情侣头像");
        // The 情侣头像 page must be a CoupleAvatarContentFragment whose menu field is "81".
        assertEquals("the first picture type", "81", ((CoupleAvatarContentFragment) shownChild(discover)).menu);
        tap(discover.getView(), "展示面");
        assertTrue(shownChild(discover) instanceof ExhibitionFragment);
        tap(discover.getView(), "测试");
        assertTrue(shownChild(discover) instanceof TrialsListFragment);

        // Unlike codeNot200ShowsTheMessage, where an error reply leaves no pages, an empty type
        // list with code 200 must still give a fresh DiscoverFragment all four pages.
        answer("api/couplesPic/allType", 200, "{\"code\":200,\"message\":\"\",\"data\":[]}");   // no picture type yet
        assertEquals(4, open(DiscoverFragment.newInstance()).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void j23TrialOpensItsPage() {
        DiscoverFragment discover = discover();
        String shown = texts(discover);
        // The title and its test count appear as consecutive entries in texts, and a title past
        // the first page must be absent.
        assertTrue(shown.contains("他到底喜不喜欢你？\n5111人已测"));
        assertFalse("one page of 10", shown.contains("你的魅力来自哪里？"));

        tap(discover.getView(), "他到底喜不喜欢你？");
        WebViewFragment page = (WebViewFragment) top();
        // The trial page gets TRIAL_URL followed by "602" as its URL and the tapped title as its
        // title argument.
        assertEquals(AppConstants.TRIAL_URL + "602", page.getArguments().getString("webUrl"));
        assertEquals("他到底喜不喜欢你？", page.getArguments().getString("title"));
    }

    @Test
    public void j24HoroscopeShowsEachPeriodAndSign() throws Exception {
        DiscoverFragment discover = discover();
        tap(discover.getView(), "星座");
        LoveStarInfoFragment star = (LoveStarInfoFragment) shownChild(discover);
        View root = star.getView();
        // The expected values are fetched directly rather than read from the app, so the page must
        // show exactly what that reply holds.
        JsonObject aries = horoscope("baiyang");
        assertFortune(root, aries.getAsJsonObject("day"), aries.getAsJsonObject("day"));

        // Each period tab redraws the same views; 今年 is then checked only for its love text.
        tap(root, "明日");
        assertFortune(root, aries.getAsJsonObject("tomorrow"), aries.getAsJsonObject("tomorrow"));
        tap(root, "本周");
        assertFortune(root, aries.getAsJsonObject("week"), aries.getAsJsonObject("week"));
        tap(root, "本月");
        assertFortune(root, aries.getAsJsonObject("month"), aries.getAsJsonObject("month"));
        tap(root, "今年");
        assertEquals(aries.getAsJsonObject("year").get("love_txt").getAsString(), text(root, R.id.tv_love_text));

        // Moving the view pager to index 1 changes the sign, and the same root views must then
        // show jinniu's day fortune.
        star.viewPager.setCurrentItem(1);
        settle();
        JsonObject taurus = horoscope("jinniu");
        assertFortune(root, taurus.getAsJsonObject("day"), taurus.getAsJsonObject("day"));
    }

    @Test
    public void j25CoupleAvatarsByTypeOpenThePicture() {
        CoupleAvatarFragment avatars = open(CoupleAvatarFragment.newInstance());
        String shown = texts(avatars);
        assertTrue(shown.contains("情侣头像\n闺蜜头像"));
        assertFalse("only couple types", shown.contains("表情包"));
        // The first type's content fragment must hold two avatars once opened.
        assertEquals(2, avatars.findChildFragment(CoupleAvatarContentFragment.class).avatars.size());

        tap(avatars.getView(), "闺蜜头像");
        // The content fragment is looked up again after the tap rather than reused, and its menu
        // must then be "82".
        CoupleAvatarContentFragment content = avatars.findChildFragment(CoupleAvatarContentFragment.class);
        assertEquals("82", content.menu);
        tapRow(content.recyclerView, 0, R.id.iv_avatar);
        Intent picture = nextActivity();
        assertEquals(ShowGroupInfoActivity.class.getName(), picture.getComponent().getClassName());
        // picPath is BASE_URL joined with the picture's relative path.
        assertEquals(AppConstants.BASE_URL + "img/avatar803.png", picture.getStringExtra("picPath"));
        // setup drives the viewer through its lifecycle with that intent; its only visible text
        // must be the caption followed by a newline.
        ShowGroupInfoActivity viewer = Robolectric.buildActivity(ShowGroupInfoActivity.class, picture).setup().get();
        assertEquals("永远的好闺蜜\n", texts(viewer.getWindow().getDecorView()));

        // the tip stays closed once tapped away
        View tip = avatars.getView().findViewById(R.id.ll_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        // A new fragment instance is opened, so a hidden tip there shows the choice outlives the
        // first instance's views.
        CoupleAvatarFragment again = open(CoupleAvatarFragment.newInstance());
        assertEquals(View.GONE, again.getView().findViewById(R.id.ll_tip).getVisibility());
    }

    @Test
    public void j26ExhibitionPictureOpensAndContentPageSaves() throws Exception {
        DiscoverFragment discover = discover();
        tap(discover.getView(), "展示面");
        ExhibitionFragment exhibition = (ExhibitionFragment) shownChild(discover);
        assertEquals(10, exhibition.beans.size());
        // Tapping the second row puts that item's picture path and content into the started
        // intent.
        tapRow(exhibition.recyclerView, 1, R.id.ll_exhibition_item);
        Intent picture = nextActivity();
        assertEquals(AppConstants.BASE_URL + "img/surface902.png", picture.getStringExtra("picPath"));
        assertEquals("一个人的旅行", picture.getStringExtra("content"));

        // The third bean is passed straight to a content page rather than reached by tapping.
        ExhibitionContentFragment page = open(ExhibitionContentFragment.newInstance(exhibition.beans.get(2)));
        assertEquals("健身打卡第30天\n", texts(page));
        // A long click on the picture must raise the dialog that asks whether to save it.
        page.imageView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否保存图片"));
        dialog.findViewById(R.id.ok_button).performClick();
        // Waits for the save by sleeping 10 ms and idling the main looper, for at most 500 rounds
        // (about five seconds); the assertion after the loop fails if no success toast came.
        for (int i = 0; i < 500 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty file must land in the LoveHelpImage folder under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "LoveHelpImage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void j26SaveThatFailsSaysSo() throws Exception {
        // A bean built by hand with only imgUrl set is enough to open the content page.
        ExhibitionBean bean = new ExhibitionBean();
        bean.imgUrl = AppConstants.BASE_URL + "img/surface903.png";
        // a file holds the pictures folder's name, so nothing can be copied there
        assertTrue(new File(Environment.getExternalStorageDirectory(), "LoveHelpImage").createNewFile());
        assertEquals("保存失败", save(bean));
        // a picture the server does not have
        bean.imgUrl = AppConstants.BASE_URL + "gone.png";
        assertEquals("保存失败", save(bean));
    }

    /**
     * Records the toast count before the long click and polls until it rises, so it returns the
     * new toast rather than an older one. If none comes within 500 rounds, it returns whatever
     * latest toast exists, which may be null.
     */
    private String save(ExhibitionBean bean) throws Exception {
        ExhibitionContentFragment page = open(ExhibitionContentFragment.newInstance(bean));
        int toasts = ShadowToast.shownToastCount();
        page.imageView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void j27ShowGroupTypesAndPagesByType() {
        ShowGroupIndexFragment index = open(ShowGroupIndexFragment.newInstance());
        // The three type tabs must appear in this order.
        assertTrue(texts(index).contains("展示面\n朋友圈展示\n聊天截图"));
        ShowGroupContentFragment content = index.findChildFragment(ShowGroupContentFragment.class);
        assertEquals(10, content.items.size());

        tap(index.getView(), "聊天截图");
        content = index.findChildFragment(ShowGroupContentFragment.class);
        // The tapped type's content fragment replaces the first and holds two items instead of
        // ten.
        assertEquals(2, content.items.size());
        tapRow(content.recyclerView, 1, R.id.ll_exhibition_item);
        // Tapping the second row must pass that item's caption as the content extra.
        assertEquals("聊天截图：约会邀约", nextActivity().getStringExtra("content"));
    }

    @Test
    public void j28FunctionBannersAndGridOpenTheirPages() {
        launch();
        FunctionFragment function = open(FunctionFragment.newInstance());
        String shown = texts(function);
        assertTrue(shown.contains("功能"));
        assertTrue(shown.contains("头像\n展示面\n表情包\n客服\n表白工具\n激活码\n免费领取\n后续更新"));
        RecyclerView grid = function.getView().findViewById(R.id.rv_list);
        // Records the third grid child's top, rebinds every item and requires the same top; item
        // spacing added again on each bind would push that row down.
        int top = grid.getChildAt(2).getTop();
        function.adapter.notifyDataSetChanged();   // the grid is bound again: its spacing stays
        settle();
        assertEquals(top, grid.getChildAt(2).getTop());

        // The banner's first child is taken as its pager and that pager's first child as the first
        // slide; clicking it must open ARTICLE_URL followed by "106".
        com.youth.banner.Banner banner = function.getView().findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        settle();
        assertEquals(AppConstants.ARTICLE_URL + "106", top().getArguments().getString("webUrl"));
        // Going back returns to the function page before the next tap is made.
        activity.onBackPressed();
        settle();

        tap(function.getView(), "表情包");
        ExhibitionFragment stickers = (ExhibitionFragment) top();
        // The 表情包 entry reuses ExhibitionFragment with pageType 2 and loads ten items.
        assertEquals(2, stickers.pageType);
        assertEquals(10, stickers.beans.size());
        activity.onBackPressed();
        settle();
        tap(function.getView(), "客服");   // the teacher's WeChat, as 我的's 反馈 gives it, and a copy button
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("有任何问题请添加导师微信咨询：starlove_teacher"));
        // The copy button must confirm the copy with its own toast.
        tap(dialog, "复制微信号");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tap(function.getView(), "激活码");
        assertTrue("no token: login first", top() instanceof LoginFragment);
    }

    @Test
    public void pagingEndsOnAShortPage() {
        DiscoverFragment discover = discover();
        TrialsListFragment trials = (TrialsListFragment) shownChild(discover);
        scrollToEnd(trials.recyclerView);
        // The first scroll loads a second page that brings the list to only 12 items, a short
        // page.
        assertEquals(12, trials.items.size());
        scrollToEnd(trials.recyclerView);
        assertTrue(texts(trials).contains("没有更多数据"));
        // A second scroll at the end must show the end text and leave pageNum at 2.
        assertEquals("no page asked after the end", 2, trials.pageNum);

        tap(discover.getView(), "展示面");
        ExhibitionFragment exhibition = (ExhibitionFragment) shownChild(discover);
        scrollToEnd(exhibition.recyclerView);
        // The exhibition list ends the same way after its second page, at 13 items.
        assertEquals(13, exhibition.beans.size());
        scrollToEnd(exhibition.recyclerView);
        assertTrue(texts(exhibition).contains("没有更多数据"));

        ShowGroupContentFragment content = open(ShowGroupIndexFragment.newInstance()).findChildFragment(ShowGroupContentFragment.class);
        scrollToEnd(content.recyclerView);
        assertEquals("11 pictures of the first type", 11, content.items.size());
        scrollToEnd(content.recyclerView);
        assertTrue(texts(content).contains("没有更多数据"));
    }

    @Test
    public void codeNot200ShowsTheMessage() throws Exception {
        DiscoverFragment discover = discover();
        TrialsListFragment trials = (TrialsListFragment) shownChild(discover);
        // Every reply now carries code 500 and this message; each list must toast it and show its
        // retry row.
        failWith(500, "服务繁忙");
        scrollToEnd(trials.recyclerView);
        assertToast("服务繁忙");
        assertTrue(texts(trials).contains("加载失败，请点我重试"));
        tap(discover.getView(), "展示面");
        ExhibitionFragment exhibition = (ExhibitionFragment) shownChild(discover);
        scrollToEnd(exhibition.recyclerView);
        assertToast("服务繁忙");
        assertTrue(texts(exhibition).contains("加载失败，请点我重试"));

        // A fresh DiscoverFragment under the failing replies toasts the message and builds no
        // child pages.
        DiscoverFragment again = open(DiscoverFragment.newInstance());
        assertToast("服务繁忙");
        assertTrue("no page without the picture types", again.getChildFragmentManager().getFragments().isEmpty());
        // The tap runs with no child pages present, and the test only requires it to complete.
        tap(again.getView(), "星座");
        open(CoupleAvatarFragment.newInstance());
        assertToast("服务繁忙");
        open(ShowGroupIndexFragment.newInstance());
        assertToast("服务繁忙");
    }

    @Test
    public void memberTrialsAreBehindTheLoginGate() {
        DiscoverFragment discover = discover();
        ((TrialsListFragment) shownChild(discover)).recyclerView.scrollToPosition(3);
        settle();
        tap(discover.getView(), "你的桃花运指数");
        assertToast("尚未登录，请登录后查看");
        // login returns the token that markPaid later takes.
        String token = login("13800000002");
        tab(4);
        // Leaving for tab 4 and returning to 2 happens before each later tap on the same trial.
        tab(2);
        tap(discover.getView(), "你的桃花运指数");
        assertToast("开通会员后才能查看");
        assertFalse(top() instanceof WebViewFragment);

        // Once the token is marked paid, the same tap must open the trial page with id 604.
        server.markPaid(token);
        tab(4);
        tab(2);
        tap(discover.getView(), "你的桃花运指数");
        assertEquals(AppConstants.TRIAL_URL + "604", top().getArguments().getString("webUrl"));
    }

    @Test
    public void emptyRepliesAndEmptyTypeListsAreLeftAlone() throws Exception {
        // A code-200 reply whose data array is empty, fed to the two type handlers.
        String noTypes = "{\"code\":200,\"data\":[]}";
        // Each callback is built against a live fragment and fed an empty string, or the empty
        // type list; the test passes as long as none of them throws.
        new TrialsDataCallback((TrialsListFragment) shownChild(discover())).onSuccess("");
        new LoveStarInfoSuccessCallback(open(LoveStarInfoFragment.newInstance(1))).onSuccess("");
        new ExhibitionDataCallback(open(ExhibitionFragment.newInstance(1)), 1).onSuccess("");
        CoupleAvatarFragment avatars = open(CoupleAvatarFragment.newInstance());
        new AvatarDataCallback(avatars.findChildFragment(CoupleAvatarContentFragment.class)).onSuccess("");
        new CoupleAvatarResponseHandler(avatars).onSuccess(noTypes);
        ShowGroupIndexFragment index = open(ShowGroupIndexFragment.newInstance());
        new ShowGroupResponseCallback(index.findChildFragment(ShowGroupContentFragment.class)).onSuccess("");
        new ShowGroupTabCallback(index).onSuccess("");
        new ShowGroupTabCallback(index).onSuccess(noTypes);
        settle();
        // The horoscope path now replies with status 500 and an empty body before a fresh star
        // page is opened and its 明日 tab tapped.
        answer("showapi", 500, "");   // no horoscope yet: its period tabs wait for one
        tap(open(LoveStarInfoFragment.newInstance(2)).getView(), "明日");
    }
}
