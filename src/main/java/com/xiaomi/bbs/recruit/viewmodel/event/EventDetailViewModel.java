/*
 * Drives the test detail screen. refresh loads the detail, getScore fetches the quiz score, and
 * onExitBetaClick opens an alert wired to ExitBetaCallback. Every reply lands in onSuccess, which
 * tells them apart by the API template in apis[0]. The score gates applying: checkRiskRemind and
 * goToApply read beeCourseData, and the detail held in liveData supplies the id, name and answer
 * URL.
 */
package com.xiaomi.bbs.recruit.viewmodel.event;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.base.SuperBaseViewModel;
import com.common.mvvm.base.ViewStatus;
import com.common.utils.StringUtils;
import com.common.utils.Tt;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.entities.event.EventDetail;
import com.xiaomi.bbs.recruit.model.event.EventDetailModel;
import com.xiaomi.bbs.recruit.utils.MMKVManager;
import com.xiaomi.bbs.recruit.utils.WebViewUtils;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;
import com.xiaomi.bbs.recruit.widget.dialog.CommonAlert;

import java.util.Objects;

import callback.ExitBetaCallback;

public class EventDetailViewModel extends SuperBaseViewModel<EventDetailModel, EventDetail> {
    private static final String TAG = EventDetailViewModel.class.getSimpleName();
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isAllowApplyData; // 是否能够去申请
    public MutableLiveData<Boolean> isRiskRemindData; // 是否展示风险提示
    public MutableLiveData<Boolean> isRecruitData;
    public MutableLiveData<Integer> beeCourseData; // 蜜蜂课堂得分

    public EventDetailViewModel(Application application, EventDetailModel model) {
        super(application, model);
        isLoading = new MutableLiveData<>(false);
        viewStatus.setValue(ViewStatus.LOADING);
        // Seeded with an empty EventDetail so the score branch of onSuccess and the navigation
        // methods have an object to read before the detail arrives.
        liveData.setValue(new EventDetail());
        isAllowApplyData = new MutableLiveData<>();
        isAllowApplyData.setValue(false);
        isRiskRemindData = new MutableLiveData<>();
        isRiskRemindData.setValue(false);
        isRecruitData = new MutableLiveData<>();
        isRecruitData.setValue(false);
        beeCourseData = new MutableLiveData<>();
        // Stays 0 until a score arrives, and checkRiskRemind treats 0 as too low.
        beeCourseData.setValue(0);
    }

    public void refresh(int id) {
        EventDetailModel.EventDetailArgs args = new EventDetailModel.EventDetailArgs(id);
        args.setMiAccount(MMKVManager.getString("key_user_mid"));
        model.setEventDetailArgs(args);
        model.refresh();
    }

    @Override
    public void onSuccess(SuperBaseModel model, EventDetail result, String... apis) {
        // Callbacks from any other model are ignored.
        if(model!=this.model) return;
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        if(apis.length>0 && "/testrecruit/api/test/detail/%d".equals(apis[0])) {
            liveData.setValue(result);
        } else if (apis.length > 0 && "/testrecruit/api/test/cancel/%s/%s".equals(apis[0])){
            if(result != null && result.isStatus()) {
                Tt.show(getApplication(), getApplication().getString(R.string.exited_current_beta_testing));
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                // Returns refresh=true to the caller in the result intent, then closes this
                // screen.
                finishActivity(intent);
            } else {
                Tt.show(getApplication(), getApplication().getString(R.string.failed_exit_beta_testing));
            }
        } else {
            // Any other API is handled as a score reply. Only beeCourse is copied into the held
            // detail, so the rest of the loaded detail is kept.
            EventDetail eventDetail = liveData.getValue();
            eventDetail.setBeeCourse(result.getBeeCourse());

            beeCourseData.setValue(result.getBeeCourse());
            liveData.setValue(eventDetail);
            // Applying needs a score strictly above 60: a score of 61 allows it, but 60 does not.
            isAllowApplyData.setValue(result.getBeeCourse() > 60);
        }
    }

    public void goToAnswer() {
        WebViewUtils.getInstance().jumpToBrowser(liveData.getValue().getBeeUrl(), getApplication());
    }


    public void goToApply() {
        Bundle bundle = new Bundle();
        // The id and name come from the held detail and the score from beeCourseData. All three
        // are passed under these keys to the apply screen.
        bundle.putInt("apply_event_id_param", liveData.getValue().getId());
        bundle.putString("apply_event_name_param", liveData.getValue().getTestName());
        bundle.putInt("apply_event_bee_course_param", beeCourseData.getValue());
        startActivity("/bbs/recruit/view/EventApplyActivity", bundle);
    }

    public void onExitBetaClick(View view) {
        // The alert gets its title from resources and a callback that holds this view model.
        CommonAlert.show(view.getContext(),
            getApplication().getString(R.string.lougout_beta_title),
            new ExitBetaCallback(this));
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        TitleToolBarLayout.ToolbarItemViewListener itemViewListener = new TitleToolBarLayout.ToolbarItemViewListener();
        return itemViewListener;
    }

    public void getScore() {
        model.getScore();
    }
    public void checkRiskRemind() {
        // Repeats the 60 cut-off from onSuccess: a score of 60 or below shows a toast and stops
        // here.
        if(beeCourseData != null && beeCourseData.getValue() <= 60) {
            Toast.makeText(getApplication(), R.string.msg_score_low_60, Toast.LENGTH_SHORT).show();
            return;
        }

        EventDetail eventDetail = liveData.getValue();
        Objects.requireNonNull(eventDetail);
        // A non-empty risk reminder sets isRiskRemindData instead of navigating; with no reminder,
        // the user goes straight to the apply screen.
        if(eventDetail.getRiskRemind() != null && !StringUtils.isEmpty(liveData.getValue().getRiskRemind())) {
            isRiskRemindData.setValue(true);
        } else {
            goToApply();
        }
    }

    @Override
    public void onFail(SuperBaseModel model, String msg, String... apis) {
        // A failed score request gets its own toast, and every other failure goes to the base
        // handling.
        if(apis.length>0 && "/testrecruit/api/questionnaire/score/%d/%s".equals(apis[0])) {
            Toast.makeText(getApplication(), R.string.msg_get_score_fail, Toast.LENGTH_SHORT).show();
        } else {
            super.onFail(model, msg, apis);
        }
    }
}
