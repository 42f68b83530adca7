/*
 * A builder that collects a request code and permission names for a support fragment, then asks
 * the fragment to request them; request must be the last call.
 */
package permission;

import android.support.v4.app.Fragment;

/**
 * 运行时权限申请：PermissionRequest.with(fragment).requestCode(100).permissions(..).request()
 */
public class PermissionRequest {

    private final Fragment fragment;
    /**
     * Stays 0 if requestCode is never called.
     */
    private int requestCode;
    private String[] permissions;

    private PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * The result arrives in the fragment's onRequestPermissionsResult carrying this request code.
     */
    public void request() {
        fragment.requestPermissions(permissions, requestCode);
    }
}
