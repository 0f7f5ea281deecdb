package com.xiaomi.bbs.recruit.view;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.mvvm.databinding.ViewModelParameterizedProvider;
import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperActivity;
import com.xiaomi.bbs.recruit.databinding.ActivityEventDetailBinding;
import com.xiaomi.bbs.recruit.entities.event.EventDetail;
import com.xiaomi.bbs.recruit.model.event.EventDetailModel;
import com.xiaomi.bbs.recruit.viewmodel.event.EventDetailViewModel;
import com.xiaomi.bbs.recruit.widget.dialog.DialogRiskRemind;

/**
 * Detail of one test. For a recruiting test the user answers the questionnaire and, with a score
 * above 60, applies (after reading the risk reminder when the test has one); the score is fetched
 * again whenever the screen comes back, so that an answer just given counts. For a test the user
 * joined, the user can leave it.
 */
@Route(path = "/bbs/recruit/view/EventDetailActivity")
public class EventDetailActivity extends
    SuperActivity<ActivityEventDetailBinding, EventDetailViewModel, EventDetailModel, EventDetail> {

  /**
   * These keys must match the literal strings in the generated injector.
   */
  public static final String EVENT_DETAIL_ID_PARAM = "event_detail_id_param";
  public static final String EVENT_DETAIL_IS_RECRUIT_PARAM = "event_detail_is_recruit_param";

  @Autowired(name = EVENT_DETAIL_ID_PARAM)
  public int eventId;
  @Autowired(name = EVENT_DETAIL_IS_RECRUIT_PARAM)
  public boolean isRecruit;

  @Override
  public int getBindingVariableId() {
    return BR.detailViewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_event_detail;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TAG = "EventDetailActivity";
    applyEdgeToEdge();
    viewModel.isRecruitData.setValue(isRecruit);
    viewModel.refresh(eventId);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isRecruit) {
      viewModel.getScore();
    }
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    viewModel.isRiskRemindData.observe(this, this::handleRiskRemind);
  }

  @Override
  public void onRetryBtnClick() {
    viewModel.refresh(eventId);
  }

  /**
   * Shows the risk reminder; confirming it goes on to the application form.
   */
  private void handleRiskRemind(Boolean show) {
    if (!Boolean.TRUE.equals(show)) {
      return;
    }
    viewModel.isRiskRemindData.setValue(false);
    DialogRiskRemind dialog = new DialogRiskRemind(this, getString(R.string.str_risk_remind),
        viewModel.liveData.getValue().getRiskRemind());
    dialog.onPositiveClick(viewModel::goToApply);
    dialog.onNegativeClick(EventDetailActivity::doNothing);
    dialog.show(this);
  }

  private static void doNothing() {
  }

  @Override
  public EventDetailViewModel getViewModel() {
    EventDetailViewModel eventDetailViewModel = ViewModelParameterizedProvider
        .of(EventDetailActivity.this)
        .types(Application.class, EventDetailModel.class)
        .with(getApplication(), new EventDetailModel()).get(EventDetailViewModel.class);
    return eventDetailViewModel;
  }
}
