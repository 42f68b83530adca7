/*
 * Runs the course, video, FM and article flows on top of AppTest, against the in-process server.
 * Each step finds views by id or text under the top page, clicks the nearest clickable ancestor,
 * advances the main looper and reads what page is on top. Tests set up data with login and direct
 * call requests. The tall screen qualifier lets lists lay out many rows at once.
 */
package com.telrizo.starlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;
import com.telrizo.starlove.fragment.ArticleTeachFragment;
import com.telrizo.starlove.fragment.CouserListFragment;
import com.telrizo.starlove.fragment.FMHomeFragment;
import com.telrizo.starlove.fragment.FMListFragment;
import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.fragment.VideoFragment;
import com.telrizo.starlove.fragment.VideoTeachCourseFragment;
import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.video.MP3PlayFragment;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ArticleLikeSuccessCallback;
import app.listeners.ArticleTeachCourseResponseCallback;
import app.listeners.CourseCommentCallback;
import app.listeners.VideoCourseDetailResponseCallback;
import app.listeners.VideoLikeCallback;
import app.util.PrefsUtils;
import config.AppConstants;

/** J29-J35: 学堂 course home, course lists and detail, videos, the video feed, FM and the article tabs. */
@Config(qualifiers = "w400dp-h2400dp")
public class CoursesJobsTest extends AppTest {

    // ---- helpers

