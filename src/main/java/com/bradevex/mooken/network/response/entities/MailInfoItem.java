/*
 * Holds one mailbox entry taken from a response. It has only getters, so Gson fills its private
 * fields by name, and any field missing from the JSON stays at 0 or null.
 */
package com.bradevex.mooken.network.response.entities;

/**
 * One mail of the mailbox. Status 0 is unread.
 */
public class MailInfoItem {

    private int id;
    private String title;
    private String content;
    private String createTime;
    /**
     * An absent status parses as 0, so such a mail is treated as unread.
     */
    private int status;
    private String viewUrlPre;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getViewUrlPre() {
        return viewUrlPre;
    }
}
