/*
 * Sends one JSON string as a log upload and reports the outcome to the caller.
 */
package upload;

/**
 * 日志上传组件：上传成功返回 true
 */
public interface LogUploader {
    boolean upload(String json);
}
