/*
 * Binds the rows of a navigation drawer list: a profile header, menu entries and two kinds of
 * separator line, each picked by its item type. convert casts every item to NavItemBean and hands
 * it to bindNavItem. For the header, bindNavItem branches on whether App reports a guest; for a
 * signed-in user it reads the cached UserInfo from SharedPrefsUtils and passes its values to
 * bindUserInfo. Menu rows get an icon and a destination activity from the item id, and guests are
 * sent to a login prompt instead. Every click handler casts mContext to MainActivity to close the
 * drawer, so the adapter must be given that activity as its context.
 */
package com.bradevex.mooken.ui.main.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.NavItemBean;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.ClientServiceCenterActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.MailBoxActivity;
import com.bradevex.mooken.ui.me.activity.MineBillActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivity;
import com.bradevex.mooken.ui.me.activity.UserSelfDataActivity;
import com.bradevex.mooken.utils.RankUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

public class NavItemAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Menu ids compared against NavItemBean.getId() in bindNavItem; an id outside 1 to 8 gets icon
     * id -1 and no click handler.
     */
    public static final int MENU_BILL = 1;
    public static final int MENU_ORDER = 2;
    public static final int MENU_GUESS = 3;
    public static final int MENU_ADDRESS = 4;
    public static final int MENU_MAILBOX = 5;
    public static final int MENU_COLLECT = 6;
    public static final int MENU_SETTINGS = 7;
    public static final int MENU_SERVICE = 8;

    public NavItemAdapter(@Nullable List list) {
        super(list);
        // View types: 0 is the profile header, 1 a menu entry, 2 and 3 separator lines.
        // bindNavItem has cases only for 0 and 1, so separator rows are inflated but nothing is
        // bound on them.
        addItemType(0, R.layout.nav_header_main);
        addItemType(1, R.layout.item_nav);
        addItemType(2, R.layout.item_sperateline);
        addItemType(3, R.layout.item_sperateline_thin);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Unchecked cast: every item in the list must be a NavItemBean, or binding throws
        // ClassCastException.
        NavItemBean navItem = (NavItemBean) item;
        bindNavItem(helper, navItem);
    }

    /**
     * The header case never reads the bean's fields; its content comes from the login state and
     * the cached UserInfo.
     */
    protected void bindNavItem(BaseViewHolder helper, NavItemBean navItem) {
        switch (helper.getItemViewType()) {
            case 0:
                //未登录，点击头像显示登陆dialog
                ImageView imageView = helper.getView(R.id.iv_avatar);
                RelativeLayout relativeLayout = helper.getView(R.id.rl_pb_and_text);
                ProgressBar pb_exp_pro = helper.getView(R.id.pb_exp_pro);
                TextView tv_progress = helper.getView(R.id.tv_progressv);
                TextView tv_next = helper.getView(R.id.tv_need_exp);
                RelativeLayout rl_user_mk_sp = helper.getView(R.id.rl_user_mk_sp);
                TextView tv_mb = helper.getView(R.id.tv_mb);
                TextView tv_debris = helper.getView(R.id.tv_debris);
                TextView tv_user_name = helper.getView(R.id.tv_user_name);
                TextView tv_user_level = helper.getView(R.id.tv_user_level);
                TextView tv_click_login = helper.getView(R.id.tv_click_login);
                TextView tv_recharge = helper.getView(R.id.tv_recharge);
                // Guest check with false as its second argument. In guest mode the experience
                // block, balances, name and level are hidden and only the login hint stays
                // visible. The method then returns before any UserInfo is read.
                if (App.getAppContext().isGuest(mContext,false)) {
                    relativeLayout.setVisibility(View.GONE);
                    tv_next.setVisibility(View.GONE);
                    rl_user_mk_sp.setVisibility(View.GONE);
                    tv_user_name.setVisibility(View.GONE);
                    tv_user_level.setVisibility(View.GONE);
                    tv_click_login.setVisibility(View.VISIBLE);
                    // Shared by the avatar and the login hint as the dialog's confirm action, so
                    // LoginActivity starts only after the user confirms; the drawer closes as soon
                    // as the dialog is shown.
                    View.OnClickListener onClickListener = v -> mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    imageView.setOnClickListener((v) -> {
                        DialogUtils.showConfirmDialog(mContext, "是否立即登录？", onClickListener, "立即登录");
                        ((MainActivity) mContext).closeDrawer();
                    });
                    // Loads the bundled default avatar, replacing any user picture an earlier bind
                    // put into the same view.
                    ImageLoader2.with(mContext).load(R.drawable.gerenzhongxin_touxiang).into(imageView);
                    tv_click_login.setOnClickListener((v) -> {
                        DialogUtils.showConfirmDialog(mContext, "是否立即登录？", onClickListener, "立即登录");
                        ((MainActivity) mContext).closeDrawer();
                    });
                    return;
                }
                //已经登录
                UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(mContext, "user_info");
                // If nothing is cached under "user_info", none of the header views are changed, so
                // they keep whatever visibility and text they already had.
                if (userInfo != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.VISIBLE);
                    rl_user_mk_sp.setVisibility(View.VISIBLE);
                    tv_user_name.setVisibility(View.VISIBLE);
                    tv_user_level.setVisibility(View.VISIBLE);
                    tv_click_login.setVisibility(View.GONE);
                    // The default avatar serves both as placeholder while loading and as fallback
                    // when the URL fails.
                    ImageLoader2.with(mContext).load( userInfo.getImageUrl()).placeholder(R.drawable.gerenzhongxin_touxiang).error(R.drawable.gerenzhongxin_touxiang).into(imageView);

                    imageView.setOnClickListener((v) -> {
                        mContext.startActivity(new Intent(mContext, UserSelfDataActivity.class));
                        ((MainActivity) mContext).closeDrawer();
                    });
                    tv_recharge.setOnClickListener((v) -> {
                        mContext.startActivity(new Intent(mContext, MBRechargeActivity.class));
                        ((MainActivity) mContext).closeDrawer();
                    });
                    // Text, progress and balance values are filled only on this signed-in path.
                    bindUserInfo(userInfo, tv_user_name, tv_user_level, pb_exp_pro, tv_progress, tv_next, tv_mb, tv_debris);
                }
                break;
            case 1:
                ImageView iv_nav_item_icon = helper.getView(R.id.iv_nav_item_icon);
                // Stays -1 when the id matches no menu constant, and that value is still handed to
                // the image loader.
                int iconId = -1;
                helper.setText(R.id.tv_nav_item_name, navItem.getName());
                View.OnClickListener onClickListener = null;
                // Read once before the switch; the guest override below depends on it.
                boolean isGuest = App.getAppContext().isGuest(mContext,false);
                switch (navItem.getId()) {
                    case MENU_BILL:
                        iconId = R.drawable.wodeshouyi;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, MineBillActivity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_ORDER:
                        iconId = R.drawable.wodedingdan;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, MineOrderV2Activity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_GUESS:
                        iconId = R.drawable.wodeyuce;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, MineGuessV2Activity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_ADDRESS:
                        iconId = R.drawable.shouhuodizhi;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, AddressActivity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_MAILBOX:
                        iconId = R.drawable.wodexiaoxi;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, MailBoxActivity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_COLLECT:
                        iconId = R.drawable.wodeshoucang;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, MineCollectActivity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_SETTINGS:
                        iconId = R.drawable.xitongshezhi;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, SystemSettingActivity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    case MENU_SERVICE:
                        iconId = R.drawable.kefuzhongxin;
                        onClickListener = (v) -> {
                            mContext.startActivity(new Intent(mContext, ClientServiceCenterActivity.class));
                            ((MainActivity) mContext).closeDrawer();
                        };
                        break;
                    default:
                        break;
                }
                ImageLoader2.with(mContext).load(iconId).into(iv_nav_item_icon);
                // With no matching id the listener stays null, and no click handler is set on the
                // row.
                if (onClickListener != null) {
                    if (isGuest) {
                        // Guests keep direct access only to settings and customer service. Every
                        // other known entry gets a handler that asks to log in and opens
                        // LoginActivity on confirmation. For example, MENU_ORDER for a guest shows
                        // the prompt instead of opening MineOrderV2Activity.
                        if ((navItem.getId() != MENU_SETTINGS) && (navItem.getId() != MENU_SERVICE)) {
                            onClickListener = (v) -> {
                                DialogUtils.showConfirmDialog(mContext, "是否立即登录？", ((v1) -> mContext.startActivity(new Intent(mContext, LoginActivity.class))), "立即登录");
                                ((MainActivity) mContext).closeDrawer();
                            };
                        }
                    }
                    // The handler goes on the whole row view, not only on the icon or the name.
                    helper.itemView.setOnClickListener(onClickListener);
                }
        }
    }

    /**
     * Fills the signed-in header from UserInfo: name, level badge, experience as percent text, bar
     * and remaining amount, and the two balances as styled text.
     */
    private void bindUserInfo(UserInfo userInfo, TextView tv_user_name, TextView tv_user_level, ProgressBar pb_exp_pro, TextView tv_progress, TextView tv_next, TextView tv_mb, TextView tv_debris) {
        tv_user_name.setText(userInfo.getNickName());
        tv_user_level.setText(String.valueOf(userInfo.getLevel()));
        RankUtils.setRankBadge(mContext, tv_user_level, userInfo.getLevel(), userInfo.getLevel() + "");
        // The cast to double comes before the division, so the ratio keeps its fraction. For
        // example, 150 of 400 gives 37.5 before it is passed to formatNumberDown. A needed value
        // of 0 gives Infinity or NaN rather than an exception.
        tv_progress.setText(NumberFormatUtils.formatNumberDown(((double) userInfo.getLeftExperienceValue() / userInfo.getNeededExperience() * 100), 2) + "%");
        //ProgressBar
        pb_exp_pro.setMax(userInfo.getNeededExperience());
        // The bar never draws less than 8% of its maximum. With 1000 needed the threshold is 80,
        // so a value of 30 draws 80 while 500 draws 500. The percent text above still shows the
        // real ratio.
        if (userInfo.getLeftExperienceValue() <= userInfo.getNeededExperience() * 0.08){
            pb_exp_pro.setProgress((int) ((userInfo.getNeededExperience() * 0.08)));
        }else{
            pb_exp_pro.setProgress(userInfo.getLeftExperienceValue());
        }
        // The remaining amount is needed minus the value; for example, 1000 and 300 give 700.
        tv_next.setText("达到下一级还需经验：" + (userInfo.getNeededExperience() - userInfo.getLeftExperienceValue()));

        // The text is a two-character label, a space at index 2, and the formatted number from
        // index 3 on; the spans below rely on those offsets.
        SpannableString ss = new SpannableString("魔块 " + NumberFormatUtils.formatNumberUp(userInfo.getMagicBlockValue(), 2));
        // Covers the whole string at 12 with true, so the size is in density-independent pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan excolor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_dark_99));
        ForegroundColorSpan excolor2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_green_CB2));
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label over 0 to 2 is gray; the space at index 2 gets no color, and the number from 3
        // to the end takes the green color.
        ss.setSpan(excolor, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(excolor2, 3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_mb.setText(ss);

        // Same layout and offsets as the first balance, with a different green for the number.
        SpannableString ss2 = new SpannableString("碎片 " + NumberFormatUtils.formatNumberUp(userInfo.getDebrisValue(), 2));
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan excolor3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_dark_99));
        ForegroundColorSpan excolor4 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_green_04C));
        ss2.setSpan(ass2, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(excolor3, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(excolor4, 3, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_debris.setText(ss2);
    }
}
