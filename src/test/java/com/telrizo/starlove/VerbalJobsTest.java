package com.telrizo.starlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.MainFragment;
import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PracticeFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.fragment.SchoolFragment;
import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.listeners.LoveValuableLoadSuccessCallback;
import app.listeners.QuestionListLoadSuccessCallback;
import app.listeners.SchoolPracticeLoadSuccessCallback;
import app.util.PrefsUtils;
import config.AppConstants;

/** J13-J21, the 聊吧 group: chat-line home, lists, search, ranking, manuals, cases, Q&A; then the rules they rest on. */
public class VerbalJobsTest extends AppTest {

    /** J13: 聊吧 shows the banners and categories of `word`; for a paid user a category opens its lines, a banner its page. */
    @Test
    public void verbalHomeOpensCategoriesAndBanners() {
        loginPaid("13800000013");
        launch();
        View home = tab(1).getView();
        assertShows(home, "开场搭讪", "第一句话就吸引她", "破冰开场", "暧昧升温", "化解冷场");
        tap(home, "幽默开场");
        assertShows(listOnTop().getView(), "幽默开场", "你好幽默", "幽默是我的第二天赋，第一天赋是发现你");
        activity.onBackPressed();
        settle();
        ViewPager banners = (ViewPager) ((ViewGroup) scanFor(home, Banner.class)).getChildAt(0);
        // ViewPager keeps one page on each side of the current one by default, so page 1 puts
        // pages 0 and 2 beside it.
        banners.setCurrentItem(1, false);   // all three pages are built
        settle();
        // A set, so the order in which the pager holds its children does not matter.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            settle();
            assertTrue(top() instanceof WebViewFragment);
            // The page is fetched from its URL and its <title> compared, not read from the
            // WebView.
            titles.add(pageTitle(top().getArguments().getString("webUrl")));
            activity.onBackPressed();
            settle();
        }
        assertEquals(new HashSet<>(Arrays.asList("第一次约会全流程", "让她记住你的自我介绍", "高情商回复合集")), titles);
    }

    /** J14 (nothing starts it): the older 聊吧 page loads `word`; an unpaid user's banner tap asks for a code; its search row opens the search page. */
    @Test
    public void olderVerbalPageAsksForCodeAndOpensSearch() {
        login("13800000014");
        launch();
        View page = open(VerbalTrickFragment.newInstance()).getView();
        tapFirstBanner(page);
        type(dialog(), R.id.input_field, "STAR2024");
        tap(dialog(), R.id.ok_button);
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.tv_verbal_trick_search);
        assertTrue(top() instanceof VerbalTrickSearchFragment);
        assertShows(top().getView(), "话术搜索");
    }

    /** J15: a category's lines page to their end; a word in the list's box searches every category. */
    @Test
    public void linesPageToTheirEndThenByKeyword() {
        loginPaid("13800000015");
        launch();
        tap(tab(1).getView(), "破冰开场");
        VerbalTrickListFragment list = listOnTop();
        assertShows(list.getView(), "破冰开场", "在吗", "在的，正想找你聊聊今天发生的趣事");
        // Kept so the real token can be put back after each forced refusal.
        String token = (String) PrefsUtils.get(activity, AppConstants.KEY_TOKEN, "");
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");   // the second page is refused once
        scrollToEnd(list.getView());
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, token);
        tap(list.getView(), "加载失败，请点我重试");   // and asked again
        scrollToEnd(list.getView());
        assertShows(list.getView(), "刚下班", "辛苦啦，晚饭想吃点什么好的", "没有更多数据");
        // One search row plus the twelve lines of both pages; the retried page is counted once.
        assertEquals(1 + 12, list.items.size());
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");   // a refused pull-to-refresh leaves no stale rows
        pull(list.refreshLayout);
        settle();
        list.recyclerView.scrollBy(0, -2000);
        // Restored before the second pull, so the keyword search below starts from a refreshed
        // list.
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, token);
        pull(list.refreshLayout);
        settle();
        list.recyclerView.scrollToPosition(0);
        settle();
        type(list.getView(), R.id.etSearch, "朋友圈");
        tap(list.getView(), R.id.btnSearch3);
        assertShows(list.getView(), "一个刚好看到你朋友圈就忍不住来打招呼的人", "看我朋友圈干嘛");
        // One search row plus the three lines matching 朋友圈 across every category.
        assertEquals(1 + 3, list.items.size());
    }

    /** J16: from 聊吧's search row: hot ranking and tags, each opening its lines; a typed word too once rated. */
    @Test
    public void rankingTagOrTypedWordOpensTheLines() {
        loginPaid("13800000016");
        launch();
        tap(tab(1).getView(), R.id.btnSearch);
        VerbalTrickRankingList rankingList = (VerbalTrickRankingList) top();
        View ranking = rankingList.getView();
        assertShows(ranking, "今天已帮助", "打压推位", "社交软件签名", "真心话大冒险");
        String helped = texts(ranking.findViewById(R.id.vt_riginal_member));
        // LinkedHashSet keeps the ranking words ahead of the tags, each group in its given order.
        Set<String> words = new LinkedHashSet<>(Arrays.asList(rankingList.searchBeans));   // a word in both is tapped once
        // Tags in tagText are separated by exactly two spaces.
        words.addAll(Arrays.asList(rankingList.tagText.split("  ")));
        for (String word : words) {
            tap(ranking, word);
            assertEquals(word, listOnTop().word);
            assertTrue(word, texts(listOnTop().recyclerView.getChildAt(1)).contains(word));   // the first line, under the search row
            activity.onBackPressed();
            settle();
        }
        type(ranking, R.id.et_input_words, "在忙");
        tap(ranking, R.id.tv_message_send);
        assertShows(dialog(), "五星好评后，开启此功能！");
        tap(dialog(), "去评价");
        assertEquals("market://details?id=com.telrizo.starlove", shadowOf(activity).getNextStartedActivity().getDataString());
        // The same send now goes straight to the lines; tapping 去评价 is enough, with no second
        // dialog.
        tap(ranking, R.id.tv_message_send);
        assertShows(listOnTop().getView(), "那你先忙，忙完记得奖励自己一杯奶茶");
        activity.onBackPressed();
        settle();
        rateWithoutStore(ranking, "在忙", "那你先忙，忙完记得奖励自己一杯奶茶");
        // Two backs close the list and the ranking, back to MainFragment.
        activity.onBackPressed();
        activity.onBackPressed();
        settle();
        tap(tab(0).getView(), R.id.tvRankingList);
        // The 今天已帮助 figure must not change between two openings of the ranking.
        assertEquals(helped, texts(top().getView().findViewById(R.id.vt_riginal_member)));
    }

    /** J17 (reached from J14's page): once rated in the market, the typed word is looked up. */
    @Test
    public void searchPageLooksTheWordUpOnceRated() {
        login("13800000017");
        launch();
        View search = open(VerbalTrickSearchFragment.newInstance()).getView();
        type(search, R.id.et_input_words, "睡了吗");
        tap(search, R.id.tv_message_send);
        assertShows(dialog(), "五星好评后，开启此功能！");
        tap(dialog(), "去评价");
        assertEquals("market://details?id=com.telrizo.starlove", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(search, R.id.tv_message_send);
        assertShows(listOnTop().getView(), "睡了吗", "还没，在想一个很重要的人");
        activity.onBackPressed();
        settle();
        rateWithoutStore(search, "睡了吗", "还没，在想一个很重要的人");
    }

    /** J18: 我的 → 领取恋爱手册 pages to its end; a manual shows its WeChat id, which copies. */
    @Test
    public void loveManualsPageAndGiveTheirWechat() {
        login("13800000018");
        launch();
        tap(tab(4).getView(), R.id.love_valuable);
        View page = top().getView();
        assertShows(page, "领取恋爱手册", "恋爱聊天手册", "2024-06-01");
        scrollToEnd(page);
        assertShows(page, "星座配对手册", "没有更多数据");
        tap(page, "约会地点大全");
        assertShows(dialog(), "微信号：starlove_gift02", "份，送完即止");
        tap(dialog(), R.id.btn_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("starlove_gift02", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J19: the article feed's 精选文章 更多 lists excellence 1 (每日优选) to its end, an item opens its page; 聊天案例 lists excellence 0. */
    @Test
    public void preferEverydayListsCasesAndOpensThem() {
        View feed = open(IndexNewFragment.newInstance()).fragments.get(0).getView();   // its pager's first page
        tapNear(feed, "精选文章", "更多");
        View page = top().getView();
        assertShows(page, "每日优选", "第一次约会全流程");
        scrollToEnd(page);
        assertShows(page, "从朋友到恋人的距离", "没有更多数据");
        tap(page, "第一次约会全流程");
        assertTrue(top().getArguments().getString("webUrl").endsWith("case/detailPage?id=106"));
        activity.onBackPressed();
        // Closes the article page, then the 每日优选 list.
        activity.onBackPressed();
        settle();
        tapNear(feed, "聊天案例", "更多");
        assertShows(top().getView(), "案例分析", "三句话让她对你产生好奇", "朋友圈打造指南");
        // The excellence 0 list must not contain an excellence 1 article.
        assertFalse(texts(top()).contains("第一次约会全流程"));
    }

    /** J20: a love stage on 精选 shows its question types as tabs, each list paged; a like counts once given. */
    @Test
    public void questionsByStageAndTypeWithLikes() {
        login("13800000020");
        launch();
        tap(tab(0).getView(), "单身阶段");
        View page = top().getView();
        assertShows(page, "单身期", "聊天技巧", "约会攻略", "第一次聊天说什么好", "10人觉得有用");
        rowOf(page, "第一次聊天说什么好").findViewById(R.id.ivLike).performClick();
        settle();
        // One like raises the count shown on the row from 10 to 11.
        assertShows(page, "11人觉得有用");
        scrollToEnd(page);
        assertShows(page, "聊天时怎么夸她不尴尬", "没有更多数据");
        tap(page, "约会攻略");
        tap(page, "第一次约会去哪里");
        assertEquals("问答详情", top().getArguments().getString("title"));
        assertTrue(top().getArguments().getString("webUrl").endsWith("youaskianswer/detailPage?id=513"));
    }

    /** J21: 精选's 高级绝技 pages its cases to the end; a case opens its page. */
    @Test
    public void casesOfATypePageToTheEndAndOpen() {
        launch();
        tap(tab(0).getView(), R.id.tv_advanced_skill);
        View page = top().getView();
        assertShows(page, "高级绝技", "三句话让她对你产生好奇", "20");
        scrollToEnd(page);
        assertShows(page, "送礼物的学问", "没有更多数据");
        tap(page, "三句话让她对你产生好奇");
        assertTrue(top().getArguments().getString("webUrl").endsWith("case/detailPage?id=101"));
    }

    /** J21 (nothing starts them): each case tab shows its own type's cases; 学堂's two tabs show their own page. */
    @Test
    public void practiceAndSchoolTabsShowTheirOwnPage() {
        launch();
        PracticeFragment practice = open(PracticeFragment.newInstance());
        tap(practice.getView(), "精选绝技");
        assertShows(practice.fragments.get(1).getView(), "让她记住你的自我介绍");
        assertFalse(texts(practice.fragments.get(1)).contains("三句话让她对你产生好奇"));
        SchoolFragment school = open(SchoolFragment.newInstance());
        tap(school.getView(), R.id.tab_course_view);
        assertTrue(school.pages[0].isHidden() && !school.pages[1].isHidden());
        tap(school.getView(), R.id.tab_article_view);
        assertTrue(!school.pages[0].isHidden() && school.pages[1].isHidden());
    }

    // ---- the rules the jobs rest on: refused activation, unpaid results, login gates, answers other than 200

    /** Unpaid on 聊吧: a category asks for an activation code, which the server refuses; the search row offers membership. */
    @Test
    public void unpaidVerbalHomeRefusesCodesAndOffersMembership() {
        login("13800000031");
        launch();
        View home = tab(1).getView();
        tap(home, "破冰开场");
        assertShows(dialog(), "请关注xxx公众号领取激活码");
        type(dialog(), R.id.input_field, "STAR2024");
        tap(dialog(), R.id.ok_button);
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof MainFragment);
        tap(home, R.id.btnSearch);
        assertShows(dialog(), "开通会员或者永久搜索权限即可使用", "会员充值");
        // The membership dialog gives no cancel button.
        assertEquals(View.GONE, dialog().findViewById(R.id.cancel_button).getVisibility());
        tap(dialog(), "会员充值");
        assertTrue(top() instanceof OpenMemberFragment);
    }

    /** Unpaid searches meet the pay dialog, whose membership button opens 开通会员; the list is not doubled on return. */
    @Test
    public void unpaidSearchesMeetThePayDialog() {
        login("13800000032");
        launch();
        tap(tab(0).getView(), R.id.tvRankingList);
        tap(top().getView(), "开场白");
        assertShows(dialog(), "开通会员即可使用", "会员充值");
        tap(dialog(), "会员充值");
        assertTrue(top() instanceof OpenMemberFragment);
        View search = open(VerbalTrickSearchFragment.newInstance()).getView();
        tap(search, "会员搜索");
        tap(dialog(), "开通会员");
        assertTrue(top() instanceof OpenMemberFragment);
        VerbalTrickListFragment list = open(VerbalTrickListFragment.newInstance(null, "11", "破冰开场"));
        tap(list.getView(), "会员搜索");
        assertShows(dialog(), "开通会员即可使用");
        tap(dialog(), "开通会员");
        activity.onBackPressed();
        settle();
        // Back from 开通会员 the first page is not appended again: still one search row plus ten
        // lines, and a line shown once.
        assertEquals(1 + 10, list.items.size());
        assertEquals(1, count(texts(list), "在的，正想找你聊聊今天发生的趣事"));
        View favorite = list.recyclerView.getChildAt(1).findViewById(R.id.iv_item_favorite);
        assertTrue(favorite.getWidth() > 0);   // an image the user sees and taps
        favorite.performClick();
        settle();
        assertShows(dialog(), "开通会员即可使用");
    }

    /** Without a token: searching opens the login page, liking and later cases ask for a login. */
    @Test
    public void loginGates() {
        launch();
        View ranking = open(VerbalTrickRankingList.newInstance()).getView();
        tap(ranking, "会员搜索");
        assertTrue(top() instanceof LoginFragment);
        assertEquals("暂未登录,请登录后查询！", ShadowToast.getTextOfLatestToast());
        View list = open(VerbalTrickListFragment.newInstance("在忙", null, "")).getView();
        tap(list, "免费搜索");
        assertTrue(top() instanceof LoginFragment);
        View questions = open(QuestionListFragment.newInstance("2", "暧昧期")).getView();
        rowOf(questions, "暧昧期怎么试探她的心意").findViewById(R.id.ivLike).performClick();
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());
        View cases = open(SchoolPracticeFragment.newInstanceWithType("111", 1, "高级绝技")).getView();
        tap(cases, "让她主动约你的小技巧");
        // A case asks for a login by toast only and stays on the list, unlike search, which opens
        // LoginFragment.
        assertEquals(activity.getString(R.string.unlogin), ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof SchoolPracticeFragment);
    }

    /** Answers other than 200 show their message: a second like, and a token the server no longer knows. */
    @Test
    public void answersOtherThan200ShowTheirMessage() {
        login("13800000034");
        launch();
        View questions = open(QuestionListFragment.newInstance("2", "暧昧期")).getView();
        // The second like gets an answer other than 200, whose message is shown.
        for (int i = 0; i < 2; i++) {
            rowOf(questions, "暧昧期怎么试探她的心意").findViewById(R.id.ivLike).performClick();
            settle();
        }
        assertEquals("已经点过赞了", ShadowToast.getTextOfLatestToast());
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");
        // The refused token is reported as the list loads, without any tap.
        open(VerbalTrickListFragment.newInstance(null, "11", "破冰开场"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An empty reply and a 1002 answer go straight to the callbacks; nothing may throw, and the
     * question list keeps its tabs.
     */
    @Test
    public void emptyOrRefusedRepliesAreLeftAlone() {
        launch();
        new LoveValuableLoadSuccessCallback(open(LoveValuableFragment.newInstance()), 1).onSuccess("");
        new SchoolPracticeLoadSuccessCallback(open(SchoolPracticeFragment.newInstance("1")), 1).onSuccess("");
        QuestionListFragment questions = open(QuestionListFragment.newInstance("2", "暧昧期"));
        new QuestionListLoadSuccessCallback(questions).onSuccess("{\"code\":1002,\"message\":\"登录已失效，请重新登录\"}");
        assertShows(questions.getView(), "聊天技巧");
    }

    // ---- helpers: where the user is, and taps as a user makes them

    /** The visible view showing exactly this text (or having this id), scrolling the lists under root until one shows. */
    private static View find(View root, Object textOrId) {
        // The current screen is tried first; lists are scrolled only when nothing matches.
        View found = scan(root, textOrId);
        for (RecyclerView list : lists(root, new ArrayList<RecyclerView>())) {
            // Row by row, stopping at the first match; the list is left scrolled to it.
            for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle();
                found = scan(root, textOrId);
            }
        }
        // Fails naming the text or id when no row of any list shows it.
        assertNotNull("no view shows " + textOrId, found);
        return found;
    }

    /**
     * Depth-first in child order; the first match wins.
     */
    private static View scan(View view, Object text) {
        // Skips GONE and INVISIBLE subtrees whole, matches included.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An int id arrives boxed and never equals a String, so one helper serves both; text must
        // match the whole string, not a part.
        if (text.equals(view.getId()) || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scan(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        // Only visible groups are searched for nested lists.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the text (or id), or the row holding it when it takes no taps itself. */
    private static void tap(View root, Object textOrId) {
        View view = find(root, textOrId);
        // Climbs to the first ancestor with a listener or marked clickable, as a tap on a row's
        // label reaches the row.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps `target` in the nearest block around the view showing `text`. */
    private static void tapNear(View root, String text, String target) {
        View block = find(root, text);
        // Widens parent by parent until target is inside, so the 更多 next to this heading is
        // tapped, not the first 更多 on the page.
        while (scan(block, target) == null) {
            block = (View) block.getParent();
        }
        tap(block, target);
    }

    /** The list row holding the view that shows this text. */
    private static View rowOf(View root, String text) {
        View row = find(root, text);
        // Returns the direct child of the RecyclerView, the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Scrolls the first list to its last row (the load-more row) and waits for the next page. */
    private static void scrollToEnd(View root) {
        // Only the first visible list is scrolled.
        RecyclerView list = lists(root, new ArrayList<RecyclerView>()).get(0);
        // The first scroll shows the load-more row and starts the next page; the second reaches
        // the row the new page ends on. One call covers one further page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** The title of the page at url, as the stand-in serves it to the WebView. */
    private static String pageTitle(String url) {
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Seven is the length of "<title>".
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static void tapFirstBanner(View root) {
        View found = scanFor(root, Banner.class);
        ((ViewGroup) ((ViewGroup) found).getChildAt(0)).getChildAt(0).performClick();
        settle();
    }

    /**
     * Unlike scan, visibility is ignored.
     */
    private static View scanFor(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scanFor(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog on screen, or null. */
    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog gives null, so a tap on it fails instead of reaching a stale dialog.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static int count(String texts, String text) {
        // The limit -1 keeps trailing empty pieces, so a match at the very end counts: "abab"
        // split on "b" gives three pieces, two matches. Pattern.quote makes the text literal.
        return texts.split(Pattern.quote(text), -1).length - 1;
    }

    /** On a device without an app store, 去评价 still opens the search: the word's lines show. */
    private void rateWithoutStore(View page, String word, String line) {
        // Cleared so the rating dialog shows again.
        PrefsUtils.remove(activity, AppConstants.KEY_HAS_RATED);
        // startActivity now throws when nothing resolves the intent, as on a device without a
        // store; 去评价 must still unlock the search.
        shadowOf(activity.getApplication()).checkActivities(true);
        type(page, R.id.et_input_words, word);
        tap(page, R.id.tv_message_send);
        tap(dialog(), "去评价");
        tap(page, R.id.tv_message_send);
        assertShows(listOnTop().getView(), line);
    }

    private void loginPaid(String phone) {
        server.markPaid(login(phone));
    }

    private VerbalTrickListFragment listOnTop() {
        // The message names the fragment actually on top.
        assertTrue("top is " + top(), top() instanceof VerbalTrickListFragment);
        return (VerbalTrickListFragment) top();
    }

    private static void assertShows(View view, String... texts) {
        String shown = texts(view);
        for (String text : texts) {
            // The failure message lists everything shown, to see what appeared instead.
            assertTrue("missing " + text + " in\n" + shown, shown.contains(text));
        }
    }
}
