/*
 * Sets up the recruit module through a lazily created singleton. init stores the Application,
 * starts ARouter and its dynamic route registry, registers the LoadSir page states and binds
 * MMKVManager. It then writes the debug or release API base address into MMKV under
 * Const.BBS_RECRUIT_API and starts the HTTP module with the Application. initLocale is called on
 * its own: it saves the language and region in MMKV, then switches the process default Locale and
 * the context's resource configuration.
 */
package com.xiaomi.bbs.recruit.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.common.mvvm.router.RouterImpl;
import com.common.mvvm.router.RouterProxy;
import com.common.network.IModuleBaseApp;
import com.common.utils.Lg;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mmkv.MMKV;
import com.xiaomi.bbs.recruit.api.BBSModuleApp;
import com.xiaomi.bbs.recruit.base.callback.EmptyCallback;
import com.xiaomi.bbs.recruit.base.callback.ErrorCallback;
import com.xiaomi.bbs.recruit.base.callback.LoadingCallback;
import com.xiaomi.bbs.recruit.base.callback.TimeoutCallback;

import java.util.Locale;

import com.alibaba.android.arouter.launcher.ARouter;

public class BbsRecruitSDKHelper {
  private static BbsRecruitSDKHelper mInstance;
  private Application app;
  private IModuleBaseApp moduleBaseApp;

  private BbsRecruitSDKHelper() {

  }

  /**
   * The outer null test skips the lock once the instance exists; the inner test stops two threads
   * that both saw null from each creating an instance.
   */
  public static BbsRecruitSDKHelper getInstance() {
    if (mInstance == null) {
      synchronized (BbsRecruitSDKHelper.class) {
        if (mInstance == null) {
          mInstance = new BbsRecruitSDKHelper();
        }
      }
    }

    return mInstance;
  }

  /**
   * 初始化路由
   */
  private void initARouter() {
    //start路由
    ARouter.init(app);
    //动态注册路由
    RouterProxy.getInstance().init(RouterImpl.getInstance());
  }
  /**
   * 初始化 BBSHttp
   */
  private void initBBSHttp() {
    // The module object is created on the first init only, so a later init reuses it and calls its
    // init again.
    if (moduleBaseApp == null) {
      moduleBaseApp = new BBSModuleApp();
    }
    moduleBaseApp.init(app);
  }
  /**
   * 初始化app站报错界面
   */
  private void initLoadSir() {
    // LoadingCallback is the default, so a page registered with LoadSir starts in the loading
    // state until another callback is shown.
    LoadSir.beginBuilder()
        .addCallback(new EmptyCallback())
        .addCallback(new ErrorCallback())
        .addCallback(new LoadingCallback())
        .addCallback(new TimeoutCallback())
        .setDefaultCallback(LoadingCallback.class)
        .commit();

  }

  private void initMMKV(Application app, MMKV mmkv) {
    MMKVManager.init(app, mmkv);
  }

  /**
   * Order matters here: app must be set before initARouter and initBBSHttp read it, and initMMKV
   * must run before the putString calls, which need MMKVManager's handle.
   */
  public synchronized void init(Application app, MMKV mmkv, boolean isDebug) {
    this.app = app;
    initARouter();
    initLoadSir();
    initMMKV(app, mmkv);
    if (isDebug) {
      MMKVManager.putString(Const.BBS_RECRUIT_API,
          "https://testrecruit.example/");
    } else {
      MMKVManager.putString(Const.BBS_RECRUIT_API,
          "https://staging-testrecruit.example");
    }
    initBBSHttp();
  }

  public void initLocale(Context context, String lang, String locale) {
    MMKVManager.putString(Const.KEY_LANG, lang);
    MMKVManager.putString(Const.KEY_LOCALE, locale);
    try {

      Locale newLocale = new Locale(lang, locale);
      // The region "mie" is replaced by "me" only in the Locale object; the raw value is what was
      // stored in MMKV above.
      if ("mie".equals(locale)) {
        newLocale = new Locale(lang, "me");
      }
      Configuration config = context.getResources().getConfiguration();
      Locale.setDefault(newLocale);
      config.locale = newLocale;
      context.getResources().updateConfiguration(config,
          context.getResources().getDisplayMetrics());
    } catch (Exception e) {
      Lg.e("BbsRecruitSDKHelper", " setLocale :" + e.getMessage());
    }
  }
}
