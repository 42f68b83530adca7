/*
 * Tests HttpClient against an in-process HttpServer whose single handler echoes each request as
 * "METHOD path?rawQuery|body", so assertions compare the exact wire form. Each test builds its
 * call through request(url), whose callbacks store the outcome in body, errorCode and
 * errorMessage, or failed. awaitAnswer then polls and drains the main looper until one of them is
 * set. The server starts once for the class and publishes its port in starlove.baseUrl, so
 * relative urls reach it.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * HttpClient against a local server: the server answers "METHOD path?query|body".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last.
     */
    private static HttpServer server;

    /**
     * JUnit makes a fresh instance for each test, so these start empty; a test that sends a second
     * request clears the slot it checks, because awaitAnswer stops as soon as any slot is set.
     */
    private String body;
    private int errorCode;
    private String errorMessage;
    private boolean failed;

    @BeforeClass
    public static void startServer() throws IOException {
        // relative urls resolve against starlove.baseUrl, read once when AppConstants loads:
        // serve on the port it names if an earlier test set it, else on a free port
        String base = System.getProperty("starlove.baseUrl");
        // Port 0 lets the system pick a free port; backlog 0 leaves the connection queue at the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base == null ? 0 : URI.create(base).getPort()), 0);
        // The "/" context matches every path, so all requests reach answer.
        server.createContext("/", HttpClientTest::answer);
        server.start();
        // The bound port is written back so that a later test class binds the same one.
        System.setProperty("starlove.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * For a GET the body is empty, so the reply ends right after "|"; getRawQuery keeps
     * percent-encoding and is null without a query, which prints as "null", e.g. "POST
     * /api/word/check?null|token=t1".
     */
    private static void answer(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        byte[] reply = (exchange.getRequestMethod() + " " + path + "?" + exchange.getRequestURI().getRawQuery()
                + "|" + request).getBytes(StandardCharsets.UTF_8);
        // "/cut" promises more body than it sends, then drops the connection
        exchange.sendResponseHeaders(path.endsWith("/missing") ? 404 : 200, reply.length + (path.endsWith("/cut") ? 10 : 0));
        // Closing the stream ends the exchange; for /cut fewer bytes than declared have been
        // written, so the client sees the body end early.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * Every callback only records its result, and the builder is returned unbuilt so that each
     * test can add params and a loader first.
     */
    private HttpClient.Builder request(String url) {
        return HttpClient.builder().url(url)
                .success(new SuccessCallback() {
                    @Override
                    public void onSuccess(String response) {
                        body = response;
                    }
                })
                .error(new ErrorCallback() {
                    @Override
                    public void onError(int code, String message) {
                        errorCode = code;
                        errorMessage = message;
                    }
                })
                .failure(new ActionCallback() {
                    @Override
                    public void onAction() {
                        failed = true;
                    }
                });
    }

    /** waits for the answer, which comes through the main looper */
    private void awaitAnswer() throws InterruptedException {
        // The wait is at most 500 rounds of 10 ms, about 5 s; idle runs what the network thread
        // posted, and if nothing ever arrives the loop ends and the asserts fail.
        for (int i = 0; i < 500 && body == null && errorCode == 0 && !failed; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getSendsQueryAndPostSendsFormAgainstApiRoot() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        request("word/list").param("word", "你好").params("pageNum", 2).loader(activity).build().get();
        // Taken right after get() returns, before any answer, so it shows that the loader appears
        // at once.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        awaitAnswer();
        // The relative url gained the /api/ prefix, "你好" is sent as UTF-8 percent-encoding, and
        // both params are sent in the order they were added.
        assertEquals("GET /api/word/list?word=%E4%BD%A0%E5%A5%BD&pageNum=2|", body);
        assertFalse(loader.isShowing());

        body = null;
        // On a POST the param goes into the form body, not the query.
        request("word/check").addParam("token", "t1").build().post();
        awaitAnswer();
        assertEquals("POST /api/word/check?null|token=t1", body);
    }

    @Test
    public void nonSuccessStatusGoesToError() throws Exception {
        request("word/missing").param("token", "t1").build().post();
        awaitAnswer();
        assertEquals(404, errorCode);
        // The error callback receives the status code and its reason phrase; success is not
        // called.
        assertEquals("Not Found", errorMessage);
        assertNull(body);

        // A one-element array lets the anonymous callback set a flag from inside.
        final boolean[] told = {false};
        // The error slot also accepts an ActionCallback that takes no code or message.
        HttpClient.builder().url("word/missing").error(new ActionCallback() {
            @Override
            public void onAction() {
                told[0] = true;
            }
        }).build().get();
        for (int i = 0; i < 500 && !told[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(told[0]);
    }

    @Test
    public void refusedConnectionGoesToFailure() throws Exception {
        int port;
        // The port is free, and the socket is closed again before the request, so nothing listens
        // on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // An absolute url is used as given, without the base.
        request("http://127.0.0.1:" + port + "/api/index").build().get();
        awaitAnswer();
        assertTrue(failed);
        assertNull(body);

        failed = false;
        request("word/cut").loader(Robolectric.buildActivity(Activity.class).setup().get()).build().get();
        Dialog loader = ShadowDialog.getLatestDialog();
        awaitAnswer();
        assertTrue(failed);
        // A dropped body counts as a failure, and the loader is dismissed on that path too.
        assertFalse(loader.isShowing());
    }
}
