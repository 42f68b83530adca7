/*
 * A callback interface with one method, onAction, that takes no arguments and returns nothing.
 */
package http;

/**
 * 无参数回调，如网络请求失败
 */
public interface ActionCallback {
    void onAction();
}
