/*
 * Wraps OkHttp for one request at a time. A Builder collects the path, form parameters, an
 * optional upload file, an optional loader context and the callbacks, and build() fixes them into
 * an HttpClient. Its get, post or upload sends the request asynchronously on one shared client,
 * with the HttpClient itself as the OkHttp callback. Both outcomes go through deliver, which posts
 * to the main thread, dismisses any progress dialog and then calls at most one handler.
 */
package http;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import config.AppConstants;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：HttpClient.builder().url(..).params(..).success(..).error(..).failure(..).build().post()。
 * 相对地址接在 BASE_URL + "api/" 之后；响应体交给 success，非 2xx 交给 error，
 * 网络失败交给 failure，都在主线程回调。
 */
public class HttpClient implements Callback {

    /**
     * One static OkHttpClient is shared by all requests, so they share its connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Map<String, Object> params;
    private final String file;
    private final SuccessCallback success;
    private final ErrorCallback error;
    private final ActionCallback errorAction;
    private final ActionCallback failure;
    private final Context loaderContext;
    /**
     * Set in send when a loader context was given, and dismissed in deliver on the main thread.
     */
    private Dialog loader;

    private HttpClient(Builder builder) {
        String path = builder.url == null ? "" : builder.url;
        this.url = path.startsWith("http") ? path : AppConstants.BASE_URL + "api/" + path;
        // The Builder's own map is used as it is, without being copied.
        this.params = builder.params;
        this.file = builder.file;
        this.success = builder.success;
        this.error = builder.error;
        this.errorAction = builder.errorAction;
        this.failure = builder.failure;
        this.loaderContext = builder.loader;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder getInstance() {
        return builder();
    }

    public static Builder instance() {
        return builder();
    }

    /** GET，参数放在查询串中 */
    public void get() {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values go through String.valueOf, so null is sent as the text "null" and numbers as
            // decimal text, for example equipmentType 2 as "2".
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(urlBuilder.build()).build());
    }

    /** POST 表单 */
    public void post() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Form fields keep the insertion order of the Builder's LinkedHashMap.
        send(new Request.Builder().url(url).post(form.build()).build());
    }

    /** POST multipart：参数与 file(path) 指定的文件（表单名 "file"） */
    public void upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // file(path) must be set before upload. The part is named "file", uses the file's own name
        // and carries a generic binary type.
        File upload = new File(file);
        body.addFormDataPart("file", upload.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), upload));
        send(new Request.Builder().url(url).post(body.build()).build());
    }

    /**
     * request() sends a GET with query parameters and execute() sends a POST form; the fragments'
     * calls all use execute().
     */
    public void request() {
        get();
    }

    public void execute() {
        post();
    }

    private void send(Request request) {
        // The dialog is shown before the call is queued, so it stays up for the whole request.
        // ProgressDialog.show needs a thread with a Looper, normally the main thread, whenever a
        // loader context is set.
        if (loaderContext != null) {
            loader = ProgressDialog.show(loaderContext, null, "加载中...");
        }
        CLIENT.newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A null body is what deliver takes as a network failure; code and message are not used on
        // that path.
        deliver(0, null, null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // string() reads the whole body and closes it, so any HTTP status, including 4xx and
            // 5xx, arrives here with a non-null body.
            deliver(response.code(), response.message(), response.body().string());
        } catch (IOException e) {
            // 读响应体时连接断开，按网络失败处理
            onFailure(call, e);
        }
    }

    /**
     * code, message and body are final so that the posted Runnable can use them.
     */
    private void deliver(final int code, final String message, final String body) {
        // OkHttp calls back on its own threads, so all handling moves to the main thread, where
        // callbacks may touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loader != null) {
                    loader.dismiss();
                }
                // Checked first so that a network failure never reaches success or error.
                if (body == null) {
                    if (failure != null) {
                        failure.onAction();
                    }
                } else if (code >= 200 && code < 300) {
                    // Only 2xx counts as success; a 204 with an empty body calls success with ""
                    // rather than failure.
                    if (success != null) {
                        success.onSuccess(body);
                    }
                } else if (error != null) {
                    // A typed ErrorCallback takes priority over the plain error action when both
                    // are set; with neither, a non-2xx reply goes to no handler.
                    error.onError(code, message);
                } else if (errorAction != null) {
                    errorAction.onAction();
                }
            }
        });
    }

    /**
     * 每次请求一个新的 Builder，参数不会带到下一个请求
     */
    public static class Builder {
        private String url;
        /**
         * LinkedHashMap keeps parameters in the order they were added; adding the same key again
         * replaces its value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String file;
        private SuccessCallback success;
        private ErrorCallback error;
        private ActionCallback errorAction;
        private ActionCallback failure;
        private Context loader;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String url) {
            return url(url);
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder param(String key, Object value) {
            return params(key, value);
        }

        public Builder addParam(String key, String value) {
            return params(key, value);
        }

        public Builder params(Map<String, Object> values) {
            // Entries from the map overwrite earlier values that have the same key.
            params.putAll(values);
            return this;
        }

        public Builder file(String path) {
            this.file = path;
            return this;
        }

        /** 请求期间显示进度框 */
        public Builder loader(Context context) {
            // loader, context and bindActivity all set this, and a non-null context makes send
            // show a progress dialog.
            this.loader = context;
            return this;
        }

        public Builder context(Context context) {
            return loader(context);
        }

        public Builder bindActivity(Context context) {
            return loader(context);
        }

        public Builder success(SuccessCallback callback) {
            this.success = callback;
            return this;
        }

        public Builder onSuccess(SuccessCallback callback) {
            return success(callback);
        }

        public Builder callback(SuccessCallback callback) {
            return success(callback);
        }

        public Builder setCallback(SuccessCallback callback) {
            return success(callback);
        }

        public Builder error(ErrorCallback callback) {
            this.error = callback;
            return this;
        }

        /** 出错时只需知道出了错的回调 */
        public Builder error(ActionCallback callback) {
            // Stored apart from the typed callback; deliver uses it only when no ErrorCallback was
            // set.
            this.errorAction = callback;
            return this;
        }

        public Builder onError(ErrorCallback callback) {
            return error(callback);
        }

        public Builder onError(ActionCallback callback) {
            return error(callback);
        }

        public Builder failure(ActionCallback callback) {
            this.failure = callback;
            return this;
        }

        /**
         * build() sends nothing by itself; get, post, upload, request or execute must follow.
         */
        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
