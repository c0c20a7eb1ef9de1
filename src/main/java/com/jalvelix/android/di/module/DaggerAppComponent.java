package com.jalvelix.android.di.module;

import android.content.Context;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.AppDurationService;
import com.jalvelix.android.component.service.AppDurationService_MembersInjector;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.component.service.AssistantService_MembersInjector;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.KoalaTasksService_MembersInjector;
import com.jalvelix.android.component.service.presenter.AppDurationPresenter;
import com.jalvelix.android.component.service.presenter.AppDurationPresenter_Factory;
import com.jalvelix.android.component.service.a.AssistantPresenter;
import com.jalvelix.android.component.service.a.AssistantPresenter_Factory;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.di.module.ActivityModule_ProvideContextFactory;
import com.jalvelix.android.di.module.ActivityModule_ProvideLifecycleProviderFactory;
import com.jalvelix.android.di.module2.AppModule;
import com.jalvelix.android.di.module.AppModule_ProvideApplicationFactory;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.di.module.FragmentModule_ProvideContextFactory;
import com.jalvelix.android.di.module.FragmentModule_ProvideLifecycleProviderFactory;
import com.jalvelix.android.model.remote.ApiModel;
import com.jalvelix.android.model.remote.ApiModel_Factory;
import com.jalvelix.android.model.remote.CourseModel;
import com.jalvelix.android.model.remote.CourseModel_Factory;
import com.jalvelix.android.model.remote.CourseVerificationModel;
import com.jalvelix.android.model.remote.CourseVerificationModel_Factory;
import com.jalvelix.android.model.remote.HomeModel;
import com.jalvelix.android.model.remote.HomeModel_Factory;
import com.jalvelix.android.model.remote.KoalaModel;
import com.jalvelix.android.model.remote.KoalaModel_Factory;
import com.jalvelix.android.model.remote.MessageModel;
import com.jalvelix.android.model.remote.MessageModel_Factory;
import com.jalvelix.android.model.remote.PaymentModel;
import com.jalvelix.android.model.remote.PaymentModel_Factory;
import com.jalvelix.android.model.remote.RankModel;
import com.jalvelix.android.model.remote.RankModel_Factory;
import com.jalvelix.android.model.remote.SearchModel;
import com.jalvelix.android.model.remote.SearchModel_Factory;
import com.jalvelix.android.model.remote.SevenDaysModel;
import com.jalvelix.android.model.remote.SevenDaysModel_Factory;
import com.jalvelix.android.model.remote.SharedModel;
import com.jalvelix.android.model.remote.SharedModel_Factory;
import com.jalvelix.android.model.remote.SpeechModel;
import com.jalvelix.android.model.remote.SpeechModel_Factory;
import com.jalvelix.android.model.remote.ThematicModel;
import com.jalvelix.android.model.remote.ThematicModel_Factory;
import com.jalvelix.android.model.remote.UserModel;
import com.jalvelix.android.model.remote.UserModel_Factory;
import com.jalvelix.android.page.course.CommentPostActivity;
import com.jalvelix.android.page.course.CommentPostActivity_MembersInjector;
import com.jalvelix.android.page.course.ConfirmOrderActivity;
import com.jalvelix.android.page.course.ConfirmOrderActivity_MembersInjector;
import com.jalvelix.android.page.course.Course5EDetailActivity;
import com.jalvelix.android.page.course.Course5EDetailActivity_MembersInjector;
import com.jalvelix.android.page.course.Course5EWebActivity;
import com.jalvelix.android.page.course.Course5EWebActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.course.CourseDetailActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseImportActivity;
import com.jalvelix.android.page.course.CourseImportActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseImportVerificationActivity;
import com.jalvelix.android.page.course.CourseImportVerificationActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseScheduleCalendarActivity;
import com.jalvelix.android.page.course.CourseScheduleCalendarActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseScheduleDetailsActivity;
import com.jalvelix.android.page.course.CourseScheduleDetailsActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseScheduleProgressActivity;
import com.jalvelix.android.page.course.CourseScheduleProgressActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseScheduleShowcaseActivity;
import com.jalvelix.android.page.course.CourseScheduleShowcaseActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseVideoPlayerActivity;
import com.jalvelix.android.page.course.CourseVideoPlayerActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseVideoWebActivity;
import com.jalvelix.android.page.course.CourseVideoWebActivity_MembersInjector;
import com.jalvelix.android.page.course.RatingCommentActivity;
import com.jalvelix.android.page.course.RatingCommentActivity_MembersInjector;
import com.jalvelix.android.page.course.adapter.ConfirmOrderAdapter;
import com.jalvelix.android.page.course.adapter.ConfirmOrderAdapter_Factory;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.course.adapter.CourseAdapter_Factory;
import com.jalvelix.android.page.course.adapter.CourseScheduleDetailsAdapter;
import com.jalvelix.android.page.course.adapter.CourseScheduleDetailsAdapter_Factory;
import com.jalvelix.android.page.course.adapter.CourseScheduleProgressAdapter;
import com.jalvelix.android.page.course.adapter.CourseScheduleProgressAdapter_Factory;
import com.jalvelix.android.page.course.adapter.CourseScheduleShowcaseAdapter;
import com.jalvelix.android.page.course.adapter.CourseScheduleShowcaseAdapter_Factory;
import com.jalvelix.android.page.course.adapter.HomepageCourseAdapter;
import com.jalvelix.android.page.course.adapter.HomepageCourseAdapter_Factory;
import com.jalvelix.android.page.course.presenter.CommentPostPresenter;
import com.jalvelix.android.page.course.presenter.CommentPostPresenter_Factory;
import com.jalvelix.android.page.course.presenter.ConfirmOrderPresenter;
import com.jalvelix.android.page.course.presenter.ConfirmOrderPresenter_Factory;
import com.jalvelix.android.page.course.presenter.Course5EDetailPresenter;
import com.jalvelix.android.page.course.presenter.Course5EDetailPresenter_Factory;
import com.jalvelix.android.page.course.presenter.Course5EWebPresenter;
import com.jalvelix.android.page.course.presenter.Course5EWebPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseDetailPresenter;
import com.jalvelix.android.page.course.presenter.CourseDetailPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseImportPresenter;
import com.jalvelix.android.page.course.presenter.CourseImportPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseImportVerificationPresenter;
import com.jalvelix.android.page.course.presenter.CourseImportVerificationPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseScheduleCalendarPresenter;
import com.jalvelix.android.page.course.presenter.CourseScheduleCalendarPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseScheduleDetailsPresenter;
import com.jalvelix.android.page.course.presenter.CourseScheduleDetailsPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseScheduleProgressPresenter;
import com.jalvelix.android.page.course.presenter.CourseScheduleProgressPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseScheduleShowcasePresenter;
import com.jalvelix.android.page.course.presenter.CourseScheduleShowcasePresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseVideoPlayerPresenter;
import com.jalvelix.android.page.course.presenter.CourseVideoPlayerPresenter_Factory;
import com.jalvelix.android.page.course.presenter.RatingCommentPresenter;
import com.jalvelix.android.page.course.presenter.RatingCommentPresenter_Factory;
import com.jalvelix.android.page.course.views.adapter.Course5EDetailAdapter;
import com.jalvelix.android.page.course.views.adapter.Course5EDetailAdapter_Factory;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.dashboard.AboutAppActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.CheckInActivity;
import com.jalvelix.android.page.dashboard.CheckInActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.DashboardActivitiesComponent;
import com.jalvelix.android.page.dashboard.DashboardFragmentComponent;
import com.jalvelix.android.page.dashboard.DayDayUpActivity;
import com.jalvelix.android.page.dashboard.DayDayUpActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.FavorsContentFragment;
import com.jalvelix.android.page.dashboard.FavorsContentFragment_MembersInjector;
import com.jalvelix.android.page.dashboard.FeedbackActivity;
import com.jalvelix.android.page.dashboard.FeedbackActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.FollowingContentActivity;
import com.jalvelix.android.page.dashboard.FollowingTalentsFragment;
import com.jalvelix.android.page.dashboard.FollowingTalentsFragment_MembersInjector;
import com.jalvelix.android.page.dashboard.LearningBoardActivity;
import com.jalvelix.android.page.dashboard.LearningBoardActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.LetterBoxActivity;
import com.jalvelix.android.page.dashboard.MessageLetterFragment;
import com.jalvelix.android.page.dashboard.MessageLetterFragment_MembersInjector;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.PersonalLetterFragment;
import com.jalvelix.android.page.dashboard.PersonalLetterFragment_MembersInjector;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.dashboard.QuestionListActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.ReadCoursesActivity;
import com.jalvelix.android.page.dashboard.ReadCoursesActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.TransactionsActivity;
import com.jalvelix.android.page.dashboard.TransactionsActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.UserPointActivity;
import com.jalvelix.android.page.dashboard.UserPointActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.UserPointTasksActivity;
import com.jalvelix.android.page.dashboard.UserPointTasksActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivity;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivity_MembersInjector;
import com.jalvelix.android.page.dashboard.adapter.CheckInPageAdapter;
import com.jalvelix.android.page.dashboard.adapter.CheckInPageAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.FollowListAdapter;
import com.jalvelix.android.page.dashboard.adapter.FollowListAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter;
import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.LearningBoardAdapter;
import com.jalvelix.android.page.dashboard.adapter.LearningBoardAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.MessageLetterAdapter;
import com.jalvelix.android.page.dashboard.adapter.MessageLetterAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.QuestionListAdapter;
import com.jalvelix.android.page.dashboard.adapter.QuestionListAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.ReadCoursesAdapter;
import com.jalvelix.android.page.dashboard.adapter.ReadCoursesAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.UserPointHeaderAdapter;
import com.jalvelix.android.page.dashboard.adapter.UserPointHeaderAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.UserPointItemAdapter;
import com.jalvelix.android.page.dashboard.adapter.UserPointItemAdapter_Factory;
import com.jalvelix.android.page.dashboard.presenter.AboutAppPresenter;
import com.jalvelix.android.page.dashboard.presenter.AboutAppPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.CheckInPresenter;
import com.jalvelix.android.page.dashboard.presenter.CheckInPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.DayDayUpPresenter;
import com.jalvelix.android.page.dashboard.presenter.DayDayUpPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.FeedbackPresenter;
import com.jalvelix.android.page.dashboard.presenter.FeedbackPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.FollowingTalentsPresenter;
import com.jalvelix.android.page.dashboard.presenter.FollowingTalentsPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.LearningBoardPresenter;
import com.jalvelix.android.page.dashboard.presenter.LearningBoardPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.MessageLetterPresenter;
import com.jalvelix.android.page.dashboard.presenter.MessageLetterPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.PersonalDetailsPresenter;
import com.jalvelix.android.page.dashboard.presenter.PersonalDetailsPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.QuestionListPresenter;
import com.jalvelix.android.page.dashboard.presenter.QuestionListPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.ReadCoursesPresenter;
import com.jalvelix.android.page.dashboard.presenter.ReadCoursesPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.TransactionsPresenter;
import com.jalvelix.android.page.dashboard.presenter.TransactionsPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.UserPointPresenter;
import com.jalvelix.android.page.dashboard.presenter.UserPointPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.UserPointTasksPresenter;
import com.jalvelix.android.page.dashboard.presenter.UserPointTasksPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.WelfareDetailsPresenter;
import com.jalvelix.android.page.dashboard.presenter.WelfareDetailsPresenter_Factory;
import com.jalvelix.android.page.dlna.DlnaController_Factory;
import com.jalvelix.android.page.download.DownloadListActivity;
import com.jalvelix.android.page.download.DownloadListActivity_MembersInjector;
import com.jalvelix.android.page.download.DownloadedFragment;
import com.jalvelix.android.page.download.DownloadedFragment_MembersInjector;
import com.jalvelix.android.page.download.DownloadingFragment;
import com.jalvelix.android.page.download.DownloadingFragment_MembersInjector;
import com.jalvelix.android.page.download.adapter.DownloadListAdapter;
import com.jalvelix.android.page.download.adapter.DownloadListAdapter_Factory;
import com.jalvelix.android.page.download.adapter.DownloadedAdapter;
import com.jalvelix.android.page.download.adapter.DownloadedAdapter_Factory;
import com.jalvelix.android.page.download.presenter.DownloadListPresenter;
import com.jalvelix.android.page.download.presenter.DownloadListPresenter_Factory;
import com.jalvelix.android.page.download.presenter.DownloadedPresenter;
import com.jalvelix.android.page.download.presenter.DownloadedPresenter_Factory;
import com.jalvelix.android.page.download.presenter.DownloadingPresenter;
import com.jalvelix.android.page.download.presenter.DownloadingPresenter_Factory;
import com.jalvelix.android.page.guide.GuideComponent;
import com.jalvelix.android.page.guide.GuideIntroActivity;
import com.jalvelix.android.page.guide.GuideIntroActivity_MembersInjector;
import com.jalvelix.android.page.guide.SplashActivity;
import com.jalvelix.android.page.guide.SplashActivity_MembersInjector;
import com.jalvelix.android.page.guide.adapter.GuideIntroPicAdapter;
import com.jalvelix.android.page.guide.adapter.GuideIntroPicAdapter_Factory;
import com.jalvelix.android.page.guide.presenter.SplashPresenter;
import com.jalvelix.android.page.guide.presenter.SplashPresenter_Factory;
import com.jalvelix.android.page.hebdomad.PlantingSeedlingActivity;
import com.jalvelix.android.page.hebdomad.PlantingSeedlingActivity_MembersInjector;
import com.jalvelix.android.page.hebdomad.SeedTasksActivity;
import com.jalvelix.android.page.hebdomad.SeedTasksActivity_MembersInjector;
import com.jalvelix.android.page.hebdomad.SelectSeedActivity;
import com.jalvelix.android.page.hebdomad.SelectSeedActivity_MembersInjector;
import com.jalvelix.android.page.hebdomad.SevenDaysComponent;
import com.jalvelix.android.page.hebdomad.SevenDaysPortalActivity;
import com.jalvelix.android.page.hebdomad.SevenDaysPortalActivity_MembersInjector;
import com.jalvelix.android.page.hebdomad.adapter.SeedTasksAdapter;
import com.jalvelix.android.page.hebdomad.adapter.SeedTasksAdapter_Factory;
import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapter;
import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapter_Factory;
import com.jalvelix.android.page.hebdomad.presenter.PlantingSeedlingPresenter;
import com.jalvelix.android.page.hebdomad.presenter.PlantingSeedlingPresenter_Factory;
import com.jalvelix.android.page.hebdomad.presenter.SeedTasksPresenter;
import com.jalvelix.android.page.hebdomad.presenter.SeedTasksPresenter_Factory;
import com.jalvelix.android.page.hebdomad.presenter.SelectSeedPresenter;
import com.jalvelix.android.page.hebdomad.presenter.SelectSeedPresenter_Factory;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPortalPresenter;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPortalPresenter_Factory;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.home.AudioPlayListActivity_MembersInjector;
import com.jalvelix.android.page.home.BabyRecommendActivity;
import com.jalvelix.android.page.home.BabyRecommendActivity_MembersInjector;
import com.jalvelix.android.page.home.CatalogDetailsActivity;
import com.jalvelix.android.page.home.CatalogDetailsActivity_MembersInjector;
import com.jalvelix.android.page.home.CoursesMainFragment;
import com.jalvelix.android.page.home.CoursesMainFragment_MembersInjector;
import com.jalvelix.android.page.home.DashboardFragment;
import com.jalvelix.android.page.home.DashboardFragment_MembersInjector;
import com.jalvelix.android.page.home.DiscoverMainFragment;
import com.jalvelix.android.page.home.DiscoverMainFragment_MembersInjector;
import com.jalvelix.android.page.home.DiscoveryHostFragment;
import com.jalvelix.android.page.home.DiscoveryHostFragment_MembersInjector;
import com.jalvelix.android.page.home.DiscoveryMainFragment;
import com.jalvelix.android.page.home.DiscoveryMainFragment_MembersInjector;
import com.jalvelix.android.page.home.DiscoveryPeriodicalFragment;
import com.jalvelix.android.page.home.DiscoveryPeriodicalFragment_MembersInjector;
import com.jalvelix.android.page.home.DiscoveryTopLineFragment;
import com.jalvelix.android.page.home.DiscoveryTopLineFragment_MembersInjector;
import com.jalvelix.android.page.home.DiscoveryWebActivity;
import com.jalvelix.android.page.home.DiscoveryWebActivity_MembersInjector;
import com.jalvelix.android.page.home.ExchangeRecordActivity;
import com.jalvelix.android.page.home.ExchangeRecordActivity_MembersInjector;
import com.jalvelix.android.page.home.HomepageComponent;
import com.jalvelix.android.page.home.HomepageFragment;
import com.jalvelix.android.page.home.HomepageFragment_MembersInjector;
import com.jalvelix.android.page.home.HomepageMainFragment;
import com.jalvelix.android.page.home.HomepageMainFragment_MembersInjector;
import com.jalvelix.android.page.home.InvestigationActivity;
import com.jalvelix.android.page.home.InvestigationActivity_MembersInjector;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.home.MainActivity_MembersInjector;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.home.PrivateChatActivity_MembersInjector;
import com.jalvelix.android.page.home.RecommendedFragment;
import com.jalvelix.android.page.home.RecommendedFragment_MembersInjector;
import com.jalvelix.android.page.home.RecommendedMainFragment;
import com.jalvelix.android.page.home.RecommendedMainFragment_MembersInjector;
import com.jalvelix.android.page.home.RudimentsActivity;
import com.jalvelix.android.page.home.RudimentsActivity_MembersInjector;
import com.jalvelix.android.page.home.SubjectsActivity;
import com.jalvelix.android.page.home.SubjectsActivity_MembersInjector;
import com.jalvelix.android.page.home.TalentsMainFragment;
import com.jalvelix.android.page.home.TalentsMainFragment_MembersInjector;
import com.jalvelix.android.page.home.TrainingEmphasisActivity;
import com.jalvelix.android.page.home.TrainingEmphasisActivity_MembersInjector;
import com.jalvelix.android.page.home.VoteDetailsActivity;
import com.jalvelix.android.page.home.VoteDetailsActivity_MembersInjector;
import com.jalvelix.android.page.home.VotesHistoryActivity;
import com.jalvelix.android.page.home.VotesHistoryActivity_MembersInjector;
import com.jalvelix.android.page.home.WholeCommentsActivity;
import com.jalvelix.android.page.home.WholeCommentsActivity_MembersInjector;
import com.jalvelix.android.page.home.WholeSubCommentsActivity;
import com.jalvelix.android.page.home.WholeSubCommentsActivity_MembersInjector;
import com.jalvelix.android.page.home.adapter.DiscoverMainAdapter;
import com.jalvelix.android.page.home.adapter.DiscoverMainAdapter_Factory;
import com.jalvelix.android.page.home.adapter.DiscoveryMainAdapter;
import com.jalvelix.android.page.home.adapter.DiscoveryMainAdapter_Factory;
import com.jalvelix.android.page.home.adapter.DiscoveryPeriodicalAdapter;
import com.jalvelix.android.page.home.adapter.DiscoveryPeriodicalAdapter_Factory;
import com.jalvelix.android.page.home.adapter.DiscoveryTopLineAdapter;
import com.jalvelix.android.page.home.adapter.DiscoveryTopLineAdapter_Factory;
import com.jalvelix.android.page.home.adapter.ExchangeRecordAdapter;
import com.jalvelix.android.page.home.adapter.ExchangeRecordAdapter_Factory;
import com.jalvelix.android.page.home.adapter.HomeTalentAdapter;
import com.jalvelix.android.page.home.adapter.HomeTalentAdapter_Factory;
import com.jalvelix.android.page.home.adapter.HomepageMainAdapter;
import com.jalvelix.android.page.home.adapter.HomepageMainAdapter_Factory;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter_Factory;
import com.jalvelix.android.page.home.adapter.PersonalLetterAdapter;
import com.jalvelix.android.page.home.adapter.PersonalLetterAdapter_Factory;
import com.jalvelix.android.page.home.adapter.PrivateChatAdapter;
import com.jalvelix.android.page.home.adapter.PrivateChatAdapter_Factory;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapter;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapter_Factory;
import com.jalvelix.android.page.home.adapter.SubjectsAdapter;
import com.jalvelix.android.page.home.adapter.SubjectsAdapter_Factory;
import com.jalvelix.android.page.home.adapter.TalentsMainAdapter;
import com.jalvelix.android.page.home.adapter.TalentsMainAdapter_Factory;
import com.jalvelix.android.page.home.adapter.TrainingEmphasisAdapter;
import com.jalvelix.android.page.home.adapter.TrainingEmphasisAdapter_Factory;
import com.jalvelix.android.page.home.adapter.VotesHistoryAdapter;
import com.jalvelix.android.page.home.adapter.VotesHistoryAdapter_Factory;
import com.jalvelix.android.page.home.adapter.WholeCommentsAdapter;
import com.jalvelix.android.page.home.adapter.WholeCommentsAdapter_Factory;
import com.jalvelix.android.page.home.adapter.WholeSubCommentsAdapter;
import com.jalvelix.android.page.home.adapter.WholeSubCommentsAdapter_Factory;
import com.jalvelix.android.page.home.presenter.AudioPlayListPresenter;
import com.jalvelix.android.page.home.presenter.AudioPlayListPresenter_Factory;
import com.jalvelix.android.page.home.presenter.AudioPlayerPresenter;
import com.jalvelix.android.page.home.presenter.AudioPlayerPresenter_Factory;
import com.jalvelix.android.page.home.presenter.CatalogDetailsPresenter;
import com.jalvelix.android.page.home.presenter.CatalogDetailsPresenter_Factory;
import com.jalvelix.android.page.home.presenter.CoursesMainPresenter;
import com.jalvelix.android.page.home.presenter.CoursesMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.DashboardPresenter;
import com.jalvelix.android.page.home.presenter.DashboardPresenter_Factory;
import com.jalvelix.android.page.home.presenter.DiscoverMainPresenter;
import com.jalvelix.android.page.home.presenter.DiscoverMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.DiscoveryHostPresenter;
import com.jalvelix.android.page.home.presenter.DiscoveryHostPresenter_Factory;
import com.jalvelix.android.page.home.presenter.DiscoveryMainPresenter;
import com.jalvelix.android.page.home.presenter.DiscoveryMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.DiscoveryPeriodicalPresenter;
import com.jalvelix.android.page.home.presenter.DiscoveryPeriodicalPresenter_Factory;
import com.jalvelix.android.page.home.presenter.DiscoveryTopLinePresenter;
import com.jalvelix.android.page.home.presenter.DiscoveryTopLinePresenter_Factory;
import com.jalvelix.android.page.home.presenter.DiscoveryWebPresenter;
import com.jalvelix.android.page.home.presenter.DiscoveryWebPresenter_Factory;
import com.jalvelix.android.page.home.presenter.ExchangeRecordPresenter;
import com.jalvelix.android.page.home.presenter.ExchangeRecordPresenter_Factory;
import com.jalvelix.android.page.home.presenter.HomepagePresenter;
import com.jalvelix.android.page.home.presenter.HomepagePresenter_Factory;
import com.jalvelix.android.page.home.presenter.InvestigationPresenter;
import com.jalvelix.android.page.home.presenter.InvestigationPresenter_Factory;
import com.jalvelix.android.page.home.presenter.MainPresenter;
import com.jalvelix.android.page.home.presenter.MainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.PersonalLetterPresenter;
import com.jalvelix.android.page.home.presenter.PersonalLetterPresenter_Factory;
import com.jalvelix.android.page.home.presenter.PrivateChatPresenter;
import com.jalvelix.android.page.home.presenter.PrivateChatPresenter_Factory;
import com.jalvelix.android.page.home.presenter.RecommendedMainPresenter;
import com.jalvelix.android.page.home.presenter.RecommendedMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.RecommendedPresenter;
import com.jalvelix.android.page.home.presenter.RecommendedPresenter_Factory;
import com.jalvelix.android.page.home.presenter.RudimentsPresenter;
import com.jalvelix.android.page.home.presenter.RudimentsPresenter_Factory;
import com.jalvelix.android.page.home.presenter.TalentsMainPresenter;
import com.jalvelix.android.page.home.presenter.TalentsMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.TrainingEmphasisPresenter;
import com.jalvelix.android.page.home.presenter.TrainingEmphasisPresenter_Factory;
import com.jalvelix.android.page.home.presenter.VoteDetailsPresenter;
import com.jalvelix.android.page.home.presenter.VoteDetailsPresenter_Factory;
import com.jalvelix.android.page.home.presenter.VotesHistoryPresenter;
import com.jalvelix.android.page.home.presenter.VotesHistoryPresenter_Factory;
import com.jalvelix.android.page.home.presenter.WholeCommentsPresenter;
import com.jalvelix.android.page.home.presenter.WholeCommentsPresenter_Factory;
import com.jalvelix.android.page.membership.GrowthValueShowcaseActivity;
import com.jalvelix.android.page.membership.GrowthValueShowcaseActivity_MembersInjector;
import com.jalvelix.android.page.membership.MembershipDetailsActivity;
import com.jalvelix.android.page.membership.MembershipDetailsActivity_MembersInjector;
import com.jalvelix.android.page.membership.PrivilegeDetailsActivity;
import com.jalvelix.android.page.membership.PrivilegeDetailsActivity_MembersInjector;
import com.jalvelix.android.page.membership.a.GrowthValueAdapter;
import com.jalvelix.android.page.membership.adapter.GrowthValueAdapter_Factory;
import com.jalvelix.android.page.membership.adapter.MembershipDetailsAdapter;
import com.jalvelix.android.page.membership.adapter.MembershipDetailsAdapter_Factory;
import com.jalvelix.android.page.membership.adapter.MembershipTabAdapter;
import com.jalvelix.android.page.membership.adapter.MembershipTabAdapter_Factory;
import com.jalvelix.android.page.membership.presenter.GrowthValuePresenter;
import com.jalvelix.android.page.membership.presenter.GrowthValuePresenter_Factory;
import com.jalvelix.android.page.membership.presenter.MembershipDetailsPresenter;
import com.jalvelix.android.page.membership.presenter.MembershipDetailsPresenter_Factory;
import com.jalvelix.android.page.membership.presenter.PrivilegeDetailsPresenter;
import com.jalvelix.android.page.membership.presenter.PrivilegeDetailsPresenter_Factory;
import com.jalvelix.android.page.order.RefundApplyActivity;
import com.jalvelix.android.page.order.RefundApplyActivity_MembersInjector;
import com.jalvelix.android.page.order.presenter.RefundApplyPresenter;
import com.jalvelix.android.page.order.presenter.RefundApplyPresenter_Factory;
import com.jalvelix.android.page.payment.CouponHistoryActivity;
import com.jalvelix.android.page.payment.CouponHistoryActivity_MembersInjector;
import com.jalvelix.android.page.payment.CouponShowcaseActivity;
import com.jalvelix.android.page.payment.CouponShowcaseActivity_MembersInjector;
import com.jalvelix.android.page.payment.PaymentComponent;
import com.jalvelix.android.page.payment.PaymentResultActivity;
import com.jalvelix.android.page.payment.PaymentResultActivity_MembersInjector;
import com.jalvelix.android.page.payment.adapter.CouponAdapter;
import com.jalvelix.android.page.payment.adapter.CouponAdapter_Factory;
import com.jalvelix.android.page.payment.adapter.PaymentResultAdapter;
import com.jalvelix.android.page.payment.adapter.PaymentResultAdapter_Factory;
import com.jalvelix.android.page.payment.presenter.CouponPresenter;
import com.jalvelix.android.page.payment.presenter.CouponPresenter_Factory;
import com.jalvelix.android.page.payment.presenter.PaymentResultPresenter;
import com.jalvelix.android.page.payment.presenter.PaymentResultPresenter_Factory;
import com.jalvelix.android.page.portal.PassphraseSetupActivity;
import com.jalvelix.android.page.portal.PassphraseSetupActivity_MembersInjector;
import com.jalvelix.android.page.portal.PortalComponent;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.portal.SignInActivity_MembersInjector;
import com.jalvelix.android.page.portal.presenter.PassphraseSetupPresenter;
import com.jalvelix.android.page.portal.presenter.PassphraseSetupPresenter_Factory;
import com.jalvelix.android.page.portal.presenter.SignInPresenter;
import com.jalvelix.android.page.portal.presenter.SignInPresenter_Factory;
import com.jalvelix.android.page.rank.RankingDetailsActivity;
import com.jalvelix.android.page.rank.RankingDetailsActivity_MembersInjector;
import com.jalvelix.android.page.rank.RankingsActivity;
import com.jalvelix.android.page.rank.presenter.RankingDetailsPresenter;
import com.jalvelix.android.page.rank.presenter.RankingDetailsPresenter_Factory;
import com.jalvelix.android.page.shared.AudioPlayerActivity;
import com.jalvelix.android.page.shared.AudioPlayerActivity_MembersInjector;
import com.jalvelix.android.page.shared.ExchangeMasterActivity;
import com.jalvelix.android.page.shared.ExchangeMasterActivity_MembersInjector;
import com.jalvelix.android.page.shared.RecommendArticleListActivity;
import com.jalvelix.android.page.shared.RecommendArticleListActivity_MembersInjector;
import com.jalvelix.android.page.shared.SearchCategoryLimitActivity;
import com.jalvelix.android.page.shared.SearchCategoryLimitActivity_MembersInjector;
import com.jalvelix.android.page.shared.SearchEntryActivity;
import com.jalvelix.android.page.shared.SearchEntryActivity_MembersInjector;
import com.jalvelix.android.page.shared.SearchResultDepthContentFragment;
import com.jalvelix.android.page.shared.SearchResultDepthContentFragment_MembersInjector;
import com.jalvelix.android.page.shared.SearchResultTalentCatalogFragment;
import com.jalvelix.android.page.shared.SearchResultTalentCatalogFragment_MembersInjector;
import com.jalvelix.android.page.shared.SharedComponent;
import com.jalvelix.android.page.shared.SharedFragmentComponent;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;
import com.jalvelix.android.page.shared.ThematicRecommendActivity_MembersInjector;
import com.jalvelix.android.page.shared.TransactionDetailsActivity;
import com.jalvelix.android.page.shared.TransactionDetailsActivity_MembersInjector;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.page.shared.WebViewActivity_MembersInjector;
import com.jalvelix.android.page.shared.adapter.AudioPlayerPagerAdapter;
import com.jalvelix.android.page.shared.adapter.AudioPlayerPagerAdapter_Factory;
import com.jalvelix.android.page.shared.adapter.DailyArticlesListAdapter;
import com.jalvelix.android.page.shared.adapter.DailyArticlesListAdapter_Factory;
import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapter;
import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapter_Factory;
import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter;
import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter_Factory;
import com.jalvelix.android.page.shared.adapter.SearchResultTalentSummaryAdapter;
import com.jalvelix.android.page.shared.adapter.SearchResultTalentSummaryAdapter_Factory;
import com.jalvelix.android.page.shared.search.ExchangeMasterPresenter;
import com.jalvelix.android.page.shared.presenter.ExchangeMasterPresenter_Factory;
import com.jalvelix.android.page.shared.search.RecommendArticleListPresenter;
import com.jalvelix.android.page.shared.presenter.RecommendArticleListPresenter_Factory;
import com.jalvelix.android.page.shared.search.SearchCategoryLimitPresenter;
import com.jalvelix.android.page.shared.presenter.SearchCategoryLimitPresenter_Factory;
import com.jalvelix.android.page.shared.search.SearchEntryPresenter;
import com.jalvelix.android.page.shared.presenter.SearchEntryPresenter_Factory;
import com.jalvelix.android.page.shared.presenter.SearchResultTalentCatalogPresenter;
import com.jalvelix.android.page.shared.presenter.SearchResultTalentCatalogPresenter_Factory;
import com.jalvelix.android.page.shared.presenter.ThematicRecommendPresenter;
import com.jalvelix.android.page.shared.presenter.ThematicRecommendPresenter_Factory;
import com.jalvelix.android.page.shared.presenter.WebViewPresenter;
import com.jalvelix.android.page.shared.presenter.WebViewPresenter_Factory;
import com.jalvelix.android.page.speech.AudioAlbumsComponent;
import com.jalvelix.android.page.speech.AudioAlbumsFragment;
import com.jalvelix.android.page.speech.AudioAlbumsFragment_MembersInjector;
import com.jalvelix.android.page.speech.ConferenceActivity;
import com.jalvelix.android.page.speech.ConferenceActivity_MembersInjector;
import com.jalvelix.android.page.speech.ConferenceTagEditActivity;
import com.jalvelix.android.page.speech.ConferenceTagEditActivity_MembersInjector;
import com.jalvelix.android.page.speech.QuestionActivity;
import com.jalvelix.android.page.speech.QuestionActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableActivity;
import com.jalvelix.android.page.speech.RoundTableActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableCommentPostActivity;
import com.jalvelix.android.page.speech.RoundTableCommentPostActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableCommentsActivity;
import com.jalvelix.android.page.speech.RoundTableCommentsActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableGuideActivity;
import com.jalvelix.android.page.speech.RoundTableGuideActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableIntroFragment;
import com.jalvelix.android.page.speech.RoundTableIntroFragment_MembersInjector;
import com.jalvelix.android.page.speech.SpeechComponent;
import com.jalvelix.android.page.speech.adapter.AudioAlbumsAdapter;
import com.jalvelix.android.page.speech.adapter.AudioAlbumsAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.ConferenceAdapter;
import com.jalvelix.android.page.speech.adapter.ConferenceAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.RoundTableGuideAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableGuideAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.RoundTableGuideItemAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableGuideItemAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.RoundTableIntroAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableIntroAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.RoundTableListAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableListAdapter_Factory;
import com.jalvelix.android.page.speech.adapter.RoundTableSpeakerAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableSpeakerAdapter_Factory;
import com.jalvelix.android.page.speech.presenter.AudioAlbumsPresenter;
import com.jalvelix.android.page.speech.presenter.AudioAlbumsPresenter_Factory;
import com.jalvelix.android.page.speech.presenter.ConferencePresenter;
import com.jalvelix.android.page.speech.presenter.ConferencePresenter_Factory;
import com.jalvelix.android.page.speech.presenter.ConferenceTagEditPresenter;
import com.jalvelix.android.page.speech.presenter.ConferenceTagEditPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.QuestionPresenter;
import com.jalvelix.android.page.speech.presenter.QuestionPresenter_Factory;
import com.jalvelix.android.page.speech.presenter.RoundTableCommentPostPresenter;
import com.jalvelix.android.page.speech.presenter.RoundTableCommentPostPresenter_Factory;
import com.jalvelix.android.page.speech.presenter.RoundTableCommentsPresenter;
import com.jalvelix.android.page.speech.presenter.RoundTableCommentsPresenter_Factory;
import com.jalvelix.android.page.speech.presenter.RoundTableGuidePresenter;
import com.jalvelix.android.page.speech.presenter.RoundTableGuidePresenter_Factory;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter_Factory;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter_MembersInjector;
import com.jalvelix.android.page.talent.TalentDetailsActivity;
import com.jalvelix.android.page.talent.TalentDetailsActivity_MembersInjector;
import com.jalvelix.android.page.talent.TalentWebActivity;
import com.jalvelix.android.page.talent.TalentWebActivity_MembersInjector;
import com.jalvelix.android.page.talent.adapter.TalentDetailsAdapter;
import com.jalvelix.android.page.talent.adapter.TalentDetailsAdapter_Factory;
import com.jalvelix.android.page.talent.adapter.TalentWebAdapter;
import com.jalvelix.android.page.talent.adapter.TalentWebAdapter_Factory;
import com.jalvelix.android.page.talent.presenter.TalentDetailsPresenter;
import com.jalvelix.android.page.talent.presenter.TalentDetailsPresenter_Factory;
import com.jalvelix.android.page.talent.presenter.TalentWebPresenter;
import com.jalvelix.android.page.talent.presenter.TalentWebPresenter_Factory;
import com.jalvelix.android.page.thematic.RoundTablesActivity;
import com.jalvelix.android.page.thematic.RoundTablesActivity_MembersInjector;
import com.jalvelix.android.page.thematic.ThematicComponent;
import com.jalvelix.android.page.thematic.adapter.ThematicRecommendAdapter;
import com.jalvelix.android.page.thematic.adapter.ThematicRecommendAdapter_Factory;
import com.jalvelix.android.page.thematic.adapter.ThematicRoundTableAdapter;
import com.jalvelix.android.page.thematic.adapter.ThematicRoundTableAdapter_Factory;
import com.jalvelix.android.page.thematic.presenter.RoundTablesPresenter;
import com.jalvelix.android.page.thematic.presenter.RoundTablesPresenter_Factory;
import com.jalvelix.android.page.user.KidInfoComponent;
import com.jalvelix.android.page.user.KidInfoEditActivity;
import com.jalvelix.android.page.user.KidInfoEditActivity_MembersInjector;
import com.jalvelix.android.page.user.LegalizeTalentFormFragment;
import com.jalvelix.android.page.user.LegalizeTalentFormFragment_MembersInjector;
import com.jalvelix.android.page.user.presenter.KidInfoEditPresenter;
import com.jalvelix.android.page.user.presenter.KidInfoEditPresenter_Factory;
import com.jalvelix.android.page.user.presenter.LegalizeTalentFormPresenter;
import com.jalvelix.android.page.user.presenter.LegalizeTalentFormPresenter_Factory;
import com.jalvelix.android.utils.inject.UtilsModule;
import com.jalvelix.android.utils.inject.UtilsModule_ProvideRetrofitFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import me.jalvelix.android.wxapi.WXEntryActivity;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<JalvelixApplication> applicationProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiModel> apiProvider;

  private Provider<AssistantPresenter> assistantProvider;

  private MembersInjector<AssistantService> assistantServiceMembersInjector;

  private Provider<KoalaModel> koalaModelProvider;

  private MembersInjector<KoalaTasksService> koalaTasksServiceMembersInjector;

  private Provider<AppDurationPresenter> appDurationServiceProvider;

  private MembersInjector<AppDurationService> appDurationServiceMembersInjector;

  /**
   * Only build() calls this, after its own checks. The providers are fully wired before the
   * constructor returns.
   */
  private DaggerAppComponent(Builder builder) {
    // This check only runs when Java assertions are enabled. build() always passes itself, so it
    // never sees null from there.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Only way to obtain a component: call appModule(...), optionally utilsModule(...), then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the app-level providers. Order matters only where one provider is passed into a later
   * create call: retrofitProvider before apiProvider and koalaModelProvider, apiProvider before
   * the two presenters that use it.
   */
  private void initialize(final Builder builder) {

    // Wrapped in DoubleCheck, so the UtilsModule is asked for a Retrofit only once and every later
    // get() returns that same instance. Every model factory in this class and in all its nested
    // components reads this field, so they all share one Retrofit. It is assigned first because
    // each create call below captures the field's value at that moment. A factory created before
    // this line would hold null and fail on its first get().
    this.retrofitProvider =
        DoubleCheck.provider(UtilsModule_ProvideRetrofitFactory.create(builder.utilsModule));

    // Unlike retrofitProvider, this is not wrapped in DoubleCheck, so nothing in this class caches
    // the ApiModel. Each get() goes back to the factory. The first argument,
    // MembersInjectors.noOp(), means nothing is injected into the object after construction. The
    // same holds for every factory below that takes noOp().
    this.apiProvider =
        ApiModel_Factory.create(
            MembersInjectors.noOp(),
            retrofitProvider);

    this.assistantProvider =
        AssistantPresenter_Factory.create(
            MembersInjectors.noOp(),
            apiProvider);

    // AssistantService receives its presenter through this injector. The presenter comes from
    // assistantProvider, which is not cached here.
    this.assistantServiceMembersInjector = AssistantService_MembersInjector.create(assistantProvider);

    // koalaModelProvider is an app-level field, but nested components read it directly:
    // MainComponentImpl, HomepageComponentImpl and HomeFragmentsComponentImpl. It is always set
    // before any of them exists, because plus() can only be called on a fully constructed
    // component.
    this.koalaModelProvider =
        KoalaModel_Factory.create(
            MembersInjectors.noOp(),
            retrofitProvider);

    // KoalaTasksService is injected with a model, not a presenter, taken straight from
    // koalaModelProvider.
    this.koalaTasksServiceMembersInjector = KoalaTasksService_MembersInjector.create(koalaModelProvider);

    this.appDurationServiceProvider =
        AppDurationPresenter_Factory.create(
            MembersInjectors.noOp(),
            apiProvider);

    // AppDurationService receives its presenter from appDurationServiceProvider, built on
    // apiProvider above.
    this.appDurationServiceMembersInjector =
        AppDurationService_MembersInjector.create(appDurationServiceProvider);

    // Nothing in initialize reads applicationProvider, so its position at the end is free.
    // DoubleCheck means AppModule is asked for the application once.
    this.applicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
  }

  @Override
  public void inject(JalvelixApplication injectedApp) {
    // No members of JalvelixApplication are injected. The method exists because AppComponent
    // declares it, and the call does nothing to the instance.
    MembersInjectors.noOp().injectMembers(injectedApp);
  }

  @Override
  public void inject(AssistantService service) {
    assistantServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(KoalaTasksService service) {
    koalaTasksServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AppDurationService service) {
    appDurationServiceMembersInjector.injectMembers(service);
  }

  @Override
  public JalvelixApplication application() {
    return applicationProvider.get();
  }

  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Collects the modules for one DaggerAppComponent. It can only be obtained through
   * DaggerAppComponent.builder().
   */
  public static final class Builder {
    private UtilsModule utilsModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * A null argument is rejected right here with a NullPointerException, not later in build().
     * Calling the setter again replaces the earlier module.
     */
    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * Same null rule as utilsModule. This module is the one build() insists on.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * utilsModule is optional and falls back to a default UtilsModule. appModule is required.
     * build() checks them in that order, so a missing appModule is reported even after the default
     * has been filled in.
     */
    public AppComponent build() {
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // Without an AppModule there is nothing to supply the application instance. Build fails here
      // with an IllegalStateException whose message starts with the module's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Non-static inner class, so it reads retrofitProvider and koalaModelProvider straight from the
   * enclosing DaggerAppComponent. Its own context and lifecycle providers are scoped to this
   * instance, and the lifecycle is typed on ActivityEvent.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private Provider<Context> contextProvider;

    private Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    private ActivityComponentImpl(ActivityModule activityModule) {
      // The module is null-checked before initialize() passes it to the factories. A null module
      // fails here, not on the first context() call.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    private void initialize() {

      // Memoized per ActivityComponentImpl: the module is asked for the Context on the first get()
      // only. The component itself and every nested component made from it then see that same
      // Context.
      this.contextProvider =
          DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModule));

      // Memoized the same way as contextProvider. Every presenter built under this component is
      // given this one LifecycleProvider, typed on ActivityEvent.
      this.lifecycleProvider =
          DoubleCheck.provider(ActivityModule_ProvideLifecycleProviderFactory.create(activityModule));
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    /**
     * A new MainComponentImpl each call. Its providers read this activity component's context and
     * lifecycle at construction time.
     */
    @Override
    public MainComponent plusMain() {
      return new MainComponentImpl();
    }

    /**
     * A new GuideComponentImpl each call, bound to this activity component's lifecycle.
     */
    @Override
    public GuideComponent plusGuide() {
      return new GuideComponentImpl();
    }

    /**
     * A new SharedComponentImpl each call. It builds its own model providers on the shared
     * Retrofit.
     */
    @Override
    public SharedComponent plusShared() {
      return new SharedComponentImpl();
    }

    /**
     * A new DashboardActivitiesComponentImpl each call.
     */
    @Override
    public DashboardActivitiesComponent plusDashboard() {
      return new DashboardActivitiesComponentImpl();
    }

    /**
     * A new SpeechComponentImpl each call.
     */
    @Override
    public SpeechComponent plusSpeech() {
      return new SpeechComponentImpl();
    }

    /**
     * A new ThematicComponentImpl each call.
     */
    @Override
    public ThematicComponent plusThematic() {
      return new ThematicComponentImpl();
    }

    /**
     * A new PortalComponentImpl each call.
     */
    @Override
    public PortalComponent plusPortal() {
      return new PortalComponentImpl();
    }

    /**
     * A new KidInfoComponentImpl each call.
     */
    @Override
    public KidInfoComponent plusKidInfo() {
      return new KidInfoComponentImpl();
    }

    /**
     * A new SevenDaysComponentImpl each call.
     */
    @Override
    public SevenDaysComponent plusSevenDays() {
      return new SevenDaysComponentImpl();
    }

    /**
     * A new PaymentComponentImpl each call.
     */
    @Override
    public PaymentComponent plusPayment() {
      return new PaymentComponentImpl();
    }

    /**
     * Holds providers and injectors for the activities listed in its inject methods. Its model
     * providers, such as userServiceProvider and coursesServiceProvider, are its own fields,
     * separate from the same-typed fields in sibling components. They all still reach the single
     * Retrofit through retrofitProvider.
     */
    private final class MainComponentImpl implements MainComponent {
      private Provider<MainPresenter> mainPresenterProvider;

      private MembersInjector<MainActivity> mainActivityMembersInjector;

      private Provider<UserModel> userServiceProvider;

      private Provider<PersonalDetailsPresenter> personalDetailsPresenterProvider;

      private MembersInjector<PersonalDetailsActivity> personalDetailsActivityMembersInjector;

      private Provider<QuestionListAdapter> questionListAdapterProvider;

      private Provider<QuestionListPresenter> questionListPresenterProvider;

      private MembersInjector<QuestionListActivity> questionListActivityMembersInjector;

      private Provider<TalentDetailsAdapter> talentDetailsAdapterProvider;

      private Provider<HomeModel> homeServiceProvider;

      private Provider<TalentDetailsPresenter> talentDetailsPresenterProvider;

      private MembersInjector<TalentDetailsActivity> talentDetailsActivityMembersInjector;

      private Provider<TalentWebPresenter> talentWebPresenterProvider;

      private Provider<TalentWebAdapter> talentWebAdapterProvider;

      private MembersInjector<TalentWebActivity> talentWebActivityMembersInjector;

      private Provider<CourseModel> coursesServiceProvider;

      private Provider<CourseDetailPresenter> courseDetailPresenterProvider;

      private Provider<CourseAdapter> courseAdapterProvider;

      private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

      private Provider<CommentPostPresenter> commentPostPresenterProvider;

      private MembersInjector<CommentPostActivity> commentPostActivityMembersInjector;

      private Provider<AudioPlayListPresenter> audioPlayListPresenterProvider;

      private MembersInjector<AudioPlayListActivity> audioPlayListActivityMembersInjector;

      private Provider<MessageModel> privateChatServiceProvider;

      private Provider<PrivateChatPresenter> privateChatPresenterProvider;

      private Provider<PrivateChatAdapter> privateChatAdapterProvider;

      private MembersInjector<PrivateChatActivity> privateChatActivityMembersInjector;

      private Provider<InvestigationPresenter> investigationPresenterProvider;

      private MembersInjector<InvestigationActivity> investigationActivityMembersInjector;

      private Provider<DayDayUpPresenter> dayDayUpPresenterProvider;

      private MembersInjector<DayDayUpActivity> dayDayUpActivityMembersInjector;

      private Provider<WelfareDetailsPresenter> welfarePresenterProvider;

      private MembersInjector<WelfareDetailsActivity> welfareDetailsActivityMembersInjector;

      private Provider<SevenDaysModel> sevenDaysServiceProvider;

      private Provider<SelectSeedPresenter> selectSeedPresenterProvider;

      private MembersInjector<SelectSeedActivity> selectSeedActivityMembersInjector;

      private Provider<PlantingSeedlingPresenter> plantingPresenterProvider;

      private MembersInjector<PlantingSeedlingActivity> plantingSeedlingActivityMembersInjector;

      private Provider<SeedTasksPresenter> seedTasksPresenterProvider;

      private Provider<SeedTasksAdapter> seedTasksAdapterProvider;

      private MembersInjector<SeedTasksActivity> seedTasksActivityMembersInjector;

      private Provider<Course5EDetailAdapter> course5EViewProvider;

      private Provider<Course5EDetailPresenter> course5EPresenterProvider;

      private MembersInjector<Course5EDetailActivity> course5EDetailActivityMembersInjector;

      private Provider<Course5EWebPresenter> course5EWebPresenterProvider;

      private MembersInjector<Course5EWebActivity> course5EWebActivityMembersInjector;

      private Provider<CourseVideoPlayerPresenter> videoPlayerPresenterProvider;

      private MembersInjector<CourseVideoPlayerActivity> courseVideoPlayerActivityMembersInjector;

      private Provider<PaymentModel> paymentServiceProvider;

      private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

      private Provider<ConfirmOrderAdapter> confirmOrderAdapterProvider;

      private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

      private Provider<RatingCommentPresenter> ratingPresenterProvider;

      private MembersInjector<RatingCommentActivity> ratingCommentActivityMembersInjector;

      private Provider<SubjectsAdapter> subjectsAdapterProvider;

      private MembersInjector<SubjectsActivity> subjectsActivityMembersInjector;

      private Provider<RudimentsPresenter> rudimentsPresenterProvider;

      private MembersInjector<RudimentsActivity> rudimentsActivityMembersInjector;

      private Provider<TrainingEmphasisPresenter> trainingPresenterProvider;

      private Provider<TrainingEmphasisAdapter> trainingAdapterProvider;

      private MembersInjector<TrainingEmphasisActivity> trainingEmphasisActivityMembersInjector;

      private Provider<WholeCommentsPresenter> wholeCommentsPresenterProvider;

      private Provider<WholeCommentsAdapter> wholeCommentsAdapterProvider;

      private MembersInjector<WholeCommentsActivity> wholeCommentsActivityMembersInjector;

      private Provider<WholeSubCommentsAdapter> wholeSubCommentsAdapterProvider;

      private MembersInjector<WholeSubCommentsActivity> wholeSubCommentsActivityMembersInjector;

      private MembersInjector<CourseVideoWebActivity> courseVideoWebActivityMembersInjector;

      private Provider<CheckInPresenter> checkInPresenterProvider;

      private Provider<CheckInPageAdapter> checkInAdapterProvider;

      private MembersInjector<CheckInActivity> checkInActivityMembersInjector;

      private Provider<AboutAppPresenter> aboutAppPresenterProvider;

      private MembersInjector<AboutAppActivity> aboutAppActivityMembersInjector;

      private Provider<CourseScheduleDetailsAdapter> courseScheduleDetailsAdapterProvider;

      private Provider<CourseScheduleDetailsPresenter> courseScheduleDetailsPresenterProvider;

      private MembersInjector<CourseScheduleDetailsActivity>
          courseScheduleDetailsActivityMembersInjector;

      private Provider<CourseScheduleProgressAdapter> courseScheduleProgressAdapterProvider;

      private Provider<CourseScheduleProgressPresenter> courseScheduleProgressPresenterProvider;

      private MembersInjector<CourseScheduleProgressActivity>
          courseScheduleProgressActivityMembersInjector;

      private Provider<CourseScheduleShowcasePresenter> courseScheduleShowcasePresenterProvider;

      private Provider<CourseScheduleShowcaseAdapter> courseScheduleShowcaseAdapterProvider;

      private MembersInjector<CourseScheduleShowcaseActivity>
          courseScheduleShowcaseActivityMembersInjector;

      private Provider<CourseScheduleCalendarPresenter> courseScheduleCalendarPresenterProvider;

      private MembersInjector<CourseScheduleCalendarActivity>
          courseScheduleCalendarActivityMembersInjector;

      private Provider<ExchangeRecordAdapter> exchangeRecordAdapterProvider;

      private Provider<ExchangeRecordPresenter> exchangeRecordPresenterProvider;

      private MembersInjector<ExchangeRecordActivity> exchangeRecordActivityMembersInjector;

      private Provider<CourseImportPresenter> courseImportPresenterProvider;

      private MembersInjector<CourseImportActivity> courseImportActivityMembersInjector;

      private Provider<CourseVerificationModel> courseVerificationServiceProvider;

      private Provider<CourseImportVerificationPresenter> courseImportVerificationPresenterProvider;

      private MembersInjector<CourseImportVerificationActivity>
          courseImportVerificationActivityMembersInjector;

      private Provider<RefundApplyPresenter> refundPresenterProvider;

      private MembersInjector<RefundApplyActivity> refundApplyActivityMembersInjector;

      private Provider<VoteDetailsPresenter> voteDetailsPresenterProvider;

      private MembersInjector<VoteDetailsActivity> voteDetailsActivityMembersInjector;

      private Provider<VotesHistoryPresenter> votesHistoryPresenterProvider;

      private Provider<VotesHistoryAdapter> votesHistoryAdapterProvider;

      private MembersInjector<VotesHistoryActivity> votesHistoryActivityMembersInjector;

      private MembersInjector<BabyRecommendActivity> babyRecommendActivityMembersInjector;

      private Provider<RankModel> rankServiceProvider;

      private Provider<RankingDetailsPresenter> rankingPresenterProvider;

      private MembersInjector<RankingDetailsActivity> rankingDetailsActivityMembersInjector;

      private Provider<MembershipDetailsPresenter> membershipPresenterProvider;

      private Provider<MembershipDetailsAdapter> membershipAdapterProvider;

      private Provider<MembershipTabAdapter> membershipTabAdapterProvider;

      private MembersInjector<MembershipDetailsActivity> membershipDetailsActivityMembersInjector;

      private Provider<GrowthValuePresenter> growthValuePresenterProvider;

      private Provider<GrowthValueAdapter> growthValueAdapterProvider;

      private MembersInjector<GrowthValueShowcaseActivity> growthValueShowcaseActivityMembersInjector;

      private Provider<PrivilegeDetailsPresenter> privilegePresenterProvider;

      private MembersInjector<PrivilegeDetailsActivity> privilegeDetailsActivityMembersInjector;

      private Provider<CatalogDetailsPresenter> catalogPresenterProvider;

      private MembersInjector<CatalogDetailsActivity> catalogDetailsActivityMembersInjector;

      private Provider<DownloadListPresenter> downloadListPresenterProvider;

      private Provider<DownloadListAdapter> downloadListAdapterProvider;

      private MembersInjector<DownloadListActivity> downloadListActivityMembersInjector;

      private Provider<DiscoveryWebPresenter> discoveryWebPresenterProvider;

      private MembersInjector<DiscoveryWebActivity> discoveryWebActivityMembersInjector;

      private MainComponentImpl() {
        initializeMembers();
      }

      /**
       * Runs once, from the constructor. Each create call captures the current value of the fields
       * it is given, so a field must be assigned above any line that passes it on. For example,
       * wholeCommentsPresenterProvider must stay above its second use for
       * WholeSubCommentsActivity, or that injector would capture null. The enclosing
       * contextProvider and lifecycleProvider are already set, because ActivityComponentImpl
       * initializes them in its constructor before any plus call can run.
       */
      private void initializeMembers() {

        // lifecycleProvider comes from the enclosing ActivityComponentImpl and koalaModelProvider
        // from DaggerAppComponent. The two are passed in that order.
        this.mainPresenterProvider =
            MainPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Factory arguments are positional and follow each factory's own parameter order. That
        // order differs between factories: here context comes first, then lifecycle, then model,
        // while CourseDetailPresenter_Factory takes the model before the lifecycle. Check the
        // factory's create signature before reordering anything.
        this.personalDetailsPresenterProvider =
            PersonalDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                lifecycleProvider,
                userServiceProvider);

        this.personalDetailsActivityMembersInjector =
            PersonalDetailsActivity_MembersInjector.create(personalDetailsPresenterProvider);

        this.questionListAdapterProvider =
            QuestionListAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.questionListPresenterProvider =
            QuestionListPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                userServiceProvider);

        this.questionListActivityMembersInjector =
            QuestionListActivity_MembersInjector.create(
                questionListAdapterProvider,
                questionListPresenterProvider);

        this.talentDetailsAdapterProvider =
            TalentDetailsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.homeServiceProvider =
            HomeModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.talentDetailsPresenterProvider =
            TalentDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        this.talentDetailsActivityMembersInjector = TalentDetailsActivity_MembersInjector.create(
                talentDetailsAdapterProvider,
                talentDetailsPresenterProvider);

        this.talentWebPresenterProvider =
            TalentWebPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        this.talentWebAdapterProvider =
            TalentWebAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.talentWebActivityMembersInjector =
            TalentWebActivity_MembersInjector.create(
                talentWebPresenterProvider,
                talentWebAdapterProvider);

        this.coursesServiceProvider =
            CourseModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.courseDetailPresenterProvider =
            CourseDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // One provider field serves four injectors: CourseDetail, DayDayUp, SelectSeed and
        // PlantingSeedling. It is not wrapped in DoubleCheck, so nothing in this class makes those
        // activities share an adapter instance.
        this.courseAdapterProvider =
            CourseAdapter_Factory.create(MembersInjectors.noOp());

        // DlnaController_Factory.create() is called inline and not stored in a field. This
        // injector and the one for CourseVideoPlayerActivity each get their own factory from a
        // separate call.
        this.courseDetailActivityMembersInjector =
            CourseDetailActivity_MembersInjector.create(
                courseDetailPresenterProvider,
                courseAdapterProvider,
                DlnaController_Factory.create());

        this.commentPostPresenterProvider =
            CommentPostPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.commentPostActivityMembersInjector =
            CommentPostActivity_MembersInjector.create(commentPostPresenterProvider);

        // AudioPlayListPresenter is built with no dependencies beyond the noOp members injector.
        this.audioPlayListPresenterProvider =
            AudioPlayListPresenter_Factory.create(MembersInjectors.noOp());

        this.audioPlayListActivityMembersInjector =
            AudioPlayListActivity_MembersInjector.create(audioPlayListPresenterProvider);

        this.privateChatServiceProvider =
            MessageModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.privateChatPresenterProvider =
            PrivateChatPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                privateChatServiceProvider);

        this.privateChatAdapterProvider =
            PrivateChatAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.privateChatActivityMembersInjector =
            PrivateChatActivity_MembersInjector.create(
                privateChatPresenterProvider,
                privateChatAdapterProvider);

        this.investigationPresenterProvider =
            InvestigationPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                lifecycleProvider,
                koalaModelProvider);

        this.investigationActivityMembersInjector =
            InvestigationActivity_MembersInjector.create(investigationPresenterProvider);

        this.dayDayUpPresenterProvider =
            DayDayUpPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // DayDayUpActivity shares courseAdapterProvider with CourseDetailActivity. It is passed
        // first, before the presenter provider.
        this.dayDayUpActivityMembersInjector =
            DayDayUpActivity_MembersInjector.create(
                courseAdapterProvider,
                dayDayUpPresenterProvider);

        this.welfarePresenterProvider =
            WelfareDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.welfareDetailsActivityMembersInjector =
            WelfareDetailsActivity_MembersInjector.create(welfarePresenterProvider);

        this.sevenDaysServiceProvider =
            SevenDaysModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.selectSeedPresenterProvider =
            SelectSeedPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                sevenDaysServiceProvider);

        // SelectSeedActivity takes the shared course adapter provider first.
        this.selectSeedActivityMembersInjector =
            SelectSeedActivity_MembersInjector.create(
                courseAdapterProvider,
                selectSeedPresenterProvider);

        this.plantingPresenterProvider =
            PlantingSeedlingPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                sevenDaysServiceProvider);

        // PlantingSeedlingActivity takes the presenter provider first and the shared course
        // adapter provider second.
        this.plantingSeedlingActivityMembersInjector =
            PlantingSeedlingActivity_MembersInjector.create(
                plantingPresenterProvider,
                courseAdapterProvider);

        // SeedTasksPresenter takes only the lifecycle, with no model.
        this.seedTasksPresenterProvider =
            SeedTasksPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        this.seedTasksAdapterProvider =
            SeedTasksAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.seedTasksActivityMembersInjector =
            SeedTasksActivity_MembersInjector.create(
                seedTasksPresenterProvider,
                seedTasksAdapterProvider);

        this.course5EViewProvider =
            Course5EDetailAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.course5EPresenterProvider =
            Course5EDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                coursesServiceProvider);

        this.course5EDetailActivityMembersInjector =
            Course5EDetailActivity_MembersInjector.create(
                course5EViewProvider,
                course5EPresenterProvider);

        this.course5EWebPresenterProvider =
            Course5EWebPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                coursesServiceProvider);

        this.course5EWebActivityMembersInjector =
            Course5EWebActivity_MembersInjector.create(course5EWebPresenterProvider);

        this.videoPlayerPresenterProvider =
            CourseVideoPlayerPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        // The DlnaController factory comes first here, while CourseDetailActivity's injector takes
        // it last. Each injector's create has its own parameter order.
        this.courseVideoPlayerActivityMembersInjector =
            CourseVideoPlayerActivity_MembersInjector.create(
                DlnaController_Factory.create(),
                videoPlayerPresenterProvider);

        this.paymentServiceProvider =
            PaymentModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.confirmOrderPresenterProvider =
            ConfirmOrderPresenter_Factory.create(
                MembersInjectors.noOp(),
                paymentServiceProvider,
                lifecycleProvider);

        this.confirmOrderAdapterProvider =
            ConfirmOrderAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.confirmOrderActivityMembersInjector =
            ConfirmOrderActivity_MembersInjector.create(
                confirmOrderPresenterProvider,
                confirmOrderAdapterProvider);

        this.ratingPresenterProvider =
            RatingCommentPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.ratingCommentActivityMembersInjector =
            RatingCommentActivity_MembersInjector.create(ratingPresenterProvider);

        this.subjectsAdapterProvider =
            SubjectsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.subjectsActivityMembersInjector =
            SubjectsActivity_MembersInjector.create(subjectsAdapterProvider);

        this.rudimentsPresenterProvider =
            RudimentsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.rudimentsActivityMembersInjector =
            RudimentsActivity_MembersInjector.create(rudimentsPresenterProvider);

        this.trainingPresenterProvider =
            TrainingEmphasisPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.trainingAdapterProvider =
            TrainingEmphasisAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.trainingEmphasisActivityMembersInjector =
            TrainingEmphasisActivity_MembersInjector.create(
                trainingPresenterProvider,
                trainingAdapterProvider);

        this.wholeCommentsPresenterProvider =
            WholeCommentsPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.wholeCommentsAdapterProvider =
            WholeCommentsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.wholeCommentsActivityMembersInjector =
            WholeCommentsActivity_MembersInjector.create(
                wholeCommentsPresenterProvider,
                wholeCommentsAdapterProvider);

        this.wholeSubCommentsAdapterProvider =
            WholeSubCommentsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // WholeSubCommentsActivity takes the same presenter provider as WholeCommentsActivity.
        // This line must stay below the assignment of wholeCommentsPresenterProvider.
        this.wholeSubCommentsActivityMembersInjector =
            WholeSubCommentsActivity_MembersInjector.create(
                wholeCommentsPresenterProvider,
                wholeSubCommentsAdapterProvider);

        // CourseVideoWebActivity reuses the provider built for Course5EWebActivity rather than a
        // presenter provider of its own.
        this.courseVideoWebActivityMembersInjector =
            CourseVideoWebActivity_MembersInjector.create(course5EWebPresenterProvider);

        this.checkInPresenterProvider =
            CheckInPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.checkInAdapterProvider =
            CheckInPageAdapter_Factory.create(MembersInjectors.noOp());

        this.checkInActivityMembersInjector =
            CheckInActivity_MembersInjector.create(
                checkInPresenterProvider,
                checkInAdapterProvider);

        this.aboutAppPresenterProvider =
            AboutAppPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.aboutAppActivityMembersInjector = AboutAppActivity_MembersInjector.create(aboutAppPresenterProvider);

        this.courseScheduleDetailsAdapterProvider =
            CourseScheduleDetailsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.courseScheduleDetailsPresenterProvider =
            CourseScheduleDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        this.courseScheduleDetailsActivityMembersInjector =
            CourseScheduleDetailsActivity_MembersInjector.create(
                courseScheduleDetailsAdapterProvider,
                courseScheduleDetailsPresenterProvider);

        this.courseScheduleProgressAdapterProvider =
            CourseScheduleProgressAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.courseScheduleProgressPresenterProvider =
            CourseScheduleProgressPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        this.courseScheduleProgressActivityMembersInjector =
            CourseScheduleProgressActivity_MembersInjector.create(
                courseScheduleProgressAdapterProvider,
                courseScheduleProgressPresenterProvider);

        this.courseScheduleShowcasePresenterProvider =
            CourseScheduleShowcasePresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        this.courseScheduleShowcaseAdapterProvider =
            CourseScheduleShowcaseAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.courseScheduleShowcaseActivityMembersInjector =
            CourseScheduleShowcaseActivity_MembersInjector.create(
                courseScheduleShowcasePresenterProvider,
                courseScheduleShowcaseAdapterProvider);

        this.courseScheduleCalendarPresenterProvider =
            CourseScheduleCalendarPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        this.courseScheduleCalendarActivityMembersInjector =
            CourseScheduleCalendarActivity_MembersInjector.create(courseScheduleCalendarPresenterProvider);

        this.exchangeRecordAdapterProvider =
            ExchangeRecordAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.exchangeRecordPresenterProvider =
            ExchangeRecordPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.exchangeRecordActivityMembersInjector =
            ExchangeRecordActivity_MembersInjector.create(
                exchangeRecordAdapterProvider,
                exchangeRecordPresenterProvider);

        this.courseImportPresenterProvider =
            CourseImportPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.courseImportActivityMembersInjector =
            CourseImportActivity_MembersInjector.create(courseImportPresenterProvider);

        this.courseVerificationServiceProvider =
            CourseVerificationModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // The only presenter here built on two models: the course model and the verification
        // model, then the lifecycle. Both model fields must be assigned above this line.
        this.courseImportVerificationPresenterProvider =
            CourseImportVerificationPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                courseVerificationServiceProvider,
                lifecycleProvider);

        this.courseImportVerificationActivityMembersInjector =
            CourseImportVerificationActivity_MembersInjector.create(courseImportVerificationPresenterProvider);

        this.refundPresenterProvider =
            RefundApplyPresenter_Factory.create(
                MembersInjectors.noOp(),
                paymentServiceProvider,
                lifecycleProvider);

        this.refundApplyActivityMembersInjector =
            RefundApplyActivity_MembersInjector.create(refundPresenterProvider);

        this.voteDetailsPresenterProvider =
            VoteDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                koalaModelProvider,
                lifecycleProvider);

        this.voteDetailsActivityMembersInjector =
            VoteDetailsActivity_MembersInjector.create(voteDetailsPresenterProvider);

        this.votesHistoryPresenterProvider =
            VotesHistoryPresenter_Factory.create(
                MembersInjectors.noOp(),
                koalaModelProvider,
                lifecycleProvider);

        this.votesHistoryAdapterProvider =
            VotesHistoryAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.votesHistoryActivityMembersInjector =
            VotesHistoryActivity_MembersInjector.create(
                votesHistoryPresenterProvider,
                votesHistoryAdapterProvider);

        // BabyRecommendActivity reuses the TrainingEmphasisPresenter provider, so it depends on
        // the assignment of trainingPresenterProvider above.
        this.babyRecommendActivityMembersInjector =
            BabyRecommendActivity_MembersInjector.create(trainingPresenterProvider);

        this.rankServiceProvider =
            RankModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.rankingPresenterProvider =
            RankingDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                rankServiceProvider,
                lifecycleProvider);

        this.rankingDetailsActivityMembersInjector =
            RankingDetailsActivity_MembersInjector.create(rankingPresenterProvider);

        this.membershipPresenterProvider =
            MembershipDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.membershipAdapterProvider =
            MembershipDetailsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.membershipTabAdapterProvider =
            MembershipTabAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // MembershipDetailsActivity takes three providers: the presenter, then the details
        // adapter, then the tab adapter.
        this.membershipDetailsActivityMembersInjector =
            MembershipDetailsActivity_MembersInjector.create(
                membershipPresenterProvider,
                membershipAdapterProvider,
                membershipTabAdapterProvider);

        this.growthValuePresenterProvider =
            GrowthValuePresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.growthValueAdapterProvider =
            GrowthValueAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.growthValueShowcaseActivityMembersInjector =
            GrowthValueShowcaseActivity_MembersInjector.create(
                growthValuePresenterProvider,
                growthValueAdapterProvider);

        this.privilegePresenterProvider =
            PrivilegeDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.privilegeDetailsActivityMembersInjector =
            PrivilegeDetailsActivity_MembersInjector.create(privilegePresenterProvider);

        this.catalogPresenterProvider =
            CatalogDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.catalogDetailsActivityMembersInjector =
            CatalogDetailsActivity_MembersInjector.create(catalogPresenterProvider);

        // DownloadListPresenter takes only the lifecycle.
        this.downloadListPresenterProvider =
            DownloadListPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        this.downloadListAdapterProvider =
            DownloadListAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.downloadListActivityMembersInjector =
            DownloadListActivity_MembersInjector.create(
                downloadListPresenterProvider,
                downloadListAdapterProvider);

        this.discoveryWebPresenterProvider =
            DiscoveryWebPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        this.discoveryWebActivityMembersInjector =
            DiscoveryWebActivity_MembersInjector.create(discoveryWebPresenterProvider);
      }

      @Override
      public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PersonalDetailsActivity activity) {
        personalDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(QuestionListActivity activity) {
        questionListActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TalentDetailsActivity activity) {
        talentDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TalentWebActivity activity) {
        talentWebActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseDetailActivity activity) {
        courseDetailActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CommentPostActivity activity) {
        commentPostActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(AudioPlayListActivity activity) {
        audioPlayListActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PrivateChatActivity activity) {
        privateChatActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(InvestigationActivity activity) {
        investigationActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(DayDayUpActivity activity) {
        dayDayUpActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(WelfareDetailsActivity activity) {
        welfareDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SelectSeedActivity activity) {
        selectSeedActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PlantingSeedlingActivity activity) {
        plantingSeedlingActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SeedTasksActivity activity) {
        seedTasksActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(Course5EDetailActivity activity) {
        course5EDetailActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(Course5EWebActivity activity) {
        course5EWebActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseVideoPlayerActivity activity) {
        courseVideoPlayerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ConfirmOrderActivity activity) {
        confirmOrderActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RatingCommentActivity activity) {
        ratingCommentActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SubjectsActivity activity) {
        subjectsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RudimentsActivity activity) {
        rudimentsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TrainingEmphasisActivity activity) {
        trainingEmphasisActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(WholeCommentsActivity activity) {
        wholeCommentsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(WholeSubCommentsActivity activity) {
        wholeSubCommentsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseVideoWebActivity activity) {
        courseVideoWebActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInActivity activity) {
        checkInActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(AboutAppActivity activity) {
        aboutAppActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseScheduleDetailsActivity activity) {
        courseScheduleDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseScheduleProgressActivity activity) {
        courseScheduleProgressActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseScheduleShowcaseActivity activity) {
        courseScheduleShowcaseActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseScheduleCalendarActivity activity) {
        courseScheduleCalendarActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ExchangeRecordActivity activity) {
        exchangeRecordActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseImportActivity activity) {
        courseImportActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CourseImportVerificationActivity activity) {
        courseImportVerificationActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RefundApplyActivity activity) {
        refundApplyActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(VoteDetailsActivity activity) {
        voteDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(VotesHistoryActivity activity) {
        votesHistoryActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(BabyRecommendActivity activity) {
        babyRecommendActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RankingsActivity activity) {
        // RankingsActivity has nothing to inject. The method exists because MainComponent declares
        // it.
        MembersInjectors.noOp().injectMembers(activity);
      }

      @Override
      public void inject(RankingDetailsActivity activity) {
        rankingDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(MembershipDetailsActivity activity) {
        membershipDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(GrowthValueShowcaseActivity activity) {
        growthValueShowcaseActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PrivilegeDetailsActivity activity) {
        privilegeDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CatalogDetailsActivity activity) {
        catalogDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(DownloadListActivity activity) {
        downloadListActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(DiscoveryWebActivity activity) {
        discoveryWebActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the splash and intro activities. Neither uses a remote model.
     */
    private final class GuideComponentImpl implements GuideComponent {
      private Provider<SplashPresenter> guidePresenterProvider;

      private MembersInjector<SplashActivity> splashActivityMembersInjector;

      private Provider<GuideIntroPicAdapter> guideIntroAdapterProvider;

      private MembersInjector<GuideIntroActivity> guideIntroActivityMembersInjector;

      private GuideComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // SplashPresenter takes only the lifecycle.
        this.guidePresenterProvider =
            SplashPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(guidePresenterProvider);

        // GuideIntroPicAdapter takes no context, unlike most adapters in MainComponentImpl.
        this.guideIntroAdapterProvider =
            GuideIntroPicAdapter_Factory.create(MembersInjectors.noOp());

        this.guideIntroActivityMembersInjector =
            GuideIntroActivity_MembersInjector.create(guideIntroAdapterProvider);
      }

      @Override
      public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(GuideIntroActivity activity) {
        guideIntroActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the web, article, search, transaction, audio player and exchange activities. Its
     * userServiceProvider and speechServiceProvider are separate fields from the same-typed ones
     * in the sibling components.
     */
    private final class SharedComponentImpl implements SharedComponent {
      private Provider<WebViewPresenter> webViewPresenterProvider;

      private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

      private Provider<SharedModel> sharedServiceProvider;

      private Provider<RecommendArticleListPresenter> recommendArticlePresenterProvider;

      private Provider<DailyArticlesListAdapter> dailyArticlesAdapterProvider;

      private MembersInjector<RecommendArticleListActivity>
          recommendArticleListActivityMembersInjector;

      private Provider<SearchModel> searchServiceProvider;

      private Provider<SearchEntryPresenter> searchKeywordPresenterProvider;

      private Provider<SearchKeywordAdapter> searchKeywordAdapterProvider;

      private MembersInjector<SearchEntryActivity> searchEntryActivityMembersInjector;

      private Provider<SearchCategoryLimitPresenter> searchCategoryPresenterProvider;

      private Provider<SearchResultDepthContentAdapter>
          searchCategoryAdapterProvider;

      private MembersInjector<SearchCategoryLimitActivity>
          searchCategoryLimitActivityMembersInjector;

      private Provider<UserModel> userServiceProvider;

      private Provider<TransactionsPresenter>
          transactionDetailsPresenterProvider;

      private MembersInjector<TransactionDetailsActivity>
          transactionDetailsActivityMembersInjector;

      private Provider<SpeechModel> speechServiceProvider;

      private Provider<AudioPlayerPresenter>
          audioPlayerPresenterProvider;

      private Provider<AudioPlayerPagerAdapter> audioPlayerAdapterProvider;

      private MembersInjector<AudioPlayerActivity> audioPlayerActivityMembersInjector;

      private Provider<ExchangeMasterPresenter> exchangePresenterProvider;

      private MembersInjector<ExchangeMasterActivity> exchangeMasterActivityMembersInjector;

      private SharedComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // WebViewPresenter takes no model and no lifecycle.
        this.webViewPresenterProvider =
            WebViewPresenter_Factory.create(MembersInjectors.noOp());

        this.webViewActivityMembersInjector =
            WebViewActivity_MembersInjector.create(webViewPresenterProvider);

        this.sharedServiceProvider =
            SharedModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.recommendArticlePresenterProvider =
            RecommendArticleListPresenter_Factory.create(
                MembersInjectors.noOp(),
                sharedServiceProvider,
                lifecycleProvider);

        this.dailyArticlesAdapterProvider =
            DailyArticlesListAdapter_Factory.create(MembersInjectors.noOp());

        this.recommendArticleListActivityMembersInjector =
            RecommendArticleListActivity_MembersInjector.create(
                recommendArticlePresenterProvider,
                dailyArticlesAdapterProvider);

        this.searchServiceProvider =
            SearchModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.searchKeywordPresenterProvider =
            SearchEntryPresenter_Factory.create(
                MembersInjectors.noOp(),
                searchServiceProvider,
                lifecycleProvider);

        this.searchKeywordAdapterProvider =
            SearchKeywordAdapter_Factory.create(MembersInjectors.noOp());

        this.searchEntryActivityMembersInjector =
            SearchEntryActivity_MembersInjector.create(
                searchKeywordPresenterProvider,
                searchKeywordAdapterProvider);

        this.searchCategoryPresenterProvider =
            SearchCategoryLimitPresenter_Factory.create(
                MembersInjectors.noOp(),
                searchServiceProvider,
                lifecycleProvider);

        // The field is named for the category search, but it provides
        // SearchResultDepthContentAdapter. ProfileComponentImpl builds the same adapter type for
        // its fragment.
        this.searchCategoryAdapterProvider =
            SearchResultDepthContentAdapter_Factory.create(MembersInjectors.noOp());

        this.searchCategoryLimitActivityMembersInjector =
            SearchCategoryLimitActivity_MembersInjector.create(
                searchCategoryPresenterProvider,
                searchCategoryAdapterProvider);

        // Assigned here, between the search and transaction wiring. It must stay above both users:
        // the transactions presenter and the exchange presenter.
        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // TransactionDetailsActivity is served by TransactionsPresenter, the same presenter type
        // DashboardActivitiesComponentImpl builds for TransactionsActivity.
        this.transactionDetailsPresenterProvider =
            TransactionsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.transactionDetailsActivityMembersInjector =
            TransactionDetailsActivity_MembersInjector.create(transactionDetailsPresenterProvider);

        this.speechServiceProvider =
            SpeechModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Lifecycle comes before the speech model in this factory's parameters.
        this.audioPlayerPresenterProvider =
            AudioPlayerPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        this.audioPlayerAdapterProvider =
            AudioPlayerPagerAdapter_Factory.create(MembersInjectors.noOp());

        this.audioPlayerActivityMembersInjector =
            AudioPlayerActivity_MembersInjector.create(
                audioPlayerPresenterProvider,
                audioPlayerAdapterProvider);

        this.exchangePresenterProvider =
            ExchangeMasterPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.exchangeMasterActivityMembersInjector =
            ExchangeMasterActivity_MembersInjector.create(exchangePresenterProvider);
      }

      @Override
      public void inject(WXEntryActivity activity) {
        // WXEntryActivity has nothing to inject. The call only satisfies SharedComponent.
        MembersInjectors.noOp().injectMembers(activity);
      }

      @Override
      public void inject(WebViewActivity activity) {
        webViewActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RecommendArticleListActivity activity) {
        recommendArticleListActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SearchEntryActivity activity) {
        searchEntryActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SearchCategoryLimitActivity activity) {
        searchCategoryLimitActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TransactionDetailsActivity activity) {
        transactionDetailsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(AudioPlayerActivity activity) {
        audioPlayerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ExchangeMasterActivity activity) {
        exchangeMasterActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the dashboard activities. All of its presenters use this component's own
     * userServiceProvider.
     */
    private final class DashboardActivitiesComponentImpl
        implements DashboardActivitiesComponent {
      private Provider<UserModel> userServiceProvider;

      private Provider<FeedbackPresenter>
          feedbackPresenterProvider;

      private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

      private Provider<ReadCoursesPresenter>
          readCoursesPresenterProvider;

      private Provider<ReadCoursesAdapter> readCoursesAdapterProvider;

      private MembersInjector<ReadCoursesActivity> readCoursesActivityMembersInjector;

      private Provider<TransactionsPresenter>
          transactionsPresenterProvider;

      private MembersInjector<TransactionsActivity> transactionsActivityMembersInjector;

      private Provider<LearningBoardPresenter>
          learningBoardPresenterProvider;

      private Provider<LearningBoardAdapter> learningBoardAdapterProvider;

      private MembersInjector<LearningBoardActivity> learningBoardActivityMembersInjector;

      private Provider<UserPointPresenter> userPointPresenterProvider;

      private Provider<UserPointHeaderAdapter> userPointHeaderAdapterProvider;

      private Provider<UserPointItemAdapter> userPointItemAdapterProvider;

      private MembersInjector<UserPointActivity> userPointActivityMembersInjector;

      private Provider<UserPointTasksPresenter> userPointTasksPresenterProvider;

      private MembersInjector<UserPointTasksActivity> userPointTasksActivityMembersInjector;

      private DashboardActivitiesComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // FeedbackPresenter is built without the lifecycle provider, unlike the other presenters
        // in this component.
        this.feedbackPresenterProvider =
            FeedbackPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider);

        this.feedbackActivityMembersInjector =
            FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);

        this.readCoursesPresenterProvider =
            ReadCoursesPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.readCoursesAdapterProvider =
            ReadCoursesAdapter_Factory.create(MembersInjectors.noOp());

        this.readCoursesActivityMembersInjector =
            ReadCoursesActivity_MembersInjector.create(
                readCoursesPresenterProvider,
                readCoursesAdapterProvider);

        this.transactionsPresenterProvider =
            TransactionsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.transactionsActivityMembersInjector =
            TransactionsActivity_MembersInjector.create(transactionsPresenterProvider);

        // Lifecycle comes first here, model second.
        this.learningBoardPresenterProvider =
            LearningBoardPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                userServiceProvider);

        this.learningBoardAdapterProvider =
            LearningBoardAdapter_Factory.create(MembersInjectors.noOp());

        this.learningBoardActivityMembersInjector = LearningBoardActivity_MembersInjector.create(
                learningBoardPresenterProvider,
                learningBoardAdapterProvider);

        this.userPointPresenterProvider =
            UserPointPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.userPointHeaderAdapterProvider =
            UserPointHeaderAdapter_Factory.create(MembersInjectors.noOp());

        this.userPointItemAdapterProvider =
            UserPointItemAdapter_Factory.create(MembersInjectors.noOp());

        // UserPointActivity takes three providers: the presenter, then the header adapter, then
        // the item adapter.
        this.userPointActivityMembersInjector =
            UserPointActivity_MembersInjector.create(
                userPointPresenterProvider,
                userPointHeaderAdapterProvider,
                userPointItemAdapterProvider);

        this.userPointTasksPresenterProvider =
            UserPointTasksPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.userPointTasksActivityMembersInjector =
            UserPointTasksActivity_MembersInjector.create(userPointTasksPresenterProvider);
      }

      @Override
      public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ReadCoursesActivity activity) {
        readCoursesActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TransactionsActivity activity) {
        transactionsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(FollowingContentActivity activity) {
        // FollowingContentActivity has nothing to inject.
        MembersInjectors.noOp().injectMembers(activity);
      }

      @Override
      public void inject(LearningBoardActivity activity) {
        learningBoardActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(LetterBoxActivity activity) {
        // LetterBoxActivity has nothing to inject.
        MembersInjectors.noOp().injectMembers(activity);
      }

      @Override
      public void inject(UserPointActivity activity) {
        userPointActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(UserPointTasksActivity activity) {
        userPointTasksActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the speech and round-table screens. Every presenter except RoundTablePresenter is
     * built through a factory with a noOp members injector.
     */
    private final class SpeechComponentImpl
        implements SpeechComponent {
      private Provider<SpeechModel> speechServiceProvider;

      private Provider<QuestionPresenter>
          questionPresenterProvider;

      private MembersInjector<QuestionActivity> questionActivityMembersInjector;

      private MembersInjector<RoundTablePresenter>
          roundTablePresenterMembersInjector;

      private Provider<RoundTablePresenter>
          roundTablePresenterProvider;

      private Provider<RoundTableSpeakerAdapter>
          roundTableSpeakerAdapterProvider;

      private Provider<RoundTableListAdapter> roundTableListAdapterProvider;

      private MembersInjector<RoundTableActivity> roundTableActivityMembersInjector;

      private Provider<ConferencePresenter>
          conferencePresenterProvider;

      private Provider<ConferenceAdapter> conferenceAdapterProvider;

      private MembersInjector<ConferenceActivity> conferenceActivityMembersInjector;

      private Provider<RoundTableIntroAdapter>
          introAdapterProvider;

      private MembersInjector<RoundTableIntroFragment> roundTableIntroFragmentMembersInjector;

      private Provider<RoundTableGuidePresenter>
          guidePresenterProvider;

      private Provider<RoundTableGuideAdapter> guideAdapterProvider;

      private Provider<RoundTableGuideItemAdapter>
          guideItemAdapterProvider;

      private MembersInjector<RoundTableGuideActivity> roundTableGuideActivityMembersInjector;

      private Provider<RoundTableCommentPostPresenter>
          commentPostPresenterProvider;

      private MembersInjector<RoundTableCommentPostActivity>
          roundTableCommentPostActivityMembersInjector;

      private Provider<ConferenceTagEditPresenter>
          tagEditPresenterProvider;

      private MembersInjector<ConferenceTagEditActivity> conferenceTagEditActivityMembersInjector;

      private Provider<RoundTableCommentsAdapter>
          commentsAdapterProvider;

      private Provider<RoundTableCommentsPresenter>
          commentsPresenterProvider;

      private MembersInjector<RoundTableCommentsActivity>
          roundTableCommentsActivityMembersInjector;

      private SpeechComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.speechServiceProvider =
            SpeechModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // QuestionPresenter takes only the speech model, with no lifecycle.
        this.questionPresenterProvider =
            QuestionPresenter_Factory.create(
                MembersInjectors.noOp(),
                speechServiceProvider);

        this.questionActivityMembersInjector =
            QuestionActivity_MembersInjector.create(questionPresenterProvider);

        // RoundTablePresenter is the one presenter here whose members injector is not noOp. After
        // the factory constructs it, this injector fills its injected members from
        // speechServiceProvider. It must be created before the factory on the next line, because
        // the factory captures it.
        this.roundTablePresenterMembersInjector =
            RoundTablePresenter_MembersInjector.create(speechServiceProvider);

        // This presenter gets the real members injector built above instead of
        // MembersInjectors.noOp(), and no other constructor dependencies are passed.
        this.roundTablePresenterProvider =
            RoundTablePresenter_Factory.create(roundTablePresenterMembersInjector);

        this.roundTableSpeakerAdapterProvider =
            RoundTableSpeakerAdapter_Factory.create(MembersInjectors.noOp());

        this.roundTableListAdapterProvider =
            RoundTableListAdapter_Factory.create(MembersInjectors.noOp());

        // RoundTableActivity takes three providers: the presenter, then the speaker adapter, then
        // the list adapter.
        this.roundTableActivityMembersInjector =
            RoundTableActivity_MembersInjector.create(
                roundTablePresenterProvider,
                roundTableSpeakerAdapterProvider,
                roundTableListAdapterProvider);

        this.conferencePresenterProvider =
            ConferencePresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        this.conferenceAdapterProvider =
            ConferenceAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.conferenceActivityMembersInjector =
            ConferenceActivity_MembersInjector.create(
                conferencePresenterProvider,
                conferenceAdapterProvider);

        this.introAdapterProvider =
            RoundTableIntroAdapter_Factory.create(MembersInjectors.noOp());

        this.roundTableIntroFragmentMembersInjector =
            RoundTableIntroFragment_MembersInjector.create(introAdapterProvider);

        this.guidePresenterProvider =
            RoundTableGuidePresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        this.guideAdapterProvider =
            RoundTableGuideAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.guideItemAdapterProvider =
            RoundTableGuideItemAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // RoundTableGuideActivity takes the presenter, the guide adapter and the per-item adapter,
        // in that order.
        this.roundTableGuideActivityMembersInjector = RoundTableGuideActivity_MembersInjector.create(
                guidePresenterProvider,
                guideAdapterProvider,
                guideItemAdapterProvider);

        this.commentPostPresenterProvider =
            RoundTableCommentPostPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        this.roundTableCommentPostActivityMembersInjector =
            RoundTableCommentPostActivity_MembersInjector.create(commentPostPresenterProvider);

        this.tagEditPresenterProvider =
            ConferenceTagEditPresenter_Factory.create(
                MembersInjectors.noOp(),
                speechServiceProvider,
                lifecycleProvider);

        this.conferenceTagEditActivityMembersInjector =
            ConferenceTagEditActivity_MembersInjector.create(tagEditPresenterProvider);

        this.commentsAdapterProvider =
            RoundTableCommentsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.commentsPresenterProvider =
            RoundTableCommentsPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        this.roundTableCommentsActivityMembersInjector =
            RoundTableCommentsActivity_MembersInjector.create(
                commentsAdapterProvider,
                commentsPresenterProvider);
      }

      @Override
      public void inject(QuestionActivity activity) {
        questionActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RoundTableActivity activity) {
        roundTableActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ConferenceActivity activity) {
        conferenceActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The one fragment injected through this activity-level component. It is bound to
       * activity-scoped providers, not to FragmentComponentImpl's.
       */
      @Override
      public void inject(RoundTableIntroFragment fragment) {
        roundTableIntroFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RoundTableGuideActivity activity) {
        roundTableGuideActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RoundTableCommentPostActivity activity) {
        roundTableCommentPostActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ConferenceTagEditActivity activity) {
        conferenceTagEditActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RoundTableCommentsActivity activity) {
        roundTableCommentsActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the thematic recommendation and round-table list activities.
     */
    private final class ThematicComponentImpl implements ThematicComponent {
      private Provider<ThematicModel> thematicServiceProvider;

      private Provider<ThematicRecommendPresenter>
          thematicPresenterProvider;

      private Provider<HomeTalentAdapter> homeTalentAdapterProvider;

      private Provider<ThematicRoundTableAdapter>
          roundTableAdapterProvider;

      private Provider<ThematicRecommendAdapter>
          thematicRecommendAdapterProvider;

      private MembersInjector<ThematicRecommendActivity> thematicRecommendActivityMembersInjector;

      private Provider<RoundTablesPresenter>
          roundTablesPresenterProvider;

      private MembersInjector<RoundTablesActivity> roundTablesActivityMembersInjector;

      private ThematicComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.thematicServiceProvider =
            ThematicModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.thematicPresenterProvider =
            ThematicRecommendPresenter_Factory.create(
                MembersInjectors.noOp(),
                thematicServiceProvider,
                lifecycleProvider);

        this.homeTalentAdapterProvider =
            HomeTalentAdapter_Factory.create(MembersInjectors.noOp());

        this.roundTableAdapterProvider =
            ThematicRoundTableAdapter_Factory.create(MembersInjectors.noOp());

        // This adapter receives the two provider fields above, not adapter instances. Both must be
        // assigned before this line.
        this.thematicRecommendAdapterProvider =
            ThematicRecommendAdapter_Factory.create(
                MembersInjectors.noOp(),
                homeTalentAdapterProvider,
                roundTableAdapterProvider);

        this.thematicRecommendActivityMembersInjector =
            ThematicRecommendActivity_MembersInjector.create(
                thematicPresenterProvider,
                thematicRecommendAdapterProvider);

        this.roundTablesPresenterProvider =
            RoundTablesPresenter_Factory.create(
                MembersInjectors.noOp(),
                thematicServiceProvider,
                lifecycleProvider);

        // Reuses roundTableAdapterProvider, the same provider passed into ThematicRecommendAdapter
        // above.
        this.roundTablesActivityMembersInjector =
            RoundTablesActivity_MembersInjector.create(
                roundTablesPresenterProvider,
                roundTableAdapterProvider);
      }

      @Override
      public void inject(ThematicRecommendActivity activity) {
        thematicRecommendActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RoundTablesActivity activity) {
        roundTablesActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers sign-in and passphrase setup.
     */
    private final class PortalComponentImpl implements PortalComponent {
      private Provider<SignInPresenter> portalPresenterProvider;

      private MembersInjector<SignInActivity> signInActivityMembersInjector;

      private Provider<UserModel> userServiceProvider;

      private Provider<PassphraseSetupPresenter> passphrasePresenterProvider;

      private MembersInjector<PassphraseSetupActivity> passphraseSetupActivityMembersInjector;

      private PortalComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // SignInPresenter is handed retrofitProvider itself rather than a model built on it.
        this.portalPresenterProvider =
            SignInPresenter_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider,
                lifecycleProvider);

        // Must follow the presenter provider above, since the injector captures it.
        this.signInActivityMembersInjector = SignInActivity_MembersInjector.create(portalPresenterProvider);

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.passphrasePresenterProvider =
            PassphraseSetupPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // Passphrase setup uses this component's own UserModel provider, assigned at the line just
        // before the presenter.
        this.passphraseSetupActivityMembersInjector =
            PassphraseSetupActivity_MembersInjector.create(passphrasePresenterProvider);
      }

      @Override
      public void inject(SignInActivity activity) {
        signInActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PassphraseSetupActivity activity) {
        passphraseSetupActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers editing kid info only, through its own UserModel provider.
     */
    private final class KidInfoComponentImpl implements KidInfoComponent {
      private Provider<UserModel> userServiceProvider;

      private Provider<KidInfoEditPresenter>
          kidInfoPresenterProvider;

      private MembersInjector<KidInfoEditActivity> kidInfoEditActivityMembersInjector;

      private KidInfoComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.kidInfoPresenterProvider =
            KidInfoEditPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.kidInfoEditActivityMembersInjector =
            KidInfoEditActivity_MembersInjector.create(kidInfoPresenterProvider);
      }

      @Override
      public void inject(KidInfoEditActivity activity) {
        kidInfoEditActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the seven-days portal activity, through its own SevenDaysModel provider.
     */
    private final class SevenDaysComponentImpl implements SevenDaysComponent {
      private Provider<SevenDaysModel>
          sevenDaysServiceProvider;

      private Provider<SevenDaysPortalPresenter>
          sevenDaysPresenterProvider;

      private Provider<SevenDaysPortalTaskAdapter>
          sevenDaysTaskAdapterProvider;

      private MembersInjector<SevenDaysPortalActivity> sevenDaysPortalActivityMembersInjector;

      private SevenDaysComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.sevenDaysServiceProvider =
            SevenDaysModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.sevenDaysPresenterProvider =
            SevenDaysPortalPresenter_Factory.create(
                MembersInjectors.noOp(),
                sevenDaysServiceProvider,
                lifecycleProvider);

        this.sevenDaysTaskAdapterProvider =
            SevenDaysPortalTaskAdapter_Factory.create(MembersInjectors.noOp());

        this.sevenDaysPortalActivityMembersInjector =
            SevenDaysPortalActivity_MembersInjector.create(
                sevenDaysPresenterProvider,
                sevenDaysTaskAdapterProvider);
      }

      @Override
      public void inject(SevenDaysPortalActivity activity) {
        sevenDaysPortalActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers payment results and coupons.
     */
    private final class PaymentComponentImpl implements PaymentComponent {
      private Provider<PaymentModel>
          paymentServiceProvider;

      private Provider<PaymentResultPresenter>
          paymentPresenterProvider;

      private Provider<PaymentResultAdapter>
          paymentAdapterProvider;

      private MembersInjector<PaymentResultActivity> paymentResultActivityMembersInjector;

      private Provider<UserModel> userServiceProvider;

      private Provider<CouponPresenter>
          couponPresenterProvider;

      private Provider<CouponAdapter>
          couponAdapterProvider;

      private MembersInjector<CouponShowcaseActivity> couponShowcaseActivityMembersInjector;

      private MembersInjector<CouponHistoryActivity> couponHistoryActivityMembersInjector;

      private PaymentComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.paymentServiceProvider =
            PaymentModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.paymentPresenterProvider =
            PaymentResultPresenter_Factory.create(
                MembersInjectors.noOp(),
                paymentServiceProvider,
                lifecycleProvider);

        this.paymentAdapterProvider =
            PaymentResultAdapter_Factory.create(MembersInjectors.noOp());

        this.paymentResultActivityMembersInjector =
            PaymentResultActivity_MembersInjector.create(
                paymentPresenterProvider,
                paymentAdapterProvider);

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.couponPresenterProvider =
            CouponPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.couponAdapterProvider =
            CouponAdapter_Factory.create(MembersInjectors.noOp());

        // CouponShowcaseActivity and CouponHistoryActivity are given the same presenter and
        // adapter providers.
        this.couponShowcaseActivityMembersInjector =
            CouponShowcaseActivity_MembersInjector.create(
                couponPresenterProvider,
                couponAdapterProvider);

        // Same providers as the showcase injector above; nothing in this class caches the objects
        // they return.
        this.couponHistoryActivityMembersInjector =
            CouponHistoryActivity_MembersInjector.create(
                couponPresenterProvider,
                couponAdapterProvider);
      }

      @Override
      public void inject(PaymentResultActivity activity) {
        paymentResultActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CouponShowcaseActivity activity) {
        couponShowcaseActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CouponHistoryActivity activity) {
        couponHistoryActivityMembersInjector.injectMembers(activity);
      }
    }
  }

  /**
   * Mirrors ActivityComponentImpl, but its lifecycle is typed on FragmentEvent. Every presenter
   * built by the nested components below is bound to the fragment's lifecycle, not the host
   * activity's. Like the activity component, it is a non-static inner class and reads
   * retrofitProvider and koalaModelProvider from the enclosing DaggerAppComponent.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private Provider<Context> contextProvider;

    private Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      // Same rule as the activity component: the module is checked before the factories capture
      // it.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      initialize();
    }

    private void initialize() {

      // Memoized per FragmentComponentImpl. All nested fragment components share the Context from
      // the first get().
      this.contextProvider =
          DoubleCheck.provider(FragmentModule_ProvideContextFactory.create(fragmentModule));

      // Memoized LifecycleProvider<FragmentEvent>, shared by every presenter made through this
      // fragment component.
      this.lifecycleProvider =
          DoubleCheck.provider(FragmentModule_ProvideLifecycleProviderFactory.create(fragmentModule));
    }

    @Override
    public SharedFragmentComponent plusSharedFragments() {
      // The class is named ProfileComponentImpl but implements SharedFragmentComponent, and this
      // is the only place it is created.
      return new ProfileComponentImpl();
    }

    @Override
    public AudioAlbumsComponent plusAudioAlbums() {
      return new AudioAlbumsComponentImpl();
    }

    @Override
    public HomepageComponent plusHomepage() {
      return new HomepageComponentImpl();
    }

    @Override
    public DashboardFragmentComponent plusDashboardFragments() {
      return new DashboardComponentImpl();
    }

    @Override
    public HomeFragmentsComponent plusHomeFragments() {
      return new HomeFragmentsComponentImpl();
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    /**
     * Covers the talent form fragment and the two search-result fragments. All of them are bound
     * to the fragment lifecycle.
     */
    private final class ProfileComponentImpl implements SharedFragmentComponent {
      private Provider<UserModel> userServiceProvider;

      private Provider<LegalizeTalentFormPresenter>
          talentFormPresenterProvider;

      private MembersInjector<LegalizeTalentFormFragment> legalizeTalentFormFragmentMembersInjector;

      private Provider<SearchResultDepthContentAdapter>
          searchDepthAdapterProvider;

      private MembersInjector<SearchResultDepthContentFragment>
          searchResultDepthContentFragmentMembersInjector;

      private Provider<SearchModel> searchServiceProvider;

      private Provider<SearchResultTalentCatalogPresenter>
          searchPresenterProvider;

      private Provider<SearchResultTalentSummaryAdapter>
          talentSummaryAdapterProvider;

      private MembersInjector<SearchResultTalentCatalogFragment>
          searchResultTalentCatalogFragmentMembersInjector;

      private ProfileComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.talentFormPresenterProvider =
            LegalizeTalentFormPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.legalizeTalentFormFragmentMembersInjector =
            LegalizeTalentFormFragment_MembersInjector.create(talentFormPresenterProvider);

        // Same adapter type as SharedComponentImpl's searchCategoryAdapterProvider, built here
        // without context.
        this.searchDepthAdapterProvider =
            SearchResultDepthContentAdapter_Factory.create(MembersInjectors.noOp());

        this.searchResultDepthContentFragmentMembersInjector =
            SearchResultDepthContentFragment_MembersInjector.create(searchDepthAdapterProvider);

        this.searchServiceProvider =
            SearchModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Search model first, then the FragmentEvent lifecycle.
        this.searchPresenterProvider =
            SearchResultTalentCatalogPresenter_Factory.create(
                MembersInjectors.noOp(),
                searchServiceProvider,
                lifecycleProvider);

        this.talentSummaryAdapterProvider =
            SearchResultTalentSummaryAdapter_Factory.create(MembersInjectors.noOp());

        this.searchResultTalentCatalogFragmentMembersInjector =
            SearchResultTalentCatalogFragment_MembersInjector.create(
                searchPresenterProvider,
                talentSummaryAdapterProvider);
      }

      @Override
      public void inject(LegalizeTalentFormFragment fragment) {
        legalizeTalentFormFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(SearchResultDepthContentFragment fragment) {
        searchResultDepthContentFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(SearchResultTalentCatalogFragment fragment) {
        searchResultTalentCatalogFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Covers the audio albums fragment. Its SpeechModel provider is named albumServiceProvider.
     */
    private final class AudioAlbumsComponentImpl
        implements AudioAlbumsComponent {
      private Provider<SpeechModel> albumServiceProvider;

      private Provider<AudioAlbumsPresenter>
          presenterProvider;

      private Provider<AudioAlbumsAdapter>
          adapterProvider;

      private MembersInjector<AudioAlbumsFragment> audioAlbumsFragmentMembersInjector;

      private AudioAlbumsComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.albumServiceProvider =
            SpeechModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.presenterProvider =
            AudioAlbumsPresenter_Factory.create(
                MembersInjectors.noOp(),
                albumServiceProvider,
                lifecycleProvider);

        this.adapterProvider =
            AudioAlbumsAdapter_Factory.create(MembersInjectors.noOp());

        this.audioAlbumsFragmentMembersInjector =
            AudioAlbumsFragment_MembersInjector.create(
                presenterProvider,
                adapterProvider);
      }

      @Override
      public void inject(AudioAlbumsFragment fragment) {
        audioAlbumsFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Covers HomepageFragment only.
     */
    private final class HomepageComponentImpl implements HomepageComponent {
      private Provider<HomepagePresenter>
          homepagePresenterProvider;

      private MembersInjector<HomepageFragment> homepageFragmentMembersInjector;

      private HomepageComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Combines the app-level koalaModelProvider with this fragment component's lifecycle.
        this.homepagePresenterProvider =
            HomepagePresenter_Factory.create(
                MembersInjectors.noOp(),
                koalaModelProvider,
                lifecycleProvider);

        this.homepageFragmentMembersInjector =
            HomepageFragment_MembersInjector.create(homepagePresenterProvider);
      }

      @Override
      public void inject(HomepageFragment fragment) {
        homepageFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Covers the favors, following and letter fragments. The message and personal-letter
     * presenters share messageServiceProvider.
     */
    private final class DashboardComponentImpl implements DashboardFragmentComponent {
      private Provider<UserModel> userServiceProvider;

      private Provider<FavorsPresenter>
          favorsPresenterProvider;

      private Provider<FavorsListAdapter> favorsAdapterProvider;

      private MembersInjector<FavorsContentFragment> favorsContentFragmentMembersInjector;

      private Provider<FollowingTalentsPresenter>
          followingPresenterProvider;

      private Provider<FollowListAdapter> followAdapterProvider;

      private MembersInjector<FollowingTalentsFragment> followingTalentsFragmentMembersInjector;

      private Provider<MessageModel> messageServiceProvider;

      private Provider<MessageLetterPresenter>
          messagePresenterProvider;

      private Provider<MessageLetterAdapter> messageAdapterProvider;

      private MembersInjector<MessageLetterFragment> messageLetterFragmentMembersInjector;

      private Provider<PersonalLetterPresenter>
          personalLetterPresenterProvider;

      private Provider<PersonalLetterAdapter> personalLetterAdapterProvider;

      private MembersInjector<PersonalLetterFragment> personalLetterFragmentMembersInjector;

      private DashboardComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.favorsPresenterProvider =
            FavorsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.favorsAdapterProvider =
            FavorsListAdapter_Factory.create(MembersInjectors.noOp());

        this.favorsContentFragmentMembersInjector =
            FavorsContentFragment_MembersInjector.create(
                favorsPresenterProvider,
                favorsAdapterProvider);

        this.followingPresenterProvider =
            FollowingTalentsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.followAdapterProvider =
            FollowListAdapter_Factory.create(MembersInjectors.noOp());

        this.followingTalentsFragmentMembersInjector =
            FollowingTalentsFragment_MembersInjector.create(
                followingPresenterProvider,
                followAdapterProvider);

        this.messageServiceProvider =
            MessageModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.messagePresenterProvider =
            MessageLetterPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                messageServiceProvider);

        this.messageAdapterProvider =
            MessageLetterAdapter_Factory.create(MembersInjectors.noOp());

        this.messageLetterFragmentMembersInjector =
            MessageLetterFragment_MembersInjector.create(
                messagePresenterProvider,
                messageAdapterProvider);

        // Must stay below messageServiceProvider, which both letter presenters capture.
        this.personalLetterPresenterProvider =
            PersonalLetterPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                messageServiceProvider);

        this.personalLetterAdapterProvider =
            PersonalLetterAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.personalLetterFragmentMembersInjector =
            PersonalLetterFragment_MembersInjector.create(
                personalLetterPresenterProvider,
                personalLetterAdapterProvider);
      }

      @Override
      public void inject(FavorsContentFragment fragment) {
        favorsContentFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(FollowingTalentsFragment fragment) {
        followingTalentsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(MessageLetterFragment fragment) {
        messageLetterFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PersonalLetterFragment fragment) {
        personalLetterFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Covers the home tab fragments and the download fragments. Its courseAdapterProvider,
     * homeServiceProvider, coursesServiceProvider and userServiceProvider are separate from
     * MainComponentImpl's same-named fields.
     */
    private final class HomeFragmentsComponentImpl implements HomeFragmentsComponent {
      private Provider<RecommendedPresenter>
          recommendedPresenterProvider;

      private Provider<ImageBannerAdapter>
          bannerAdapterProvider;

      private Provider<RecommendCoursesAdapter>
          recommendCoursesAdapterProvider;

      private MembersInjector<RecommendedFragment> recommendedFragmentMembersInjector;

      private Provider<CourseAdapter> courseAdapterProvider;

      private Provider<RecommendedMainPresenter>
          recommendedMainPresenterProvider;

      private MembersInjector<RecommendedMainFragment> recommendedMainFragmentMembersInjector;

      private Provider<HomeModel> homeServiceProvider;

      private Provider<TalentsMainPresenter>
          talentsPresenterProvider;

      private Provider<TalentsMainAdapter> talentsAdapterProvider;

      private MembersInjector<TalentsMainFragment> talentsMainFragmentMembersInjector;

      private Provider<CourseModel> coursesServiceProvider;

      private Provider<CoursesMainPresenter>
          coursesPresenterProvider;

      private MembersInjector<CoursesMainFragment> coursesMainFragmentMembersInjector;

      private Provider<UserModel> userServiceProvider;

      private Provider<DashboardPresenter>
          dashboardPresenterProvider;

      private Provider<KidsGalleryAdapter> kidsGalleryAdapterProvider;

      private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

      private Provider<DiscoverMainAdapter> discoverAdapterProvider;

      private Provider<DiscoverMainPresenter>
          discoverPresenterProvider;

      private MembersInjector<DiscoverMainFragment> discoverMainFragmentMembersInjector;

      private Provider<DiscoveryMainAdapter> discoveryAdapterProvider;

      private Provider<DiscoveryMainPresenter>
          discoveryPresenterProvider;

      private MembersInjector<DiscoveryMainFragment> discoveryMainFragmentMembersInjector;

      private Provider<HomepageMainAdapter> homepageAdapterProvider;

      private Provider<HomepageCourseAdapter> homepageCourseAdapterProvider;

      private MembersInjector<HomepageMainFragment> homepageMainFragmentMembersInjector;

      private Provider<DiscoveryHostPresenter>
          discoveryHostPresenterProvider;

      private MembersInjector<DiscoveryHostFragment> discoveryHostFragmentMembersInjector;

      private Provider<DiscoveryTopLineAdapter> topLineAdapterProvider;

      private Provider<DiscoveryTopLinePresenter>
          topLinePresenterProvider;

      private MembersInjector<DiscoveryTopLineFragment> discoveryTopLineFragmentMembersInjector;

      private Provider<DiscoveryPeriodicalAdapter> periodicalAdapterProvider;

      private Provider<DiscoveryPeriodicalPresenter>
          periodicalPresenterProvider;

      private MembersInjector<DiscoveryPeriodicalFragment> discoveryPeriodicalFragmentMembersInjector;

      private Provider<DownloadingPresenter>
          downloadingPresenterProvider;

      private MembersInjector<DownloadingFragment> downloadingFragmentMembersInjector;

      private Provider<DownloadedPresenter>
          downloadedPresenterProvider;

      private Provider<DownloadedAdapter> downloadedAdapterProvider;

      private MembersInjector<DownloadedFragment> downloadedFragmentMembersInjector;

      private HomeFragmentsComponentImpl() {
        initializeMembers();
      }

      /**
       * Same ordering rule as the other initializers: a field must be assigned above every later
       * create that passes it. recommendedMainPresenterProvider feeds two fragments, and
       * coursesServiceProvider feeds three presenters. All of them read the enclosing
       * FragmentComponentImpl's context and lifecycle, not an activity's.
       */
      private void initializeMembers() {

        this.recommendedPresenterProvider =
            RecommendedPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                lifecycleProvider,
                koalaModelProvider);

        this.bannerAdapterProvider =
            ImageBannerAdapter_Factory.create(MembersInjectors.noOp());

        this.recommendCoursesAdapterProvider =
            RecommendCoursesAdapter_Factory.create(MembersInjectors.noOp());

        // RecommendedFragment takes the presenter, the banner adapter and the course list adapter,
        // in that order.
        this.recommendedFragmentMembersInjector = RecommendedFragment_MembersInjector.create(
                recommendedPresenterProvider,
                bannerAdapterProvider,
                recommendCoursesAdapterProvider);

        // This CourseAdapter provider belongs to the fragment component. MainComponentImpl's
        // activities use a different provider field.
        this.courseAdapterProvider =
            CourseAdapter_Factory.create(MembersInjectors.noOp());

        this.recommendedMainPresenterProvider =
            RecommendedMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.recommendedMainFragmentMembersInjector = RecommendedMainFragment_MembersInjector.create(
                courseAdapterProvider,
                recommendedMainPresenterProvider);

        this.homeServiceProvider =
            HomeModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.talentsPresenterProvider =
            TalentsMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        this.talentsAdapterProvider =
            TalentsMainAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.talentsMainFragmentMembersInjector = TalentsMainFragment_MembersInjector.create(
                talentsPresenterProvider,
                talentsAdapterProvider);

        this.coursesServiceProvider =
            CourseModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.coursesPresenterProvider =
            CoursesMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.coursesMainFragmentMembersInjector =
            CoursesMainFragment_MembersInjector.create(coursesPresenterProvider);

        this.userServiceProvider =
            UserModel_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        this.dashboardPresenterProvider =
            DashboardPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.kidsGalleryAdapterProvider =
            KidsGalleryAdapter_Factory.create(MembersInjectors.noOp());

        // DashboardFragment here is the home-tab fragment, wired to DashboardPresenter and
        // KidsGalleryAdapter.
        this.dashboardFragmentMembersInjector =
            DashboardFragment_MembersInjector.create(
                dashboardPresenterProvider,
                kidsGalleryAdapterProvider);

        this.discoverAdapterProvider =
            DiscoverMainAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.discoverPresenterProvider =
            DiscoverMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.discoverMainFragmentMembersInjector =
            DiscoverMainFragment_MembersInjector.create(
                discoverAdapterProvider,
                discoverPresenterProvider);

        this.discoveryAdapterProvider =
            DiscoveryMainAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.discoveryPresenterProvider =
            DiscoveryMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.discoveryMainFragmentMembersInjector =
            DiscoveryMainFragment_MembersInjector.create(
                discoveryAdapterProvider,
                discoveryPresenterProvider);

        this.homepageAdapterProvider =
            HomepageMainAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.homepageCourseAdapterProvider =
            HomepageCourseAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Reuses recommendedMainPresenterProvider from RecommendedMainFragment, so this line must
        // stay below that assignment. The provider is shared; this class does not cache the
        // presenter it returns.
        this.homepageMainFragmentMembersInjector = HomepageMainFragment_MembersInjector.create(
                homepageAdapterProvider,
                homepageCourseAdapterProvider,
                recommendedMainPresenterProvider);

        this.discoveryHostPresenterProvider =
            DiscoveryHostPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.discoveryHostFragmentMembersInjector =
            DiscoveryHostFragment_MembersInjector.create(discoveryHostPresenterProvider);

        this.topLineAdapterProvider =
            DiscoveryTopLineAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.topLinePresenterProvider =
            DiscoveryTopLinePresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.discoveryTopLineFragmentMembersInjector =
            DiscoveryTopLineFragment_MembersInjector.create(
                topLineAdapterProvider,
                topLinePresenterProvider);

        this.periodicalAdapterProvider =
            DiscoveryPeriodicalAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.periodicalPresenterProvider =
            DiscoveryPeriodicalPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.discoveryPeriodicalFragmentMembersInjector =
            DiscoveryPeriodicalFragment_MembersInjector.create(
                periodicalAdapterProvider,
                periodicalPresenterProvider);

        // Downloading and downloaded presenters both use coursesServiceProvider, assigned earlier
        // in this method.
        this.downloadingPresenterProvider =
            DownloadingPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.downloadingFragmentMembersInjector =
            DownloadingFragment_MembersInjector.create(downloadingPresenterProvider);

        this.downloadedPresenterProvider =
            DownloadedPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.downloadedAdapterProvider =
            DownloadedAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        this.downloadedFragmentMembersInjector =
            DownloadedFragment_MembersInjector.create(
                downloadedPresenterProvider,
                downloadedAdapterProvider);
      }

      @Override
      public void inject(RecommendedFragment fragment) {
        recommendedFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RecommendedMainFragment fragment) {
        recommendedMainFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(TalentsMainFragment fragment) {
        talentsMainFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(CoursesMainFragment fragment) {
        coursesMainFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DashboardFragment fragment) {
        dashboardFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DiscoverMainFragment fragment) {
        discoverMainFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DiscoveryMainFragment fragment) {
        discoveryMainFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(HomepageMainFragment fragment) {
        homepageMainFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DiscoveryHostFragment fragment) {
        discoveryHostFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DiscoveryTopLineFragment fragment) {
        discoveryTopLineFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DiscoveryPeriodicalFragment fragment) {
        discoveryPeriodicalFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DownloadingFragment fragment) {
        downloadingFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DownloadedFragment fragment) {
        downloadedFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }
}
