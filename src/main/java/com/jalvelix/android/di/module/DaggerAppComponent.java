/*
 * Builds and holds the app's object graph for dependency injection. Builder collects an AppModule
 * and an optional NetworkModule, and the root component creates one cached Retrofit, the app-level
 * providers and the injectors for three background services. plus(ActivityModule) and
 * plus(FragmentModule) create child components; each child caches one Context and one lifecycle
 * source for its module. Each child accessor returns a new grouping object, whose constructor
 * builds its own providers and MembersInjectors over those cached values and over the root's
 * fields. Data runs from Retrofit into API and service providers, then into presenter and adapter
 * providers, then into the injectors that inject(...) uses to fill an activity's or fragment's
 * fields. A provider must be assigned before any later line passes it on, and the root finishes
 * initialize inside its constructor, before any child can be built.
 */
package com.jalvelix.android.di.module;

import android.content.Context;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.AppDurationService;
import com.jalvelix.android.component.service.AppDurationServiceMembersInjector;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.component.service.AssistantServiceMembersInjector;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.KoalaTasksServiceMembersInjector;
import com.jalvelix.android.component.service.presenter.ProveAlivePresenter;
import com.jalvelix.android.component.service.presenter.ProveAlivePresenter_Factory;
import com.jalvelix.android.component.service.presenter.AssistantPresenter;
import com.jalvelix.android.component.service.presenter.AssistantPresenter_Factory;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.di.module2.ActivityContextFactory;
import com.jalvelix.android.di.module2.ActivityLifecycleFactory;
import com.jalvelix.android.di.module2.AppModule;
import com.jalvelix.android.di.module2.AppApplicationFactory;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.di.module2.FragmentContextFactory;
import com.jalvelix.android.di.module2.FragmentLifecycleFactory;
import com.jalvelix.android.model.api.AppApi;
import com.jalvelix.android.model.api.AppApiFactory;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.api.CourseServiceFactory;
import com.jalvelix.android.model.api.AccountService;
import com.jalvelix.android.model.api.AccountServiceFactory;
import com.jalvelix.android.model.api.ContentRepository;
import com.jalvelix.android.model.api.ContentRepositoryFactory;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.api.HomeServiceFactory;
import com.jalvelix.android.model.api.LetterService;
import com.jalvelix.android.model.api.RetrofitServiceFactory;
import com.jalvelix.android.model.api.TransactionService;
import com.jalvelix.android.model.api.TransactionServiceFactory;
import com.jalvelix.android.model.repo.HomeRepository;
import com.jalvelix.android.model.repo.HomeRepositoryFactory;
import com.jalvelix.android.model.repo.OrderRepository;
import com.jalvelix.android.model.repo.OrderRepositoryFactory;
import com.jalvelix.android.model.repo.UserCentralRepository;
import com.jalvelix.android.model.repo.UserCentralRepositoryFactory;
import com.jalvelix.android.model.api.RankService;
import com.jalvelix.android.model.api.RankServiceFactory;
import com.jalvelix.android.model.api.SearchService;
import com.jalvelix.android.model.api.SearchServiceFactory;
import com.jalvelix.android.model.api.TaskService;
import com.jalvelix.android.model.api.TaskServiceFactory;
import com.jalvelix.android.model.api.DiscourseService;
import com.jalvelix.android.model.api.DiscourseServiceFactory;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.api.SpeechServiceFactory;
import com.jalvelix.android.model.api.ThematicApi;
import com.jalvelix.android.model.api.ThematicApiFactory;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.api.UserApiFactory;
import com.jalvelix.android.page.course.CommentPostActivity;
import com.jalvelix.android.page.course.CommentPostActivityInjector;
import com.jalvelix.android.page.course.ConfirmOrderActivity;
import com.jalvelix.android.page.course.ConfirmOrderActivityMembersInjector;
import com.jalvelix.android.page.course.Course5EDetailActivity;
import com.jalvelix.android.page.course.Course5EDetailActivityInjector;
import com.jalvelix.android.page.course.Course5EWebActivity;
import com.jalvelix.android.page.course.CourseWebActivityInjector;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.course.CourseDetailActivityMembersInjector;
import com.jalvelix.android.page.course.CourseImportActivity;
import com.jalvelix.android.page.course.CourseImportActivityMembersInjector;
import com.jalvelix.android.page.course.CourseImportVerificationActivity;
import com.jalvelix.android.page.course.CourseImportVerificationMembersInjector;
import com.jalvelix.android.page.course.CourseScheduleCalendarActivity;
import com.jalvelix.android.page.course.CourseScheduleCalendarActivityMembersInjector;
import com.jalvelix.android.page.course.CourseScheduleDetailsActivity;
import com.jalvelix.android.page.course.CourseScheduleDetailsActivityMembersInjector;
import com.jalvelix.android.page.course.CourseScheduleProgressActivity;
import com.jalvelix.android.page.course.CourseScheduleProgressActivityInjector;
import com.jalvelix.android.page.course.CourseScheduleShowcaseActivity;
import com.jalvelix.android.page.course.CourseScheduleShowcaseActivityInjector;
import com.jalvelix.android.page.course.CourseScheduleActivity;
import com.jalvelix.android.page.course.CourseScheduleActivity_MembersInjector;
import com.jalvelix.android.page.course.CourseVideoPlayerActivity;
import com.jalvelix.android.page.course.CourseVideoPlayerActivityInjector;
import com.jalvelix.android.page.course.CourseVideoWebActivity;
import com.jalvelix.android.page.course.CourseVideoWebActivityInjector;
import com.jalvelix.android.page.course.RatingCommentActivity;
import com.jalvelix.android.page.course.RatingCommentActivityInjector;
import com.jalvelix.android.page.course.adapter.PayChannelAdapter;
import com.jalvelix.android.page.course.adapter.PayChannelAdapterFactory;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.course.adapter.CourseAdapterFactory;
import com.jalvelix.android.page.course.adapter.ScheduleAdapter;
import com.jalvelix.android.page.course.adapter.ScheduleAdapterFactory;
import com.jalvelix.android.page.course.adapter.ScheduleProgressAdapter;
import com.jalvelix.android.page.course.adapter.ScheduleProgressAdapterFactory;
import com.jalvelix.android.page.course.adapter.CourseScheduleShowcaseAdapter;
import com.jalvelix.android.page.course.adapter.CourseScheduleShowcaseAdapterFactory;
import com.jalvelix.android.page.course.adapter.HomepageAdapter;
import com.jalvelix.android.page.course.adapter.HomepageAdapterFactory;
import com.jalvelix.android.page.course.adapter.HomepageMainAdapter;
import com.jalvelix.android.page.course.adapter.HomepageMainAdapter_Factory;
import com.jalvelix.android.page.course.presenter.CommentPresenter;
import com.jalvelix.android.page.course.presenter.CoursePresenterFactory;
import com.jalvelix.android.page.course.presenter.ConfirmOrderPresenter;
import com.jalvelix.android.page.course.presenter.ConfirmOrderPresenter_Factory;
import com.jalvelix.android.page.course.presenter.SubCoursePresenter;
import com.jalvelix.android.page.course.presenter.SubCoursePresenterFactory;
import com.jalvelix.android.page.course.presenter.CoursePresenter;
import com.jalvelix.android.page.course.presenter.CoursePresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseDetailPresenter;
import com.jalvelix.android.page.course.presenter.CourseDetailPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseImportPresenter;
import com.jalvelix.android.page.course.presenter.CourseImportPresenter_Factory;
import com.jalvelix.android.page.course.presenter.VerificationPresenter;
import com.jalvelix.android.page.course.presenter.VerificationPresenter_Factory;
import com.jalvelix.android.page.course.presenter.CourseContentPresenter;
import com.jalvelix.android.page.course.presenter.CourseContentPresenterFactory;
import com.jalvelix.android.page.course.presenter.SchedulePresenter;
import com.jalvelix.android.page.course.presenter.SchedulePresenterFactory;
import com.jalvelix.android.page.course.presenter.CalendarPresenter;
import com.jalvelix.android.page.course.presenter.CalendarPresenterFactory;
import com.jalvelix.android.page.course.presenter.ScheduleDetailPresenter;
import com.jalvelix.android.page.course.presenter.ScheduleDetailPresenterFactory;
import com.jalvelix.android.page.course.presenter.DlnaVideoPresenter;
import com.jalvelix.android.page.course.presenter.DlnaVideoPresenterFactory;
import com.jalvelix.android.page.course.presenter.RatingPresenter;
import com.jalvelix.android.page.course.presenter.CourseSettingsPresenterFactory;
import com.jalvelix.android.page.course.views.adapter.ScheduleAdapter_Factory;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.dashboard.AboutAppActivityMembersInjector;
import com.jalvelix.android.page.dashboard.CheckInActivity;
import com.jalvelix.android.page.dashboard.CheckInActivityMembersInjector;
import com.jalvelix.android.page.dashboard.DashboardComponent;
import com.jalvelix.android.page.dashboard.DashboardFragmentComponent;
import com.jalvelix.android.page.dashboard.ModifyPasswordFragment;
import com.jalvelix.android.page.dashboard.ModifyPasswordFragmentMembersInjector;
import com.jalvelix.android.page.dashboard.ResetPasswordFragment;
import com.jalvelix.android.page.dashboard.ResetPasswordFragmentMembersInjector;
import com.jalvelix.android.page.dashboard.presenter.ModifyPasswordPresenter;
import com.jalvelix.android.page.dashboard.presenter.ModifyPasswordPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.PasswordResetPresenter;
import com.jalvelix.android.page.dashboard.presenter.PasswordResetPresenter_Factory;
import com.jalvelix.android.di.subcomponent.PasswordResetComponent;
import com.jalvelix.android.page.dashboard.DayDayUpActivity;
import com.jalvelix.android.page.dashboard.DayDayUpActivityMembersInjector;
import com.jalvelix.android.page.dashboard.FavorsContentFragment;
import com.jalvelix.android.page.dashboard.FavorsContentFragmentMembersInjector;
import com.jalvelix.android.page.dashboard.FeedbackActivity;
import com.jalvelix.android.page.dashboard.FeedbackActivityMembersInjector;
import com.jalvelix.android.page.dashboard.FollowingContentActivity;
import com.jalvelix.android.page.dashboard.FollowingTalentsFragment;
import com.jalvelix.android.page.dashboard.FollowingTalentsFragmentMembersInjector;
import com.jalvelix.android.page.dashboard.LearningBoardActivity;
import com.jalvelix.android.page.dashboard.LearningBoardActivityMembersInjector;
import com.jalvelix.android.page.dashboard.LetterBoxActivity;
import com.jalvelix.android.page.dashboard.MessageLetterFragment;
import com.jalvelix.android.page.dashboard.MessageLetterFragmentMembersInjector;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivityInjector;
import com.jalvelix.android.page.dashboard.PersonalLetterFragment;
import com.jalvelix.android.page.dashboard.PersonalLetterFragmentInjector;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.dashboard.QuestionListActivityInjector;
import com.jalvelix.android.page.dashboard.ReadCoursesActivity;
import com.jalvelix.android.page.dashboard.ReadCoursesActivityMembersInjector;
import com.jalvelix.android.page.dashboard.TransactionsActivity;
import com.jalvelix.android.page.dashboard.TransactionsActivityMembersInjector;
import com.jalvelix.android.page.dashboard.UserPointActivity;
import com.jalvelix.android.page.dashboard.UserPointActivityMembersInjector;
import com.jalvelix.android.page.dashboard.UserPointTasksActivity;
import com.jalvelix.android.page.dashboard.UserPointTasksActivityMembersInjector;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivity;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivityMembersInjector;
import com.jalvelix.android.page.dashboard.adapter.CheckInPageAdapter;
import com.jalvelix.android.page.dashboard.adapter.CheckInPageAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.FollowListAdapter;
import com.jalvelix.android.page.dashboard.adapter.FollowListAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter;
import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.LearningTimelineAdapter;
import com.jalvelix.android.page.dashboard.adapter.LearningTimelineAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.MessageLetterAdapter;
import com.jalvelix.android.page.dashboard.adapter.MessageLetterAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.QuestionListAdapter;
import com.jalvelix.android.page.dashboard.adapter.QuestionListAdapterFactory;
import com.jalvelix.android.page.dashboard.adapter.ReadCourseAdapter;
import com.jalvelix.android.page.dashboard.adapter.ReadCourseAdapter_Factory;
import com.jalvelix.android.page.dashboard.adapter.UserPointCouponsAdapter;
import com.jalvelix.android.page.dashboard.adapter.RewardItemAdapter;
import com.jalvelix.android.page.dashboard.adapter.RewardItemAdapterFactory;
import com.jalvelix.android.page.dashboard.presenter.VersionUpdatePresenter;
import com.jalvelix.android.page.dashboard.presenter.TransactionStateFactory;
import com.jalvelix.android.page.dashboard.presenter.CheckInPresenter;
import com.jalvelix.android.page.dashboard.presenter.CheckInPresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.TaskPresenter;
import com.jalvelix.android.page.dashboard.presenter.TaskPresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.FeedbackPresenter;
import com.jalvelix.android.page.dashboard.presenter.FeedbackPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.TalentFollowPresenter;
import com.jalvelix.android.page.dashboard.presenter.TalentFollowPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.FootprintPresenter;
import com.jalvelix.android.page.dashboard.presenter.FootprintPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.MessageLetterModule;
import com.jalvelix.android.page.dashboard.presenter.TalentPresenter_Factory;
import com.jalvelix.android.page.dashboard.presenter.ProfilePresenter;
import com.jalvelix.android.page.dashboard.presenter.PresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.QuestionPresenter;
import com.jalvelix.android.page.dashboard.presenter.QuestionPresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.CourseShelfPresenter;
import com.jalvelix.android.page.dashboard.presenter.CourseShelfPresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.TransactionListPresenter;
import com.jalvelix.android.page.dashboard.presenter.TransactionListPresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.UserPointModule;
import com.jalvelix.android.page.dashboard.presenter.UserTaskPresenter;
import com.jalvelix.android.page.dashboard.presenter.UserTaskPresenterFactory;
import com.jalvelix.android.page.dashboard.presenter.RedeemPresenter;
import com.jalvelix.android.page.dashboard.presenter.RedeemPresenterFactory;
import com.jalvelix.android.page.dlna.DlnaPresenterProvider;
import com.jalvelix.android.page.download.DownloadListActivity;
import com.jalvelix.android.page.download.DownloadListActivityInjector;
import com.jalvelix.android.page.download.DownloadedFragment;
import com.jalvelix.android.page.download.DownloadedFragmentMembersInjector;
import com.jalvelix.android.page.download.DownloadingFragment;
import com.jalvelix.android.page.download.DownloadingFragmentMembersInjector;
import com.jalvelix.android.page.download.adapter.DownloadListAdapter;
import com.jalvelix.android.page.download.adapter.DownloadListAdapterFactory;
import com.jalvelix.android.page.download.adapter.DownloadGroupAdapter;
import com.jalvelix.android.page.download.adapter.DownloadGroupAdapterFactory;
import com.jalvelix.android.page.download.presenter.DownloadedPresenter;
import com.jalvelix.android.page.download.presenter.DownloadedPresenterFactory;
import com.jalvelix.android.page.download.presenter.DownloadTaskPresenter;
import com.jalvelix.android.page.download.presenter.DownloadTaskPresenterFactory;
import com.jalvelix.android.page.download.presenter.DownloadManagePresenter;
import com.jalvelix.android.page.download.presenter.DownloadManagePresenterFactory;
import com.jalvelix.android.page.guide.GuideInjector;
import com.jalvelix.android.page.guide.GuideIntroActivity;
import com.jalvelix.android.page.guide.GuideIntroActivityInjector;
import com.jalvelix.android.page.guide.SplashActivity;
import com.jalvelix.android.page.guide.SplashActivityInjector;
import com.jalvelix.android.page.guide.adapter.GuideIntroPicAdapter;
import com.jalvelix.android.page.guide.adapter.GuideIntroPicAdapterFactory;
import com.jalvelix.android.page.guide.presenter.SplashScreenPresenter;
import com.jalvelix.android.page.guide.presenter.SplashScreenPresenterFactory;
import com.jalvelix.android.page.hebdomad.PlantingSeedlingActivity;
import com.jalvelix.android.page.hebdomad.PlantingSeedlingActivityMembersInjector;
import com.jalvelix.android.page.hebdomad.SeedTasksActivity;
import com.jalvelix.android.page.hebdomad.SeedTasksActivityMembersInjector;
import com.jalvelix.android.page.hebdomad.SelectSeedActivity;
import com.jalvelix.android.page.hebdomad.SelectSeedActivityMembersInjector;
import com.jalvelix.android.page.hebdomad.HebdomadComponent;
import com.jalvelix.android.page.hebdomad.SevenDaysPortalActivity;
import com.jalvelix.android.page.hebdomad.SevenDaysPortalActivityMembersInjector;
import com.jalvelix.android.page.hebdomad.adapter.SeedTaskAdapter;
import com.jalvelix.android.page.hebdomad.adapter.SeedTaskAdapterFactory;
import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapter;
import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapterProvider;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPresenter;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPresenterFactory;
import com.jalvelix.android.page.hebdomad.presenter.NewbieReminderPresenter;
import com.jalvelix.android.page.hebdomad.presenter.NewbieReminderPresenterFactory;
import com.jalvelix.android.page.hebdomad.presenter.SelectSeedPresenter;
import com.jalvelix.android.page.hebdomad.presenter.SelectSeedPresenterFactory;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPortalPresenter;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPortalPresenter_Factory;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.home.AudioPlayListActivityInjector;
import com.jalvelix.android.page.home.BabyRecommendActivity;
import com.jalvelix.android.page.home.BabyRecommendActivityInjector;
import com.jalvelix.android.page.home.CatalogDetailsActivity;
import com.jalvelix.android.page.home.CatalogDetailsMembersInjector;
import com.jalvelix.android.page.home.CoursesMainFragment;
import com.jalvelix.android.page.home.CoursesMainFragmentMembersInjector;
import com.jalvelix.android.page.home.DashboardFragment;
import com.jalvelix.android.page.home.DashboardFragmentMembersInjector;
import com.jalvelix.android.page.home.DiscoverMainFragment;
import com.jalvelix.android.page.home.DiscoverMainFragmentMembersInjector;
import com.jalvelix.android.page.home.DiscoveryHostFragment;
import com.jalvelix.android.page.home.DiscoveryHostFragmentMembersInjector;
import com.jalvelix.android.page.home.DiscoveryMainFragment;
import com.jalvelix.android.page.home.DiscoveryMainFragmentMembersInjector;
import com.jalvelix.android.page.home.DiscoveryPeriodicalFragment;
import com.jalvelix.android.page.home.DiscoveryPeriodicalFragmentMembersInjector;
import com.jalvelix.android.page.home.DiscoveryTopLineFragment;
import com.jalvelix.android.page.home.DiscoveryTopLineFragmentMembersInjector;
import com.jalvelix.android.page.home.DiscoveryWebActivity;
import com.jalvelix.android.page.home.DiscoveryWebActivityMembersInjector;
import com.jalvelix.android.page.home.ExchangeRecordActivity;
import com.jalvelix.android.page.home.ExchangeRecordActivityMembersInjector;
import com.jalvelix.android.page.home.HomeFragmentComponent;
import com.jalvelix.android.page.home.HomepageFragment;
import com.jalvelix.android.page.home.HomepageFragmentInjector;
import com.jalvelix.android.page.home.HomepageMainFragment;
import com.jalvelix.android.page.home.HomepageMainFragmentInjector;
import com.jalvelix.android.page.home.InvestigationActivity;
import com.jalvelix.android.page.home.InvestigationActivityInjector;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.home.MainActivityInjector;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.home.PrivateChatInjector;
import com.jalvelix.android.page.home.RecommendedFragment;
import com.jalvelix.android.page.home.RecommendedFragmentInjector;
import com.jalvelix.android.page.home.RecommendedMainFragment;
import com.jalvelix.android.page.home.RecommendedMainFragmentInjector;
import com.jalvelix.android.page.home.RudimentsActivity;
import com.jalvelix.android.page.home.RudimentsActivityInjector;
import com.jalvelix.android.page.home.SubjectsActivity;
import com.jalvelix.android.page.home.SubjectsActivityInjector;
import com.jalvelix.android.page.home.TalentsMainFragment;
import com.jalvelix.android.page.home.TalentsMainFragmentInjector;
import com.jalvelix.android.page.home.TrainingEmphasisActivity;
import com.jalvelix.android.page.home.TrainingEmphasisActivityInjector;
import com.jalvelix.android.page.home.VoteDetailsActivity;
import com.jalvelix.android.page.home.VoteDetailsMembersInjector;
import com.jalvelix.android.page.home.VotesHistoryActivity;
import com.jalvelix.android.page.home.VotesHistoryMembersInjector;
import com.jalvelix.android.page.home.WholeCommentsActivity;
import com.jalvelix.android.page.home.WholeCommentsMembersInjector;
import com.jalvelix.android.page.home.WholeSubCommentsActivity;
import com.jalvelix.android.page.home.WholeSubCommentsMembersInjector;
import com.jalvelix.android.page.home.adapter.DiscoverAdapter;
import com.jalvelix.android.page.home.adapter.HomeAdapterFactory;
import com.jalvelix.android.page.home.adapter.DiscoverUpdatedAdapter;
import com.jalvelix.android.page.home.adapter.ShortcutsProvider;
import com.jalvelix.android.page.home.adapter.ActivePeriodicalAdapter;
import com.jalvelix.android.page.home.adapter.LecturerAdapterFactory;
import com.jalvelix.android.page.home.adapter.ArticleAdapter;
import com.jalvelix.android.page.home.adapter.ArticleAdapterFactory;
import com.jalvelix.android.page.home.adapter.RecordAdapter;
import com.jalvelix.android.page.home.adapter.RecordAdapter_Factory;
import com.jalvelix.android.page.home.adapter.HomeTalentAdapter;
import com.jalvelix.android.page.home.adapter.HomeTalentAdapterFactory;
import com.jalvelix.android.page.home.adapter.HomeCatalogAdapter;
import com.jalvelix.android.page.home.adapter.HomeCatalogAdapterFactory;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapterFactory;
import com.jalvelix.android.page.home.adapter.LetterListAdapter;
import com.jalvelix.android.page.home.adapter.LetterListAdapterProvider;
import com.jalvelix.android.page.home.adapter.PrivateChatAdapter;
import com.jalvelix.android.page.home.adapter.PrivateChatAdapterProvider;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapter;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapterProvider;
import com.jalvelix.android.page.home.adapter.SubjectsAdapter;
import com.jalvelix.android.page.home.adapter.SubjectsAdapter_Factory;
import com.jalvelix.android.page.home.adapter.TalentIntroAdapter;
import com.jalvelix.android.page.home.adapter.TalentAdapterFactory;
import com.jalvelix.android.page.home.adapter.TrainingAdapter;
import com.jalvelix.android.page.home.adapter.TrainingAdapterFactory;
import com.jalvelix.android.page.home.adapter.VoteAdapter;
import com.jalvelix.android.page.home.adapter.VoteAdapterFactory;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.home.adapter.CommentsAdapterFactory;
import com.jalvelix.android.page.home.adapter.SubCommentAdapter;
import com.jalvelix.android.page.home.adapter.SubCommentAdapter_Factory;
import com.jalvelix.android.page.home.presenter.SermonPlayingPresenter;
import com.jalvelix.android.page.home.presenter.PresenterStateFactory;
import com.jalvelix.android.page.home.presenter.AudioPlayingPresenter;
import com.jalvelix.android.page.home.presenter.SerialPresenterFactory;
import com.jalvelix.android.page.home.presenter.CoursesPresenter;
import com.jalvelix.android.page.home.presenter.CoursesPresenterFactory;
import com.jalvelix.android.page.home.presenter.CoursesListPresenter;
import com.jalvelix.android.page.home.presenter.CoursesListPresenterFactory;
import com.jalvelix.android.page.home.presenter.DashboardPresenter;
import com.jalvelix.android.page.home.presenter.DashboardPresenterFactory;
import com.jalvelix.android.page.home.presenter.DiscoverPresenter;
import com.jalvelix.android.page.home.presenter.DiscoverPresenterFactory;
import com.jalvelix.android.page.home.presenter.TabsPresenter;
import com.jalvelix.android.page.home.presenter.TabsPresenterFactory;
import com.jalvelix.android.page.home.presenter.DiscoveryPresenter;
import com.jalvelix.android.page.home.presenter.ArticlePresenterFactory;
import com.jalvelix.android.page.home.presenter.ActivitiesPresenter;
import com.jalvelix.android.page.home.presenter.ActivitiesPresenterFactory;
import com.jalvelix.android.page.home.presenter.ArticlesPresenter;
import com.jalvelix.android.page.home.presenter.HomePresenterFactory;
import com.jalvelix.android.page.home.presenter.CommentPresenterFactory;
import com.jalvelix.android.page.home.presenter.RedeemRecordPresenter;
import com.jalvelix.android.page.home.presenter.RedeemRecordPresenterFactory;
import com.jalvelix.android.page.home.presenter.HomeNoticePresenter;
import com.jalvelix.android.page.home.presenter.HomeNoticePresenterFactory;
import com.jalvelix.android.page.home.presenter.InvestigationPresenter;
import com.jalvelix.android.page.home.presenter.InvestigationPresenterFactory;
import com.jalvelix.android.page.home.presenter.MainPresenter;
import com.jalvelix.android.page.home.presenter.MainPresenterFactory;
import com.jalvelix.android.page.home.presenter.LetterListPresenter;
import com.jalvelix.android.page.home.presenter.LetterListPresenterFactory;
import com.jalvelix.android.page.home.presenter.CustomerLetterPresenter;
import com.jalvelix.android.page.home.presenter.CustomerLetterPresenterFactory;
import com.jalvelix.android.page.home.presenter.RecommendMainPresenter;
import com.jalvelix.android.page.home.presenter.RecommendMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.RecommendedMainPresenter;
import com.jalvelix.android.page.home.presenter.RecommendedMainPresenter_Factory;
import com.jalvelix.android.page.home.presenter.RecommendPresenter;
import com.jalvelix.android.page.home.presenter.RecommendPresenterFactory;
import com.jalvelix.android.page.home.presenter.BabyInfoPresenter;
import com.jalvelix.android.page.home.presenter.BabyInfoPresenterFactory;
import com.jalvelix.android.page.home.presenter.TalentPresenter;
import com.jalvelix.android.page.home.presenter.TalentPresenterFactory;
import com.jalvelix.android.page.home.presenter.BabyTagPresenter;
import com.jalvelix.android.page.home.presenter.BabyTagPresenterFactory;
import com.jalvelix.android.page.home.presenter.VoteDetailsPresenter;
import com.jalvelix.android.page.home.presenter.VoteDetailsPresenter_Factory;
import com.jalvelix.android.page.home.presenter.VoteHistoryPresenter;
import com.jalvelix.android.page.home.presenter.VoteHistoryPresenter_Factory;
import com.jalvelix.android.page.home.presenter.CommentsPresenter;
import com.jalvelix.android.page.home.presenter.CommentsPresenter_Factory;
import com.jalvelix.android.page.membership.GrowthValueShowcaseActivity;
import com.jalvelix.android.page.membership.GrowthValueShowcaseActivity_MembersInjector;
import com.jalvelix.android.page.membership.MembershipDetailsActivity;
import com.jalvelix.android.page.membership.MembershipDetailsActivity_MembersInjector;
import com.jalvelix.android.page.membership.PrivilegeDetailsActivity;
import com.jalvelix.android.page.membership.PrivilegeDetailsActivity_MembersInjector;
import com.jalvelix.android.page.membership.adapter.GrowthValueAdapter;
import com.jalvelix.android.page.membership.adapter.GrowthValueAdapterFactory;
import com.jalvelix.android.page.membership.adapter.MembershipTaskAdapter;
import com.jalvelix.android.page.membership.adapter.MembershipTaskAdapterFactory;
import com.jalvelix.android.page.membership.adapter.PrivilegeAdapter;
import com.jalvelix.android.page.membership.adapter.PrivilegeAdapterFactory;
import com.jalvelix.android.page.membership.presenter.GrowthPresenter;
import com.jalvelix.android.page.membership.presenter.GrowthPresenterFactory;
import com.jalvelix.android.page.membership.presenter.MembershipPresenter;
import com.jalvelix.android.page.membership.presenter.MembershipPresenterFactory;
import com.jalvelix.android.page.membership.presenter.PrivilegePresenter;
import com.jalvelix.android.page.membership.presenter.PrivilegePresenterFactory;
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
import com.jalvelix.android.page.payment.adapter.CouponShowcaseAdapter;
import com.jalvelix.android.page.payment.adapter.CompanionFactory;
import com.jalvelix.android.page.payment.adapter.PaymentBenefitsAdapter;
import com.jalvelix.android.page.payment.adapter.PaymentBenefitsAdapterFactory;
import com.jalvelix.android.page.payment.presenter.CouponShowcasePresenter;
import com.jalvelix.android.page.payment.presenter.CouponShowcasePresenterFactory;
import com.jalvelix.android.page.payment.presenter.PaymentResultPresenter;
import com.jalvelix.android.page.payment.presenter.PaymentResultPresenterFactory;
import com.jalvelix.android.page.portal.PassphraseSetupActivity;
import com.jalvelix.android.page.portal.PassphraseSetupActivityMembersInjector;
import com.jalvelix.android.page.portal.UserPortalComponent;
import com.jalvelix.android.page.portal.LoginActivity;
import com.jalvelix.android.page.portal.LoginActivityMembersInjector;
import com.jalvelix.android.page.portal.SignUpActivity;
import com.jalvelix.android.page.portal.SignUpActivityMembersInjector;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.portal.SignInActivityMembersInjector;
import com.jalvelix.android.page.portal.presenter.VerifyPresenter;
import com.jalvelix.android.page.portal.presenter.VerifyPresenter_Factory;
import com.jalvelix.android.page.portal.presenter.LoginPresenter;
import com.jalvelix.android.page.portal.presenter.LoginPresenter_Factory;
import com.jalvelix.android.page.rank.RankingDetailsActivity;
import com.jalvelix.android.page.rank.RankingDetailsActivity_MembersInjector;
import com.jalvelix.android.page.rank.RankingsActivity;
import com.jalvelix.android.page.rank.presenter.RankPresenter;
import com.jalvelix.android.page.rank.presenter.RankPresenterFactory;
import com.jalvelix.android.page.shared.AudioPlayerActivity;
import com.jalvelix.android.page.shared.AudioPlayerActivity_MembersInjector;
import com.jalvelix.android.page.shared.ExchangeMasterActivity;
import com.jalvelix.android.page.shared.ExchangeMasterActivityMembersInjector;
import com.jalvelix.android.page.shared.RecommendArticleListActivity;
import com.jalvelix.android.page.shared.RecommendArticleListActivityMembersInjector;
import com.jalvelix.android.page.shared.SearchCategoryLimitActivity;
import com.jalvelix.android.page.shared.SearchCategoryLimitActivityMembersInjector;
import com.jalvelix.android.page.shared.SearchEntryActivity;
import com.jalvelix.android.page.shared.SearchEntryActivityMembersInjector;
import com.jalvelix.android.page.shared.SearchResultDepthContentFragment;
import com.jalvelix.android.page.shared.DepthContentFragmentMembersInjector;
import com.jalvelix.android.page.shared.SearchResultTalentCatalogFragment;
import com.jalvelix.android.page.shared.TalentCatalogFragmentMembersInjector;
import com.jalvelix.android.page.shared.SharedActivityInjector;
import com.jalvelix.android.page.shared.SharedFragmentInjector;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;
import com.jalvelix.android.page.shared.ThematicRecommendMembersInjector;
import com.jalvelix.android.page.shared.TransactionDetailsActivity;
import com.jalvelix.android.page.shared.TransactionDetailsMembersInjector;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.page.shared.WebViewActivityMembersInjector;
import com.jalvelix.android.page.shared.adapter.AudioPlayerPagerAdapter;
import com.jalvelix.android.page.shared.adapter.AudioPlayerPagerAdapterFactory;
import com.jalvelix.android.page.shared.adapter.DailyArticlesListAdapter;
import com.jalvelix.android.page.shared.adapter.DailyArticlesListAdapterFactory;
import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapter;
import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapterFactory;
import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter;
import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapterFactory;
import com.jalvelix.android.page.shared.adapter.SearchResultTalentSummaryAdapter;
import com.jalvelix.android.page.shared.adapter.SearchResultTalentSummaryAdapterFactory;
import com.jalvelix.android.page.shared.search.ExchangeMasterPresenter;
import com.jalvelix.android.page.shared.search.ExchangeMasterPresenterFactory;
import com.jalvelix.android.page.shared.search.RecommendArticleListPresenter;
import com.jalvelix.android.page.shared.search.RecommendArticleListPresenterFactory;
import com.jalvelix.android.page.shared.search.SearchCategoryLimitPresenter;
import com.jalvelix.android.page.shared.search.SearchCategoryLimitPresenterFactory;
import com.jalvelix.android.page.shared.search.SearchEntryPresenter;
import com.jalvelix.android.page.shared.search.SearchResultPresenterFactory;
import com.jalvelix.android.page.shared.search.SearchTalentPresenter;
import com.jalvelix.android.page.shared.search.SearchTalentPresenterFactory;
import com.jalvelix.android.page.shared.search.FeaturedDiscoursePresenter;
import com.jalvelix.android.page.shared.search.FeaturedDiscoursePresenterFactory;
import com.jalvelix.android.page.shared.search.SharePresenter;
import com.jalvelix.android.page.shared.search.SharePresenterFactory;
import com.jalvelix.android.page.speech.AudioAlbumsComponent;
import com.jalvelix.android.page.speech.AudioAlbumsFragment;
import com.jalvelix.android.page.speech.AudioAlbumsMembersInjector;
import com.jalvelix.android.page.speech.ConferenceActivity;
import com.jalvelix.android.page.speech.ConferenceMembersInjector;
import com.jalvelix.android.page.speech.ConferenceTagEditActivity;
import com.jalvelix.android.page.speech.ConferenceTagEditMembersInjector;
import com.jalvelix.android.page.speech.QuestionActivity;
import com.jalvelix.android.page.speech.QuestionMembersInjector;
import com.jalvelix.android.page.speech.RoundTableActivity;
import com.jalvelix.android.page.speech.RoundTableActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableCommentPostActivity;
import com.jalvelix.android.page.speech.RoundTableCommentPostActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableCommentsActivity;
import com.jalvelix.android.page.speech.RoundTableCommentsActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableGuideActivity;
import com.jalvelix.android.page.speech.RoundTableGuideActivity_MembersInjector;
import com.jalvelix.android.page.speech.RoundTableIntroFragment;
import com.jalvelix.android.page.speech.RoundTableIntroMembersInjector;
import com.jalvelix.android.page.speech.SpeechComponent;
import com.jalvelix.android.page.speech.adapter.AlbumListAdapter;
import com.jalvelix.android.page.speech.adapter.MasterViewHolderFactory;
import com.jalvelix.android.page.speech.adapter.ConferenceAdapter;
import com.jalvelix.android.page.speech.adapter.ConferenceAdapterFactory;
import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapterFactory;
import com.jalvelix.android.page.speech.adapter.GuideMasterAdapter;
import com.jalvelix.android.page.speech.adapter.GuideMasterAdapterFactory;
import com.jalvelix.android.page.speech.adapter.GuideCommentAdapter;
import com.jalvelix.android.page.speech.adapter.GuideCommentAdapterFactory;
import com.jalvelix.android.page.speech.adapter.SpeechMasterAdapter;
import com.jalvelix.android.page.speech.adapter.SpeechMasterAdapterFactory;
import com.jalvelix.android.page.speech.adapter.RoundTableMessageAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableMessageAdapterFactory;
import com.jalvelix.android.page.speech.adapter.RoundtableMasterAdapter;
import com.jalvelix.android.page.speech.adapter.RoundtableMasterAdapterFactory;
import com.jalvelix.android.page.speech.presenter.AudioAlbumsPresenter;
import com.jalvelix.android.page.speech.presenter.AudioAlbumsPresenter_Factory;
import com.jalvelix.android.page.speech.presenter.ConferencePresenter;
import com.jalvelix.android.page.speech.presenter.LiveRoomPresenterFactory;
import com.jalvelix.android.page.speech.presenter.LiveTagPresenter;
import com.jalvelix.android.page.speech.presenter.LiveTagPresenterFactory;
import com.jalvelix.android.page.speech.presenter.TakeQuestionPresenter;
import com.jalvelix.android.page.speech.presenter.TakeQuestionPresenter_Factory;
import com.jalvelix.android.page.speech.presenter.CommentListPresenter;
import com.jalvelix.android.page.speech.presenter.CommentListPresenterFactory;
import com.jalvelix.android.page.speech.presenter.CollectPresenter;
import com.jalvelix.android.page.speech.presenter.CollectPresenterFactory;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter_Factory;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter_MembersInjector;
import com.jalvelix.android.page.talent.TalentDetailsActivity;
import com.jalvelix.android.page.talent.TalentDetailsActivity_MembersInjector;
import com.jalvelix.android.page.talent.TalentWebActivity;
import com.jalvelix.android.page.talent.TalentWebActivity_MembersInjector;
import com.jalvelix.android.page.talent.story.TalentStoryAdapter;
import com.jalvelix.android.page.talent.story.TalentStoryAdapterFactory;
import com.jalvelix.android.page.talent.story.TalentAboutsAdapter;
import com.jalvelix.android.page.talent.story.TalentAboutsAdapterFactory;
import com.jalvelix.android.page.talent.presenter.TalentCommentsPresenter;
import com.jalvelix.android.page.talent.presenter.TalentCommentsPresenter_Factory;
import com.jalvelix.android.page.thematic.RoundTablesActivity;
import com.jalvelix.android.page.thematic.RoundTablesActivity_MembersInjector;
import com.jalvelix.android.page.thematic.ThematicComponent;
import com.jalvelix.android.page.thematic.adapter.ThematicRecommendAdapter;
import com.jalvelix.android.page.thematic.adapter.ThematicRecommendAdapterFactory;
import com.jalvelix.android.page.thematic.adapter.ThematicRoundTableAdapter;
import com.jalvelix.android.page.thematic.adapter.ThematicRoundTableAdapterFactory;
import com.jalvelix.android.page.thematic.presenter.RoundTablesPresenter;
import com.jalvelix.android.page.thematic.presenter.RoundTablesPresenter_Factory;
import com.jalvelix.android.page.user.KidInfoEditComponent;
import com.jalvelix.android.page.user.KidInfoEditActivity;
import com.jalvelix.android.page.user.KidInfoEditActivityMembersInjector;
import com.jalvelix.android.page.user.LegalizeTalentFormFragment;
import com.jalvelix.android.page.user.LegalizeTalentFormFragmentMembersInjector;
import com.jalvelix.android.page.user.presenter.KidInfoPresenter;
import com.jalvelix.android.page.user.presenter.KidInfoPresenterFactory;
import com.jalvelix.android.page.user.presenter.ProfileLegalizePresenter;
import com.jalvelix.android.page.user.presenter.ProfileLegalizePresenterFactory;
import com.jalvelix.android.utils.http.NetworkModule;
import com.jalvelix.android.utils.http.RetrofitFactory;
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

