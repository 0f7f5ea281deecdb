/*
 * Loads the user's recruit center lists and the recruit config over HTTP, and each request passes
 * this model to its own callback. load needs UserInternalCenterArgs to be set first, while
 * getConfigInfo uses a fixed path and no args. refresh sends both requests in turn.
 */
package com.xiaomi.bbs.recruit.model.event;


import com.common.mvvm.base.SuperBaseModel;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;

import java.util.HashMap;

import requestcallback.UserTestCenterCallback;
import requestcallback.RecruitConfigCallback;

public class UserRecruitCenterModel extends SuperBaseModel<UserRecruitCenter> {

    private BBSHttpHelper httpHelper;
    private UserInternalCenterArgs userInternalCenterArgs;

    public UserRecruitCenterModel() {
        if (null == httpHelper) {
            httpHelper = BBSHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    public void load() {
        // The device comes before the account in the path, so device d1 with account abc gives
        // /testrecruit/api/user/test/d1/abc.
        String path = "/testrecruit/api/user/test/" + userInternalCenterArgs.getModDevice() + "/" + userInternalCenterArgs.getMiAccount();
        String url = String.format(path, userInternalCenterArgs.getMiAccount(), userInternalCenterArgs.getModDevice());
        httpHelper.get(url, new HashMap<>(), new UserTestCenterCallback(this));
    }

    @Override
    public void refresh() {
        // Calls load and then getConfigInfo, so a refresh sends two requests rather than reloading
        // only the lists.
        load();
        getConfigInfo();
    }


    public void getConfigInfo() {
        httpHelper.get("/testrecruit/api/config/info", new HashMap<>(), new RecruitConfigCallback(this));
    }

    public void setUserInternalCenterArgs(UserInternalCenterArgs userInternalCenterArgs) {
        this.userInternalCenterArgs = userInternalCenterArgs;
    }

    /**
     * Holds the two path values for load, and both stay null until set.
     */
    public static class UserInternalCenterArgs {

        private String miAccount;
        private String modDevice;

        public String getMiAccount() {
            return miAccount;
        }

        public void setMiAccount(String miAccount) {
            this.miAccount = miAccount;
        }

        public String getModDevice() {
            return modDevice;
        }

        public void setModDevice(String modDevice) {
            this.modDevice = modDevice;
        }
    }
}
