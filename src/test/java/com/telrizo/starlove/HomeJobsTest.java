/*
 * Drives the app's home feeds, the 我的 tab and the pages they open through a Robolectric activity,
 * checking what each screen shows and where each click leads. The private helpers build on
 * AppTest's launch, login, tab, settle and texts. row lays a RecyclerView out so that a position
 * gets a bound holder, rows walks every row so that paged lists fetch their further pages, and
 * opens clicks a view and checks which fragment ends up on top. Several tests swap the stored
 * token mid-flow to make one request fail and then restore it, so the order of those steps
 * matters.
 */
package com.telrizo.starlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.telrizo.starlove.activity.PersonInfoFiveActivity;
import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.telrizo.starlove.fragment.CoupleAvatarMenuFragment;
import com.telrizo.starlove.fragment.CoursesFragment;
import com.telrizo.starlove.fragment.FMListFragment;
import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.LoveStarInfoFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.MyCollectionFragment;
import com.telrizo.starlove.fragment.MyCouserListFragment;
import com.telrizo.starlove.fragment.MyFragment;
import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.PicIndexFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.AvatarBean;
import com.telrizo.starlove.video.MP3PlayFragment;

import org.junit.Test;
import widget.ShareDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.listeners.CollectAddCallback;
import app.listeners.CollectCancelCallback;
import app.listeners.CollectionDataCallback;
import app.listeners.IndexActivateCallback;
import app.listeners.IndexActivateResponseCallback;
import app.listeners.IndexDataSuccessCallback;
import app.listeners.PicIndexTabCallback;
import app.listeners.WebViewUploadCallback;
import app.util.PrefsUtils;
import config.AppConstants;

