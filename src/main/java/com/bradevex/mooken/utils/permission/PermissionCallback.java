package com.bradevex.mooken.utils.permission;

/**
 * Result of a PermissionRequest: all granted, or at least one refused.
 */
public interface PermissionCallback {

    void onGranted(int requestCode, String... permissions);

    void onCancel(int requestCode, String... permissions);
}
