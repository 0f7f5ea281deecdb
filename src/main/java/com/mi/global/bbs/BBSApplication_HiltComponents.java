/*
 * Declares the tree of dependency-injection components for the app and the entry points the Hilt
 * runtime uses to reach each of them. Control runs top down: SingletonC hands out the
 * activity-retained builder, and ActivityRetainedC hands out the activity builder. ActivityC
 * builds fragment, view and view-model components, and FragmentC builds view-with-fragment
 * components; services get theirs straight from SingletonC. Each screen class is injected through
 * an abstract inject method on the component of its scope. No nested type keeps fields, and apart
 * from the private constructor every method is abstract or an interface method, supplied by a
 * subclass.
 */
package com.mi.global.bbs;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import com.mi.global.bbs.homepage.HomeFragment_GeneratedInjector;
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogA;
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogAInjector;
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogB;
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogBInjector;
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogFragment;
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogFragmentInjector;
import com.mi.global.bbslib.commonbiz.view.InterestDialog;
import com.mi.global.bbslib.commonbiz.view.RecForumDialogFragment;
import com.mi.global.bbslib.commonbiz.view.RecUserDialogFragment;
import com.mi.global.bbslib.commonbiz.view.WelcomeDialog;
import com.mi.global.bbslib.commonbiz.view.RecUserDialogFragmentInjector;
import com.mi.global.bbslib.commonbiz.view.InterestDialogInjector;
import com.mi.global.bbslib.commonbiz.view.WelcomeDialogInjector;
import com.mi.global.bbslib.commonbiz.view.RecForumDialogFragmentInjector;
import com.mi.global.bbslib.discover.ui.ActivityMainFragment;
import com.mi.global.bbslib.discover.ui.AdFloatFragment;
import com.mi.global.bbslib.discover.ui.DiscoverFragment;
import com.mi.global.bbslib.discover.ui.DiscoverMainActivity;
import com.mi.global.bbslib.discover.ui.FollowingFragment;
import com.mi.global.bbslib.discover.ui.MIUIActivity;
import com.mi.global.bbslib.discover.ui.MiuiFragment;
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment;
import com.mi.global.bbslib.discover.ui.SquareFragment;
import com.mi.global.bbslib.discover.ui.DiscoverFragmentInjector;
import com.mi.global.bbslib.discover.ui.NewDiscoverFragmentInjector;
import com.mi.global.bbslib.discover.ui.MiuiFragmentInjector;
import com.mi.global.bbslib.discover.ui.ActivityMainFragmentInjector;
import com.mi.global.bbslib.discover.ui.OfflineActivityFragmentInjector;
import com.mi.global.bbslib.discover.ui.OnlineActivityFragmentInjector;
import com.mi.global.bbslib.discover.ui.FollowingFragmentInjector;
import com.mi.global.bbslib.discover.ui.SquareFragmentInjector;
import com.mi.global.bbslib.discover.ui.AdFloatFragmentInjector;
import com.mi.global.bbslib.discover.ui.DiscoverMainActivityInjector;
import com.mi.global.bbslib.discover.ui.MIUIActivityInjector;
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment;
import com.mi.global.bbslib.forum.ui.ForumFragment;
import com.mi.global.bbslib.forum.ui.ForumMainActivity;
import com.mi.global.bbslib.forum.ui.HomeForumFragment;
import com.mi.global.bbslib.forum.ui.MyForumFragment;
import com.mi.global.bbslib.forum.ui.SelectForumActivity;
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity;
import com.mi.global.bbslib.forum.ui.XfcAgreementActivity;
import com.mi.global.bbslib.forum.ui.XfcCommentOpDialog;
import com.mi.global.bbslib.forum.ui.XfcCommentPopFragment;
import com.mi.global.bbslib.forum.ui.ForumFragmentInjector;
import com.mi.global.bbslib.forum.ui.XfcActDetailActivityInjector;
import com.mi.global.bbslib.forum.ui.XfcCommentPopFragmentInjector;
import com.mi.global.bbslib.forum.ui.ForumMainActivityInjector;
import com.mi.global.bbslib.forum.ui.ForumDetailActivityInjector;
import com.mi.global.bbslib.forum.ui.MyForumFragmentInjector;
import com.mi.global.bbslib.forum.ui.XfcAgreementActivityInjector;
import com.mi.global.bbslib.forum.ui.SelectForumActivityInjector;
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragmentInjector;
import com.mi.global.bbslib.forum.ui.XfcCommentOpDialogInjector;
import com.mi.global.bbslib.forum.ui.HomeForumFragmentInjector;
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoActivityInjector;
import com.mi.global.bbslib.headlines.ui.AlbumFeedActivity;
import com.mi.global.bbslib.headlines.ui.CalendarFragment;
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity;
import com.mi.global.bbslib.headlines.ui.HeadlinesAlbumActivity;
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment;
import com.mi.global.bbslib.headlines.ui.HeadlinesMainActivity;
import com.mi.global.bbslib.headlines.ui.HelpChildFragment;
import com.mi.global.bbslib.headlines.ui.HelpFragment;
import com.mi.global.bbslib.headlines.ui.NotificationActivity;
import com.mi.global.bbslib.headlines.ui.PrivacyPolicyActivity;
import com.mi.global.bbslib.headlines.ui.ProposalListFragment;
import com.mi.global.bbslib.headlines.ui.SignActivity;
import com.mi.global.bbslib.headlines.ui.SplashActivity;
import com.mi.global.bbslib.headlines.ui.StartupActivity;
import com.mi.global.bbslib.headlines.ui.TopicFragment;
import com.mi.global.bbslib.headlines.ui.SplashInjector;
import com.mi.global.bbslib.headlines.ui.HelpChildInjector;
import com.mi.global.bbslib.headlines.ui.ProposalListInjector;
import com.mi.global.bbslib.headlines.ui.StartupInjector;
import com.mi.global.bbslib.headlines.ui.CalendarInjector;
import com.mi.global.bbslib.headlines.ui.HelpInjector;
import com.mi.global.bbslib.headlines.ui.SignInjector;
import com.mi.global.bbslib.headlines.ui.TopicInjector;
import com.mi.global.bbslib.headlines.ui.NotificationInjector;
import com.mi.global.bbslib.headlines.ui.HeadlineMoreInjector;
import com.mi.global.bbslib.headlines.ui.HeadlinesInjector;
import com.mi.global.bbslib.headlines.ui.HeadlinesMainInjector;
import com.mi.global.bbslib.headlines.ui.PrivacyPolicyInjector;
import com.mi.global.bbslib.headlines.ui.AlbumFeedInjector;
import com.mi.global.bbslib.headlines.ui.HeadlinesAlbumInjector;
import com.mi.global.bbslib.me.ui.AboutActivity;
import com.mi.global.bbslib.me.ui.AppSettingsActivity;
import com.mi.global.bbslib.me.ui.AvatarFrameActivity;
import com.mi.global.bbslib.me.ui.AvatarMyFrameFragment;
import com.mi.global.bbslib.me.ui.AvatarSquareFrameFragment;
import com.mi.global.bbslib.me.ui.BadgeActivity;
import com.mi.global.bbslib.me.ui.BootloaderActivity;
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity;
import com.mi.global.bbslib.me.ui.ChangeLanguageActivity;
import com.mi.global.bbslib.me.ui.ChangeRegionActivity;
import com.mi.global.bbslib.me.ui.ChatSettingsActivity;
import com.mi.global.bbslib.me.ui.ChattingActivity;
import com.mi.global.bbslib.me.ui.ColorStyleDialogFragment;
import com.mi.global.bbslib.me.ui.EditAvatarActivity;
import com.mi.global.bbslib.me.ui.EditEmailActivity;
import com.mi.global.bbslib.me.ui.EditNickNameActivity;
import com.mi.global.bbslib.me.ui.EditNickPendantActivity;
import com.mi.global.bbslib.me.ui.EditProfileActivity;
import com.mi.global.bbslib.me.ui.EditSignatureActivity;
import com.mi.global.bbslib.me.ui.FeedbackActivity;
import com.mi.global.bbslib.me.ui.FeedbackInduceActivity;
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivity;
import com.mi.global.bbslib.me.ui.HobbyActivity;
import com.mi.global.bbslib.me.ui.InterestedActivity;
import com.mi.global.bbslib.me.ui.IntroductionActivity;
import com.mi.global.bbslib.me.ui.MeFragment;
import com.mi.global.bbslib.me.ui.MeMainActivity;
import com.mi.global.bbslib.me.ui.MessagesActivity;
import com.mi.global.bbslib.me.ui.MyBlockListActivity;
import com.mi.global.bbslib.me.ui.MyDraftActivity;
import com.mi.global.bbslib.me.ui.MyFavoritesActivity;
import com.mi.global.bbslib.me.ui.MyPostListActivity;
import com.mi.global.bbslib.me.ui.MyRepliesListActivity;
import com.mi.global.bbslib.me.ui.NotificationFragment;
import com.mi.global.bbslib.me.ui.NotificationListActivity;
import com.mi.global.bbslib.me.ui.PointsFunctionActivity;
import com.mi.global.bbslib.me.ui.PrivacySettingsActivity;
import com.mi.global.bbslib.me.ui.PrivateMessagesFragment;
import com.mi.global.bbslib.me.ui.PushNotificationActivity;
import com.mi.global.bbslib.me.ui.UserCenterActivity;
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment;
import com.mi.global.bbslib.me.ui.UserWaitActivity;
import com.mi.global.bbslib.me.ui.WelcomeActivity;
import com.mi.global.bbslib.me.ui.XfcActEditActivity;
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity;
import com.mi.global.bbslib.me.ui.XfcActRecordListActivity;
import com.mi.global.bbslib.me.ui.XfcCardBindActivity;
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivity;
import com.mi.global.bbslib.me.ui.XfcManagementListActivity;
import com.mi.global.bbslib.me.ui.XfcProfileActivity;
import com.mi.global.bbslib.me.ui.XfcVerifyActListActivity;
import com.mi.global.bbslib.me.ui.XfcVerifyQrCodeActivity;
import com.mi.global.bbslib.me.ui.InterestedActivityInjector;
import com.mi.global.bbslib.me.ui.ChangeRegionActivityInjector;
import com.mi.global.bbslib.me.ui.MyBlockListActivityInjector;
import com.mi.global.bbslib.me.ui.ColorStyleDialogFragmentInjector;
import com.mi.global.bbslib.me.ui.MyRepliesListActivityInjector;
import com.mi.global.bbslib.me.ui.BadgeActivityInjector;
import com.mi.global.bbslib.me.ui.XfcCardBindActivityInjector;
import com.mi.global.bbslib.me.ui.XfcProfileActivityInjector;
import com.mi.global.bbslib.me.ui.AppSettingsInjector;
import com.mi.global.bbslib.me.ui.ChangeBackgroundInjector;
import com.mi.global.bbslib.me.ui.ChangeLanguageInjector;
import com.mi.global.bbslib.me.ui.ChatSettingsActivityInjector;
import com.mi.global.bbslib.me.ui.ChattingActivityInjector;
import com.mi.global.bbslib.me.ui.FeedbackActivityInjector;
import com.mi.global.bbslib.me.ui.FeedbackInduceActivityInjector;
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivityInjector;
import com.mi.global.bbslib.me.ui.HobbyInjector;
import com.mi.global.bbslib.me.ui.IntroductionActivityInjector;
import com.mi.global.bbslib.me.ui.MeMainInjector;
import com.mi.global.bbslib.me.ui.MessagesInjector;
import com.mi.global.bbslib.me.ui.MyDraftActivityInjector;
import com.mi.global.bbslib.me.ui.MyFavoritesActivityInjector;
import com.mi.global.bbslib.me.ui.MyPostListInjector;
import com.mi.global.bbslib.me.ui.NotificationListActivityInjector;
import com.mi.global.bbslib.me.ui.PointsFunctionInjector;
import com.mi.global.bbslib.me.ui.PrivacySettingsActivityInjector;
import com.mi.global.bbslib.me.ui.PushNotificationInjector;
import com.mi.global.bbslib.me.ui.UserCenterActivityInjector;
import com.mi.global.bbslib.me.ui.UserWaitActivityInjector;
import com.mi.global.bbslib.me.ui.WelcomeInjector;
import com.mi.global.bbslib.me.ui.XfcActEditActivityInjector;
import com.mi.global.bbslib.me.ui.XfcActManagementListInjector;
import com.mi.global.bbslib.me.ui.XfcActRecordListInjector;
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivityInjector;
import com.mi.global.bbslib.me.ui.XfcManagementListInjector;
import com.mi.global.bbslib.me.ui.XfcVerifyActListActivityInjector;
import com.mi.global.bbslib.me.ui.XfcVerifyQrCodeInjector;
import com.mi.global.bbslib.me.ui.EditEmailInjector;
import com.mi.global.bbslib.me.ui.EditNickPendantActivityInjector;
import com.mi.global.bbslib.me.ui.EditProfileInjector;
import com.mi.global.bbslib.me.ui.EditSignatureInjector;
import com.mi.global.bbslib.me.ui.MeFragmentInjector;
import com.mi.global.bbslib.me.ui.NotificationFragmentInjector;
import com.mi.global.bbslib.me.ui.PrivateMessagesFragmentInjector;
import com.mi.global.bbslib.me.ui.UserCenterPostsInjector;
import com.mi.global.bbslib.me.ui.AvatarMyFrameFragmentInjector;
import com.mi.global.bbslib.me.ui.AvatarSquareFrameInjector;
import com.mi.global.bbslib.me.ui.AboutActivityInjector;
import com.mi.global.bbslib.me.ui.AvatarFrameActivityInjector;
import com.mi.global.bbslib.me.ui.BootloaderActivityInjector;
import com.mi.global.bbslib.me.ui.EditAvatarActivityInjector;
import com.mi.global.bbslib.me.ui.EditNickNameActivityInjector;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity;
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivityInjector;
import com.mi.global.bbslib.postdetail.event.EventSignUpActivityInjector;
import com.mi.global.bbslib.postdetail.ui.ImageryAwardsOrWebFragment;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity;
import com.mi.global.bbslib.postdetail.ui.PollDialogFragment;
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity;
import com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalCenterActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity;
import com.mi.global.bbslib.postdetail.ui.PublishActivity;
import com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsActivity;
import com.mi.global.bbslib.postdetail.ui.RelationTopicActivity;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ReportActivity;
import com.mi.global.bbslib.postdetail.ui.ReportPostActivity;
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity;
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailViewPagerFragment;
import com.mi.global.bbslib.postdetail.ui.TopicListActivity;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity;
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity;
import com.mi.global.bbslib.postdetail.ui.WebActivity;
import com.mi.global.bbslib.postdetail.ui.PostDetailInjector;
import com.mi.global.bbslib.postdetail.ui.VideoDetailInjector;
import com.mi.global.bbslib.postdetail.ui.PublishInjector;
import com.mi.global.bbslib.postdetail.ui.ImageryAwardsInjector;
import com.mi.global.bbslib.postdetail.ui.TopicListInjector;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleInjector;
import com.mi.global.bbslib.postdetail.ui.ThreadPublishInjector;
import com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsInjector;
import com.mi.global.bbslib.postdetail.ui.PollDialogInjector;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailInjector;
import com.mi.global.bbslib.postdetail.ui.TopicDetailInjector;
import com.mi.global.bbslib.postdetail.ui.WebActivityInjector;
import com.mi.global.bbslib.postdetail.ui.ProposalCenterInjector;
import com.mi.global.bbslib.postdetail.ui.ProposalDetailInjector;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity;
import com.mi.global.bbslib.postdetail.ui.growth.LevelDetailsFragment;
import com.mi.global.bbslib.postdetail.ui.growth.LevelDetailsFragmentInjector;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivityInjector;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivityInjector;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanActivityInjector;
import com.mi.global.bbslib.postdetail.ui.UpgradeFeaturesActivity;
import com.mi.global.bbslib.postdetail.ui.UpgradeFeaturesInjector;
import com.mi.global.bbslib.postdetail.ui.PostFeedbackInjector;
import com.mi.global.bbslib.postdetail.ui.RelationTopicInjector;
import com.mi.global.bbslib.postdetail.ui.ReportActivityInjector;
import com.mi.global.bbslib.postdetail.ui.ReportPostInjector;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailInjector;
import com.mi.global.bbslib.postdetail.ui.ProposalEditInjector;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragment;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragment;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragmentInjector;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragmentInjector;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivityInjector;
import com.mi.global.bbslib.postdetail.ui.SearchTopicInjector;
import com.mi.global.bbslib.postdetail.ui.TopicDetailPagerInjector;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragmentComponent;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragmentComponent;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragmentComponent;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragmentComponent;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragmentComponent;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivityComponent;
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageDialog;
import com.mi.global.bbslib.postdetail.view.PinThreadDialog;
import com.mi.global.bbslib.postdetail.view.ShareDialog;
import com.mi.global.bbslib.postdetail.view.PinThreadDialogInjector;
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageInjector;
import com.mi.global.bbslib.postdetail.view.ShareDialogInjector;
import com.mi.global.bbslib.selector.ui.CropAvatarActivity;
import com.mi.global.bbslib.selector.ui.ImageFolderListFragment;
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity;
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragment;
import com.mi.global.bbslib.selector.ui.ImageSelectorActivity;
import com.mi.global.bbslib.selector.ui.VideoPreviewActivity;
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity;
import com.mi.global.bbslib.selector.ui.ImageSelectorInjector;
import com.mi.global.bbslib.selector.ui.CropAvatarInjector;
import com.mi.global.bbslib.selector.ui.VideoPreviewInjector;
import com.mi.global.bbslib.selector.ui.VideoSelectorInjector;
import com.mi.global.bbslib.selector.ui.ImageFolderListFragmentInjector;
import com.mi.global.bbslib.selector.ui.ImagePreviewActivityInjector;
import com.mi.global.bbslib.selector.ui.ImagePreviewNewActivityInjector;
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragmentInjector;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

