/*
 * Collects an application form for a test and submits it. The view fills the contact and reason
 * fields. setTestId and setBeeCourse must run before apply, which packs them with the stored
 * account into the model's args and starts the request. The model answers through onSuccess or
 * onFail, which clear the loading flag and then either open the success screen or show the error
 * as a toast.
 */
package com.xiaomi.bbs.recruit.viewmodel.event;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.base.SuperBaseViewModel;
import com.common.mvvm.base.ViewStatus;
import com.xiaomi.bbs.recruit.entities.event.EventApply;
import com.xiaomi.bbs.recruit.model.event.EventApplyModel;
import com.xiaomi.bbs.recruit.utils.MMKVManager;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

public class EventApplyViewModel extends SuperBaseViewModel<EventApplyModel, EventApply> {
    /**
     * Both stay 0 until their setters run, and apply sends whatever value is held.
     */
    private int testId;
    private int beeCourse;

    public MutableLiveData<String> contactData; // 联系方式
    public MutableLiveData<String> applyReasonData; // 申请原因
    public MutableLiveData<Boolean> isAgreement; // 是否勾选用户协议
    public MutableLiveData<Boolean> isCheckContact; // 是否合法联系方式
    public MutableLiveData<Boolean> isLoading; // 是否正在提交申请

    public EventApplyViewModel(Application application, EventApplyModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        contactData = new MutableLiveData<>();
        applyReasonData = new MutableLiveData<>();
        isAgreement = new MutableLiveData<>();
        isAgreement.setValue(false);
        isCheckContact = new MutableLiveData<>();
        // Starts true, so the contact counts as valid before any check has run.
        isCheckContact.setValue(true);
        isLoading = new MutableLiveData<>();
        isLoading.setValue(false);
    }

    public void setBeeCourse(int beeCourse) {
        this.beeCourse = beeCourse;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void apply() {
        EventApplyModel.EventApplyArgs args = new EventApplyModel.EventApplyArgs();
        // The account id is read from MMKVManager storage at submit time, not cached in this
        // class.
        args.setMiAccount(MMKVManager.getString("key_user_mid"));
        args.setTestId(testId);
        args.setBeeCourse(beeCourse);
        args.setContactInformation(contactData.getValue());
        args.setApplyReason(applyReasonData.getValue());
        model.setEventApplyArgs(args);
        model.apply();
        // Set after the request is issued; onSuccess and onFail set it back to false.
        isLoading.setValue(true);
    }

    @Override
    public void onSuccess(SuperBaseModel model, EventApply eventApply, String... apis) {
        super.onSuccess(model, eventApply, apis);
        isLoading.setValue(false);
        startActivity("/bbs/recruit/view/EventApplySuccessActivity");
        // Finishing right after the start removes the form from the back stack, so going back from
        // the success screen skips it.
        finishActivity();
    }

    @Override
    public void onFail(SuperBaseModel model, String msg, String... apis) {
        // Does not call super.onFail, so the message is shown only as this toast.
        isLoading.setValue(false);
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        TitleToolBarLayout.ToolbarItemViewListener itemViewListener = new TitleToolBarLayout.ToolbarItemViewListener();
        return itemViewListener;
    }
}
