// Stand-in for the QQ login wrapper (qq.QqLoginManager): QQ is not available here, so a login is
// always reported cancelled.
package qq;

import android.app.Activity;

public class QqLoginManager {
    private static final QqLoginManager INSTANCE = new QqLoginManager();
    private LoginListener listener;

    public interface LoginListener {
        void onLoginSuccess(String openId, String accessToken);

        void onLoginCancel();
    }

    public static QqLoginManager getInstance() {
        return INSTANCE;
    }

    public QqLoginManager setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    public void login(Activity activity) {
        if (listener != null) {
            // Fires before login() returns, unlike real QQ.
            listener.onLoginCancel();
        }
    }
}
