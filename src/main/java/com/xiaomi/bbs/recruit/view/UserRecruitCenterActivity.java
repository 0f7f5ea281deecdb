package com.xiaomi.bbs.recruit.view;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.mvvm.base.ViewStatus;
import com.common.mvvm.databinding.ViewModelParameterizedProvider;
import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperActivity;
import com.xiaomi.bbs.recruit.databinding.ActivityUserRecruitCenterBinding;
import com.xiaomi.bbs.recruit.databinding.WrapContentLinearLayoutManager;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import com.xiaomi.bbs.recruit.model.event.UserRecruitCenterModel;
import com.xiaomi.bbs.recruit.viewmodel.event.UserRecruitCenterViewModel;

/**
 * The user's recruit centre: the tests that are recruiting and the tests the user joined. Opening
 * an item shows its detail; when the user left a test there, the lists are loaded again.
 */
@Route(path = "/bbs/recruit/view/UserRecruitCenterActivity")
public class UserRecruitCenterActivity extends
    SuperActivity<ActivityUserRecruitCenterBinding, UserRecruitCenterViewModel, UserRecruitCenterModel, UserRecruitCenter> {

  private static final int REQUEST_EVENT_DETAIL = 1001;

  @Override
  public int getBindingVariableId() {
    return BR.viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_recruit_center;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TAG = "UserRecruitCenterActivity";
    applyEdgeToEdge();
    viewDataBinding.rvRecruitingTest.setLayoutManager(new WrapContentLinearLayoutManager(this));
    viewDataBinding.rvJoinTest.setLayoutManager(new WrapContentLinearLayoutManager(this));
    viewDataBinding.smartRefresh.setOnRefreshListener(() -> onRefreshRequested(this));
    viewDataBinding.layoutShowAll.setOnClickListener(v -> toggleShowAll());
    viewModel.refresh();
  }

  /**
   * Pulled down to refresh: both lists and the config are loaded again.
   */
  public static void onRefreshRequested(UserRecruitCenterActivity activity) {
    activity.viewModel.refresh();
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    viewModel.viewStatus.observe(this, this::handleRefreshStatus);
  }

  @Override
  public void onRetryBtnClick() {
    viewModel.refresh();
  }

  /**
   * The pull-to-refresh indicator stops once the lists have loaded or failed.
   */
  private void handleRefreshStatus(ViewStatus status) {
    if (status != ViewStatus.LOADING) {
      viewDataBinding.smartRefresh.setRefreshing(false);
    }
  }

  /**
   * "Show all" lists every recruiting test; tapping again shows only the first ones.
   */
  private void toggleShowAll() {
    boolean showOnlyFirst = !Boolean.TRUE.equals(viewModel.isExpendData.getValue());
    viewModel.isExpendData.setValue(showOnlyFirst);
    viewModel.recruitEventAdapter.getValue().setShowOnlyThree(showOnlyFirst);
  }

  /**
   * Opens the detail of the test: a recruiting test offers the questionnaire and applying, a
   * joined one offers leaving it.
   */
  public void gotoEventDetail(int id, boolean isRecruit) {
    Bundle bundle = new Bundle();
    bundle.putInt(EventDetailActivity.EVENT_DETAIL_ID_PARAM, id);
    bundle.putBoolean(EventDetailActivity.EVENT_DETAIL_IS_RECRUIT_PARAM, isRecruit);
    viewModel.startActivityForResult("/bbs/recruit/view/EventDetailActivity", bundle, -1, REQUEST_EVENT_DETAIL);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_EVENT_DETAIL && resultCode == RESULT_OK && data != null
        && data.getBooleanExtra("refresh", false)) {
      viewModel.refresh();
    }
  }

  @Override
  public UserRecruitCenterViewModel getViewModel() {
    UserRecruitCenterViewModel userRecruitCenterViewModel = ViewModelParameterizedProvider
        .of(UserRecruitCenterActivity.this)
        .types(Application.class, UserRecruitCenterModel.class)
        .with(getApplication(), new UserRecruitCenterModel()).get(UserRecruitCenterViewModel.class);
    return userRecruitCenterViewModel;
  }
}
