/*
 * Builds the top-level match screen: a sliding tab bar over a view pager, with one page per
 * category the presenter returns. On setup it shows a loading state, pads the header below the
 * status bar and asks the presenter for the categories. showTips receives them, creates one
 * MatchMainBranchFragment per record with that record's id, name and label as arguments, and only
 * then attaches the tab bar to the filled pager. The remaining view callbacks are empty.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchBranchItem;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.widget.CustomerViewPager;

import java.util.ArrayList;

public class MatchFragment extends MvpFragment<MatchPresenterImpl> implements MatchContract.MatchView {

    @BindView(R.id.tl_matches_main)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_matches_main)
    CustomerViewPager mViewPager;
    @BindView(R.id.rl_matches_header)
    RelativeLayout header;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match;
    }

    @Override
    protected void initViews() {
        // The categories arrive asynchronously in showTips, and nothing is added to the pager
        // until then.
        showLoading();
        // Pads the header by the status bar height and applies the status bar style so the header
        // sits below the status bar.
        StatusBarUtils.setToolbarPadding(getActivity(), header);
        StatusBarUtils.setStatusBarStyle(getActivity());

        getPresenter().loadTips();
    }

    private void setupTabs(SlidingTabLayout tabs, CustomerViewPager viewPager) {
        // The tab bar reads the page count and titles from the pager's adapter, so this must run
        // after setupViewPager.
        tabs.setViewPager(viewPager);
        // The indicator width is fixed at 25, passed as a float.
        tabs.setIndicatorWidth(25f);
    }

    /**
     * Returns a new list of four branch items in a fixed order with only matchName set. Each call
     * builds fresh objects.
     */
    public ArrayList<MatchBranchItem> getMatchBranches() {
        ArrayList<MatchBranchItem> matchBranchList = new ArrayList<>();

        MatchBranchItem branchOne = new MatchBranchItem();
        branchOne.matchName = "DOTA";

        MatchBranchItem branchTwo = new MatchBranchItem();
        branchTwo.matchName = "王者荣耀";

        MatchBranchItem branchThree = new MatchBranchItem();
        branchThree.matchName = "LOL";

        MatchBranchItem branchFour = new MatchBranchItem();
        branchFour.matchName = "CS·GO";
        matchBranchList.add(branchOne);
        matchBranchList.add(branchTwo);
        matchBranchList.add(branchThree);
        matchBranchList.add(branchFour);
        return matchBranchList;
    }

    @Override
    protected void initInjection() {
        buildComponent().injectMatchFragment(this);
    }

    private void setupViewPager(ArrayList<MatchTipBean> data) {
        // Pages are added through this fragment's child FragmentManager.
        FragmentManager fm = getChildFragmentManager();
        // One page is created per record, in the records' order, so index i of proFragments pairs
        // with index i of titles below.
        ArrayList<Fragment> proFragments = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            MatchMainBranchFragment matchMainFragment = new MatchMainBranchFragment();
            Bundle bundle = new Bundle();
            // Each page gets its record's id as an int under "FromFiled", its name under
            // "FromFiled2" and its label under "extra_data".
            bundle.putInt("FromFiled", data.get(index).getId());
            bundle.putString("FromFiled2", data.get(index).getName());
            bundle.putString("extra_data", data.get(index).getLabel());
            matchMainFragment.setArguments(bundle);
            proFragments.add(matchMainFragment);
        }
        ArrayList<String> titles = new ArrayList<>();
        // Titles come from the same records in the same order, so tab i is labelled with the name
        // of page i. An empty record list gives an adapter with no pages.
        for (MatchTipBean record:data){
            titles.add(record.getName());
        }
        TitledPagerAdapter adapter = new TitledPagerAdapter(fm, proFragments, titles);

        mViewPager.setAdapter(adapter);
    }

    @Override
    public void showTips(ResponseData<MatchTipListBean> data) {
        // A null payload leaves the pager and tabs unset.
        if (data.data!=null){
            setupViewPager(data.data.getRecords());
            setupTabs(mTabLayout,mViewPager);
        }
    }

    @Override
    public void showBanners(ResponseData<MatchBannerListBean> data) {

    }

    @Override
    public void showColumns(ResponseData<MatchColumnListBean> data) {

    }

    @Override
    public void showColumnJoinTeams(ResponseData<ColumnMatchJoinTeamListBean> data) {

    }

    @Override
    public void showHotJoinTeams(ResponseData<HotJoinTeamListBean> data) {

    }

    @Override
    public void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> data) {

    }

    @Override
    public void showLiveMatches(ResponseData<MatchLiveListBean> data) {

    }

    @Override
    public void showMoreLiveMatches(ResponseData<MatchLiveListBean> data) {

    }

    @Override
    public void showGameMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showMoreGameMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showHistoryMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showMoreHistoryMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showCommentContent(ResponseData<CommentContent> data) {

    }

    @Override
    public void showBigHandicap(ResponseData<BigHandicapBean> data) {

    }

    @Override
    public void showComments(ResponseData<MatchCommentListBean> data) {

    }

    @Override
    public void showMoreComments(ResponseData<MatchCommentListBean> data) {

    }

    @Override
    public void showGameMatch(ResponseData<GameMatchBean> data) {

    }

    @Override
    public void showGamePage(GameList<GamePageData> data) {

    }

    @Override
    public void showGameData(GamePageData data) {

    }

    @Override
    public void showEmptyState() {

    }
}