import java.util.Map;
import java.util.Set;

/** Hilt component hierarchy of the application, with the builder bindings of each subcomponent. */
public final class BBSApplication_HiltComponents {
  /**
   * Private and empty, so the outer class cannot be created from outside; it only serves as the
   * namespace that holds the component classes and their builder modules under one name.
   */
  private BBSApplication_HiltComponents() {
  }

  /**
   * Each of the seven ...BuilderModule interfaces in this class has one bind method. That method
   * takes a component's own Builder and returns it as the library builder type that Builder
   * extends. This one covers the activity-retained level, whose builder SingletonC returns from
   * retainedComponentBuilder().
   */
  public interface ActivityRetainedCBuilderModule {
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Pairs ActivityC.Builder with ActivityComponentBuilder, the type
   * ActivityRetainedC.activityComponentBuilder() returns, so the retained level can start an
   * activity component without naming ActivityC.
   */
  public interface ActivityCBuilderModule {
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Pairs ServiceC.Builder with ServiceComponentBuilder. SingletonC.serviceComponentBuilder()
   * returns that type, so service components hang directly off the root and never pass through the
   * activity branch.
   */
  public interface ServiceCBuilderModule {
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Pairs ViewC.Builder with ViewComponentBuilder, the return type of
   * ActivityC.viewComponentBuilder(). ViewC is therefore a child of the activity level rather than
   * of a fragment.
   */
  public interface ViewCBuilderModule {
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Pairs FragmentC.Builder with FragmentComponentBuilder, which
   * ActivityC.fragmentComponentBuilder() returns when a fragment inside an activity needs its own
   * component.
   */
  public interface FragmentCBuilderModule {
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Pairs ViewWithFragmentC.Builder with ViewWithFragmentComponentBuilder, returned by
   * FragmentC.viewWithFragmentComponentBuilder(). This is the deepest level in the tree, three
   * steps below ActivityRetainedC.
   */
  public interface ViewWithFragmentCBuilderModule {
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for a view that sits under a fragment. It is created from
   * FragmentC.viewWithFragmentComponentBuilder(), so as a child it can see the fragment's bindings
   * as well as the activity's. It implements no injector interfaces and declares no inject
   * methods, so as declared here no view class gets members injected through this type.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * build() returns the library ViewWithFragmentComponent interface, not ViewWithFragmentC, so
     * callers depend only on the standard component contract.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      /**
       * Binds the View this component is created for, so it belongs before build(). It returns the
       * library builder type so the call chains straight into build().
       */
      dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * One component per fragment instance, built by ActivityC.fragmentComponentBuilder() and the
   * parent of ViewWithFragmentC. Its implements list adds injector interfaces for the fragment and
   * dialog classes. It also adds FragmentEntryPoint, through which Hilt's default view-model
   * factories reach getHiltInternalFactoryFactory() for a fragment. A new fragment's injector goes
   * in this list, and Java requires nothing more, though the existing inject methods are also
   * restated below as abstract overrides.
   */
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      PushDialogAInjector, PushDialogBInjector, PushDialogFragmentInjector,
      InterestDialogInjector, RecForumDialogFragmentInjector, RecUserDialogFragmentInjector,
      WelcomeDialogInjector, ActivityMainFragmentInjector, OnlineActivityFragmentInjector,
      OfflineActivityFragmentInjector, AdFloatFragmentInjector,
      DiscoverFragmentInjector, FollowingFragmentInjector, MiuiFragmentInjector,
      NewDiscoverFragmentInjector, SquareFragmentInjector, ForumDetailViewPagerFragmentInjector,
      ForumFragmentInjector, HomeForumFragmentInjector, MyForumFragmentInjector,
      XfcCommentOpDialogInjector, XfcCommentPopFragmentInjector, CalendarInjector,
      HeadlinesInjector, HelpChildInjector, HelpInjector, ProposalListInjector, TopicInjector,
      AvatarMyFrameFragmentInjector, AvatarSquareFrameInjector, ColorStyleDialogFragmentInjector,
      MeFragmentInjector, NotificationFragmentInjector, PrivateMessagesFragmentInjector,
      UserCenterPostsInjector, ImageryAwardsInjector, PollDialogInjector,
      TopicDetailPagerInjector,
      LevelDetailsFragmentInjector, PhotoWallChildFragmentInjector,
      PhotoWallFragmentInjector, SearchResultAllFragmentComponent,
      SearchResultForumsFragmentComponent, SearchResultPostsFragmentComponent,
      SearchResultTopicsFragmentComponent, SearchResultUserFragmentComponent, BanPostOrMessageInjector,
      PinThreadDialogInjector, ShareDialogInjector, ImageFolderListFragmentInjector,
      ImagePreviewNewFragmentInjector, dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // Builder handed out by ActivityC.fragmentComponentBuilder(). fragment() takes the host
    // fragment, and build() returns the library FragmentComponent type rather than FragmentC.
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      @Override
      dagger.hilt.android.components.FragmentComponent build();

