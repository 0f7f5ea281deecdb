/*
 * Wires the BBS app's dependency graph with Hilt and Dagger through a chain of components:
 * application, retained-activity, activity, fragment, view, view-with-fragment and service, each
 * reached through a builder on its parent. The application component memoizes one AppDatabase and
 * one ApiServices with double-checked locking and hands the database to the application classes.
 * Each activity component memoizes thirteen repositories built on those two objects and exposes 44
 * view-model assisted factories, keyed by class name, through a ViewModelProvider.Factory.
 * Fragment components reuse their activity component's map, so a fragment and its activity share
 * repositories.
 */
package com.mi.global.bbs;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbs.homepage.HomeFragment;
import com.mi.global.bbslib.commonbiz.db.AppDatabase;
import com.mi.global.bbslib.discover.DiscoverApplication;
import com.mi.global.bbslib.discover.ui.ActivityMainFragment;
import com.mi.global.bbslib.discover.ui.AdFloatFragment;
import com.mi.global.bbslib.discover.ui.DiscoverFragment;
import com.mi.global.bbslib.discover.ui.DiscoverMainActivity;
import com.mi.global.bbslib.discover.ui.FollowingFragment;
import com.mi.global.bbslib.discover.ui.LastFragment;
import com.mi.global.bbslib.discover.ui.MIUIActivity;
import com.mi.global.bbslib.discover.ui.MiuiFragment;
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment;
import com.mi.global.bbslib.discover.ui.OfflineActivityFragment;
import com.mi.global.bbslib.discover.ui.OnlineActivityFragment;
import com.mi.global.bbslib.discover.ui.SquareFragment;
import com.mi.global.bbslib.forum.ForumApplication;
import com.mi.global.bbslib.forum.ui.ForumDetailActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment;
import com.mi.global.bbslib.forum.ui.ForumFragment;
import com.mi.global.bbslib.forum.ui.ForumMainActivity;
import com.mi.global.bbslib.forum.ui.HomeForumFragment;
import com.mi.global.bbslib.forum.ui.MyForumFragment;
import com.mi.global.bbslib.forum.ui.SelectForumActivity;
import com.mi.global.bbslib.headlines.HeadlinesApplication;
import com.mi.global.bbslib.headlines.ui.CalendarFragment;
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment;
import com.mi.global.bbslib.headlines.ui.HeadlinesMainActivity;
import com.mi.global.bbslib.headlines.ui.HelpChildFragment;
import com.mi.global.bbslib.headlines.ui.HelpFragment;
import com.mi.global.bbslib.headlines.ui.PrivacyPolicyActivity;
import com.mi.global.bbslib.headlines.ui.ProposalListFragment;
import com.mi.global.bbslib.headlines.ui.SignActivity;
import com.mi.global.bbslib.headlines.ui.SplashActivity;
import com.mi.global.bbslib.headlines.ui.StartupActivity;
import com.mi.global.bbslib.headlines.ui.TopicFragment;
import com.mi.global.bbslib.me.MeApplication;
import com.mi.global.bbslib.me.ui.AboutActivity;
import com.mi.global.bbslib.me.ui.AppSettingsActivity;
import com.mi.global.bbslib.me.ui.AvatarFrameActivity;
import com.mi.global.bbslib.me.ui.AvatarMyFrameFragment;
import com.mi.global.bbslib.me.ui.AvatarSquareFrameFragment;
import com.mi.global.bbslib.me.ui.BadgeActivity;
import com.mi.global.bbslib.me.ui.ChangeLanguageActivity;
import com.mi.global.bbslib.me.ui.ChangeRegionActivity;
import com.mi.global.bbslib.me.ui.ChatSettingsActivity;
import com.mi.global.bbslib.me.ui.ChattingActivity;
import com.mi.global.bbslib.me.ui.EditNickNameActivity;
import com.mi.global.bbslib.me.ui.EditProfileActivity;
import com.mi.global.bbslib.me.ui.EditSignatureActivity;
import com.mi.global.bbslib.me.ui.FeedbackActivity;
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivity;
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
import com.mi.global.bbslib.me.ui.PrivateMessagesFragment;
import com.mi.global.bbslib.me.ui.PushNotificationActivity;
import com.mi.global.bbslib.me.ui.UserCenterActivity;
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment;
import com.mi.global.bbslib.me.ui.WelcomeActivity;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity;
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity;
import com.mi.global.bbslib.postdetail.ui.PollDialogFragment;
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalCenterActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity;
import com.mi.global.bbslib.postdetail.ui.PublishActivity;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ReportActivity;
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity;
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailViewPagerFragment;
import com.mi.global.bbslib.postdetail.ui.TopicListActivity;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity;
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity;
import com.mi.global.bbslib.postdetail.ui.WebActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment;
import com.mi.global.bbslib.postdetail.view.ShareDialog;
import com.mi.global.bbslib.selector.ui.ImageFolderListFragment;
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity;
import com.mi.global.bbslib.selector.ui.ImageSelectorActivity;
import com.mi.global.bbslib.selector.ui.VideoPreviewActivity;
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity;

import com.mi.global.bbslib.commonbiz.viewmodel.AboutViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.AdFloatViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.AvatarFrameViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.BadgeViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.BlockUserViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ChatSettingsViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ChattingViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.CommentViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.EditProfileViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.FeedbackViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.FollowerAndFollowingViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ForumDetailViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.GrowthTaskViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.HelpViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ImageFolderViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.MIUIViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.MeViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.MyFavorViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.MyForumViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationListViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.OpenCountryViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.PrivateMessagesViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ProposalCenterViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ProposalViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.PushNotificationViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ReplyDetailViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.SearchViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.SignViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.SplashViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.TopicViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.UserCenterViewModel_AssistedFactory;
import com.mi.global.bbslib.commonbiz.viewmodel.VideoViewModel_AssistedFactory;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.HtmlDocDao;
import dao.LinkDocDao;
import dao.OpenCountryDao;
import dao.SmileyDao;

import di.AppDatabaseModule;
import com.mi.global.shop.app.AppModule;
import di.BBSNetworkModule;
import di.DatabaseModule;
import di.HtmlDocModule;
import di.LinkDocModule;
import di.OpenCountryDaoModule;
import di.SmileyDaoModule;

import com.mi.global.bbslib.postdetail.vm.EventViewModel_AssistedFactory;
import com.mi.global.bbslib.postdetail.vm.ProposalDetailViewModel_AssistedFactory;

import com.mi.global.bbslib.commonbiz.network.ApiServices;

import com.mi.global.bbslib.commonbiz.network.repos.AdRepository;
import com.mi.global.bbslib.commonbiz.network.repos.CommonRepository;
import com.mi.global.bbslib.commonbiz.network.repos.DiscoverRepository;
import com.mi.global.bbslib.commonbiz.network.repos.EventRepository;
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;
import com.mi.global.bbslib.commonbiz.network.repos.HeadlinesRepository;
import com.mi.global.bbslib.commonbiz.network.repos.HelpRepository;
import com.mi.global.bbslib.commonbiz.network.repos.MeRepository;
import com.mi.global.bbslib.commonbiz.network.repos.OpenCountryRepository;
import com.mi.global.bbslib.commonbiz.network.repos.ProposalRepository;
import com.mi.global.bbslib.commonbiz.network.repos.SearchRepository;
import com.mi.global.bbslib.commonbiz.network.repos.StartRepository;
import com.mi.global.bbslib.commonbiz.network.repos.TopicRepository;

import javax.inject.Provider;

import dagger.internal.MemoizedSentinel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Root of the graph. Every other component class here is nested inside it and reaches this
 * instance through DaggerBBSApplication_HiltComponents_ApplicationC.this, which is how
 * activity-level repositories obtain the single database and network object held here.
 */
public final class DaggerBBSApplication_HiltComponents_ApplicationC extends BBSApplication_HiltComponents.ApplicationC {
  /**
   * Never null once constructed, because Builder.build() checks it first. It supplies the Context
   * for the database and the Application for every view-model factory, and nested components read
   * it directly rather than through a provider.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Null until getApplicationProvider first runs. Volatile so that a provider stored on one thread
   * is seen with its id set by other threads; the provider holds no state apart from that id.
   */
  private volatile Provider<Application> provideApplicationProvider;

  /**
   * Holds a MemoizedSentinel until the first getAppDatabase call replaces it with the database.
   * The sentinel is both the not-yet-built marker and the lock for that first build, which is why
   * the field is typed Object.
   */
  private volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Uses the same sentinel-then-value scheme as appDatabase, for the ApiServices from
   * BBSNetworkModule. Because it has its own sentinel, building the network object never waits on
   * the database lock, and the database build never waits on this one.
   */
  private volatile Object bBSNetwork = new MemoizedSentinel();

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing
   * ApplicationContextModule.
   */
  private DaggerBBSApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Each call returns an independent Builder. Components built from separate builders keep
   * separate memoized fields, so each one builds and caches its own database and network object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the application-level SwitchingProvider with id 0 on first use. No lock is taken:
   * racing threads may each create one and the field keeps the last, which changes nothing because
   * a SwitchingProvider carries only its id.
   */
  private Provider<Application> getApplicationProvider() {
    Object local = provideApplicationProvider;
    // Every view-model factory built by an activity component passes through here, so after the
    // first call this is just one volatile read.
    if (local == null) {
      local = new SwitchingProvider<Application>(0);
      provideApplicationProvider = (Provider<Application>) local;
    }
    return (Provider<Application>) local;
  }