/** J2-J12: the 精选 and 我的 screens against the backend stand-in, then the rules they rest on. */
public class HomeJobsTest extends AppTest {

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone binds nothing; the exact 480 by 800 measure and layout pass makes the
        // list create holders for the visible positions. If the position still has no holder,
        // findViewHolderForAdapterPosition returns null and the test fails with a
        // NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all rows; binding the last row loads the next page, until the list ends. */
    private static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        // The item count is read again on every pass, so rows that a settled page load appends are
        // visited too; the walk ends only when a settle adds nothing more.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            all.append(texts(row(list, i)));
            // Settling after each row lets the load-more request started by binding the last row
            // finish before the count is read again.
            settle();
        }
        return all.toString();
    }

    private IndexStarLoveFragment home() {
        return main().findChildFragment(IndexStarLoveFragment.class);
    }

    /** The first row of the home feed of that view type. */
    private View homeRow(int viewType) {
        // home() is looked up again on every use, so the search always reads the currently
        // attached feed fragment; the first item whose ViewType matches wins.
        for (int i = 0; i < home().trickItems.size(); i++) {
            if (home().trickItems.get(i).ViewType == viewType) {
                return row(home().recyclerView, i);
            }
        }
        // A missing view type fails here, not later with a null view.
        throw new AssertionError("no row of type " + viewType);
    }

    /** Clicks the view and checks the page it opens; back when asked. */
    private <T> T opens(View view, Class<T> page, boolean back) {
        view.performClick();
        settle();
        Fragment shown = top();
        // The class must match exactly; a subclass of page fails.
        assertEquals(page, shown.getClass());
        if (back) {
            // The settle after the immediate pop lets the screen underneath rebuild before the
            // next lookup.
            activity.getSupportFragmentManager().popBackStackImmediate();
            settle();
        }
        // The fragment is returned even after it was popped, so callers can still read fields such
        // as webUrl; callers that need its views pass back as false.
        return page.cast(shown);
    }

    private <T> T opens(View view, Class<T> page) {
        return opens(view, page, true);
    }

    /** Logs in through the server, then opens 我的. */
    private MyFragment myTab(String phone) {
        launch();
        String token = login(phone);
        // The cast fails if tab 4 still shows the login page, that is, if the login did not take.
        MyFragment my = (MyFragment) tab(4);
        // The token the login returned must be the one now kept in preferences.
        assertEquals(token, token());
        return my;
    }

    private String token() {
        // The default "" makes a logged-out user read as an empty token, which several assertions
        // compare against.
        return (String) PrefsUtils.get(activity, AppConstants.KEY_TOKEN, "");
    }

    /** Waits for a toast that a background thread (the pay SDK) leads to. */
    private String nextToast(int before) {
        // Up to 500 rounds of settle plus a 10 ms sleep, at least five seconds, while the toast
        // count stays at before.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == before; i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // On timeout this still returns the latest earlier toast, so a slow result shows up as a
        // failed comparison in the caller.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String shown(View view) {
        // GONE and INVISIBLE views both count as showing no text.
        return view.getVisibility() == View.VISIBLE ? texts(view) : "";
    }

    // ---- one test per job

    @Test
    public void j2HomeFeedShowsTheServersContentAndEachEntryOpensItsPage() {
        launch();
        // Walking every row also loads every page, so titles deep in the feed are included.
        String feed = rows(home().recyclerView);
        for (String s : new String[]{"晚安情话", "第一次约会全流程", "你的恋爱性格是哪种？", "白羊座今日运势", "建立联系", "单身阶段"}) {
            assertTrue(s, feed.contains(s));
        }
        // The first child of the view with this id is the pager whose first page is clicked next.
        ViewGroup pager = (ViewGroup) ((ViewGroup) homeRow(1).findViewById(2131230764)).getChildAt(0);
        assertTrue(opens(pager.getChildAt(0), WebViewFragment.class).webUrl.endsWith("case/detailPage?id=106"));
        opens(homeRow(2).findViewById(2131231140), VerbalTrickRankingList.class);
        opens(homeRow(8).findViewById(2131231116), FMListFragment.class);
        opens(homeRow(7).findViewById(2131231039), MP3PlayFragment.class);
        // The banner page and the view-type-3 row open the article page for the same article id.
        assertTrue(opens(homeRow(3), WebViewFragment.class).webUrl.endsWith("case/detailPage?id=106"));
        opens(((RecyclerView) homeRow(17).findViewById(2131231093)).getChildAt(0), VerbalTrickListFragment.class);
        opens(homeRow(14).findViewById(2131230934), LoveStarInfoFragment.class);
        opens(homeRow(4).findViewById(2131231037), SchoolPracticeFragment.class);
        // menuEntry steps through four consecutive view ids, paired in order with the four lines
        // below.
        int menuEntry = 2131231014;   // 建立联系, 约会, 趣味开场, 暖心情话: each lists the lines of its category
        for (String line : new String[]{"社交软件签名是为你改的，发现了吗", "聊天惯例是先问你想去哪，再把时间定下来",
                "那换个开场白：猜猜我为什么偏偏找你聊天", "表白暗示都这么明显了，还要我说出来吗"}) {
            // back is false so the list's texts are read while it is still on top; the pop
            // follows.
            assertTrue(line, texts(opens(homeRow(4).findViewById(menuEntry++), VerbalTrickListFragment.class, false)).contains(line));
            activity.getSupportFragmentManager().popBackStackImmediate();
            settle();
        }
        opens(homeRow(5), QuestionListFragment.class);
        // Clicking this view in the type-14 row swaps its horoscope, so after the settle the row
        // shows a different sign than it did when the feed first loaded.
        homeRow(14).findViewById(2131231216).performClick();
        settle();
        assertTrue(texts(homeRow(14)).contains("金牛座今日运势"));
    }

    @Test
    public void j2UpdatePromptDownloadsTheNewVersionAndStartsItsInstall() throws InterruptedException {
        // The installed versionName is lowered before launch so that the server's 1.0 counts as
        // newer and the update prompt appears at start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.telrizo.starlove").versionName = "0.9";
        launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("发现新版本 1.0"));
        // Without this clear, the first started activity read below would be that request rather
        // than the install.
        shadowOf(activity).clearNextStartedActivities();   // MainFragment's permission request
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // The download runs off the main thread, so the loop sleeps and settles, up to 500 rounds
        // of 10 ms, until some activity has been started.
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10);
            settle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        // If nothing was started, the failure message is whatever the app last toasted.
        assertNotNull(ShadowToast.getTextOfLatestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is handed over as a content URI through the app's file provider, with the
        // package-archive MIME type.
        assertEquals("content://com.telrizo.starlove.fileProvider/files/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void j3OlderHomeFeedsShowTheirRowsAndOpenTheirPages() {
        // The older feed is opened directly rather than through a tab; its rows sit at fixed
        // positions, so the indices below follow the server's feed order.
        IndexFragment old = open(IndexFragment.newInstance());
        String feed = rows(old.recyclerView);
        // Because texts joins texts with newlines, the 精选FM check also proves that 晚安情话 comes
        // right after that heading.
        assertTrue(feed, feed.contains("依恋类型测一测") && feed.contains("精选FM\n晚安情话\n") && feed.contains("建立联系") && feed.contains("分手阶段"));
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(old.recyclerView, 2).findViewById(2131230764)).getChildAt(0);
        opens(pager.getChildAt(0), WebViewFragment.class);
        opens(((RecyclerView) row(old.recyclerView, 8).findViewById(2131231093)).getChildAt(0), VerbalTrickListFragment.class);

        IndexNewFragment feeds = open(IndexNewFragment.newInstance());
        // IndexNewFragment also has a tab bar, checked here through one of its labels.
        assertTrue(rows(feeds.recyclerView).contains("暧昧阶段") && texts(feeds.tabLayout).contains("精选绝技"));
        opens(row(feeds.recyclerView, 0).findViewById(2131230899), LoveValuableFragment.class);
        opens(row(feeds.recyclerView, 4).findViewById(2131231039), MP3PlayFragment.class);
        opens(row(feeds.recyclerView, 10), QuestionListFragment.class);
        // back is false so the returned page is still shown when its webUrl is read.
        WebViewFragment tool = opens(row(feeds.recyclerView, 6).findViewById(2131231005), WebViewFragment.class, false);
        assertTrue(tool.webUrl.endsWith("confession/detailPage2"));
    }

    @Test
    public void j4AvatarsShowByType() {
        MyFragment my = myTab("13800000004");
        // back is false so PicIndexFragment stays shown and its child fragments can be looked up.
        PicIndexFragment pics = opens(my.picLayout, PicIndexFragment.class, false);
        CoupleAvatarMenuFragment menu = pics.findChildFragment(CoupleAvatarMenuFragment.class);
        assertTrue(texts(menu).contains("情侣头像") && texts(menu).contains("表情包"));
        // Before any menu click, the content fragment holds the first type's items.
        assertEquals("你是我的小太阳", pics.findChildFragment(CoupleAvatarContentFragment.class).avatars.get(0).content);
        // Clicking the third menu row, position 2, loads that type's items into the content
        // fragment.
        row(menu.recyclerView, 2).performClick();
        settle();
        // The content fragment is looked up again after the click, and it must now hold the two
        // stickers.
        List<AvatarBean> stickers = pics.findChildFragment(CoupleAvatarContentFragment.class).avatars;
        assertEquals(2, stickers.size());
        assertEquals("想你了", stickers.get(0).content);
    }

    @Test
    public void j5SmsLoginStoresTheTokenAndShowsMyTab() {
        launch();
        LoginFragment login = (LoginFragment) tab(4);
        login.phoneInput.setText("13800000005");
        login.codeButton.performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // smsCode() supplies the code issued for the request above.
        login.codeInput.setText(smsCode());
        login.loginButton.performClick();
        settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(token().isEmpty());
        assertTrue(tab(4) instanceof MyFragment);
        // The display name is 用户 plus the phone number's last four digits, here 0005.
        assertTrue(texts(tab(4)).contains("用户0005"));
    }

    @Test
    public void j6MyTabShowsTheUserAndOpensItsEntriesAndLogsOut() {
        MyFragment my = myTab("13800000006");
        assertTrue(texts(my).contains("用户0006"));
        // Until the account is marked paid, the settings icon stays GONE.
        assertEquals(View.GONE, my.settingsIcon.getVisibility());
        server.markPaid(token());
        // Leaving 我的 and coming back makes it refresh, which picks up the paid state.
        tab(0);
        tab(4);
        assertEquals(View.VISIBLE, my.settingsIcon.getVisibility());
        // nameText must begin with the year after the current one; taking the year from
        // LocalDate.now keeps the check independent of when the test runs.
        assertTrue(shown(my.nameText).startsWith(String.valueOf(java.time.LocalDate.now().getYear() + 1)));
        opens(my.courseLayout, MyCouserListFragment.class);
        opens(my.collectionLayout, MyCollectionFragment.class);
        opens(my.vipLayout, OpenMemberFragment.class);
        opens(my.activationLayout, ActivationCodeFragment.class);
        opens(my.loveLayout, LoveValuableFragment.class);
        assertTrue(opens(my.helpLayout, WebViewFragment.class).webUrl.startsWith(AppConstants.BASE_URL));
        my.infoLayout.performClick();
        // The info entry starts an activity rather than a fragment, so it is checked through the
        // started-activity queue.
        assertEquals(PersonInfoFiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = token();
        my.logoutText.performClick();
        settle();
        assertEquals("", token());
        // The server's reply for the old token must contain 1002 rather than the user's data.
        assertTrue(call("user/info", "token=" + token).contains("1002"));
        assertTrue(shownTab() instanceof CoursesFragment);
    }

    @Test
    public void j7VipPurchaseListsThePlansAndEndsUnpaid() {
        MyFragment my = myTab("13800000007");
        OpenMemberFragment member = opens(my.vipLayout, OpenMemberFragment.class, false);
        // This opens the activation page from inside the member page and pops it again, leaving
        // the member page on top.
        opens(member.getView().findViewById(R.id.activation_code_entry), ActivationCodeFragment.class);
        // No plan or pay type has been clicked yet, so this checks the initial tick.
        assertEquals(R.drawable.iocn_dui, shadowOf(member.monthCheck.getDrawable()).getCreatedFromResId());   // payType 1's tick
        assertTrue(rows(member.memberRecycler).contains("季度会员"));
        // Selecting the second plan, position 1, replaces priceText with that plan's description.
        row(member.memberRecycler, 1).performClick();
        assertEquals("90天内全部话术、课程和问答免费看", member.priceText.getText().toString());
        member.payButton.performClick();
        View payDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pay dialog shows the amount of the selected plan, 78.0.
        assertTrue(texts(payDialog).contains("应付：￥78.0"));
        // The choice made in the dialog moves the tick to the member page's yearCheck.
        payDialog.findViewById(R.id.pay_year).performClick();
        assertEquals(R.drawable.iocn_dui, shadowOf(member.yearCheck.getDrawable()).getCreatedFromResId());
        // The toast count is recorded before submitting so that nextToast waits for a new toast.
        int toasts = ShadowToast.shownToastCount();
        member.submitButton.performClick();
        // The submit finishes on a background thread; its toast must have empty text, and
        // afterwards the latest dialog must not be a ShareDialog.
        assertEquals("", nextToast(toasts));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void j8OrderPaymentShowsPayFailedAndStays() {
        launch();
        login("13800000008");
        // The page is built directly from an id, a price, a title and a type number; the title and
        // price must appear on it.
        PayFragment pay = open(PayFragment.newInstance("401", "99", "零基础脱单课", 2));
        assertTrue(texts(pay).contains("零基础脱单课") && texts(pay).contains("￥99"));
        // The second pay type is selected before paying.
        pay.payTypeTwoLayout.performClick();
        int toasts = ShadowToast.shownToastCount();
        pay.payButton.performClick();
        assertEquals("支付失败", nextToast(toasts));
        // After the failure, the pay page stays on top.
        assertEquals(pay, top());
    }

    @Test
    public void j9CollectionsAndHistoryArePagedAndOpenTheArticle() {
        MyFragment my = myTab("13800000009");
        // Twelve articles, ids 101 to 112, are collected through the server, two more than the
        // first page holds.
        for (int id = 101; id <= 112; id++) {
            call("case/collect", "token=" + token() + "&id=" + id);
        }
        // Reading article 103 puts it into the browsing history that is checked at the end.
        call("case/detail", "token=" + token() + "&id=103");
        MyCollectionFragment collection = opens(my.collectionLayout, MyCollectionFragment.class, false);
        assertEquals(10, collection.items.size());
        String token = token();
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");   // the second page is refused once
        // Binding position 10, the row after the first ten items, starts the second-page request
        // with the refused token.
        row(collection.recyclerView, 10);
        settle();
        // The real token is restored before the retry so that the repeated request succeeds.
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, token);
        ArrayList<View> retry = new ArrayList<>();
        // The failed footer shows a retry text; findViewsWithText collects the view that carries
        // it.
        row(collection.recyclerView, 10).findViewsWithText(retry, "加载失败，请点我重试", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();   // and asked again
        // Walking the rows loads the remaining items and ends on the no-more-data footer.
        String all = rows(collection.recyclerView);
        assertEquals(12, collection.items.size());
        assertTrue(all.endsWith("没有更多数据\n"));
        assertTrue(all.contains("让她记住你的自我介绍") && all.contains("三句话让她对你产生好奇"));
        // Row 0 is the last article collected, 112.
        assertTrue(opens(row(collection.recyclerView, 0), WebViewFragment.class).webUrl.endsWith("id=112"));
        // The pop is not settled here; opens settles after its own click.
        activity.getSupportFragmentManager().popBackStackImmediate();
        MyCollectionFragment history = opens(my.favoriteLayout, MyCollectionFragment.class, false);
        assertTrue(rows(history.recyclerView).contains("约会时的肢体语言"));
    }

    @Test
    public void j10MyCoursesArePagedAndOpenTheCourse() {
        MyFragment my = myTab("13800000010");
        for (int id = 401; id <= 414; id++) {
            // Fourteen course orders, ids 401 to 414, are created through the server, and markPaid
            // then marks this token's account as paid.
            call("payment/createPayment", "token=" + token() + "&id=" + id + "&payType=1&orderType=2");
        }
        server.markPaid(token());
        MyCouserListFragment courses = opens(my.courseLayout, MyCouserListFragment.class, false);
        // Ten courses are on the first page, and fourteen once rows has pulled the second.
        assertEquals(10, courses.courses.size());
        String all = rows(courses.recyclerView);
        assertEquals(14, courses.courses.size());
        assertTrue(all.contains("零基础脱单课"));
        // Row 0 is course 401; its id and title reach the detail page as the couserId and
        // courseTitle arguments.
        VideoCourseDetailFragment detail = opens(row(courses.recyclerView, 0), VideoCourseDetailFragment.class, false);
        assertEquals("401", detail.getArguments().getString("couserId"));
        assertEquals("零基础脱单课", detail.getArguments().getString("courseTitle"));
    }

    @Test
    public void j11ConfessionPageUploadsAPhotoReloadsWithItAndShares() throws IOException {
        launch();
        login("13800000011");
        // This entry opens the confession page in a WebViewFragment, whose menu button must be
        // visible.
        WebViewFragment page = opens(homeRow(4).findViewById(2131231005), WebViewFragment.class, false);
        assertEquals(View.VISIBLE, page.menuButton.getVisibility());
        page.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup menu's listener is called directly with the upload item, which brings up the
        // page's photo popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_upload_photo));
        // Storage permission is granted before choosing a photo, so the pick intent is started.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.popupWindow.getContentView().findViewById(R.id.popup_choose_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small PNG is written to a temp file and handed back as the pick result through a file
        // URI.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP40r8RK2IYWhIAKMGNAZWzFP4AAAAASUVORK5CYII="));
        }
        // Returning RESULT_OK with the file URI starts the upload; the settle lets it finish.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String url = shadowOf(page.webDelegate.getWebView()).getLastLoadedUrl();
        // The page reloads with the uploaded file's name as headSculpture, in the form u, digits,
        // a dash, digits, then .jpg.
        assertTrue(url, url.matches(".*confession/detailPage\\?headSculpture=u\\d+-\\d+\\.jpg"));
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");   // a refused upload keeps the page
        // The photo popup is still there, so it is reused without reopening the menu.
        page.popupWindow.getContentView().findViewById(R.id.popup_choose_photo).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused upload shows the session message and leaves the last loaded URL unchanged.
        assertEquals(url, shadowOf(page.webDelegate.getWebView()).getLastLoadedUrl());

        page.menuButton.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing share, then lin_share in the dialog, starts a chooser that wraps an ACTION_SEND
        // intent.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_share));
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void j12ActivationCodeIsSentAndRefused() {
        MyFragment my = myTab("13800000012");
        ActivationCodeFragment code = opens(my.activationLayout, ActivationCodeFragment.class, false);
        // An empty code is refused on the spot without any request, so no settle is needed.
        code.getView().findViewById(R.id.activation_code_submit).performClick();
        assertEquals("请输入激活码！", ShadowToast.getTextOfLatestToast());
        code.codeInput.setText("STAR-2024");
        code.getView().findViewById(R.id.activation_code_submit).performClick();
        settle();
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the activation page on top.
        assertEquals(code, top());
    }

    // ---- the rules the jobs rest on

    @Test
    public void smsLoginChecksPhoneAndCode() {
        launch();
        LoginFragment login = (LoginFragment) tab(4);
        // Without a phone number, asking for a code is refused.
        login.codeButton.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        login.phoneInput.setText("13800000013");
        // With a phone number but no code, login is refused.
        login.loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        login.codeButton.performClick();
        settle();
        int toasts = ShadowToast.shownToastCount();
        // Prefixing 0 gives a code that cannot match the one issued.
        login.codeInput.setText("0" + smsCode());
        login.loginButton.performClick();
        settle();
        // A wrong code adds no toast, stores no token and leaves the login page on tab 4.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("", token());
        assertEquals(login, tab(4));
    }

    @Test
    public void anInvalidTokenLogsOut() {
        launch();
        // A refused token together with a VIP flag sets up a stale session.
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");
        PrefsUtils.put(activity, AppConstants.KEY_VIP, 1);
        tab(4);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        // -2 is the default passed in, so getting it back means USER_LOGIN_STATUS is no longer
        // stored.
        assertEquals(-2, (int) PrefsUtils.get(activity, AppConstants.USER_LOGIN_STATUS, -2));
        assertTrue(shownTab() instanceof CoursesFragment);
    }

    @Test
    public void buyingNeedsALoginAndTheLoginPageReturnsToIt() {
        // The member page is opened with no one logged in.
        OpenMemberFragment member = open(OpenMemberFragment.newInstance());
        LoginFragment login = opens(member.submitButton, LoginFragment.class, false);
        assertEquals("尚未登录，请登录后购买", ShadowToast.getTextOfLatestToast());
        login.phoneInput.setText("13800000014");
        login.codeButton.performClick();
        settle();
        login.codeInput.setText(smsCode());
        login.loginButton.performClick();
        settle();
        // Once logged in, the login page closes and the member page is on top again.
        assertEquals(member, top());
        assertFalse(token().isEmpty());
        // With the token removed, the pay page refuses too, with a slightly different message.
        PrefsUtils.remove(activity, AppConstants.KEY_TOKEN);
        PayFragment pay = open(PayFragment.newInstance("9", "68.0", "永久搜索权限", 3));
        opens(pay.payButton, LoginFragment.class, false);
        assertEquals("未登录，请登录后购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedListPageIsToasted() {
        MyFragment my = myTab("13800000016");
        PrefsUtils.put(activity, AppConstants.KEY_TOKEN, "expired");
        opens(my.favoriteLayout, MyCollectionFragment.class, false);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrUnreadableRepliesAreLeftAlone() {
        IndexFragment old = open(IndexFragment.newInstance());
        // Each callback receives an empty or unparsable reply directly; the test passes if none of
        // them throws, either here or while settle runs queued work.
        new IndexDataSuccessCallback(old).onSuccess("");
        new IndexActivateResponseCallback(old).onSuccess("");
        new IndexActivateCallback(open(IndexNewFragment.newInstance())).onSuccess("");
        new PicIndexTabCallback(open(PicIndexFragment.newInstance())).onSuccess("{\"code\":200,\"data\":[]}");   // no type
        WebViewFragment page = open(WebViewFragment.newInstance("101", AppConstants.ARTICLE_URL + "101", "案例详情", 2));
        new CollectAddCallback(page).onSuccess("");
        new CollectCancelCallback(page).onSuccess("");
        new WebViewUploadCallback(page).onSuccess("");
        new CollectionDataCallback(open(MyCollectionFragment.newInstance(1)), 1).onSuccess("<html>");
        settle();
    }
}
