/*
 * Acts as a zero-argument factory whose result depends on the kind fixed at construction. Kinds
 * build an HTTP client, navigate to the login or privacy-policy routes, compute a topic name from
 * the locale, read the debuggable flag, or create handlers, adapters, a dialog, a date-time
 * selection or a fragment. Navigation kinds return Unit after their side effect and the others
 * return what they built. Any kind no case matches, including negatives, yields a new
 * SquareFragment.
 */
package com.mi.global.bbslib.commonbiz.network.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import kotlin.jvm.functions.Function0;

import app.network.interceptor.HostStrategy;
import app.network.interceptor.StrategyInterceptor;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.mi.global.bbslib.commonbiz.AppInitializer;
import com.mi.global.bbslib.commonbiz.LayoutIds;
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt;
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper;
import com.mi.global.bbslib.commonbiz.utils.NotificationUtils;
import com.mi.global.bbslib.commonbiz.view.PostSortAdapter;
import com.mi.global.bbslib.commonbiz.view.SimpleTextAdapter;
import com.mi.global.bbslib.commonbiz.view.UnlockListAdapter;
import com.mi.global.bbslib.commonui.CommonCenterDialog;
import com.mi.global.bbslib.commonui.CommonListAdapter;
import com.mi.global.bbslib.commonui.skin.TabManager;
import com.mi.global.bbslib.discover.ui.SquareFragment;

import app.discover.list.ActivityListAdapter;
import app.res3.ViewIds;

import picker.DateTimeSelection;
import recforum.RecForumAdapter;
import adapter.RecUserAdapter;

import router.RouteNavigator;

import tabs.TabRefresher;

import viewholder.LabelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.Unit;

public final class ProviderLambda implements Function0 {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each call builds a fresh object; kind 0 in particular makes a
        // new client and cache every time, unlike the lazy holder.
        switch (this.kind) {
            case 0:
                File cacheDir = AppInitializer.getApplication().getApplicationContext().getExternalCacheDir();
                Cache cache = new Cache(new File(cacheDir, "okhttp_cache"), 52428800L);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.cache(cache);
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                builder.retryOnConnectionFailure(true);
                // Reads OkHttpClientHolder's shared list, so this client applies the same
                // strategies in the same order as the held one.
                for (HostStrategy hostStrategy : (List<HostStrategy>) OkHttpClientHolder.interceptors) {
                    builder.addInterceptor(new StrategyInterceptor(hostStrategy));
                }
                return builder.build();
            case 1:
                // The returned instance is discarded; navigation goes through the static build
                // call, and kinds 1, 3 and 6 all open the same login route.
                RouteNavigator.getInstance();
                RouteNavigator.build("/post/login").navigation();
                return Unit.INSTANCE;
            case 2:
                RouteNavigator.getInstance();
                // Kinds 2 and 14 open this route with isPolicyNotContent set, while kind 13 sets
                // isPrivacySupport instead.
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation();
                return Unit.INSTANCE;
            case 3:
                RouteNavigator.getInstance();
                RouteNavigator.build("/post/login").navigation();
                return Unit.INSTANCE;
            case 4:
                return new CommonCenterDialog();
            case 5:
                return new TabRefresher();
            case 6:
                RouteNavigator.getInstance();
                RouteNavigator.build("/post/login").navigation();
                return Unit.INSTANCE;
            case 7:
                // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so this reports whether the app
                // is a debuggable build.
                if ((AppInitializer.getApplication().getApplicationInfo().flags & 2) != 0) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 8:
                String locale = LocaleHelper.getLocale();
                String[] arabCountries = LocaleHelper.arabCountries;
                // Checks the first 17 entries of arabCountries against the raw locale; since a
                // match always writes the same value, order and repeated matches do not change the
                // result.
                for (int index = 0; index < 17; index++) {
                    String arabCountry = arabCountries[index];
                    if (!TextUtils.isEmpty(LocaleHelper.getLocale()) && LocaleHelper.getLocale().equalsIgnoreCase(arabCountry)) {
                        locale = "arab";
                    }
                }
                // Example: a raw locale of gb maps to uk and gives globalcommunity_uk if gb is a
                // listed code, or globalcommunity_global if not.
                if ("gb".equalsIgnoreCase(locale)) {
                    locale = "uk";
                }
                String rawLocale = LocaleHelper.getLocale();
                // Membership tests the raw locale lowercased with Locale.UK, not the mapped one,
                // so a null or unlisted locale falls back to global even after an Arab-country
                // match.
                boolean inUserCountry = rawLocale != null && LocaleHelper.getLocaleCodes().contains(rawLocale.toLowerCase(java.util.Locale.UK));
                return "globalcommunity_" + (inUserCountry ? locale : "global");
            case 9:
                // Reading the field makes NotificationUtils initialize itself.
                Lazy defaultTopic = NotificationUtils.defaultTopic;
                return Unit.INSTANCE;
            case 10:
                return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
            case 11:
                // Converts 9 dp to pixels for the application's display and boxes the result as a
                // Float; kind 12 does the same for 7 dp.
                return Float.valueOf((float) DimensionUtilsKt.dpToPx(9, AppInitializer.getApplication()));
            case 12:
                return Float.valueOf((float) DimensionUtilsKt.dpToPx(7, AppInitializer.getApplication()));
            case 13:
                RouteNavigator.getInstance();
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPrivacySupport", true).navigation();
                return Unit.INSTANCE;
            case 14:
                RouteNavigator.getInstance();
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation();
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 27 both give a new Handler bound to the main looper, so work posted
                // through it runs on the UI thread.
                return new Handler(Looper.getMainLooper());
            case 16:
                return AppUpdateManagerFactory.create(AppInitializer.getApplication());
            case 17:
                return new SimpleTextAdapter();
            case 18:
                ArrayList dateTimeItems = new ArrayList();
                int dateTimeLayout = LayoutIds.me_item_date_time_picker;
                DateTimeSelection dateTimeSelection = new DateTimeSelection(dateTimeLayout, dateTimeItems);
                ArrayList selection = new ArrayList(2);
                // Builds a two-entry list of 0L and assigns it to items, so the returned selection
                // starts with two positions both set to zero.
                for (int index = 0; index < 2; index++) {
                    selection.add(Long.valueOf(0L));
                }
                dateTimeSelection.items = selection;
                return dateTimeSelection;
            case 19:
                ArrayList unlockItems = new ArrayList();
                int levelLayout = LayoutIds.item_dialog_level_upgrade;
                return new UnlockListAdapter(levelLayout, unlockItems);
            case 20:
                return new PostSortAdapter();
            case 21:
                return new RecForumAdapter();
            case 22:
                return new RecUserAdapter();
            case 23:
                // Performs no action and only returns Unit.
                return Unit.INSTANCE;
            case 24:
                return new LabelAdapter();
            case 25:
                return new CommonListAdapter();
            case 26:
                return TabManager.getDefaultTabResMap();
            case 27:
                return new Handler(Looper.getMainLooper());
            case 28:
                ActivityListAdapter activityListAdapter = new ActivityListAdapter(app.res.ids.BindingLayoutIds.td_event_list_online_item, null);
                // Registers list_item_more so clicks on that view inside a row are reported as
                // child clicks.
                activityListAdapter.addChildClickViewIds(ViewIds.list_item_more);
                return activityListAdapter;
            default:
                return new SquareFragment();
        }
    }
}
