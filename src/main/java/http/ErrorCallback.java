package http;

/**
 * 服务器返回非 2xx 状态
 */
public interface ErrorCallback {
    void onError(int code, String message);
}
