/*
 * Holds an interest value and a month count for an interest-free marketing extension. Both are set
 * through the constructor or setters and read back unchanged.
 */
package com.mi.global.shop.model.label.marketing;

import java.io.Serializable;

public class InterestFreeExtend implements Serializable {
    /**
     * Both are boxed types, so either may be null. Unboxing a null getter result into float or int
     * throws NullPointerException.
     */
    private Float interest;
    private Integer months;

    public InterestFreeExtend(Float interest, Integer months) {
        this.interest = interest;
        this.months = months;
    }

    @Override
    public String toString() {
        return "InterestfreeExtend{" +
                "interest='" + interest + '\'' +
                "months='" + months + '\'' +
                '}';
    }

    public Float getInterest() {
        return interest;
    }

    public Integer getMonths() {
        return months;
    }

    public void setInterest(Float interest) {
        this.interest = interest;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }
}