    private static void idle(long millis) {
        // Advancing the paused looper's clock runs delayed posts, such as the player's 1000 ms
        // progress message. settle then waits for any requests those posts started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Walks depth-first in child order and returns visible views matching id and text, where an id
     * of 0 or a null text matches anything. An invisible view hides its whole subtree, as it does
     * in texts. A text match requires a TextView with exactly that text.
     */
    private static List<View> views(View root, int id, String text) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if ((id == 0 || root.getId() == id) && (text == null
                || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id, text));
            }
        }
        return out;
    }

    /** Clicks the n-th visible view with this id (and text, if given) under the top page. */
    private Fragment click(int id, String text, int n) {
        // n counts matches in depth-first order; too few matches throw IndexOutOfBoundsException
        // and fail the test.
        View view = views(top().getView(), id, text).get(n);
        // Labels inside item layouts are often not clickable themselves, so the click climbs to
        // the nearest clickable ancestor. If none is found, it clicks whatever view it reached at
        // the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The 500 ms lets delayed UI work and the requests it starts finish before the top page is
        // read.
        idle(500);
        return top();
    }

    private String text(int id, int n) {
        return ((TextView) views(top().getView(), id, null).get(n)).getText().toString();
    }

    private Fragment clickText(String text) {
        return click(0, text, 0);
    }

    /**
     * This pops the top page as the back key would, then settles before returning the new top.
     */
    private Fragment back() {
        activity.onBackPressed();
        settle();
        return top();
    }

    /**
     * Consumes started intents in order until one names a component. It checks that this component
     * is the video player and returns the player's path extra. An empty queue returns null and the
     * loop throws NullPointerException.
     */
    private String startedVideo() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent.getComponent() == null) {   // the launcher's permission request
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PLVideoViewNewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(PLVideoViewNewActivity.KEY_VIDEO_PATH);
    }

    /**
     * Courses sit on bottom tab 3. The main fragment is returned so that texts(...) covers the
     * shown tab inside it.
     */
    private Fragment coursesTab() {
        launch();
        tab(3);
        return main();
    }

    /** The "更多" of a title row on the 精选 home feed. */
    private Fragment homeMore(String title) {
        launch();
        Fragment home = main().findChildFragment(IndexStarLoveFragment.class);
        for (View v : views(home.getView(), R.id.llClickCourse, null)) {
            if (title.equals(v.getTag())) {
                v.performClick();
            }
        }
        idle(500);
        return top();
    }

    /**
     * Counts occurrences that do not overlap. A split limit of -1 keeps trailing empty pieces, so
     * "a\nb\na" split on "a" gives three pieces and a count of 2. Pattern.quote makes the text
     * match literally.
     */
    private static int count(String texts, String text) {
        return texts.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private static String base() {
        return AppConstants.BASE_URL;   // the backend stand-in, which also serves the media
    }

    // ---- one test per job

    @Test
    public void j29CourseHomeShowsItsRowsAndOpensTheirPages() {
        // The course home shows the video row, type rows and course titles together.
        String shown = texts(coursesTab());
        assertTrue(shown, shown.contains("推荐视频") && shown.contains("开场白示范") && shown.contains("恋爱入门")
                && shown.contains("零基础脱单课") && shown.contains("高阶进阶") && shown.contains("长期关系经营"));
        // type rows' 更多: the title row after 推荐视频 is 恋爱入门
        Fragment list = click(R.id.tv_item_courses_grid_image_title, null, 1);
        assertTrue(list instanceof CouserListFragment);
        assertTrue(texts(list).startsWith("返回\n恋爱入门\n"));
        back();
        // Index 0 is the 推荐视频 title, which opens the video tabs.
        assertTrue(click(R.id.tv_item_courses_grid_image_title, null, 0) instanceof VideoTeachFragment);
        back();
        Fragment detail = clickText("长期关系经营");
        assertTrue(detail instanceof VideoCourseDetailFragment);
        // The id comes from the server's course data.
        assertEquals("412", ((VideoCourseDetailFragment) detail).couserId);
        back();
        // Free videos play directly in the external video activity.
        click(R.id.iv_courses_play_icon, null, 0);
        assertEquals(base() + "media/v201.mp4", startedVideo());
        click(R.id.iv_courses_play_icon, null, 2);   // 语音聊天技巧 is for members
        assertEquals("开通会员后才能查看", ShadowToast.getTextOfLatestToast());
        // The banner view's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) views(top().getView(), R.id.banner, null).get(0)).getChildAt(0);
        pages.getChildAt(0).performClick();   // the first banner is article 106
        settle();
        assertTrue(top() instanceof WebViewFragment);
        assertTrue(texts(top()).contains("文章详情"));
        back();
        pages.setCurrentItem(3, false);   // the last two banners: a course (type 2) and a page by its url (type 3)
        settle();
        List<String> opened = new ArrayList<>();
        // After the jump the pager holds only pages near item 3. Each child is clicked and its
        // result recorded, then the list is sorted so the check does not depend on child order.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            settle();
            opened.add(top() instanceof WebViewFragment ? top().getArguments().getString("webUrl") : top().getClass().getSimpleName());
            back();
        }
        opened.sort(null);
        // The string sort puts the upper-case class name before the lower-case URL.
        assertEquals(List.of("VideoCourseDetailFragment", base() + "api/help/introduce"), opened);
    }

    @Test
    public void j30CourseListOfATypePagesToItsEndAndOpensACourse() {
        coursesTab();
        CouserListFragment list = (CouserListFragment) click(R.id.tv_item_courses_grid_image_title, null, 1);
        String shown = texts(list);   // 恋爱入门 has 11 courses, ten a page: the short second page ends the list
        assertTrue(shown, shown.contains("零基础脱单课") && shown.contains("99") && shown.contains("800人学过")
                && !shown.contains("长期关系经营") && shown.contains("情绪价值课") && shown.endsWith("没有更多了\n"));
        assertEquals(11, list.courses.size());
        // Load-more asked for page 10/10+1 = 2 after the first ten courses, and that page added
        // the eleventh.
        assertEquals(2, list.pageNum);
        pull(list.refreshLayout);   // a row tapped while the list loads again opens nothing
        // The top page stays the same list.
        assertSame(list, clickText("第一次约会必修课"));
        // After the reload settles, both pages are back and hold 11 courses, not doubled.
        assertEquals(11, list.courses.size());
        Fragment detail = clickText("第一次约会必修课");
        assertEquals("403", ((VideoCourseDetailFragment) detail).couserId);
        assertTrue(texts(detail).contains("第一次约会必修课"));
    }

    @Test
    public void j31CourseDetailShowsItsTabsAndPostsAComment() throws ReflectiveOperationException {
        // login stores the token in preferences, so the app's own requests carry it.
        String token = login("13800000031");
        coursesTab();
        Fragment detail = clickText("零基础脱单课");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("零基础脱单课") && shown.contains("99") && shown.contains("￥199")
                && shown.contains("图文简介") && shown.contains("课程目录") && shown.contains("课程评价"));
        WebView intro = (WebView) views(detail.getView(), R.id.wb_introduction, null).get(0);
        // The introduction tab loads BASE_COURSE_URL followed by the course id.
        assertEquals(AppConstants.BASE_COURSE_URL + "401", shadowOf(intro).getLastLoadedUrl());
        clickText("课程目录");
        click(0, "第2讲 实战练习", 0);
        // Chapters stay locked until the course is bought.
        assertEquals("购买课程后才能观看", ShadowToast.getTextOfLatestToast());
        clickText("课程评价");
        assertTrue(texts(detail).contains("讲得很实用，已经约到第一次见面了"));
        ((TextView) detail.getView().findViewById(R.id.et_cater)).setText("很有收获");
        click(R.id.tv_cater, null, 0);
        assertEquals("评价成功,后台人员审核后显示", ShadowToast.getTextOfLatestToast());
        // A successful post empties the input box.
        assertEquals("", ((TextView) detail.getView().findViewById(R.id.et_cater)).getText().toString());
        // The server holds the new comment, even though the app says it appears only after review.
        assertTrue(call("curriculum/info", "id=401&token=" + token).contains("很有收获"));
        clickText("图文简介");   // two tabs away: the comments page is built again on return
        clickText("课程评价");
        // The rebuilt comments page must show the existing comment exactly once.
        assertEquals(1, count(texts(detail), "讲得很实用，已经约到第一次见面了"));
        // Reaches into the server's private data by reflection to give course 414 an empty chapter
        // list.
        java.lang.reflect.Field data = backend.StarLoveServer.class.getDeclaredField("data");
        data.setAccessible(true);
        for (JsonElement course : ((JsonObject) data.get(server)).getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("id").getAsString().equals("414")) {
                course.getAsJsonObject().add("catalogs", new JsonArray());   // a course with no chapters yet
            }
        }
        Fragment empty = open(VideoCourseDetailFragment.newInstance("婚恋沟通课", "414"));
        idle(500);
        // The detail page still renders its title and catalog tab with no chapters.
        assertTrue(texts(empty).contains("婚恋沟通课") && texts(empty).contains("课程目录"));
    }

    @Test
    public void j32VideosByCategoryFilterLikeAndPlay() {
        String token = login("13800000032");
        coursesTab();
        Fragment videos = click(R.id.tv_item_courses_grid_image_title, null, 0);
        String shown = texts(videos);
        assertTrue(shown, shown.contains("推荐视频") && shown.contains("聊天教学") && shown.contains("婚恋经营")
                && shown.contains("开场白示范"));
        click(R.id.iv_like, null, 0);
        assertEquals("31", text(R.id.tv_like_count, 0));
        // The like is stored on the server for this user, not just shown.
        assertTrue(call("video", "typeId=21&token=" + token).contains("\"likeStatus\":1"));
        clickText("开场白示范");
        assertEquals(base() + "media/v201.mp4", startedVideo());
        clickText("语音聊天技巧");
        assertEquals("开通会员后才能查看", ShadowToast.getTextOfLatestToast());
        // more than five categories: the filter icon opens all of them; a pick turns to its page
        click(R.id.iv_filter, null, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).startsWith("全部分类\n聊天教学\n"));
        views(popup, R.id.tv_classify, "约会技巧").get(0).performClick();
        idle(500);
        VideoTeachFragment teach = (VideoTeachFragment) videos;
        // Picking 约会技巧 turns the pager to page 1.
        assertEquals(1, teach.mP.getCurrentItem());
        shown = texts(teach.lstFragments.get(1));
        assertTrue(shown, shown.contains("约会地点选择") && !shown.contains("开场白示范"));
        click(R.id.iv_filter, null, 0);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        views(popup, R.id.tv_classify, "婚恋经营").get(0).performClick();
        idle(500);
        assertEquals("暂无视频\n", texts(teach.lstFragments.get(5)));   // a category without videos
        for (String tab : new String[]{"聊天教学", "约会技巧", "情感挽回", "聊天教学"}) {
            clickText(tab);   // a tab at a time to two tabs away, and back: the first page is built again, its videos once
        }
        VideoFragment first = (VideoFragment) teach.lstFragments.get(0);
        assertTrue(texts(first).contains("开场白示范"));
        // The rebuilt first page holds each of its videos once.
        assertEquals(1, first.videos.stream().filter(v -> v.title.equals("开场白示范")).count());
    }

    @Test
    public void j33VideoFeedFromIndexLikesAndPlays() throws Exception {
        login("13800000033");
        // The feed opens here with the argument "1".
        VideoTeachCourseFragment feed = open(VideoTeachCourseFragment.newInstance("1"));
        String shown = texts(feed);
        assertTrue(shown, shown.contains("开场白示范") && shown.contains("表情包的正确用法"));
        click(R.id.leftGv1, null, 0);
        // The left card's like raises its count to 31.
        assertEquals("31", text(R.id.tv_like_1, 0));
        click(R.id.leftVideo, null, 0);
        assertEquals(base() + "media/v201.mp4", startedVideo());
        // A second user likes video 202 outside the app. Logging in also replaces the stored token
        // with this second user's.
        call("video/like", "id=202&token=" + login("13800000034"));
        pull(feed.mSrl);
        settle();
        // After the refresh, the second card shows the extra like.
        assertEquals("33", text(R.id.tv_like_2, 0));
    }

    @Test
    public void j34FmHomeChangesABatchAndOpensTheFmLists() {
        login("13800000034");
        // This is reached through the 更多 of the 推荐FM row on the home feed.
        Fragment recommended = homeMore("推荐FM");
        assertTrue(recommended instanceof FMListFragment);
        assertTrue(texts(recommended).startsWith("返回\n推荐FM\n晚安情话\n小星电台\n"));
        back();
        FMHomeFragment home = open(FMHomeFragment.newInstance());
        String shown = texts(home);
        assertTrue(shown, shown.contains("情感电台") && shown.contains("晚安情话") && shown.contains("依恋类型测一测"));
        click(R.id.tv_change, null, 0);   // 情感电台's 换一批: its second batch of three
        shown = texts(home);
        assertTrue(shown, shown.contains("异地恋的故事") && !shown.contains("晚安情话"));
        // Starting from batch two, three more changes go to batch three, then four, then back to
        // one.
        for (int i = 0; i < 3; i++) {
            click(R.id.tv_change, null, 0);   // the third and fourth (last) batches, then the first again
        }
        assertTrue(texts(home).contains("晚安情话"));
        // Index 1 is a type row's title and opens the list for that type.
        Fragment byType = click(R.id.tv_item_courses_grid_image_title, null, 1);
        shown = texts(byType);
        assertTrue(shown, shown.startsWith("返回\n恋爱心理\n依恋类型测一测\n") && !shown.contains("晚安情话"));
        back();
        assertTrue(click(R.id.tv_grid_title, "失恋后的第一天", 0) instanceof MP3PlayFragment);   // a grid cell shows its title
        shown = texts(open(FMListFragment.newMyFmInstance(1)));   // 我的's my FM: what this user played
        assertTrue(shown, shown.startsWith("返回\n失恋后的第一天\n") && !shown.contains("晚安情话"));
    }

    @Test
    public void j34PlayerPlaysPausesSeeksSkipsAndPicksFromThePlaylist() {
        MainApplication.mediaPlayer = null;   // the app keeps one player for its whole run; this run starts afresh
        // Registers a 180000 ms duration for fm301 to fm313 so the shadow player can prepare them;
        // that duration shows as 03:00.
        for (int i = 301; i <= 313; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "media/fm" + i + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
        open(FMHomeFragment.newInstance());
        MP3PlayFragment player = (MP3PlayFragment) click(R.id.tv_grid_title, "晚安情话", 0);   // 情感电台's first cell
        assertTrue(texts(player).contains("晚安情话"));
        click(R.id.play_btn, null, 0);
        // The 1500 ms also covers the player's 1000 ms delayed progress update.
        idle(1500);
        assertTrue(player.mediaPlayer.isPlaying());
        assertTrue(texts(player).contains("03:00"));
        click(R.id.play_btn, null, 0);
        assertFalse(player.mediaPlayer.isPlaying());
        player.seekBar.setProgress(500);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle(100);
        // The asserted 90000 ms is half of the 180000 ms track, reached after the seek handler
        // runs.
        assertEquals(90000, player.mediaPlayer.getCurrentPosition());
        click(R.id.next_btn, null, 0);
        assertTrue(texts(player).contains("失恋后的第一天"));
        // Next moves to the following item and keeps playing.
        assertTrue(player.mediaPlayer.isPlaying());
        click(R.id.list, null, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The playlist dialog counts 11 items.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("播放列表(11)"));
        ListView items = (ListView) dialog.findViewById(R.id.playlist_view);
        // Row 3 is picked through the list's own item-click path, as a tap would.
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        idle(500);
        assertFalse(dialog.isShowing());
        assertTrue(texts(player).contains("异地恋的故事"));
        back();
        assertFalse(player.progressHandler.hasMessages(MP3PlayFragment.PROGRESS_WHAT));   // a closed player stops its updates
        server.stop();   // a player whose list never comes takes play, previous and next without harm
        MP3PlayFragment waiting = open(MP3PlayFragment.newInstance("301"));
        for (int id : new int[]{R.id.play_btn, R.id.prev_btn, R.id.next_btn}) {
            click(id, null, 0);
        }
        // None of the three clicks may crash or leave the waiting player page.
        assertEquals(waiting, top());
    }

    @Test
    public void j35ArticleTabsListTheCasesOfEachCategory() {
        login("13800000035");
        ArticleTeachFragment tabs = (ArticleTeachFragment) homeMore("热门干货");
        // The tabs appear in this order.
        assertTrue(texts(tabs).contains("高级绝技\n精选绝技\n初级绝技"));
        String shown = texts(tabs.lstFragments.get(0));   // tab i is category i
        assertTrue(shown, shown.contains("三句话让她对你产生好奇") && !shown.contains("精选文章"));
        Fragment page = clickText("三句话让她对你产生好奇");
        // An article opens as ARTICLE_URL followed by its id.
        assertEquals(AppConstants.ARTICLE_URL + "101", page.getArguments().getString("webUrl"));
        back();
        clickText("精选绝技");
        clickText("初级绝技");   // a tab at a time to two tabs away: the first page is built again on return
        shown = texts(tabs.lstFragments.get(2));
        assertTrue(shown, shown.contains("高情商回复合集") && !shown.contains("三句话让她对你产生好奇"));
        clickText("高级绝技");
        // The rebuilt first tab lists its article once.
        assertEquals(1, count(texts(tabs.lstFragments.get(0)), "三句话让她对你产生好奇"));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")   // a phone's screen: the feed shares it with the older home feed above
    public void j35ArticleFeedLikesAndOpens() {
        String token = login("13800000037");
        Fragment feed = open(IndexNewFragment.newInstance()).fragments.get(0);   // its pager's first page
        String shown = texts(feed);
        assertTrue(shown, shown.contains("精选文章") && shown.contains("第一次约会全流程"));
        // Tapping the image likes the article, raising its count to 26.
        click(R.id.image, null, 0);
        assertEquals("26", text(R.id.tv_like_num, 0));
        // (?s) lets .* cross line breaks, and [^}]* keeps likeStatus inside the same JSON object
        // as id 106.
        assertTrue(call("index", "token=" + token).matches("(?s).*\"id\":\"106\"[^}]*\"likeStatus\":1.*"));
        Fragment page = clickText("第一次约会全流程");
        assertTrue(page instanceof WebViewFragment);
        assertTrue(texts(page).contains("内容详情"));
    }

    // ---- the rules these jobs rest on

    @Test
    @Config(qualifiers = "w400dp-h480dp")
    public void aFailedPageShowsItAndIsAskedAgain() throws Exception {
        CouserListFragment list = open(CouserListFragment.newInstance("41", "恋爱入门"));
        // The first page holds ten courses.
        assertEquals(10, list.courses.size());
        // From here every request gets a code of 500 and this message.
        failWith(500, "服务繁忙");
        // Scrolling to row 10 reaches the end of the list, which asks for page 2; the failed
        // request toasts the server's message.
        list.recyclerView.scrollToPosition(10);
        settle();
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // The real server answers again.
        backendAgain();
        click(R.id.load_more_load_fail_view, null, 0);   // the retry asks the failed page again
        // The retried page 2 adds the eleventh course.
        assertEquals(11, list.courses.size());

        FMListFragment fm = open(FMListFragment.newInstance("推荐FM", 1, ""));
        // The server now answers with a bare HTTP 500 and an empty body.
        answer("", 500, "");
        pull(fm.refreshLayout);
        settle();
        // Without a JSON body, the toast shows the HTTP reason phrase.
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        // The refresh spinner stops after the failure.
        assertFalse(fm.refreshLayout.isRefreshing());
    }

    @Test
    public void answersOtherThan200AreToasted() {
        launch();
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");
        tab(3);
        // The server's reply to the expired token is shown as a toast.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        PrefsUtils.remove(activity, AppConstants.KEY_TOKEN);
        open(VideoCourseDetailFragment.newInstance("课程详情", "499"));
        idle(500);
        // Course 499 does not exist on the server, and its message is toasted.
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesAndCommentsNeedAToken() {
        coursesTab();
        click(R.id.tv_item_courses_grid_image_title, null, 0);
        // Liking on the video tabs without a token opens the login page.
        assertTrue(click(R.id.iv_like, null, 0) instanceof LoginFragment);
        open(VideoTeachCourseFragment.newInstance("1"));
        click(R.id.leftGv1, null, 0);
        // The feed's like shows a toast instead of opening the login page.
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());
        open(VideoCourseDetailFragment.newInstance("零基础脱单课", "401"));
        idle(500);
        clickText("课程评价");
        ((TextView) top().getView().findViewById(R.id.et_cater)).setText("没登录的评价");
        click(R.id.tv_cater, null, 0);
        assertEquals("登录后评价", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server without a token.
        assertFalse(call("curriculum/info", "id=401").contains("没登录的评价"));
    }

    @Test
    public void anUnpaidCourseStaysLockedUntilPaid() throws InterruptedException {
        String token = login("13800000036");
        VideoCourseDetailFragment detail = open(VideoCourseDetailFragment.newInstance("零基础脱单课", "401"));
        idle(500);
        click(R.id.iv_courser_pic, null, 0);
        // The cover stays locked before payment.
        assertEquals("购买后即可观看", ShadowToast.getTextOfLatestToast());
        PayFragment pay = (PayFragment) clickText("购买");
        String shown = texts(pay);
        // The pay page shows the course and its price.
        assertTrue(shown, shown.contains("零基础脱单课") && shown.contains("￥99"));
        click(R.id.pay_button, null, 0);
        // This polls up to 500 times, sleeping 10 ms and idling 20 ms each round, until the
        // failure toast appears.
        for (int i = 0; i < 500 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);   // the pay stand-in answers on its own thread: unpaid
            idle(20);
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        server.markPaid(token);   // paid outside the app, then the pay page hands back its result as after a payment
        pay.setFragmentResult(200, new Bundle());
        back();
        idle(500);
        // The detail page hides mRl once the course is paid.
        assertEquals(View.GONE, detail.mRl.getVisibility());
        clickText("课程目录");
        click(0, "第1讲 零基础脱单课导论", 0);
        // The first chapter now plays.
        assertEquals(base() + "media/c401-1.mp4", startedVideo());
    }

    @Test
    public void emptyRepliesAreLeftAlone() {
        ArticleTeachCourseFragment articles = open(ArticleTeachCourseFragment.newInstance("1"));
        // Each callback is fed an empty reply directly. The test passes if none of them throws,
        // including in anything they post before settle returns.
        new ArticleTeachCourseResponseCallback(articles).onSuccess("");
        new ArticleLikeSuccessCallback(articles, 0).onSuccess("");
        VideoCourseDetailFragment detail = open(VideoCourseDetailFragment.newInstance("零基础脱单课", "401"));
        new VideoCourseDetailResponseCallback(detail).onSuccess("");
        new CourseCommentCallback(detail).onSuccess("");
        new VideoLikeCallback(open(VideoFragment.newInstance("21")), 0).onSuccess("");
        settle();
    }
}
