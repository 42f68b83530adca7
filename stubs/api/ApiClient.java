// Stand-in for the third-party login client (api.ApiClient): no QQ/WeChat session exists here, so
// logging out of it has nothing to end.
package api;

import android.content.Context;

public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private final Service service = new Service();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Service getService() {
        return service;
    }

    public static class Service {
        public void logout(Context context) {
        }
    }
}
