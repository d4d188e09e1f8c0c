package com.bradevex.mooken.ui.me.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.RedPackInfo;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.WheelInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.RankListBrandActivity;
import com.bradevex.mooken.ui.me.activity.Shopv2Activity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.bradevex.mooken.ui.me.contract.HomeContract;
import com.bradevex.mooken.ui.me.presenter.HomePresenterImpl;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.DensityUtils;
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
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人
 */
public class MineFragment extends MvpFragment<HomePresenterImpl> implements HomeContract.HomeView {

    /**
     * Used by the countdown's onTick to split the remaining time; MILLIS_PER_HOUR works out to
     * 3,600,000.
     */
    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = (60 * MILLIS_PER_SECOND);
    public static final long MILLIS_PER_HOUR = (60 * MILLIS_PER_MINUTE);
    public static final long MILLIS_PER_DAY = (24 * MILLIS_PER_HOUR);

    /**
     * Null means no countdown is running. startHourlyCountdown only creates a timer while this is
     * null, and cancelCountdown sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last user bound by bindUserInfo. onMagicCollected replaces it with the stored copy, so it
     * can become null. showShareInfo, the red-pack dismiss listener and onResume all read it.
     */
    private UserInfo userInfo;

    @BindView(R.id.tv_mine_tips)
    TextView tvMineTips;
    @BindView(R.id.img_mine_header)
    ImageView imgMineHeader;
    @BindView(R.id.tv_mine_level)
    TextView tvMineLevel;
    @BindView(R.id.pb_mine)
    ProgressBar pbMine;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.tv_mine_mk)
    TextView tvMineMk;
    @BindView(R.id.tv_mine_debris)
    TextView tvMineDebris;
    @BindView(R.id.re_mine_head)
    RelativeLayout reMineHead;
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp;
    @BindView(R.id.fl_mk_container)
    MagicBlockView flContainer;
    public static MagicBlockView magicBlockView;
    @BindView(R.id.img_game_pan)
    ImageView imgRotate;
    @BindView(R.id.img_red_pack_thumbnail)
    ImageView thumbnail;
    @BindView(R.id.iv_skyfull_star)
    ImageView iv_skyfull_star;

    @BindView(R.id.iv_qiuqiu)
    ImageView iv_qiuqiu;
    @BindView(R.id.ll_mine_shop)
    LinearLayout llMokShop;

    @BindView(R.id.img_mine_task_unread)
    ImageView taskUnread;
    @BindView(R.id.img_mine_event_unread)
    ImageView eventUnread;
    /**
     * Built once by showRedPack and then reused: bindUserInfo, the thumbnail click and showError
     * show or dismiss this same instance.
     */
    private AlertDialog redPackDialog;
    /**
     * Alpha and vertical-offset animators on the block container; floatAnimatorSet plays them
     * together.
     */
    ObjectAnimator alphaAnimator, translationAnimator;
    private AnimatorSet floatAnimatorSet;
    private ObjectAnimator gameWheelRotation;
    /**
     * Wheel link from showNotice. The debris click needs it non-null, and the wheel click needs it
     * non-empty.
     */
    private String panUrl;
    /**
     * Running local total of magic blocks. bindUserInfo seeds it, and collected blocks and wheel
     * prizes add to it.
     */
    private double magicBlockValue;
    private Drawable moduleDrawable;
    private Drawable rechargeDrawable;
    private View.OnClickListener loginClickListener;
    private Drawable rechargeDrawableBackup;
    private StarAnimationHelper starAnimator;
    private StarAnimationHelper secondaryStarAnimator;
    /**
     * Assigned only when iv_qiuqiu had no animation attached during initViews. onResume and
     * onPause drive it.
     */
    private ScaleAnimation qiuqiuScaleAnimation;


    @Override
    protected void initInjection() {
        // Has the component inject this fragment's dependencies, including the presenter returned
        // by getPresenter().
        buildComponent().injectMineFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {

        // Registering before the post lets any UserInfo posted in response reach refreshUserInfo.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post("refresh_userinfo");
        StatusBarUtils.setToolbarPadding(getActivity(), reMineHead);
        // The level badge background is built from a translucent white colour and a 3dp value
        // converted to pixels.
        tvMineLevel.setBackground(ShapeUtils.createGradientDrawable(Color.parseColor("#15ffffff"), DensityUtils.dipToPx(getActivity(), 3)));
        // Each block view carries its MagicInfo as its tag; a missing tag only shows a failure
        // toast. A countdown is started if none is running, and then the presenter collects the
        // block, answering through onMagicCollected or onMagicFailed.
        flContainer.setMagicBlockListener(v -> {
            MagicInfo magicInfo = ((MagicInfo) v.getTag());
            if (magicInfo == null) {
                CustomToastUtils.showToast(getActivity(), "收取失败");
                return;
            }
            if (countDownTimer == null) startHourlyCountdown();
            getPresenter().collectMagic(magicInfo);
        });

        //#################### 星星
        starAnimator = new StarAnimationHelper(getActivity(), iv_skyfull_star);
        // An animation already attached to the ball image is restarted; otherwise a new scale loop
        // is created and kept for onResume and onPause.
        if (iv_qiuqiu != null) {
            if (iv_qiuqiu.getAnimation() != null) {
                iv_qiuqiu.getAnimation().start();
            } else {
                qiuqiuScaleAnimation = playScaleAnimation(iv_qiuqiu);
            }
        }

        // Shared by the guest login prompts in onViewClicked and opens LoginActivity.
        loginClickListener = v -> startActivity(new Intent(getActivity(), LoginActivity.class));
        alphaAnimator = null;
        // Alpha goes between 0.9 and 0.7, and translation goes from the current offset to 50px.
        // Both reverse forever, and the set's 1500ms duration applies to each, so one pass each
        // way takes 1.5s.
        alphaAnimator = ObjectAnimator.ofFloat(flContainer, View.ALPHA, 0.9f, 0.7f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translationAnimator = null;
        translationAnimator = ObjectAnimator.ofFloat(flContainer, View.TRANSLATION_Y, 50f);
        translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimatorSet = null;
        floatAnimatorSet = new AnimatorSet();
        floatAnimatorSet.setDuration(1500);
        floatAnimatorSet.playTogether(alphaAnimator, translationAnimator);
        floatAnimatorSet.start();
        // One full linear turn every 3000ms, repeated forever. Only showNotice starts it, and only
        // when it has a non-empty link.
        gameWheelRotation = ObjectAnimator.ofFloat(imgRotate, "rotation", 0f, 360f);
        gameWheelRotation.setDuration(3000);
        gameWheelRotation.setInterpolator(new LinearInterpolator());
        gameWheelRotation.setRepeatCount(ValueAnimator.INFINITE);
        gameWheelRotation.setRepeatMode(ValueAnimator.RESTART);
        // Bounds are set by hand because updateRechargeButtons uses setCompoundDrawables, which
        // draws with the drawable's own bounds.
        rechargeDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gerenzhongxin_chongzhiicon);
        rechargeDrawable.setBounds(0, 0, rechargeDrawable.getIntrinsicWidth(), rechargeDrawable.getIntrinsicHeight());
        moduleDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gerenzhongxin_mokuai);
        moduleDrawable.setBounds(0, 0, moduleDrawable.getIntrinsicWidth(), moduleDrawable.getIntrinsicHeight());
        rechargeDrawableBackup = ContextCompat.getDrawable(getActivity(), R.drawable.gerenzhongxin_chongzhiicon);
        rechargeDrawableBackup.setBounds(0, 0, rechargeDrawableBackup.getIntrinsicWidth(), rechargeDrawableBackup.getIntrinsicHeight());
    }

    @Override
    protected void initData() {
        // The notice result arrives in showNotice and sets panUrl.
        getPresenter().loadNotice();
        updateShopVisibility(llMokShop);
    }

    // 根据包安装的app，可以使用充值类模块
    private void updateShopVisibility(View view) {
        // Corp-published builds always show the shop. Other builds change visibility only when the
        // pack ban array exists and its mbshop flag is true, and then App.isBan() decides. In
        // every other case the layout's own visibility is kept.
        if (App.getAppContext().getIsCorpPublish()) {
            view.setVisibility(View.VISIBLE);
        } else {
            BanArray banArray = App.getAppContext().getPackBanArray();
            if (banArray != null && banArray.getMbshop()) {
                if (App.isBan()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The corp-publish branch updates only the passed view. The other branch updates both the
     * magic-block and debris texts, and only when the ban array exists with mbrechage set. A ban
     * disables them and removes the left recharge icon while keeping the right module icon.
     */
    private void updateRechargeButtons(TextView heightLightText) {
        if (App.getAppContext().getIsCorpPublish()) {
            heightLightText.setEnabled(true);
            heightLightText.setClickable(true);
            heightLightText.setCompoundDrawables(rechargeDrawable, null, moduleDrawable, null);
        } else {
            BanArray banArray = App.getAppContext().getPackBanArray();
            if (banArray != null && banArray.getMbrechage()) {
                tvMineMk.setEnabled(!App.isBan());
                tvMineMk.setClickable(!App.isBan());
                tvMineMk.setCompoundDrawables(App.isBan() ? null : rechargeDrawable, null, moduleDrawable, null);
                tvMineDebris.setEnabled(!App.isBan());
                tvMineDebris.setClickable(!App.isBan());
                tvMineDebris.setCompoundDrawables(App.isBan() ? null : rechargeDrawable, null, moduleDrawable, null);
            }
        }
    }

    private void bindUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The avatar is circle-cropped, with the default avatar drawable as placeholder and error
        // image.
        ImageLoader2.with(getActivity()).load(userInfo.getImageUrl()).placeholder(R.drawable.gerenzhongxin_touxiang)
                .error(R.drawable.gerenzhongxin_touxiang).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imgMineHeader);
        tvMineLevel.setText(String.valueOf(userInfo.getLevel()));
        RankUtils.setRankIcon(getActivity(), tvMineLevel, userInfo.getLevel());
        // The bar's maximum is the needed experience and its progress is the left experience
        // value, so the bar is full when the two are equal.
        pbMine.setMax(userInfo.getNeededExperience());
        pbMine.setProgress(userInfo.getLeftExperienceValue());
        // magicBlockValue is set from the same field so that later collections and prizes add onto
        // the value shown here.
        tvMineMk.setText(NumberFormatUtils.formatNumberDown(userInfo.getMagicBlockValue(), 1));
        updateRechargeButtons(tvMineMk);
        magicBlockValue = userInfo.getMagicBlockValue();
        tvMineDebris.setText(NumberFormatUtils.formatNumberDown(userInfo.getDebrisValue(), 0));
        // For example, needed 100 and left 100 give 0. In the logged-in branch that posts another
        // refresh request.
        int currentExperience = userInfo.getNeededExperience() - userInfo.getLeftExperienceValue();
        // The block list loads for every user type, and the result arrives in showMagicList or
        // showEmpty.
        getPresenter().loadMagicList();
        // Type 1 is shown as not logged in. The existing red-pack dialog is reopened, or the
        // presenter is asked for one, which comes back through showRedPack.
        if (1 == userInfo.getType()) {
            if (redPackDialog != null) {
                redPackDialog.show();
            } else {
                getPresenter().loadRedPack();
            }
            this.tvMineNickname.setText("未登录");
        } else {
            // Logged-in users get their nickname, lose the red-pack dialog and thumbnail, and have
            // the unread counts loaded. The wheel prize loads only when the fragment argument
            // extra_data equals 1.
            this.tvMineNickname.setText(userInfo.getNickName());
            if (redPackDialog != null) {
                redPackDialog.dismiss();
            }
            thumbnail.setAnimation(null);
            thumbnail.setVisibility(View.GONE);
            if (currentExperience <= 0) {//当前经验已经满级
                EventBus.getDefault().post("refresh_userinfo");
            }
            getPresenter().loadMagicCount();
            getPresenter().loadRedPacketCount();
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (1 == bundle.getInt("extra_data", 0)) {
                    getPresenter().loadWheel();
                }
            }
        }
    }

    @OnClick({R.id.tv_mine_help, R.id.tv_mine_debris, R.id.img_red_pack_thumbnail, R.id.fl_game_pan, R.id.img_mine_header,
            R.id.tv_mine_mk, R.id.ll_mine_shop, R.id.ll_mine_task, R.id.ll_mine_rank, R.id.ll_mine_event})
    public void onViewClicked(View view) {
        // Computed once per click, but only the wheel and avatar cases use it.
        boolean isGuest = App.getAppContext().isGuest(getActivity(), false);
        switch (view.getId()) {
            case R.id.tv_mine_mk:
                startActivity(new Intent(getActivity(), MBRechargeActivity.class));

                break;
            case R.id.tv_mine_debris:
                // Without a loaded link the debris page does not open at all. An empty string
                // still passes this check.
                Intent intent = new Intent(getActivity(), DebrisObtainActivity.class);
                if (panUrl != null) {
                    intent.putExtra("pan_url", panUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_help:
                // Opens the strategy page in the web view with sharing turned off.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.shouldShare = false;
                shareEntity.url = AppConstants.MO_KUAI_STRATEGY_URL;
                shareEntity.title = "魔块攻略";
                WebViewX5Activity.start(getActivity(), shareEntity);
                break;
            case R.id.img_red_pack_thumbnail:
                // Reopens the lazily built dialog; before showRedPack has run, the click does
                // nothing.
                if (redPackDialog != null) {
                    thumbnail.setVisibility(View.VISIBLE);
                    redPackDialog.show();
                }
                break;
            case R.id.fl_game_pan:
                // Guests get a login prompt instead of the wheel page.
                if (isGuest) {
                    DialogUtils.showConfirmDialog(getActivity(), "是否立即登录？", loginClickListener, "立即登录");
                    return;
                }
                if (TextUtils.isEmpty(panUrl)) {
                    Logger.error("========转盘活动链接为空=======");
                    break;
                }
                ShareEntity wheelEntity = new ShareEntity();
                wheelEntity.title = "魔块大赚盘";
                wheelEntity.url = panUrl;
                WebViewX5Activity.startWithMode(getActivity(), wheelEntity, "big_wheel");
                break;
            // Logged-in users open the host's drawer, so this cast expects the fragment to sit in
            // MainActivity.
            case R.id.img_mine_header:
                if (isGuest) {//登录了才有查看个人信息的权利
                    DialogUtils.showConfirmDialog(getActivity(), "是否立即登录？", loginClickListener, "立即登录");
                } else {
                    ((MainActivity) getActivity()).openDrawer();
                }
                break;
            case R.id.ll_mine_task:
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
            case R.id.ll_mine_shop:
                startActivity(new Intent(getActivity(), Shopv2Activity.class));
                break;
            case R.id.ll_mine_rank:
                startActivity(new Intent(getActivity(), RankListBrandActivity.class));
                break;
            case R.id.ll_mine_event:
                startActivity(new Intent(getActivity(), EventActivity.class));
                break;
        }
    }

    @Override
    public void showMagicList(List<MagicInfo> magicInfoList) {
        flContainer.getLayoutParams();
        // Deferred through post so the blocks are added after the current UI-thread work for the
        // container has run.
        flContainer.post(() -> flContainer.showBlocks(magicInfoList));
        // Twelve blocks counts as full: the countdown stops and the full message replaces it. Any
        // other size starts a countdown, which does nothing if one is already running.
        if (12 == magicInfoList.size()) {
            cancelCountdown();
            tvMineTips.setText("魔块已满,将不会产生新魔块");
        } else {
            startHourlyCountdown();
        }
    }

    @Override
    public void onMagicCollected(MagicInfo magicInfo) {
        // Adds the collected value, then rounds half-up to one decimal; for example 1.2 + 0.36
        // gives 1.6.
        double tempValue = Double.valueOf(String.valueOf(magicBlockValue)) + magicInfo.value;
        magicBlockValue = new BigDecimal(tempValue).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvMineMk.setText(NumberFormatUtils.formatNumberUp(magicBlockValue, 1));
        // Reloads the stored user so the new total is written back to preferences. If nothing is
        // stored, the field becomes null.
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
        // An empty result clears the blocks still on screen before the countdown starts.
        flContainer.clearBlocks();
        startHourlyCountdown();//如果加载为空，也开始倒计时
    }

    @Override
    public void showMagicCount(int allMagicNumber) {
        // Any positive magic count shows the event dot. INVISIBLE keeps the dot's layout space
        // when it is hidden.
        if (allMagicNumber > 0) {
            eventUnread.setVisibility(View.VISIBLE);
        } else {
            eventUnread.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showRedPacketCount(int packetCount) {
        // Any positive red-packet count shows the dot on the task entry.
        if (packetCount > 0) {
            taskUnread.setVisibility(View.VISIBLE);
        } else {
            taskUnread.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showRedPack(RedPackInfo redPackInfo) {
        // Built only on the first call; later calls fall through to show(). The wobble swings
        // between -10 and 10 degrees around the centre, 500ms each way, and is used by the
        // thumbnail after dismissal.
        if (redPackDialog == null) {
            RotateAnimation animation = new RotateAnimation(-10f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            redPackDialog = new AlertDialog.Builder(getActivity(), R.style.transparentDialog).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_red_pack, null);
            redPackDialog.setView(view);
            redPackDialog.show();
            // The 315 by 359 dp size is set on the window after show(), once the dialog's window
            // exists.
            WindowManager.LayoutParams layoutParams = redPackDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dipToPx(getActivity(), 315);
            layoutParams.height = DensityUtils.dipToPx(getActivity(), 359);
            redPackDialog.getWindow().setAttributes(layoutParams);
            // When a type 1 user closes the dialog, the small thumbnail appears and wobbles so the
            // dialog can be reopened.
            redPackDialog.setOnDismissListener(dialog -> {
                if (userInfo != null && 1 == userInfo.getType()) {//如果是未登陆态
                    thumbnail.setVisibility(View.VISIBLE);//显示小标签强力推广
                    thumbnail.setAnimation(animation);
                }
            });
            ImageView image = (ImageView) view.findViewById(R.id.img_dialog_content);
            View cancel = view.findViewById(R.id.v_dialog_cancel);
            // The image is requested at the same 315 by 359 dp size as the window, with the
            // new-user gift drawable as fallback.
            ImageLoader2.with(getActivity()).load(redPackInfo.imgUrl)
                    .override(DensityUtils.dipToPx(getActivity(), 315), DensityUtils.dipToPx(getActivity(), 359)).placeholder(R.drawable.tanchuang_xinrenlibao)
                    .centerCrop().error(R.drawable.tanchuang_xinrenlibao).into(image);
            cancel.setOnClickListener(v -> redPackDialog.dismiss());
            // Dismissing first runs the dismiss listener, which reveals the thumbnail, and then
            // opens login.
            image.setOnClickListener(v -> {
                redPackDialog.dismiss();
                LoginActivity.start(getActivity());
            });
        }
        redPackDialog.show();
    }

    @Override
    public void showNotice(String media) {
        // The link is also stored under "pan_url". An empty or null link leaves the wheel image
        // still.
        panUrl = media;
        SharedPrefsUtils.put(getActivity(), "pan_url", panUrl);
        if (!TextUtils.isEmpty(media)) {
            gameWheelRotation.start();
        }
    }

    @Override
    public void showWheel(WheelInfo wheelInfo) {
        // A new dialog is made on every call. It ignores outside touches, so only the cancel or
        // confirm views close it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.transparentDialog).create();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_achieve, null);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Point outSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 90% of the screen width; for example 1080px gives 972px.
        layoutParams.width = (int) (outSize.x * 0.9f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView cancel = (ImageView) view.findViewById(R.id.img_achieve_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_achieve_dialog_confirm);
        TextView content = (TextView) view.findViewById(R.id.tv_achieve_content);
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.setText(String.format(getString(R.string.user_get_mk), wheelInfo.prizePrice));
        // Confirm shows loading and asks the presenter for share info with type 4; the reply goes
        // to showShareInfo.
        confirm.setOnClickListener(v -> {
            showLoading();
            getPresenter().loadShareInfo(4);
        });
        // The local total grows as soon as the dialog appears, whether or not confirm is pressed.
        addMagicBlockValue(wheelInfo.prizePrice);
    }

    /**
     * Adds 0.00001 before the prize. For example 10.0 with a prize of 5 becomes 15.00001, which is
     * then shown through the one-decimal formatter.
     */
    private void addMagicBlockValue(@NonNull int value) {
        magicBlockValue += (1 * 0.00001);
        magicBlockValue += value;
        tvMineMk.setText(NumberFormatUtils.formatNumberDown(magicBlockValue, 1));
    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
        UMImage image = new UMImage(getActivity(), shareInfo.imgUrl);
        // The shared link is contentUrl + "/" + the user's id, so userInfo must be non-null here.
        // The share goes to WeChat, and its outcome is reported to shareListener.
        UMWeb umWeb = new UMWeb(shareInfo.contentUrl + "/" + userInfo.getId());
        umWeb.setTitle(shareInfo.title);//标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(shareInfo.intro);//描述
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(umWeb)
                .share();
    }

    @Override
    public void showBanners(ResponseData<NewsBannerListBean> result) {

    }

    /**
     * Turns the ball 3600 degrees, that is ten turns, over 300,000ms (one turn per 30s), and logs
     * every frame's angle.
     */
    private void startQiuqiuRotation() {
        ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(iv_qiuqiu, "rotation", 0f, 3600f);
        rotationAnimation.setDuration(300000);
        rotationAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.d("Animation", "" + (float) animation.getAnimatedValue());
            }
        });
        rotationAnimation.start();

    }


    /**
     * Scales from 0.9 to 1.1 on both axes. The pivot type RESTART has value 1, the same as
     * RELATIVE_TO_SELF, so the pivot is the view's centre. Each pass takes 4000ms after a 100ms
     * offset and reverses for up to 1000 repeats. The returned object lets onResume and onPause
     * drive it.
     */
    public ScaleAnimation playScaleAnimation(final ImageView imageView) {
        // 实例化动画类
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, ScaleAnimation.RESTART, 0.5f, ScaleAnimation.RESTART, 0.5f);
        // 设置动画时长，毫秒为单位
        animation.setDuration(4000);
        // 设置动画的重复次数
        animation.setRepeatCount(1000);
        //当动画结束时，让其所在的位置保存在动画结束时的位置
        animation.setFillAfter(true);
        //设置动画开始之前的延迟时间
        animation.setStartOffset(100);
        animation.setRepeatMode(Animation.REVERSE);
        imageView.setAnimation(animation);
        animation.startNow();
        return animation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the star, ball and container animations, and refreshes the magic count for
        // users who are not type 1.
        starAnimator.start();
        qiuqiuScaleAnimation.startNow();
        resumeAnimations();
        if (userInfo != null && userInfo.getType() != 1) {
            getPresenter().loadMagicCount();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the same animations onResume starts.
        starAnimator.stop();
        qiuqiuScaleAnimation.cancel();
        pauseAnimations();
    }

    /**
     * Covers the fragment being hidden or shown by its host, when onPause and onResume are not
     * called.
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
        // Matches the register in initViews. Cancelling the timer stops onFinish from reloading
        // blocks for a view that is gone.
        EventBus.getDefault().unregister(this);
        cancelCountdown();
    }

    public void resumeAnimations() {
        // From API 19 the animators pause and resume where they were. Older versions cancel them
        // and start them from the beginning.
        if (Build.VERSION.SDK_INT >= 19) {
            floatAnimatorSet.resume();
            gameWheelRotation.resume();
        } else {
            floatAnimatorSet.start();
            gameWheelRotation.start();
        }
    }

    public void pauseAnimations() {
        if (Build.VERSION.SDK_INT >= 19) {
            floatAnimatorSet.pause();
            gameWheelRotation.pause();
        } else {
            floatAnimatorSet.cancel();
            gameWheelRotation.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserInfo userInfo) {
        bindUserInfo(userInfo);
    }


    /**
     * 开始整点倒计时
     */
    private void startHourlyCountdown() {
        // Targets the next even hour strictly after the current one: 13 becomes 14, 14 becomes 16
        // and 23 becomes 24. Ticks come every second.
        if (countDownTimer == null) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour % 2 == 0) {
                hour += 2;
            } else {
                hour += 1;
            }
            long leftMillis = DateUtils.getMillisUntilHour(hour);
            countDownTimer = new CountDownTimer(leftMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example 5,025,000ms left gives 1 hour, 23 minutes and 45 seconds.
                    String timeStr = "距离下次产出还剩：" + (int) (millisUntilFinished / MILLIS_PER_HOUR) + "小时" + ((int) ((millisUntilFinished % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE)) + "分钟" + (int) ((millisUntilFinished / 1000) % 60) + "秒";
                    if (tvMineTips != null) {
                        tvMineTips.setText(timeStr);
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the timer before reloading, so the next showMagicList or showEmpty
                    // can start a fresh one.
                    cancelCountdown();
                    getPresenter().loadMagicList();
                }
            }.start();
        }
    }

    /**
     * Resetting to null is what lets startHourlyCountdown create a new timer.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();//停止倒计时
            countDownTimer = null;
        }
    }

    // 接口异常时关闭红包弹窗
    @Override
    public void showError(int code, String message) {
        // Code -200 closes the red-pack dialog before the base class handles the error.
        if (-200 == code) {
            if (redPackDialog != null) redPackDialog.dismiss();
        }
        super.showError(code, message);
    }

    /**
     * Each share outcome shows a toast; errors show the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            CustomToastUtils.showToast(getActivity(), R.string.toast_22);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CustomToastUtils.showToast(getActivity(), R.string.toast_19);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CustomToastUtils.showToast(getActivity(), t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CustomToastUtils.showToast(getActivity(), R.string.toast_21);
        }
    };
}
