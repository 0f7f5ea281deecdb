/*
 * Shows the answer page in a WebView and makes Back walk the page history first. The address
 * arrives as the "event_answer_url_param" extra and is copied into agreementUrl. onCreate then
 * sets up the WebView and loads that address, using the same setup as EventAgreementActivity,
 * including the 80 percent text zoom.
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
import com.xiaomi.bbs.recruit.databinding.ActivityEventAnswerBindingImpl;
import com.xiaomi.bbs.recruit.utils.WebViewUtils;
import com.xiaomi.bbs.recruit.viewmodel.event.EventAnswerViewModel;

@Route(path = "/bbs/recruit/view/EventAnswerActivity")
public class EventAnswerActivity extends
    SuperActivity<ActivityEventAnswerBindingImpl, EventAnswerViewModel, SuperBaseModel, Object> {

  public static final String EVENT_ANSWER_URL_PARAM = "event_answer_url_param";
  @Autowired(name = EVENT_ANSWER_URL_PARAM)
  public String agreementUrl;

  @Override
  public int getBindingVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_event_answer;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, since the WebView setup reads viewDataBinding.
    TAG = "EventAnswerActivity";
    applyEdgeToEdge();
    setWbEventAgreement();
  }

  @Override
  public void onBackPressed() {
    // Back first steps through the WebView history. Only when no history is left are the WebView's
    // child views removed and the normal back handling run. Without a binding, the normal back
    // handling runs at once.
    if (viewDataBinding != null) {
      if (viewDataBinding.wbEventAnswer.canGoBack()) {
        viewDataBinding.wbEventAnswer.goBack();
      } else {
        viewDataBinding.wbEventAnswer.removeAllViews();
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }
  private void setWbEventAgreement() {
    WebSettings webSettings = viewDataBinding.wbEventAnswer.getSettings();
    WebViewUtils.getInstance().updateSettings(webSettings);
    viewDataBinding.wbEventAnswer.setHorizontalScrollBarEnabled(false);
    viewDataBinding.wbEventAnswer.setVerticalScrollBarEnabled(false);
    // This is set after updateSettings, so this zoom wins over the shared settings.
    webSettings.setTextZoom(80);
    viewDataBinding.wbEventAnswer.setWebViewClient(new EventAnswerWebClient(
        EventAnswerActivity.this));
    viewDataBinding.wbEventAnswer.loadUrl(agreementUrl);
  }

  @Override
  public EventAnswerViewModel getViewModel() {
    // Built from the Application and a new SuperBaseModel, in the same order as the types list.
    EventAnswerViewModel eventAgreementViewModel = ViewModelParameterizedProvider
        .of(EventAnswerActivity.this)
        .types(Application.class, SuperBaseModel.class)
        .with(getApplication(), new SuperBaseModel()).get(EventAnswerViewModel.class);
    return eventAgreementViewModel;
  }

}
