/*
 * Page that shows an agreement in a WebView. The router passes the address as an Intent extra, the
 * injector copies it into agreementUrl, and onCreate configures the WebView and loads that
 * address. The view model is built from the Application and a new SuperBaseModel.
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
import com.xiaomi.bbs.recruit.databinding.ActivityEventAgreementBinding;
import com.xiaomi.bbs.recruit.utils.WebViewUtils;
import com.xiaomi.bbs.recruit.viewmodel.event.EventAgreementViewModel;

@Route(path = "/bbs/recruit/view/EventAgreementActivity")
public class EventAgreementActivity extends
    SuperActivity<ActivityEventAgreementBinding, EventAgreementViewModel, SuperBaseModel, Object> {

  public static final String EVENT_AGREEMENT_URL_PARAM = "event_agreement_url_param";
  @Autowired(name = EVENT_AGREEMENT_URL_PARAM)
  public String agreementUrl;

  @Override
  public int getBindingVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_event_agreement;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setWbEventAgreement runs after super.onCreate because it uses viewDataBinding, which must
    // exist by then.
    TAG = "EventAgreementActivity";
    applyEdgeToEdge();
    setWbEventAgreement();
  }

  private void setWbEventAgreement() {
    WebSettings webSettings = viewDataBinding.wbEventAgreement.getSettings();
    // The shared settings are applied first, so the 80 percent text zoom set below overrides any
    // zoom they set.
    WebViewUtils.getInstance().updateSettings(webSettings);
    viewDataBinding.wbEventAgreement.setHorizontalScrollBarEnabled(false);
    viewDataBinding.wbEventAgreement.setVerticalScrollBarEnabled(false);
    webSettings.setTextZoom(80);
    // Page loads go through EventAgreementWebClient, which is given this activity.
    viewDataBinding.wbEventAgreement.setWebViewClient(new EventAgreementWebClient(
        EventAgreementActivity.this));
    viewDataBinding.wbEventAgreement.loadUrl(agreementUrl);
  }

  @Override
  public EventAgreementViewModel getViewModel() {
    // The types list lines up one-to-one with the with arguments, in order: Application, then
    // SuperBaseModel.
    EventAgreementViewModel eventAgreementViewModel = ViewModelParameterizedProvider
        .of(EventAgreementActivity.this)
        .types(Application.class, SuperBaseModel.class)
        .with(getApplication(), new SuperBaseModel()).get(EventAgreementViewModel.class);
    return eventAgreementViewModel;
  }

}
