/*
 * One comment's text, author, level, icon and counts, with the counts held as text.
 */
package com.bradevex.mooken.network.response.entities;

public class TestGameDetailCommentInfo {
    public String content;
    public String time;
    public String nickname;
    public int level;
    public int headRes;
    public String support;
    public String despise;
    public String replyCount;
}
