package com.mi.global.bbs

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.internal.Preconditions
import com.mi.global.bbs.homepage.HomeFragment
import com.mi.global.bbslib.account.repos.AccountRepository
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.XfcNetworkRepository
import com.mi.global.bbslib.commonbiz.network.repos.AdRepository
import com.mi.global.bbslib.commonbiz.network.repos.CommonRepository
import com.mi.global.bbslib.commonbiz.network.repos.DiscoverRepository
import com.mi.global.bbslib.commonbiz.network.repos.EventRepository
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository
import com.mi.global.bbslib.commonbiz.network.repos.HeadlinesRepository
import com.mi.global.bbslib.commonbiz.network.repos.HelpRepository
import com.mi.global.bbslib.commonbiz.network.repos.ImageryAwardsRepository
import com.mi.global.bbslib.commonbiz.network.repos.MeRepository
import com.mi.global.bbslib.commonbiz.network.repos.OpenCountryRepository
import com.mi.global.bbslib.commonbiz.network.repos.PhotoWallRepository
import com.mi.global.bbslib.commonbiz.network.repos.ProposalRepository
import com.mi.global.bbslib.commonbiz.network.repos.SearchRepository
import com.mi.global.bbslib.commonbiz.network.repos.StartRepository
import com.mi.global.bbslib.commonbiz.network.repos.TopicRepository
import com.mi.global.bbslib.commonbiz.network.repos.XfcRepository
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogA
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogB
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogFragment
import com.mi.global.bbslib.commonbiz.view.InterestDialog
import com.mi.global.bbslib.commonbiz.view.RecForumDialogFragment
import com.mi.global.bbslib.commonbiz.view.RecUserDialogFragment
import com.mi.global.bbslib.commonbiz.view.WelcomeDialog
import com.mi.global.bbslib.discover.ui.ActivityMainFragment
import com.mi.global.bbslib.discover.ui.AdFloatFragment
import com.mi.global.bbslib.discover.ui.DiscoverFragment
import com.mi.global.bbslib.discover.ui.DiscoverMainActivity
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.MIUIActivity
import com.mi.global.bbslib.discover.ui.MiuiFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.discover.ui.OfflineActivityFragment
import com.mi.global.bbslib.discover.ui.OnlineActivityFragment
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoActivity
import com.mi.global.bbslib.forum.ui.ForumDetailActivity
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment
import com.mi.global.bbslib.forum.ui.ForumFragment
import com.mi.global.bbslib.forum.ui.ForumMainActivity
import com.mi.global.bbslib.forum.ui.HomeForumFragment
import com.mi.global.bbslib.forum.ui.MyForumFragment
import com.mi.global.bbslib.forum.ui.SelectForumActivity
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity
import com.mi.global.bbslib.forum.ui.XfcAgreementActivity
import com.mi.global.bbslib.forum.ui.XfcCommentOpDialog
import com.mi.global.bbslib.forum.ui.XfcCommentPopFragment
import com.mi.global.bbslib.headlines.ui.AlbumFeedActivity
import com.mi.global.bbslib.headlines.ui.CalendarFragment
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import com.mi.global.bbslib.headlines.ui.HeadlinesAlbumActivity
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.headlines.ui.HeadlinesMainActivity
import com.mi.global.bbslib.headlines.ui.HelpChildFragment
import com.mi.global.bbslib.headlines.ui.HelpFragment
import com.mi.global.bbslib.headlines.ui.NotificationActivity
import com.mi.global.bbslib.headlines.ui.PrivacyPolicyActivity
import com.mi.global.bbslib.headlines.ui.ProposalListFragment
import com.mi.global.bbslib.headlines.ui.SignActivity
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.mi.global.bbslib.headlines.ui.StartupActivity
import com.mi.global.bbslib.headlines.ui.TopicFragment
import com.mi.global.bbslib.me.ui.AboutActivity
import com.mi.global.bbslib.me.ui.AppSettingsActivity
import com.mi.global.bbslib.me.ui.AvatarFrameActivity
import com.mi.global.bbslib.me.ui.AvatarMyFrameFragment
import com.mi.global.bbslib.me.ui.AvatarSquareFrameFragment
import com.mi.global.bbslib.me.ui.BadgeActivity
import com.mi.global.bbslib.me.ui.BootloaderActivity
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity
import com.mi.global.bbslib.me.ui.ChangeLanguageActivity
import com.mi.global.bbslib.me.ui.ChangeRegionActivity
import com.mi.global.bbslib.me.ui.ChatSettingsActivity
import com.mi.global.bbslib.me.ui.ChattingActivity
import com.mi.global.bbslib.me.ui.ColorStyleDialogFragment
import com.mi.global.bbslib.me.ui.EditAvatarActivity
import com.mi.global.bbslib.me.ui.EditEmailActivity
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.me.ui.EditNickPendantActivity
import com.mi.global.bbslib.me.ui.EditProfileActivity
import com.mi.global.bbslib.me.ui.EditSignatureActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.FeedbackInduceActivity
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivity
import com.mi.global.bbslib.me.ui.HobbyActivity
import com.mi.global.bbslib.me.ui.InterestedActivity
import com.mi.global.bbslib.me.ui.IntroductionActivity
import com.mi.global.bbslib.me.ui.MeFragment
import com.mi.global.bbslib.me.ui.MeMainActivity
import com.mi.global.bbslib.me.ui.MessagesActivity
import com.mi.global.bbslib.me.ui.MyBlockListActivity
import com.mi.global.bbslib.me.ui.MyDraftActivity
import com.mi.global.bbslib.me.ui.MyFavoritesActivity
import com.mi.global.bbslib.me.ui.MyPostListActivity
import com.mi.global.bbslib.me.ui.MyRepliesListActivity
import com.mi.global.bbslib.me.ui.NotificationFragment
import com.mi.global.bbslib.me.ui.NotificationListActivity
import com.mi.global.bbslib.me.ui.PointsFunctionActivity
import com.mi.global.bbslib.me.ui.PrivacySettingsActivity
import com.mi.global.bbslib.me.ui.PrivateMessagesFragment
import com.mi.global.bbslib.me.ui.PushNotificationActivity
import com.mi.global.bbslib.me.ui.UserCenterActivity
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment
import com.mi.global.bbslib.me.ui.UserWaitActivity
import com.mi.global.bbslib.me.ui.WelcomeActivity
import com.mi.global.bbslib.me.ui.XfcActEditActivity
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity
import com.mi.global.bbslib.me.ui.XfcActRecordListActivity
import com.mi.global.bbslib.me.ui.XfcCardBindActivity
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivity
import com.mi.global.bbslib.me.ui.XfcManagementListActivity
import com.mi.global.bbslib.me.ui.XfcProfileActivity
import com.mi.global.bbslib.me.ui.XfcVerifyActListActivity
import com.mi.global.bbslib.me.ui.XfcVerifyQrCodeActivity
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity
import com.mi.global.bbslib.postdetail.ui.ImageryAwardsOrWebFragment
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity
import com.mi.global.bbslib.postdetail.ui.PollDialogFragment
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity
import com.mi.global.bbslib.postdetail.ui.ProposalCenterActivity
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsActivity
import com.mi.global.bbslib.postdetail.ui.RelationTopicActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.ui.ReportActivity
import com.mi.global.bbslib.postdetail.ui.ReportPostActivity
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity
import com.mi.global.bbslib.postdetail.ui.TopicDetailViewPagerFragment
import com.mi.global.bbslib.postdetail.ui.TopicListActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity
import com.mi.global.bbslib.postdetail.ui.WebActivity
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanActivity
import com.mi.global.bbslib.postdetail.ui.UpgradeFeaturesActivity
import com.mi.global.bbslib.postdetail.ui.growth.LevelDetailsFragment
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragment
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageDialog
import com.mi.global.bbslib.postdetail.view.PinThreadDialog
import com.mi.global.bbslib.postdetail.view.ShareDialog
import com.mi.global.bbslib.selector.ui.CropAvatarActivity
import com.mi.global.bbslib.selector.ui.ImageFolderListFragment
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity
import com.mi.global.bbslib.selector.ui.ImagePreviewNewActivity
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragment
import com.mi.global.bbslib.selector.ui.ImageSelectorActivity
import com.mi.global.bbslib.selector.ui.VideoPreviewActivity
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity
import dao.HtmlDocDao
import dao.LinkDocDao
import dao.OpenCountryDao
import dao.SmileyDao
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import java.util.Collections

