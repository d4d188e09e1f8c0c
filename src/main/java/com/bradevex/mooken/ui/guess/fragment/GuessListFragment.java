/*
 * Shows a refreshable category list with an entry image for the user's own guesses. initInjection
 * fills the presenter, and initViews sets up the adapter, the refresh listener and the image.
 * initData's autoRefresh then starts loadGroupList(1), and a result reaching appendItems ends the
 * refresh and replaces the rows. Tapping the image opens the guesses screen, or offers login first
 * to a guest.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.GuessGroupList;
import com.bradevex.mooken.network.response.entities.GuessHandicapList;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.contract.GuessGroupContract;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenter;
import com.bradevex.mooken.ui.guess.adapter.GuessCategoryAdapter;
import com.bradevex.mooken.ui.me.activity.MineGuessActivity;
import com.bradevex.mooken.utils.DialogUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Shows guess categories through GuessPresenter. Of the View callbacks, only appendItems changes
 * the list.
 */
public class GuessListFragment extends MvpFragment<GuessPresenter> implements BaseQuickAdapter.OnItemClickListener, GuessGroupContract.View {
    @BindView(R.id.recy_guess_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_guess)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_guess_in)
    ImageView imageView;

    public static GuessListFragment newInstance() {
        return new GuessListFragment();
    }

    @Override
    protected void initInjection() {
        buildComponent().injectGuessListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_list;
    }

    private GuessCategoryAdapter categoryAdapter;
    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new GuessCategoryAdapter();
        categoryAdapter.bindToRecyclerView(recyclerView);
        // Row taps come back to onItemClick on this fragment.
        categoryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(categoryAdapter);

        refreshLayout.setEnableLoadMore(false);
        // The cast picks the refresh listener overload
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // Always asks for page 1, because load-more is disabled and each refresh starts the
            // list over.
            getPresenter().loadGroupList(1);
        });

        // The entry image is a local drawable, loaded through ImageLoader2 like the other images.
        ImageLoader2.with(getActivity()).load(R.drawable.my_guess_in).into(imageView);
        int w = imageView.getMeasuredWidth();
        int h = imageView.getMeasuredHeight();
    }

    @Override
    protected void initData() {
        // autoRefresh only reaches loadGroupList if the refresh listener from initViews is already
        // registered.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showItems(List<MultiItemEntity> data) {

    }

    @Override
    public void appendItems(List<MultiItemEntity> data) {
        // finishRefresh stops the header spinner started by autoRefresh or a pull.
        refreshLayout.finishRefresh();
        // setNewData replaces every row rather than adding to them, despite the method name.
        categoryAdapter.setNewData(data);
    }

    @Override
    public void showGroupList(GuessGroupList list) {

    }

    @Override
    public void showHandicapList(GuessHandicapList list, List<MultiItemEntity> entities) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view type decides how the row is cast; type 1 rows hold GuessGroupList items.
        int type = adapter.getItemViewType(position);
        switch (type) {
            case 1:
                GuessGroupList list = (GuessGroupList) adapter.getItem(position);
                if (list != null) {
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.img_guess_in)
    public void onViewClicked() {
        // Guests get a confirm dialog whose button opens LoginActivity, and the return keeps them
        // from reaching MineGuessActivity.
        if (App.getAppContext().isGuest(getActivity(), false)) {
            DialogUtils.showConfirmDialog(getActivity(), "是否立即登录？", v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }, "立即登录");
            return;
        }
        startActivity(new Intent(getActivity(), MineGuessActivity.class));
    }
}
