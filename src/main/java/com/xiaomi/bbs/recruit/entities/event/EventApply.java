/*
 * Holds the outcome of an event application, a success flag and a message, which callers set and
 * read back through plain accessors.
 */
package com.xiaomi.bbs.recruit.entities.event;

public class EventApply {
    private boolean applySuccess;
    private String applyMsg;

    public boolean isApplySuccess() {
        return applySuccess;
    }

    public void setApplySuccess(boolean applySuccess) {
        this.applySuccess = applySuccess;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }
}
