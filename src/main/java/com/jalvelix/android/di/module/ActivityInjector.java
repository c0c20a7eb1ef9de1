/*
 * Unscoped child subcomponent of ActivityComponent, with no modules of its own, that fills the
 * @Inject members of activities. Its bindings come from the parent, so activity-scoped values such
 * as the activity Context and its lifecycle provider are shared with the other children of the
 * same ActivityComponent. Callers get it from ActivityComponent.activityInjector() and pass their
 * activity to the matching inject overload; the activity's injected fields stay null until that
 * call.
 */
package com.jalvelix.android.di.module;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.page.course.CommentPostActivity;
import com.jalvelix.android.page.course.ConfirmOrderActivity;
import com.jalvelix.android.page.course.Course5EDetailActivity;
import com.jalvelix.android.page.course.Course5EWebActivity;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.course.CourseImportActivity;
import com.jalvelix.android.page.course.CourseImportVerificationActivity;
import com.jalvelix.android.page.course.CourseScheduleCalendarActivity;
import com.jalvelix.android.page.course.CourseScheduleDetailsActivity;
import com.jalvelix.android.page.course.CourseScheduleProgressActivity;
import com.jalvelix.android.page.course.CourseScheduleShowcaseActivity;
import com.jalvelix.android.page.course.CourseScheduleActivity;
import com.jalvelix.android.page.course.CourseVideoPlayerActivity;
import com.jalvelix.android.page.course.CourseVideoWebActivity;
import com.jalvelix.android.page.course.RatingCommentActivity;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.dashboard.CheckInActivity;
import com.jalvelix.android.page.dashboard.DayDayUpActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivity;
import com.jalvelix.android.page.download.DownloadListActivity;
import com.jalvelix.android.page.hebdomad.PlantingSeedlingActivity;
import com.jalvelix.android.page.hebdomad.SeedTasksActivity;
import com.jalvelix.android.page.hebdomad.SelectSeedActivity;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.home.BabyRecommendActivity;
import com.jalvelix.android.page.home.CatalogDetailsActivity;
import com.jalvelix.android.page.home.DiscoveryWebActivity;
import com.jalvelix.android.page.home.ExchangeRecordActivity;
import com.jalvelix.android.page.home.InvestigationActivity;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.home.RudimentsActivity;
import com.jalvelix.android.page.home.SubjectsActivity;
import com.jalvelix.android.page.home.TrainingEmphasisActivity;
import com.jalvelix.android.page.home.VoteDetailsActivity;
import com.jalvelix.android.page.home.VotesHistoryActivity;
import com.jalvelix.android.page.home.WholeCommentsActivity;
import com.jalvelix.android.page.home.WholeSubCommentsActivity;
import com.jalvelix.android.page.membership.GrowthValueShowcaseActivity;
import com.jalvelix.android.page.membership.MembershipDetailsActivity;
import com.jalvelix.android.page.membership.PrivilegeDetailsActivity;
import com.jalvelix.android.page.order.RefundApplyActivity;
import com.jalvelix.android.page.rank.RankingDetailsActivity;
import com.jalvelix.android.page.rank.RankingsActivity;
import com.jalvelix.android.page.talent.TalentDetailsActivity;
import com.jalvelix.android.page.talent.TalentWebActivity;

/**
 * No scope annotation, so it cannot hold scoped bindings of its own; anything it injects is either
 * unscoped or scoped by an ancestor.
 */
@Subcomponent
public interface ActivityInjector extends BaseComponent {

    // course

    void inject(CommentPostActivity anActivity);
    /**
     * Java picks the overload by the argument's static type at compile time, so pass the concrete
     * activity; for example, inject(this) inside ConfirmOrderActivity resolves here.
     */
    void inject(ConfirmOrderActivity anActivity);
    void inject(Course5EDetailActivity anActivity);
    void inject(Course5EWebActivity anActivity);
    void inject(CourseDetailActivity anActivity);

    void inject(CourseImportActivity anActivity);
    void inject(CourseImportVerificationActivity anActivity);

    /**
     * Two overloads with the same parameter type would not compile, so each activity class appears
     * once.
     */
    void inject(CourseScheduleActivity anActivity);
    void inject(CourseScheduleCalendarActivity anActivity);
    void inject(CourseScheduleDetailsActivity anActivity);
    void inject(CourseScheduleProgressActivity anActivity);
    void inject(CourseScheduleShowcaseActivity anActivity);

    void inject(CourseVideoPlayerActivity anActivity);
    void inject(CourseVideoWebActivity anActivity);
    void inject(RatingCommentActivity anActivity);

    // dashboard

    void inject(AboutAppActivity anActivity);
    void inject(CheckInActivity anActivity);
    void inject(DayDayUpActivity anActivity);
    void inject(PersonalDetailsActivity anActivity);
    void inject(QuestionListActivity anActivity);
    void inject(WelfareDetailsActivity anActivity);

    // download

    void inject(DownloadListActivity anActivity);

    // hebdomad

    void inject(PlantingSeedlingActivity anActivity);
    void inject(SeedTasksActivity anActivity);
    void inject(SelectSeedActivity anActivity);

    // home

    void inject(AudioPlayListActivity anActivity);
    void inject(BabyRecommendActivity anActivity);
    void inject(CatalogDetailsActivity anActivity);
    void inject(DiscoveryWebActivity anActivity);
    void inject(ExchangeRecordActivity anActivity);
    void inject(InvestigationActivity anActivity);
    void inject(MainActivity anActivity);
    void inject(PrivateChatActivity anActivity);
    void inject(RudimentsActivity anActivity);
    void inject(SubjectsActivity anActivity);
    void inject(TrainingEmphasisActivity anActivity);
    void inject(VoteDetailsActivity anActivity);
    void inject(VotesHistoryActivity anActivity);
    void inject(WholeCommentsActivity anActivity);
    /**
     * Calling inject twice on the same activity reassigns its fields; unscoped bindings then yield
     * new instances while scoped ones return the same objects.
     */
    void inject(WholeSubCommentsActivity anActivity);

    // membership

    void inject(GrowthValueShowcaseActivity anActivity);
    void inject(MembershipDetailsActivity anActivity);
    void inject(PrivilegeDetailsActivity anActivity);

    // order

    void inject(RefundApplyActivity anActivity);

    // rank

    void inject(RankingDetailsActivity anActivity);
    void inject(RankingsActivity anActivity);

    // talent

    void inject(TalentDetailsActivity anActivity);
    /**
     * Named by full path because no import brings DetailsActivity into this file.
     */
    void inject(com.jalvelix.android.page.talent.DetailsActivity anActivity);
    void inject(TalentWebActivity anActivity);

}
