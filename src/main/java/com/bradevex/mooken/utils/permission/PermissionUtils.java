package com.bradevex.mooken.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bradevex.mooken.utils.DialogUtils;

public class PermissionUtils {
    /**
     * The tip given to the last requestPermissions, for the dialog shown when it is refused.
     */
    public static String deniedTip;

    public static boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Held permissions go straight to callback.onPermissionGranted(); otherwise the system asks
     * and the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(String[] permissions, int requestCode, String tip,
                                          Activity activity, UserHeaderCallback callback) {
        deniedTip = tip;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        callback.onPermissionGranted();
    }

    public static void showGoToSettingsDialog(Activity activity) {
        showSettingDialog("请前往设置打开所需权限", activity);
    }

    /**
     * Offers to open this app's page in the system settings.
     */
    public static void showSettingDialog(String tip, Activity activity) {
        DialogUtils.showConfirmDialog(activity, tip, v -> activity.startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))), "去设置");
    }
}
