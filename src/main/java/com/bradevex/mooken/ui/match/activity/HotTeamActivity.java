/*
 * Shows a paged list of hot teams for one team type, where each district record appears as a group
 * header row followed by an item row, with a sticky index bar at the top naming the group of the
 * first visible row. onRefresh and onLoadMore request 10 records per page; showHotJoinTeams
 * replaces the list and showMoreJoinTeams appends, both through toSections, which turns each
 * record into two deep copies. IndexScrollListener reads the layoutManager field and the rows'
 * types to show, relabel and push up the bar while the list scrolls.
 */
package com.bradevex.mooken.ui.match.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.HotJoinTeamDistrict;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.HotTeamAdapter;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class HotTeamActivity
    extends
    RefreshListBaseActivity<HotJoinTeamDistrict, HotTeamAdapter, MatchPresenterImpl>
    implements MatchContract.MatchView {
  @BindView(R.id.recy_hot_team)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_hot_team)
  SmartRefreshLayout mRefreshLayout;
  /**
   * Read from the extra_data intent extra, 0 if absent, and sent as a string with each hot-team
   * request.
   */
  private int teamType;
  /**
   * Kept so the scroll listener can ask for the first visible position and for the view at the
   * next one.
   */
  private LinearLayoutManager layoutManager;
  private View indexLayout;
  private TextView indexText;
  HotTeamAdapter teamAdapter;

  @Override
  protected void initLayout() {
    buildComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_hot_team;
  }

  @Override
  protected void initData() {
    this.teamType = getIntent().getIntExtra("extra_data", 0);
    teamAdapter = new HotTeamAdapter(items);
    setAdapter(teamAdapter);
    setRecyclerView(mRecyclerView);
    setRefreshLayout(mRefreshLayout);
    setDividerEnabled(false);
    setTitleText("热门战队");
    // Runs before this class has handled any response, so the label is later set by the scroll
    // listener whenever the first visible row changes.
    initIndexBar();
    super.initData();
    // A LinearLayoutManager held in a field is installed after super.initData, because the scroll
    // listener calls findFirstVisibleItemPosition and findViewByPosition on it.
    layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    // The first page is requested by calling onRefresh directly, not through the refresh layout.
    onRefresh(mRefreshLayout, teamAdapter);
  }

  @Override
  public void onRefresh(SmartRefreshLayout layout, HotTeamAdapter adapter) {
    currentPage = 1;
    getPresenter().loadHotJoinTeams(currentPage
        , 10
        , String.valueOf(teamType));
  }

  @Override
  public void onLoadMore(SmartRefreshLayout layout, HotTeamAdapter adapter) {
    super.onLoadMore(layout, adapter);
    getPresenter().loadHotJoinTeams(++currentPage
        , 10
        , String.valueOf(teamType));
  }

  // Each district becomes a group header (type 1) followed by its item (type 2)
  private ArrayList<HotJoinTeamDistrict> toSections(ArrayList<HotJoinTeamDistrict> respData) {
    ArrayList<HotJoinTeamDistrict> result = new ArrayList<>();
    HotJoinTeamDistrict gameMatch;
    for (int i = 0; i < respData.size(); i++) {
      gameMatch = respData.get(i);
      // Both rows are separate deep copies, so the input records are not modified; for districts
      // d1, d2 the result is header d1, item d1, header d2, item d2, twice the input size.
      HotJoinTeamDistrict date = (HotJoinTeamDistrict) deepCopy(gameMatch);
      date.setType(1);
      result.add(date);

      HotJoinTeamDistrict item = (HotJoinTeamDistrict) deepCopy(gameMatch);
      item.setType(2);
      result.add(item);
    }
    return result;
  }

  @Override
  public void showTips(ResponseData<MatchTipListBean> respData) {

  }

  @Override
  public void showBanners(ResponseData<MatchBannerListBean> respData) {

  }

  @Override
  public void showColumns(ResponseData<MatchColumnListBean> respData) {

  }

  @Override
  public void showColumnJoinTeams(ResponseData<ColumnMatchJoinTeamListBean> respData) {

  }

  @Override
  public void showHotJoinTeams(ResponseData<HotJoinTeamListBean> respData) {
    if (respData.data == null || respData.data.getRecords().size() <= 0) {
      updateRefreshState(0, false, mRefreshLayout, teamAdapter);
      items.clear();
      teamAdapter.setEmptyView(R.layout.layout_empty_match_fullparent);
      teamAdapter.notifyDataSetChanged();
      // With no teams there is no group to label, so the index bar is hidden while the empty
      // layout shows.
      indexLayout.setVisibility(View.GONE);
      return;
    } else {
      updateRefreshState(0, true, mRefreshLayout, teamAdapter);
    }
    currentPage = respData.data.getCurrent();
    totalPages = respData.data.getPages();
    items.clear();
    ArrayList<HotJoinTeamDistrict> data = toSections(respData.data.getRecords());
    items.addAll(data);
    teamAdapter.notifyDataSetChanged();
  }

  @Override
  public void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> respData) {
    // An empty later page only ends loading more and keeps the rows already shown.
    if (respData.data == null || respData.data.getRecords().size() <= 0) {
      updateRefreshState(1, false, mRefreshLayout, teamAdapter);
      return;
    } else {
      updateRefreshState(1, true, mRefreshLayout, teamAdapter);
    }
    currentPage = respData.data.getCurrent();
    totalPages = respData.data.getPages();
    ArrayList<HotJoinTeamDistrict> data = toSections(respData.data.getRecords());
    items.addAll(data);
    teamAdapter.notifyDataSetChanged();
  }

  @Override
  public void showLiveMatches(ResponseData<MatchLiveListBean> respData) {

  }

  @Override
  public void showMoreLiveMatches(ResponseData<MatchLiveListBean> respData) {

  }

  @Override
  public void showGameMatches(ResponseData<GameMatchListBean> respData) {

  }

  @Override
  public void showMoreGameMatches(ResponseData<GameMatchListBean> respData) {

  }

  @Override
  public void showHistoryMatches(ResponseData<GameMatchListBean> respData) {

  }

  @Override
  public void showMoreHistoryMatches(ResponseData<GameMatchListBean> respData) {

  }

  @Override
  public void showEmptyState() {

  }

  @Override
  public void showCommentContent(ResponseData<CommentContent> respData) {

  }

  @Override
  public void showBigHandicap(ResponseData<BigHandicapBean> respData) {

  }

  @Override
  public void showComments(ResponseData<MatchCommentListBean> respData) {

  }

  @Override
  public void showMoreComments(ResponseData<MatchCommentListBean> respData) {

  }

  @Override
  public void showGameMatch(ResponseData<GameMatchBean> respData) {

  }

  @Override
  public void showGamePage(GameList<GamePageData> list) {

  }

  @Override
  public void showGameData(GamePageData list) {

  }

  /**
   * Looks up the bar views and attaches the scroll listener once; it must run after the recycler
   * view is bound.
   */
  private void initIndexBar() {
    indexLayout = findViewById(R.id.ll_index);
    indexText = (TextView) findViewById(R.id.tv_index);
    mRecyclerView.addOnScrollListener(new IndexScrollListener());
    if (items.size() > 0) {
      indexText.setText(items.get(0).getTeamGroup());
      indexLayout.setVisibility(View.VISIBLE);
    }
  }

  private class IndexScrollListener extends RecyclerView.OnScrollListener {

    /**
     * -1 matches no real position, so the first onScrolled always sets the label.
     */
    private int lastPosition = -1;
    private int indexHeight;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // The bar height is measured whenever the scroll state changes; before the first change it
      // is 0.
      indexHeight = indexLayout.getMeasuredHeight();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

      int position = layoutManager.findFirstVisibleItemPosition();
      // 滑出去了
      if (recyclerView.canScrollVertically(-1)) {
        indexLayout.setVisibility(View.VISIBLE);
      } else {
        indexLayout.setVisibility(View.GONE);
      }

      // The row right after the first visible one is the next header that may meet the bar; it is
      // null if not laid out, and the bar's position is then left as it was.
      View child = layoutManager.findViewByPosition(position + 1);

      // Push the sticky index bar up while the next group header scrolls into it
      if (child != null) {
        if (child.getTop() <= indexHeight && isSectionHeader(position + 1)) {
          // Example: bar height 40 and next header top 25 give y = -15, so the bar slides up 15
          // pixels as the header pushes it out; with the top above 40 or on an item row, y returns
          // to 0.
          int v = child.getTop() - indexHeight;
          indexLayout.setY(v);
        } else {
          indexLayout.setY(0);
        }
      }

      // The label changes only when the first visible position changes; header and item of a group
      // are copies of one record, so either gives the group name.
      if (lastPosition != position) {
        lastPosition = position;
        if (items.size() > 0) {
          indexText.setText(items.get(lastPosition).getTeamGroup());
        }
      }
    }

    private boolean isSectionHeader(int position) {
      // Type 1 is what toSections gives header rows.
      return teamAdapter.getItemViewType(position) == 1;
    }

  }

  @Override
  public Object deepCopy(Object src) {
    try {
      ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
      ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
      objOut.writeObject(src);
      ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
      ObjectInputStream objIn = new ObjectInputStream(byteIn);
      return objIn.readObject();
    } catch (Exception e) {
    }
    return null;
  }
}
