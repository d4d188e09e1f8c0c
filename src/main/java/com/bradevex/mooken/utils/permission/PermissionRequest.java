/*
 * Checks each requested permission and, when all are held, calls onGranted at once, on the
 * caller's thread, with the full array. Otherwise it attaches a ResultFragment that holds this
 * request and asks the system, through that fragment, for only the missing permissions. On the
 * answer the fragment removes itself and calls onGranted or onCancel. The setters must run before
 * request(), which reads permissions, activity and callback.
 */
package com.bradevex.mooken.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request: with(activity).requestCode(..).permissions(..).callback(..).request().
 * Held permissions answer at once; the rest are asked through a headless fragment that reports
 * the user's answer to the callback.
 */
public class PermissionRequest {
    private final Activity activity;
    private int requestCode;
    private String[] permissions;
    private PermissionCallback callback;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // For example, asking for camera and storage with camera already held asks only for
        // storage.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(requestCode, permissions);
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.request = this;
        // commitNow attaches the fragment synchronously, because the platform
        // Fragment.requestPermissions throws when the fragment is not yet attached to an activity.
        activity.getFragmentManager().beginTransaction().add(fragment, ResultFragment.class.getName()).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static class ResultFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment is removed before reporting, and state loss is allowed so the removal
            // does not throw if the activity has already saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // request is set only in code and is not saved, so a fragment rebuilt by the framework
            // has null here and reports nothing.
            if (request == null) {
                return;
            }
            // An interrupted request delivers empty arrays, which counts as refused.
            if (grantResults.length == 0) {
                request.callback.onCancel(requestCode, permissions);
                return;
            }
            // One refused permission is enough to report onCancel, with all the permissions that
            // were asked.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    request.callback.onCancel(requestCode, permissions);
                    return;
                }
            }
            request.callback.onGranted(requestCode, permissions);
        }
    }
}
