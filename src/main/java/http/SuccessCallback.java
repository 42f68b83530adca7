/*
 * A callback that receives the whole response body as one string.
 */
package http;

/**
 * 请求成功：收到响应体
 */
public interface SuccessCallback {
    void onSuccess(String response);
}