      /**
       * Supplies the Fragment the component belongs to, so set it before build(). The returned
       * library builder type lets the two calls chain.
       */
      @Override
      dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
    }

    // Required by DefaultViewModelFactories.FragmentEntryPoint; Hilt reads it when it builds the
    // default view-model factory for a fragment.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Each inject method here takes a live instance and fills its injected members. All of them
    // carry @Override, so some interface in the implements list must declare the same name and
    // parameter type; renaming one here alone fails to compile.
    @Override
    public abstract void injectActivityMainFragment(ActivityMainFragment fragment);

    @Override
    public abstract void injectAdFloatFragment(AdFloatFragment fragment);

    @Override
    public abstract void injectAvatarMyFrameFragment(AvatarMyFrameFragment fragment);

    @Override
    public abstract void injectAvatarSquareFrameFragment(AvatarSquareFrameFragment fragment);

    // Dialog classes such as this one go through the same fragment-scoped path as plain fragments,
    // and the parameter keeps the name fragment whatever the concrete type.
    @Override
    public abstract void injectBanPostOrMessageDialog(BanPostOrMessageDialog fragment);

    @Override
    public abstract void injectCalendarFragment(CalendarFragment fragment);

    @Override
    public abstract void injectColorStyleDialogFragment(ColorStyleDialogFragment fragment);

