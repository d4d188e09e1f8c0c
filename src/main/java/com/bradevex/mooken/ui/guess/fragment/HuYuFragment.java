/*
 * Hosts the guess section: a header with the user's avatar and an orders icon above a tabbed
 * ViewPager. initViews pads the header for the status bar, builds the pages (a GuessFragment tab
 * plus an optional exchange-shop tab), links the tabs to the pager and wires both header clicks,
 * which offer login to guests. Between onCreate and onDestroy the fragment is registered with
 * EventBus, so a posted UserInfo reloads the avatar from the stored user_info.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.widget.CustomImageView;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HuYuFragment extends BaseFragment {

    @BindView(R.id.vp_huyu)
    ViewPager mViewPager;
    @BindView(R.id.slt_huyu)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.rl_huyu_header)
    RelativeLayout header;
    @BindView(R.id.civ_user_avatar)
    CustomImageView mAvatar;
    @BindView(R.id.iv_mine_order)
    ImageView iv_mine_order;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroy. Without that pairing, EventBus
        // would keep delivering to, and holding, a destroyed fragment.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_huyu;
    }

    @Override
    protected void initViews() {
        // The toolbar padding uses the status bar height so the header is not drawn under the
        // status bar.
        StatusBarUtils.setToolbarPadding(getActivity(),header);
        StatusBarUtils.setStatusBar(getActivity());
        // The pager must have its adapter before bindTabLayout runs, which sets the order of these
        // calls.
        initViewPager();
        bindTabLayout(mTabLayout, mViewPager);
        initAvatarClick();
        initMineOrderClick();



    }

    private void initMineOrderClick(){
        View.OnClickListener onClickListener =  view -> {
           // Guests get a login confirm dialog. Other users go straight to MineOrderV2Activity.
           if(App.getAppContext().isGuest(getActivity(),false)){
            DialogUtils.showConfirmDialog(getActivity(), "提示", "是否立即登录？", view1 -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }, "立即登录");
        }else{
               Intent intent = new Intent(getActivity(), MineOrderV2Activity.class);
               getActivity().startActivity(intent);
        }

        };
        iv_mine_order.setOnClickListener(onClickListener);
    }

    private void initHeaderMargin(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        header.setLayoutParams(layoutParams);
    }

    private void initAvatarClick(){
        // The avatar is drawn once here; later updates arrive through onEvent.
        loadAvatar();

        mAvatar.setOnClickListener(view -> {
            // isFastClick filters repeat taps so the drawer or the dialog is not triggered twice.
            if (!ClickUtils.isFastClick()) {
                // A logged-in user opens the drawer. The cast assumes the host is MainActivity and
                // throws ClassCastException under any other activity.
                if (!App.getAppContext().isGuest(getActivity(), false)) {
                    ((MainActivity) getActivity()).openDrawer();
                } else {
                    DialogUtils.showConfirmDialog(getActivity(), "提示", "是否立即登录？", view1 -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }, "立即登录");
                }
            }
        });
    }



    private void loadAvatar(){

        // With no UserInfo stored under user_info, nothing is loaded and the view keeps what the
        // layout gives it. With one stored, the default avatar drawable shows while loading and on
        // error.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");

        if(userInfo!=null){
            ImageLoader2.with(getActivity())
                    .load(userInfo.getImageUrl())
                    .placeholder(R.drawable.gerenzhongxin_touxiang)
                    .error(R.drawable.gerenzhongxin_touxiang)
                    .into(mAvatar);
        }
    }


    private void initViewPager() {
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String> titles = new ArrayList<String>();

        // The prediction tab always comes first; the exchange tab, if added, follows it.
        fragments.add(new GuessFragment());
        titles.add("全民预测");
        addExchangeTab(fragments, titles);

        // fragments and titles are filled in pairs, so each page index matches its tab title.
        TitledPagerAdapter titledPagerAdapter = new TitledPagerAdapter(fragmentManager, fragments, titles);
        mViewPager.setAdapter(titledPagerAdapter);
    }

    // The exchange shop tab is shown for corporate builds, or when the pack ban settings allow it
    private void addExchangeTab(ArrayList<Fragment> fragments, ArrayList<String> titles){
        if(App.getAppContext().getIsCorpPublish()){
            fragments.add(new DebrisExchangeShopFragment());
            titles.add("兑换商城");
        }else {
            // Worked cases: a null ban adds no tab; getXiaogame true adds the tab only when
            // App.isBan() is false; getXiaogame false adds it regardless of isBan. So outside
            // corporate builds, the tab is missing only when ban is null or both flags are true.
            BanArray ban = App.getAppContext().getPackBanArray();

            if (ban != null && ban.getXiaogame()) {
                if (!App.isBan()) {
                    fragments.add(new DebrisExchangeShopFragment());
                    titles.add("兑换商城");
                }
            } else if (ban != null && !ban.getXiaogame()) {
                fragments.add(new DebrisExchangeShopFragment());
                titles.add("兑换商城");
            }
        }
    }

    private void bindTabLayout(SlidingTabLayout tabLayout, ViewPager viewPager) {
        // setViewPager reads the pager's adapter to build the tabs, so the adapter has to be set
        // first.
        tabLayout.setViewPager(viewPager);
    }

    @Subscribe
    public void onEvent(UserInfo userInfo){
        // The event's fields are not read; a non-null UserInfo just triggers a fresh read from
        // shared preferences.
        if(userInfo!=null){
            loadAvatar();
            Log.d("HuYuFragment", "HuYuFragment is refresh user avatar when get userinfo from MainActivity");
        }

    }
}
