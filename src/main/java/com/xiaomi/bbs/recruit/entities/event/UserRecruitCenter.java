/*
 * Models the user's recruit center data: two lists of events, read by Gson from the JSON keys
 * myTestList and recruitingTestList, plus a text and a url string. The @SerializedName annotations
 * map those keys onto Java field names that differ from them. Each list element is a RecruitEvent
 * that holds the counts, status and display fields of a single event.
 */
package com.xiaomi.bbs.recruit.entities.event;

import com.common.mvvm.widget.base.BaseCustomerViewData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRecruitCenter {

    /**
     * Gson fills this field from the key myTestList, so renaming the field leaves parsing
     * unchanged, while changing the annotation value stops the list from being filled.
     */
    @SerializedName("myTestList")
    private List<RecruitEvent> mineJoinEventList;

    @SerializedName("recruitingTestList")
    private List<RecruitEvent> recruitingEventList;

    /**
     * text and url start as empty strings, so a fresh instance returns "" rather than null, while
     * the lists have no initializer and stay null until set.
     */
    private String text = "";

    private String url = "";

    public List<RecruitEvent> getMineJoinEventList() {
        return mineJoinEventList;
    }

    public void setMineJoinEventList(List<RecruitEvent> mineJoinEventList) {
        this.mineJoinEventList = mineJoinEventList;
    }

    public List<RecruitEvent> getRecruitingEventList() {
        return recruitingEventList;
    }

    public void setRecruitingEventList(List<RecruitEvent> recruitingEventList) {
        this.recruitingEventList = recruitingEventList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Embeds both lists through their own toString output and quotes text and url.
        return "UserRecruitCenter{" +
                "mineJoinEventList=" + mineJoinEventList +
                ", recruitingEventList=" + recruitingEventList +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * One event entry, in which applyNum, participatingNum and targetNumber are independent ints,
     * and nothing here checks that participants stay within the target.
     */
    public static class RecruitEvent extends BaseCustomerViewData {

        private int applyNum;
        private int id;
        private String logoUrl;
        private int participatingNum;
        /**
         * status is a string code stored next to statusName, and this class sets the two
         * separately without keeping them in step.
         */
        private String status;
        private String statusName;
        private int targetNumber;
        private String testName;

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getParticipatingNum() {
            return participatingNum;
        }

        public void setParticipatingNum(int participatingNum) {
            this.participatingNum = participatingNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getTargetNumber() {
            return targetNumber;
        }

        public void setTargetNumber(int targetNumber) {
            this.targetNumber = targetNumber;
        }

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }
    }
}