    @Override
    public abstract void injectDiscoverFragment(DiscoverFragment fragment);

    @Override
    public abstract void injectFollowingFragment(FollowingFragment fragment);

    @Override
    public abstract void injectForumDetailViewPagerFragment(ForumDetailViewPagerFragment fragment);

    @Override
    public abstract void injectForumFragment(ForumFragment fragment);

    @Override
    public abstract void injectHeadlinesFragment(HeadlinesFragment fragment);

    @Override
    public abstract void injectHelpChildFragment(HelpChildFragment fragment);

    @Override
    public abstract void injectHelpFragment(HelpFragment fragment);

    @Override
    public abstract void injectHomeForumFragment(HomeForumFragment fragment);

    @Override
    public abstract void injectImageFolderListFragment(ImageFolderListFragment fragment);

    @Override
    public abstract void injectImagePreviewNewFragment(ImagePreviewNewFragment fragment);

    @Override
    public abstract void injectImageryAwardsOrWebFragment(ImageryAwardsOrWebFragment fragment);

    @Override
    public abstract void injectInterestDialog(InterestDialog fragment);

    @Override
    public abstract void injectLevelDetailsFragment(LevelDetailsFragment fragment);

    @Override
    public abstract void injectMeFragment(MeFragment fragment);

    @Override
    public abstract void injectMiuiFragment(MiuiFragment fragment);