class DaggerBBSApplication_HiltComponents_SingletonC private constructor() {

    class Builder {
        private var applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule? = null

        fun applicationContextModule(applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule): Builder {
            this.applicationContextModule = checkNotNull(applicationContextModule)
            return this
        }

        fun build(): BBSApplication_HiltComponents.SingletonC {
            Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule::class.java)

            return SingletonCImpl(applicationContextModule!!)
        }
    }

    class SingletonCImpl(
        val applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule
    ) : BBSApplication_HiltComponents.SingletonC() {
        lateinit var provideDatabaseProvider: dagger.internal.Provider<Any>

        lateinit var provideNetworkProvider: dagger.internal.Provider<Any>

        private val singletonCImpl = this

        init {
            this.initialize(applicationContextModule)
        }

        private fun initialize(applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule) {
            this.provideDatabaseProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 0))
            this.provideNetworkProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 1))
        }

        private fun injectBBSApplication2(instance: BBSApplication): BBSApplication {
            BBSApplication_MembersInjector.injectDb(instance, provideDatabaseProvider.get() as AppDatabase)
            return instance
        }

        override fun getDisableFragmentGetContextFix(): Set<Boolean> {
            return Collections.emptySet()
        }

        fun htmlDocDao(): HtmlDocDao {
            val database = provideDatabaseProvider.get() as AppDatabase
            val dao = database.htmlDocDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        override fun injectBBSApplication(bbsApplication: BBSApplication) {
            injectBBSApplication2(bbsApplication)
        }

        fun linkDocDao(): LinkDocDao {
            val database = provideDatabaseProvider.get() as AppDatabase
            val dao = database.linkDocDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun openCountryDao(): OpenCountryDao {
            val database = provideDatabaseProvider.get() as AppDatabase
            val dao = database.openCountryDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonCImpl)
        }

        override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            return ServiceCBuilder(singletonCImpl)
        }

        fun smileyDao(): SmileyDao {
            val database = provideDatabaseProvider.get() as AppDatabase
            val dao = database.smileyDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val id: Int
        ) : dagger.internal.Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) {
                    if (id != 1) {
                        throw AssertionError(id)
                    }
                    val apiServices = ApiServices
                    Preconditions.checkNotNullFromProvides(apiServices)
                    return apiServices as T
                }

                // Builds the Room database "MiCommunityNew.db" for AppDatabase (destructive migration, as configured).
                val context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                val database = androidx.room.Room.databaseBuilder(context, AppDatabase::class.java, "MiCommunityNew.db")
                    .fallbackToDestructiveMigration(false).build()
                Preconditions.checkNotNullFromProvides(database)
                return database as T
            }
        }
    }

    class ActivityRetainedCBuilder(
        private val singletonCImpl: SingletonCImpl
    ) : BBSApplication_HiltComponents.ActivityRetainedC.Builder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
            this.savedStateHandleHolder = checkNotNull(savedStateHandleHolder)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.ActivityRetainedC {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)

            return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
        }
    }

    class ActivityRetainedCImpl(
        private val singletonCImpl: SingletonCImpl,
        savedStateHandleHolder: SavedStateHandleHolder
    ) : BBSApplication_HiltComponents.ActivityRetainedC() {
        lateinit var provideActivityRetainedLifecycleProvider: dagger.internal.Provider<Any>

        private val activityRetainedCImpl = this

        init {
            this.initialize(savedStateHandleHolder)
        }

        private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
            this.provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, 0))
        }

        override fun activityComponentBuilder(): dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        override fun getActivityRetainedLifecycle(): dagger.hilt.android.ActivityRetainedLifecycle {
            return provideActivityRetainedLifecycleProvider.get() as dagger.hilt.android.ActivityRetainedLifecycle
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val id: Int
        ) : dagger.internal.Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) throw AssertionError(id)

                return dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl() as T
            }
        }
    }

    class ActivityCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl
    ) : BBSApplication_HiltComponents.ActivityC.Builder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = checkNotNull(activity)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.ActivityC {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)

            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }
    }

    class ActivityCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        activity: Activity
    ) : BBSApplication_HiltComponents.ActivityC() {
        private val activityCImpl = this

        override fun fragmentComponentBuilder(): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        override fun getHiltInternalFactoryFactory(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
            val viewModelKeys = getViewModelKeys()
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder)
        }

        override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        @Suppress("UNCHECKED_CAST")
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            val present = true
            val keys = LinkedHashMap<String, Any?>()
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PageViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.UserProfileViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.FeaturePostListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel3", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.BadgeViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel7", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.BlockUserViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.DraftViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel2", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel2", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.EditProfileViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2", present)
            keys.put("com.mi.global.bbslib.postdetail.vm.EventViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.DraftEditViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedPostViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ProfileViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel5", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PostPublishViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.SelectRepoViewModel", present)
            keys.put("com.mi.global.bbslib.account.viewmodel.LoginViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel4", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel2", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.SimpleRepoViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PersonInfoViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PhotoWallViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ShortContentViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel8", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ProposalCenterViewModel", present)
            keys.put("com.mi.global.bbslib.postdetail.vm.ProposalDetailViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel2", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.RecommendForumViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.RecommendViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentPagingViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.SearchViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.RepoLiveDataViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.AccountViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.VideoFrameViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcManagementViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ListPagingViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcVerifyViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicListViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.InterestedViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.NicknameStyleViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ActionViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel6", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.RepoBackedViewModel2", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.SimpleViewModel", present)
            keys.put("com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel", present)
            val map: Map<Any?, Any?> = if (keys.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(keys)
            return dagger.internal.LazyClassKeyMap.of(map as Map<String, Boolean>)
        }

        override fun viewComponentBuilder(): dagger.hilt.android.internal.builders.ViewComponentBuilder {
            return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        override fun injectAboutActivity(aboutActivity: AboutActivity?) {
        }

        override fun injectAlbumFeedActivity(albumFeedActivity: AlbumFeedActivity?) {
        }

        override fun injectAppSettingsActivity(appSettingsActivity: AppSettingsActivity?) {
        }

        override fun injectAvatarFrameActivity(avatarFrameActivity: AvatarFrameActivity?) {
        }

        override fun injectBBSMainActivity(bbsMainActivity: BBSMainActivity?) {
        }

        override fun injectBadgeActivity(badgeActivity: BadgeActivity?) {
        }

        override fun injectBootloaderActivity(bootloaderActivity: BootloaderActivity?) {
        }

        override fun injectChangeBackgroundActivity(changeBackgroundActivity: ChangeBackgroundActivity?) {
        }

        override fun injectChangeLanguageActivity(changeLanguageActivity: ChangeLanguageActivity?) {
        }

        override fun injectChangeRegionActivity(changeRegionActivity: ChangeRegionActivity?) {
        }

        override fun injectChatSettingsActivity(chatSettingsActivity: ChatSettingsActivity?) {
        }

        override fun injectChattingActivity(chattingActivity: ChattingActivity?) {
        }

        override fun injectCropAvatarActivity(cropAvatarActivity: CropAvatarActivity?) {
        }

        override fun injectDiscoverMainActivity(discoverMainActivity: DiscoverMainActivity?) {
        }

        override fun injectEditAvatarActivity(editAvatarActivity: EditAvatarActivity?) {
        }

        override fun injectEditEmailActivity(editEmailActivity: EditEmailActivity?) {
        }

        override fun injectEditJoinXfcInfoActivity(editJoinXfcInfoActivity: EditJoinXfcInfoActivity?) {
        }

        override fun injectEditNickNameActivity(editNickNameActivity: EditNickNameActivity?) {
        }

        override fun injectEditNickPendantActivity(editNickPendantActivity: EditNickPendantActivity?) {
        }

        override fun injectEditProfileActivity(editProfileActivity: EditProfileActivity?) {
        }

        override fun injectEditSignatureActivity(editSignatureActivity: EditSignatureActivity?) {
        }

        override fun injectEventApplyUsersActivity(eventApplyUsersActivity: EventApplyUsersActivity?) {
        }

        override fun injectEventSignUpActivity(eventSignUpActivity: EventSignUpActivity?) {
        }

        override fun injectFeedbackActivity(feedbackActivity: FeedbackActivity?) {
        }

        override fun injectFeedbackInduceActivity(feedbackInduceActivity: FeedbackInduceActivity?) {
        }

        override fun injectFollowerAndFollowingActivity(followerAndFollowingActivity: FollowerAndFollowingActivity?) {
        }

        override fun injectForumDetailActivity(forumDetailActivity: ForumDetailActivity?) {
        }

        override fun injectForumMainActivity(forumMainActivity: ForumMainActivity?) {
        }

        override fun injectGrowthPlanNewActivity(growthPlanNewActivity: GrowthPlanNewActivity?) {
        }

        override fun injectGrowthTaskActivity(growthTaskActivity: GrowthTaskActivity?) {
        }

        override fun injectGrowthPlanActivity(activity: GrowthPlanActivity?) {
        }

        override fun injectUpgradeFeaturesActivity(activity: UpgradeFeaturesActivity?) {
        }

        override fun injectHeadLineMoreActivity(headLineMoreActivity: HeadLineMoreActivity?) {
        }

        override fun injectHeadlinesAlbumActivity(headlinesAlbumActivity: HeadlinesAlbumActivity?) {
        }

        override fun injectHeadlinesMainActivity(headlinesMainActivity: HeadlinesMainActivity?) {
        }

        override fun injectHobbyActivity(hobbyActivity: HobbyActivity?) {
        }

        override fun injectImagePreviewActivity(imagePreviewActivity: ImagePreviewActivity?) {
        }

        override fun injectImagePreviewNewActivity(imagePreviewNewActivity: ImagePreviewNewActivity?) {
        }

        override fun injectImageSelectorActivity(imageSelectorActivity: ImageSelectorActivity?) {
        }

        override fun injectInterestedActivity(interestedActivity: InterestedActivity?) {
        }

        override fun injectIntroductionActivity(introductionActivity: IntroductionActivity?) {
        }

        override fun injectLoginMiddleActivity(loginMiddleActivity: LoginMiddleActivity?) {
        }

        override fun injectMIUIActivity(miuiActivity: MIUIActivity?) {
        }

        override fun injectMeMainActivity(meMainActivity: MeMainActivity?) {
        }

        override fun injectMessagesActivity(messagesActivity: MessagesActivity?) {
        }

        override fun injectMyBlockListActivity(myBlockListActivity: MyBlockListActivity?) {
        }

        override fun injectMyDraftActivity(myDraftActivity: MyDraftActivity?) {
        }

        override fun injectMyFavoritesActivity(myFavoritesActivity: MyFavoritesActivity?) {
        }

        override fun injectMyPostListActivity(myPostListActivity: MyPostListActivity?) {
        }

        override fun injectMyRepliesListActivity(myRepliesListActivity: MyRepliesListActivity?) {
        }

        override fun injectNotificationActivity(notificationActivity: NotificationActivity?) {
        }

        override fun injectNotificationListActivity(notificationListActivity: NotificationListActivity?) {
        }

        override fun injectPhotoDetailsActivity(photoDetailsActivity: PhotoDetailsActivity?) {
        }

        override fun injectPointsFunctionActivity(pointsFunctionActivity: PointsFunctionActivity?) {
        }

        override fun injectPostDetailActivity(postDetailActivity: PostDetailActivity?) {
        }

        override fun injectPostFeedbackActivity(postFeedbackActivity: PostFeedbackActivity?) {
        }

        override fun injectPrivacyPolicyActivity(privacyPolicyActivity: PrivacyPolicyActivity?) {
        }

        override fun injectPrivacySettingsActivity(privacySettingsActivity: PrivacySettingsActivity?) {
        }

        override fun injectProposalCenterActivity(proposalCenterActivity: ProposalCenterActivity?) {
        }

        override fun injectProposalDetailActivity(proposalDetailActivity: ProposalDetailActivity?) {
        }

        override fun injectProposalEditActivity(proposalEditActivity: ProposalEditActivity?) {
        }

        override fun injectPublishActivity(publishActivity: PublishActivity?) {
        }

        override fun injectPublishImageryAwardsActivity(publishImageryAwardsActivity: PublishImageryAwardsActivity?) {
        }

        override fun injectPushNotificationActivity(pushNotificationActivity: PushNotificationActivity?) {
        }

        override fun injectRelationTopicActivity(relationTopicActivity: RelationTopicActivity?) {
        }

        override fun injectReplyDetailActivity(replyDetailActivity: ReplyDetailActivity?) {
        }

        override fun injectReportActivity(reportActivity: ReportActivity?) {
        }

        override fun injectReportPostActivity(reportPostActivity: ReportPostActivity?) {
        }

        override fun injectSearchActivity(searchActivity: SearchActivity?) {
        }

        override fun injectSearchTopicActivity(searchTopicActivity: SearchTopicActivity?) {
        }

        override fun injectSelectForumActivity(selectForumActivity: SelectForumActivity?) {
        }

        override fun injectSignActivity(signActivity: SignActivity?) {
        }

        override fun injectSplashActivity(splashActivity: SplashActivity?) {
        }

        override fun injectStartupActivity(startupActivity: StartupActivity?) {
        }

        override fun injectThreadPublishActivity(threadPublishActivity: ThreadPublishActivity?) {
        }

        override fun injectTopicDetailActivity(topicDetailActivity: TopicDetailActivity?) {
        }

        override fun injectTopicListActivity(topicListActivity: TopicListActivity?) {
        }

        override fun injectUserCenterActivity(userCenterActivity: UserCenterActivity?) {
        }

        override fun injectUserWaitActivity(userWaitActivity: UserWaitActivity?) {
        }

        override fun injectVideoCommentDetailActivity(videoCommentDetailActivity: VideoCommentDetailActivity?) {
        }

        override fun injectVideoDetailActivity(videoDetailActivity: VideoDetailActivity?) {
        }

        override fun injectVideoPreviewActivity(videoPreviewActivity: VideoPreviewActivity?) {
        }

        override fun injectVideoSelectorActivity(videoSelectorActivity: VideoSelectorActivity?) {
        }

        override fun injectWebActivity(webActivity: WebActivity?) {
        }

        override fun injectWelcomeActivity(welcomeActivity: WelcomeActivity?) {
        }

        override fun injectXfcActDetailActivity(xfcActDetailActivity: XfcActDetailActivity?) {
        }

        override fun injectXfcActEditActivity(xfcActEditActivity: XfcActEditActivity?) {
        }

        override fun injectXfcActManagementListActivity(xfcActManagementListActivity: XfcActManagementListActivity?) {
        }

        override fun injectXfcActRecordListActivity(xfcActRecordListActivity: XfcActRecordListActivity?) {
        }

        override fun injectXfcAgreementActivity(xfcAgreementActivity: XfcAgreementActivity?) {
        }

        override fun injectXfcCardBindActivity(xfcCardBindActivity: XfcCardBindActivity?) {
        }

        override fun injectXfcManagementDetailActivity(xfcManagementDetailActivity: XfcManagementDetailActivity?) {
        }

        override fun injectXfcManagementListActivity(xfcManagementListActivity: XfcManagementListActivity?) {
        }

        override fun injectXfcProfileActivity(xfcProfileActivity: XfcProfileActivity?) {
        }

        override fun injectXfcVerifyActListActivity(xfcVerifyActListActivity: XfcVerifyActListActivity?) {
        }

        override fun injectXfcVerifyQrCodeActivity(xfcVerifyQrCodeActivity: XfcVerifyQrCodeActivity?) {
        }
    }

    class ViewCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl
    ) : BBSApplication_HiltComponents.ViewC.Builder {
        private var view: View? = null

        override fun view(view: View): ViewCBuilder {
            this.view = checkNotNull(view)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.ViewC {
            Preconditions.checkBuilderRequirement(view, View::class.java)

            return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
        }
    }

    class ViewCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        view: View
    ) : BBSApplication_HiltComponents.ViewC() {
        private val viewCImpl = this
    }

    class FragmentCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl
    ) : BBSApplication_HiltComponents.FragmentC.Builder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentCBuilder {
            this.fragment = checkNotNull(fragment)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.FragmentC {
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)

            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
        }
    }

    class FragmentCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        fragment: Fragment
    ) : BBSApplication_HiltComponents.FragmentC() {
        private val fragmentCImpl = this

        override fun getHiltInternalFactoryFactory(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
            return activityCImpl.getHiltInternalFactoryFactory()
        }

        override fun viewWithFragmentComponentBuilder(): dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
            return ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)
        }

        override fun injectActivityMainFragment(activityMainFragment: ActivityMainFragment?) {
        }

        override fun injectAdFloatFragment(adFloatFragment: AdFloatFragment?) {
        }

        override fun injectAvatarMyFrameFragment(avatarMyFrameFragment: AvatarMyFrameFragment?) {
        }

        override fun injectAvatarSquareFrameFragment(avatarSquareFrameFragment: AvatarSquareFrameFragment?) {
        }

        override fun injectBanPostOrMessageDialog(banPostOrMessageDialog: BanPostOrMessageDialog?) {
        }

        override fun injectCalendarFragment(calendarFragment: CalendarFragment?) {
        }

        override fun injectColorStyleDialogFragment(colorStyleDialogFragment: ColorStyleDialogFragment?) {
        }

        override fun injectDiscoverFragment(discoverFragment: DiscoverFragment?) {
        }

        override fun injectFollowingFragment(followingFragment: FollowingFragment?) {
        }

        override fun injectForumDetailViewPagerFragment(forumDetailViewPagerFragment: ForumDetailViewPagerFragment?) {
        }

        override fun injectForumFragment(forumFragment: ForumFragment?) {
        }

        override fun injectHeadlinesFragment(headlinesFragment: HeadlinesFragment?) {
        }

        override fun injectHelpChildFragment(helpChildFragment: HelpChildFragment?) {
        }

        override fun injectHelpFragment(helpFragment: HelpFragment?) {
        }

        override fun injectHomeForumFragment(homeForumFragment: HomeForumFragment?) {
        }

        override fun injectHomeFragment(homeFragment: HomeFragment?) {
        }

        override fun injectImageFolderListFragment(imageFolderListFragment: ImageFolderListFragment?) {
        }

        override fun injectImagePreviewNewFragment(imagePreviewNewFragment: ImagePreviewNewFragment?) {
        }

        override fun injectImageryAwardsOrWebFragment(imageryAwardsOrWebFragment: ImageryAwardsOrWebFragment?) {
        }

        override fun injectInterestDialog(interestDialog: InterestDialog?) {
        }

        override fun injectLevelDetailsFragment(levelDetailsFragment: LevelDetailsFragment?) {
        }

        override fun injectMeFragment(meFragment: MeFragment?) {
        }

        override fun injectMiuiFragment(miuiFragment: MiuiFragment?) {
        }

        override fun injectMyForumFragment(myForumFragment: MyForumFragment?) {
        }

        override fun injectNewDiscoverFragment(newDiscoverFragment: NewDiscoverFragment?) {
        }

        override fun injectNotificationFragment(notificationFragment: NotificationFragment?) {
        }

        override fun injectOfflineActivityFragment(offlineActivityFragment: OfflineActivityFragment?) {
        }

        override fun injectOnlineActivityFragment(onlineActivityFragment: OnlineActivityFragment?) {
        }

        override fun injectPhotoWallChildFragment(photoWallChildFragment: PhotoWallChildFragment?) {
        }

        override fun injectPhotoWallFragment(photoWallFragment: PhotoWallFragment?) {
        }

        override fun injectPinThreadDialog(pinThreadDialog: PinThreadDialog?) {
        }

        override fun injectPollDialogFragment(pollDialogFragment: PollDialogFragment?) {
        }

        override fun injectPrivateMessagesFragment(privateMessagesFragment: PrivateMessagesFragment?) {
        }

        override fun injectProposalListFragment(proposalListFragment: ProposalListFragment?) {
        }

        override fun injectPushDialogA(pushDialogA: PushDialogA?) {
        }

        override fun injectPushDialogB(pushDialogB: PushDialogB?) {
        }

        override fun injectPushDialogFragment(pushDialogFragment: PushDialogFragment?) {
        }

        override fun injectRecForumDialogFragment(recForumDialogFragment: RecForumDialogFragment?) {
        }

        override fun injectRecUserDialogFragment(recUserDialogFragment: RecUserDialogFragment?) {
        }

        override fun injectSearchResultAllFragment(searchResultAllFragment: SearchResultAllFragment?) {
        }

        override fun injectSearchResultForumsFragment(searchResultForumsFragment: SearchResultForumsFragment?) {
        }

        override fun injectSearchResultPostsFragment(searchResultPostsFragment: SearchResultPostsFragment?) {
        }

        override fun injectSearchResultTopicsFragment(searchResultTopicsFragment: SearchResultTopicsFragment?) {
        }

        override fun injectSearchResultUserFragment(searchResultUserFragment: SearchResultUserFragment?) {
        }

        override fun injectShareDialog(shareDialog: ShareDialog?) {
        }

        override fun injectSquareFragment(squareFragment: SquareFragment?) {
        }

        override fun injectTopicDetailViewPagerFragment(topicDetailViewPagerFragment: TopicDetailViewPagerFragment?) {
        }

        override fun injectTopicFragment(topicFragment: TopicFragment?) {
        }

        override fun injectUserCenterPostsFragment(userCenterPostsFragment: UserCenterPostsFragment?) {
        }

        override fun injectWelcomeDialog(welcomeDialog: WelcomeDialog?) {
        }

        override fun injectXfcCommentOpDialog(xfcCommentOpDialog: XfcCommentOpDialog?) {
        }

        override fun injectXfcCommentPopFragment(xfcCommentPopFragment: XfcCommentPopFragment?) {
        }
    }

    class ViewWithFragmentCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        private val fragmentCImpl: FragmentCImpl
    ) : BBSApplication_HiltComponents.ViewWithFragmentC.Builder {
        private var view: View? = null

        override fun view(view: View): ViewWithFragmentCBuilder {
            this.view = checkNotNull(view)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.ViewWithFragmentC {
            Preconditions.checkBuilderRequirement(view, View::class.java)

            return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
        }
    }

    class ViewWithFragmentCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        private val fragmentCImpl: FragmentCImpl,
        view: View
    ) : BBSApplication_HiltComponents.ViewWithFragmentC() {
        private val viewWithFragmentCImpl = this
    }

    class ViewModelCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl
    ) : BBSApplication_HiltComponents.ViewModelC.Builder {
        private var savedStateHandle: SavedStateHandle? = null

        private var viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = checkNotNull(handle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle): ViewModelCBuilder {
            this.viewModelLifecycle = checkNotNull(viewModelLifecycle)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.ViewModelC {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle::class.java)

            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!, viewModelLifecycle!!)
        }
    }

    class ViewModelCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        savedStateHandle: SavedStateHandle,
        viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle
    ) : BBSApplication_HiltComponents.ViewModelC() {
        lateinit var aboutViewModelProvider: dagger.internal.Provider<Any>
        lateinit var adFloatViewModelProvider: dagger.internal.Provider<Any>
        lateinit var adRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var albumFeedViewModelProvider: dagger.internal.Provider<Any>
        lateinit var albumViewModelProvider: dagger.internal.Provider<Any>
        lateinit var avatarFrameViewModelProvider: dagger.internal.Provider<Any>
        lateinit var badgeViewModelProvider: dagger.internal.Provider<Any>
        lateinit var bindLoginRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var blockUserViewModelProvider: dagger.internal.Provider<Any>
        lateinit var bootloaderViewModelProvider: dagger.internal.Provider<Any>
        lateinit var chatSettingsViewModelProvider: dagger.internal.Provider<Any>
        lateinit var chattingViewModelProvider: dagger.internal.Provider<Any>
        lateinit var commentViewModelProvider: dagger.internal.Provider<Any>
        lateinit var commonRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var commonViewModelProvider: dagger.internal.Provider<Any>
        lateinit var discoverRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var discoverViewModelProvider: dagger.internal.Provider<Any>
        lateinit var editNickPendantViewModelProvider: dagger.internal.Provider<Any>
        lateinit var editProfileViewModelProvider: dagger.internal.Provider<Any>
        lateinit var editorViewModelProvider: dagger.internal.Provider<Any>
        lateinit var eventRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var eventViewModelProvider: dagger.internal.Provider<Any>
        lateinit var feedbackViewModelProvider: dagger.internal.Provider<Any>
        lateinit var followerAndFollowingViewModelProvider: dagger.internal.Provider<Any>
        lateinit var forumDetailViewModelProvider: dagger.internal.Provider<Any>
        lateinit var forumRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var forumViewModelProvider: dagger.internal.Provider<Any>
        lateinit var growthTaskViewModelProvider: dagger.internal.Provider<Any>
        lateinit var headlinesMoreViewModelProvider: dagger.internal.Provider<Any>
        lateinit var headlinesRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var headlinesViewModelProvider: dagger.internal.Provider<Any>
        lateinit var helpRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var helpViewModelProvider: dagger.internal.Provider<Any>
        lateinit var imageFolderViewModelProvider: dagger.internal.Provider<Any>
        lateinit var imageryAwardsRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var imageryAwardsViewModelProvider: dagger.internal.Provider<Any>
        lateinit var lastViewModelProvider: dagger.internal.Provider<Any>
        lateinit var levelDetailsViewModelProvider: dagger.internal.Provider<Any>
        lateinit var loginRepositoryImplProvider: dagger.internal.Provider<Any>
        lateinit var loginViewModelProvider: dagger.internal.Provider<Any>
        lateinit var mIUIViewModelProvider: dagger.internal.Provider<Any>
        lateinit var meRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var meViewModelProvider: dagger.internal.Provider<Any>
        lateinit var myFavorViewModelProvider: dagger.internal.Provider<Any>
        lateinit var myForumViewModelProvider: dagger.internal.Provider<Any>
        lateinit var notificationListViewModelProvider: dagger.internal.Provider<Any>
        lateinit var notificationViewModelProvider: dagger.internal.Provider<Any>
        lateinit var openCountryRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var openCountryViewModelProvider: dagger.internal.Provider<Any>
        lateinit var personInfoViewModelProvider: dagger.internal.Provider<Any>
        lateinit var photoWallRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var photoWallViewModelProvider: dagger.internal.Provider<Any>
        lateinit var pinViewModelProvider: dagger.internal.Provider<Any>
        lateinit var postShortContentViewModelProvider: dagger.internal.Provider<Any>
        lateinit var privateMessagesViewModelProvider: dagger.internal.Provider<Any>
        lateinit var proposalCenterViewModelProvider: dagger.internal.Provider<Any>
        lateinit var proposalDetailViewModelProvider: dagger.internal.Provider<Any>
        lateinit var proposalRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var proposalViewModelProvider: dagger.internal.Provider<Any>
        lateinit var pushNotificationViewModelProvider: dagger.internal.Provider<Any>
        lateinit var recommendForumViewModelProvider: dagger.internal.Provider<Any>
        lateinit var recommendUserViewModelProvider: dagger.internal.Provider<Any>
        lateinit var replyDetailViewModelProvider: dagger.internal.Provider<Any>
        lateinit var searchRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var searchViewModelProvider: dagger.internal.Provider<Any>
        lateinit var shortContentDetailViewModelProvider: dagger.internal.Provider<Any>
        lateinit var signViewModelProvider: dagger.internal.Provider<Any>
        lateinit var splashViewModelProvider: dagger.internal.Provider<Any>
        lateinit var startRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var threadViewModelProvider: dagger.internal.Provider<Any>
        lateinit var topicDetailViewModeProvider: dagger.internal.Provider<Any>
        lateinit var topicRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var topicViewModelProvider: dagger.internal.Provider<Any>
        lateinit var userCenterViewModelProvider: dagger.internal.Provider<Any>
        lateinit var videoFrameViewModelProvider: dagger.internal.Provider<Any>
        lateinit var videoViewModelProvider: dagger.internal.Provider<Any>
        lateinit var xfcActEditViewModelProvider: dagger.internal.Provider<Any>
        lateinit var xfcActViewModelProvider: dagger.internal.Provider<Any>
        lateinit var xfcManagementViewModelProvider: dagger.internal.Provider<Any>
        lateinit var xfcProfileViewModelProvider: dagger.internal.Provider<Any>
        lateinit var xfcRepositoryProvider: dagger.internal.Provider<Any>
        lateinit var xfcRepositoryProvider2: dagger.internal.Provider<Any>
        lateinit var xfcVerifyViewModelProvider: dagger.internal.Provider<Any>
        lateinit var xfcViewModelProvider: dagger.internal.Provider<Any>
        lateinit var taskViewModelProvider: dagger.internal.Provider<Any>
        lateinit var topicListViewModelProvider: dagger.internal.Provider<Any>
        lateinit var interestedViewModelProvider: dagger.internal.Provider<Any>
        lateinit var nicknameStyleViewModelProvider: dagger.internal.Provider<Any>
        lateinit var postActionViewModelProvider: dagger.internal.Provider<Any>
        lateinit var actionViewModelProvider: dagger.internal.Provider<Any>
        lateinit var pagedListViewModel6Provider: dagger.internal.Provider<Any>
        lateinit var publishPostViewModelProvider: dagger.internal.Provider<Any>
        lateinit var repoBackedViewModel2Provider: dagger.internal.Provider<Any>
        lateinit var simpleViewModelProvider: dagger.internal.Provider<Any>
        lateinit var threadListViewModelProvider: dagger.internal.Provider<Any>

        private val viewModelCImpl = this

        init {
            initialize(savedStateHandle, viewModelLifecycle)
            initialize2(savedStateHandle, viewModelLifecycle)
            initialize3(savedStateHandle, viewModelLifecycle)
            initialize4(savedStateHandle, viewModelLifecycle)
        }

        private fun initialize(savedStateHandle: SavedStateHandle, viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) {
            meRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1))
            aboutViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
            adRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3))
            adFloatViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)
            headlinesRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5))
            albumFeedViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)
            albumViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
            avatarFrameViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
            badgeViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8)
            blockUserViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9)
            bootloaderViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10)
            chatSettingsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11)
            chattingViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12)
            discoverRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14))
            commentViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13)
            commonRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16))
            commonViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15)
            discoverViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17)
            editNickPendantViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18)
            editProfileViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19)
            editorViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20)
            eventRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22))
            eventViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21)
            feedbackViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23)
            followerAndFollowingViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24)
        }

        private fun initialize2(savedStateHandle: SavedStateHandle, viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) {
            forumRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26))
            forumDetailViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25)
            forumViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27)
            growthTaskViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28)
            headlinesMoreViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29)
            headlinesViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30)
            helpRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32))
            helpViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31)
            imageFolderViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33)
            imageryAwardsRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35))
            imageryAwardsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34)
            lastViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36)
            levelDetailsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37)
            loginRepositoryImplProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39)
            bindLoginRepositoryProvider = dagger.internal.DoubleCheck.provider(loginRepositoryImplProvider)
            loginViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38)
            mIUIViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40)
            meViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41)
            myFavorViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42)
            myForumViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43)
            notificationListViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44)
            notificationViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45)
            openCountryRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47))
            openCountryViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46)
            personInfoViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48)
        }

        private fun initialize3(savedStateHandle: SavedStateHandle, viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) {
            photoWallRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50))
            photoWallViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49)
            pinViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51)
            postShortContentViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52)
            privateMessagesViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53)
            proposalCenterViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54)
            proposalRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56))
            proposalDetailViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55)
            proposalViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57)
            pushNotificationViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58)
            recommendForumViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59)
            recommendUserViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60)
            replyDetailViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61)
            searchRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63))
            searchViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62)
            shortContentDetailViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64)
            signViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65)
            startRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67))
            splashViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66)
            threadViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68)
            topicDetailViewModeProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69)
            topicRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71))
            topicViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70)
            userCenterViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72)
            videoFrameViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73)
        }

        private fun initialize4(savedStateHandle: SavedStateHandle, viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) {
            videoViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74)
            xfcRepositoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76))
            xfcActEditViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75)
            xfcRepositoryProvider2 = dagger.internal.DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78))
            xfcActViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77)
            xfcManagementViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79)
            xfcProfileViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80)
            xfcVerifyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81)
            xfcViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82)
            taskViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83)
            topicListViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84)
            interestedViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85)
            nicknameStyleViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86)
            postActionViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87)
            actionViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88)
            pagedListViewModel6Provider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89)
            publishPostViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90)
            repoBackedViewModel2Provider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91)
            simpleViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92)
            threadListViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93)
        }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
            return Collections.emptyMap()
        }

        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>> {
            val providers = LinkedHashMap<String, Any?>()
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PageViewModel", aboutViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.UserProfileViewModel", adFloatViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.FeaturePostListViewModel", albumFeedViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel3", albumViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel", avatarFrameViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.BadgeViewModel", badgeViewModelProvider)
            // The badge screen asks for the badge list under PagedListViewModel7, built like BadgeViewModel.
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel7", dagger.internal.Provider<Any> {
                com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel7(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                    meRepositoryProvider.get() as MeRepository)
            })
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.BlockUserViewModel", blockUserViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.DraftViewModel", bootloaderViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel", chatSettingsViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel2", chattingViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel", commentViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel", commonViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel", discoverViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel2", editNickPendantViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.EditProfileViewModel", editProfileViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2", editorViewModelProvider)
            providers.put("com.mi.global.bbslib.postdetail.vm.EventViewModel", eventViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.DraftEditViewModel", feedbackViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedPostViewModel", followerAndFollowingViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel", forumDetailViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel", forumViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ProfileViewModel", growthTaskViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel5", headlinesMoreViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel", headlinesViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel", helpViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel", imageFolderViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PostPublishViewModel", imageryAwardsViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel", lastViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.SelectRepoViewModel", levelDetailsViewModelProvider)
            providers.put("com.mi.global.bbslib.account.viewmodel.LoginViewModel", loginViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel", mIUIViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel", meViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel", myFavorViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel4", myForumViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel2", notificationListViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel", notificationViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.SimpleRepoViewModel", openCountryViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PersonInfoViewModel", personInfoViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PhotoWallViewModel", photoWallViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ShortContentViewModel", pinViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel", postShortContentViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel8", privateMessagesViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ProposalCenterViewModel", proposalCenterViewModelProvider)
            providers.put("com.mi.global.bbslib.postdetail.vm.ProposalDetailViewModel", proposalDetailViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel2", proposalViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel", pushNotificationViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.RecommendForumViewModel", recommendForumViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.RecommendViewModel", recommendUserViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.CommentPagingViewModel", replyDetailViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.SearchViewModel", searchViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel", shortContentDetailViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.RepoLiveDataViewModel", signViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.AccountViewModel", splashViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel", threadViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel", topicDetailViewModeProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel", topicViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel", userCenterViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.VideoFrameViewModel", videoFrameViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel", videoViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcListViewModel", xfcActEditViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel", xfcActViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcManagementViewModel", xfcManagementViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ListPagingViewModel", xfcProfileViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcVerifyViewModel", xfcVerifyViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.XfcViewModel", xfcViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel", taskViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.TopicListViewModel", topicListViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.InterestedViewModel", interestedViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.NicknameStyleViewModel", nicknameStyleViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel", postActionViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ActionViewModel", actionViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel6", pagedListViewModel6Provider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel", publishPostViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.RepoBackedViewModel2", repoBackedViewModel2Provider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.SimpleViewModel", simpleViewModelProvider)
            providers.put("com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel", threadListViewModelProvider)
            val map: Map<Any?, Any?> = if (providers.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(providers)
            return dagger.internal.LazyClassKeyMap.of(map as Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>)
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val viewModelCImpl: ViewModelCImpl,
            private val id: Int
        ) : dagger.internal.Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    0 -> com.mi.global.bbslib.commonbiz.viewmodel.PageViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    1 -> MeRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices,
                        singletonCImpl.smileyDao()) as T
                    2 -> com.mi.global.bbslib.commonbiz.viewmodel.UserProfileViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.adRepositoryProvider.get() as AdRepository) as T
                    3 -> AdRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    4 -> com.mi.global.bbslib.commonbiz.viewmodel.FeaturePostListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.headlinesRepositoryProvider.get() as HeadlinesRepository) as T
                    5 -> HeadlinesRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    6 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel3(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.headlinesRepositoryProvider.get() as HeadlinesRepository) as T
                    7 -> com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    8 -> com.mi.global.bbslib.commonbiz.viewmodel.BadgeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    9 -> com.mi.global.bbslib.commonbiz.viewmodel.BlockUserViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    10 -> com.mi.global.bbslib.commonbiz.viewmodel.DraftViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    11 -> com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    12 -> com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    13 -> com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    14 -> DiscoverRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    15 -> com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.commonRepositoryProvider.get() as CommonRepository) as T
                    16 -> CommonRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices,
                        singletonCImpl.htmlDocDao(), singletonCImpl.linkDocDao()) as T
                    17 -> com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    18 -> com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    19 -> com.mi.global.bbslib.commonbiz.viewmodel.EditProfileViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    20 -> com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    21 -> com.mi.global.bbslib.postdetail.vm.EventViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.eventRepositoryProvider.get() as EventRepository) as T
                    22 -> EventRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    23 -> com.mi.global.bbslib.commonbiz.viewmodel.DraftEditViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    24 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedPostViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    25 -> com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    26 -> ForumRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    27 -> com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    28 -> com.mi.global.bbslib.commonbiz.viewmodel.ProfileViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    29 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel5(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.headlinesRepositoryProvider.get() as HeadlinesRepository) as T
                    30 -> com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.headlinesRepositoryProvider.get() as HeadlinesRepository) as T
                    31 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.helpRepositoryProvider.get() as com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository2) as T
                    32 -> com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository2(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    33 -> com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.commonRepositoryProvider.get() as CommonRepository) as T
                    34 -> com.mi.global.bbslib.commonbiz.viewmodel.PostPublishViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo2(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    35 -> ImageryAwardsRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    36 -> com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    37 -> com.mi.global.bbslib.commonbiz.viewmodel.SelectRepoViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    38 -> com.mi.global.bbslib.account.viewmodel.LoginViewModel(
                        viewModelCImpl.bindLoginRepositoryProvider.get() as AccountRepository) as T
                    39 -> AccountRepository() as T
                    40 -> com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    41 -> com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    42 -> com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    43 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel4(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    44 -> com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    45 -> com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    46 -> com.mi.global.bbslib.commonbiz.viewmodel.SimpleRepoViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.openCountryRepositoryProvider.get() as OpenCountryRepository) as T
                    47 -> OpenCountryRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices,
                        singletonCImpl.openCountryDao()) as T
                    48 -> com.mi.global.bbslib.commonbiz.viewmodel.PersonInfoViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    49 -> com.mi.global.bbslib.commonbiz.viewmodel.PhotoWallViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.photoWallRepositoryProvider.get() as PhotoWallRepository) as T
                    50 -> PhotoWallRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    51 -> com.mi.global.bbslib.commonbiz.viewmodel.ShortContentViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
                    52 -> com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    53 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel8(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    54 -> com.mi.global.bbslib.commonbiz.viewmodel.ProposalCenterViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
                    55 -> com.mi.global.bbslib.postdetail.vm.ProposalDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.proposalRepositoryProvider.get() as com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder,
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    56 -> com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    57 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.proposalRepositoryProvider.get() as com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder) as T
                    58 -> com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    59 -> com.mi.global.bbslib.commonbiz.viewmodel.RecommendForumViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.forumRepositoryProvider.get() as ForumRepository) as T
                    60 -> com.mi.global.bbslib.commonbiz.viewmodel.RecommendViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    61 -> com.mi.global.bbslib.commonbiz.viewmodel.CommentPagingViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    62 -> com.mi.global.bbslib.commonbiz.viewmodel.SearchViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.searchRepositoryProvider.get() as SearchRepository) as T
                    63 -> SearchRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    64 -> com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    65 -> com.mi.global.bbslib.commonbiz.viewmodel.RepoLiveDataViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.headlinesRepositoryProvider.get() as HeadlinesRepository) as T
                    66 -> com.mi.global.bbslib.commonbiz.viewmodel.AccountViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.startRepositoryProvider.get() as com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo4) as T
                    67 -> com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo4(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    68 -> com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    69 -> com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    70 -> com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.topicRepositoryProvider.get() as TopicRepository) as T
                    71 -> TopicRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    72 -> com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    73 -> com.mi.global.bbslib.commonbiz.viewmodel.VideoFrameViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
                    74 -> com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.commonRepositoryProvider.get() as CommonRepository) as T
                    75 -> com.mi.global.bbslib.commonbiz.viewmodel.XfcListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo3(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    76 -> XfcRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    77 -> com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.xfcRepositoryProvider2.get() as XfcNetworkRepository,
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository,
                        viewModelCImpl.commonRepositoryProvider.get() as CommonRepository) as T
                    78 -> XfcNetworkRepository(singletonCImpl.provideNetworkProvider.get() as ApiServices) as T
                    79 -> com.mi.global.bbslib.commonbiz.viewmodel.XfcManagementViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    80 -> com.mi.global.bbslib.commonbiz.viewmodel.ListPagingViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository,
                        viewModelCImpl.xfcRepositoryProvider.get() as XfcRepository) as T
                    81 -> com.mi.global.bbslib.commonbiz.viewmodel.XfcVerifyViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    82 -> com.mi.global.bbslib.commonbiz.viewmodel.XfcViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.forumRepositoryProvider.get() as ForumRepository) as T
                    83 -> com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo3(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    84 -> com.mi.global.bbslib.commonbiz.viewmodel.TopicListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    85 -> com.mi.global.bbslib.commonbiz.viewmodel.InterestedViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    86 -> com.mi.global.bbslib.commonbiz.viewmodel.NicknameStyleViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    87 -> com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.commonRepositoryProvider.get() as CommonRepository) as T
                    88 -> com.mi.global.bbslib.commonbiz.viewmodel.ActionViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    89 -> com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel6(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    90 -> com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.discoverRepositoryProvider.get() as DiscoverRepository) as T
                    91 -> com.mi.global.bbslib.commonbiz.viewmodel.RepoBackedViewModel2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        viewModelCImpl.meRepositoryProvider.get() as MeRepository) as T
                    92 -> com.mi.global.bbslib.commonbiz.viewmodel.SimpleViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
                    // The search screen's view model as the search pages are joined to it (its repository over the API services).
                    93 -> com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                        com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository4(singletonCImpl.provideNetworkProvider.get() as ApiServices)) as T
                    else -> throw AssertionError(id)
                }
            }
        }
    }

    class ServiceCBuilder(
        private val singletonCImpl: SingletonCImpl
    ) : BBSApplication_HiltComponents.ServiceC.Builder {
        private var service: Service? = null

        override fun service(service: Service): ServiceCBuilder {
            this.service = checkNotNull(service)
            return this
        }

        override fun build(): BBSApplication_HiltComponents.ServiceC {
            Preconditions.checkBuilderRequirement(service, Service::class.java)

            return ServiceCImpl(singletonCImpl, service!!)
        }
    }

    class ServiceCImpl(
        private val singletonCImpl: SingletonCImpl,
        service: Service
    ) : BBSApplication_HiltComponents.ServiceC() {
        private val serviceCImpl = this
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
