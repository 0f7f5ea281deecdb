/*
 * Feeds the user's recruit center. It holds two event lists (recruiting and joined), each with its
 * own adapter, plus config text and a help-page URL. refresh sends the stored account and device
 * name through the model. Results come back to onSuccess, which sorts them by API path. The user
 * name and avatar are read once from stored values when the view model is built.
 */
package com.xiaomi.bbs.recruit.viewmodel.event;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.base.SuperBaseViewModel;
import com.common.mvvm.base.ViewStatus;
import com.common.utils.ListUtil;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import com.xiaomi.bbs.recruit.model.event.UserRecruitCenterModel;
import com.xiaomi.bbs.recruit.utils.MMKVManager;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;
import com.xiaomi.bbs.recruit.widget.event.MineJoinEventAdapter;
import com.xiaomi.bbs.recruit.widget.event.RecruitingEventAdapter;

import java.util.List;

public class UserRecruitCenterViewModel extends SuperBaseViewModel<UserRecruitCenterModel, UserRecruitCenter> {
    /**
     * Both start empty and are filled when the config info reply arrives, so onFAQSClick sends an
     * empty URL until then.
     */
    public MutableLiveData<String> configInfoTv = new MutableLiveData<>(""); // 配置说明文案
    public MutableLiveData<String> webUrl = new MutableLiveData<>(""); // 常见问题页面地址
    public MutableLiveData<RecruitingEventAdapter> recruitEventAdapter; // 热招公测列表适配器
    public MutableLiveData<MineJoinEventAdapter> mineJoinEventAdapter; // 我参与的测试列表适配器
    public MutableLiveData<ObservableList> recruitListData; // 热招公测列表数据
    public MutableLiveData<ObservableList> mineJoinListData; // 我参与的测试列表数据
    public MutableLiveData<Boolean> isShowMax; // 是否超过四项热招公测
    public MutableLiveData<Boolean> isExpendData; // 是否展开所有热招公测项
    public MutableLiveData<String> userNameData; // 用户名称
    public MutableLiveData<String> userAvatarData; // 用户图像地址

    public UserRecruitCenterViewModel(Application application, UserRecruitCenterModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.LOADING);
        recruitEventAdapter = new MutableLiveData<>();
        recruitEventAdapter.setValue(new RecruitingEventAdapter());
        mineJoinEventAdapter = new MutableLiveData<>();
        mineJoinEventAdapter.setValue(new MineJoinEventAdapter());
        recruitListData = new MutableLiveData<>();
        // The lists start as empty ObservableArrayList instances; onSuccess usually refills these
        // same instances rather than replacing them.
        recruitListData.setValue(new ObservableArrayList<UserRecruitCenter.RecruitEvent>());
        mineJoinListData = new MutableLiveData<>();
        mineJoinListData.setValue(new ObservableArrayList<UserRecruitCenter.RecruitEvent>());
        isShowMax = new MutableLiveData<>();
        isShowMax.setValue(false);
        isExpendData = new MutableLiveData<>();
        isExpendData.setValue(true);
        userNameData = new MutableLiveData<>();
        // Read only here, so later changes to the stored name or avatar do not reach this view
        // model.
        userNameData.setValue(MMKVManager.getString("key_user_name"));
        userAvatarData = new MutableLiveData<>();
        userAvatarData.setValue(MMKVManager.getString("key_user_avatar"));
    }

    public void refresh() {
        UserRecruitCenterModel.UserInternalCenterArgs args = new UserRecruitCenterModel.UserInternalCenterArgs();
        args.setMiAccount(MMKVManager.getString("key_user_mid"));
        args.setModDevice(MMKVManager.getString("key_device_name"));
        model.setUserInternalCenterArgs(args);
        model.refresh();
    }

    @Override
    public void onSuccess(SuperBaseModel model, UserRecruitCenter result, String... apis) {
        // Base handling runs before the per-API branches, and a null result stops right after it.
        super.onSuccess(model, result, apis);
        if(result != null) {
            // Matched with contains rather than equals, so any path holding this segment counts as
            // a config reply.
            if(apis.length > 0 && apis[0].contains("/testrecruit/api/config/info")) {
                configInfoTv.setValue(result.getText());
                webUrl.setValue(result.getUrl());
            } else {
                List<UserRecruitCenter.RecruitEvent> recruitingList = result.getRecruitingEventList();
                // An empty or missing list swaps in a new empty instance instead of clearing the
                // old one.
                if(ListUtil.isEmpty(recruitingList)) {
                    isShowMax.setValue(false);
                    recruitListData.setValue(new ObservableArrayList<UserRecruitCenter.RecruitEvent>());
                } else {
                    // Clears and refills the existing list so the same instance stays in place.
                    recruitListData.getValue().clear();
                    recruitListData.getValue().addAll(recruitingList);
                    // More than four items sets the flag: five items give true, four give false.
                    // The adapter's setShowOnlyThree then receives the same value.
                    isShowMax.setValue(recruitListData.getValue().size() > 4);
                    recruitEventAdapter.getValue().setShowOnlyThree(isShowMax.getValue());
                    // Setting the same object again makes LiveData notify observers even though
                    // the reference is unchanged.
                    recruitListData.setValue(recruitListData.getValue());
                }

                List<UserRecruitCenter.RecruitEvent> mineJoinList = result.getMineJoinEventList();
                if(ListUtil.isEmpty(mineJoinList)) {
                    mineJoinListData.setValue(new ObservableArrayList<UserRecruitCenter.RecruitEvent>());
                } else {
                    // Refills in place like the recruiting list, but with no show-more flag.
                    mineJoinListData.getValue().clear();
                    mineJoinListData.getValue().addAll(mineJoinList);
                    mineJoinListData.setValue(mineJoinListData.getValue());
                }
            }
        }
    }

    public void onFAQSClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the help-page URL from the config reply to the common web screen.
        bundle.putString("web_common_utl_prm", webUrl.getValue());
        startActivity("/bbs/recruit/view/WebCommonAty", bundle);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        TitleToolBarLayout.ToolbarItemViewListener itemViewListener = new TitleToolBarLayout.ToolbarItemViewListener();
        return itemViewListener;
    }
 }
