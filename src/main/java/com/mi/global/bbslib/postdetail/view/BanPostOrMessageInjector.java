/*
 * Declares a single method that receives a BanPostOrMessageDialog for injection.
 */
package com.mi.global.bbslib.postdetail.view;

public interface BanPostOrMessageInjector {
    void injectBanPostOrMessageDialog(BanPostOrMessageDialog banPostOrMessageDialog);
}
