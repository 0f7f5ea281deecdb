/*
 * Sends an application for a test event. The caller stores the request fields in EventApplyArgs
 * through setEventApplyArgs, and then apply turns them into a request body and posts it. The reply
 * goes to a TestApplyCallback that receives this model, whose result type is EventApply.
 */
package com.xiaomi.bbs.recruit.model.event;

import com.common.mvvm.base.SuperBaseModel;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.api.utils.RequestBodyUtil;
import com.xiaomi.bbs.recruit.entities.event.EventApply;

import okhttp3.RequestBody;

import requestcallback.TestApplyCallback;

public class EventApplyModel extends SuperBaseModel<EventApply> {


    private EventApplyArgs eventApplyArgs;
    private BBSHttpHelper httpHelper;

    public EventApplyModel() {
        if (httpHelper == null) {
            httpHelper = BBSHttpHelper.getInstance();
        }
        // Registers this model with the helper from BBSHttpHelper.getInstance before any request
        // is made.
        httpHelper.setModel(this);
    }

    public void setEventApplyArgs(EventApplyArgs eventApplyArgs) {
        this.eventApplyArgs = eventApplyArgs;
    }

    /**
     * Uses whatever args were last set, so setEventApplyArgs must come first, and each call posts
     * a new request.
     */
    public void apply() {
        RequestBody requestBody = RequestBodyUtil.getInstance().getRequestBody(eventApplyArgs);
        httpHelper.post("/testrecruit/api/test/apply", requestBody, new TestApplyCallback(this));
    }

    /**
     * Request fields for apply, where unset ints stay 0 and unset strings stay null.
     */
    public static class EventApplyArgs {

        private int testId;
        private String miAccount;
        private int beeCourse;
        private String contactInformation;
        private String applyReason;

        public int getTestId() {
            return testId;
        }

        public void setTestId(int testId) {
            this.testId = testId;
        }

        public String getMiAccount() {
            return miAccount;
        }

        public void setMiAccount(String miAccount) {
            this.miAccount = miAccount;
        }

        public int getBeeCourse() {
            return beeCourse;
        }

        public void setBeeCourse(int beeCourse) {
            this.beeCourse = beeCourse;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }
    }
}
