/*
 * Serializable award record linked to a task through taskId.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class TaskAward implements Serializable {
    public int awardType;
    public int id;
    public int taskId;
    public String value;
}