    @Override
    public abstract void injectMyForumFragment(MyForumFragment fragment);

    @Override
    public abstract void injectNewDiscoverFragment(NewDiscoverFragment fragment);

    @Override
    public abstract void injectNotificationFragment(NotificationFragment fragment);

    @Override
    public abstract void injectPhotoWallChildFragment(PhotoWallChildFragment fragment);

    @Override
    public abstract void injectPhotoWallFragment(PhotoWallFragment fragment);

    @Override
    public abstract void injectPinThreadDialog(PinThreadDialog fragment);

    @Override
    public abstract void injectPollDialogFragment(PollDialogFragment fragment);

    @Override
    public abstract void injectPrivateMessagesFragment(PrivateMessagesFragment fragment);

    @Override
    public abstract void injectProposalListFragment(ProposalListFragment fragment);

    @Override
    public abstract void injectPushDialogA(PushDialogA fragment);

    @Override
    public abstract void injectPushDialogB(PushDialogB fragment);

    @Override
    public abstract void injectPushDialogFragment(PushDialogFragment fragment);

    @Override
    public abstract void injectRecForumDialogFragment(RecForumDialogFragment fragment);

    @Override
    public abstract void injectRecUserDialogFragment(RecUserDialogFragment fragment);

    @Override
    public abstract void injectSearchResultAllFragment(SearchResultAllFragment fragment);

    @Override
    public abstract void injectSearchResultForumsFragment(SearchResultForumsFragment fragment);

    @Override
    public abstract void injectSearchResultPostsFragment(SearchResultPostsFragment fragment);

    @Override
    public abstract void injectSearchResultTopicsFragment(SearchResultTopicsFragment fragment);

    @Override
    public abstract void injectSearchResultUserFragment(SearchResultUserFragment fragment);

    @Override
    public abstract void injectShareDialog(ShareDialog fragment);

    @Override
    public abstract void injectSquareFragment(SquareFragment fragment);

    @Override
    public abstract void injectTopicDetailViewPagerFragment(TopicDetailViewPagerFragment fragment);

    @Override
    public abstract void injectTopicFragment(TopicFragment fragment);

    @Override
    public abstract void injectUserCenterPostsFragment(UserCenterPostsFragment fragment);

    @Override
    public abstract void injectWelcomeDialog(WelcomeDialog fragment);

    @Override
    public abstract void injectXfcCommentOpDialog(XfcCommentOpDialog fragment);

