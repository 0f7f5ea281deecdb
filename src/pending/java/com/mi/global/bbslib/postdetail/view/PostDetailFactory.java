/*
 * A no-argument Kotlin function whose final kind selects one of thirty outcomes each time it is
 * called. The outcomes are a new adapter, list or helper, a shared instance such as the default
 * MMKV store, a configured date formatter or Gson, a route navigation that returns Unit, Unit
 * alone, or null. The constructor cases build a fresh object on every call, so a caller that needs
 * a single instance must keep the result itself.
 */
package com.mi.global.bbslib.postdetail.view;

import com.chad.library.adapter.base2.binder.BaseItemBinder;
import com.chad.library.adapter.base2.provider.BaseItemProvider;
import com.mi.global.bbslib.commonbiz.model.MoreModel;
import com.mi.global.bbslib.commonbiz.model.ProposalContentModel;
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;
import app.launch.LoopTimer;
import com.mi.global.bbslib.commonbiz.DpLazyHolder;
import com.mi.global.bbslib.postdetail.adapter.ImageListAdapter;
import com.mi.global.bbslib.postdetail.adapter.TopicPinAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import banner.AutoScroller;
import app.headlines.ui.AvatarAdapter;
import forum.ui.CommonListAdapter;
import adapters.AlbumTabAdapter;
import adapters.CollectionAdapter;
import headlines.adapter.ImageCardAdapter;
import res.HeadlineLayouts;
import router.RouteNavigator;
import kotlin.Unit;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class PostDetailFactory implements Function0 {
    public final int kind;

    public PostDetailFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return new HelpChildFragmentInjector();
            case 1:
                return new TopicPinAdapter();
            case 2:
                return new ImageListAdapter();
            case 3:
                // Each call navigates to the login route as a side effect and then returns Unit.
                RouteNavigator.getInstance();
                RouteNavigator.build("/post/login").navigation();
                return unit;
            case 4:
                return new ArrayList();
            case 5:
                return new ArrayList();
            case 6:
                return new MoreModel(0, "More");
            case 7:
                // A data object where every field has its default: null, empty or zero.
                return new ProposalContentModel(new ProposalInfoModel.Data());
            case 8:
                // Kind 8 yields null, and kinds 9 and 20 yield Unit with no side effect, so
                // callers must accept a null or Unit result.
                return null;
            case 9:
                return unit;
            case 10:
                return MMKV.defaultMMKV();
            case 11:
                return new CommonListAdapter();
            case 12:
                return new LoopTimer();
            case 13:
                AlbumTabAdapter tabItem = new AlbumTabAdapter(HeadlineLayouts.hdl_item_collection_tab, null);
                // selectedPosition is set to -1, which is outside any valid list index, before the
                // adapter is returned.
                tabItem.selectedPosition = -1;
                return tabItem;
            case 14:
                return new CollectionAdapter(HeadlineLayouts.hdl_item_collection_feature, null);
            case 15:
                return DpLazyHolder.get();
            case 16:
                return new AvatarAdapter();
            case 17:
                return new ImageCardAdapter();
            case 18:
                RouteNavigator.getInstance();
                // The two privacy-policy cases differ only in the isPolicyNotContent extra: true
                // for kind 18 and false for kind 19.
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation();
                return unit;
            case 19:
                RouteNavigator.getInstance();
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", false).navigation();
                return unit;
            case 20:
                return unit;
            case 21:
                // Uses CommonUtils.region as it stands when this runs, so a later region change
                // gives a different name on the next call.
                return CommonUtils.languageNameFor(CommonUtils.region);
            case 22:
                // The pattern gives the date as year-month-day and the time in 24-hour form with
                // seconds, in the default locale read when the formatter is created.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            case 23:
                return new ArrayList();
            case 24:
                return new ArrayList();
            case 25:
                return new AutoScroller();
            case 26:
                return new ArrayList();
            case 27:
                return new ArrayList();
            case 28:
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                // With this policy a field such as postId maps to the JSON key post_id.
                com.google.gson.FieldNamingPolicy policy = com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
                builder.setFieldNamingPolicy(policy);
                return builder.create();
            default:
                // Any kind above 28 or below 0 falls through to a list of the integers 12 to 18.
                return kotlin.collections.CollectionsKt.listOf(new Integer[]{12, 13, 14, 15, 16, 17, 18});
        }
    }
}
