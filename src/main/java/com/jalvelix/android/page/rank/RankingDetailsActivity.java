/*
 * Shows one of three ranking boards, chosen by the int extra EXTRA_RANK_TYPE, and passes the
 * user's actions on it to an injected RankPresenter. The type is read in ensureLoggedIn.
 * onInitData then sets the title, shows only the matching board view and registers this activity
 * as that view's listener. Refresh, load-more and tab callbacks call loadRank on the presenter,
 * and showRank sends data for a type to that type's view. Actions that need an account open
 * SignInActivity for a result with request code 0x24F, and a successful return reloads the current
 * board.
 */
package com.jalvelix.android.page.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.page.dashboard.CheckInActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.rank.presenter.RankPresenter;
import com.jalvelix.android.page.rank.view2.RankView;
import com.jalvelix.android.page.rank.view.RankFlyView;
import com.jalvelix.android.page.rank.view.RankStarView;
import com.jalvelix.android.page.rank.view.RankStudyView;
import com.jalvelix.android.utils.UriRouter;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RankingDetailsActivity extends BaseActivity implements RankView, RankFlyView.RankFlyListener, RankStarView.RankStarListener, RankStudyView.RankStudyListener {

    @BindView(R.id.rank_star_view)
    RankStarView rankStarView;
    @BindView(R.id.rank_fly_view)
    RankFlyView rankFlyView;
    @BindView(R.id.rank_study_view)
    RankStudyView rankStudyView;

    @Inject
    RankPresenter  rankPresenter;

    public static final int TYPE_STUDY = 0;
    public static final int TYPE_STAR = 1;
    public static final int TYPE_FLY = 2;
    public static final String EXTRA_RANK_TYPE = "rank_type";
    /**
     * Assigned only in ensureLoggedIn, so getRankTitle and setupRankViews see Java's default 0
     * (the study board) until that method has run.
     */
    private int rankType;
    /**
     * Link from the latest showRank call, opened by onRankButtonClick2; it stays null until
     * showRank has run once.
     */
    private String rankUrl;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_details;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        String title = getRankTitle();
        setupToolbar(true, title);
        setupRankViews();
        getStatHelper().trackLabeledEvent("排行榜", "曝光", title);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // The type is read before delegating, so it is set even when the base class goes on to
        // handle the login check.
        rankType = getIntExtra(EXTRA_RANK_TYPE);
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    public void initContentView() {

    }

    @Nullable
    @Override
    protected ActivityInjector createComponent(ActivityComponent appComponent) {
        ActivityInjector activityInjector = appComponent.activityInjector();
        // Injection is the only thing that fills rankPresenter, which createPresenter uses
        // directly, so this must happen before createPresenter is called.
        activityInjector.inject(this);
        return activityInjector;
    }

    @Nullable
    @Override
    protected RankPresenter createPresenter() {
        // Attaches this activity as the presenter's RankView before handing the presenter to the
        // base class.
        rankPresenter.attachView(this);
        return rankPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only on a successful return from a sign-in launch made with this
        // request code. The study board is reset through its view with no users, an empty month
        // and rank 0, while the star and fly boards reload page 0 through the presenter.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x24F) {
            if (rankType == RankingDetailsActivity.TYPE_STUDY) {
                rankStudyView.showRankUsers(null, "", 0);
            } else {
                ((RankPresenter) getPresenter()).loadRank(rankType, "", 0);
            }
        }
    }

    @Override
    public void showRank(int type, String lastMonth, int myRank, String url, List<RankUser> users, boolean canRank) {
        // Stored before the switch, so a type matching no case still updates the link.
        this.rankUrl = url;
        switch (type) {
            case TYPE_STUDY:
                rankStudyView.showRankUsers(users, lastMonth, myRank);
                break;
            case TYPE_STAR:
                rankStarView.showRankUsers(users, canRank, myRank);
                break;
            case TYPE_FLY:
                rankFlyView.showRankUsers(users, canRank, myRank);
                break;
        }
    }

    @Override
    public void onTabSelected(String lastMonth) {
        if (AppStats.getInstance().isLoggedIn()) {
            UriRouter.createIntent(this, UriRouter.buildUri("/courses"));
        } else {
            startActivityForResult(new Intent(this, SignInActivity.class), 0x24F);
        }
    }

    @Override
    public void onRankButtonClick() {
        // Logged-in users go to check-in; otherwise sign-in is launched with the request code that
        // onActivityResult checks.
        if (AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, CheckInActivity.class));
        } else {
            startActivityForResult(new Intent(this, SignInActivity.class), 0x24F);
        }
    }

    @Override
    public void onRankButtonClick2() {
        if (AppStats.getInstance().isLoggedIn()) {
            UriRouter.createIntent(this, UriRouter.normalizeUri(rankUrl));
        } else {
            startActivityForResult(new Intent(this, SignInActivity.class), 0x24F);
        }
    }

    /**
     * Reloads the study board for the given month, starting at page 0.
     */
    @Override
    public void onTabUnselected(String lastMonth) {
        ((RankPresenter) getPresenter()).loadRank(TYPE_STUDY, lastMonth, 0);
    }

    /**
     * The refresh methods restart the star or fly board at page 0, while the load-more methods
     * below pass the page number supplied by the view.
     */
    @Override
    public void onRefresh() {
        ((RankPresenter) getPresenter()).loadRank(TYPE_STAR, "", 0);
    }

    @Override
    public void onRefresh2() {
        ((RankPresenter) getPresenter()).loadRank(TYPE_FLY, "", 0);
    }

    @Override
    public void onLoadMore(int page) {
        ((RankPresenter) getPresenter()).loadRank(TYPE_STAR, "", page);
    }

    @Override
    public void onLoadMore2(int page) {
        ((RankPresenter) getPresenter()).loadRank(TYPE_FLY, "", page);
    }

    public String getRankTitle() {
        // Example: type 1 gives the star title, type 2 gives the fly title, and 0 or any other
        // value gives the study title.
        return rankType == TYPE_STAR ? "考拉恒星榜" : rankType == TYPE_FLY ? "考拉飞越榜" : "考拉好学榜";
    }

    private void setupRankViews() {
        // All three views are hidden first so that only the one for rankType becomes visible.
        // Unlike getRankTitle, an unknown type leaves every view hidden with no listener set.
        rankStudyView.setVisibility(View.GONE);
        rankStarView.setVisibility(View.GONE);
        rankFlyView.setVisibility(View.GONE);
        switch (rankType) {
            case TYPE_STUDY:
                rankStudyView.setVisibility(View.VISIBLE);
                rankStudyView.setOnRankStudyListener(this);
                break;
            case TYPE_STAR:
                rankStarView.setVisibility(View.VISIBLE);
                rankStarView.setRankStarListener(this);
                break;
            case TYPE_FLY:
                rankFlyView.setVisibility(View.VISIBLE);
                rankFlyView.setRankFlyListener(this);
                break;
        }
    }
}