    @Override
    public abstract void injectXfcCommentPopFragment(XfcCommentPopFragment fragment);

    // Returns the builder for the child ViewWithFragmentC, the route from a fragment down to views
    // that need its bindings.
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
  }

  /**
   * Component for a view whose parent is the activity level, created from
   * ActivityC.viewComponentBuilder(). Like ViewWithFragmentC it declares no inject methods, so as
   * declared here it injects no class directly.
   */
  public abstract static class ViewC implements ViewComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * build() returns the library ViewComponent interface, and view() is the only input this
     * builder takes.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
      ViewComponent build();

      dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
    }
  }

  /**
   * One component per activity, created from ActivityRetainedC.activityComponentBuilder(). It
   * implements injector interfaces for the activity classes and ActivityEntryPoint for the default
   * view-model factory. It also implements FragmentComponentBuilderEntryPoint, through which
   * Hilt's fragment component manager asks it for fragmentComponentBuilder().
   * BBSMainActivity_GeneratedInjector has no import, so it resolves in this package. This
   * component is the parent of three branches: FragmentC, ViewC and ViewModelC.
   */
  public abstract static class ActivityC implements BBSMainActivity_GeneratedInjector,
      DiscoverMainActivityInjector, MIUIActivityInjector, EditJoinXfcInfoActivityInjector,
      ForumDetailActivityInjector, ForumMainActivityInjector, SelectForumActivityInjector,
      XfcActDetailActivityInjector, XfcAgreementActivityInjector, AlbumFeedInjector,
      HeadlineMoreInjector, HeadlinesAlbumInjector, HeadlinesMainInjector, NotificationInjector,
      PrivacyPolicyInjector, SignInjector, SplashInjector, StartupInjector, AboutActivityInjector,
      AppSettingsInjector, AvatarFrameActivityInjector, BadgeActivityInjector,
      BootloaderActivityInjector, ChangeBackgroundInjector, ChangeLanguageInjector,
      ChangeRegionActivityInjector, ChatSettingsActivityInjector, ChattingActivityInjector,
      EditAvatarActivityInjector, EditEmailInjector, EditNickNameActivityInjector,
      EditNickPendantActivityInjector, EditProfileInjector, EditSignatureInjector,
      FeedbackActivityInjector, FeedbackInduceActivityInjector, FollowerAndFollowingActivityInjector,
      HobbyInjector, InterestedActivityInjector, IntroductionActivityInjector, MeMainInjector,
      MessagesInjector, MyBlockListActivityInjector, MyDraftActivityInjector,
      MyFavoritesActivityInjector, MyPostListInjector, MyRepliesListActivityInjector,
      NotificationListActivityInjector, PointsFunctionInjector, PrivacySettingsActivityInjector,
      PushNotificationInjector, UserCenterActivityInjector, UserWaitActivityInjector, WelcomeInjector,
      XfcActEditActivityInjector, XfcActManagementListInjector, XfcActRecordListInjector,
      XfcCardBindActivityInjector, XfcManagementDetailActivityInjector,
      XfcManagementListInjector, XfcProfileActivityInjector, XfcVerifyActListActivityInjector,
      XfcVerifyQrCodeInjector, EventApplyUsersActivityInjector, EventSignUpActivityInjector,
      LoginMiddleInjector, PostDetailInjector, PostFeedbackInjector, ProposalCenterInjector,
      ProposalDetailInjector, ProposalEditInjector, PublishInjector, PublishImageryAwardsInjector,
      RelationTopicInjector, ReplyDetailInjector, ReportActivityInjector, ReportPostInjector,
      SearchTopicInjector, ThreadPublishInjector, TopicDetailInjector, TopicListInjector,
      VideoCommentDetailInjector, VideoDetailInjector, WebActivityInjector,
      GrowthPlanNewActivityInjector, GrowthTaskActivityInjector, PhotoDetailsActivityInjector,
      GrowthPlanActivityInjector, UpgradeFeaturesInjector,
      SearchActivityComponent, CropAvatarInjector, ImagePreviewActivityInjector, ImagePreviewNewActivityInjector,
      ImageSelectorInjector, VideoPreviewInjector, VideoSelectorInjector, dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // Builder returned by ActivityRetainedC.activityComponentBuilder(). activity() binds the
    // Activity instance, and build() yields the library ActivityComponent interface.
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      @Override
      dagger.hilt.android.components.ActivityComponent build();

      /**
       * Set the activity before build(). The library return type keeps the chain usable by code
       * that never sees ActivityC.
       */
      @Override
      dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
    }

    // Builder for ViewC, the child used for views whose parent is this activity rather than a
    // fragment.
    public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    // Satisfies FragmentComponentBuilderEntryPoint. FragmentC components under this activity start
    // from the builder returned here.
    @Override
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    // Builder for ViewModelC. savedStateHandle() and viewModelLifecycle() are set on it before
    // build(), which gives the view-model component its saved state and lifecycle.
    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    // Declared with the raw Map type, so this signature fixes no key or value type, and callers
    // must cast entries to what the subclass puts in. It has no @Override, so no interface in the
    // implements list demands it.
    public abstract Map getViewModelKeys();

    // Same contract as in FragmentC, here for DefaultViewModelFactories.ActivityEntryPoint: Hilt
    // reads it when it builds an activity's default view-model factory.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Activity inject methods follow the same rule as in FragmentC. Each one overrides an injector
    // method, takes the live activity and fills its injected members.
    @Override
    public abstract void injectAboutActivity(AboutActivity activity);

    @Override
    public abstract void injectAlbumFeedActivity(AlbumFeedActivity activity);

    @Override
    public abstract void injectAppSettingsActivity(AppSettingsActivity activity);

