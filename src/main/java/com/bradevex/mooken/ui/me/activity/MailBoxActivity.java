/*
 * Sets up a two-page pager of mails and system messages, with titles that carry the unread counts.
 * initData builds the pages, shows plain titles, registers on the default EventBus and then loads
 * the counts. Each load that returns data rebuilds the tab titles. The String event
 * "refresh_mail_message_event" triggers another load, and onDestroy unregisters from the bus.
 */
package com.bradevex.mooken.ui.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MailMsgUnreadCountBean;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.adapter.FragmentArrayPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.MineMailFragment;
import com.bradevex.mooken.ui.me.fragment.MineMsgFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

/**
 * 我的邮箱: mails (MineMailFragment, label 0 in its "extra_data") and system messages
 * (MineMsgFragment); the tab titles carry the unread counts, reloaded whenever MineMailFragment
 * posts "refresh_mail_message_event".
 */
public class MailBoxActivity extends BaseActivity {
    @Inject
    MookenApi apiService;

    @BindView(R.id.tab_mailbox)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mailbox)
    ViewPager vpMailbox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_box;
    }

    @Override
    protected void initData() {
        // Injection comes first because loadUnreadCounts uses apiService.
        buildComponent().inject(this);
        setTitleText("我的邮箱");
        Bundle bundle = new Bundle();
        // The mail page gets label 0 under "extra_data". MineMsgFragment gets no arguments.
        bundle.putInt("extra_data", 0);
        Fragment mailFragment = new MineMailFragment();
        mailFragment.setArguments(bundle);
        // The fragment order, mails then messages, must match the title order in showUnreadCounts.
        vpMailbox.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{mailFragment, new MineMsgFragment()}));
        // Zero counts give the plain titles, so the tabs exist before the counts arrive.
        showUnreadCounts(0, 0);
        // This registers before the first load, so a refresh event posted after this point is not
        // missed.
        EventBus.getDefault().register(this);
        loadUnreadCounts();
    }

    private void loadUnreadCounts() {
        trackSubscription(apiService.getUnreadMailCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<MailMsgUnreadCountBean>>(this) {
                    @Override
                    public void onSuccess(ResponseData<MailMsgUnreadCountBean> data) {
                        // When the body has no data, the titles stay as they were.
                        if (data.data != null) {
                            showUnreadCounts(data.data.mailUnReadCount, data.data.msgUnReadCount);
                        }
                    }
                }));
    }

    /**
     * Each call re-binds the tab layout to the pager with new titles. For example, mails 3 and
     * messages 0 give "邮件(3)" and "消息"; a count of 0 or less shows no number.
     */
    private void showUnreadCounts(int mails, int messages) {
        tabLayout.setViewPager(vpMailbox, new String[]{
                mails > 0 ? "邮件(" + mails + ")" : "邮件", messages > 0 ? "消息(" + messages + ")" : "消息"});
    }

    /**
     * Every String posted on the default bus arrives here; only the refresh string causes a
     * reload.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("refresh_mail_message_event".equals(event)) {
            loadUnreadCounts();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling onEvent on a destroyed activity and from
        // holding a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
