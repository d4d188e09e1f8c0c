/*
 * Drives the personal screen: avatar, level bar, magic block and debris balances, a floating field
 * of collectable blocks, a countdown to the next batch, a guest red-pack dialog, a wheel prize
 * dialog and a horizontal menu strip. Data arrives two ways: a UserInfo event on EventBus reaches
 * updateUserInfo, which asks the presenter for the block list, counts, red pack or wheel, and the
 * presenter answers through the HomeView show and on methods. One CountDownTimer is shared:
 * startCountDown does nothing while one exists, and its finish reloads the block list, which
 * starts the next one. The lifecycle callbacks use the animators built in initViews, so initViews
 * must run first.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.MagicInfo;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.RedPackInfo;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.WheelInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.adapter.MineMenuAdapter;
import com.bradevex.mooken.ui.me.contract.HomeContract;
import com.bradevex.mooken.ui.me.presenter.HomePresenterImpl;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.RankUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.logger.Logger;
import com.bradevex.mooken.widget.MagicBlockView;
import com.bradevex.mooken.widget.anim.StarAnimationHelper;
import com.me.multi_image_selector.ImageLoader2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineV2Fragment extends MvpFragment<HomePresenterImpl> implements HomeContract.HomeView {
    /**
     * Millisecond units for the countdown text. For example, HOUR_MS is 60 × 60 × 1000 = 3,600,000
     * and DAY_MS is 86,400,000.
     */
    public static final long SECOND_MS = 1000;
    public static final long MINUTE_MS = 60 * SECOND_MS;
    public static final long HOUR_MS = 60 * MINUTE_MS;
    public static final long DAY_MS = 24 * HOUR_MS;
    private UserInfo userInfo;
    private View.OnClickListener loginClickListener;
    /**
     * Null whenever no countdown is running. startCountDown and cancelCountDown keep this rule,
     * and the collect listener relies on it to start a timer only when none exists.
     */
    private CountDownTimer countDownTimer;
    /**
     * The balance as this screen tracks it. It is seeded from UserInfo and grows with collected
     * blocks and wheel prizes, without waiting for a fresh user refresh.
     */
    private double magicBlockValue;
    private Drawable rechargeIcon;
    private Drawable rechargeIconAlt;
    private Drawable moduleIcon;
    /**
     * Built once by showRedPack and reused afterwards. It stays null until the first red pack
     * arrives, so every caller checks it before showing or dismissing.
     */
    private AlertDialog redPackDialog;
    /**
     * Stays null until showBanners receives records. The two count callbacks drop their values
     * until then.
     */
    private MineMenuAdapter menuAdapter = null;


    @BindView(R.id.img_mine_header)
    ImageView imgMineHeader;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.tv_mine_level)
    TextView tvMineLevel;
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp;
    @BindView(R.id.tv_mine_mk)
    TextView tvMineMk;
    @BindView(R.id.tv_mine_debris)
    TextView tvMineDebris;
    @BindView(R.id.tv_mine_tips)
    TextView tvMineTips;
    @BindView(R.id.re_mine_head)
    RelativeLayout reMineHead;
    @BindView(R.id.pb_mine)
    ProgressBar pbMine;
    @BindView(R.id.img_red_pack_thumbnail)
    ImageView thumbnail;
    @BindView(R.id.img_game_pan)
    ImageView imgRotate;
    @BindView(R.id.fl_mk_container)
    MagicBlockView flContainer;
    @BindView(R.id.recy_mine_menu)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_skyfull_star)
    ImageView iv_skyfull_star;
    @BindView(R.id.iv_qiuqiu)
    ImageView iv_qiuqiu;

    private StarAnimationHelper starAnimator; //星星动画
    private StarAnimationHelper overlayAnimator;
    private ScaleAnimation qiuqiuAnimation; //页面上球球动画
    private AnimatorSet animatorSet;
    private ObjectAnimator rotationAnimator;
    ObjectAnimator alphaAnimator;
    ObjectAnimator translationAnimator;
    /**
     * Set by showNotice. It gates the debris screen and the wheel page, and while empty it also
     * keeps the wheel icon from spinning.
     */
    private String panUrl;
    public static MagicBlockView sharedMagicBlockView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_minev2;
    }

    @Override
    protected void initInjection() {
        buildComponent().injectMineV2Fragment(this);
    }

    @Override
    protected void initViews() {
        //注册EventBus总线
        EventBus.getDefault().register(this);
        //通知刷新用户信息
        EventBus.getDefault().post("refresh_userinfo");
        //适配状态栏
        StatusBarUtils.setToolbarPadding(getActivity(), reMineHead);
        //设置用户等级圆角背景
        tvMineLevel.setBackground(
            ShapeUtils.createGradientDrawable(Color.parseColor("#15ffffff"), DensityUtils.dp2px(getActivity(), 3)));

        //初始化菜单列表
        initMenuList();
        // Each block view carries its MagicInfo as a tag. A tap starts the countdown if none is
        // running, then asks the presenter to collect the block; the result comes back in
        // onMagicCollected.
        flContainer.setMagicBlockListener(view -> {
            MagicInfo magicInfo = (MagicInfo) view.getTag();
            if (magicInfo == null) {
                CustomToastUtils.showToast(getActivity(), "收取失败");
            } else {
                if (countDownTimer == null) {
                    //开始倒计时
                    startCountDown();
                }
                getPresenter().collectMagic(magicInfo);
            }
        });


        //星星动画
        starAnimator = new StarAnimationHelper(getActivity(), iv_skyfull_star);
        // If the ball view already has an animation, that one is restarted and qiuqiuAnimation is
        // left as it was. Otherwise a new scale animation is created and kept.
        if (iv_qiuqiu != null) {
            if (iv_qiuqiu.getAnimation() != null) {
                iv_qiuqiu.getAnimation().start();
            } else {
                qiuqiuAnimation = startScaleAnimation(iv_qiuqiu); //球球缩放动画
            }
        }
        //===============================================================================================================
        //动画
        loginClickListener = view -> startActivity(new Intent(getActivity(), LoginActivity.class));

        alphaAnimator = null;
        // Alpha from 0.9 to 0.7 and a Y shift to 50px play together for 1500 ms each way and
        // repeat forever in reverse, so the block field breathes and bobs.
        alphaAnimator = ObjectAnimator.ofFloat(flContainer, View.ALPHA, 0.9f, 0.7f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE); // 重复次数无限
        alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE); // 往返播放

        translationAnimator = null;
        translationAnimator = ObjectAnimator.ofFloat(flContainer, View.TRANSLATION_Y, 50f);
        translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        animatorSet = null;
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        animatorSet.playTogether(alphaAnimator, translationAnimator);
        animatorSet.start(); // 启动动画

        // The spin of the wheel icon is built here but not started; showNotice starts it only once
        // a non-empty wheel URL arrives.
        rotationAnimator = ObjectAnimator.ofFloat(imgRotate, "rotation", 0f, 360f);
        rotationAnimator.setDuration(3000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);

        //===============================================================================================================
        //设置TextView的Icon图标
        rechargeIcon = ContextCompat.getDrawable(getActivity(), R.drawable.gerenzhongxin_chongzhiicon);
        // setCompoundDrawables draws each drawable at its own bounds, so without these setBounds
        // calls the icons would have zero size.
        rechargeIcon.setBounds(0, 0, rechargeIcon.getIntrinsicWidth(), rechargeIcon.getIntrinsicHeight());
        moduleIcon = ContextCompat.getDrawable(getActivity(), R.drawable.gerenzhongxin_mokuai);
        moduleIcon.setBounds(0, 0, moduleIcon.getIntrinsicWidth(), moduleIcon.getIntrinsicHeight());

        rechargeIconAlt = ContextCompat.getDrawable(getActivity(), R.drawable.gerenzhongxin_chongzhiicon);
        rechargeIconAlt.setBounds(0, 0, rechargeIconAlt.getIntrinsicWidth(), rechargeIconAlt.getIntrinsicHeight());
    }

    /**
     * Sets up a horizontal list with change animations turned off, so item updates do not
     * cross-fade. The banner request returns in showBanners, which creates and binds the adapter.
     */
    private void initMenuList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        getPresenter().loadBanners(5);
    }

    @Override
    protected void initData() {
        getPresenter().loadNotice();
    }

    /**
     * 根据包判断是否显示魔块商城
     * 海投包显示商城
     */
    private void updateShopVisibility(View tvShop) {
        // Corporate-publish builds always show the shop. Otherwise the shop is shown only when the
        // pack's ban array flags mbshop, and it is hidden while App.isBan() is true. With no ban
        // array, or with mbshop false, the visibility is left untouched.
        if (App.getAppContext().getIsCorpPublish()) {
            tvShop.setVisibility(View.VISIBLE);
        } else {
            BanArray packBanArray = App.getAppContext().getPackBanArray();
            if (packBanArray != null && packBanArray.getMbshop()) {
                //商投包审核期内不显示 审核期外显示
                if (App.isBan()) {
                    tvShop.setVisibility(View.GONE);
                } else {
                    tvShop.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only the corporate-publish branch uses the textView argument. The other branches set
     * tvMineMk and tvMineDebris directly. While banned with mbrechage set, both are disabled and
     * lose the left recharge icon. With mbrechage false, both are fully enabled. With no ban
     * array, nothing changes.
     */
    private void updateButtonsState(TextView textView) {
        //海投包全部显示
        if (App.getAppContext().getIsCorpPublish()) {
            textView.setEnabled(true);
            textView.setClickable(true);
            textView.setCompoundDrawables(rechargeIcon, null, moduleIcon, null);
        } else {
            BanArray packBanArray = App.getAppContext().getPackBanArray();
            //商投包  充值项根据banArray.getMbrechage()是否为true分为两种情况
            //不为true时都显示  为true时审核期内灰显
            if (packBanArray != null && packBanArray.getMbrechage()) {
                tvMineMk.setEnabled(!App.isBan());
                tvMineMk.setClickable(!App.isBan());
                tvMineMk.setCompoundDrawables(App.isBan() ? null : rechargeIcon, null, moduleIcon, null);

                tvMineDebris.setEnabled(!App.isBan());
                tvMineDebris.setClickable(!App.isBan());
                tvMineDebris.setCompoundDrawables(App.isBan() ? null : rechargeIcon, null, moduleIcon, null);
            } else if (packBanArray != null && !packBanArray.getMbrechage()) {
                //全显示
                tvMineMk.setEnabled(true);
                tvMineMk.setClickable(true);
                tvMineMk.setCompoundDrawables(rechargeIcon, null, moduleIcon, null);

                tvMineDebris.setEnabled(true);
                tvMineDebris.setClickable(true);
                tvMineDebris.setCompoundDrawables(rechargeIcon, null, moduleIcon, null);
            }
        }
    }

    /**
     * Runs for every UserInfo event. It also keeps the info for the share URL, the onResume check
     * and the red-pack dismiss listener.
     */
    private void updateUserInfo(UserInfo info) {
        this.userInfo = info;
        //更新用户信息

        ImageLoader2
                .with(getActivity())
                .load(info.getImageUrl())
                .placeholder(R.drawable.gerenzhongxin_touxiang)
                .error(R.drawable.gerenzhongxin_touxiang)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(imgMineHeader);
        tvMineLevel.setText(String.valueOf(info.getLevel()));
        RankUtils.setRankBadgeDp(getActivity(), tvMineLevel, info.getLevel(), info.getLevel() + "");
        pbMine.setMax(info.getNeededExperience());

        // 剩余经验
        if (info.getLeftExperienceValue() <= info.getNeededExperience() * 0.08) {
            pbMine.setProgress((int) (info.getNeededExperience() * 0.08));
        } else {
            pbMine.setProgress((info.getLeftExperienceValue()));
        }


        tvMineMk.setText(NumberFormatUtils.formatNumberDown(info.getMagicBlockValue(), 1));
        updateButtonsState(tvMineMk);
        magicBlockValue = info.getMagicBlockValue();

        tvMineDebris.setText(NumberFormatUtils.formatNumberDown(info.getDebrisValue(), 0));
        // Needed minus left experience. For a logged-in user, a value of zero or less posts the
        // refresh event again.
        int distance = info.getNeededExperience() - info.getLeftExperienceValue();

        //更新任务状态
        if (!App.getAppContext().isGuest(getActivity(), false)) {
            getPresenter().loadMagicCount();
            getPresenter().loadRedPacketCount();
        }
        //获取魔块列表
        getPresenter().loadMagicList();

        // For a guest, the cached red-pack dialog is shown again, or it is fetched the first time.
        // A logged-in user gets the dialog dismissed and the swinging thumbnail cleared and
        // hidden.
        if (1 == info.getType()) {//1游客未登录
            if (redPackDialog != null) {
                redPackDialog.show();
            } else {
                getPresenter().loadRedPack();
            }

            tvMineNickname.setText("未登录");
        } else {
            tvMineNickname.setText(info.getNickName());
            if (redPackDialog != null) {
                redPackDialog.dismiss();
            }

            thumbnail.setAnimation(null);
            thumbnail.setVisibility(View.GONE);

            if (distance <= 0) {
                EventBus.getDefault().post("refresh_userinfo");
            }


            Bundle arguments = getArguments();
            // The wheel prize runs on every user refresh for a logged-in user while the arguments
            // carry extra_data == 1.
            if (arguments != null && 1 == arguments.getInt("extra_data", 0)) {
                getPresenter().loadWheel();
            }
        }
    }

    @OnClick({R.id.img_mine_header, R.id.tv_mine_mk
        , R.id.tv_mine_debris, R.id.tv_mine_help, R.id.img_red_pack_thumbnail, R.id.fl_game_pan})
    public void onViewClicked(View view) {
        // Read once per tap and used by both the header case and the wheel case.
        boolean isGuest = App.getAppContext().isGuest(getActivity(), false);
        switch (view.getId()) {
            case R.id.img_mine_header:
                //指定的时间间隔内重复点击不处理
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (isGuest) {
                    DialogUtils.showConfirmDialog(getActivity(), "是否立即登录？", loginClickListener, "立即登录");
                } else {
                    ((MainActivity) getActivity()).openDrawer();
                }
                break;

            case R.id.tv_mine_mk:
                startActivity(new Intent(getActivity(), MBRechargeActivity.class));
                break;

            case R.id.tv_mine_debris:
                Intent intent = new Intent(getActivity(), DebrisObtainActivity.class);
                // The debris screen opens only after showNotice has set panUrl. Before that the
                // tap does nothing; an empty non-null URL still opens it.
                if (panUrl != null) {
                    intent.putExtra("pan_url", panUrl);
                    startActivity(intent);
                }
                break;

            case R.id.tv_mine_help:
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.shouldShare = false;
                shareEntity.url = AppConstants.MO_KUAI_STRATEGY_URL;
                shareEntity.title = "魔块攻略";
                WebViewX5Activity.start(getActivity(), shareEntity);
                break;

            case R.id.img_red_pack_thumbnail:
                if (redPackDialog != null) {
                    thumbnail.setVisibility(View.VISIBLE);
                    redPackDialog.show();
                }

                break;

            case R.id.fl_game_pan:
                // The wheel page needs a logged-in user and a non-empty URL. It opens in
                // "big_wheel" mode, which the plain strategy page above does not use.
                if (isGuest) {
                    DialogUtils.showConfirmDialog(getActivity(), "是否立即登录？", loginClickListener, "立即登录");
                    return;
                }

                if (TextUtils.isEmpty(panUrl)) {
                    Logger.info("========转盘活动链接为空=======");
                    return;
                }
                ShareEntity shareEntity1 = new ShareEntity();
                shareEntity1.title = "魔块大赚盘";
                shareEntity1.url = panUrl;
                WebViewX5Activity.startWithMode(getActivity(), shareEntity1, "big_wheel");
                break;
        }
    }

    @Override
    public void showMagicList(List<MagicInfo> list) {
        flContainer.getLayoutParams();
        // showBlocks is posted so that it runs on a later UI-thread turn rather than inside this
        // callback.
        flContainer.post(() -> flContainer.showBlocks(list));
        // Twelve blocks means the field is full. The countdown stops and the tip says no new
        // blocks will appear; any other count starts the countdown, which is a no-op if a timer is
        // already running.
        if (12 == list.size()) {
            cancelCountDown();
            tvMineTips.setText("魔块已满,将不会产生新魔块");
        } else {
            //开始倒计时
            startCountDown();
        }
    }

    @Override
    public void onMagicCollected(MagicInfo magicInfo) {
        String magicStr = String.valueOf(magicBlockValue);
        // The sum is rounded to one decimal with half-up rounding to drop binary noise. For
        // example, 0.1 + 0.2 gives 0.30000000000000004, which becomes 0.3. The same rounding
        // removes the 1E-5 that addPrizeMagicBlocks adds: 17.30001 + 0.1 becomes 17.4.
        magicBlockValue = new BigDecimal(Double.valueOf(magicStr) + magicInfo.value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvMineMk.setText(NumberFormatUtils.formatNumberUp(magicBlockValue, 1));

        //更新本地用户中魔块的值

        userInfo = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");
        if (userInfo != null) {
            userInfo.setMagicBlockValue(magicBlockValue);
            SharedPrefsUtils.putObject(getActivity(), "user_info", userInfo);
        }
    }

    @Override
    public void onMagicFailed(MagicInfo magicInfo) {
    }

    @Override
    public void showEmpty() {

        // No blocks came back, so the field is emptied and the countdown to the next batch starts.
        flContainer.clearBlocks();
        startCountDown();
    }

    @Override
    public void showMagicCount(int num) {
        // The count is only applied once the adapter has items; otherwise it is logged and
        // dropped. showBanners asks for both counts again after binding, so the value is fetched
        // again rather than lost.
        if (menuAdapter != null && menuAdapter.getData() != null && menuAdapter.getData().size() > 0) {
            menuAdapter.onPageSelected(num);
        } else {
            Log.d(">>MineV2Fragment<<", "In Method of which named showEventRedPoint,Adapter has not yet been initialized, so mineMenuAdapter==null");
        }
    }

    @Override
    public void showRedPacketCount(int count) {
        if (menuAdapter != null && menuAdapter.getData() != null && menuAdapter.getData().size() > 0) {
            // The red packet count goes to the adapter through onPageScrolled, while the magic
            // count above goes through onPageSelected.
            menuAdapter.onPageScrolled(count);
        } else {
            Log.d(">>MineV2Fragment<<", "In Method of which named showTaskRedPoint,Adapter has not yet been initialized, so mineMenuAdapter==null");
        }
    }

    @Override
    public void showRedPack(RedPackInfo item) {
        // The dialog is built only on the first call; later calls just show the cached one again.
        if (redPackDialog == null) {

            //红包缩略图的摆动动画
            RotateAnimation rotateAnim = new RotateAnimation(
                -10, 10,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f
            );
            rotateAnim.setDuration(500);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setRepeatMode(Animation.REVERSE);
            rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            redPackDialog = new AlertDialog.Builder(getActivity(),
                R.style.transparentDialog).create();
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_red_pack, null);
            redPackDialog.setView(dialogView);
            // The window size is set after show(), once the dialog's window exists, so the 315×359
            // dp size, converted to pixels, is applied.
            redPackDialog.show();
            WindowManager.LayoutParams attributes = redPackDialog.getWindow().getAttributes();
            attributes.width = DensityUtils.dp2px(getActivity(), 315);
            attributes.height = DensityUtils.dp2px(getActivity(), 359);
            redPackDialog.getWindow().setAttributes(attributes);
            redPackDialog.setOnDismissListener(dialog -> {
                if (userInfo != null && 1 == userInfo.getType()) {
                    thumbnail.setVisibility(View.VISIBLE);
                    thumbnail.setAnimation(rotateAnim);
                }
            });
            ImageView imgRedPack = dialogView.findViewById(R.id.img_dialog_content);
            View viewClose = dialogView.findViewById(R.id.v_dialog_cancel);
            ImageLoader2.with(getActivity()).load(item.imgUrl).override(DensityUtils.dp2px(getActivity(), 315), DensityUtils.dp2px(getActivity(), 359))
                .placeholder(R.drawable.tanchuang_xinrenlibao).centerCrop().error(R.drawable.tanchuang_xinrenlibao).into(imgRedPack);
            viewClose.setOnClickListener(dialogClose -> {
                redPackDialog.dismiss();
            });
            // Tapping the gift image closes the dialog and opens login. The close view only
            // dismisses, which brings the swinging thumbnail back for a guest.
            imgRedPack.setOnClickListener(presentClick -> {
                redPackDialog.dismiss();
                LoginActivity.start(getActivity());
            });
        }
        redPackDialog.show();
    }

    @Override
    public void showNotice(String pan_url) {
        panUrl = pan_url;
        // The URL is stored in preferences even when it is null or empty. Only a non-empty URL
        // starts the wheel spin.
        SharedPrefsUtils.put(getActivity(), "pan_url", panUrl);
        if (!TextUtils.isEmpty(pan_url)) {
            rotationAnimator.start();
        }
    }

    @Override
    public void showWheel(WheelInfo wheelInfo) {
        // A new dialog is created on each call rather than cached. Its width is 90% of the screen,
        // so a 1080 px screen gives 972 px.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(),
            R.style.transparentDialog).create();

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_achieve, null);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // 获取屏幕尺寸
        Point outSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = (int) (outSize.x * 0.9f);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        ImageView imgCancel = dialogView.findViewById(R.id.img_achieve_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_achieve_dialog_confirm);
        TextView tvContent = dialogView.findViewById(R.id.tv_achieve_content);

        imgCancel.setOnClickListener((v) -> dialog.dismiss());
        tvContent.setText(String.format(getString(R.string.user_get_mk), wheelInfo.prizePrice));
        // Confirm shows loading and requests share info of kind 4. The reply arrives in
        // showShareInfo, which starts the share.
        tvConfirm.setOnClickListener((v) -> {
            showLoading();
            getPresenter().loadShareInfo(4);
        });
        // The prize is added to the local balance as soon as the dialog shows, whether or not the
        // user confirms.
        addPrizeMagicBlocks(wheelInfo.prizePrice);
    }


    @SuppressLint("DefaultLocale")
    private void addPrizeMagicBlocks(@NonNull int prizePrice) {
        //在原魔块值基础上增加转盘获取的魔块值
        magicBlockValue += 1E-5;
        magicBlockValue += prizePrice;
        tvMineMk.setText(NumberFormatUtils.formatNumberDown(magicBlockValue, 1));
    }

    /**
     * Each share outcome shows a toast; an error shows the throwable's own message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            CustomToastUtils.showToast(getActivity(), R.string.toast_22);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CustomToastUtils.showToast(getActivity(), R.string.toast_19);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            CustomToastUtils.showToast(getActivity(), throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            CustomToastUtils.showToast(getActivity(), R.string.toast_21);
        }
    };


    @Override
    public void showShareInfo(ShareInfo info) {

        // The share URL is the content URL followed by "/" and the user id, so user 42 yields
        // contentUrl + "/42". This needs userInfo to be non-null. The share always goes to
        // SHARE_MEDIA.WEIXIN.
        UMImage image = new UMImage(getActivity(), info.imgUrl);
        //拼接分享参数
        String url = info.contentUrl + "/" + userInfo.getId();
        UMWeb web = new UMWeb(url);
        web.setTitle(info.title);
        web.setThumb(image);
        web.setDescription(info.intro);
        new ShareAction(getActivity())
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(shareListener)
            .withMedia(web)
            .share();
    }

    @Override
    public void showBanners(ResponseData<NewsBannerListBean> bannerBeanResponseData) {
        // Only a non-empty record list replaces the adapter; null or empty data keeps whatever
        // adapter was bound before.
        if (bannerBeanResponseData.data != null && bannerBeanResponseData.data.getRecords() != null
            && bannerBeanResponseData.data.getRecords().size() > 0) {
            ArrayList<NewsBannerItem> itemList = bannerBeanResponseData.data.getRecords();
            menuAdapter = new MineMenuAdapter(R.layout.item_mine_menu, itemList);
            if (menuAdapter != null) {
                menuAdapter.bindToRecyclerView(mRecyclerView);
            }
            // These counts are requested again now that the adapter exists, because the count
            // callbacks drop their values while it is missing.
            if (!App.getAppContext().isGuest(getActivity(), false)) {
                getPresenter().loadMagicCount();
                getPresenter().loadRedPacketCount();
            }
        }
    }

    private void startQiuqiuRotation() {
        // A one-element array, so the anonymous listener can write the latest angle.
        final float[] x = new float[1];

        ObjectAnimator qiuSlideAnimator;

        // Ten full turns (3600°) over five minutes, which is 12° a second. Each frame's angle is
        // logged.
        qiuSlideAnimator = ObjectAnimator.ofFloat(iv_qiuqiu, "rotation", 0f, 3600f);
        qiuSlideAnimator.setDuration(5 * 60000);
        qiuSlideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                x[0] = (float) animation.getAnimatedValue();

                Log.d("Animation", x[0] + "");
            }
        });
        qiuSlideAnimator.start();
    }

    public ScaleAnimation startScaleAnimation(ImageView imgQiuqiu) {

        // Scales between 0.9 and 1.1 around the view's centre, 4 s each way. With 1000 repeats in
        // reverse there are 1001 passes, about 4004 s in total. fillAfter keeps the last frame
        // afterwards.
        ScaleAnimation scale = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); //以自身中心为原点缩放

        scale.setDuration(4000);
        scale.setRepeatCount(1000);
        scale.setFillAfter(true);
        scale.setStartOffset(100);
        scale.setRepeatMode(Animation.REVERSE);
        imgQiuqiu.setAnimation(scale);
        scale.startNow();

        return scale;
    }

    @Override
    public void onResume() {
        super.onResume();

        // qiuqiuAnimation was cancelled in onPause, and startNow replays it from the beginning. A
        // logged-in user, meaning any type other than 1, also gets the red packet count refreshed.
        starAnimator.resume(); //恢复星星动画
        qiuqiuAnimation.startNow(); //恢复球球缩放动画
        resumeAnimations();

        if (userInfo != null && userInfo.getType() != 1) {
            //更新任务状态
            getPresenter().loadRedPacketCount();
        }
    }

    @Override
    public void onPause() {
        // Pausing here stops the star, ball and floating animations from running while the screen
        // is not in front.
        super.onPause();

        starAnimator.pause(); //暂停星星动画
        qiuqiuAnimation.cancel(); //暂停球球缩放动画

        pauseAnimations();
    }

    /**
     * Show and hide transactions do not call onPause or onResume, so the animations are paused and
     * resumed here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pauseAnimations();
        } else {
            resumeAnimations();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseAnimations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in initViews, so no UserInfo event reaches a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);

        // Cancelling the timer stops onTick from writing to a destroyed view and onFinish from
        // reloading the block list.
        cancelCountDown();
    }

    public void resumeAnimations() {
        // pause() and resume() exist from API 19. Older versions restart from the beginning
        // instead. resume() does nothing to an animator that was never started, so on API 19 and
        // above the wheel spin still waits for showNotice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animatorSet.resume();
            rotationAnimator.resume();
        } else {
            animatorSet.start();
            rotationAnimator.start();
        }
    }

    public void pauseAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animatorSet.pause();
            rotationAnimator.pause();
        } else {
            animatorSet.cancel();
            rotationAnimator.cancel();
        }
    }

    /**
     * 更改用户信息及获取用户魔块列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserInfo userInfo) {
        updateUserInfo(userInfo);
    }

    /**
     * Counts down to the next even hour. At 13:xx the target is 14; at 14:xx it is 16, because an
     * even hour always skips ahead a full two hours. At 22:xx or 23:xx the target is 24.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour % 2 == 0) {
            hour = hour + 2;
        } else {
            hour = hour + 1;
        }

        long millisInFuture = DateUtils.getMillisUntilHour(hour);

        countDownTimer = new CountDownTimer(millisInFuture, SECOND_MS) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                String time1 = "";
                // Splits the remaining time into hours, minutes and seconds. For example,
                // 5,025,000 ms gives 1 hour, 1,425,000 ms left over which is 23 minutes, and 5025
                // % 60 = 45 seconds.
                int hour = (int) (millisUntilFinished / HOUR_MS);
                int minutes = (int) (millisUntilFinished % HOUR_MS / MINUTE_MS);
                int seconds = (int) (millisUntilFinished / 1000 % 60);
                time1 = "距离下次产出还剩：" + hour + "小时" + minutes + "分钟" + seconds + "秒";
                if (tvMineTips != null) {
                    tvMineTips.setText(time1);
                }
            }

            @Override
            public void onFinish() {
                // The field is cleared first, so the showMagicList or showEmpty that follows the
                // reload can start a fresh timer.
                cancelCountDown();
                //获取魔块列表
                getPresenter().loadMagicList();
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showError(int code, String error) {
        // A -200 error closes the red-pack dialog before the base class handles the error.
        if (-200 == code && redPackDialog != null) {
            redPackDialog.dismiss();
        }
        super.showError(code, error);
    }
}
