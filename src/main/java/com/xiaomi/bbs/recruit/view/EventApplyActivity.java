/*
 * Application form for one test event. The router passes the event id, name and bee course; the
 * title shows the name, and onCreate hands the id and course to the view model. The view model's
 * isLoading value drives a loading dialog. A clickable agreement span is built from the quoted
 * part of a string resource.
 */
package com.xiaomi.bbs.recruit.view;

import android.app.Application;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.mvvm.databinding.ViewModelParameterizedProvider;
import com.mi.global.bbslib.postdetail.view.ExpandableTextSpan;
import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperActivity;
import com.xiaomi.bbs.recruit.databinding.ActivityEventApplyBinding;
import com.xiaomi.bbs.recruit.entities.event.EventApply;
import com.xiaomi.bbs.recruit.model.event.EventApplyModel;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplyViewModel;
import com.xiaomi.bbs.recruit.widget.dialog.DialogLoading;

@Route(path = "/bbs/recruit/view/EventApplyActivity")
public class EventApplyActivity extends
    SuperActivity<ActivityEventApplyBinding, EventApplyViewModel, EventApplyModel, EventApply> {

  public static final String APPLY_EVENT_ID_PARAM = "apply_event_id_param";
  public static final String APPLY_EVENT_NAME_PARAM = "apply_event_name_param";
  public static final String APPLY_EVENT_BEE_COURSE_PARAM = "apply_event_bee_course_param";

  @Autowired(name = APPLY_EVENT_ID_PARAM)
  public int eventId;
  @Autowired(name = APPLY_EVENT_NAME_PARAM)
  public String eventName;
  @Autowired(name = APPLY_EVENT_BEE_COURSE_PARAM)
  public int beeCourse;

  @Override
  public int getBindingVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_event_apply;
  }

  @Override
  public void initData() {
    super.initData();
    // The title is the apply string resource formatted with eventName, so the name must already be
    // injected when initData runs.
    viewDataBinding.layoutTitleBar.setTitleText(getString(R.string.str_recruit_test_apply, eventName));
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    // Each change of isLoading shows or hides the dialog through handleLoadingChanged.
    viewModel.isLoading.observe(this, this::handleLoadingChanged);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TAG = "EventApplyActivity";
    applyEdgeToEdge();
    // This is set after super.onCreate, where viewModel must already exist; eventId and beeCourse
    // are expected to be injected by then.
    viewModel.setTestId(eventId);
    viewModel.setBeeCourse(beeCourse);
    updatePrivacy();
  }

  @Override
  public EventApplyViewModel getViewModel() {
    EventApplyViewModel eventApplyViewModel = ViewModelParameterizedProvider
        .of(EventApplyActivity.this)
        .types(Application.class, EventApplyModel.class)
        .with(getApplication(), new EventApplyModel()).get(EventApplyViewModel.class);
    return eventApplyViewModel;
  }

  private void handleLoadingChanged(Boolean showLoading) {
    showLoadingDialog(showLoading);
  }

  private void showLoadingDialog(Boolean showLoading) {
    // A hide request when no dialog exists yet does nothing, so a first false value does not
    // create a dialog just to dismiss it. The dialog is created on the first true and reused after
    // that.
    if (dialogLoading == null && !showLoading) {
      return;
    }
    if (dialogLoading == null) {
      dialogLoading = new DialogLoading(this);
    }
    if(showLoading){
      dialogLoading.show(this);
    }else
      dialogLoading.dismiss();
  }

  private void updatePrivacy() {
    SpannableString protocol = new SpannableString(
        getString(R.string.str_test_agreement_link));
    ExpandableTextSpan expandableTextSpan = new ExpandableTextSpan(
        EventApplyActivity.this, 2);
    String text = protocol.toString();
    // The span runs from the first double quote through the last one, quotes included. For the
    // text Read "Terms" now, start is 5 and end is 11 + 1 = 12. The string must contain a quote,
    // otherwise start is -1 and setSpan throws.
    protocol.setSpan(expandableTextSpan, text.indexOf("\""),
        text.lastIndexOf("\"") + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    viewDataBinding.tvTestAgreement.setText(protocol);
    // LinkMovementMethod is what passes taps on the text to the clickable span.
    viewDataBinding.tvTestAgreement
        .setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Stays null until the first request to show loading.
   */
  private DialogLoading dialogLoading;
}
