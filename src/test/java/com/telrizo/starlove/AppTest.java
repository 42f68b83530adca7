package com.telrizo.starlove;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jin.rainbow.ui.bottombar.BottomBar;
import com.sun.net.httpserver.HttpServer;
import com.telrizo.starlove.fragment.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.PrefsUtils;
import backend.StarLoveServer;
import config.AppConstants;
import http.HttpClient;
import me.yokeyword.fragmentation.ISupportFragment;
import okhttp3.OkHttpClient;

/**
 * Base of the job tests: the backend stand-in runs in-process for each test, on the port the
 * starlove.baseUrl setting names; the app starts from MainFiveActivity as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Each test gets a fresh server and fresh FileProvider roots. Subclasses drive the app through
     * launch, open, tab and settle.
     */
    protected StarLoveServer server;
    protected MainFiveActivity activity;
    private HttpServer away;
    private String lastSmsCode;

    /**
     * Captures the code from "sms code <x> <code>" lines on the "backend" logger. The last match
     * wins.
     */
    private final Handler smsLog = new Handler() {
        @Override
        public void publish(LogRecord record) {
            Matcher m = Pattern.compile("sms code \\S+ (\\S+)").matcher(record.getMessage());
            if (m.find()) {
                lastSmsCode = m.group(1);
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void startServer() {
        // URI.getPort returns -1 when BASE_URL has no explicit port.
        server = StarLoveServer.start(URI.create(AppConstants.BASE_URL).getPort());
        Logger.getLogger("backend").addHandler(smsLog);
    }

    /** FileProvider keeps its roots in a static, made from the data dir of the test that first asked; each test has its own. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The field is private and read by name. Without the clear, paths resolve against an
        // earlier test's data dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        // The handler is removed so the static logger does not keep feeding a finished test.
        Logger.getLogger("backend").removeHandler(smsLog);
        server.stop();
        if (away != null) {
            away.stop(0);
        }
    }

    /** From now on the backend stand-in is away: calls under path get this HTTP status and body, others 404. */
    protected void answer(String path, int status, String body) throws IOException {
        // Both servers bind the same port, so the real one must stop first. Contexts match by path
        // prefix, so "" catches every call.
        server.stop();
        away = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(AppConstants.BASE_URL).getPort()), 0);
        away.createContext("/" + path, ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which differs from the character count for
            // Chinese text.
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        away.start();
    }

    /** From now on the backend answers every call with this code and message. */
    protected void failWith(int code, String message) throws IOException {
        // The status is 200, so HttpClient passes the body to success and the app reads the code
        // from it.
        answer("", 200, "{\"code\":" + code + ",\"message\":\"" + message + "\"}");
    }

    /** The backend stand-in answers again, afresh (sessions and likes are gone). */
    protected void backendAgain() {
        // Valid only after answer(...) has run. Otherwise away is null.
        away.stop(0);
        away = null;
        server = StarLoveServer.start(URI.create(AppConstants.BASE_URL).getPort());
    }

    /** Pulls the list down as a user does; the reload is still on its way. */
    protected static void pull(SwipeRefreshLayout layout) {
        try {
            // setRefreshing(true) does not notify the listener, so onRefresh is called directly
            // through the private mListener.
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the app from its launcher and waits for the first answers. */
    protected MainFiveActivity launch() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainFiveActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Opens a page over the current one, as the app's own start(...) calls do. */
    protected <T extends ISupportFragment> T open(T fragment) {
        if (activity == null) {
            launch();
        }
        activity.start(fragment);
        settle();
        return fragment;
    }

    /** The page on top (Glide's own fragments aside). */
    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // There is no lower bound: at least one ISupportFragment must be present, or the index
        // runs past zero and throws.
        for (int i = fragments.size() - 1; ; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return fragments.get(i);
            }
        }
    }

    protected MainFragment main() {
        return activity.findFragment(MainFragment.class);
    }

    /** Clicks a bottom tab and returns the page it shows. */
    protected Fragment tab(int position) {
        BottomBar.getTabLayout(main().bottomBar).getChildAt(position).performClick();
        settle();
        return shownTab();
    }

    protected Fragment shownTab() {
        Fragment shown = null;
        for (Fragment f : main().getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull("one page shown at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected static void settle() {
        // Up to 1000 rounds with a 10 ms sleep, about 10 s, before failing. A call that ends after
        // idle() has already posted its delivery, so isIdle turns false and the loop continues.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (runningCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("requests still running");
    }

    private static int runningCalls() {
        try {
            // Read by the field name CLIENT. Renaming it in HttpClient breaks this.
            Field field = HttpClient.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            return ((OkHttpClient) field.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts the user sees under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Fragment fragment) {
        return texts(fragment.getView());
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are gone or invisible are skipped together with their whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Logs a user in through the server's SMS login and stores the token as the app does; returns it. */
    protected String login(String phone) {
        // This call must come first: it makes the server log the code that smsLog captures for the
        // login call.
        call("sms/check/code", "phone=" + phone + "&uniqueCode=test&opt=1");
        String answer = call("user/sms/login", "phone=" + phone + "&code=" + lastSmsCode + "&uniqueCode=test");
        Matcher m = Pattern.compile("\"token\"\\s*:\\s*\"([^\"]+)\"").matcher(answer);
        if (!m.find()) {
            fail("no token in " + answer);
        }
        // Stored under KEY_TOKEN as the app does, so pages see the user as logged in.
        PrefsUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), AppConstants.KEY_TOKEN, m.group(1));
        return m.group(1);
    }

    protected String smsCode() {
        return lastSmsCode;
    }

    /** A plain POST to the server, outside the app. */
    protected static String call(String endpoint, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.BASE_URL + "api/" + endpoint).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // getInputStream throws IOException for a non-2xx status, and that becomes a
            // RuntimeException.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
