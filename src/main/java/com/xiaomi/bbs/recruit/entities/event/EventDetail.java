/*
 * Carries the details of one test event as plain fields with getters and setters. A caller fills
 * them and reads them back unchanged, and no method here validates, converts or cross-checks any
 * value.
 */
package com.xiaomi.bbs.recruit.entities.event;

public class EventDetail {

    private int id;
    private String testName;
    private String description;
    /**
     * Defaults to false until set, and nothing here ties it to msg, so the flag and the message
     * are set independently.
     */
    private boolean status;
    /**
     * Starts as an empty string, so getMsg returns "" rather than null when no message was ever
     * set, though setMsg(null) still stores null.
     */
    private String msg = "";
    private String logoUrl;
    private String agreementUrl;
    private String testMethod;
    private String mainTestItem;
    private String riskRemind;
    /**
     * applyPoint, beeCourse and targetNumber default to 0 when never set, so a stored 0 cannot be
     * told apart from a missing value.
     */
    private int applyPoint;
    private int beeCourse;
    private String beeUrl;
    private int targetNumber;
    /**
     * Start and end times are kept as raw strings with no parsing or ordering check, so an end
     * earlier than the start is stored as given.
     */
    private String testStartTime;
    private String testEndTime;
    private String signCondition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getTestMethod() {
        return testMethod;
    }

    public void setTestMethod(String testMethod) {
        this.testMethod = testMethod;
    }

    public String getMainTestItem() {
        return mainTestItem;
    }

    public void setMainTestItem(String mainTestItem) {
        this.mainTestItem = mainTestItem;
    }

    public String getRiskRemind() {
        return riskRemind;
    }

    public void setRiskRemind(String riskRemind) {
        this.riskRemind = riskRemind;
    }

    public int getApplyPoint() {
        return applyPoint;
    }

    public void setApplyPoint(int applyPoint) {
        this.applyPoint = applyPoint;
    }

    public int getBeeCourse() {
        return beeCourse;
    }

    public void setBeeCourse(int beeCourse) {
        this.beeCourse = beeCourse;
    }

    public String getBeeUrl() {
        return beeUrl;
    }

    public void setBeeUrl(String beeUrl) {
        this.beeUrl = beeUrl;
    }

    public int getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(int targetNumber) {
        this.targetNumber = targetNumber;
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public void setTestStartTime(String testStartTime) {
        this.testStartTime = testStartTime;
    }

    public String getTestEndTime() {
        return testEndTime;
    }

    public void setTestEndTime(String testEndTime) {
        this.testEndTime = testEndTime;
    }

    public String getSignCondition() {
        return signCondition;
    }

    public void setSignCondition(String signCondition) {
        this.signCondition = signCondition;
    }
}
