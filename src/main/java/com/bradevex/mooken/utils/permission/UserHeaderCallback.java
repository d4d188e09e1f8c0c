package com.bradevex.mooken.utils.permission;

/**
 * Told by PermissionUtils.requestPermissions when the permissions are already held.
 */
public interface UserHeaderCallback {

    void onPermissionGranted();
}
