/*
 * Two counts of unread items, mail and messages, as received.
 */
package com.bradevex.mooken.network.response.entities;

/**
 * 系统消息和邮件未读数量
 */
public class MailMsgUnreadCountBean {
    /**
     * mailUnReadCount : 0
     * msgUnReadCount : 2
     */

    public int mailUnReadCount;
    public int msgUnReadCount;
}
