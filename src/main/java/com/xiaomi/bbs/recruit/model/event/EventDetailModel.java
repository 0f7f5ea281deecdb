/*
 * Loads one test event's details and sends cancel and questionnaire-score requests for it, with
 * every path built from the id and miAccount in EventDetailArgs. setEventDetailArgs must run
 * before load, refresh, toCancelBeta or getScore, since each of them reads those args. Each
 * request passes this model to its own callback.
 */
package com.xiaomi.bbs.recruit.model.event;

import com.common.mvvm.base.SuperBaseModel;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.entities.event.EventDetail;

import requestcallback.EventDetailCallback;
import requestcallback.QuestionnaireScoreCallback;
import requestcallback.CancelApplyCallback;

public class EventDetailModel extends SuperBaseModel<EventDetail> {

    private EventDetailArgs eventDetailArgs;
    private BBSHttpHelper httpHelper;

    public EventDetailModel() {
        if (null == httpHelper) {
            httpHelper = BBSHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    public void load() {
        // %d inserts the id, so id 42 gives /testrecruit/api/test/detail/42.
        String url = String.format("/testrecruit/api/test/detail/%d", eventDetailArgs.getId());
        httpHelper.get(url, null, new EventDetailCallback(this));
    }

    @Override
    public void refresh() {
        load();
    }

    public void setEventDetailArgs(EventDetailArgs eventDetailArgs) {
        this.eventDetailArgs = eventDetailArgs;
    }

    // 取消参加内测
    public void toCancelBeta() {
        // Joins the id and the account into the path, so id 42 with account abc gives
        // /testrecruit/api/test/cancel/42/abc, and an unset account becomes the text null.
        httpHelper.get("/testrecruit/api/test/cancel/" + eventDetailArgs.getId ()+"/"+eventDetailArgs.getMiAccount (), null, new CancelApplyCallback(this));
    }


    public static class EventDetailArgs {
        /**
         * The id is required at construction, while miAccount must be set separately before the
         * cancel or score calls.
         */
        public EventDetailArgs(int id) {
            this.id = id;
        }

        private int id;
        private String miAccount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMiAccount() {
            return miAccount;
        }

        public void setMiAccount(String miAccount) {
            this.miAccount = miAccount;
        }
    }

    public void getScore() {
        String url = String.format("/testrecruit/api/questionnaire/score/%d/%s", eventDetailArgs.getId(), eventDetailArgs.getMiAccount());
        httpHelper.get(url, null, new QuestionnaireScoreCallback(this));
    }




}
