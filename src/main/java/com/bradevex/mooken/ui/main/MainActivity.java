/*
 * Runs the app's main screen: a radio-button tab bar that swaps five fragments inside one frame
 * container, and a left navigation drawer holding a header list read from navitems.json plus a
 * physics collision view of icons pushed by the accelerometer. initData wires the views, registers
 * on EventBus and for connectivity broadcasts, and adds the first tab. afterInit asks the
 * presenter for user info and an ad. The presenter answers through showUserInfo and showAd, which
 * cache results in shared preferences, post the user on EventBus and start timed markRead calls.
 * The fragments array and currentTab are the shared state, and four of the five slots are carried
 * across recreation in the saved-instance bundle.
 */
package com.bradevex.mooken.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.entities.ADResource;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.NavItemBean;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.discovery.fragment.DiscoveryFragment;
import com.bradevex.mooken.ui.guess.fragment.HuYuFragment;
import com.bradevex.mooken.ui.main.adapter.NavItemAdapter;
import com.bradevex.mooken.ui.main.presenter.MainContract;
import com.bradevex.mooken.ui.main.presenter.MainPresenterImpl;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.ClientServiceCenterActivity;
import com.bradevex.mooken.ui.me.activity.MailBoxActivity;
import com.bradevex.mooken.ui.me.activity.MineBillActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivity;
import com.bradevex.mooken.ui.me.fragment.MineV2Fragment;
import com.bradevex.mooken.ui.news.fragment.NewsV2Fragment;
import com.bradevex.mooken.ui.play.PlayFragment;
import com.bradevex.mooken.ui.splash.AdActivity;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.widget.drawlayoutmenu.Mobike.JBoxCollisionView;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ScreenConfig;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jbox2d.dynamics.World;

/**
 * Acts as its own accelerometer listener, drawer menu listener, tab listener and presenter view,
 * so each callback below runs on this one instance and shares its fields.
 */
