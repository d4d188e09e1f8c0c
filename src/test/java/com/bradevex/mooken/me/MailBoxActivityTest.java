/*
 * Walks a member's mailbox from two mails down to none. The tab labels carry the counts, and the
 * mail and message pages are read through the pager adapter's fragments. Each mail opened from the
 * list is deleted with its title bar's right button, which closes the mail screen and shrinks the
 * list. After the first delete, the server's mail total and the mail tab label are checked as
 * well. After the second, the list shows only its empty placeholder.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.me.activity.MailBoxActivity;

import org.junit.Test;

/** The mailbox lists mails and messages; a mail opens with a delete button that deletes it, down to the last. */
public class MailBoxActivityTest extends MeTest {

    @Test
    public void readsAndDeletesMails() throws Exception {
        member("13800138000", "mk123456");
        MailBoxActivity screen = open(MailBoxActivity.class);
        assertTrue(texts(screen.findViewById(R.id.tab_mailbox)).containsAll(java.util.Arrays.asList("邮件(1)", "消息(1)")));
        ViewPager pager = screen.findViewById(R.id.vp_mailbox);
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) pager.getAdapter();
        RecyclerView mails = tabs.getItem(0).getView().findViewById(R.id.recy_mine_mailbox);
        assertTrue(waitFor(() -> mails.getAdapter().getItemCount() == 2));
        assertEquals("欢迎来到电竞竞猜", text(row(mails, 0), R.id.tv_mine_mail_name));
        RecyclerView messages = tabs.getItem(1).getView().findViewById(R.id.recy_mine_msg);
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == 1));
        assertTrue(texts(row(messages, 0)).containsAll(java.util.Arrays.asList("系统消息", "您的订单MK20240001已发货。")));

        row(mails, 0).performClick();
        Activity mail = follow();
        View delete = mail.findViewById(R.id.title_right);
        assertEquals("删除", ((android.widget.TextView) delete).getText().toString());
        delete.performClick();
        // The delete finishes the mail screen. Waiting for that first keeps the row count check
        // after the delete has taken effect.
        assertTrue(waitFor(mail::isFinishing));
        assertTrue(waitFor(() -> mails.getAdapter().getItemCount() == 1));
        assertEquals("竞猜结算通知", text(row(mails, 0), R.id.tv_mine_mail_name));
        // Queries the server's first page of ten mails with label 0 directly, so the delete is
        // confirmed on the back end as well as on screen.
        assertEquals(1, data("mail/getCustomerMailList", "page", "1", "rows", "10", "label", "0").getAsJsonObject().get("total").getAsInt());
        // After the delete, the mail tab is awaited with its bare label, with no count in
        // brackets.
        assertTrue(waitFor(() -> texts(screen.findViewById(R.id.tab_mailbox)).contains("邮件")));

        row(mails, 0).performClick();
        follow().findViewById(R.id.title_right).performClick();
        // Deleting the last mail leaves only the empty list text, so the list's texts must equal
        // that single entry.
        assertTrue(waitFor(() -> texts(mails).equals(java.util.Arrays.asList("暂无数据"))));
    }
}
