package c.d.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Replaces the permission library that the code calls as c.d.a.i0 (not served here): f tells
 * whether a permission is granted, p(activity).h(permission).k(callback) asks the user through
 * the activity's own permission request and calls back with the granted permissions.
 */
public final class i0 {
    public interface OnPermissionCallback {
        void onGranted(List<String> granted, boolean all);
    }

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    private i0(ComponentActivity activity) {
        this.activity = activity;
    }

    public static boolean f(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static i0 p(ComponentActivity activity) {
        return new i0(activity);
    }

    public i0 h(String permission) {
        permissions.add(permission);
        return this;
    }

    public void k(OnPermissionCallback callback) {
        launcher = activity.getActivityResultRegistry().register("i0", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            launcher.unregister();
            List<String> granted = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (entry.getValue()) granted.add(entry.getKey());
            }
            callback.onGranted(granted, granted.size() == permissions.size());
        });
        launcher.launch(permissions.toArray(new String[0]));
    }
}