  /**
   * The application component builds BBSNetwork once and shares it with every activity component's
   * repositories. It uses the same double-checked scheme as getAppDatabase: the lock is on the MemoizedSentinel
   * held in the field, and the field is read again under the lock.
   */
  private ApiServices getBBSNetwork() {
    Object local = bBSNetwork;
    // Fast path: once the field holds the ApiServices, callers return it after a single volatile
    // read and never take the lock.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = bBSNetwork;
        if (local instanceof MemoizedSentinel) {
          // If provideBBSNetwork throws, the exception leaves before the field is written. The
          // field still holds the sentinel, so the next caller tries the build again instead of
          // finding a cached failure.
          local = BBSNetworkModule.provideBBSNetwork();
          // This call receives the MemoizedSentinel value and the new instance before the field is replaced. Do
          // not move it after the assignment.
          DoubleCheck.reentrantCheck(bBSNetwork, local);
          bBSNetwork = local;
        }
      }
    }
    return (ApiServices) local;
  }

  private HtmlDocDao getHtmlDocDao() {
    // The DAO is not cached here. Each call asks HtmlDocModule for a DAO over the memoized
    // AppDatabase. Its only caller is getCommonRepository, which is memoized, so this normally
    // runs once per activity component.
    return HtmlDocModule.provideHtmlDocDao(getAppDatabase());
  }

  private LinkDocDao getLinkDocDao() {
    // Called right after getHtmlDocDao while CommonRepository is built. By then getAppDatabase has
    // already stored the database, so this call only reads the memoized field.
    return LinkDocModule.provideLinkDocDao(getAppDatabase());
  }

  private OpenCountryDao getOpenCountryDao() {
    // Used only by getOpenCountryRepository. If nothing has touched the database before in this
    // component, this is where the AppDatabase gets built.
    return OpenCountryDaoModule.provideOpenCountryDao(getAppDatabase());
  }

  private SmileyDao getSmileyDao() {
    // Used only by getMeRepository. Building the first MeRepository can therefore also be the
    // point where the database is first built.
    return SmileyDaoModule.provideSmileyDao(getAppDatabase());
  }

  // Lazily creates the singleton with double-checked locking on the sentinel.
  private AppDatabase getAppDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      // The lock is on the sentinel object rather than on this component. A slow database build
      // therefore never blocks callers of getBBSNetwork or getApplicationProvider.
      synchronized (local) {
        // The field is read again under the lock. A thread that waited here may find the database
        // already stored by the thread it waited on, and it must return that one instead of
        // building a second.
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          // The Context is taken from ApplicationContextModule only on this first build. If the
          // build throws, the sentinel stays in place, so a later call retries rather than caching
          // a failure.
          local = AppDatabaseModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // Throws if the field already holds a different object. That can only happen when
          // provideAppDatabase called back into this getter on the same thread, because Java
          // monitors are reentrant and the lock would not stop that thread.
          DoubleCheck.reentrantCheck(appDatabase, local);
          // The volatile write publishes the fully built database. Later readers skip both the
          // lock and the instanceof branch.
          appDatabase = local;
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Hands the database over through BBSApplication_MembersInjector rather than by assigning a
   * field, unlike the four module applications below. The returned instance is discarded by
   * injectBBSApplication.
   */
  private BBSApplication injectBBSApplication2(BBSApplication instance) {
    BBSApplication_MembersInjector.injectDb(instance, getAppDatabase());
    return instance;
  }

  /**
   * If this runs before any repository exists, it is the call that first builds the AppDatabase.
   * Later repositories then receive DAOs over this same database object.
   */
  @Override
  public void injectBBSApplication(BBSApplication bBSApplication) {
    injectBBSApplication2(bBSApplication);
  }

  private DiscoverApplication injectDiscoverApplication2(DiscoverApplication instance) {
    // This is a direct field write into a class in another package, so DiscoverApplication.db must
    // stay public for this code to compile.
    instance.db = getAppDatabase();
    return instance;
  }

  @Override
  public void injectDiscoverApplication(DiscoverApplication discoverApplication) {
    injectDiscoverApplication2(discoverApplication);
  }

  private ForumApplication injectForumApplication2(ForumApplication instance) {
    // Uses the same direct write as DiscoverApplication. ForumApplication receives the identical
    // AppDatabase object, because getAppDatabase returns the one memoized value.
    instance.db = getAppDatabase();
    return instance;
  }

  @Override
  public void injectForumApplication(ForumApplication forumApplication) {
    injectForumApplication2(forumApplication);
  }

  private HeadlinesApplication injectHeadlinesApplication2(HeadlinesApplication instance) {
    // Again the memoized database. Whichever of these inject methods runs first pays for building
    // it, and the later ones only read the field.
    instance.db = getAppDatabase();
    return instance;
  }

  @Override
  public void injectHeadlinesApplication(HeadlinesApplication headlinesApplication) {
    injectHeadlinesApplication2(headlinesApplication);
  }

  private MeApplication injectMeApplication2(MeApplication instance) {
    // MeApplication.db ends up as the same database object that SmileyDaoModule receives when
    // MeRepository is built in any activity component.
    instance.db = getAppDatabase();
    return instance;
  }

  @Override
  public void injectMeApplication(MeApplication meApplication) {
    injectMeApplication2(meApplication);
  }

  /**
   * Returns a new builder on each call. The retained component has no fields, so everything scoped
   * to an activity lives one level down in ActivityCImpl.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * The returned builder requires a Service to be supplied through service() before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  public static final class Builder {
    /**
     * Null until applicationContextModule() is called. build() refuses to continue while it is
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * The argument is null-checked and then dropped, so passing an AppModule has no effect on the
     * component this builder produces.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Objects.requireNonNull(appModule);
      return this;
    }

    /**
     * Same handling as appModule: the module is null-checked but not stored. The database comes
     * from AppDatabaseModule and the DAO modules instead.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Objects.requireNonNull(databaseModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected immediately, so a missing module is reported at the call that passed it
      // rather than later at build().
      Objects.requireNonNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * applicationContextModule must be set before build(). It is passed to Preconditions.checkBuilderRequirement together with
     * its class before the component is constructed.
     */
    public BBSApplication_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerBBSApplication_HiltComponents_ApplicationC(applicationContextModule);
    }

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }
  }

  /**
   * Takes no inputs, so build() can be called straight away. Each call yields a fresh
   * ActivityRetainedCImpl with no fields.
   */
  public final class ActivityRetainedCBuilder implements BBSApplication_HiltComponents.ActivityRetainedC.Builder {
    private ActivityRetainedCBuilder() {
    }

    @Override
    public BBSApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  public final class ServiceCBuilder implements BBSApplication_HiltComponents.ServiceC.Builder {
    /**
     * Null until service() runs. build() checks it with checkBuilderRequirement, which throws
     * IllegalStateException naming Service when it is missing.
     */
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is refused here with a NullPointerException. build() can therefore fail only when
      // service() was never called.
      Objects.requireNonNull(service);
      this.service = service;
      return this;
    }

    @Override
    public BBSApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Sits between the application and activity components but stores nothing. Its builder method is
   * the only way to create an ActivityCBuilder.
   */
  public final class ActivityRetainedCImpl extends BBSApplication_HiltComponents.ActivityRetainedC {
    private ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Every ActivityCImpl builds its own repositories, so
      // two components made for one activity would not share them.
      return new ActivityCBuilder();
    }

    public final class ActivityCBuilder implements BBSApplication_HiltComponents.ActivityC.Builder {
      /**
       * Null until activity() sets it. The stored activity becomes the owner handed to the
       * view-model factory.
       */
      private Activity activity;

      private ActivityCBuilder() {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        Objects.requireNonNull(activity);
        this.activity = activity;
        return this;
      }

      @Override
      public BBSApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException naming Activity if activity() was never called. A null
        // argument was already refused inside activity().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Activity-level component. It memoizes one instance of each repository for its own lifetime
     * and creates view-model factories on demand, all routed by numeric id through the inner
     * SwitchingProvider.
     */
    public final class ActivityCImpl extends BBSApplication_HiltComponents.ActivityC {
      /**
       * The owner passed to the activity's ViewModelProvider.Factory. Fragments pass their own
       * fragment instead, but draw on the same repositories.
       */
      private final Activity activity;

      /**
       * Repository providers, each null until its getter first runs. Each one wraps an inner
       * SwitchingProvider id whose get() returns the memoized repository, so repeated get() calls
       * yield one instance per component.
       */
      private volatile Provider<MeRepository> meRepositoryProvider;

      private volatile Provider<AdRepository> adRepositoryProvider;

      private volatile Provider<DiscoverRepository> discoverRepositoryProvider;

      private volatile Provider<CommonRepository> commonRepositoryProvider;

      private volatile Provider<EventRepository> eventRepositoryProvider;

      private volatile Provider<ForumRepository> forumRepositoryProvider;

      private volatile Provider<HeadlinesRepository> headlinesRepositoryProvider;

      private volatile Provider<HelpRepository> helpRepositoryProvider;

      private volatile Provider<OpenCountryRepository> openCountryRepositoryProvider;

      private volatile Provider<ProposalRepository> proposalRepositoryProvider;

      private volatile Provider<SearchRepository> searchRepositoryProvider;

      private volatile Provider<StartRepository> startRepositoryProvider;

      private volatile Provider<TopicRepository> topicRepositoryProvider;

      /**
       * Factory providers, also created lazily. Unlike the repository providers, their
       * SwitchingProvider cases build a new assisted factory on every get().
       */
      private volatile Provider<AboutViewModel_AssistedFactory> aboutViewModel_AssistedFactoryProvider;

      private volatile Provider<AdFloatViewModel_AssistedFactory> adFloatViewModel_AssistedFactoryProvider;

      private volatile Provider<AvatarFrameViewModel_AssistedFactory> avatarFrameViewModel_AssistedFactoryProvider;

      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModel_AssistedFactoryProvider;

      private volatile Provider<BlockUserViewModel_AssistedFactory> blockUserViewModel_AssistedFactoryProvider;

      private volatile Provider<ChatSettingsViewModel_AssistedFactory> chatSettingsViewModel_AssistedFactoryProvider;

      private volatile Provider<ChattingViewModel_AssistedFactory> chattingViewModel_AssistedFactoryProvider;

      private volatile Provider<CommentViewModel_AssistedFactory> commentViewModel_AssistedFactoryProvider;

      private volatile Provider<DiscoverViewModel_AssistedFactory> discoverViewModel_AssistedFactoryProvider;

      private volatile Provider<CommonViewModel_AssistedFactory> commonViewModel_AssistedFactoryProvider;

      private volatile Provider<EditProfileViewModel_AssistedFactory> editProfileViewModel_AssistedFactoryProvider;

      private volatile Provider<EventViewModel_AssistedFactory> eventViewModel_AssistedFactoryProvider;

      private volatile Provider<FeedbackViewModel_AssistedFactory> feedbackViewModel_AssistedFactoryProvider;

      private volatile Provider<FollowerAndFollowingViewModel_AssistedFactory> followerAndFollowingViewModel_AssistedFactoryProvider;

      private volatile Provider<ForumDetailViewModel_AssistedFactory> forumDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<ForumViewModel_AssistedFactory> forumViewModel_AssistedFactoryProvider;

      private volatile Provider<GrowthTaskViewModel_AssistedFactory> growthTaskViewModel_AssistedFactoryProvider;

      private volatile Provider<HeadlinesViewModel_AssistedFactory> headlinesViewModel_AssistedFactoryProvider;

      private volatile Provider<HelpViewModel_AssistedFactory> helpViewModel_AssistedFactoryProvider;

      private volatile Provider<ImageFolderViewModel_AssistedFactory> imageFolderViewModel_AssistedFactoryProvider;

      private volatile Provider<LastViewModel_AssistedFactory> lastViewModel_AssistedFactoryProvider;

      private volatile Provider<MIUIViewModel_AssistedFactory> mIUIViewModel_AssistedFactoryProvider;

      private volatile Provider<MeViewModel_AssistedFactory> meViewModel_AssistedFactoryProvider;

      private volatile Provider<MyFavorViewModel_AssistedFactory> myFavorViewModel_AssistedFactoryProvider;

      private volatile Provider<MyForumViewModel_AssistedFactory> myForumViewModel_AssistedFactoryProvider;

      private volatile Provider<NotificationListViewModel_AssistedFactory> notificationListViewModel_AssistedFactoryProvider;

      private volatile Provider<NotificationViewModel_AssistedFactory> notificationViewModel_AssistedFactoryProvider;

      private volatile Provider<OpenCountryViewModel_AssistedFactory> openCountryViewModel_AssistedFactoryProvider;

      private volatile Provider<PostShortContentViewModel_AssistedFactory> postShortContentViewModel_AssistedFactoryProvider;

      private volatile Provider<PrivateMessagesViewModel_AssistedFactory> privateMessagesViewModel_AssistedFactoryProvider;

      private volatile Provider<ProposalCenterViewModel_AssistedFactory> proposalCenterViewModel_AssistedFactoryProvider;

      private volatile Provider<ProposalDetailViewModel_AssistedFactory> proposalDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<ProposalViewModel_AssistedFactory> proposalViewModel_AssistedFactoryProvider;

      private volatile Provider<PushNotificationViewModel_AssistedFactory> pushNotificationViewModel_AssistedFactoryProvider;

      private volatile Provider<ReplyDetailViewModel_AssistedFactory> replyDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider;

      private volatile Provider<ShortContentDetailViewModel_AssistedFactory> shortContentDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<SignViewModel_AssistedFactory> signViewModel_AssistedFactoryProvider;

      private volatile Provider<SplashViewModel_AssistedFactory> splashViewModel_AssistedFactoryProvider;

      private volatile Provider<ThreadViewModel_AssistedFactory> threadViewModel_AssistedFactoryProvider;

      private volatile Provider<TopicDetailViewModel_AssistedFactory> topicDetailViewMode_AssistedFactoryProvider;

      private volatile Provider<TopicViewModel_AssistedFactory> topicViewModel_AssistedFactoryProvider;

      private volatile Provider<UserCenterViewModel_AssistedFactory> userCenterViewModel_AssistedFactoryProvider;

      private volatile Provider<VideoViewModel_AssistedFactory> videoViewModel_AssistedFactoryProvider;

      /**
       * Each repository has its own sentinel, so building one repository never waits on another
       * repository's lock. Each sentinel is replaced by its repository on first use and is never
       * reset.
       */
      private volatile Object meRepository = new MemoizedSentinel();

      private volatile Object adRepository = new MemoizedSentinel();

      private volatile Object discoverRepository = new MemoizedSentinel();

      private volatile Object commonRepository = new MemoizedSentinel();

      private volatile Object eventRepository = new MemoizedSentinel();

      private volatile Object forumRepository = new MemoizedSentinel();

      private volatile Object headlinesRepository = new MemoizedSentinel();

      private volatile Object helpRepository = new MemoizedSentinel();

      private volatile Object openCountryRepository = new MemoizedSentinel();

      private volatile Object proposalRepository = new MemoizedSentinel();

      private volatile Object searchRepository = new MemoizedSentinel();

      private volatile Object startRepository = new MemoizedSentinel();

      private volatile Object topicRepository = new MemoizedSentinel();

      /**
       * Only the activity is stored. No repository, provider or factory is built until something
       * asks for it.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      @Override
      public void injectBBSMainActivity(BBSMainActivity activity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
      }

      @Override
      public void injectWebActivity(WebActivity activity) {
      }

      @Override
      public void injectAppSettingsActivity(AppSettingsActivity activity) {
      }

      @Override
      public void injectChangeRegionActivity(ChangeRegionActivity activity) {
      }

      @Override
      public void injectChangeLanguageActivity(ChangeLanguageActivity activity) {
      }

      @Override
      public void injectAboutActivity(AboutActivity activity) {
      }

      @Override
      public void injectUserCenterActivity(UserCenterActivity activity) {
      }

      @Override
      public void injectTopicListActivity(TopicListActivity activity) {
      }

      @Override
      public void injectSearchActivity(SearchActivity activity) {
      }

      @Override
      public void injectSearchTopicActivity(SearchTopicActivity activity) {
      }

      @Override
      public void injectPostDetailActivity(PostDetailActivity activity) {
      }

      @Override
      public void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity) {
      }

      @Override
      public void injectProposalCenterActivity(ProposalCenterActivity activity) {
      }

      @Override
      public void injectProposalDetailActivity(ProposalDetailActivity activity) {
      }

      @Override
      public void injectProposalEditActivity(ProposalEditActivity activity) {
      }

      @Override
      public void injectSignActivity(SignActivity activity) {
      }

      @Override
      public void injectBadgeActivity(BadgeActivity activity) {
      }

      @Override
      public void injectImageSelectorActivity(ImageSelectorActivity activity) {
      }

      @Override
      public void injectImagePreviewActivity(ImagePreviewActivity activity) {
      }

      @Override
      public void injectVideoSelectorActivity(VideoSelectorActivity activity) {
      }

      @Override
      public void injectVideoPreviewActivity(VideoPreviewActivity activity) {
      }

      @Override
      public void injectPublishActivity(PublishActivity activity) {
      }

      @Override
      public void injectReplyDetailActivity(ReplyDetailActivity activity) {
      }

      @Override
      public void injectSelectForumActivity(SelectForumActivity activity) {
      }

      @Override
      public void injectTopicDetailActivity(TopicDetailActivity activity) {
      }

      @Override
      public void injectReportActivity(ReportActivity activity) {
      }

      @Override
      public void injectEventApplyUsersActivity(EventApplyUsersActivity activity) {
      }

      @Override
      public void injectEventSignUpActivity(EventSignUpActivity activity) {
      }

      @Override
      public void injectVideoCommentDetailActivity(VideoCommentDetailActivity activity) {
      }

      @Override
      public void injectThreadPublishActivity(ThreadPublishActivity activity) {
      }

      @Override
      public void injectVideoDetailActivity(VideoDetailActivity activity) {
      }

      @Override
      public void injectEditProfileActivity(EditProfileActivity activity) {
      }

      @Override
      public void injectEditNickNameActivity(EditNickNameActivity activity) {
      }

      @Override
      public void injectEditSignatureActivity(EditSignatureActivity activity) {
      }

      @Override
      public void injectGrowthPlanActivity(GrowthPlanActivity activity) {
      }

      @Override
      public void injectStartupActivity(StartupActivity activity) {
      }

      @Override
      public void injectHeadlinesMainActivity(HeadlinesMainActivity activity) {
      }

      @Override
      public void injectIntroductionActivity(IntroductionActivity activity) {
      }

      @Override
      public void injectMessagesActivity(MessagesActivity activity) {
      }

      @Override
      public void injectDiscoverMainActivity(DiscoverMainActivity activity) {
      }

      @Override
      public void injectMeMainActivity(MeMainActivity activity) {
      }

      @Override
      public void injectForumDetailActivity(ForumDetailActivity activity) {
      }

      @Override
      public void injectForumMainActivity(ForumMainActivity activity) {
      }

      @Override
      public void injectPushNotificationActivity(PushNotificationActivity activity) {
      }

      @Override
      public void injectAvatarFrameActivity(AvatarFrameActivity activity) {
      }

      @Override
      public void injectNotificationListActivity(NotificationListActivity activity) {
      }

      @Override
      public void injectGrowthTaskActivity(GrowthTaskActivity activity) {
      }

      @Override
      public void injectMyFavoritesActivity(MyFavoritesActivity activity) {
      }

      @Override
      public void injectMIUIActivity(MIUIActivity activity) {
      }

      @Override
      public void injectMyPostListActivity(MyPostListActivity activity) {
      }

      @Override
      public void injectMyDraftActivity(MyDraftActivity activity) {
      }

      @Override
      public void injectMyBlockListActivity(MyBlockListActivity activity) {
      }

      @Override
      public void injectMyRepliesListActivity(MyRepliesListActivity activity) {
      }

      @Override
      public void injectChatSettingsActivity(ChatSettingsActivity activity) {
      }

      @Override
      public void injectFeedbackActivity(FeedbackActivity activity) {
      }

      @Override
      public void injectChattingActivity(ChattingActivity activity) {
      }

      @Override
      public void injectFollowerAndFollowingActivity(FollowerAndFollowingActivity activity) {
      }

      @Override
      public void injectWelcomeActivity(WelcomeActivity activity) {
      }

      /**
       * Fragment components are inner to this class. Their view-model map therefore reaches these
       * same memoized repositories rather than building new ones.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * The returned builder demands a non-null View before build().
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Builds a new factory and a new map on each call. The providers in the map are cached
       * fields, so every factory obtained this way shares this component's repositories. The
       * returned set is immutable and has exactly one element.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      /**
       * Receives the outer component's Application provider and the AdRepository provider, not the
       * objects, so creating this factory builds neither. This factory is the only consumer of
       * AdRepository.
       */
      private AdFloatViewModel_AssistedFactory getAdFloatViewModel_AssistedFactory() {
        return new AdFloatViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getAdRepositoryProvider());
      }

      /**
       * Returns a new factory on every call. It takes the cached MeRepository provider that
       * sixteen other factories also receive, so all of them resolve to one MeRepository per
       * activity component.
       */
      private AvatarFrameViewModel_AssistedFactory getAvatarFrameViewModel_AssistedFactory() {
        return new AvatarFrameViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Backed by MeRepository like the avatar-frame factory. The repository is built the first
       * time anyone calls get() on that provider, and that call may in turn build the database
       * behind SmileyDao.
       */
      private BadgeViewModel_AssistedFactory getBadgeViewModel_AssistedFactory() {
        return new BadgeViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Another MeRepository consumer. Because the factory holds a Provider, it can be created
       * even if building MeRepository would later fail; any such failure surfaces at get().
       */
      private BlockUserViewModel_AssistedFactory getBlockUserViewModel_AssistedFactory() {
        return new BlockUserViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Same two inputs as the other MeRepository factories. The Application provider comes from
       * the outer component, whose SwitchingProvider id 0 is unrelated to this class's id 0.
       */
      private ChatSettingsViewModel_AssistedFactory getChatSettingsViewModel_AssistedFactory() {
        return new ChatSettingsViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Another MeRepository consumer. The provider field is cached, so every chatting factory
       * from this activity component resolves to the same repository object.
       */
      private ChattingViewModel_AssistedFactory getChattingViewModel_AssistedFactory() {
        return new ChattingViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * The first of ten factories fed by DiscoverRepository. That repository needs only the
       * network object and no database.
       */
      private CommentViewModel_AssistedFactory getCommentViewModel_AssistedFactory() {
        return new CommentViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * One of three factories on CommonRepository, the repository that draws on HtmlDocDao and
       * LinkDocDao as well as the network object.
       */
      private CommonViewModel_AssistedFactory getCommonViewModel_AssistedFactory() {
        return new CommonViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getCommonRepositoryProvider());
      }

      /**
       * A DiscoverRepository consumer. It shares the repository object with the comment factory
       * and the other discover-backed factories in this activity.
       */
      private DiscoverViewModel_AssistedFactory getDiscoverViewModel_AssistedFactory() {
        return new DiscoverViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * MeRepository-backed, so the edit-profile and user-center factories of one activity
       * component hand out the same repository object.
       */
      private EditProfileViewModel_AssistedFactory getEditProfileViewModel_AssistedFactory() {
        return new EditProfileViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * The only consumer of EventRepository. Its factory type lives in the postdetail package,
       * and its map key follows that package.
       */
      private EventViewModel_AssistedFactory getEventViewModel_AssistedFactory() {
        return new EventViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getEventRepositoryProvider());
      }

      /**
       * MeRepository-backed. A new factory is built on each call, while the repository behind it
       * stays shared.
       */
      private FeedbackViewModel_AssistedFactory getFeedbackViewModel_AssistedFactory() {
        return new FeedbackViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Also fed by the MeRepository provider rather than a repository of its own. Switching it to
       * another repository means swapping the provider getter passed here.
       */
      private FollowerAndFollowingViewModel_AssistedFactory getFollowerAndFollowingViewModel_AssistedFactory() {
        return new FollowerAndFollowingViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * One of three ForumRepository consumers, alongside the forum and my-forum factories.
       */
      private ForumDetailViewModel_AssistedFactory getForumDetailViewModel_AssistedFactory() {
        return new ForumDetailViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getForumRepositoryProvider());
      }

      /**
       * Shares ForumRepository with the forum-detail and my-forum factories. The repository is
       * built on the network object alone.
       */
      private ForumViewModel_AssistedFactory getForumViewModel_AssistedFactory() {
        return new ForumViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getForumRepositoryProvider());
      }

      /**
       * Backed by MeRepository, not by a repository named for growth tasks. The second argument
       * decides which repository its view models talk to.
       */
      private GrowthTaskViewModel_AssistedFactory getGrowthTaskViewModel_AssistedFactory() {
        return new GrowthTaskViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * HeadlinesRepository is shared by only this factory and the sign factory.
       */
      private HeadlinesViewModel_AssistedFactory getHeadlinesViewModel_AssistedFactory() {
        return new HeadlinesViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getHeadlinesRepositoryProvider());
      }

      /**
       * The only consumer of HelpRepository, which is built on the network object alone.
       */
      private HelpViewModel_AssistedFactory getHelpViewModel_AssistedFactory() {
        return new HelpViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getHelpRepositoryProvider());
      }

      /**
       * Uses CommonRepository. The first get() on that provider in an activity component can
       * therefore trigger both DAO lookups and, through them, the database build.
       */
      private ImageFolderViewModel_AssistedFactory getImageFolderViewModel_AssistedFactory() {
        return new ImageFolderViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getCommonRepositoryProvider());
      }

      /**
       * Fed by DiscoverRepository, the same object the comment and discover factories use in this
       * component.
       */
      private LastViewModel_AssistedFactory getLastViewModel_AssistedFactory() {
        return new LastViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * Another DiscoverRepository consumer. Only the repository provider differs between factory
       * groups; the Application provider is the same for all of them.
       */
      private MIUIViewModel_AssistedFactory getMIUIViewModel_AssistedFactory() {
        return new MIUIViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * MeRepository-backed, like most of the factories for the personal screens.
       */
      private MeViewModel_AssistedFactory getMeViewModel_AssistedFactory() {
        return new MeViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * MeRepository-backed. The factory is new per call while the repository stays memoized.
       */
      private MyFavorViewModel_AssistedFactory getMyFavorViewModel_AssistedFactory() {
        return new MyFavorViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * The third ForumRepository consumer. The forum-detail, forum and my-forum factories share
       * one repository per activity component.
       */
      private MyForumViewModel_AssistedFactory getMyForumViewModel_AssistedFactory() {
        return new MyForumViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getForumRepositoryProvider());
      }

      /**
       * MeRepository-backed. It shares the repository with the notification factory below.
       */
      private NotificationListViewModel_AssistedFactory getNotificationListViewModel_AssistedFactory() {
        return new NotificationListViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * MeRepository-backed, through the same cached provider as the notification-list factory.
       */
      private NotificationViewModel_AssistedFactory getNotificationViewModel_AssistedFactory() {
        return new NotificationViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * The only consumer of OpenCountryRepository, the one repository built on OpenCountryDao.
       */
      private OpenCountryViewModel_AssistedFactory getOpenCountryViewModel_AssistedFactory() {
        return new OpenCountryViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getOpenCountryRepositoryProvider());
      }

      /**
       * Fed by DiscoverRepository and shares it with the short-content-detail factory and the
       * others in its group.
       */
      private PostShortContentViewModel_AssistedFactory getPostShortContentViewModel_AssistedFactory() {
        return new PostShortContentViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * MeRepository-backed, like the chatting and chat-settings factories.
       */
      private PrivateMessagesViewModel_AssistedFactory getPrivateMessagesViewModel_AssistedFactory() {
        return new PrivateMessagesViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * The only factory given no repository provider, just the Application provider.
       */
      private ProposalCenterViewModel_AssistedFactory getProposalCenterViewModel_AssistedFactory() {
        return new ProposalCenterViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      /**
       * The only factory given two repositories, ProposalRepository and DiscoverRepository. Both
       * are memoized per activity, so it shares them with the proposal factory and the
       * discover-backed factories.
       */
      private ProposalDetailViewModel_AssistedFactory getProposalDetailViewModel_AssistedFactory() {
        return new ProposalDetailViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getProposalRepositoryProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * Shares ProposalRepository with the proposal-detail factory. That repository needs only the
       * network object.
       */
      private ProposalViewModel_AssistedFactory getProposalViewModel_AssistedFactory() {
        return new ProposalViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getProposalRepositoryProvider());
      }

      /**
       * MeRepository-backed. A new factory is built per call while the repository is shared.
       */
      private PushNotificationViewModel_AssistedFactory getPushNotificationViewModel_AssistedFactory() {
        return new PushNotificationViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Fed by DiscoverRepository, as are the comment and thread factories.
       */
      private ReplyDetailViewModel_AssistedFactory getReplyDetailViewModel_AssistedFactory() {
        return new ReplyDetailViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * The only consumer of SearchRepository.
       */
      private SearchViewModel_AssistedFactory getSearchViewModel_AssistedFactory() {
        return new SearchViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getSearchRepositoryProvider());
      }

      /**
       * Another DiscoverRepository consumer, through the same cached provider field.
       */
      private ShortContentDetailViewModel_AssistedFactory getShortContentDetailViewModel_AssistedFactory() {
        return new ShortContentDetailViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * Takes HeadlinesRepository rather than a repository of its own, so it shares that object
       * with the headlines factory.
       */
      private SignViewModel_AssistedFactory getSignViewModel_AssistedFactory() {
        return new SignViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getHeadlinesRepositoryProvider());
      }

      /**
       * The only consumer of StartRepository.
       */
      private SplashViewModel_AssistedFactory getSplashViewModel_AssistedFactory() {
        return new SplashViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getStartRepositoryProvider());
      }

      /**
       * Fed by DiscoverRepository.
       */
      private ThreadViewModel_AssistedFactory getThreadViewModel_AssistedFactory() {
        return new ThreadViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * Backed by DiscoverRepository, not TopicRepository. Only the topic factory below uses
       * TopicRepository.
       */
      private TopicDetailViewModel_AssistedFactory getTopicDetailViewMode_AssistedFactory() {
        return new TopicDetailViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getDiscoverRepositoryProvider());
      }

      /**
       * The only consumer of TopicRepository.
       */
      private TopicViewModel_AssistedFactory getTopicViewModel_AssistedFactory() {
        return new TopicViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getTopicRepositoryProvider());
      }

      /**
       * MeRepository-backed and shares the repository with the edit-profile factory.
       */
      private UserCenterViewModel_AssistedFactory getUserCenterViewModel_AssistedFactory() {
        return new UserCenterViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * The third CommonRepository consumer, alongside the common and image-folder factories.
       */
      private VideoViewModel_AssistedFactory getVideoViewModel_AssistedFactory() {
        return new VideoViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getCommonRepositoryProvider());
      }

      /**
       * Listed last among the factory builders but wired to id 0 of the inner SwitchingProvider.
       * It is MeRepository-backed.
       */
      private AboutViewModel_AssistedFactory getAboutViewModel_AssistedFactory() {
        return new AboutViewModel_AssistedFactory(DaggerBBSApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeRepositoryProvider());
      }

      /**
       * Lazily creates the provider routed to case 0. No lock is taken, and a race only yields two
       * equivalent id-0 providers. Each get() on it builds a new About factory.
       */
      private Provider<AboutViewModel_AssistedFactory> getAboutViewModel_AssistedFactoryProvider() {
        Provider<AboutViewModel_AssistedFactory> local = aboutViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          aboutViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 2 maps to getAdFloatViewModel_AssistedFactory. Ids are interleaved with repository ids,
       * so 1 and 3 belong to MeRepository and AdRepository.
       */
      private Provider<AdFloatViewModel_AssistedFactory> getAdFloatViewModel_AssistedFactoryProvider() {
        Provider<AdFloatViewModel_AssistedFactory> local = adFloatViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          adFloatViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 4. The provider is created once and reused, but what it returns is rebuilt on each
       * get().
       */
      private Provider<AvatarFrameViewModel_AssistedFactory> getAvatarFrameViewModel_AssistedFactoryProvider() {
        Provider<AvatarFrameViewModel_AssistedFactory> local = avatarFrameViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          avatarFrameViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 5, which routes to the badge factory builder.
       */
      private Provider<BadgeViewModel_AssistedFactory> getBadgeViewModel_AssistedFactoryProvider() {
        Provider<BadgeViewModel_AssistedFactory> local = badgeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          badgeViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 6. The id must match the switch case that builds the block-user factory, because the
       * cast in get() is unchecked.
       */
      private Provider<BlockUserViewModel_AssistedFactory> getBlockUserViewModel_AssistedFactoryProvider() {
        Provider<BlockUserViewModel_AssistedFactory> local = blockUserViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          blockUserViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 7, the chat-settings case.
       */
      private Provider<ChatSettingsViewModel_AssistedFactory> getChatSettingsViewModel_AssistedFactoryProvider() {
        Provider<ChatSettingsViewModel_AssistedFactory> local = chatSettingsViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          chatSettingsViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 8, the chatting case.
       */
      private Provider<ChattingViewModel_AssistedFactory> getChattingViewModel_AssistedFactoryProvider() {
        Provider<ChattingViewModel_AssistedFactory> local = chattingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          chattingViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 9. Id 10, next to it, is DiscoverRepository, which this factory consumes.
       */
      private Provider<CommentViewModel_AssistedFactory> getCommentViewModel_AssistedFactoryProvider() {
        Provider<CommentViewModel_AssistedFactory> local = commentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          commentViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 11. Id 12, next to it, is CommonRepository, which this factory consumes.
       */
      private Provider<CommonViewModel_AssistedFactory> getCommonViewModel_AssistedFactoryProvider() {
        Provider<CommonViewModel_AssistedFactory> local = commonViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(11);
          commonViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 13, the discover factory case.
       */
      private Provider<DiscoverViewModel_AssistedFactory> getDiscoverViewModel_AssistedFactoryProvider() {
        Provider<DiscoverViewModel_AssistedFactory> local = discoverViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(13);
          discoverViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 14, the edit-profile case.
       */
      private Provider<EditProfileViewModel_AssistedFactory> getEditProfileViewModel_AssistedFactoryProvider() {
        Provider<EditProfileViewModel_AssistedFactory> local = editProfileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(14);
          editProfileViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 15. Id 16, next to it, is the EventRepository it consumes.
       */
      private Provider<EventViewModel_AssistedFactory> getEventViewModel_AssistedFactoryProvider() {
        Provider<EventViewModel_AssistedFactory> local = eventViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(15);
          eventViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 17, the feedback case.
       */
      private Provider<FeedbackViewModel_AssistedFactory> getFeedbackViewModel_AssistedFactoryProvider() {
        Provider<FeedbackViewModel_AssistedFactory> local = feedbackViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(17);
          feedbackViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 18, the follower-and-following case.
       */
      private Provider<FollowerAndFollowingViewModel_AssistedFactory> getFollowerAndFollowingViewModel_AssistedFactoryProvider() {
        Provider<FollowerAndFollowingViewModel_AssistedFactory> local = followerAndFollowingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(18);
          followerAndFollowingViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 19. Id 20, next to it, is ForumRepository.
       */
      private Provider<ForumDetailViewModel_AssistedFactory> getForumDetailViewModel_AssistedFactoryProvider() {
        Provider<ForumDetailViewModel_AssistedFactory> local = forumDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(19);
          forumDetailViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 21, the forum factory case.
       */
      private Provider<ForumViewModel_AssistedFactory> getForumViewModel_AssistedFactoryProvider() {
        Provider<ForumViewModel_AssistedFactory> local = forumViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(21);
          forumViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 22, the growth-task case.
       */
      private Provider<GrowthTaskViewModel_AssistedFactory> getGrowthTaskViewModel_AssistedFactoryProvider() {
        Provider<GrowthTaskViewModel_AssistedFactory> local = growthTaskViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(22);
          growthTaskViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 23. Id 24, next to it, is HeadlinesRepository.
       */
      private Provider<HeadlinesViewModel_AssistedFactory> getHeadlinesViewModel_AssistedFactoryProvider() {
        Provider<HeadlinesViewModel_AssistedFactory> local = headlinesViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(23);
          headlinesViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 25. Id 26, next to it, is HelpRepository.
       */
      private Provider<HelpViewModel_AssistedFactory> getHelpViewModel_AssistedFactoryProvider() {
        Provider<HelpViewModel_AssistedFactory> local = helpViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(25);
          helpViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 27, the image-folder case.
       */
      private Provider<ImageFolderViewModel_AssistedFactory> getImageFolderViewModel_AssistedFactoryProvider() {
        Provider<ImageFolderViewModel_AssistedFactory> local = imageFolderViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(27);
          imageFolderViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 28, the last-factory case.
       */
      private Provider<LastViewModel_AssistedFactory> getLastViewModel_AssistedFactoryProvider() {
        Provider<LastViewModel_AssistedFactory> local = lastViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(28);
          lastViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 29. The field name keeps the lower-case m form used for this provider throughout.
       */
      private Provider<MIUIViewModel_AssistedFactory> getMIUIViewModel_AssistedFactoryProvider() {
        Provider<MIUIViewModel_AssistedFactory> local = mIUIViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(29);
          mIUIViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 30, the me factory case.
       */
      private Provider<MeViewModel_AssistedFactory> getMeViewModel_AssistedFactoryProvider() {
        Provider<MeViewModel_AssistedFactory> local = meViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(30);
          meViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 31, the my-favor case.
       */
      private Provider<MyFavorViewModel_AssistedFactory> getMyFavorViewModel_AssistedFactoryProvider() {
        Provider<MyFavorViewModel_AssistedFactory> local = myFavorViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(31);
          myFavorViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 32, the my-forum case.
       */
      private Provider<MyForumViewModel_AssistedFactory> getMyForumViewModel_AssistedFactoryProvider() {
        Provider<MyForumViewModel_AssistedFactory> local = myForumViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(32);
          myForumViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 33, the notification-list case.
       */
      private Provider<NotificationListViewModel_AssistedFactory> getNotificationListViewModel_AssistedFactoryProvider() {
        Provider<NotificationListViewModel_AssistedFactory> local = notificationListViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(33);
          notificationListViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 34, the notification case.
       */
      private Provider<NotificationViewModel_AssistedFactory> getNotificationViewModel_AssistedFactoryProvider() {
        Provider<NotificationViewModel_AssistedFactory> local = notificationViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(34);
          notificationViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 35. Id 36, next to it, is OpenCountryRepository.
       */
      private Provider<OpenCountryViewModel_AssistedFactory> getOpenCountryViewModel_AssistedFactoryProvider() {
        Provider<OpenCountryViewModel_AssistedFactory> local = openCountryViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(35);
          openCountryViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 37, the post-short-content case.
       */
      private Provider<PostShortContentViewModel_AssistedFactory> getPostShortContentViewModel_AssistedFactoryProvider() {
        Provider<PostShortContentViewModel_AssistedFactory> local = postShortContentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(37);
          postShortContentViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 38, the private-messages case.
       */
      private Provider<PrivateMessagesViewModel_AssistedFactory> getPrivateMessagesViewModel_AssistedFactoryProvider() {
        Provider<PrivateMessagesViewModel_AssistedFactory> local = privateMessagesViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(38);
          privateMessagesViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 39. Its factory needs no repository, so calling get() builds only the factory.
       */
      private Provider<ProposalCenterViewModel_AssistedFactory> getProposalCenterViewModel_AssistedFactoryProvider() {
        Provider<ProposalCenterViewModel_AssistedFactory> local = proposalCenterViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(39);
          proposalCenterViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 40. Id 41, next to it, is ProposalRepository.
       */
      private Provider<ProposalDetailViewModel_AssistedFactory> getProposalDetailViewModel_AssistedFactoryProvider() {
        Provider<ProposalDetailViewModel_AssistedFactory> local = proposalDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(40);
          proposalDetailViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 42, the proposal factory case.
       */
      private Provider<ProposalViewModel_AssistedFactory> getProposalViewModel_AssistedFactoryProvider() {
        Provider<ProposalViewModel_AssistedFactory> local = proposalViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(42);
          proposalViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 43, the push-notification case.
       */
      private Provider<PushNotificationViewModel_AssistedFactory> getPushNotificationViewModel_AssistedFactoryProvider() {
        Provider<PushNotificationViewModel_AssistedFactory> local = pushNotificationViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(43);
          pushNotificationViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 44, the reply-detail case.
       */
      private Provider<ReplyDetailViewModel_AssistedFactory> getReplyDetailViewModel_AssistedFactoryProvider() {
        Provider<ReplyDetailViewModel_AssistedFactory> local = replyDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(44);
          replyDetailViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 45. Id 46, next to it, is SearchRepository.
       */
      private Provider<SearchViewModel_AssistedFactory> getSearchViewModel_AssistedFactoryProvider() {
        Provider<SearchViewModel_AssistedFactory> local = searchViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(45);
          searchViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 47, the short-content-detail case.
       */
      private Provider<ShortContentDetailViewModel_AssistedFactory> getShortContentDetailViewModel_AssistedFactoryProvider() {
        Provider<ShortContentDetailViewModel_AssistedFactory> local = shortContentDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(47);
          shortContentDetailViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 48, the sign case.
       */
      private Provider<SignViewModel_AssistedFactory> getSignViewModel_AssistedFactoryProvider() {
        Provider<SignViewModel_AssistedFactory> local = signViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(48);
          signViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 49. Id 50, next to it, is StartRepository.
       */
      private Provider<SplashViewModel_AssistedFactory> getSplashViewModel_AssistedFactoryProvider() {
        Provider<SplashViewModel_AssistedFactory> local = splashViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(49);
          splashViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 51, the thread case.
       */
      private Provider<ThreadViewModel_AssistedFactory> getThreadViewModel_AssistedFactoryProvider() {
        Provider<ThreadViewModel_AssistedFactory> local = threadViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(51);
          threadViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 52, the topic-detail case. The method and field names are used as they stand
       * throughout.
       */
      private Provider<TopicDetailViewModel_AssistedFactory> getTopicDetailViewMode_AssistedFactoryProvider() {
        Provider<TopicDetailViewModel_AssistedFactory> local = topicDetailViewMode_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(52);
          topicDetailViewMode_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 53. Id 54, next to it, is TopicRepository.
       */
      private Provider<TopicViewModel_AssistedFactory> getTopicViewModel_AssistedFactoryProvider() {
        Provider<TopicViewModel_AssistedFactory> local = topicViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(53);
          topicViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 55, the user-center case.
       */
      private Provider<UserCenterViewModel_AssistedFactory> getUserCenterViewModel_AssistedFactoryProvider() {
        Provider<UserCenterViewModel_AssistedFactory> local = userCenterViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(55);
          userCenterViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 56, the highest id. Any new provider would need the next id and a matching case in
       * get().
       */
      private Provider<VideoViewModel_AssistedFactory> getVideoViewModel_AssistedFactoryProvider() {
        Provider<VideoViewModel_AssistedFactory> local = videoViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(56);
          videoViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Rebuilt on every call from either getProvideFactory, but only from cached provider fields,
       * so no factory or repository is created here. Keys are fully qualified view-model class
       * names, and a repeated key would quietly replace the earlier entry.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // Sized for the 44 puts below. MapBuilder only uses the number to presize the map, so one
        // more entry would still be stored, just without presizing.
        MapBuilder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mapBuilder = MapBuilder.newMapBuilder(44);
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.AboutViewModel", getAboutViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.AdFloatViewModel", getAdFloatViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.AvatarFrameViewModel", getAvatarFrameViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.BadgeViewModel", getBadgeViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.BlockUserViewModel", getBlockUserViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ChatSettingsViewModel", getChatSettingsViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ChattingViewModel", getChattingViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentViewModel", getCommentViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel", getCommonViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel", getDiscoverViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.EditProfileViewModel", getEditProfileViewModel_AssistedFactoryProvider());
        // The EventViewModel and ProposalDetailViewModel keys use the postdetail.vm package their
        // factories come from, not commonbiz.viewmodel.
        mapBuilder.put("com.mi.global.bbslib.postdetail.vm.EventViewModel", getEventViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.FeedbackViewModel", getFeedbackViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.FollowerAndFollowingViewModel", getFollowerAndFollowingViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumDetailViewModel", getForumDetailViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel", getForumViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.GrowthTaskViewModel", getGrowthTaskViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel", getHeadlinesViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.HelpViewModel", getHelpViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ImageFolderViewModel", getImageFolderViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel", getLastViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.MIUIViewModel", getMIUIViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.MeViewModel", getMeViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.MyFavorViewModel", getMyFavorViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.MyForumViewModel", getMyForumViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.NotificationListViewModel", getNotificationListViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel", getNotificationViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.OpenCountryViewModel", getOpenCountryViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel", getPostShortContentViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.PrivateMessagesViewModel", getPrivateMessagesViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ProposalCenterViewModel", getProposalCenterViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.postdetail.vm.ProposalDetailViewModel", getProposalDetailViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ProposalViewModel", getProposalViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.PushNotificationViewModel", getPushNotificationViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ReplyDetailViewModel", getReplyDetailViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.SearchViewModel", getSearchViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel", getShortContentDetailViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.SignViewModel", getSignViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.SplashViewModel", getSplashViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.ThreadViewModel", getThreadViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewMode", getTopicDetailViewMode_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicViewModel", getTopicViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.UserCenterViewModel", getUserCenterViewModel_AssistedFactoryProvider());
        mapBuilder.put("com.mi.global.bbslib.commonbiz.viewmodel.VideoViewModel", getVideoViewModel_AssistedFactoryProvider());
        // MapBuilder.build() wraps the map as unmodifiable, so consumers cannot add or remove
        // factories.
        return mapBuilder.build();
      }

      /**
       * Gives the androidx.hilt factory module this activity as owner, the Application taken
       * straight from ApplicationContextModule rather than through the provider, and the factory
       * map.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBBSApplication_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Each activity component keeps its own MeRepository. The field starts as a MemoizedSentinel instance,
       * and the instanceof test tells "not built yet" apart from a built repository. The lock is
       * taken on the MemoizedSentinel object read from the field, not on the component. The field is read again
       * inside the lock because another thread may have replaced it while this one waited. Without
       * that second read, two threads could each build a repository and hand out different
       * instances.
       */
      private MeRepository getMeRepository() {
        Object local = meRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = meRepository;
            if (local instanceof MemoizedSentinel) {
              // This lock is held while the outer component builds the network object and possibly
              // the database. Those getters never call back into this class, so locks are taken
              // repository first, then application level.
              local = new MeRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork(), DaggerBBSApplication_HiltComponents_ApplicationC.this.getSmileyDao());
              // DoubleCheck.reentrantCheck is passed the old field value and the new instance before the field is
              // overwritten. Keep this call ahead of the assignment so it still sees the MemoizedSentinel
              // value.
              DoubleCheck.reentrantCheck(meRepository, local);
              meRepository = local;
            }
          }
        }
        return (MeRepository) local;
      }

      /**
       * Same double-checked scheme as getMeRepository, with its own sentinel. AdRepository needs
       * only the network object.
       */
      private AdRepository getAdRepository() {
        Object local = adRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = adRepository;
            if (local instanceof MemoizedSentinel) {
              local = new AdRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(adRepository, local);
              adRepository = local;
            }
          }
        }
        return (AdRepository) local;
      }

      /**
       * Built once per activity component and reaches ten factories through
       * getDiscoverRepositoryProvider.
       */
      private DiscoverRepository getDiscoverRepository() {
        Object local = discoverRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = discoverRepository;
            if (local instanceof MemoizedSentinel) {
              local = new DiscoverRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(discoverRepository, local);
              discoverRepository = local;
            }
          }
        }
        return (DiscoverRepository) local;
      }

      private CommonRepository getCommonRepository() {
        Object local = commonRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = commonRepository;
            if (local instanceof MemoizedSentinel) {
              // The three arguments are evaluated left to right. When both are new, the network
              // object is built before the database, and the second DAO call finds the database
              // already stored.
              local = new CommonRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork(), DaggerBBSApplication_HiltComponents_ApplicationC.this.getHtmlDocDao(), DaggerBBSApplication_HiltComponents_ApplicationC.this.getLinkDocDao());
              // If any of the three argument calls throws, this check and the assignment are
              // skipped, and the sentinel stays for a retry.
              DoubleCheck.reentrantCheck(commonRepository, local);
              commonRepository = local;
            }
          }
        }
        return (CommonRepository) local;
      }

      /**
       * Built on the network object alone. Only the event factory reaches it.
       */
      private EventRepository getEventRepository() {
        Object local = eventRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventRepository;
            if (local instanceof MemoizedSentinel) {
              local = new EventRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(eventRepository, local);
              eventRepository = local;
            }
          }
        }
        return (EventRepository) local;
      }

      /**
       * Network-only, like AdRepository. It is memoized here and shared by the three forum
       * factories.
       */
      private ForumRepository getForumRepository() {
        Object local = forumRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = forumRepository;
            if (local instanceof MemoizedSentinel) {
              local = new ForumRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(forumRepository, local);
              forumRepository = local;
            }
          }
        }
        return (ForumRepository) local;
      }

      /**
       * Network-only and shared by the headlines and sign factories.
       */
      private HeadlinesRepository getHeadlinesRepository() {
        Object local = headlinesRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = headlinesRepository;
            if (local instanceof MemoizedSentinel) {
              local = new HeadlinesRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(headlinesRepository, local);
              headlinesRepository = local;
            }
          }
        }
        return (HeadlinesRepository) local;
      }

      /**
       * Network-only. Only the help factory reaches it.
       */
      private HelpRepository getHelpRepository() {
        Object local = helpRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = helpRepository;
            if (local instanceof MemoizedSentinel) {
              local = new HelpRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(helpRepository, local);
              helpRepository = local;
            }
          }
        }
        return (HelpRepository) local;
      }

      /**
       * Needs the network object and then OpenCountryDao, in that order. The DAO call goes through
       * getAppDatabase, whose lock is separate from this one.
       */
      private OpenCountryRepository getOpenCountryRepository() {
        Object local = openCountryRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = openCountryRepository;
            if (local instanceof MemoizedSentinel) {
              local = new OpenCountryRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork(), DaggerBBSApplication_HiltComponents_ApplicationC.this.getOpenCountryDao());
              DoubleCheck.reentrantCheck(openCountryRepository, local);
              openCountryRepository = local;
            }
          }
        }
        return (OpenCountryRepository) local;
      }

      /**
       * Network-only and shared by the proposal and proposal-detail factories.
       */
      private ProposalRepository getProposalRepository() {
        Object local = proposalRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = proposalRepository;
            if (local instanceof MemoizedSentinel) {
              local = new ProposalRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(proposalRepository, local);
              proposalRepository = local;
            }
          }
        }
        return (ProposalRepository) local;
      }

      /**
       * Network-only. Only the search factory reaches it.
       */
      private SearchRepository getSearchRepository() {
        Object local = searchRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = searchRepository;
            if (local instanceof MemoizedSentinel) {
              local = new SearchRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(searchRepository, local);
              searchRepository = local;
            }
          }
        }
        return (SearchRepository) local;
      }

      /**
       * Network-only. Only the splash factory reaches it.
       */
      private StartRepository getStartRepository() {
        Object local = startRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = startRepository;
            if (local instanceof MemoizedSentinel) {
              local = new StartRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(startRepository, local);
              startRepository = local;
            }
          }
        }
        return (StartRepository) local;
      }

      /**
       * The last of the thirteen memoized repositories. It is network-only and used by the topic
       * factory.
       */
      private TopicRepository getTopicRepository() {
        Object local = topicRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = topicRepository;
            if (local instanceof MemoizedSentinel) {
              local = new TopicRepository(DaggerBBSApplication_HiltComponents_ApplicationC.this.getBBSNetwork());
              DoubleCheck.reentrantCheck(topicRepository, local);
              topicRepository = local;
            }
          }
        }
        return (TopicRepository) local;
      }

      /**
       * Id 1 routes to getMeRepository, so this provider returns the memoized repository on every
       * get(). The same cached provider is handed to all seventeen MeRepository factories.
       */
      private Provider<MeRepository> getMeRepositoryProvider() {
        Provider<MeRepository> local = meRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          meRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 3 routes to getAdRepository. Only the ad-float factory receives this provider.
       */
      private Provider<AdRepository> getAdRepositoryProvider() {
        Provider<AdRepository> local = adRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          adRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 10. This one provider object goes to the ten discover-backed factories, including the
       * proposal-detail factory.
       */
      private Provider<DiscoverRepository> getDiscoverRepositoryProvider() {
        Provider<DiscoverRepository> local = discoverRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          discoverRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 12, handed to the common, image-folder and video factories.
       */
      private Provider<CommonRepository> getCommonRepositoryProvider() {
        Provider<CommonRepository> local = commonRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(12);
          commonRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 16, handed only to the event factory.
       */
      private Provider<EventRepository> getEventRepositoryProvider() {
        Provider<EventRepository> local = eventRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(16);
          eventRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 20, handed to the forum-detail, forum and my-forum factories.
       */
      private Provider<ForumRepository> getForumRepositoryProvider() {
        Provider<ForumRepository> local = forumRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(20);
          forumRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 24, handed to the headlines and sign factories.
       */
      private Provider<HeadlinesRepository> getHeadlinesRepositoryProvider() {
        Provider<HeadlinesRepository> local = headlinesRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(24);
          headlinesRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 26, handed only to the help factory.
       */
      private Provider<HelpRepository> getHelpRepositoryProvider() {
        Provider<HelpRepository> local = helpRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(26);
          helpRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 36, handed only to the open-country factory.
       */
      private Provider<OpenCountryRepository> getOpenCountryRepositoryProvider() {
        Provider<OpenCountryRepository> local = openCountryRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(36);
          openCountryRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 41, handed to the proposal and proposal-detail factories.
       */
      private Provider<ProposalRepository> getProposalRepositoryProvider() {
        Provider<ProposalRepository> local = proposalRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(41);
          proposalRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 46, handed only to the search factory.
       */
      private Provider<SearchRepository> getSearchRepositoryProvider() {
        Provider<SearchRepository> local = searchRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(46);
          searchRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 50, handed only to the splash factory.
       */
      private Provider<StartRepository> getStartRepositoryProvider() {
        Provider<StartRepository> local = startRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(50);
          startRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 54, the highest repository id, handed only to the topic factory.
       */
      private Provider<TopicRepository> getTopicRepositoryProvider() {
        Provider<TopicRepository> local = topicRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(54);
          topicRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Builds view components for this activity. A non-null View must be set before build().
       */
      public final class ViewCBuilder implements BBSApplication_HiltComponents.ViewC.Builder {
        private View view;

        private ViewCBuilder() {
        }

        @Override
        public ViewCBuilder view(View view) {
          Objects.requireNonNull(view);
          this.view = view;
          return this;
        }

        @Override
        public BBSApplication_HiltComponents.ViewC build() {
          // Throws IllegalStateException naming View when view() was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Holds no fields and offers no bindings of its own.
       */
      public final class ViewCImpl extends BBSApplication_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {
        }
      }

      /**
       * Builds fragment components that stay tied to the enclosing activity component's
       * repositories.
       */
      public final class FragmentCBuilder implements BBSApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        private FragmentCBuilder() {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragmentParam) {
          // A null fragment is refused here, before it can reach build().
          Objects.requireNonNull(fragmentParam);
          this.fragment = fragmentParam;
          return this;
        }

        @Override
        public BBSApplication_HiltComponents.FragmentC build() {
          // Throws IllegalStateException naming Fragment when fragment() was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Holds only the fragment. The view-model factories for it come from the enclosing
       * ActivityCImpl's map, so its repositories match the host activity's.
       */
      public final class FragmentCImpl extends BBSApplication_HiltComponents.FragmentC {
        /**
         * Used as the owner for fragment-scoped view models in getProvideFactory.
         */
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        @Override
        public void injectPollDialogFragment(PollDialogFragment fragment) {
        }

        @Override
        public void injectSearchResultPostsFragment(SearchResultPostsFragment fragment) {
        }

        @Override
        public void injectTopicDetailViewPagerFragment(TopicDetailViewPagerFragment fragment) {
        }

        @Override
        public void injectTopicFragment(TopicFragment fragment) {
        }

        @Override
        public void injectCalendarFragment(CalendarFragment fragment) {
        }

        @Override
        public void injectForumDetailViewPagerFragment(ForumDetailViewPagerFragment fragment) {
        }

        @Override
        public void injectShareDialog(ShareDialog dialog) {
        }

        @Override
        public void injectHelpFragment(HelpFragment fragment) {
        }

        @Override
        public void injectHelpChildFragment(HelpChildFragment fragment) {
        }

        @Override
        public void injectImageFolderListFragment(ImageFolderListFragment fragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public void injectProposalListFragment(ProposalListFragment fragment) {
        }

        @Override
        public void injectSearchResultForumsFragment(SearchResultForumsFragment fragment) {
        }

        @Override
        public void injectSearchResultUserFragment(SearchResultUserFragment fragment) {
        }

        @Override
        public void injectSearchResultAllFragment(SearchResultAllFragment fragment) {
        }

        @Override
        public void injectMeFragment(MeFragment fragment) {
        }

        @Override
        public void injectHeadlinesFragment(HeadlinesFragment fragment) {
        }

        @Override
        public void injectDiscoverFragment(DiscoverFragment fragment) {
        }

        @Override
        public void injectSearchResultTopicsFragment(SearchResultTopicsFragment fragment) {
        }

        @Override
        public void injectAvatarMyFrameFragment(AvatarMyFrameFragment fragment) {
        }

        @Override
        public void injectNotificationFragment(NotificationFragment fragment) {
        }

        @Override
        public void injectAvatarSquareFrameFragment(AvatarSquareFrameFragment fragment) {
        }

        @Override
        public void injectMiuiFragment(MiuiFragment fragment) {
        }

        @Override
        public void injectLastFragment(LastFragment fragment) {
        }

        @Override
        public void injectNewDiscoverFragment(NewDiscoverFragment fragment) {
        }

        @Override
        public void injectSquareFragment(SquareFragment fragment) {
        }

        @Override
        public void injectFollowingFragment(FollowingFragment fragment) {
        }

        @Override
        public void injectActivityMainFragment(ActivityMainFragment fragment) {
        }

        @Override
        public void injectOnlineActivityFragment(OnlineActivityFragment fragment) {
        }

        @Override
        public void injectOfflineActivityFragment(OfflineActivityFragment fragment) {
        }

        @Override
        public void injectAdFloatFragment(AdFloatFragment fragment) {
        }

        @Override
        public void injectPrivateMessagesFragment(PrivateMessagesFragment fragment) {
        }

        @Override
        public void injectUserCenterPostsFragment(UserCenterPostsFragment fragment) {
        }

        @Override
        public void injectHomeForumFragment(HomeForumFragment fragment) {
        }

        @Override
        public void injectMyForumFragment(MyForumFragment fragment) {
        }

        @Override
        public void injectForumFragment(ForumFragment fragment) {
        }

        /**
         * Like the activity version, this returns a fresh immutable set with one element on each
         * call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        /**
         * Nested one level deeper, so view components built here are tied to this fragment
         * component.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        private ViewModelProvider.Factory getProvideFactory() {
          // Uses the same map as the activity's getProvideFactory, taken from the outer
          // ActivityCImpl, but with this fragment as owner. Fragment-scoped view models therefore
          // draw on the activity's repositories.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBBSApplication_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Builds view components that sit under a fragment. It needs a non-null View before
         * build().
         */
        public final class ViewWithFragmentCBuilder implements BBSApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          private ViewWithFragmentCBuilder() {
          }

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            Objects.requireNonNull(view);
            this.view = view;
            return this;
          }

          @Override
          public BBSApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException naming View when view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Holds no fields and offers no bindings of its own.
         */
        public final class ViewWithFragmentCImpl extends BBSApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {
          }
        }
      }

      /**
       * Dispatches by id to this component's builder methods, so one class serves 57 providers.
       * Ids 0 to 56 must stay in step with the provider getters above. Its id 0 is unrelated to
       * the outer SwitchingProvider's id 0.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction. An id outside 0 to 56 is not caught when the provider is created,
         * only when get() runs.
         */
        private final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Factory cases build a new object per call, while repository cases return the memoized
          // instance. The unchecked cast is correct only because each getter pairs its id with the
          // matching Provider type.
          switch (id) {
            case 0:
            return (T) getAboutViewModel_AssistedFactory();

            case 1:
            // A repository case: getMeRepository may block on its sentinel lock while another
            // thread finishes the first build.
            return (T) getMeRepository();

            case 2:
            return (T) getAdFloatViewModel_AssistedFactory();

            case 3:
            return (T) getAdRepository();

            case 4:
            return (T) getAvatarFrameViewModel_AssistedFactory();

            case 5:
            return (T) getBadgeViewModel_AssistedFactory();

            case 6:
            return (T) getBlockUserViewModel_AssistedFactory();

            case 7:
            return (T) getChatSettingsViewModel_AssistedFactory();

            case 8:
            return (T) getChattingViewModel_AssistedFactory();

            case 9:
            return (T) getCommentViewModel_AssistedFactory();

            case 10:
            return (T) getDiscoverRepository();

            case 11:
            return (T) getCommonViewModel_AssistedFactory();

            case 12:
            return (T) getCommonRepository();

            case 13:
            return (T) getDiscoverViewModel_AssistedFactory();

            case 14:
            return (T) getEditProfileViewModel_AssistedFactory();

            case 15:
            return (T) getEventViewModel_AssistedFactory();

            case 16:
            return (T) getEventRepository();

            case 17:
            return (T) getFeedbackViewModel_AssistedFactory();

            case 18:
            return (T) getFollowerAndFollowingViewModel_AssistedFactory();

            case 19:
            return (T) getForumDetailViewModel_AssistedFactory();

            case 20:
            return (T) getForumRepository();

            case 21:
            return (T) getForumViewModel_AssistedFactory();

            case 22:
            return (T) getGrowthTaskViewModel_AssistedFactory();

            case 23:
            return (T) getHeadlinesViewModel_AssistedFactory();

            case 24:
            return (T) getHeadlinesRepository();

            case 25:
            return (T) getHelpViewModel_AssistedFactory();

            case 26:
            return (T) getHelpRepository();

            case 27:
            return (T) getImageFolderViewModel_AssistedFactory();

            case 28:
            return (T) getLastViewModel_AssistedFactory();

            case 29:
            return (T) getMIUIViewModel_AssistedFactory();

            case 30:
            return (T) getMeViewModel_AssistedFactory();

            case 31:
            return (T) getMyFavorViewModel_AssistedFactory();

            case 32:
            return (T) getMyForumViewModel_AssistedFactory();

            case 33:
            return (T) getNotificationListViewModel_AssistedFactory();

            case 34:
            return (T) getNotificationViewModel_AssistedFactory();

            case 35:
            return (T) getOpenCountryViewModel_AssistedFactory();

            case 36:
            return (T) getOpenCountryRepository();

            case 37:
            return (T) getPostShortContentViewModel_AssistedFactory();

            case 38:
            return (T) getPrivateMessagesViewModel_AssistedFactory();

            case 39:
            return (T) getProposalCenterViewModel_AssistedFactory();

            case 40:
            return (T) getProposalDetailViewModel_AssistedFactory();

            case 41:
            return (T) getProposalRepository();

            case 42:
            return (T) getProposalViewModel_AssistedFactory();

            case 43:
            return (T) getPushNotificationViewModel_AssistedFactory();

            case 44:
            return (T) getReplyDetailViewModel_AssistedFactory();

            case 45:
            return (T) getSearchViewModel_AssistedFactory();

            case 46:
            return (T) getSearchRepository();

            case 47:
            return (T) getShortContentDetailViewModel_AssistedFactory();

            case 48:
            return (T) getSignViewModel_AssistedFactory();

            case 49:
            return (T) getSplashViewModel_AssistedFactory();

            case 50:
            return (T) getStartRepository();

            case 51:
            return (T) getThreadViewModel_AssistedFactory();

            case 52:
            return (T) getTopicDetailViewMode_AssistedFactory();

            case 53:
            return (T) getTopicViewModel_AssistedFactory();

            case 54:
            return (T) getTopicRepository();

            case 55:
            return (T) getUserCenterViewModel_AssistedFactory();

            case 56:
            return (T) getVideoViewModel_AssistedFactory();

            // Reached only for an id with no case. The AssertionError carries that id so the
            // mismatched getter can be found.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Holds no fields and offers no bindings of its own.
   */
  public final class ServiceCImpl extends BBSApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {
    }
  }

  /**
   * Application-level counterpart of the inner SwitchingProvider, with a single case. It is
   * created only by getApplicationProvider.
   */
  public final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // android.app.Application
        // Asks the module for the Application on every get(); nothing is cached in this provider.
        return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBBSApplication_HiltComponents_ApplicationC.this.applicationContextModule);

        // Every other id fails here. getApplicationProvider creates this class only with id 0.
        default: throw new AssertionError(id);
      }
    }
  }
}
