/*
 * Hilt_XfcAgreementActivity casts its component to this type to inject XfcAgreementActivity.
 */
package com.mi.global.bbslib.forum.ui;

public interface XfcAgreementActivityInjector {
    void injectXfcAgreementActivity(XfcAgreementActivity injectee);
}
