/*
 * Single-method contract for injecting members into an EditSignatureActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface EditSignatureInjector {
    void injectEditSignatureActivity(EditSignatureActivity editSignatureActivity);
}
