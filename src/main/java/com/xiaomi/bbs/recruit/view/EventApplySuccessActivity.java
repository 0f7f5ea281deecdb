/*
 * Page with no Intent parameters: it binds its layout, applies edge-to-edge in onCreate and
 * supplies its view model, which ViewModelParameterizedProvider builds from the Application and a
 * new SuperBaseModel.
 */
package com.xiaomi.bbs.recruit.view;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.databinding.ViewModelParameterizedProvider;
import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperActivity;
import com.xiaomi.bbs.recruit.databinding.ActivityEventApplySuccessBinding;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplySuccessViewModel;

@Route(path = "/bbs/recruit/view/EventApplySuccessActivity")
public class EventApplySuccessActivity extends
    SuperActivity<ActivityEventApplySuccessBinding, EventApplySuccessViewModel, SuperBaseModel, Object> {

  @Override
  public int getBindingVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_event_apply_success;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // TAG is set after super.onCreate, so anything logged with TAG during super.onCreate uses the
    // value TAG had before.
    TAG = "EventApplySuccessActivity";
    applyEdgeToEdge();
  }

  @Override
  public EventApplySuccessViewModel getViewModel() {
    // The types list and the with arguments must line up in order: Application, then
    // SuperBaseModel.
    EventApplySuccessViewModel eventApplySuccessViewModel = ViewModelParameterizedProvider
        .of(EventApplySuccessActivity.this)
        .types(Application.class, SuperBaseModel.class)
        .with(getApplication(), new SuperBaseModel()).get(EventApplySuccessViewModel.class);
    return eventApplySuccessViewModel;
  }
}
