/*
 * Shows one web page in a WebView. The url field is set by the generated injector, and onCreate
 * loads it after applying the shared settings and the page client. The client moves the view model
 * from loading to content or error. The retry button reloads the page, and back walks the page
 * history before closing the activity.
 */
package com.xiaomi.bbs.recruit.view;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.databinding.ViewModelParameterizedProvider;
import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperActivity;
import com.xiaomi.bbs.recruit.databinding.AtyWebCommonBinding;
import com.xiaomi.bbs.recruit.utils.WebViewUtils;
import com.xiaomi.bbs.recruit.viewmodel.event.WebCommonVModel;

/**
 * Shows a web page of the recruit module, such as the FAQ, whose address comes in the extra.
 */
@Route(path = "/bbs/recruit/view/WebCommonAty")
public class WebCommonAty extends
    SuperActivity<AtyWebCommonBinding, WebCommonVModel, SuperBaseModel, Object> {

  /**
   * This key must equal the extra key read in the generated injector and put by the callers.
   */
  public static final String WEB_COMMON_URL_PARAM = "web_common_utl_prm";
  /**
   * The injector assigns this field directly, so it has to stay non-private. Its key has to match
   * the extra that callers put.
   */
  @Autowired(name = WEB_COMMON_URL_PARAM)
  public String url;

  @Override
  public int getBindingVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.aty_web_common;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TAG = "WebCommonAty";
    applyEdgeToEdge();
    // Settings and the client are applied before loadUrl, so the first page already uses them and
    // its finish or error reaches the view model.
    WebSettings webSettings = viewDataBinding.commonWeb.getSettings();
    WebViewUtils.getInstance().updateSettings(webSettings);
    viewDataBinding.commonWeb.setWebViewClient(new WebCommonWebClient(this));
    viewDataBinding.commonWeb.loadUrl(url);
  }

  /**
   * Back first steps through the page history.
   */
  @Override
  public void onBackPressed() {
    // Before the binding exists there is no page history to walk, so back falls through to the
    // default behaviour.
    if (viewDataBinding != null && viewDataBinding.commonWeb.canGoBack()) {
      viewDataBinding.commonWeb.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onRetryBtnClick() {
    // This re-requests the current page instead of starting again from url.
    viewDataBinding.commonWeb.reload();
  }

  @Override
  public WebCommonVModel getViewModel() {
    // The types listed must match the with arguments in count and order, here the application
    // followed by a new SuperBaseModel.
    WebCommonVModel webCommonVModel = ViewModelParameterizedProvider
        .of(WebCommonAty.this)
        .types(Application.class, SuperBaseModel.class)
        .with(getApplication(), new SuperBaseModel()).get(WebCommonVModel.class);
    return webCommonVModel;
  }
}