    @Override
    public abstract void injectAvatarFrameActivity(AvatarFrameActivity activity);

    @Override
    public abstract void injectBadgeActivity(BadgeActivity activity);

    @Override
    public abstract void injectBootloaderActivity(BootloaderActivity activity);

    @Override
    public abstract void injectChangeBackgroundActivity(ChangeBackgroundActivity activity);

    @Override
    public abstract void injectChangeLanguageActivity(ChangeLanguageActivity activity);

    @Override
    public abstract void injectChangeRegionActivity(ChangeRegionActivity activity);

    @Override
    public abstract void injectChatSettingsActivity(ChatSettingsActivity activity);

    @Override
    public abstract void injectChattingActivity(ChattingActivity activity);

    @Override
    public abstract void injectCropAvatarActivity(CropAvatarActivity activity);

    @Override
    public abstract void injectDiscoverMainActivity(DiscoverMainActivity activity);

    @Override
    public abstract void injectEditAvatarActivity(EditAvatarActivity activity);

    @Override
    public abstract void injectEditEmailActivity(EditEmailActivity activity);

    @Override
    public abstract void injectEditJoinXfcInfoActivity(EditJoinXfcInfoActivity activity);

    @Override
    public abstract void injectEditNickNameActivity(EditNickNameActivity activity);

    @Override
    public abstract void injectEditNickPendantActivity(EditNickPendantActivity activity);

    @Override
    public abstract void injectEditProfileActivity(EditProfileActivity activity);

    @Override
    public abstract void injectEditSignatureActivity(EditSignatureActivity activity);

    @Override
    public abstract void injectEventApplyUsersActivity(EventApplyUsersActivity activity);

    @Override
    public abstract void injectEventSignUpActivity(EventSignUpActivity activity);

    @Override
    public abstract void injectFeedbackActivity(FeedbackActivity activity);

    @Override
    public abstract void injectFeedbackInduceActivity(FeedbackInduceActivity activity);

    @Override
    public abstract void injectFollowerAndFollowingActivity(FollowerAndFollowingActivity activity);

    @Override
    public abstract void injectForumDetailActivity(ForumDetailActivity activity);

    @Override
    public abstract void injectForumMainActivity(ForumMainActivity activity);

    // Declaration order among these overrides has no effect. Java matches each one to its
    // interface method by name and parameter type, so new entries can go anywhere in the class
    // body.
    @Override
    public abstract void injectGrowthPlanNewActivity(GrowthPlanNewActivity activity);

    @Override
    public abstract void injectGrowthTaskActivity(GrowthTaskActivity activity);

    @Override
    public abstract void injectGrowthPlanActivity(GrowthPlanActivity activity);

    @Override
    public abstract void injectUpgradeFeaturesActivity(UpgradeFeaturesActivity activity);

    @Override
    public abstract void injectHeadLineMoreActivity(HeadLineMoreActivity activity);

    @Override
    public abstract void injectHeadlinesAlbumActivity(HeadlinesAlbumActivity activity);

    @Override
    public abstract void injectHeadlinesMainActivity(HeadlinesMainActivity activity);

    @Override
    public abstract void injectHobbyActivity(HobbyActivity activity);

    @Override
    public abstract void injectImagePreviewActivity(ImagePreviewActivity activity);

    @Override
    public abstract void injectImageSelectorActivity(ImageSelectorActivity activity);

    @Override
    public abstract void injectInterestedActivity(InterestedActivity activity);

    @Override
    public abstract void injectIntroductionActivity(IntroductionActivity activity);

    @Override
    public abstract void injectLoginMiddleActivity(LoginMiddleActivity activity);

    @Override
    public abstract void injectMIUIActivity(MIUIActivity activity);

    @Override
    public abstract void injectMeMainActivity(MeMainActivity activity);

    @Override
    public abstract void injectMessagesActivity(MessagesActivity activity);

    @Override
    public abstract void injectMyBlockListActivity(MyBlockListActivity activity);

    @Override
    public abstract void injectMyDraftActivity(MyDraftActivity activity);

    @Override
    public abstract void injectMyFavoritesActivity(MyFavoritesActivity activity);

    @Override
    public abstract void injectMyPostListActivity(MyPostListActivity activity);

    @Override
    public abstract void injectMyRepliesListActivity(MyRepliesListActivity activity);

    @Override
    public abstract void injectNotificationActivity(NotificationActivity activity);

    @Override
    public abstract void injectNotificationListActivity(NotificationListActivity activity);

    @Override
    public abstract void injectPhotoDetailsActivity(PhotoDetailsActivity activity);

    @Override
    public abstract void injectPointsFunctionActivity(PointsFunctionActivity activity);

    @Override
    public abstract void injectPostDetailActivity(PostDetailActivity activity);

    @Override
    public abstract void injectPostFeedbackActivity(PostFeedbackActivity activity);

    @Override
    public abstract void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity);

    @Override
    public abstract void injectPrivacySettingsActivity(PrivacySettingsActivity activity);

    @Override
    public abstract void injectProposalCenterActivity(ProposalCenterActivity activity);

    @Override
    public abstract void injectProposalDetailActivity(ProposalDetailActivity activity);

    @Override
    public abstract void injectProposalEditActivity(ProposalEditActivity activity);

    @Override
    public abstract void injectPublishActivity(PublishActivity activity);

    @Override
    public abstract void injectPublishImageryAwardsActivity(PublishImageryAwardsActivity activity);

    @Override
    public abstract void injectPushNotificationActivity(PushNotificationActivity activity);

    @Override
    public abstract void injectRelationTopicActivity(RelationTopicActivity activity);

    @Override
    public abstract void injectReplyDetailActivity(ReplyDetailActivity activity);

    @Override
    public abstract void injectReportActivity(ReportActivity activity);

