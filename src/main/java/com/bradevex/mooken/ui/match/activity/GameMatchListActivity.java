/*
 * Shows a pull-to-refresh list of past matches of one match type, grouped under a date row for
 * each day, and opens a match's detail screen on tap. onRefresh and onLoadMore ask the presenter
 * for 10 records per page; showHistoryMatches rebuilds the list from a first page and
 * showMoreHistoryMatches appends later pages. The two share currentDate, the day of the last date
 * row added, so a day split across pages gets only one header. The other view callbacks of the
 * match contract are left empty here.
 */
package com.bradevex.mooken.ui.match.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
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
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.MatchCourseAdapter;
import com.bradevex.mooken.ui.match.adapter.MatchGuessAdapter;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivity;
import com.bradevex.mooken.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class GameMatchListActivity
    extends
    RefreshListBaseActivity<GameMatchBean, MatchGuessAdapter, MatchPresenterImpl>
    implements MatchContract.MatchView, BaseQuickAdapter.OnItemClickListener {
  @BindView(R.id.recy_game_detail)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_game_detail)
  SmartRefreshLayout mRefreshLayout;
  private MatchCourseAdapter courseAdapter;
  private boolean enabled;
  /**
   * Read from the intent extra extra_data with 0 as default, and sent to the presenter as a string
   * on every page request.
   */
  private int matchType;
  /**
   * Formatted day of the most recent date row; it carries over between the two history callbacks,
   * so a later page only adds a header when its day differs.
   */
  String currentDate;

  @Override
  protected void initLayout() {
    buildComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_match_list;
  }

  @Override
  protected void initData() {
    setTitleText("赛事列表");
    this.matchType = getIntent().getIntExtra("extra_data", 0);
    // The adapter, recycler view and refresh layout are handed to the base class before its
    // initData runs.
    setAdapter(new MatchGuessAdapter(items));
    setRecyclerView(mRecyclerView);
    setRefreshLayout(mRefreshLayout);
    setDividerEnabled(false);

    super.initData();
    // No page is requested directly here; the first load is left to the refresh the layout starts.
    mRefreshLayout.autoRefresh();
  }

  @Override
  public void onRefresh(SmartRefreshLayout layout, MatchGuessAdapter adapter) {
    super.onRefresh(layout, adapter);
    // A refresh always restarts from page 1, with a page size of 10.
    currentPage = 1;
    getPresenter().loadMatchResults(currentPage
        , 10
        , String.valueOf(matchType));
  }

  @Override
  public void onLoadMore(SmartRefreshLayout layout, MatchGuessAdapter adapter) {
    super.onLoadMore(layout, adapter);
    // Pre-increment asks for the next page, e.g. 2 after a first load; the response later
    // overwrites currentPage with the page number the server reports.
    getPresenter().loadMatchResults(++currentPage
        , 10
        , String.valueOf(matchType));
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

  }

  @Override
  public void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> respData) {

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
    // With no records, the refresh ends with no more data, the list is emptied and the empty
    // layout is shown.
    if (respData.data == null || respData.data.getRecords().size() <= 0) {
      updateRefreshState(0, false, mRefreshLayout, adapter);
      items.clear();
      adapter.setEmptyView(R.layout.layout_empty_match_fullparent);
      adapter.notifyDataSetChanged();
      return;
    } else {
      // updateRefreshState takes 0 for the refresh case here and 1 for the load-more case in
      // showMoreHistoryMatches; the boolean tells whether records came back.
      updateRefreshState(0, true, mRefreshLayout, adapter);
    }
    currentPage = respData.data.getCurrent();
    totalPages = respData.data.getPages();
    items.clear();
    ArrayList<GameMatchBean> toSections = new ArrayList<GameMatchBean>();
    // The first record itself, not a copy, is marked type 1 and becomes the opening date row;
    // because its day equals currentDate, the loop then adds a type 2 copy of it without a second
    // header. For days A, A, B this gives header A, match, match, header B, match: five rows.
    currentDate = DateUtils.formatDate(respData.data.getRecords().get(0).getStartTime());
    GameMatchBean gameMatchDate = respData.data.getRecords().get(0);
    gameMatchDate.setType(1);
    toSections.add(gameMatchDate);
    // A date header (type 1) is inserted whenever the day changes, followed by the match itself (type 2)
    for (GameMatchBean gameMatch : respData.data.getRecords()) {
      if (!DateUtils.formatDate(gameMatch.getStartTime()).equals(currentDate)) {
        // Header and match row must be separate objects because each carries its own type; the
        // deep copy keeps setType on one from changing the other.
        gameMatchDate = (GameMatchBean) deepCopy(gameMatch);
        gameMatchDate.setType(1);
        toSections.add(gameMatchDate);
        currentDate = DateUtils.formatDate(gameMatch.getStartTime());
      }
      gameMatch = (GameMatchBean) deepCopy(gameMatch);
      gameMatch.setType(2);
      toSections.add(gameMatch);
    }
    items.addAll(toSections);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showMoreHistoryMatches(ResponseData<GameMatchListBean> respData) {
    // An empty later page only ends loading more; the rows already shown stay.
    if (respData.data == null || respData.data.getRecords().size() <= 0) {
      updateRefreshState(1, false, mRefreshLayout, adapter);
      return;
    } else {
      updateRefreshState(1, true, mRefreshLayout, adapter);
    }
    currentPage = respData.data.getCurrent();
    totalPages = respData.data.getPages();
    // The list is not cleared, and currentDate still holds the last day shown, so if the previous
    // page ended on day B and this one holds B, C, the rows added are match B, header C, match C.
    ArrayList<GameMatchBean> toSections = new ArrayList<GameMatchBean>();
    for (GameMatchBean gameMatch : respData.data.getRecords()) {
      if (!DateUtils.formatDate(gameMatch.getStartTime()).equals(currentDate)) {
        GameMatchBean gameMatchDate = (GameMatchBean) deepCopy(gameMatch);
        gameMatchDate.setType(1);
        toSections.add(gameMatchDate);
        currentDate = DateUtils.formatDate(gameMatch.getStartTime());
      }
      gameMatch = (GameMatchBean) deepCopy(gameMatch);
      gameMatch.setType(2);
      toSections.add(gameMatch);
    }
    items.addAll(toSections);
    adapter.notifyDataSetChanged();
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

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(this, MatchDetailActivity.class);
    // position indexes items, which also holds date rows; a date row carries the same data as the
    // match it was copied from, so tapping it opens that match.
    intent.putExtra("FromFiled", items.get(position).getId());
    intent.putExtra("FromFiled2", items.get(position));
    startActivity(intent);
  }
}
