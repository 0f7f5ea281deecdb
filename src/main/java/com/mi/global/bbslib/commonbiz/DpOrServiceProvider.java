/*
 * Acts as a lazy initializer whose invoke returns one of three kinds of object, chosen by classId.
 * Ids 0 to 17 give an Integer pixel size from ViewExtensionsKt.dpToPx. Ids 18 to 28 give an API
 * service built by ServiceFactory.createService, and any other id, negative ones included, builds
 * a Retrofit instance. Each call makes a new object, so caching is left to the Lazy that wraps it,
 * as in DpLazyHolder.
 */
package com.mi.global.bbslib.commonbiz;

import api.AdApi;
import api.AppConfigApi;
import api.BbsApi;
import api.CommunityApi;
import api.EventApi;
import api.ForumApi;
import api.HomeApi;
import api.PostApi;
import api.ProposalApi;
import api.ThemePhotoApi;
import api.XfcApi;

import com.mi.global.bbslib.commonbiz.extentions.ViewExtensionsKt;
import com.mi.global.bbslib.commonbiz.network.ServiceFactory;
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DpOrServiceProvider implements Function0 {
    /**
     * Selects the branch in invoke; the meaning of an id belongs to this class alone, not to the
     * other providers.
     */
    public final int classId;

    public DpOrServiceProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Ids here do not follow dp order: 0 is 96dp, but 6 is 14dp, 9 is 22dp, and 14 to
                // 17 are 15, 16, 23 and 24dp.
                return Integer.valueOf(ViewExtensionsKt.dpToPx(96.0f));
            case 1:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(100.0f));
            case 2:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(123.0f));
            case 3:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(105.0f));
            case 4:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(109.0f));
            case 5:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(115.0f));
            case 6:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(14.0f));
            case 7:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(145.0f));
            case 8:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(173.0f));
            case 9:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(22.0f));
            case 10:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(186.0f));
            case 11:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(260.0f));
            case 12:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(343.0f));
            case 13:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(279.0f));
            case 14:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(15.0f));
            case 15:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(16.0f));
            case 16:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(23.0f));
            case 17:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(24.0f));
            case 18:
                // Service branches return whatever ServiceFactory.createService makes for the
                // interface; the casts only fix the static type, and the result still leaves as
                // Object.
                return (HomeApi) ServiceFactory.createService(HomeApi.class);
            case 19:
                return (XfcApi) ServiceFactory.createService(XfcApi.class);
            case 20:
                return (ThemePhotoApi) ServiceFactory.createService(ThemePhotoApi.class);
            case 21:
                return (PostApi) ServiceFactory.createService(PostApi.class);
            case 22:
                return (ForumApi) ServiceFactory.createService(ForumApi.class);
            case 23:
                return (AppConfigApi) ServiceFactory.createService(AppConfigApi.class);
            case 24:
                return (CommunityApi) ServiceFactory.createService(CommunityApi.class);
            case 25:
                return (BbsApi) ServiceFactory.createService(BbsApi.class);
            case 26:
                return (ProposalApi) ServiceFactory.createService(ProposalApi.class);
            case 27:
                return (EventApi) ServiceFactory.createService(EventApi.class);
            case 28:
                return (AdApi) ServiceFactory.createService(AdApi.class);
            default:
                // Builds a new Retrofit with ServiceFactory's base URL, the client from
                // OkHttpClientHolder and a Gson converter, so response bodies are parsed from JSON
                // into the declared types.
                return new Retrofit.Builder().baseUrl(ServiceFactory.getBaseUrl()).client(OkHttpClientHolder.getClient()).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }
}