    @Override
    public abstract void injectReportPostActivity(ReportPostActivity activity);

    // Must match an interface method like the rest. The implements list names the search types
    // with a Component suffix rather than Injector.
    @Override
    public abstract void injectSearchActivity(SearchActivity activity);

    @Override
    public abstract void injectSearchTopicActivity(SearchTopicActivity activity);

    @Override
    public abstract void injectSelectForumActivity(SelectForumActivity activity);

    @Override
    public abstract void injectSignActivity(SignActivity activity);

    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    @Override
    public abstract void injectStartupActivity(StartupActivity activity);

    @Override
    public abstract void injectThreadPublishActivity(ThreadPublishActivity activity);

    @Override
    public abstract void injectTopicDetailActivity(TopicDetailActivity activity);

    @Override
    public abstract void injectTopicListActivity(TopicListActivity activity);

    @Override
    public abstract void injectUserCenterActivity(UserCenterActivity activity);

    @Override
    public abstract void injectUserWaitActivity(UserWaitActivity activity);

    @Override
    public abstract void injectVideoCommentDetailActivity(VideoCommentDetailActivity activity);

    @Override
    public abstract void injectVideoDetailActivity(VideoDetailActivity activity);

    @Override
    public abstract void injectVideoPreviewActivity(VideoPreviewActivity activity);

    @Override
    public abstract void injectVideoSelectorActivity(VideoSelectorActivity activity);

    @Override
    public abstract void injectWebActivity(WebActivity activity);

    @Override
    public abstract void injectWelcomeActivity(WelcomeActivity activity);

    @Override
    public abstract void injectXfcActDetailActivity(XfcActDetailActivity activity);

    @Override
    public abstract void injectXfcActEditActivity(XfcActEditActivity activity);

    @Override
    public abstract void injectXfcActManagementListActivity(XfcActManagementListActivity activity);

    @Override
    public abstract void injectXfcActRecordListActivity(XfcActRecordListActivity activity);

    @Override
    public abstract void injectXfcAgreementActivity(XfcAgreementActivity activity);

    @Override
    public abstract void injectXfcCardBindActivity(XfcCardBindActivity activity);

    @Override
    public abstract void injectXfcManagementDetailActivity(XfcManagementDetailActivity activity);

    @Override
    public abstract void injectXfcManagementListActivity(XfcManagementListActivity activity);

    @Override
    public abstract void injectXfcProfileActivity(XfcProfileActivity activity);

    @Override
    public abstract void injectXfcVerifyActListActivity(XfcVerifyActListActivity activity);

    @Override
    public abstract void injectXfcVerifyQrCodeActivity(XfcVerifyQrCodeActivity activity);
  }

  /**
   * Component that sits between the singleton and activity levels and, under Hilt's rules,
   * survives activity recreation such as a configuration change. Hilt's activity component manager
   * gets activityComponentBuilder() from it through ActivityComponentBuilderEntryPoint. Through
   * the lifecycle entry point it exposes getActivityRetainedLifecycle().
   */
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Builder returned by SingletonC.retainedComponentBuilder(). Its only input is the
     * SavedStateHandleHolder, and build() yields the library ActivityRetainedComponent interface.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      @Override
      dagger.hilt.android.components.ActivityRetainedComponent build();

      /**
       * Binds the holder through which the retained scope gets its SavedStateHandle, so set it
       * before build().
       */
      @Override
      dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder);
    }

    /**
     * Source of ActivityC builders. Because the retained component outlives a single activity
     * instance, several activity components can be started from it over time.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    /**
     * Returns the ActivityRetainedLifecycle whose cleared listeners run when this retained scope
     * ends, so bindings can release what they tied to it.
     */
    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Component for a single view model, built from ActivityC.getViewModelComponentBuilder() with
   * that view model's SavedStateHandle and ViewModelLifecycle. It implements
   * ViewModelFactoriesEntryPoint, so HiltViewModelFactory reads its two maps to find how to create
   * the requested view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent, ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Both setters below belong before build(), which then returns the library ViewModelComponent
     * interface.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Binds the SavedStateHandle that view models created through this component receive.
       */
      @Override
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      /**
       * Binds the ViewModelLifecycle, which lets scoped bindings react when the view model is
       * cleared.
       */
      @Override
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle);
    }

    /**
     * Raw Map consulted for view models built with assisted injection, whose extra arguments come
     * from the caller instead of the graph.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Raw Map of the view models this component can create without caller arguments;
     * HiltViewModelFactory looks up the requested class here.
     */
    @Override
    public abstract Map getHiltViewModelMap();
  }

  /**
   * Component for a Service, created from SingletonC.serviceComponentBuilder(). It declares no
   * inject methods, so as declared here no service class is injected through it.
   */
  public abstract static class ServiceC implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * build() returns the library ServiceComponent interface, and service() is its only input.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
      dagger.hilt.android.components.ServiceComponent build();

      /**
       * Binds the Service instance this component serves, so set it before build().
       */
      dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root of the tree and the only nested component with no Builder of its own. It adds the
   * application's injector interface, BBSApplication_GeneratedInjector, which resolves in this
   * package without an import. FragmentGetContextFixEntryPoint and the retained-component builder
   * entry point give Hilt access to the methods overridden below.
   */
  public abstract static class SingletonC implements BBSApplication_GeneratedInjector,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Start of the activity chain. ActivityRetainedC is built here, then ActivityC from it, then
     * FragmentC, ViewC and ViewModelC from that.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Raw Set read through FragmentGetContextFixEntryPoint, which Hilt consults to decide whether
     * the behavior named by FragmentGetContextFix is switched off for fragments. The signature
     * does not fix its element type.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();
  }
}
