/*
 * Shows the user's profile page: nickname, level badge, experience bar and two balances, plus rows
 * that open other screens. initData runs once the layout is set. It registers with EventBus,
 * injects the API client and wires the toolbar and click handlers. It then fills the header from
 * the cached user record, or from a network fetch that is cached before display when nothing is
 * cached. Later profile changes arrive as UserInfo events. Click counts on two header labels
 * reveal a hidden row, and for developers a long press on that row switches between test and
 * production, then logs out and signs in again as a visitor.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.RankUtils;
import com.bradevex.mooken.utils.ScreenUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.widget.CustomImageView;
import com.me.multi_image_selector.ImageLoader2;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class MineSettingsActivity extends BaseActivity implements View.OnClickListener {

    final String tag = getClass().getSimpleName();
    @BindView(R.id.toolbar_header)LinearLayout toolbar_header;
    @BindView(R.id.ll_mine_sys_setting) LinearLayout ll_mine_sys_setting;
    @BindView(R.id.ll_mine_goods_test) LinearLayout ll_mine_goods_test;
    @BindView(R.id.ll_mine_client_service_center) LinearLayout ll_mine_client_service_center;
    @BindView(R.id.ll_mine_order) LinearLayout ll_mine_order;
    @BindView(R.id.ll_mine_address) LinearLayout ll_mine_address;
    @BindView(R.id.ll_mine_collect) LinearLayout ll_mine_collect;
    @BindView(R.id.ll_mine_gifts) LinearLayout ll_mine_gifts;
    @BindView(R.id.ll_mine_guess) LinearLayout ll_mine_guess;
    @BindView(R.id.ll_mine_achievement) LinearLayout ll_mine_achievement;
    @BindView(R.id.ll_mine_bill) LinearLayout ll_mine_bill;
    @BindView(R.id.ll_mine_mail_box) LinearLayout ll_mine_mail_box; // 邮箱
    @BindView(R.id.ll_mine_setting_help) LinearLayout ll_mine_setting_help;
    @BindView(R.id.ll_change_environment) LinearLayout ll_change_environment; // 修改 app运行环境

    @BindView(R.id.rl_edit_self_info)RelativeLayout rl_edit_self_info;

    @BindView(R.id.tv_recharge)TextView tv_recharge;
    @BindView(R.id.tv__mb_amount)TextView tv__mb_amount; // MB
    @BindView(R.id.tv_sp_amount)TextView tv_sp_amount; // SP
    @BindView(R.id.tv_needExp)TextView tv_user_exp; // 经验
    @BindView(R.id.tv_user_level)TextView tv_user_level; // 用户等级
    @BindView(R.id.tv_user_nickname)TextView tv_user_nickname; // 用户昵称
    @BindView(R.id.tv_point_bonus_scene)TextView tv_point_bonus_scene; // 积分奖励场
    @BindView(R.id.tv_user_center) TextView tv_user_center; // 用户中心
    @BindView(R.id.iv_user_info_img)CustomImageView iv_user_info_img; // 用户头像
    @BindView(R.id.tv_app_environment)TextView tv_app_environment;

    @BindView(R.id.pb_user_exper)ProgressBar pb_user_exper; // 用户经验进度条


    @BindView(R.id.iv_mine_setting_help) ImageView iv_mine_setting_help;
    @BindView(R.id.iv_goto_task) ImageView iv_goto_task;

    // 记录隐藏入口的点击次数
    private int clickCountUserCenter = 0 ;
    /**
     * These counters are only ever incremented during the activity's life, and only onClick reads
     * them, for the tv_user_center and tv_point_bonus_scene labels.
     */
    private int clickCountOthers = 0 ;
    /**
     * This field is filled by buildComponent().inject(this) in initData, so it is null before that
     * call, and every request made through it comes after it.
     */
    @Inject
    MookenApi apiClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData() {
        ScreenUtils.adaptScreen(this, "width");
        // Registration here pairs with the unregister in onDestroy, so onEvent receives UserInfo
        // posts only while the activity is alive.
        EventBus.getDefault().register(this);
        // Injection has to run before loadUserInfo, which may call apiClient when no user record
        // is cached.
        buildComponent().inject(this);
        initToolbar();
        bindClickListeners();
        loadUserInfo();
        updateRechargeVisibility(tv_recharge);
    }
    // 更新充值的 view 的可见性：
    private void updateRechargeVisibility(View v){

// 如果是正式包
        if(App.getAppContext().getIsCorpPublish()){
            v.setVisibility(View.VISIBLE);
        }else{
            // 如果是马甲包
            BanArray banArray =  App.getAppContext().getPackBanArray();
            // In a non-official build, visibility changes only when a ban array exists and its
            // recharge-in-settings flag is set. Otherwise the view keeps the visibility the layout
            // gave it.
            if(banArray!=null && banArray.getMbrechargeinsetting()){

                // 如果封禁 充值
                if(App.isBan()){
                    // INVISIBLE rather than GONE keeps the recharge view's space, so the header
                    // does not reflow when recharge is banned.
                    v.setVisibility(View.INVISIBLE);
                }
                // 如果未封禁：
                else{
                    v.setVisibility(View.VISIBLE);
                }
            }

        }

    }
    private void loadUserInfo(){
        // The help row opens the level-help page in the web view with sharing turned off. It is
        // wired here rather than in bindClickListeners.
        ll_mine_setting_help.setOnClickListener(v->{
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.shouldShare = false ;
            shareEntity.url = AppConstants.LEVEL_HELP_URL;
            shareEntity.title = "帮助" ;
            WebViewX5Activity.start(this, shareEntity);
        });
        // The cached "user_info" object decides the path. A record whose type is anything but 1 is
        // shown at once. A record of type 1, which logout writes for a visitor, opens
        // LoginActivity and leaves the header at its layout defaults. No record at all triggers a
        // fetch.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(App.getAppContext(), "user_info");
        if (userInfo != null && userInfo.getType()!=1) {
            showUserInfo(userInfo);
            showExperience(userInfo);
        } else if(userInfo != null && userInfo.getType() == 1){
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            // This branch is reached only when nothing is cached. The request runs on the
            // schedulers from RxSchedulers, and the result is handled in onSuccess.
            trackSubscription(apiClient.getCustomerInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseObserver<ResponseData<UserInfo>>(this) {
                        @Override
                        public void onSuccess(ResponseData<UserInfo> userInfoResponseData) {
                            //存储customerInfo
                            if (userInfoResponseData.data != null) {
                                // The response is stored and then read back, so the header shows
                                // the same object that later reads of "user_info" will return. A
                                // null data field leaves the header untouched and caches nothing.
                                SharedPrefsUtils.putObject(App.getAppContext(), "user_info", userInfoResponseData.data);
                                UserInfo userInfoTemp = (UserInfo) SharedPrefsUtils.getObject(App.getAppContext(), "user_info");
                                if (userInfoTemp != null) {
                                    showUserInfo(userInfoTemp);
                                    showExperience(userInfoTemp);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * The level goes in as text with two leading spaces, and the same number is then passed to
     * RankUtils.setRankBadgeFixed to style tv_user_level. Both balances go through
     * NumberFormatUtils.formatNumberUp with 2 as the second argument.
     */
    public void showUserInfo(UserInfo userInfo){
        tv_user_nickname.setText(userInfo.getNickName());
        tv_user_level.setText("  " + String.valueOf(userInfo.getLevel()));
        RankUtils.setRankBadgeFixed(this, tv_user_level, userInfo.getLevel(), String.valueOf(userInfo.getLevel()));
        // This label shows the left experience value, which is the same value showExperience uses
        // as the progress.
        tv_user_exp.setText("经验值： " + userInfo.getLeftExperienceValue());
        tv__mb_amount.setText(NumberFormatUtils.formatNumberUp(userInfo.getMagicBlockValue(), 2));
        tv_sp_amount.setText(NumberFormatUtils.formatNumberUp(userInfo.getDebrisValue(), 2));
        java.lang.String URL_STIRNG = userInfo.getImageUrl();
        // The default avatar drawable is used both while loading and when the load fails, so the
        // view always ends up with an image.
        ImageLoader2.with(this).load(URL_STIRNG).placeholder(R.drawable.gerenzhongxin_touxiang)
                .error(R.drawable.gerenzhongxin_touxiang).into(iv_user_info_img);
    }

    private void showExperience(UserInfo userInfo) {
        // Max is the needed experience and progress is the left experience, so the fill is
        // left/needed. For example, 30 of 120 fills a quarter of the bar. Max is set first because
        // a ProgressBar clamps progress to the current max.
        pb_user_exper.setMax(userInfo.getNeededExperience());
        pb_user_exper.setProgress(userInfo.getLeftExperienceValue());
    }

    @Override
    public void onClick(View v) {

        // Each id either opens a screen, shows a toast or feeds the hidden-row counters. Only
        // views registered in bindClickListeners reach this method.
        switch (v.getId()) {
            // MB充值：
            case R.id.tv_recharge:
                startActivity(new Intent(this, MBRechargeActivity.class));
                break;
            // 编辑个人信息
            case R.id.rl_edit_self_info:
                startActivity(new Intent(this, UserSelfDataActivity.class));
                break;
            // 任务
            case R.id.iv_goto_task:
                startActivity(new Intent(this, TaskActivity.class));
                break;
            // 用户中心
            case R.id.tv_user_center:
                clickCountUserCenter ++;

                // Once the user-center count passes 5, or the other count already has, the
                // environment row is hidden and developer mode is turned off. Every later
                // user-center tap repeats this.
                if(clickCountUserCenter > 5 || clickCountOthers > 5){
                    ll_change_environment.setVisibility(View.INVISIBLE);
                    App.launchDeveloperMode(false);
                }
                Log.d("MineSettingActivity", "usercenter 的点击累计次数为 ：" + clickCountUserCenter);
                break;

            // 账单
            case R.id.ll_mine_bill:
                startActivity(new Intent(this, MineBillActivity.class));
                break;
            // 礼品
            case R.id.ll_mine_gifts:
                startActivity(new Intent(this, MineGiftsActivity.class));
                break;
            // 订单
            case R.id.ll_mine_order:
                startActivity(new Intent(this, MineOrderV2Activity.class));
                break;
            // 地址
            case R.id.ll_mine_address:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            // 竞猜
            case R.id.ll_mine_guess:
                startActivity(new Intent(this, MineGuessV2Activity.class));
                break;
            // 收藏
            case R.id.ll_mine_collect:
                // This row shows a toast and opens nothing.
                CustomToastUtils.showToast(this, "功能暂未开放");
                break;
            // 成就
            case R.id.ll_mine_achievement:
                startActivity(new Intent(this, AchieveActivity.class));
                break;
            // 积分奖励
            case R.id.tv_point_bonus_scene:
                clickCountOthers ++;

                // Developer mode turns on only when both counts are 4 or 5 at the moment of a
                // bonus-label tap. For example, tap user center 4 times and then the bonus label 4
                // times: on the fourth bonus tap both counts are 4, so the row appears. A sixth
                // user-center tap then hides it again through the check above.
                if(clickCountOthers> 3 && clickCountOthers < 6 
                        && clickCountUserCenter > 3 && clickCountUserCenter < 6 ) {
                    ll_change_environment.setVisibility(View.VISIBLE);
                    App.launchDeveloperMode();
                }
                Log.d("MineSettingActivity", "othersetting 的点击累计次数为 ：" + clickCountOthers);
                break;
                // 客服中心
            case R.id.ll_mine_client_service_center:
                startActivity(new Intent(this, ClientServiceCenterActivity.class));
                break;
            // 系统设置
            case R.id.ll_mine_sys_setting:
                startActivity(new Intent(this, SystemSettingActivity.class));
                break;
            // 邮箱
            case R.id.ll_mine_mail_box:
                startActivity(new Intent(this, MailBoxActivity.class));
                break;

            // 切换环境
            case R.id.ll_change_environment:
                // A short tap only reports the current environment and relabels the row, because
                // switching is done by the long press. For non-developers the tap does nothing.
                if(App.isDeveloper()) {// 开发者：
                    if (App.isDebug()) {
                        CustomToastUtils.showToast(this, "当前为 测试环境,\n长按可切换至 " + "正式环境");
                        tv_app_environment.setText("测试环境");
                    } else {
                        CustomToastUtils.showToast(this, "当前为 正式环境,\n长按可切换至 " + "测试环境");
                        tv_app_environment.setText("正式环境");
                    }
                    Log.d("MineSettingActivity", "App.isDebug() =  " + App.isDebug());
                    Log.d("MineSettingActivity", "ApiService的接口前缀值： " + "http://api.example/v2/");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initToolbar() {
        // The base toolbar's own navigation icon and title are cleared. Back is handled instead by
        // title_back inside toolbar_header, which finishes the activity.
        toolbar.setNavigationIcon(null);
        setTitleText("");
        setupMailBoxIcon();
        ImageView ivBack = toolbar_header.findViewById(R.id.title_back);
        ivBack.setOnClickListener(v->finish());
        // The toolbar and the header's separator line are both made transparent, so whatever lies
        // behind them shows through.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        View separateLine= toolbar_header.findViewById(R.id.sperate_line);
        separateLine.setBackgroundColor(getResources().getColor(R.color.transparent));

        // If developer mode is already on when the screen opens, the row is shown straight away,
        // and its label reflects App.isDebug() at that moment.
        if( App.isDeveloper()) {
            ll_change_environment.setVisibility(View.VISIBLE);
            if (App.isDebug()) {
                tv_app_environment.setText("测试环境");
            } else {
                tv_app_environment.setText("正式环境");
            }
        }
    }
    private void setupMailBoxIcon() {
        // The right-hand toolbar icon opens the same mailbox screen as the ll_mine_mail_box row.
        ImageView iv_icon_right = toolbar.findViewById(R.id.icon_right);
        iv_icon_right.setVisibility(View.VISIBLE);

        iv_icon_right.setOnClickListener(v -> {
            startActivity(new Intent(this, MailBoxActivity.class));
        });
    }


    /**
     * Every view listed here routes to onClick. ll_mine_setting_help is wired separately in
     * loadUserInfo.
     */
    private void bindClickListeners() {
        tv_point_bonus_scene.setOnClickListener(this);
        tv_user_center.setOnClickListener(this);
        ll_mine_bill.setOnClickListener(this);
        ll_mine_guess.setOnClickListener(this);
        ll_mine_order.setOnClickListener(this);
        ll_mine_address.setOnClickListener(this);
        ll_mine_gifts.setOnClickListener(this);
        ll_mine_collect.setOnClickListener(this);
        ll_mine_achievement.setOnClickListener(this);
        ll_mine_client_service_center.setOnClickListener(this);
        ll_mine_sys_setting.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);
        ll_mine_mail_box.setOnClickListener(this);
        rl_edit_self_info .setOnClickListener(this);
        iv_goto_task.setOnClickListener(this);
        ll_change_environment.setOnClickListener(this);

        // 长按切换运行环境
        ll_change_environment.setOnLongClickListener(v -> {
            if(App.isDeveloper()) {
                if (App.isDebug()) {
                    App.selectNormalEnvironment();
                    logout();
                    // The label changes at once, but the sign-in that logout starts completes
                    // later and then leaves this screen.
                    tv_app_environment.setText("正式环境");
                } else {
                    App.selectDebugEnvironment();
                    logout();
                    tv_app_environment.setText("测试环境");
                }
                return true;
            }else{
                return false;
            }
        });
    }




    // EventBus 接收更改的用户信息
    @Subscribe
    public void onEvent(UserInfo updateUser) {
        // Only the nickname, avatar and balances are refreshed here, and the level, experience
        // text and bar keep their earlier values. This avatar load sets no placeholder or error
        // image, unlike the one in showUserInfo.
        if (updateUser != null) {
            tv_user_nickname.setText(updateUser.getNickName());
            ImageLoader2.with(this).load(updateUser.getImageUrl()).into(iv_user_info_img);
            tv__mb_amount.setText(NumberFormatUtils.formatNumberUp(updateUser.getMagicBlockValue(), 2));
            tv_sp_amount.setText(NumberFormatUtils.formatNumberUp(updateUser.getDebrisValue(), 2));
        }
    }

    /**
     * The steps are: clear the token, cache a visitor record, then request a visitor token. Only
     * when onSuccess runs is the new token stored, MainActivity opened and this screen finished.
     */
    public void logout(){
        App.getAppContext().clearToken();
        // 标记为游客
        UserInfo userInfo = new UserInfo();
        // Type 1 marks a visitor, and loadUserInfo treats that value as the signal to open
        // LoginActivity.
        userInfo.setType(1);
        SharedPrefsUtils.putObject(this, "user_info", userInfo);

        trackSubscription(apiClient.loginByVisitor().
                compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<String>>(this) {
                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        String token = stringResponseData.data;
                        // 保存用户的token信息：
                        App.getAppContext().setToken(token);
                        Intent mainIntent = new Intent(MineSettingsActivity.this, MainActivity.class);
                        MineSettingsActivity.this.startActivity(mainIntent);
                        // Finishing after starting MainActivity removes this screen from the back
                        // stack.
                        MineSettingsActivity.this.finish();
                    }}));

    }
}
