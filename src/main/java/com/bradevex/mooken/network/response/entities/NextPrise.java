/*
 * Four public fields that are read and written directly, with no accessors or checks.
 */
package com.bradevex.mooken.network.response.entities;

public class NextPrise {
    public int id;
    public int taskId;
    public int awardType;
    public String value;
}