public class MainActivity extends IViewActivity<MainPresenterImpl> implements SensorEventListener,
        NavigationView.OnNavigationItemSelectedListener, RadioGroup.OnCheckedChangeListener, MainContract.MainView {

    /**
     * Bundle keys for putFragment and getFragment, one for each of slots 0 to 3 of fragments. The
     * Play fragment in slot 4 has no key.
     */
    private static final String NEWS_FRAGMENT_KEY = "fragment_news";
    private static final String HUYU_FRAGMENT_KEY = "fragment_huyu";
    private static final String DISCOVERY_FRAGMENT_KEY = "fragment_discovery";
    private static final String BASEREGION_FRAGMENT_KEY = "fragment_baseregion";

    public World physicsWorld;
    private JBoxCollisionView collisionView;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Checking one of these buttons, whether by the user or by code, fires onCheckedChanged, which
     * does the actual tab switch.
     */
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.radio_0) RadioButton radio_0;
    @BindView(R.id.radio_1) RadioButton radio_1;
    @BindView(R.id.radio_2) RadioButton radio_2;
    @BindView(R.id.radio_3) RadioButton radio_3;

    @BindView(R.id.tv_radio_text_0) TextView radio_text_0;
    @BindView(R.id.tv_radio_text_1) TextView radio_text_1;
    @BindView(R.id.tv_radio_text_2) TextView radio_text_2;
    @BindView(R.id.tv_radio_text_3) TextView radio_text_3;

    /**
     * Gathered into tabContainers by initData, and showTabIndicator keeps exactly one of them
     * visible.
     */
    @BindView(R.id.ll_dianjibeijing_0) LinearLayout ll_0;
    @BindView(R.id.ll_dianjibeijing_1) LinearLayout ll_1;
    @BindView(R.id.ll_dianjibeijing_2) LinearLayout ll_2;
    @BindView(R.id.ll_dianjibeijing_3) LinearLayout ll_3;

    /**
     * Starts at 0, so the first back press always lands in the toast branch, because the current
     * time minus 0 is far above 2000 ms.
     */
    private long lastBackPressTime;
    private int statusBarHeight;
    private RecyclerView navHeaderList;
    private NavItemAdapter navAdapter;
    private ArrayList<NavItemBean> navItems;

    /**
     * Built in initData from ll_0 to ll_3, and it must exist before showTabIndicator iterates it.
     */
    private View[] tabContainers;

    /**
     * Twelve entries, and initCollisionView adds one ImageView per entry. Repeated drawables
     * therefore appear as separate bodies in the collision view.
     */
    private int[] navIcons = new int[]{R.drawable.wodedingdan, R.drawable.wodeshoucang, R.drawable.wodeshouyi,
            R.drawable.wodexiaoxi, R.drawable.wodeyuce, R.drawable.kefuzhongxin, R.drawable.xitongshezhi,
            R.drawable.gerenzhongxin_paiofumokuai, R.drawable.gerenzhongxin_paiofumokuai,
            R.drawable.gerenzhongxin_paiofumokuai, R.drawable.my_icon_mk03, R.drawable.paihangbang_suipian};

    /**
     * Index into fragments of the fragment now shown. It starts at 0 to match the news fragment
     * that initData adds, and switchFragment ignores any request for this index.
     */
    private int currentTab = 0;
    /**
     * Fixed slots: 0 NewsV2Fragment, 1 HuYuFragment, 2 DiscoveryFragment, 3 MineV2Fragment, 4
     * PlayFragment. Each slot is filled lazily and then reused, so a tab's fragment is hidden
     * rather than destroyed when another tab is shown.
     */
    private Fragment[] fragments = new Fragment[5];
    public ObtainTokenBroadcastReceiver tokenReceiver;
    public NavigationView navView;
    public LinearLayout rightContainer;
    public DrawerLayout drawerLayout;
    /**
     * Set on every drawer slide and cleared on close, and it gates the touch forwarding set up in
     * initDrawer.
     */
    private boolean drawerOpen = false;
    /**
     * Guards showUserInfo so that repeated user-info loads start the markRead timers only once for
     * this activity.
     */
    private boolean readTimersStarted = false;

    /**
     * The slot indices used here must stay in step with switchFragment and with the save and
     * restore keys, since all three address the same array.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The fragment manager re-attaches fragments it restored, so each slot is filled from the
        // first matching attach and is never overwritten.
        if (null == fragments[0] && fragment instanceof NewsV2Fragment) {
            fragments[0] = fragment;
        }
        if (null == fragments[1] && fragment instanceof HuYuFragment) {
            fragments[1] = fragment;
        }
        if (null == fragments[2] && fragment instanceof DiscoveryFragment) {
            fragments[2] = fragment;
        }
        if (null == fragments[3] && fragment instanceof MineV2Fragment) {
            fragments[3] = fragment;
        }
        if (null == fragments[4] && fragment instanceof PlayFragment) {
            fragments[4] = fragment;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        // Launches the ad screen with the launch picture before the rest of the setup.
        AdActivity.start(this, App.getLaunchADPic());
        tabContainers = new View[]{ll_0, ll_1, ll_2, ll_3};
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Assigned before initDrawer, and therefore before initCollisionView adds the icon views.
        ScreenConfig.defaultRadius = statusBarHeight;
        // initDrawer assigns drawerLayout, so it has to run before the status-bar call on the next
        // line receives it.
        initDrawer();
        StatusBarUtils.setStatusBarForDrawerLayout(this, drawerLayout, 0);

        // Needed for the @Subscribe method refreshUserInfo to receive String events. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The listener is set before radio_0.setChecked(true), so that call reaches
        // onCheckedChanged. switchFragment(0) returns at once because currentTab is already 0, but
        // the text highlight, animation and indicator for tab 0 still run.
        radioGroup.setOnCheckedChangeListener(this);
        // Skipped when the slot already holds a fragment from restore or re-attachment, which
        // avoids adding a second news fragment.
        if (null == fragments[0]) {
            fragments[0] = new NewsV2Fragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, fragments[0])
                    .show(fragments[0]).commitAllowingStateLoss();
            radio_0.setChecked(true);
        }

        // The receiver lives as long as the activity and is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        tokenReceiver = new ObtainTokenBroadcastReceiver();
        registerReceiver(tokenReceiver, intentFilter);
    }

    private void updateAccessVisibility(View view) {
        if (App.getAppContext().getIsCorpPublish()) {
            view.setVisibility(View.VISIBLE);
        } else {
            BanArray banArray = App.getAppContext().getPackBanArray();
            if (null != banArray && banArray.getMls()) {
                if (App.isBan()) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void afterInit() {
        // Both requests answer asynchronously through showUserInfo and showAd.
        getPresenter().loadUserInfo();
        getPresenter().loadAd();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radio_0:
                switchFragment(0);
                highlightTabText(0);
                StatusBarUtils.refreshStatusBar(this);
                setCycleAnimation(radio_0);
                showTabIndicator(ll_0);
                break;
            case R.id.radio_1:
                switchFragment(1);
                highlightTabText(1);
                StatusBarUtils.refreshStatusBar(this);
                setCycleAnimation(radio_1);
                showTabIndicator(ll_1);
                break;
            case R.id.radio_2:
                switchFragment(2);
                highlightTabText(2);
                StatusBarUtils.refreshStatusBar(this);
                setCycleAnimation(radio_2);
                showTabIndicator(ll_2);
                break;
            case R.id.radio_3:
                switchFragment(3);
                highlightTabText(3);
                StatusBarUtils.refreshStatusBar(this);
                setCycleAnimation(radio_3);
                showTabIndicator(ll_3);
                break;
            case R.id.radio_4:
                switchFragment(4);
                StatusBarUtils.refreshStatusBar(this);
                break;
        }
    }

    /**
     * Worked case: with currentTab 0 and position 3 requested for the first time, a MineV2Fragment
     * is created, the news fragment is hidden, the new one is added and shown, and currentTab
     * becomes 3. Requesting 3 again then returns immediately.
     */
    private void switchFragment(int position) {
        if (position == currentTab) return;
        switch (position) {
            case 0:
                if (null == fragments[0]) fragments[0] = new NewsV2Fragment();
                break;
            case 1:
                if (null == fragments[1]) fragments[1] = new HuYuFragment();
                break;
            case 2:
                if (null == fragments[2]) fragments[2] = new DiscoveryFragment();
                break;
            case 3:
                if (null == fragments[3]) {
                    fragments[3] = new MineV2Fragment();
                    // Arguments come from the launching intent's extras and are set only when the
                    // fragment is first created, so later intents do not change them.
                    fragments[3].setArguments(getIntent().getExtras());
                }
                break;
            case 4:
                if (null == fragments[4]) fragments[4] = new PlayFragment();
                break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The null check covers a current slot that was never filled, for example after a restore
        // that left it empty.
        if (null != fragments[currentTab]) ft.hide(fragments[currentTab]);
        // Adding a fragment that is already added throws, so a fragment revisited later is only
        // shown.
        if (!fragments[position].isAdded())
            ft.add(R.id.frame_container, fragments[position]);
        // commitAllowingStateLoss lets a switch commit even after onSaveInstanceState, at the cost
        // that the change may be missing after a restore.
        ft.show(fragments[position]).commitAllowingStateLoss();
        currentTab = position;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads user info whenever the single existing instance is re-launched with a new
        // intent.
        getPresenter().loadUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sensor updates flow only between onResume and onPause. sensorManager is assigned in
        // initDrawer, which must have run before the first onResume.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closing the drawer consumes the press; otherwise the checks below run, with a
        // full-screen video taking priority.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        if (GSYVideoManager.isFullState(this)) {
            GSYVideoManager.backFromWindowFull(this);
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            lastBackPressTime = System.currentTimeMillis();
            CustomToastUtils.showToast(this, R.string.toast_exit);
        } else {
            // Whichever branch runs, the process ends through killProcess. The developer branch,
            // and the branch where an update was fetched, clear the fetched-update flag first.
            if (App.isDeveloper()) {
                App.getAppContext().setFetchedUpdate(false);
                Process.killProcess(Process.myPid());
            } else {
                if (App.getAppContext().iSFetchedUpdate()) {
                    App.getAppContext().setFetchedUpdate(false);
                    Process.killProcess(Process.myPid());
                }
            }
            Process.killProcess(Process.myPid());
            super.onBackPressed();
        }
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    public void showAd(ADResource adResource) {
        // A null ad clears the cached image URL. A non-null ad is cached, and its image preloaded,
        // only when its image URL is non-empty and differs from the stored one. For example,
        // stored "a" and new "b" stores "b", while stored "a" and new "a" does nothing.
        if (adResource == null) {
            SharedPrefsUtils.put(this, "ad_image_url", "");
        } else {
            String url = (String) SharedPrefsUtils.get(this, "ad_image_url", "");
            if (!url.equals(adResource.getImgUrl()) && !TextUtils.isEmpty(adResource.getImgUrl())) {
                SharedPrefsUtils.put(this, "ad_image_url", adResource.getImgUrl());
                SharedPrefsUtils.put(this, "ad_h5_url", adResource.getH5Url());
                getPresenter().preloadAdImage(adResource.getImgUrl());
            }
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The user is cached under "user_info" and also posted to every EventBus subscriber,
        // including any fragment listening for UserInfo.
        SharedPrefsUtils.putObject(this, "user_info", userInfo);
        EventBus.getDefault().post(userInfo);
        if (1 != userInfo.getType() && !readTimersStarted) {
            // Users whose type is not 1 get three subscriptions, at 5, 30 and 60 minutes, each
            // calling markRead with the same minute count. Only one set is added per activity.
            readTimersStarted = true;
            trackSubscription(Flowable.timer(5, TimeUnit.MINUTES).compose(RxSchedulers.applySchedulers()).subscribe((Consumer<Long>) tick -> {
                getPresenter().markRead(5);
            }));

            trackSubscription(Flowable.timer(30, TimeUnit.MINUTES).compose(RxSchedulers.applySchedulers()).subscribe((Consumer<Long>) tick -> {
                getPresenter().markRead(30);
            }));

            trackSubscription(Flowable.timer(60, TimeUnit.MINUTES).compose(RxSchedulers.applySchedulers()).subscribe((Consumer<Long>) tick -> {
                getPresenter().markRead(60);
            }));
        }
        // Skipped until initDrawer has created the list and adapter. The JSON is re-read and the
        // contents are replaced in place, so navItems keeps its identity.
        if (null != navAdapter && null != navItems) {
            String result = App.getJson("navitems.json", this);
            Type type = new TypeToken<ArrayList<NavItemBean>>() {
            }.getType();
            ArrayList<NavItemBean> navitems = new Gson().fromJson(result, type);
            navItems.clear();
            navItems.addAll(navitems);
            navAdapter.setNewData(navItems);
        }

    }

    @Subscribe
    public void refreshUserInfo(String action) {
        if ("refresh_userinfo".equals(action)) {
            getPresenter().loadUserInfo();
        } else if ("guest_info".equals(action)) {
            getPresenter().refreshUserInfo();
        } else if ("goto_guess_page".equals(action)) {
            // Checking radio_1 normally switches through onCheckedChanged already. The explicit
            // call then returns at once, and it still switches if the button was already checked
            // and no change event fired.
            radio_1.setChecked(true);
            switchFragment(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in initData. A second onDestroy without a new
        // registration would throw from unregisterReceiver.
        unregisterReceiver(tokenReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Status-bar colour setters available to other code. Each applies a colour resource through
     * StatusBarUtils.
     */
    public void setStatusBarWhite() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
    }

    public void setStatusBarDark() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_dark_25));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_mine_profit) {
            startActivity(new Intent(this, MineBillActivity.class));
        } else if (id == R.id.nav_mine_order) {
            startActivity(new Intent(this, MineOrderV2Activity.class));
        } else if (id == R.id.nav_mine_guess) {
            startActivity(new Intent(this, MineGuessV2Activity.class));
        } else if (id == R.id.nav_address) {
            startActivity(new Intent(this, AddressActivity.class));
        } else if (id == R.id.nav_msg) {
            startActivity(new Intent(this, MailBoxActivity.class));
        } else if (id == R.id.nav_collect) {
            startActivity(new Intent(this, MineCollectActivity.class));
        } else if (id == R.id.nav_setting) {
            startActivity(new Intent(this, SystemSettingActivity.class));
        } else if (id == R.id.nav_client_center) {
            startActivity(new Intent(this, ClientServiceCenterActivity.class));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        if (null != saveInstanceState) {
            fragments[0] = getSupportFragmentManager().getFragment(saveInstanceState, NEWS_FRAGMENT_KEY);
            fragments[1] = getSupportFragmentManager().getFragment(saveInstanceState, HUYU_FRAGMENT_KEY);
            fragments[2] = getSupportFragmentManager().getFragment(saveInstanceState, DISCOVERY_FRAGMENT_KEY);
            fragments[3] = getSupportFragmentManager().getFragment(saveInstanceState, BASEREGION_FRAGMENT_KEY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != fragments[0])
            getSupportFragmentManager().putFragment(outState, NEWS_FRAGMENT_KEY, fragments[0]);
        if (null != fragments[1])
            getSupportFragmentManager().putFragment(outState, HUYU_FRAGMENT_KEY, fragments[1]);
        if (null != fragments[2])
            getSupportFragmentManager().putFragment(outState, DISCOVERY_FRAGMENT_KEY, fragments[2]);
        if (null != fragments[3])
            getSupportFragmentManager().putFragment(outState, BASEREGION_FRAGMENT_KEY, fragments[3]);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1] * 2;
            if (collisionView != null) {
                collisionView.applyVelocity(-x, y);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Order matters here: the drawer views must be found first, because the touch forwarding,
     * initCollisionView and the header list all use navView.
     */
    private void initDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navView = (NavigationView) findViewById(R.id.nav_view);
        rightContainer = (LinearLayout) findViewById(R.id.right);
        // Locking the drawer closed blocks the swipe gesture, but openDrawer and closeDrawer below
        // can still move it programmatically.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                drawerOpen = true;
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                wm.getDefaultDisplay();
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // While the drawer is sliding, touches on the right area are forwarded to the navigation view
        rightContainer.setOnTouchListener((v, event) -> {
            if (drawerOpen) {
                return navView.dispatchTouchEvent(event);
            }
            return false;
        });

        // getDefaultSensor may return null on a device without an accelerometer, and that value is
        // then passed to registerListener in onResume.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        initCollisionView();
        // The first header view of the navigation view must be a RecyclerView, or this cast
        // throws.
        navHeaderList = (RecyclerView) navView.getHeaderView(0);
        navHeaderList.setLayoutManager(new LinearLayoutManager(this));
        String result = App.getJson("navitems.json", this);
        // The TypeToken keeps the generic element type, so Gson builds NavItemBean objects rather
        // than untyped maps.
        Type type = new TypeToken<ArrayList<NavItemBean>>() {
        }.getType();
        navItems = new Gson().fromJson(result, type);
        navAdapter = new NavItemAdapter(navItems);
        navHeaderList.setAdapter(navAdapter);

    }

    private void initCollisionView() {
        // Inflated with no parent and then added to navView, so the collision view sits inside the
        // drawer panel.
        View view = LayoutInflater.from(this).inflate(R.layout.mobike_layout, null);
        navView.addView(view);
        collisionView = (JBoxCollisionView) view.findViewById(R.id.mobike_jbox_view);
        // One LayoutParams object, centred and sized to content, is shared by every icon view
        // added below.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;

        for (int i = 0; i < navIcons.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(navIcons[i]);
            iv.setTag(R.id.wd_view_circle_tag, true);
            collisionView.addView(iv, flp);
        }
    }

    public void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    public void openDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
    }

    /**
     * Chains eight 50 ms steps, 400 ms in total, each scaling around the view centre: 1.0 to 0.8,
     * back to 1.0, up to 1.2, back to 1.0, down to 0.9, back to 1.0, up to 1.05, and back to 1.0.
     * The last step uses an overshoot interpolator.
     */
    public void setScaleAnimation(View target) {
        ScaleAnimation scaleAnimation0 = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter is false on every step, so the view returns to its unscaled size whenever no
        // step is running.
        scaleAnimation0.setFillAfter(false);
        scaleAnimation0.setInterpolator(new LinearInterpolator());
        scaleAnimation0.setDuration(50);

        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setFillAfter(false);
        scaleAnimation1.setInterpolator(new LinearInterpolator());
        scaleAnimation1.setDuration(50);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setFillAfter(false);
        scaleAnimation2.setInterpolator(new LinearInterpolator());
        scaleAnimation2.setDuration(50);

        ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation3.setFillAfter(false);
        scaleAnimation3.setInterpolator(new LinearInterpolator());
        scaleAnimation3.setDuration(50);

        ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation4.setFillAfter(false);
        scaleAnimation4.setInterpolator(new LinearInterpolator());
        scaleAnimation4.setDuration(50);

        ScaleAnimation scaleAnimation5 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation5.setFillAfter(false);
        scaleAnimation5.setInterpolator(new LinearInterpolator());
        scaleAnimation5.setDuration(50);

        ScaleAnimation scaleAnimation6 = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation6.setFillAfter(false);
        scaleAnimation6.setInterpolator(new LinearInterpolator());
        scaleAnimation6.setDuration(50);

        ScaleAnimation scaleAnimation7 = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation7.setFillAfter(false);
        scaleAnimation7.setInterpolator(new OvershootInterpolator());
        scaleAnimation7.setDuration(50);

        // Each listener starts the next step from onAnimationEnd. scaleAnimation7 has no listener,
        // so the chain stops after it.
        scaleAnimation0.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        target.startAnimation(scaleAnimation0);
    }

    /**
     * Shrinks the view to 0.6 over 150 ms, then its end listener starts the return to full size.
     * That return uses an AnticipateOvershootInterpolator with tension 10, which first dips
     * further and then overshoots past 1.0.
     */
    public void setBounceAnimation(View target) {
        ScaleAnimation scaleAnimation0 = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation0.setFillAfter(false);
        scaleAnimation0.setInterpolator(new LinearInterpolator());
        scaleAnimation0.setDuration(150);

        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setFillAfter(false);
        scaleAnimation1.setInterpolator(new AnticipateOvershootInterpolator(10.0f));


        scaleAnimation0.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        target.startAnimation(scaleAnimation0);
    }

    /**
     * CycleInterpolator(1) maps time to one sine period, so the interpolated fraction goes 0, 1,
     * 0, -1, 0. The scale from 1 toward 0.9 therefore runs 1.0 to 0.9, back to 1.0, on to 1.1, and
     * back to 1.0 over 300 ms.
     */
    public void setCycleAnimation(View target) {

        ScaleAnimation scaleAnimation0 = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation0.setFillAfter(false);
        scaleAnimation0.setInterpolator(new CycleInterpolator(1.0f));
        scaleAnimation0.setDuration(300);
        target.startAnimation(scaleAnimation0);
    }

    /**
     * Hides all four tab containers before showing the chosen one, so exactly one indicator is
     * visible afterwards.
     */
    private void showTabIndicator(LinearLayout ll_target) {
        for (View view : tabContainers) {
            view.setVisibility(View.INVISIBLE);
        }
        ll_target.setVisibility(View.VISIBLE);
    }

    /**
     * A position outside 0 to 3, such as the Play tab at 4, matches no case and leaves the colours
     * unchanged.
     */
    private void highlightTabText(int position) {
        switch (position) {
            case 0:
                highlightTextColor(radio_text_0);
                break;
            case 1:
                highlightTextColor(radio_text_1);
                break;
            case 2:
                highlightTextColor(radio_text_2);
                break;
            case 3:
                highlightTextColor(radio_text_3);
                break;
        }
    }

    /**
     * Resets all four labels to the dark colour and then paints the target green, so only one
     * label is ever highlighted.
     */
    private void highlightTextColor(TextView target) {
        radio_text_0.setTextColor(getResources().getColor(R.color.color_dark_33));
        radio_text_1.setTextColor(getResources().getColor(R.color.color_dark_33));
        radio_text_2.setTextColor(getResources().getColor(R.color.color_dark_33));
        radio_text_3.setTextColor(getResources().getColor(R.color.color_dark_33));
        target.setTextColor(getResources().getColor(R.color.color_green_CB2));
    }


    /**
     * An inner class, so it uses the activity's system services and presenter. It receives the
     * connectivity broadcasts registered in initData.
     */
    public class ObtainTokenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // A token refresh is requested only when a network is available and no token is held.
            // With no usable network, a short toast is shown instead.
            if (null != activeNetwork && activeNetwork.isAvailable()) {
                if (TextUtils.isEmpty(App.getAppContext().getToken())) {
                    getPresenter().refreshToken();
                }
            } else {
                Toast.makeText(context, "请检查网络~", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
