// Stand-in for the WeChat share/login wrapper (share.ShareManager): WeChat is not available here,
// so a login is always reported cancelled.
package share;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    private LoginListener listener;

    public interface LoginListener {
        void onLoginSuccess(String openId, String accessToken);

        void onLoginCancel();
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public ShareManager setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    public void login() {
        if (listener != null) {
            // Fires before login() returns, unlike real WeChat.
            listener.onLoginCancel();
        }
    }
}
