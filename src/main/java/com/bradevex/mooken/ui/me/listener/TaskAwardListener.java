/*
 * Declares callbacks for an award result, carrying success, the task and its position, and for the
 * award's completion.
 */
package com.bradevex.mooken.ui.me.listener;

import com.bradevex.mooken.network.response.entities.TaskInfo;

public interface TaskAwardListener {


    void onAwardResult( boolean isSuccess, TaskInfo info, int position);

    void onAwardFinished();
}
