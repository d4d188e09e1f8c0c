package com.bradevex.mooken.base;

import android.app.Activity;
import android.content.Intent;

import com.bradevex.mooken.App;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.CustomToastUtils;

public class LoginHelper {
    /**
     * Checks without the kicked-out flag, so nothing happens.
     *
     * @return always false
     */
    public static boolean checkKickedOut(Activity activity) {
        return handleKickOut(activity, false);
    }
    /**
     * When kicked out, marks the token invalid and opens the login screen
     * in a fresh task.
     *
     * @return whether the login screen was opened
     */
    public static boolean handleKickOut(Activity activityReq, boolean bAditional) {
        // With bAditional false, nothing is shown or changed.
        if (bAditional) {
            CustomToastUtils.showToast(activityReq, "您的账号已在其他设备上登录，请重新登录");
            App.getAppContext().setTokenInvalid(true);
            Intent intent = new Intent(activityReq, LoginActivity.class);
            // CLEAR_TASK with NEW_TASK empties the current task, so login becomes its only
            // activity; finish() below also ends the requester.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            activityReq.startActivity(intent);
            activityReq.finish();
            return true;
        } else {
            return false;
        }
    }
}
