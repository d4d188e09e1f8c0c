/*
 * Shows the comments for one game, page by page, and lets a signed-in user post a new comment. The
 * game id comes from the fragment arguments, and refresh and load-more ask the presenter for pages
 * of ten. Replies arrive in showComments, which rebuilds the list with a header item first, and in
 * showMoreComments, which appends. Posting goes straight to the injected API rather than through
 * the presenter, then clears the input and starts a refresh. Guests get a login dialog instead,
 * and text of seven characters or fewer is refused with a toast.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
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
import com.bradevex.mooken.network.response.entities.MatchCommentItem;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.MatchCommentAdapter;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class MatchCommentFragment extends BaseListFragment<MatchCommentItem, MatchCommentAdapter, MatchPresenterImpl> implements MatchContract.MatchView {
    @BindView(R.id.recy_game_detail_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.srf_game_detail_comment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_comment_send)
    TextView mSend;
    @BindView(R.id.et_user_comment)
    EditText mComment;

    /**
     * Injected by injectMatchCommentFragment in initView and used here only to post comments.
     */
    @Inject
    MookenApi commentApi;
    /**
     * Game id read from the "FromFiled" argument, defaulting to 0. It is used both to load
     * comments and to post one.
     */
    int gameId;
    GameMatchBean gameMatch;
    /**
     * Opens LoginActivity. It is built in initViews and passed to the confirm dialog shown to
     * guests.
     */
    private View.OnClickListener loginClickListener;

    public static MatchCommentFragment newInstance() {
        return new MatchCommentFragment();
    }

    @Override
    protected void initView() {
        buildComponent().injectMatchCommentFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_comment;
    }

    @Override
    protected void initViews() {
        // getArguments() must not be null here. newInstance() sets no arguments, so the caller has
        // to attach a Bundle before the fragment is shown.
        gameId = getArguments().getInt("FromFiled", 0);
        gameMatch = (GameMatchBean) getArguments().getSerializable("FromFiled2");
        setAdapter(new MatchCommentAdapter(data));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setShowDivider(true);
        // The base setup runs after the adapter, recycler view, refresh layout and divider flag
        // are set. autoRefresh then starts a refresh so the first page loads without a pull.
        super.initViews();
        mRefreshLayout.autoRefresh();
        //登录点击监听
        loginClickListener = view -> startActivity(new Intent(getActivity(), LoginActivity.class));
        //评论
        mSend.setOnClickListener(view -> {
            // isGuest is called with false as its second argument. A guest sees a confirm dialog
            // whose button runs loginClickListener, and nothing is sent.
            if (App.getAppContext().isGuest(getActivity(), false)) {
                DialogUtils.showConfirmDialog(getActivity(), "您当前属于未登录状态，无法进行评论", loginClickListener, "立即登录");
            } else {
                // Only text longer than 7 characters is sent. A 7-character comment shows the
                // too-short toast; an 8-character one is posted.
                if (mComment.getText().toString().length() > 7) {
                    //发送评论
                    commentApi.addComment(3, String.valueOf(gameId), mComment.getText().toString())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribeWith(new ResponseObserver<ResponseData<CommentContent>>(getActivity()) {
                                // The success toast is shown only once the server confirms the
                                // comment.
                                @Override
                                public void onSuccess(ResponseData<CommentContent> data) {
                                    CustomToastUtils.showToast(MatchCommentFragment.this.getActivity(), "留言已发送~");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The base observer's error handling runs first, then the
                                    // exception message is shown as a toast.
                                    super.onError(e);
                                    CustomToastUtils.showToast(MatchCommentFragment.this.getActivity(), e.getMessage());
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // The base failure handling runs first, then the server's
                                    // message is shown as a toast.
                                    super.onFailure(code, msg);
                                    CustomToastUtils.showToast(MatchCommentFragment.this.getActivity(), msg);
                                }
                            });
                    // These steps run right after subscribing, before the server replies. The text
                    // has already been read into the request, so the input is cleared, a "sending"
                    // toast is shown and a refresh starts without waiting for the post to finish.
                    mComment.getEditableText().clear();
                    CustomToastUtils.showToast(getActivity(), "留言发送中...");
                    mRefreshLayout.autoRefresh();
                } else {
                    // Input that is too short is kept in the field so the user can extend it.
                    CustomToastUtils.showToast(getActivity(), "评论内容少于8个字");
                }
            }
        });
        // ADJUST_PAN makes the window pan rather than resize when the keyboard opens, which keeps
        // the comment input in view. It is set on the host activity's window, so it applies to the
        // whole activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshlayout, MatchCommentAdapter adapter) {
        // Refresh restarts at page 1, and showComments replaces the whole list.
        currentPage = 1;
        String pageSize = "10";//默认一页加载10条数据
        getPresenter().loadMatchComments(currentPage, Integer.valueOf(pageSize),
                String.valueOf(gameId));
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshlayout, MatchCommentAdapter adapter) {
        super.onLoadMore(refreshlayout, adapter);
        String pageSize = "10";//默认一页加载10条数据
        // currentPage is incremented before the request is sent. showMoreComments then resets it
        // from the server's reply.
        getPresenter().loadMatchComments(++currentPage, Integer.valueOf(pageSize),
                String.valueOf(gameId));
    }

    @Override
    public void showTips(ResponseData<MatchTipListBean> data) {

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
        // A null payload only reports a failed refresh state; the current list is kept.
        if (data.data == null) {
            updateEmptyState(0, false, mRefreshLayout, adapter);
        } else {
            updateEmptyState(0, true, mRefreshLayout, adapter);
            currentPage = data.data.getCurrent();
            lastPage = data.data.getPages();
            // The list is rebuilt with a blank item of type 1 at position 0, followed by the
            // page's records in order. Comment k of the page therefore sits at adapter position k
            // + 1.
            this.data.clear();
            MatchCommentItem header = new MatchCommentItem();
            header.setType(1);
            this.data.add(header);
            for (MatchCommentItem record : data.data.getRecords()) {
                this.data.add(record);
            }
            adapter.notifyDataSetChanged();
            // The input hint reflects the server's total count. A total of 0 gives the no-comments
            // hint, and a total of 12 puts 12 into the count hint.
            if (data.data.getTotal() == 0) {
                mComment.setHint("添加评论（暂无评论）");
            } else {
                mComment.setHint("添加评论（已有评论" + data.data.getTotal() + "条）");
            }
        }
    }

    @Override
    public void showMoreComments(ResponseData<MatchCommentListBean> data) {
        if (data.data == null) {
            updateEmptyState(1, false, mRefreshLayout, adapter);
        } else {
            updateEmptyState(1, true, mRefreshLayout, adapter);
            // Paging follows the reply, and the records are appended after the existing items
            // without clearing them.
            currentPage = data.data.getCurrent();
            lastPage = data.data.getPages();
            for (MatchCommentItem record : data.data.getRecords()) {
                this.data.add(record);
            }
            adapter.notifyDataSetChanged();
        }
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
