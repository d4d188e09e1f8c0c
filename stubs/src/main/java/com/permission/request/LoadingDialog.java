// Stand-in for the permission requester of com.permission.request, written from the app's calls.
// Despite its name it requests runtime permissions, as RxPermissions (its stand-in) does.
package com.permission.request;

import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class LoadingDialog extends RxPermissions {
    public LoadingDialog(FragmentActivity activity) {
        super(activity);
    }
}
