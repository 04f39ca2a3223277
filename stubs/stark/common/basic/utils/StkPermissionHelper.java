// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/** Asks for permissions through utilcodex's PermissionUtils. */
public class StkPermissionHelper {

    private final String[] permissions;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** Why the app asks; the system's permission dialog, which the host shows, tells the user. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                callback.onDenied(!deniedForever.isEmpty());
            }
        }).request();
    }

    public interface ACallback {
        void onGranted();

        void onDenied(boolean isAlwaysDenied);
    }
}