/**
 * Root of the graph. Its inner classes are non-static, so they read fields such as
 * retrofitProvider and koalaModelProvider straight through the enclosing instance instead of
 * receiving them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so application() hands out one JalvelixApplication for the life of
   * this component. It is assigned last in initialize because no other root provider reads it.
   */
  private Provider<JalvelixApplication> applicationProvider;

  /**
   * Read by the root and by many nested grouping classes through the enclosing instance. It is
   * null until initialize assigns it, which happens in the constructor before any nested object
   * can exist.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Source of AppApi for the two presenters the root builds, AssistantPresenter and
   * ProveAlivePresenter. No nested component reads this field.
   */
  private Provider<AppApi> apiProvider;

  /**
   * AssistantPresenter provider over apiProvider. It is passed only to the AssistantService
   * injector.
   */
  private Provider<AssistantPresenter> assistantProvider;

  /**
   * One injector, built in initialize, that inject(AssistantService) reuses for every service
   * instance handed to it.
   */
  private MembersInjector<AssistantService> assistantServiceMembersInjector;

  /**
   * HomeService provider over the shared Retrofit. Besides the KoalaTasksService injector,
   * MainComponentImpl, HomepageComponentImpl and HomeFragmentsComponentImpl build presenters and a
   * HomeRepository on it, so renaming or retyping it reaches those classes too.
   */
  private Provider<HomeService> koalaModelProvider;

  /**
   * Fills a KoalaTasksService from koalaModelProvider. It is the only root-level use of that
   * field.
   */
  private MembersInjector<KoalaTasksService> koalaTasksServiceMembersInjector;

  /**
   * Holds ProveAlivePresenter instances built on apiProvider. Its only reader is the
   * AppDurationService injector.
   */
  private Provider<ProveAlivePresenter> appDurationServiceProvider;

  private MembersInjector<AppDurationService> appDurationServiceMembersInjector;

  /**
   * Private, so Builder.build() is the only caller. The assert only runs when assertions are
   * enabled. Any failure in a module factory during initialize surfaces from this constructor and
   * therefore from build().
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Only way to obtain a component: call appModule(...), optionally networkModule(...), then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the nine root fields in dependency order. Example: apiProvider feeds assistantProvider
   * and appDurationServiceProvider, so both come after it. koalaModelProvider needs only
   * retrofitProvider, so it may sit anywhere after that field.
   */
  private void initialize(final Builder builder) {

    // Wrapped in DoubleCheck, so the NetworkModule is asked for a Retrofit only once and every later
    // get() returns that same instance. Every model factory in this class and in all its nested
    // components reads this field, so they all share one Retrofit. It is assigned first because
    // each create call below captures the field's value at that moment. A factory created before
    // this line would hold null and fail on its first get().
    this.retrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.networkModule));

    // Unlike retrofitProvider, this is not wrapped in DoubleCheck, so nothing in this class caches
    // the AppApi. Each get() goes back to the factory. The first argument,
    // MembersInjectors.noOp(), means nothing is injected into the object after construction. The
    // same holds for every factory below that takes noOp().
    this.apiProvider =
        AppApiFactory.create(
            MembersInjectors.noOp(),
            retrofitProvider);

    // Built over apiProvider, assigned just above. Moving this above apiProvider's assignment
    // would hand the factory a null provider.
    this.assistantProvider =
        AssistantPresenter_Factory.create(
            MembersInjectors.noOp(),
            apiProvider);

    // Takes assistantProvider, so it has to follow it. inject(AssistantService) delegates here.
    this.assistantServiceMembersInjector = AssistantServiceMembersInjector.create(assistantProvider);

    // Second service built straight on the cached Retrofit. It has no DoubleCheck, so the nested
    // components that read this field share the provider object and not a single stored
    // HomeService.
    this.koalaModelProvider =
        HomeServiceFactory.create(
            MembersInjectors.noOp(),
            retrofitProvider);

    // Needs koalaModelProvider from just above. This is the injector that
    // inject(KoalaTasksService) uses.
    this.koalaTasksServiceMembersInjector = KoalaTasksServiceMembersInjector.create(koalaModelProvider);

    // Draws on the same apiProvider as AssistantPresenter, so both root presenters sit over one
    // AppApi provider and one Retrofit.
    this.appDurationServiceProvider =
        ProveAlivePresenter_Factory.create(
            MembersInjectors.noOp(),
            apiProvider);

    // Takes appDurationServiceProvider, so it has to follow that assignment.
    this.appDurationServiceMembersInjector =
        AppDurationServiceMembersInjector.create(appDurationServiceProvider);

    // DoubleCheck asks AppModule for the application once, on the first application() call.
    // Example: calling application() twice returns the same object both times, and the module
    // factory runs only on the first call.
    this.applicationProvider =
        DoubleCheck.provider(AppApplicationFactory.create(builder.appModule));
  }

  @Override
  public void inject(JalvelixApplication injectedApp) {
    // No members of JalvelixApplication are injected. The method exists because AppComponent
    // declares it, and the call does nothing to the instance.
    MembersInjectors.noOp().injectMembers(injectedApp);
  }

  /**
   * Delegates to the injector built in initialize. Passing the same service twice injects its
   * fields twice, with values fetched from assistantProvider each time.
   */
  @Override
  public void inject(AssistantService service) {
    assistantServiceMembersInjector.injectMembers(service);
  }

  /**
   * Uses koalaTasksServiceMembersInjector, which is the only root-level consumer of
   * koalaModelProvider.
   */
  @Override
  public void inject(KoalaTasksService service) {
    koalaTasksServiceMembersInjector.injectMembers(service);
  }

  /**
   * Hands the service to an injector whose presenter type is ProveAlivePresenter, not a type named
   * after AppDurationService.
   */
  @Override
  public void inject(AppDurationService service) {
    appDurationServiceMembersInjector.injectMembers(service);
  }

  /**
   * Returns the DoubleCheck-cached instance. A second DaggerAppComponent, built by a second
   * build(), holds its own applicationProvider and so its own cached instance.
   */
  @Override
  public JalvelixApplication application() {
    return applicationProvider.get();
  }

  /**
   * Builds a new child on every call. Each child caches Context and lifecycle from its own module,
   * so two activities need two plus calls. Both children still share this root's Retrofit and
   * koalaModelProvider. A null module is rejected by the child's constructor, not here.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Same pattern as the activity overload, but the child caches a LifecycleProvider of
   * FragmentEvent. Grouping classes reached through it therefore hand fragment lifecycles to their
   * presenters.
   */
  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Collects the two modules before construction. Both fields start null: build() fills in a
   * default network module and insists on the app module.
   */
  public static final class Builder {
    /**
     * Optional. build() replaces null with new NetworkModule().
     */
    private NetworkModule networkModule;

    /**
     * Required. build() throws IllegalStateException while it is still null.
     */
    private AppModule appModule;

    /**
     * Private, so the static builder() method is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Rejects null through Preconditions.checkNotNull instead of storing it, so the default in
     * build() applies only when this setter is never called. Calling it a second time replaces the
     * first module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rule as networkModule. This module is the one build() insists on.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * networkModule is optional and falls back to a default NetworkModule. appModule is required.
     * build() checks them in that order, so a missing appModule is reported even after the default
     * has been filled in.
     */
    public AppComponent build() {
      // Runs before the appModule check. A build() that throws still leaves this default on the
      // builder, and a retry after appModule(...) reuses it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Example: builder().build() with nothing set first installs the default network module,
      // then throws IllegalStateException with the message
      // com.jalvelix.android.di.module2.AppModule must be set.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The constructor reads both module fields during initialize and keeps no reference to the
      // builder. Changing the builder afterwards does not affect this component, and a second
      // build() yields an independent component with its own Retrofit cache.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Child scope for one activity. It caches that activity's Context and lifecycle source. Each
   * accessor returns a new grouping object whose providers read these two fields plus root fields
   * such as retrofitProvider.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Needed only by initialize. The constructor stores it after the null check.
     */
    private final ActivityModule activityModule;

    /**
     * DoubleCheck-cached, so adapters and presenters built by any grouping object of this child
     * receive the same Context on each get().
     */
    private Provider<Context> contextProvider;

    /**
     * Cached the same way. Presenters across the grouping classes below receive this one
     * LifecycleProvider of ActivityEvent.
     */
    private Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    /**
     * Stores the module before calling initialize, which reads it. A null module throws here,
     * before any provider exists.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    /**
     * Wraps both module factories in DoubleCheck, so the module is consulted at most once per
     * child for each value, on the first get().
     */
    private void initialize() {

      this.contextProvider =
          DoubleCheck.provider(ActivityContextFactory.create(activityModule));

      this.lifecycleProvider =
          DoubleCheck.provider(ActivityLifecycleFactory.create(activityModule));
    }

    /**
     * Returns the cached Context. The grouping classes read contextProvider directly and do not go
     * through this method.
     */
    @Override
    public Context context() {
      return contextProvider.get();
    }

    /**
     * Returns a new MainComponentImpl on each call, and its constructor runs the full
     * initializeMembers, dozens of provider and injector assignments. A caller that injects
     * several activities from one child can keep the returned object instead of calling this
     * again.
     */
    @Override
    public ActivityInjector activityInjector() {
      return new MainComponentImpl();
    }

    /**
     * Builds a fresh GuideComponentImpl. That class reads only lifecycleProvider and no service or
     * Retrofit, so it is the cheapest grouping to create.
     */
    @Override
    public GuideInjector guideComponent() {
      return new GuideComponentImpl();
    }

    /**
     * Fresh SharedComponentImpl with its own DiscourseService, SearchService, UserApi and
     * SpeechService providers over the root Retrofit.
     */
    @Override
    public SharedActivityInjector sharedComponent() {
      return new SharedComponentImpl();
    }

    /**
     * Returns DashboardActivitiesComponentImpl, the activity side of the dashboard. The fragment
     * side, DashboardComponentImpl, lives under FragmentComponentImpl and is reached through
     * dashboardFragmentComponent().
     */
    @Override
    public DashboardComponent dashboardComponent() {
      return new DashboardActivitiesComponentImpl();
    }

    /**
     * Fresh SpeechComponentImpl. Its RoundTablePresenter is the one presenter in this class built
     * through a real members injector instead of noOp.
     */
    @Override
    public SpeechComponent speechComponent() {
      return new SpeechComponentImpl();
    }

    /**
     * Fresh ThematicComponentImpl, which builds its ThematicApi provider from the root Retrofit.
     */
    @Override
    public ThematicComponent thematicComponent() {
      return new ThematicComponentImpl();
    }

    /**
     * Returns PortalComponentImpl, where one LoginPresenter provider serves three of its four
     * activities.
     */
    @Override
    public UserPortalComponent portalComponent() {
      return new PortalComponentImpl();
    }

    /**
     * Returns KidInfoComponentImpl, whose only inject target is KidInfoEditActivity.
     */
    @Override
    public KidInfoEditComponent userComponent() {
      return new KidInfoComponentImpl();
    }

    @Override
    public HebdomadComponent hebdomadComponent() {
      // The TaskService provider inside is separate from the one MainComponentImpl builds for the
      // seed activities, though both read the same Retrofit.
      return new SevenDaysComponentImpl();
    }

    @Override
    public PaymentComponent paymentComponent() {
      // Fresh PaymentComponentImpl, which layers OrderRepository and UserCentralRepository over
      // its own service providers.
      return new PaymentComponentImpl();
    }

    /**
     * Largest grouping: it holds one injector per activity type plus the providers behind it, and
     * several presenter and adapter providers are shared across activities. Its service providers
     * are private to this object, so another activityInjector() call builds new ones; the Context,
     * lifecycle and Retrofit underneath stay the same.
     */
    private final class MainComponentImpl implements ActivityInjector {
      /**
       * Built on lifecycleProvider and the root's koalaModelProvider, and used only by
       * MainActivity's injector.
       */
      private Provider<MainPresenter> mainPresenterProvider;

      private MembersInjector<MainActivity> mainActivityMembersInjector;

      /**
       * UserApi provider shared by nine presenters in this grouping: personal details, questions,
       * rudiments, training, check-in, exchange records, membership, growth value and privilege.
       */
      private Provider<UserApi> userServiceProvider;

      /**
       * ProfilePresenter provider. The field name follows the PersonalDetailsActivity screen that
       * uses it, not the presenter type.
       */
      private Provider<ProfilePresenter> personalDetailsPresenterProvider;

      private MembersInjector<PersonalDetailsActivity> personalDetailsActivityMembersInjector;

      private Provider<QuestionListAdapter> questionListAdapterProvider;

      private Provider<QuestionPresenter> questionListPresenterProvider;

      private MembersInjector<QuestionListActivity> questionListActivityMembersInjector;

      /**
       * TalentStoryAdapter provider that only TalentDetailsActivity's injector receives.
       */
      private Provider<TalentStoryAdapter> talentDetailsAdapterProvider;

      /**
       * Holds a ContentRepository provider. It feeds the talent details presenter, the talent
       * comments presenter and the discovery web presenter.
       */
      private Provider<ContentRepository> homeServiceProvider;

      /**
       * Fully qualified because the imported TalentPresenter is the home-package type. Both
       * TalentDetailsActivity and DetailsActivity draw their presenters from this one provider.
       */
      private Provider<com.jalvelix.android.page.talent.presenter.TalentPresenter> talentDetailsPresenterProvider;

      private MembersInjector<TalentDetailsActivity> talentDetailsActivityMembersInjector;

      /**
       * Fully qualified activity type from the talent package. Its injector receives only the
       * talent presenter provider, with no adapter.
       */
      private MembersInjector<com.jalvelix.android.page.talent.DetailsActivity> talentDetailsPageMembersInjector;

      private Provider<TalentCommentsPresenter> talentWebPresenterProvider;

      private Provider<TalentAboutsAdapter> talentWebAdapterProvider;

      private MembersInjector<TalentWebActivity> talentWebActivityMembersInjector;

      /**
       * CourseService provider read by the largest set of presenters here: course detail, comment
       * post, sub-course, scheduling, rating, comments, calendar, import and verification, and the
       * catalog.
       */
      private Provider<CourseService> coursesServiceProvider;

      private Provider<CourseDetailPresenter> courseDetailPresenterProvider;

      /**
       * One CourseAdapter provider handed to four injectors: course detail, DayDayUp, select-seed
       * and planting-seedling.
       */
      private Provider<CourseAdapter> courseAdapterProvider;

      private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

      private Provider<CommentPresenter> commentPostPresenterProvider;

      private MembersInjector<CommentPostActivity> commentPostActivityMembersInjector;

      /**
       * SermonPlayingPresenter provider whose factory takes neither a service nor a lifecycle.
       */
      private Provider<SermonPlayingPresenter> audioPlayListPresenterProvider;

      private MembersInjector<AudioPlayListActivity> audioPlayListActivityMembersInjector;

      /**
       * LetterService provider produced by RetrofitServiceFactory, used only by the private chat
       * presenter.
       */
      private Provider<LetterService> privateChatServiceProvider;

      private Provider<CustomerLetterPresenter> privateChatPresenterProvider;

      private Provider<PrivateChatAdapter> privateChatAdapterProvider;

      private MembersInjector<PrivateChatActivity> privateChatActivityMembersInjector;

      private Provider<InvestigationPresenter> investigationPresenterProvider;

      private MembersInjector<InvestigationActivity> investigationActivityMembersInjector;

      /**
       * TaskPresenter provider for DayDayUpActivity, built on the root koalaModelProvider.
       */
      private Provider<TaskPresenter> dayDayUpPresenterProvider;

      private MembersInjector<DayDayUpActivity> dayDayUpActivityMembersInjector;

      private Provider<RedeemPresenter> welfarePresenterProvider;

      private MembersInjector<WelfareDetailsActivity> welfareDetailsActivityMembersInjector;

      /**
       * TaskService provider shared by the select-seed and planting presenters.
       */
      private Provider<TaskService> sevenDaysServiceProvider;

      private Provider<SelectSeedPresenter> selectSeedPresenterProvider;

      private MembersInjector<SelectSeedActivity> selectSeedActivityMembersInjector;

      private Provider<SevenDaysPresenter> plantingPresenterProvider;

      private MembersInjector<PlantingSeedlingActivity> plantingSeedlingActivityMembersInjector;

      /**
       * NewbieReminderPresenter provider whose factory receives only the lifecycle.
       */
      private Provider<NewbieReminderPresenter> seedTasksPresenterProvider;

      private Provider<SeedTaskAdapter> seedTasksAdapterProvider;

      private MembersInjector<SeedTasksActivity> seedTasksActivityMembersInjector;

      /**
       * Fully qualified because two ScheduleAdapter types exist. This one comes from the
       * course.views.adapter package, while courseScheduleDetailsAdapterProvider uses the imported
       * course.adapter type.
       */
      private Provider<com.jalvelix.android.page.course.views.adapter.ScheduleAdapter> course5EViewProvider;

      private Provider<SubCoursePresenter> course5EPresenterProvider;

      private MembersInjector<Course5EDetailActivity> course5EDetailActivityMembersInjector;

      private MembersInjector<CourseScheduleActivity> courseScheduleActivityMembersInjector;

      /**
       * CoursePresenter provider shared by the Course5EWebActivity and CourseVideoWebActivity
       * injectors.
       */
      private Provider<CoursePresenter> course5EWebPresenterProvider;

      private MembersInjector<Course5EWebActivity> course5EWebActivityMembersInjector;

      private Provider<DlnaVideoPresenter> videoPlayerPresenterProvider;

      private MembersInjector<CourseVideoPlayerActivity> courseVideoPlayerActivityMembersInjector;

      /**
       * TransactionService provider shared by the confirm-order and refund presenters.
       */
      private Provider<TransactionService> paymentServiceProvider;

      private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

      private Provider<PayChannelAdapter> confirmOrderAdapterProvider;

      private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

      /**
       * RatingPresenter provider, made by CourseSettingsPresenterFactory.
       */
      private Provider<RatingPresenter> ratingPresenterProvider;

      private MembersInjector<RatingCommentActivity> ratingCommentActivityMembersInjector;

      private Provider<SubjectsAdapter> subjectsAdapterProvider;

      private MembersInjector<SubjectsActivity> subjectsActivityMembersInjector;

      private Provider<BabyInfoPresenter> rudimentsPresenterProvider;

      private MembersInjector<RudimentsActivity> rudimentsActivityMembersInjector;

      /**
       * BabyTagPresenter provider shared by the training emphasis and baby recommend injectors.
       */
      private Provider<BabyTagPresenter> trainingPresenterProvider;

      private Provider<TrainingAdapter> trainingAdapterProvider;

      private MembersInjector<TrainingEmphasisActivity> trainingEmphasisActivityMembersInjector;

      /**
       * CommentsPresenter provider shared by the whole-comments and whole-sub-comments injectors.
       */
      private Provider<CommentsPresenter> wholeCommentsPresenterProvider;

      private Provider<CommentAdapter> wholeCommentsAdapterProvider;

      private MembersInjector<WholeCommentsActivity> wholeCommentsActivityMembersInjector;

      private Provider<SubCommentAdapter> wholeSubCommentsAdapterProvider;

      private MembersInjector<WholeSubCommentsActivity> wholeSubCommentsActivityMembersInjector;

      private MembersInjector<CourseVideoWebActivity> courseVideoWebActivityMembersInjector;

      private Provider<CheckInPresenter> checkInPresenterProvider;

      private Provider<CheckInPageAdapter> checkInAdapterProvider;

      private MembersInjector<CheckInActivity> checkInActivityMembersInjector;

      /**
       * VersionUpdatePresenter provider, produced by TransactionStateFactory, for
       * AboutAppActivity.
       */
      private Provider<VersionUpdatePresenter> aboutAppPresenterProvider;

      private MembersInjector<AboutAppActivity> aboutAppActivityMembersInjector;

      private Provider<ScheduleAdapter> courseScheduleDetailsAdapterProvider;

      private Provider<SchedulePresenter> courseScheduleDetailsPresenterProvider;

      private MembersInjector<CourseScheduleDetailsActivity>
          courseScheduleDetailsActivityMembersInjector;

      private Provider<ScheduleProgressAdapter> courseScheduleProgressAdapterProvider;

      private Provider<CalendarPresenter> courseScheduleProgressPresenterProvider;

      private MembersInjector<CourseScheduleProgressActivity>
          courseScheduleProgressActivityMembersInjector;

      private Provider<ScheduleDetailPresenter> courseScheduleShowcasePresenterProvider;

      private Provider<CourseScheduleShowcaseAdapter> courseScheduleShowcaseAdapterProvider;

      private MembersInjector<CourseScheduleShowcaseActivity>
          courseScheduleShowcaseActivityMembersInjector;

      private Provider<CourseContentPresenter> courseScheduleCalendarPresenterProvider;

      private MembersInjector<CourseScheduleCalendarActivity>
          courseScheduleCalendarActivityMembersInjector;

      private Provider<RecordAdapter> exchangeRecordAdapterProvider;

      private Provider<RedeemRecordPresenter> exchangeRecordPresenterProvider;

      private MembersInjector<ExchangeRecordActivity> exchangeRecordActivityMembersInjector;

      private Provider<CourseImportPresenter> courseImportPresenterProvider;

      private MembersInjector<CourseImportActivity> courseImportActivityMembersInjector;

      /**
       * AccountService provider; only the import verification presenter reads it.
       */
      private Provider<AccountService> courseVerificationServiceProvider;

      private Provider<VerificationPresenter> courseImportVerificationPresenterProvider;

      private MembersInjector<CourseImportVerificationActivity>
          courseImportVerificationActivityMembersInjector;

      private Provider<RefundApplyPresenter> refundPresenterProvider;

      private MembersInjector<RefundApplyActivity> refundApplyActivityMembersInjector;

      /**
       * HomeRepository over the root koalaModelProvider, with no caching in this class.
       */
      private Provider<HomeRepository> homeRepositoryProvider;

      private Provider<VoteDetailsPresenter> voteDetailsPresenterProvider;

      private MembersInjector<VoteDetailsActivity> voteDetailsActivityMembersInjector;

      private Provider<VoteHistoryPresenter> votesHistoryPresenterProvider;

      private Provider<VoteAdapter> votesHistoryAdapterProvider;

      private MembersInjector<VotesHistoryActivity> votesHistoryActivityMembersInjector;

      private MembersInjector<BabyRecommendActivity> babyRecommendActivityMembersInjector;

      /**
       * RankService provider that feeds only the ranking details presenter.
       */
      private Provider<RankService> rankServiceProvider;

      private Provider<RankPresenter> rankingPresenterProvider;

      private MembersInjector<RankingDetailsActivity> rankingDetailsActivityMembersInjector;

      private Provider<MembershipPresenter> membershipPresenterProvider;

      private Provider<MembershipTaskAdapter> membershipAdapterProvider;

      /**
       * PrivilegeAdapter provider that is the third argument to the membership details injector.
       */
      private Provider<PrivilegeAdapter> membershipTabAdapterProvider;

      private MembersInjector<MembershipDetailsActivity> membershipDetailsActivityMembersInjector;

      private Provider<GrowthPresenter> growthValuePresenterProvider;

      private Provider<GrowthValueAdapter> growthValueAdapterProvider;

      private MembersInjector<GrowthValueShowcaseActivity> growthValueShowcaseActivityMembersInjector;

      private Provider<PrivilegePresenter> privilegePresenterProvider;

      private MembersInjector<PrivilegeDetailsActivity> privilegeDetailsActivityMembersInjector;

      private Provider<CoursesPresenter> catalogPresenterProvider;

      private MembersInjector<CatalogDetailsActivity> catalogDetailsActivityMembersInjector;

      private Provider<DownloadedPresenter> downloadListPresenterProvider;

      private Provider<DownloadListAdapter> downloadListAdapterProvider;

      private MembersInjector<DownloadListActivity> downloadListActivityMembersInjector;

      /**
       * Fully qualified because the course package's CommentPresenter is the imported one, used by
       * commentPostPresenterProvider.
       */
      private Provider<com.jalvelix.android.page.home.presenter.CommentPresenter> discoveryWebPresenterProvider;

      private MembersInjector<DiscoveryWebActivity> discoveryWebActivityMembersInjector;

      /**
       * The grouping is ready as soon as it is constructed. All later inject calls use fields
       * assigned during construction.
       */
      private MainComponentImpl() {
        initializeMembers();
      }

      /**
       * Order inside this method matters only where one provider feeds another, such as
       * userServiceProvider before personalDetailsPresenterProvider. The enclosing
       * contextProvider, lifecycleProvider, retrofitProvider and koalaModelProvider are already
       * set, because the enclosing objects finished initializing first.
       */
      private void initializeMembers() {

        // Arguments are passed by position in the order the factory's create method declares. Here
        // the lifecycle comes before the model, while CourseDetailPresenter_Factory below takes
        // the service first.
        this.mainPresenterProvider =
            MainPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // MainActivity receives only a presenter.
        this.mainActivityMembersInjector = MainActivityInjector.create(mainPresenterProvider);

        // UserApi built directly on the root Retrofit, as a separate provider object from the
        // UserApi providers of other groupings.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // PresenterFactory returns ProfilePresenter from context, lifecycle and the user API. It
        // needs userServiceProvider from just above.
        this.personalDetailsPresenterProvider =
            PresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                lifecycleProvider,
                userServiceProvider);

        this.personalDetailsActivityMembersInjector =
            PersonalDetailsActivityInjector.create(personalDetailsPresenterProvider);

        // The question list adapter needs only the cached Context.
        this.questionListAdapterProvider =
            QuestionListAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Lifecycle first, service second, matching the factory's parameter order.
        this.questionListPresenterProvider =
            QuestionPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                userServiceProvider);

        // The adapter provider comes first and the presenter provider second.
        this.questionListActivityMembersInjector =
            QuestionListActivityInjector.create(
                questionListAdapterProvider,
                questionListPresenterProvider);

        // Talent story adapter built on the activity's Context.
        this.talentDetailsAdapterProvider =
            TalentStoryAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Assigned before the two talent presenters that read it.
        this.homeServiceProvider =
            ContentRepositoryFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Passes the repository before the lifecycle, unlike MainPresenterFactory above.
        this.talentDetailsPresenterProvider =
            com.jalvelix.android.page.talent.presenter.TalentPresenterFactory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        // Takes the adapter first, then the presenter.
        this.talentDetailsActivityMembersInjector = TalentDetailsActivity_MembersInjector.create(
                talentDetailsAdapterProvider,
                talentDetailsPresenterProvider);

        // Reuses the talent presenter provider. DetailsActivity gets a presenter but no adapter.
        this.talentDetailsPageMembersInjector =
            com.jalvelix.android.page.talent.DetailsActivity_MembersInjector.create(
                talentDetailsPresenterProvider);

        // TalentCommentsPresenter provider for the talent web screen, built on the same
        // ContentRepository provider.
        this.talentWebPresenterProvider =
            TalentCommentsPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        this.talentWebAdapterProvider =
            TalentAboutsAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Here the presenter comes first and the adapter second, the reverse of
        // TalentDetailsActivity's injector.
        this.talentWebActivityMembersInjector =
            TalentWebActivity_MembersInjector.create(
                talentWebPresenterProvider,
                talentWebAdapterProvider);

        // Assigned before the many course presenters that follow.
        this.coursesServiceProvider =
            CourseServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service first, lifecycle second.
        this.courseDetailPresenterProvider =
            CourseDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // CourseAdapterFactory takes no Context, unlike most adapter factories in this grouping.
        this.courseAdapterProvider =
            CourseAdapterFactory.create(MembersInjectors.noOp());

        // DlnaPresenterProvider.provider() is called inline and not stored in a field. It returns
        // one shared provider, which builds a new DlnaPresenter on each get(), here and for
        // CourseVideoPlayerActivity.
        this.courseDetailActivityMembersInjector =
            CourseDetailActivityMembersInjector.create(
                courseDetailPresenterProvider,
                courseAdapterProvider,
                DlnaPresenterProvider.provider());

        // CoursePresenterFactory returns the course package's CommentPresenter for the comment
        // post screen.
        this.commentPostPresenterProvider =
            CoursePresenterFactory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        this.commentPostActivityMembersInjector =
            CommentPostActivityInjector.create(commentPostPresenterProvider);

        // The play-list presenter depends on nothing from the child or the root.
        this.audioPlayListPresenterProvider =
            PresenterStateFactory.create(MembersInjectors.noOp());

        this.audioPlayListActivityMembersInjector =
            AudioPlayListActivityInjector.create(audioPlayListPresenterProvider);

        // Same LetterService factory as DashboardComponentImpl's messageServiceProvider, but a
        // separate provider object.
        this.privateChatServiceProvider =
            RetrofitServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Lifecycle first, then the letter service.
        this.privateChatPresenterProvider =
            CustomerLetterPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                privateChatServiceProvider);

        // Chat adapter built on the cached Context.
        this.privateChatAdapterProvider =
            PrivateChatAdapterProvider.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter first, adapter second.
        this.privateChatActivityMembersInjector =
            PrivateChatInjector.create(
                privateChatPresenterProvider,
                privateChatAdapterProvider);

        // Takes context, lifecycle and the root HomeService provider, in that order.
        this.investigationPresenterProvider =
            InvestigationPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                lifecycleProvider,
                koalaModelProvider);

        this.investigationActivityMembersInjector =
            InvestigationActivityInjector.create(investigationPresenterProvider);

        // TaskPresenterFactory builds the DayDayUp presenter from the lifecycle and
        // koalaModelProvider.
        this.dayDayUpPresenterProvider =
            TaskPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // Reuses courseAdapterProvider, assigned earlier, so this line must stay after it. Adapter
        // first, presenter second.
        this.dayDayUpActivityMembersInjector =
            DayDayUpActivityMembersInjector.create(
                courseAdapterProvider,
                dayDayUpPresenterProvider);

        // RedeemPresenter provider for the welfare details screen, again over koalaModelProvider.
        this.welfarePresenterProvider =
            RedeemPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        this.welfareDetailsActivityMembersInjector =
            WelfareDetailsActivityMembersInjector.create(welfarePresenterProvider);

        // Must precede the select-seed and planting presenters that read it.
        this.sevenDaysServiceProvider =
            TaskServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Lifecycle first, TaskService second.
        this.selectSeedPresenterProvider =
            SelectSeedPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                sevenDaysServiceProvider);

        // The shared course adapter first, then the select-seed presenter.
        this.selectSeedActivityMembersInjector =
            SelectSeedActivityMembersInjector.create(
                courseAdapterProvider,
                selectSeedPresenterProvider);

        // SevenDaysPresenter for the planting screen, over the same TaskService provider as
        // select-seed.
        this.plantingPresenterProvider =
            SevenDaysPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                sevenDaysServiceProvider);

        // Presenter first, adapter second, while SelectSeedActivity's injector takes the adapter
        // first.
        this.plantingSeedlingActivityMembersInjector =
            PlantingSeedlingActivityMembersInjector.create(
                plantingPresenterProvider,
                courseAdapterProvider);

        // Needs only the lifecycle.
        this.seedTasksPresenterProvider =
            NewbieReminderPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        // Seed task adapter on the cached Context.
        this.seedTasksAdapterProvider =
            SeedTaskAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.seedTasksActivityMembersInjector =
            SeedTasksActivityMembersInjector.create(
                seedTasksPresenterProvider,
                seedTasksAdapterProvider);

        // The views.adapter ScheduleAdapter, built on the cached Context.
        this.course5EViewProvider =
            ScheduleAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Lifecycle before CourseService here, the opposite of CourseDetailPresenter_Factory.
        this.course5EPresenterProvider =
            SubCoursePresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                coursesServiceProvider);

        // The schedule adapter comes before the sub-course presenter.
        this.course5EDetailActivityMembersInjector =
            Course5EDetailActivityInjector.create(
                course5EViewProvider,
                course5EPresenterProvider);

        // The presenter and adapter providers are created inline and not stored, because no other
        // injector uses them. They still read this grouping's CourseService and the child's
        // Context.
        this.courseScheduleActivityMembersInjector =
            CourseScheduleActivity_MembersInjector.create(
                com.jalvelix.android.page.course.presenter.CourseSchedulePresenter_Factory.create(
                    MembersInjectors.noOp(),
                    lifecycleProvider,
                    coursesServiceProvider),
                com.jalvelix.android.page.course.views.adapter.SubCourseContentAdapter_Factory.create(
                    MembersInjectors.noOp(),
                    contextProvider));

        // CoursePresenter provider reused later by CourseVideoWebActivity's injector.
        this.course5EWebPresenterProvider =
            CoursePresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                coursesServiceProvider);

        // Course5EWebActivity receives only the presenter.
        this.course5EWebActivityMembersInjector =
            CourseWebActivityInjector.create(course5EWebPresenterProvider);

        // DlnaVideoPresenter needs only the lifecycle.
        this.videoPlayerPresenterProvider =
            DlnaVideoPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        // The DLNA provider comes first and the video presenter second.
        this.courseVideoPlayerActivityMembersInjector =
            CourseVideoPlayerActivityInjector.create(
                DlnaPresenterProvider.provider(),
                videoPlayerPresenterProvider);

        // TransactionService on the root Retrofit, assigned before both of its readers.
        this.paymentServiceProvider =
            TransactionServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service first, lifecycle second.
        this.confirmOrderPresenterProvider =
            ConfirmOrderPresenter_Factory.create(
                MembersInjectors.noOp(),
                paymentServiceProvider,
                lifecycleProvider);

        // PayChannelAdapter on the cached Context.
        this.confirmOrderAdapterProvider =
            PayChannelAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.confirmOrderActivityMembersInjector =
            ConfirmOrderActivityMembersInjector.create(
                confirmOrderPresenterProvider,
                confirmOrderAdapterProvider);

        // Service before lifecycle.
        this.ratingPresenterProvider =
            CourseSettingsPresenterFactory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // RatingCommentActivity receives only the presenter.
        this.ratingCommentActivityMembersInjector =
            RatingCommentActivityInjector.create(ratingPresenterProvider);

        // Subjects adapter on the cached Context.
        this.subjectsAdapterProvider =
            SubjectsAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // SubjectsActivity receives an adapter but no presenter.
        this.subjectsActivityMembersInjector =
            SubjectsActivityInjector.create(subjectsAdapterProvider);

        // BabyInfoPresenter for RudimentsActivity, with the user API before the lifecycle.
        this.rudimentsPresenterProvider =
            BabyInfoPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.rudimentsActivityMembersInjector =
            RudimentsActivityInjector.create(rudimentsPresenterProvider);

        // Assigned before both the training emphasis and the baby recommend injectors that read
        // it.
        this.trainingPresenterProvider =
            BabyTagPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // Training adapter on the cached Context.
        this.trainingAdapterProvider =
            TrainingAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.trainingEmphasisActivityMembersInjector =
            TrainingEmphasisActivityInjector.create(
                trainingPresenterProvider,
                trainingAdapterProvider);

        // CommentsPresenter over CourseService, shared by both comment screens.
        this.wholeCommentsPresenterProvider =
            CommentsPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // CommentsAdapterFactory returns CommentAdapter.
        this.wholeCommentsAdapterProvider =
            CommentsAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.wholeCommentsActivityMembersInjector =
            WholeCommentsMembersInjector.create(
                wholeCommentsPresenterProvider,
                wholeCommentsAdapterProvider);

        // Sub-comment adapter on the cached Context.
        this.wholeSubCommentsAdapterProvider =
            SubCommentAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Reuses wholeCommentsPresenterProvider, so the main and sub comment screens draw
        // presenters from the same factory.
        this.wholeSubCommentsActivityMembersInjector =
            WholeSubCommentsMembersInjector.create(
                wholeCommentsPresenterProvider,
                wholeSubCommentsAdapterProvider);

        // Reuses course5EWebPresenterProvider from the Course5EWebActivity wiring, so that
        // provider must already be assigned.
        this.courseVideoWebActivityMembersInjector =
            CourseVideoWebActivityInjector.create(course5EWebPresenterProvider);

        // User API before lifecycle.
        this.checkInPresenterProvider =
            CheckInPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The check-in page adapter needs no Context.
        this.checkInAdapterProvider =
            CheckInPageAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.checkInActivityMembersInjector =
            CheckInActivityMembersInjector.create(
                checkInPresenterProvider,
                checkInAdapterProvider);

        // Lifecycle before koalaModelProvider.
        this.aboutAppPresenterProvider =
            TransactionStateFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // AboutAppActivity receives only the presenter.
        this.aboutAppActivityMembersInjector = AboutAppActivityMembersInjector.create(aboutAppPresenterProvider);

        // The imported course.adapter ScheduleAdapter, distinct from the views.adapter type above.
        this.courseScheduleDetailsAdapterProvider =
            ScheduleAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Four arguments: context, CourseService, then lifecycle.
        this.courseScheduleDetailsPresenterProvider =
            SchedulePresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        // Adapter first, presenter second.
        this.courseScheduleDetailsActivityMembersInjector =
            CourseScheduleDetailsActivityMembersInjector.create(
                courseScheduleDetailsAdapterProvider,
                courseScheduleDetailsPresenterProvider);

        // Progress adapter on the cached Context.
        this.courseScheduleProgressAdapterProvider =
            ScheduleProgressAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // CalendarPresenter for the progress screen, with the same argument pattern as the
        // schedule presenter.
        this.courseScheduleProgressPresenterProvider =
            CalendarPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        // Adapter, then presenter.
        this.courseScheduleProgressActivityMembersInjector =
            CourseScheduleProgressActivityInjector.create(
                courseScheduleProgressAdapterProvider,
                courseScheduleProgressPresenterProvider);

        // ScheduleDetailPresenter for the showcase screen.
        this.courseScheduleShowcasePresenterProvider =
            ScheduleDetailPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        // Showcase adapter on the cached Context.
        this.courseScheduleShowcaseAdapterProvider =
            CourseScheduleShowcaseAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter first, adapter second, the reverse of the progress injector.
        this.courseScheduleShowcaseActivityMembersInjector =
            CourseScheduleShowcaseActivityInjector.create(
                courseScheduleShowcasePresenterProvider,
                courseScheduleShowcaseAdapterProvider);

        // CourseContentPresenter for the calendar screen.
        this.courseScheduleCalendarPresenterProvider =
            CourseContentPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                coursesServiceProvider,
                lifecycleProvider);

        // The calendar screen receives only the presenter.
        this.courseScheduleCalendarActivityMembersInjector =
            CourseScheduleCalendarActivityMembersInjector.create(courseScheduleCalendarPresenterProvider);

        // RecordAdapter for exchange records.
        this.exchangeRecordAdapterProvider =
            RecordAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // RedeemRecordPresenter over the user API.
        this.exchangeRecordPresenterProvider =
            RedeemRecordPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // Adapter, then presenter.
        this.exchangeRecordActivityMembersInjector =
            ExchangeRecordActivityMembersInjector.create(
                exchangeRecordAdapterProvider,
                exchangeRecordPresenterProvider);

        // CourseImportPresenter over CourseService.
        this.courseImportPresenterProvider =
            CourseImportPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // The import screen receives only its presenter.
        this.courseImportActivityMembersInjector =
            CourseImportActivityMembersInjector.create(courseImportPresenterProvider);

        // AccountService on the root Retrofit, assigned before the verification presenter that
        // needs it.
        this.courseVerificationServiceProvider =
            AccountServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Two service providers: CourseService for the course side and AccountService for
        // verification, followed by the lifecycle.
        this.courseImportVerificationPresenterProvider =
            VerificationPresenter_Factory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                courseVerificationServiceProvider,
                lifecycleProvider);

        // The verification screen receives only the presenter.
        this.courseImportVerificationActivityMembersInjector =
            CourseImportVerificationMembersInjector.create(courseImportVerificationPresenterProvider);

        // Shares paymentServiceProvider with the confirm order presenter.
        this.refundPresenterProvider =
            RefundApplyPresenter_Factory.create(
                MembersInjectors.noOp(),
                paymentServiceProvider,
                lifecycleProvider);

        // The refund screen receives only its presenter.
        this.refundApplyActivityMembersInjector =
            RefundApplyActivity_MembersInjector.create(refundPresenterProvider);

        // One repository provider, not cached, feeds both vote presenters.
        this.homeRepositoryProvider =
            HomeRepositoryFactory.create(
                MembersInjectors.noOp(),
                koalaModelProvider);

        // Repository first, lifecycle second.
        this.voteDetailsPresenterProvider =
            VoteDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeRepositoryProvider,
                lifecycleProvider);

        // The vote details screen receives only the presenter.
        this.voteDetailsActivityMembersInjector =
            VoteDetailsMembersInjector.create(voteDetailsPresenterProvider);

        // Reads the same homeRepositoryProvider as the details presenter.
        this.votesHistoryPresenterProvider =
            VoteHistoryPresenter_Factory.create(
                MembersInjectors.noOp(),
                homeRepositoryProvider,
                lifecycleProvider);

        // Vote adapter on the cached Context.
        this.votesHistoryAdapterProvider =
            VoteAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.votesHistoryActivityMembersInjector =
            VotesHistoryMembersInjector.create(
                votesHistoryPresenterProvider,
                votesHistoryAdapterProvider);

        // BabyRecommendActivity reuses the BabyTagPresenter provider from the training emphasis
        // wiring.
        this.babyRecommendActivityMembersInjector =
            BabyRecommendActivityInjector.create(trainingPresenterProvider);

        // RankService on the root Retrofit.
        this.rankServiceProvider =
            RankServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service, then lifecycle.
        this.rankingPresenterProvider =
            RankPresenterFactory.create(
                MembersInjectors.noOp(),
                rankServiceProvider,
                lifecycleProvider);

        // Only the ranking details screen is wired here. RankingsActivity's inject method below
        // uses noOp.
        this.rankingDetailsActivityMembersInjector =
            RankingDetailsActivity_MembersInjector.create(rankingPresenterProvider);

        // MembershipPresenter over the user API.
        this.membershipPresenterProvider =
            MembershipPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // MembershipTaskAdapter on the cached Context.
        this.membershipAdapterProvider =
            MembershipTaskAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // PrivilegeAdapter on the cached Context, used as the membership screen's tab adapter.
        this.membershipTabAdapterProvider =
            PrivilegeAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Three providers in order: presenter, task adapter, privilege adapter.
        this.membershipDetailsActivityMembersInjector =
            MembershipDetailsActivity_MembersInjector.create(
                membershipPresenterProvider,
                membershipAdapterProvider,
                membershipTabAdapterProvider);

        // GrowthPresenter over the user API.
        this.growthValuePresenterProvider =
            GrowthPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // Growth value adapter on the cached Context.
        this.growthValueAdapterProvider =
            GrowthValueAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.growthValueShowcaseActivityMembersInjector =
            GrowthValueShowcaseActivity_MembersInjector.create(
                growthValuePresenterProvider,
                growthValueAdapterProvider);

        // PrivilegePresenter over the user API.
        this.privilegePresenterProvider =
            PrivilegePresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The privilege screen receives only the presenter.
        this.privilegeDetailsActivityMembersInjector =
            PrivilegeDetailsActivity_MembersInjector.create(privilegePresenterProvider);

        // CoursesPresenterFactory returns the home-package CoursesPresenter for
        // CatalogDetailsActivity.
        this.catalogPresenterProvider =
            CoursesPresenterFactory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // The catalog screen receives only the presenter.
        this.catalogDetailsActivityMembersInjector =
            CatalogDetailsMembersInjector.create(catalogPresenterProvider);

        // DownloadedPresenter needs only the lifecycle.
        this.downloadListPresenterProvider =
            DownloadedPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        // Download list adapter on the cached Context.
        this.downloadListAdapterProvider =
            DownloadListAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.downloadListActivityMembersInjector =
            DownloadListActivityInjector.create(
                downloadListPresenterProvider,
                downloadListAdapterProvider);

        // The home-package CommentPresenterFactory, over the ContentRepository provider.
        this.discoveryWebPresenterProvider =
            CommentPresenterFactory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        // Last assignment. DiscoveryWebActivity receives only the presenter.
        this.discoveryWebActivityMembersInjector =
            DiscoveryWebActivityMembersInjector.create(discoveryWebPresenterProvider);
      }

      /**
       * Each inject method below passes the instance to an injector assigned in initializeMembers.
       * All of them exist as soon as the constructor returns.
       */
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

      /**
       * The parameter type is fully qualified to pick the talent package's DetailsActivity.
       */
      @Override
      public void inject(com.jalvelix.android.page.talent.DetailsActivity activity) {
        talentDetailsPageMembersInjector.injectMembers(activity);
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

      /**
       * Uses the injector whose presenter and adapter providers were created inline.
       */
      @Override
      public void inject(CourseScheduleActivity activity) {
        courseScheduleActivityMembersInjector.injectMembers(activity);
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

      /**
       * RankingsActivity has no injected members, so the noOp call leaves it unchanged, unlike
       * RankingDetailsActivity below.
       */
      @Override
      public void inject(RankingsActivity activity) {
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
     * Grouping for the splash and intro screens. Of the child's fields it reads only
     * lifecycleProvider, and it builds no service.
     */
    private final class GuideComponentImpl implements GuideInjector {
      /**
       * SplashScreenPresenter provider for SplashActivity.
       */
      private Provider<SplashScreenPresenter> guidePresenterProvider;

      private MembersInjector<SplashActivity> splashActivityMembersInjector;

      /**
       * Intro picture adapter provider.
       */
      private Provider<GuideIntroPicAdapter> guideIntroAdapterProvider;

      private MembersInjector<GuideIntroActivity> guideIntroActivityMembersInjector;

      private GuideComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // The presenter takes only the lifecycle.
        this.guidePresenterProvider =
            SplashScreenPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider);

        this.splashActivityMembersInjector = SplashActivityInjector.create(guidePresenterProvider);

        // This adapter factory receives no Context.
        this.guideIntroAdapterProvider =
            GuideIntroPicAdapterFactory.create(MembersInjectors.noOp());

        // The intro screen receives an adapter but no presenter.
        this.guideIntroActivityMembersInjector =
            GuideIntroActivityInjector.create(guideIntroAdapterProvider);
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
     * Grouping for web, article, search, transaction, audio player and exchange screens, each
     * service built anew on the root Retrofit.
     */
    private final class SharedComponentImpl implements SharedActivityInjector {
      /**
       * SharePresenter provider that depends on nothing but noOp.
       */
      private Provider<SharePresenter> webViewPresenterProvider;

      private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

      /**
       * DiscourseService provider used only by the recommended article presenter.
       */
      private Provider<DiscourseService> sharedServiceProvider;

      private Provider<RecommendArticleListPresenter> recommendArticlePresenterProvider;

      private Provider<DailyArticlesListAdapter> dailyArticlesAdapterProvider;

      private MembersInjector<RecommendArticleListActivity>
          recommendArticleListActivityMembersInjector;

      /**
       * SearchService shared by the search entry and search category presenters.
       */
      private Provider<SearchService> searchServiceProvider;

      private Provider<SearchEntryPresenter> searchKeywordPresenterProvider;

      private Provider<SearchKeywordAdapter> searchKeywordAdapterProvider;

      private MembersInjector<SearchEntryActivity> searchEntryActivityMembersInjector;

      private Provider<SearchCategoryLimitPresenter> searchCategoryPresenterProvider;

      private Provider<SearchResultDepthContentAdapter>
          searchCategoryAdapterProvider;

      private MembersInjector<SearchCategoryLimitActivity>
          searchCategoryLimitActivityMembersInjector;

      /**
       * UserApi shared by the transaction details and exchange master presenters.
       */
      private Provider<UserApi> userServiceProvider;

      private Provider<TransactionListPresenter>
          transactionDetailsPresenterProvider;

      private MembersInjector<TransactionDetailsActivity>
          transactionDetailsActivityMembersInjector;

      /**
       * SpeechService for the audio player presenter.
       */
      private Provider<SpeechService> speechServiceProvider;

      private Provider<AudioPlayingPresenter>
          audioPlayerPresenterProvider;

      private Provider<AudioPlayerPagerAdapter> audioPlayerAdapterProvider;

      private MembersInjector<AudioPlayerActivity> audioPlayerActivityMembersInjector;

      private Provider<ExchangeMasterPresenter> exchangePresenterProvider;

      private MembersInjector<ExchangeMasterActivity> exchangeMasterActivityMembersInjector;

      private SharedComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Needs nothing from the child or the root.
        this.webViewPresenterProvider =
            SharePresenterFactory.create(MembersInjectors.noOp());

        this.webViewActivityMembersInjector =
            WebViewActivityMembersInjector.create(webViewPresenterProvider);

        // DiscourseService over the root Retrofit.
        this.sharedServiceProvider =
            DiscourseServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service, then lifecycle.
        this.recommendArticlePresenterProvider =
            RecommendArticleListPresenterFactory.create(
                MembersInjectors.noOp(),
                sharedServiceProvider,
                lifecycleProvider);

        // The daily articles adapter needs no Context.
        this.dailyArticlesAdapterProvider =
            DailyArticlesListAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.recommendArticleListActivityMembersInjector =
            RecommendArticleListActivityMembersInjector.create(
                recommendArticlePresenterProvider,
                dailyArticlesAdapterProvider);

        // Assigned before both search presenters that read it.
        this.searchServiceProvider =
            SearchServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // SearchResultPresenterFactory returns the SearchEntryPresenter.
        this.searchKeywordPresenterProvider =
            SearchResultPresenterFactory.create(
                MembersInjectors.noOp(),
                searchServiceProvider,
                lifecycleProvider);

        // The keyword adapter needs no Context.
        this.searchKeywordAdapterProvider =
            SearchKeywordAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.searchEntryActivityMembersInjector =
            SearchEntryActivityMembersInjector.create(
                searchKeywordPresenterProvider,
                searchKeywordAdapterProvider);

        // Same SearchService provider as the entry presenter.
        this.searchCategoryPresenterProvider =
            SearchCategoryLimitPresenterFactory.create(
                MembersInjectors.noOp(),
                searchServiceProvider,
                lifecycleProvider);

        // SearchResultDepthContentAdapter, also built separately by ProfileComponentImpl on the
        // fragment side.
        this.searchCategoryAdapterProvider =
            SearchResultDepthContentAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.searchCategoryLimitActivityMembersInjector =
            SearchCategoryLimitActivityMembersInjector.create(
                searchCategoryPresenterProvider,
                searchCategoryAdapterProvider);

        // UserApi over the root Retrofit, a separate provider object from MainComponentImpl's.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // TransactionListPresenter, the same factory DashboardActivitiesComponentImpl uses for
        // TransactionsActivity.
        this.transactionDetailsPresenterProvider =
            TransactionListPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The transaction details screen receives only the presenter.
        this.transactionDetailsActivityMembersInjector =
            TransactionDetailsMembersInjector.create(transactionDetailsPresenterProvider);

        // SpeechService over the root Retrofit.
        this.speechServiceProvider =
            SpeechServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // SerialPresenterFactory returns AudioPlayingPresenter, taking the lifecycle before the
        // service.
        this.audioPlayerPresenterProvider =
            SerialPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        // The pager adapter needs no Context.
        this.audioPlayerAdapterProvider =
            AudioPlayerPagerAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.audioPlayerActivityMembersInjector =
            AudioPlayerActivity_MembersInjector.create(
                audioPlayerPresenterProvider,
                audioPlayerAdapterProvider);

        // Reuses the userServiceProvider assigned above for transactions.
        this.exchangePresenterProvider =
            ExchangeMasterPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // Last assignment; ExchangeMasterActivity receives only the presenter.
        this.exchangeMasterActivityMembersInjector =
            ExchangeMasterActivityMembersInjector.create(exchangePresenterProvider);
      }

      /**
       * WXEntryActivity has no injected members, so the noOp call leaves it as it is.
       */
      @Override
      public void inject(WXEntryActivity activity) {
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
     * Activity side of the dashboard. Every presenter here reads the single userServiceProvider,
     * and four injectors get their adapters from anonymous providers that build a new object per
     * get().
     */
    private final class DashboardActivitiesComponentImpl
        implements DashboardComponent {
      /**
       * Assigned first because every presenter in this grouping reads it.
       */
      private Provider<UserApi> userServiceProvider;

      private Provider<FeedbackPresenter>
          feedbackPresenterProvider;

      private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

      private Provider<CourseShelfPresenter>
          readCoursesPresenterProvider;

      private Provider<ReadCourseAdapter> readCoursesAdapterProvider;

      private MembersInjector<ReadCoursesActivity> readCoursesActivityMembersInjector;

      private Provider<TransactionListPresenter>
          transactionsPresenterProvider;

      private MembersInjector<TransactionsActivity> transactionsActivityMembersInjector;

      private Provider<FootprintPresenter>
          learningBoardPresenterProvider;

      private Provider<LearningTimelineAdapter> learningBoardAdapterProvider;

      private MembersInjector<LearningBoardActivity> learningBoardActivityMembersInjector;

      /**
       * The type is UserPointModule, produced by UserPointModuleFactory, and it is used as the
       * user point presenter.
       */
      private Provider<UserPointModule> userPointPresenterProvider;

      /**
       * UserPointCouponsAdapter provider, produced by the dashboard adapter package's
       * PresenterFactory.
       */
      private Provider<UserPointCouponsAdapter> userPointHeaderAdapterProvider;

      private Provider<RewardItemAdapter> userPointItemAdapterProvider;

      private MembersInjector<UserPointActivity> userPointActivityMembersInjector;

      private Provider<UserTaskPresenter> userPointTasksPresenterProvider;

      private MembersInjector<UserPointTasksActivity> userPointTasksActivityMembersInjector;

      /**
       * Fully qualified activity types from the dashboard package, each paired with an injector
       * built inline below.
       */
      private MembersInjector<com.jalvelix.android.page.dashboard.FollowingActivity>
          followingActivityMembersInjector;

      private MembersInjector<com.jalvelix.android.page.dashboard.FollowListActivity>
          followListActivityMembersInjector;

      private MembersInjector<com.jalvelix.android.page.dashboard.CoursesActivity>
          coursesActivityMembersInjector;

      private MembersInjector<com.jalvelix.android.page.dashboard.FavorsActivity>
          favorsActivityMembersInjector;

      private DashboardActivitiesComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Needed by all ten presenters that follow.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // FeedbackPresenter takes only the user API, with no lifecycle.
        this.feedbackPresenterProvider =
            FeedbackPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider);

        this.feedbackActivityMembersInjector =
            FeedbackActivityMembersInjector.create(feedbackPresenterProvider);

        // CourseShelfPresenter for the read courses screen.
        this.readCoursesPresenterProvider =
            CourseShelfPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The read course adapter needs no Context.
        this.readCoursesAdapterProvider =
            ReadCourseAdapter_Factory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.readCoursesActivityMembersInjector =
            ReadCoursesActivityMembersInjector.create(
                readCoursesPresenterProvider,
                readCoursesAdapterProvider);

        // The same factory as SharedComponentImpl's transaction details presenter, with a separate
        // provider object.
        this.transactionsPresenterProvider =
            TransactionListPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The transactions screen receives only the presenter.
        this.transactionsActivityMembersInjector =
            TransactionsActivityMembersInjector.create(transactionsPresenterProvider);

        // The lifecycle comes before the user API here, the reverse of the neighbouring
        // presenters.
        this.learningBoardPresenterProvider =
            FootprintPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                userServiceProvider);

        // Timeline adapter without Context.
        this.learningBoardAdapterProvider =
            LearningTimelineAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.learningBoardActivityMembersInjector = LearningBoardActivityMembersInjector.create(
                learningBoardPresenterProvider,
                learningBoardAdapterProvider);

        // Fully qualified factory in the dashboard presenter package. The user API comes before
        // the lifecycle.
        this.userPointPresenterProvider =
            com.jalvelix.android.page.dashboard.presenter.UserPointModuleFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // Fully qualified because the imported PresenterFactory, from the dashboard presenter
        // package, is the one MainComponentImpl uses for ProfilePresenter.
        this.userPointHeaderAdapterProvider =
            com.jalvelix.android.page.dashboard.adapter.PresenterFactory.create(MembersInjectors.noOp());

        // Reward item adapter without Context.
        this.userPointItemAdapterProvider =
            RewardItemAdapterFactory.create(MembersInjectors.noOp());

        // Three providers in order: presenter, coupons header adapter, reward item adapter.
        this.userPointActivityMembersInjector =
            UserPointActivityMembersInjector.create(
                userPointPresenterProvider,
                userPointHeaderAdapterProvider,
                userPointItemAdapterProvider);

        // UserTaskPresenter over the user API.
        this.userPointTasksPresenterProvider =
            UserTaskPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The tasks screen receives only the presenter.
        this.userPointTasksActivityMembersInjector =
            UserPointTasksActivityMembersInjector.create(userPointTasksPresenterProvider);

        // FollowingActivity takes the presenter, then the list adapter built on the activity's
        // context.
        this.followingActivityMembersInjector =
            com.jalvelix.android.page.dashboard.FollowingActivity_MembersInjector.create(
                com.jalvelix.android.page.dashboard.presenter.FollowingPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    userServiceProvider),
                new Provider<com.jalvelix.android.page.home.adapter.FollowingAdapter>() {
                  // Each get() constructs a new FollowingAdapter over the cached Context, so two
                  // injections receive two adapters that share one Context.
                  @Override
                  public com.jalvelix.android.page.home.adapter.FollowingAdapter get() {
                    // contextProvider.get() is DoubleCheck-cached in the enclosing child, so this
                    // never rebuilds the Context.
                    return new com.jalvelix.android.page.home.adapter.FollowingAdapter(contextProvider.get());
                  }
                });

        // FollowListActivity takes the presenter, then the talent cards adapter built on the
        // activity's context.
        this.followListActivityMembersInjector =
            com.jalvelix.android.page.dashboard.FollowListActivity_MembersInjector.create(
                com.jalvelix.android.page.dashboard.presenter.FollowListPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    userServiceProvider,
                    lifecycleProvider),
                new Provider<com.jalvelix.android.page.dashboard.adapter.TalentListAdapter>() {
                  // Each get() builds a fresh TalentListAdapter.
                  @Override
                  public com.jalvelix.android.page.dashboard.adapter.TalentListAdapter get() {
                    // Reads the child's cached Context at the time of get(), not when the provider
                    // was created.
                    return new com.jalvelix.android.page.dashboard.adapter.TalentListAdapter(contextProvider.get());
                  }
                });

        // CoursesActivity takes the presenter, then the list adapter built on the activity's
        // context.
        this.coursesActivityMembersInjector =
            com.jalvelix.android.page.dashboard.CoursesActivity_MembersInjector.create(
                com.jalvelix.android.page.dashboard.presenter.CoursesPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    userServiceProvider),
                new Provider<com.jalvelix.android.page.dashboard.adapter.CoursesAdapter>() {
                  // Each get() builds a fresh CoursesAdapter.
                  @Override
                  public com.jalvelix.android.page.dashboard.adapter.CoursesAdapter get() {
                    // The Context argument comes from the enclosing ActivityComponentImpl.
                    return new com.jalvelix.android.page.dashboard.adapter.CoursesAdapter(contextProvider.get());
                  }
                });

        // FavorsActivity takes the favors presenter bound to the activity's lifecycle, then the
        // favors adapter.
        this.favorsActivityMembersInjector =
            com.jalvelix.android.page.dashboard.FavorsActivity_MembersInjector.create(
                new Provider<com.jalvelix.android.page.dashboard.presenter.FavorsPresenter>() {
                  // Built by hand instead of through FavorsPresenter_Factory. The fragment-side
                  // DashboardComponentImpl uses that factory with a fragment lifecycle.
                  @Override
                  public com.jalvelix.android.page.dashboard.presenter.FavorsPresenter get() {
                    // Fetches a UserApi from this grouping's uncached userServiceProvider and the
                    // child's cached lifecycle on every get(), then calls forActivity.
                    return com.jalvelix.android.page.dashboard.presenter.FavorsPresenter.forActivity(
                        userServiceProvider.get(), lifecycleProvider.get());
                  }
                },
                com.jalvelix.android.page.dashboard.adapter.FavorsListAdapterFactory.create(
                    MembersInjectors.noOp()));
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
        // FollowingContentActivity has no injected members; the noOp call changes nothing.
        MembersInjectors.noOp().injectMembers(activity);
      }

      @Override
      public void inject(LearningBoardActivity activity) {
        learningBoardActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(LetterBoxActivity activity) {
        // LetterBoxActivity is handled the same way, with nothing injected.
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

      @Override
      public void inject(com.jalvelix.android.page.dashboard.FollowingActivity activity) {
        followingActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(com.jalvelix.android.page.dashboard.FollowListActivity activity) {
        followListActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(com.jalvelix.android.page.dashboard.CoursesActivity activity) {
        coursesActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(com.jalvelix.android.page.dashboard.FavorsActivity activity) {
        favorsActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Speech and round-table screens. Every presenter here reads the single speechServiceProvider,
     * either as a factory argument or through a members injector.
     */
    private final class SpeechComponentImpl
        implements SpeechComponent {
      /**
       * Assigned first because every presenter below depends on it.
       */
      private Provider<SpeechService> speechServiceProvider;

      private Provider<TakeQuestionPresenter>
          questionPresenterProvider;

      private MembersInjector<QuestionActivity> questionActivityMembersInjector;

      /**
       * Fills RoundTablePresenter's own fields with the SpeechService after construction. It is
       * the only members injector in this class aimed at a presenter rather than a screen.
       */
      private MembersInjector<RoundTablePresenter>
          roundTablePresenterMembersInjector;

      /**
       * Its factory receives the members injector instead of noOp, so presenters from it come out
       * with their service fields already set.
       */
      private Provider<RoundTablePresenter>
          roundTablePresenterProvider;

      /**
       * RoundtableMasterAdapter provider used as the speaker adapter.
       */
      private Provider<RoundtableMasterAdapter>
          roundTableSpeakerAdapterProvider;

      /**
       * RoundTableMessageAdapter provider used as the message list adapter.
       */
      private Provider<RoundTableMessageAdapter> roundTableListAdapterProvider;

      private MembersInjector<RoundTableActivity> roundTableActivityMembersInjector;

      private Provider<ConferencePresenter>
          conferencePresenterProvider;

      private Provider<ConferenceAdapter> conferenceAdapterProvider;

      private MembersInjector<ConferenceActivity> conferenceActivityMembersInjector;

      /**
       * SpeechMasterAdapter provider for the intro fragment.
       */
      private Provider<SpeechMasterAdapter>
          introAdapterProvider;

      private MembersInjector<RoundTableIntroFragment> roundTableIntroFragmentMembersInjector;

      /**
       * CollectPresenter provider for the guide screen.
       */
      private Provider<CollectPresenter>
          guidePresenterProvider;

      private Provider<GuideMasterAdapter> guideAdapterProvider;

      private Provider<GuideCommentAdapter>
          guideItemAdapterProvider;

      private MembersInjector<RoundTableGuideActivity> roundTableGuideActivityMembersInjector;

      private Provider<com.jalvelix.android.page.speech.presenter.CommentPresenter>
          commentPostPresenterProvider;

      private MembersInjector<RoundTableCommentPostActivity>
          roundTableCommentPostActivityMembersInjector;

      private Provider<LiveTagPresenter>
          tagEditPresenterProvider;

      private MembersInjector<ConferenceTagEditActivity> conferenceTagEditActivityMembersInjector;

      private Provider<RoundTableCommentsAdapter>
          commentsAdapterProvider;

      private Provider<CommentListPresenter>
          commentsPresenterProvider;

      private MembersInjector<RoundTableCommentsActivity>
          roundTableCommentsActivityMembersInjector;

      /**
       * Fully qualified speech-package activity whose injector is assembled inline below.
       */
      private MembersInjector<com.jalvelix.android.page.speech.DebateActivity>
          debateActivityMembersInjector;

      private SpeechComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        this.speechServiceProvider =
            SpeechServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // TakeQuestionPresenter takes only the service, with no lifecycle.
        this.questionPresenterProvider =
            TakeQuestionPresenter_Factory.create(
                MembersInjectors.noOp(),
                speechServiceProvider);

        // The question screen receives only the presenter.
        this.questionActivityMembersInjector =
            QuestionMembersInjector.create(questionPresenterProvider);

        // Must be assigned before roundTablePresenterProvider, whose factory receives it.
        // Otherwise the factory would hold null.
        this.roundTablePresenterMembersInjector =
            RoundTablePresenter_MembersInjector.create(speechServiceProvider);

        // The only factory call in this file that gets a real members injector as its first
        // argument.
        this.roundTablePresenterProvider =
            RoundTablePresenter_Factory.create(roundTablePresenterMembersInjector);

        // The speaker adapter needs no Context.
        this.roundTableSpeakerAdapterProvider =
            RoundtableMasterAdapterFactory.create(MembersInjectors.noOp());

        // The message adapter needs no Context.
        this.roundTableListAdapterProvider =
            RoundTableMessageAdapterFactory.create(MembersInjectors.noOp());

        // Three providers: presenter, speaker adapter, message adapter.
        this.roundTableActivityMembersInjector =
            RoundTableActivity_MembersInjector.create(
                roundTablePresenterProvider,
                roundTableSpeakerAdapterProvider,
                roundTableListAdapterProvider);

        // LiveRoomPresenterFactory returns ConferencePresenter, taking the lifecycle before the
        // service.
        this.conferencePresenterProvider =
            LiveRoomPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        // Conference adapter on the cached Context.
        this.conferenceAdapterProvider =
            ConferenceAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.conferenceActivityMembersInjector =
            ConferenceMembersInjector.create(
                conferencePresenterProvider,
                conferenceAdapterProvider);

        // The intro adapter needs no Context.
        this.introAdapterProvider =
            SpeechMasterAdapterFactory.create(MembersInjectors.noOp());

        // RoundTableIntroFragment is a fragment but is injected through this activity-scoped
        // grouping. Its only dependency is this adapter, which needs neither Context nor
        // lifecycle.
        this.roundTableIntroFragmentMembersInjector =
            RoundTableIntroMembersInjector.create(introAdapterProvider);

        // CollectPresenterFactory returns the guide presenter, lifecycle first.
        this.guidePresenterProvider =
            CollectPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        // Guide master adapter on the cached Context.
        this.guideAdapterProvider =
            GuideMasterAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Guide comment adapter on the cached Context.
        this.guideItemAdapterProvider =
            GuideCommentAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, master adapter, comment adapter, in that order.
        this.roundTableGuideActivityMembersInjector = RoundTableGuideActivity_MembersInjector.create(
                guidePresenterProvider,
                guideAdapterProvider,
                guideItemAdapterProvider);

        // Fully qualified speech-package factory, since the home package has a
        // CommentPresenterFactory of the same name.
        this.commentPostPresenterProvider =
            com.jalvelix.android.page.speech.presenter.CommentPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        // The comment post screen receives only the presenter.
        this.roundTableCommentPostActivityMembersInjector =
            RoundTableCommentPostActivity_MembersInjector.create(commentPostPresenterProvider);

        // LiveTagPresenterFactory takes the service before the lifecycle, the reverse of
        // CommentListPresenterFactory below.
        this.tagEditPresenterProvider =
            LiveTagPresenterFactory.create(
                MembersInjectors.noOp(),
                speechServiceProvider,
                lifecycleProvider);

        // The tag edit screen receives only the presenter.
        this.conferenceTagEditActivityMembersInjector =
            ConferenceTagEditMembersInjector.create(tagEditPresenterProvider);

        // Comments adapter on the cached Context.
        this.commentsAdapterProvider =
            RoundTableCommentsAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Lifecycle, then service.
        this.commentsPresenterProvider =
            CommentListPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                speechServiceProvider);

        // Adapter first, presenter second.
        this.roundTableCommentsActivityMembersInjector =
            RoundTableCommentsActivity_MembersInjector.create(
                commentsAdapterProvider,
                commentsPresenterProvider);

        // DebateActivity takes the presenter, the related talents adapter and the participants
        // adapter, in that order; the talents adapter is built on the activity's context.
        this.debateActivityMembersInjector =
            com.jalvelix.android.page.speech.DebateActivity_MembersInjector.create(
                com.jalvelix.android.page.speech.presenter.DebatePresenter_Factory.create(
                    MembersInjectors.noOp(),
                    speechServiceProvider,
                    lifecycleProvider),
                new Provider<com.jalvelix.android.page.talent.adapter.TalentAdapter>() {
                  // Each get() constructs a new talent-package TalentAdapter over the cached
                  // Context.
                  @Override
                  public com.jalvelix.android.page.talent.adapter.TalentAdapter get() {
                    // Reads contextProvider from the enclosing child at get() time.
                    return new com.jalvelix.android.page.talent.adapter.TalentAdapter(contextProvider.get());
                  }
                },
                com.jalvelix.android.page.speech.adapter.ParticipantAdapter_Factory.create(
                    MembersInjectors.noOp(),
                    contextProvider));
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

      @Override
      public void inject(com.jalvelix.android.page.speech.DebateActivity activity) {
        debateActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Thematic screens over one ThematicApi provider. A single round-table adapter provider serves
     * both screens, once directly and once nested in the recommend adapter.
     */
    private final class ThematicComponentImpl implements ThematicComponent {
      /**
       * ThematicApi over the root Retrofit, read by both presenters here.
       */
      private Provider<ThematicApi> thematicServiceProvider;

      private Provider<FeaturedDiscoursePresenter>
          thematicPresenterProvider;

      /**
       * HomeTalentAdapter provider that exists only to feed the recommend adapter factory.
       */
      private Provider<HomeTalentAdapter> homeTalentAdapterProvider;

      /**
       * Shared by the recommend adapter factory and RoundTablesActivity's injector.
       */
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

        // Assigned before both presenters that read it.
        this.thematicServiceProvider =
            ThematicApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // FeaturedDiscoursePresenterFactory returns the thematic presenter, service before
        // lifecycle.
        this.thematicPresenterProvider =
            FeaturedDiscoursePresenterFactory.create(
                MembersInjectors.noOp(),
                thematicServiceProvider,
                lifecycleProvider);

        // No Context needed.
        this.homeTalentAdapterProvider =
            HomeTalentAdapterFactory.create(MembersInjectors.noOp());

        // No Context needed.
        this.roundTableAdapterProvider =
            ThematicRoundTableAdapterFactory.create(MembersInjectors.noOp());

        // This factory receives the two child adapter providers, so both must be assigned first.
        this.thematicRecommendAdapterProvider =
            ThematicRecommendAdapterFactory.create(
                MembersInjectors.noOp(),
                homeTalentAdapterProvider,
                roundTableAdapterProvider);

        // Presenter, then the composite adapter.
        this.thematicRecommendActivityMembersInjector =
            ThematicRecommendMembersInjector.create(
                thematicPresenterProvider,
                thematicRecommendAdapterProvider);

        // RoundTablesPresenter over the same ThematicApi.
        this.roundTablesPresenterProvider =
            RoundTablesPresenter_Factory.create(
                MembersInjectors.noOp(),
                thematicServiceProvider,
                lifecycleProvider);

        // Reuses roundTableAdapterProvider, the same provider that feeds the recommend adapter.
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
     * Sign-in and sign-up screens. One LoginPresenter provider serves three of the four
     * activities, and a UserApi provider serves the passphrase screen.
     */
    private final class PortalComponentImpl implements UserPortalComponent {
      /**
       * Shared by the sign-in, login and sign-up injectors.
       */
      private Provider<LoginPresenter> portalPresenterProvider;

      private MembersInjector<SignInActivity> signInActivityMembersInjector;

      /**
       * UserApi used only by the passphrase presenter.
       */
      private Provider<UserApi> userServiceProvider;

      private Provider<VerifyPresenter> passphrasePresenterProvider;

      private MembersInjector<PassphraseSetupActivity> passphraseSetupActivityMembersInjector;

      private MembersInjector<LoginActivity> loginActivityMembersInjector;

      private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

      private PortalComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // LoginPresenter_Factory takes retrofitProvider directly instead of a service provider,
        // followed by the lifecycle.
        this.portalPresenterProvider =
            LoginPresenter_Factory.create(
                MembersInjectors.noOp(),
                retrofitProvider,
                lifecycleProvider);

        // The first of three injectors built on portalPresenterProvider.
        this.signInActivityMembersInjector = SignInActivityMembersInjector.create(portalPresenterProvider);

        // UserApi over the root Retrofit, separate from the one the login presenter works from.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // VerifyPresenter for the passphrase setup screen.
        this.passphrasePresenterProvider =
            VerifyPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.passphraseSetupActivityMembersInjector =
            PassphraseSetupActivityMembersInjector.create(passphrasePresenterProvider);

        // Reuses the login presenter provider.
        this.loginActivityMembersInjector = LoginActivityMembersInjector.create(portalPresenterProvider);

        // Reuses the same provider again, so SignIn, Login and SignUp screens share one factory.
        this.signUpActivityMembersInjector = SignUpActivityMembersInjector.create(portalPresenterProvider);
      }

      @Override
      public void inject(SignInActivity activity) {
        signInActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PassphraseSetupActivity activity) {
        passphraseSetupActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SignUpActivity activity) {
        signUpActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Grouping for the kid information edit screen alone.
     */
    private final class KidInfoComponentImpl implements KidInfoEditComponent {
      private Provider<UserApi> userServiceProvider;

      private Provider<KidInfoPresenter>
          kidInfoPresenterProvider;

      private MembersInjector<KidInfoEditActivity> kidInfoEditActivityMembersInjector;

      private KidInfoComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // UserApi over the root Retrofit, the only service in this grouping.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // User API before lifecycle.
        this.kidInfoPresenterProvider =
            KidInfoPresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        this.kidInfoEditActivityMembersInjector =
            KidInfoEditActivityMembersInjector.create(kidInfoPresenterProvider);
      }

      @Override
      public void inject(KidInfoEditActivity activity) {
        kidInfoEditActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Covers the seven-days portal activity, through its own TaskService provider.
     */
    private final class SevenDaysComponentImpl implements HebdomadComponent {
      /**
       * TaskService over the root Retrofit, a separate provider object from MainComponentImpl's
       * sevenDaysServiceProvider.
       */
      private Provider<TaskService>
          sevenDaysServiceProvider;

      /**
       * SevenDaysPortalPresenter provider over that service.
       */
      private Provider<SevenDaysPortalPresenter>
          sevenDaysPresenterProvider;

      /**
       * Portal task adapter provider, built without Context.
       */
      private Provider<SevenDaysPortalTaskAdapter>
          sevenDaysTaskAdapterProvider;

      private MembersInjector<SevenDaysPortalActivity> sevenDaysPortalActivityMembersInjector;

      private SevenDaysComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Assigned before the presenter that reads it.
        this.sevenDaysServiceProvider =
            TaskServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service, then lifecycle.
        this.sevenDaysPresenterProvider =
            SevenDaysPortalPresenter_Factory.create(
                MembersInjectors.noOp(),
                sevenDaysServiceProvider,
                lifecycleProvider);

        // SevenDaysPortalTaskAdapterProvider plays the factory role here, receiving only noOp.
        this.sevenDaysTaskAdapterProvider =
            SevenDaysPortalTaskAdapterProvider.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.sevenDaysPortalActivityMembersInjector =
            SevenDaysPortalActivityMembersInjector.create(
                sevenDaysPresenterProvider,
                sevenDaysTaskAdapterProvider);
      }

      @Override
      public void inject(SevenDaysPortalActivity activity) {
        sevenDaysPortalActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Payment result and coupon screens. Each presenter reads a repository layered over a service
     * provider rather than a service directly.
     */
    private final class PaymentComponentImpl implements PaymentComponent {
      /**
       * TransactionService over the root Retrofit, read only by the order repository.
       */
      private Provider<TransactionService>
          paymentServiceProvider;

      /**
       * OrderRepository over paymentServiceProvider, feeding the payment result presenter.
       */
      private Provider<OrderRepository> orderRepositoryProvider;

      /**
       * Declared here but assigned after the payment result wiring, just before the coupon
       * presenter that needs it.
       */
      private Provider<UserCentralRepository> userCentralRepositoryProvider;

      private Provider<PaymentResultPresenter>
          paymentPresenterProvider;

      private Provider<PaymentBenefitsAdapter>
          paymentAdapterProvider;

      private MembersInjector<PaymentResultActivity> paymentResultActivityMembersInjector;

      private Provider<UserApi> userServiceProvider;

      /**
       * Shared by the coupon showcase and coupon history injectors.
       */
      private Provider<CouponShowcasePresenter>
          couponPresenterProvider;

      /**
       * Also shared by both coupon injectors.
       */
      private Provider<CouponShowcaseAdapter>
          couponAdapterProvider;

      private MembersInjector<CouponShowcaseActivity> couponShowcaseActivityMembersInjector;

      private MembersInjector<CouponHistoryActivity> couponHistoryActivityMembersInjector;

      private PaymentComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Must precede orderRepositoryProvider, which wraps it.
        this.paymentServiceProvider =
            TransactionServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Repository over the transaction service.
        this.orderRepositoryProvider =
            OrderRepositoryFactory.create(
                MembersInjectors.noOp(),
                paymentServiceProvider);

        // Repository, then lifecycle.
        this.paymentPresenterProvider =
            PaymentResultPresenterFactory.create(
                MembersInjectors.noOp(),
                orderRepositoryProvider,
                lifecycleProvider);

        // The benefits adapter needs no Context.
        this.paymentAdapterProvider =
            PaymentBenefitsAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.paymentResultActivityMembersInjector =
            PaymentResultActivity_MembersInjector.create(
                paymentPresenterProvider,
                paymentAdapterProvider);

        // UserApi over the root Retrofit, needed by the user central repository.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Must come before couponPresenterProvider, which reads it.
        this.userCentralRepositoryProvider =
            UserCentralRepositoryFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider);

        // Repository, then lifecycle.
        this.couponPresenterProvider =
            CouponShowcasePresenterFactory.create(
                MembersInjectors.noOp(),
                userCentralRepositoryProvider,
                lifecycleProvider);

        // CompanionFactory is the factory that produces CouponShowcaseAdapter.
        this.couponAdapterProvider =
            CompanionFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.couponShowcaseActivityMembersInjector =
            CouponShowcaseActivity_MembersInjector.create(
                couponPresenterProvider,
                couponAdapterProvider);

        // The same two providers as the showcase screen, so both coupon screens draw from one
        // presenter factory and one adapter factory.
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
   * Child scope for one fragment, the fragment counterpart of ActivityComponentImpl. Unlike the
   * activity child, it also builds RecommendFragment's injector once in its own initialize instead
   * of in a grouping object.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Needed only by initialize. The constructor rejects null.
     */
    private final FragmentModule fragmentModule;

    /**
     * DoubleCheck-cached, so every adapter built under this child gets the same fragment Context.
     */
    private Provider<Context> contextProvider;

    /**
     * Cached the same way; presenters in the fragment groupings receive this FragmentEvent
     * lifecycle.
     */
    private Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

    /**
     * Built once per child. Repeated inject(RecommendFragment) calls on one child reuse it.
     */
    private MembersInjector<com.jalvelix.android.page.home.RecommendFragment> recommendFragmentMembersInjector;

    /**
     * Stores the module, then initializes. A null module throws before any provider is built.
     */
    private FragmentComponentImpl(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      initialize();
    }

    /**
     * Context and lifecycle come first because the RecommendFragment adapter provider reads
     * contextProvider.
     */
    private void initialize() {

      // The fragment module is consulted at most once for the Context.
      this.contextProvider =
          DoubleCheck.provider(FragmentContextFactory.create(fragmentModule));

      // The module is likewise consulted at most once for the lifecycle.
      this.lifecycleProvider =
          DoubleCheck.provider(FragmentLifecycleFactory.create(fragmentModule));

      // RecommendFragment takes its presenter and its banner, talent and catalog adapters; the
      // catalog adapter is built on the fragment's context.
      this.recommendFragmentMembersInjector =
          com.jalvelix.android.page.home.RecommendFragment_MembersInjector.create(
              new Provider<com.jalvelix.android.page.home.presenter.HomePresenter>() {
                // A hand-written provider that constructs a HomePresenter on each get().
                @Override
                public com.jalvelix.android.page.home.presenter.HomePresenter get() {
                  // Receives the root's cached Retrofit directly, with no service provider in
                  // between.
                  return new com.jalvelix.android.page.home.presenter.HomePresenter(retrofitProvider.get());
                }
              },
              ImageBannerAdapterFactory.create(MembersInjectors.noOp()),
              new Provider<com.jalvelix.android.page.home.adapter.TalentHorizontalAdapter>() {
                // Each get() builds a new TalentHorizontalAdapter.
                @Override
                public com.jalvelix.android.page.home.adapter.TalentHorizontalAdapter get() {
                  // This adapter's constructor takes no arguments.
                  return new com.jalvelix.android.page.home.adapter.TalentHorizontalAdapter();
                }
              },
              new Provider<com.jalvelix.android.page.home.adapter.RecommendedCatalogAdapter>() {
                // Each get() builds a new RecommendedCatalogAdapter.
                @Override
                public com.jalvelix.android.page.home.adapter.RecommendedCatalogAdapter get() {
                  // Uses the fragment's cached Context, not an activity's.
                  return new com.jalvelix.android.page.home.adapter.RecommendedCatalogAdapter(contextProvider.get());
                }
              });
    }

    /**
     * Delegates to the injector built in this child's initialize.
     */
    @Override
    public void inject(com.jalvelix.android.page.home.RecommendFragment fragment) {
      recommendFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Returns a fresh ProfileComponentImpl, which builds its own UserApi and SearchService
     * providers.
     */
    @Override
    public SharedFragmentInjector sharedFragmentComponent() {
      return new ProfileComponentImpl();
    }

    /**
     * Returns a fresh AudioAlbumsComponentImpl.
     */
    @Override
    public AudioAlbumsComponent speechFragmentComponent() {
      return new AudioAlbumsComponentImpl();
    }

    /**
     * Returns a fresh HomepageComponentImpl, which builds no service of its own and reads the
     * root's koalaModelProvider.
     */
    @Override
    public HomeFragmentComponent homeFragmentComponent() {
      return new HomepageComponentImpl();
    }

    /**
     * Returns the fragment-side DashboardComponentImpl; the activity-side dashboard grouping is
     * DashboardActivitiesComponentImpl.
     */
    @Override
    public DashboardFragmentComponent dashboardFragmentComponent() {
      return new DashboardComponentImpl();
    }

    /**
     * Returns a fresh PasswordResetComponentImpl.
     */
    @Override
    public PasswordResetComponent passwordResetComponent() {
      return new PasswordResetComponentImpl();
    }

    /**
     * Returns a new HomeFragmentsComponentImpl, the largest fragment grouping, which runs its full
     * initializeMembers on each call.
     */
    @Override
    public FragmentInjector fragmentInjector() {
      return new HomeFragmentsComponentImpl();
    }

    /**
     * Returns the fragment's cached Context.
     */
    @Override
    public Context context() {
      return contextProvider.get();
    }

    /**
     * Talent-form and search-result fragments, with one UserApi and one SearchService over the
     * root Retrofit.
     */
    private final class ProfileComponentImpl implements SharedFragmentInjector {
      /**
       * Read only by the talent form presenter.
       */
      private Provider<UserApi> userServiceProvider;

      private Provider<ProfileLegalizePresenter>
          talentFormPresenterProvider;

      private MembersInjector<LegalizeTalentFormFragment> legalizeTalentFormFragmentMembersInjector;

      /**
       * A separate provider object from SharedComponentImpl's adapter of the same type.
       */
      private Provider<SearchResultDepthContentAdapter>
          searchDepthAdapterProvider;

      private MembersInjector<SearchResultDepthContentFragment>
          searchResultDepthContentFragmentMembersInjector;

      /**
       * Read only by the talent search presenter.
       */
      private Provider<SearchService> searchServiceProvider;

      private Provider<SearchTalentPresenter>
          searchPresenterProvider;

      private Provider<SearchResultTalentSummaryAdapter>
          talentSummaryAdapterProvider;

      private MembersInjector<SearchResultTalentCatalogFragment>
          searchResultTalentCatalogFragmentMembersInjector;

      private ProfileComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Assigned before the talent form presenter.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // User API, then fragment lifecycle.
        this.talentFormPresenterProvider =
            ProfileLegalizePresenterFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The talent form fragment receives only its presenter.
        this.legalizeTalentFormFragmentMembersInjector =
            LegalizeTalentFormFragmentMembersInjector.create(talentFormPresenterProvider);

        // The depth content adapter needs no Context.
        this.searchDepthAdapterProvider =
            SearchResultDepthContentAdapterFactory.create(MembersInjectors.noOp());

        // The depth content fragment receives only an adapter, no presenter.
        this.searchResultDepthContentFragmentMembersInjector =
            DepthContentFragmentMembersInjector.create(searchDepthAdapterProvider);

        // SearchService over the root Retrofit.
        this.searchServiceProvider =
            SearchServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service, then lifecycle.
        this.searchPresenterProvider =
            SearchTalentPresenterFactory.create(
                MembersInjectors.noOp(),
                searchServiceProvider,
                lifecycleProvider);

        // The talent summary adapter needs no Context.
        this.talentSummaryAdapterProvider =
            SearchResultTalentSummaryAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.searchResultTalentCatalogFragmentMembersInjector =
            TalentCatalogFragmentMembersInjector.create(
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
     * Audio album fragment wiring over its own SpeechService provider.
     */
    private final class AudioAlbumsComponentImpl
        implements AudioAlbumsComponent {
      /**
       * SpeechService over the root Retrofit, named for its use here.
       */
      private Provider<SpeechService> albumServiceProvider;

      private Provider<AudioAlbumsPresenter>
          presenterProvider;

      private Provider<AlbumListAdapter>
          adapterProvider;

      private MembersInjector<AudioAlbumsFragment> audioAlbumsFragmentMembersInjector;

      private AudioAlbumsComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Must precede the presenter that reads it.
        this.albumServiceProvider =
            SpeechServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service, then fragment lifecycle.
        this.presenterProvider =
            AudioAlbumsPresenter_Factory.create(
                MembersInjectors.noOp(),
                albumServiceProvider,
                lifecycleProvider);

        // MasterViewHolderFactory produces AlbumListAdapter.
        this.adapterProvider =
            MasterViewHolderFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.audioAlbumsFragmentMembersInjector =
            AudioAlbumsMembersInjector.create(
                presenterProvider,
                adapterProvider);
      }

      @Override
      public void inject(AudioAlbumsFragment fragment) {
        audioAlbumsFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Homepage fragment grouping. It builds no service and reads the root's koalaModelProvider.
     */
    private final class HomepageComponentImpl implements HomeFragmentComponent {
      private Provider<HomeNoticePresenter>
          homepagePresenterProvider;

      private MembersInjector<HomepageFragment> homepageFragmentMembersInjector;

      private HomepageComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Model first, lifecycle second.
        this.homepagePresenterProvider =
            HomeNoticePresenterFactory.create(
                MembersInjectors.noOp(),
                koalaModelProvider,
                lifecycleProvider);

        // The homepage fragment receives only the presenter.
        this.homepageFragmentMembersInjector =
            HomepageFragmentInjector.create(homepagePresenterProvider);
      }

      @Override
      public void inject(HomepageFragment fragment) {
        homepageFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Password change and reset fragments over one UserApi provider.
     */
    private final class PasswordResetComponentImpl implements PasswordResetComponent {
      private Provider<UserApi> userServiceProvider;

      private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

      private MembersInjector<ModifyPasswordFragment> modifyPasswordFragmentMembersInjector;

      private Provider<PasswordResetPresenter> passwordResetPresenterProvider;

      private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

      private PasswordResetComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Shared by both password presenters.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Lifecycle, then user API.
        this.modifyPasswordPresenterProvider =
            ModifyPasswordPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                userServiceProvider);

        // The modify password fragment receives only its presenter.
        this.modifyPasswordFragmentMembersInjector =
            ModifyPasswordFragmentMembersInjector.create(modifyPasswordPresenterProvider);

        // Same argument order as the modify presenter.
        this.passwordResetPresenterProvider =
            PasswordResetPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                userServiceProvider);

        // The reset password fragment receives only its presenter.
        this.resetPasswordFragmentMembersInjector =
            ResetPasswordFragmentMembersInjector.create(passwordResetPresenterProvider);
      }

      @Override
      public void inject(ModifyPasswordFragment fragment) {
        modifyPasswordFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ResetPasswordFragment fragment) {
        resetPasswordFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Fragment side of the dashboard. Favors and follow lists use the user API, and both letter
     * fragments use one LetterService provider.
     */
    private final class DashboardComponentImpl implements DashboardFragmentComponent {
      /**
       * Read by the favors and following presenters.
       */
      private Provider<UserApi> userServiceProvider;

      private Provider<FavorsPresenter>
          favorsPresenterProvider;

      private Provider<FavorsListAdapter> favorsAdapterProvider;

      private MembersInjector<FavorsContentFragment> favorsContentFragmentMembersInjector;

      private Provider<TalentFollowPresenter>
          followingPresenterProvider;

      private Provider<FollowListAdapter> followAdapterProvider;

      private MembersInjector<FollowingTalentsFragment> followingTalentsFragmentMembersInjector;

      /**
       * LetterService from RetrofitServiceFactory, shared by the message and letter list
       * presenters.
       */
      private Provider<LetterService> messageServiceProvider;

      /**
       * The type is MessageLetterModule, used as the message letter fragment's presenter.
       */
      private Provider<MessageLetterModule>
          messagePresenterProvider;

      private Provider<MessageLetterAdapter> messageAdapterProvider;

      private MembersInjector<MessageLetterFragment> messageLetterFragmentMembersInjector;

      private Provider<LetterListPresenter>
          personalLetterPresenterProvider;

      private Provider<LetterListAdapter> personalLetterAdapterProvider;

      private MembersInjector<PersonalLetterFragment> personalLetterFragmentMembersInjector;

      private DashboardComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Assigned before both presenters that read it.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Goes through FavorsPresenter_Factory with the fragment lifecycle, unlike the activity
        // side, which calls FavorsPresenter.forActivity.
        this.favorsPresenterProvider =
            FavorsPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The favors adapter needs no Context.
        this.favorsAdapterProvider =
            FavorsListAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.favorsContentFragmentMembersInjector =
            FavorsContentFragmentMembersInjector.create(
                favorsPresenterProvider,
                favorsAdapterProvider);

        // TalentFollowPresenter over the user API.
        this.followingPresenterProvider =
            TalentFollowPresenter_Factory.create(
                MembersInjectors.noOp(),
                userServiceProvider,
                lifecycleProvider);

        // The follow adapter needs no Context.
        this.followAdapterProvider =
            FollowListAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.followingTalentsFragmentMembersInjector =
            FollowingTalentsFragmentMembersInjector.create(
                followingPresenterProvider,
                followAdapterProvider);

        // Must precede both letter presenters.
        this.messageServiceProvider =
            RetrofitServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // The dashboard package's TalentPresenter_Factory builds the MessageLetterModule provider,
        // lifecycle first.
        this.messagePresenterProvider =
            com.jalvelix.android.page.dashboard.presenter.TalentPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                messageServiceProvider);

        // The message adapter needs no Context.
        this.messageAdapterProvider =
            MessageLetterAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.messageLetterFragmentMembersInjector =
            MessageLetterFragmentMembersInjector.create(
                messagePresenterProvider,
                messageAdapterProvider);

        // LetterListPresenter from the home package, over the same LetterService provider.
        this.personalLetterPresenterProvider =
            LetterListPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                messageServiceProvider);

        // LetterListAdapterProvider plays the factory role, with the fragment Context.
        this.personalLetterAdapterProvider =
            LetterListAdapterProvider.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.personalLetterFragmentMembersInjector =
            PersonalLetterFragmentInjector.create(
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
     * Home, discovery, course, talent, dashboard and download fragments. Several presenters read
     * the root koalaModelProvider, while the others use service providers built here over the root
     * Retrofit.
     */
    private final class HomeFragmentsComponentImpl implements FragmentInjector {
      /**
       * RecommendPresenter for RecommendedFragment.
       */
      private Provider<RecommendPresenter>
          recommendedPresenterProvider;

      private Provider<ImageBannerAdapter>
          bannerAdapterProvider;

      private Provider<RecommendCoursesAdapter>
          recommendCoursesAdapterProvider;

      private MembersInjector<RecommendedFragment> recommendedFragmentMembersInjector;

      /**
       * A separate CourseAdapter provider from MainComponentImpl's.
       */
      private Provider<CourseAdapter> courseAdapterProvider;

      private Provider<RecommendedMainPresenter>
          recommendedMainPresenterProvider;

      /**
       * Declared here but assigned later, next to the homepage wiring that uses it.
       */
      private Provider<RecommendMainPresenter> recommendMainPresenterProvider;

      private MembersInjector<RecommendedMainFragment> recommendedMainFragmentMembersInjector;

      /**
       * ContentRepository for the talents fragment.
       */
      private Provider<ContentRepository> homeServiceProvider;

      private Provider<TalentPresenter>
          talentsPresenterProvider;

      private Provider<TalentIntroAdapter> talentsAdapterProvider;

      private MembersInjector<TalentsMainFragment> talentsMainFragmentMembersInjector;

      /**
       * CourseService read by the courses list presenter and by both download presenters.
       */
      private Provider<CourseService> coursesServiceProvider;

      private Provider<CoursesListPresenter>
          coursesPresenterProvider;

      private MembersInjector<CoursesMainFragment> coursesMainFragmentMembersInjector;

      /**
       * UserApi that feeds userCentralRepositoryProvider.
       */
      private Provider<UserApi> userServiceProvider;

      /**
       * Wraps userServiceProvider and feeds the dashboard presenter.
       */
      private Provider<UserCentralRepository> userCentralRepositoryProvider;

      private Provider<DashboardPresenter>
          dashboardPresenterProvider;

      private Provider<KidsGalleryAdapter> kidsGalleryAdapterProvider;

      private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

      private Provider<DiscoverAdapter> discoverAdapterProvider;

      private Provider<DiscoverPresenter>
          discoverPresenterProvider;

      private MembersInjector<DiscoverMainFragment> discoverMainFragmentMembersInjector;

      private Provider<DiscoverUpdatedAdapter> discoveryAdapterProvider;

      private Provider<DiscoveryPresenter>
          discoveryPresenterProvider;

      private MembersInjector<DiscoveryMainFragment> discoveryMainFragmentMembersInjector;

      private Provider<HomeCatalogAdapter> homepageAdapterProvider;

      private Provider<HomepageMainAdapter> homepageCourseAdapterProvider;

      private MembersInjector<HomepageMainFragment> homepageMainFragmentMembersInjector;

      private Provider<TabsPresenter>
          discoveryHostPresenterProvider;

      private MembersInjector<DiscoveryHostFragment> discoveryHostFragmentMembersInjector;

      private Provider<ArticleAdapter> topLineAdapterProvider;

      private Provider<ArticlesPresenter>
          topLinePresenterProvider;

      private MembersInjector<DiscoveryTopLineFragment> discoveryTopLineFragmentMembersInjector;

      private Provider<ActivePeriodicalAdapter> periodicalAdapterProvider;

      private Provider<ActivitiesPresenter>
          periodicalPresenterProvider;

      private MembersInjector<DiscoveryPeriodicalFragment> discoveryPeriodicalFragmentMembersInjector;

      private Provider<DownloadManagePresenter>
          downloadingPresenterProvider;

      private MembersInjector<DownloadingFragment> downloadingFragmentMembersInjector;

      private Provider<DownloadTaskPresenter>
          downloadedPresenterProvider;

      private Provider<DownloadGroupAdapter> downloadedAdapterProvider;

      private MembersInjector<DownloadedFragment> downloadedFragmentMembersInjector;

      private HomeFragmentsComponentImpl() {
        initializeMembers();
      }

      private void initializeMembers() {

        // Context, lifecycle, then the root HomeService provider.
        this.recommendedPresenterProvider =
            RecommendPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                lifecycleProvider,
                koalaModelProvider);

        // A separate provider from the banner adapter provider used inline in
        // FragmentComponentImpl.initialize.
        this.bannerAdapterProvider =
            ImageBannerAdapterFactory.create(MembersInjectors.noOp());

        // RecommendCoursesAdapterProvider plays the factory role, without Context.
        this.recommendCoursesAdapterProvider =
            RecommendCoursesAdapterProvider.create(MembersInjectors.noOp());

        // Presenter, banner adapter, course adapter, in that order.
        this.recommendedFragmentMembersInjector = RecommendedFragmentInjector.create(
                recommendedPresenterProvider,
                bannerAdapterProvider,
                recommendCoursesAdapterProvider);

        // Course adapter without Context.
        this.courseAdapterProvider =
            CourseAdapterFactory.create(MembersInjectors.noOp());

        // Lifecycle, then model.
        this.recommendedMainPresenterProvider =
            RecommendedMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // Adapter first, presenter second.
        this.recommendedMainFragmentMembersInjector = RecommendedMainFragmentInjector.create(
                courseAdapterProvider,
                recommendedMainPresenterProvider);

        // Must precede the talents presenter.
        this.homeServiceProvider =
            ContentRepositoryFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // The home-package TalentPresenterFactory, repository before lifecycle.
        this.talentsPresenterProvider =
            TalentPresenterFactory.create(
                MembersInjectors.noOp(),
                homeServiceProvider,
                lifecycleProvider);

        // TalentAdapterFactory produces TalentIntroAdapter on the fragment Context.
        this.talentsAdapterProvider =
            TalentAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter.
        this.talentsMainFragmentMembersInjector = TalentsMainFragmentInjector.create(
                talentsPresenterProvider,
                talentsAdapterProvider);

        // Assigned here; the download presenters near the end of this method also read it.
        this.coursesServiceProvider =
            CourseServiceFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Service, then lifecycle.
        this.coursesPresenterProvider =
            CoursesListPresenterFactory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // The courses fragment receives only the presenter.
        this.coursesMainFragmentMembersInjector =
            CoursesMainFragmentMembersInjector.create(coursesPresenterProvider);

        // Needed by the repository on the next assignment.
        this.userServiceProvider =
            UserApiFactory.create(
                MembersInjectors.noOp(),
                retrofitProvider);

        // Repository over the user API.
        this.userCentralRepositoryProvider =
            UserCentralRepositoryFactory.create(
                MembersInjectors.noOp(),
                userServiceProvider);

        // Repository, then lifecycle.
        this.dashboardPresenterProvider =
            DashboardPresenterFactory.create(
                MembersInjectors.noOp(),
                userCentralRepositoryProvider,
                lifecycleProvider);

        // The kids gallery adapter needs no Context.
        this.kidsGalleryAdapterProvider =
            KidsGalleryAdapterFactory.create(MembersInjectors.noOp());

        // Presenter, then adapter.
        this.dashboardFragmentMembersInjector =
            DashboardFragmentMembersInjector.create(
                dashboardPresenterProvider,
                kidsGalleryAdapterProvider);

        // HomeAdapterFactory produces DiscoverAdapter on the fragment Context.
        this.discoverAdapterProvider =
            HomeAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Lifecycle, then model.
        this.discoverPresenterProvider =
            DiscoverPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // Adapter first, presenter second.
        this.discoverMainFragmentMembersInjector =
            DiscoverMainFragmentMembersInjector.create(
                discoverAdapterProvider,
                discoverPresenterProvider);

        // ShortcutsProvider produces DiscoverUpdatedAdapter.
        this.discoveryAdapterProvider =
            ShortcutsProvider.create(
                MembersInjectors.noOp(),
                contextProvider);

        // ArticlePresenterFactory produces DiscoveryPresenter.
        this.discoveryPresenterProvider =
            ArticlePresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // Adapter, then presenter.
        this.discoveryMainFragmentMembersInjector =
            DiscoveryMainFragmentMembersInjector.create(
                discoveryAdapterProvider,
                discoveryPresenterProvider);

        // Catalog adapter on the fragment Context.
        this.homepageAdapterProvider =
            HomeCatalogAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // HomepageMainAdapter on the fragment Context.
        this.homepageCourseAdapterProvider =
            HomepageMainAdapter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // HomepageMainFragment takes its own presenter type, built on the same app-level model.
        this.recommendMainPresenterProvider =
            RecommendMainPresenter_Factory.create(
                MembersInjectors.noOp(),
                koalaModelProvider,
                lifecycleProvider);

        // Two adapters, then the presenter assigned just above.
        this.homepageMainFragmentMembersInjector = HomepageMainFragmentInjector.create(
                homepageAdapterProvider,
                homepageCourseAdapterProvider,
                recommendMainPresenterProvider);

        // TabsPresenter for the discovery host fragment.
        this.discoveryHostPresenterProvider =
            TabsPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // The host fragment receives only the presenter.
        this.discoveryHostFragmentMembersInjector =
            DiscoveryHostFragmentMembersInjector.create(discoveryHostPresenterProvider);

        // Article adapter on the fragment Context.
        this.topLineAdapterProvider =
            ArticleAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // HomePresenterFactory produces ArticlesPresenter, a different type from the HomePresenter
        // that FragmentComponentImpl constructs directly.
        this.topLinePresenterProvider =
            HomePresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // Adapter, then presenter.
        this.discoveryTopLineFragmentMembersInjector =
            DiscoveryTopLineFragmentMembersInjector.create(
                topLineAdapterProvider,
                topLinePresenterProvider);

        // LecturerAdapterFactory produces ActivePeriodicalAdapter.
        this.periodicalAdapterProvider =
            LecturerAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Lifecycle, then model.
        this.periodicalPresenterProvider =
            ActivitiesPresenterFactory.create(
                MembersInjectors.noOp(),
                lifecycleProvider,
                koalaModelProvider);

        // Adapter, then presenter.
        this.discoveryPeriodicalFragmentMembersInjector =
            DiscoveryPeriodicalFragmentMembersInjector.create(
                periodicalAdapterProvider,
                periodicalPresenterProvider);

        // DownloadManagePresenter over CourseService, for the downloading fragment.
        this.downloadingPresenterProvider =
            DownloadManagePresenterFactory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // The downloading fragment receives only the presenter.
        this.downloadingFragmentMembersInjector =
            DownloadingFragmentMembersInjector.create(downloadingPresenterProvider);

        // DownloadTaskPresenter over the same CourseService provider.
        this.downloadedPresenterProvider =
            DownloadTaskPresenterFactory.create(
                MembersInjectors.noOp(),
                coursesServiceProvider,
                lifecycleProvider);

        // Group adapter on the fragment Context.
        this.downloadedAdapterProvider =
            DownloadGroupAdapterFactory.create(
                MembersInjectors.noOp(),
                contextProvider);

        // Presenter, then adapter. This is the last assignment, so inject(DownloadedFragment) can
        // rely on it.
        this.downloadedFragmentMembersInjector =
            DownloadedFragmentMembersInjector.create(
                downloadedPresenterProvider,
                downloadedAdapterProvider);
      }

      /**
       * Each inject below uses an injector assigned when this grouping was constructed.
       */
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

      /**
       * Uses the injector that combines two adapters with the RecommendMainPresenter provider.
       */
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
        // Hands the fragment to the injector that combines DownloadTaskPresenter and
        // DownloadGroupAdapter.
        downloadedFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }
}
