/*
 * Empty ViewState kept in one shared INSTANCE for reuse.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

public final class IdleViewState extends ViewState {
    public static final IdleViewState INSTANCE = new IdleViewState();

    public IdleViewState() {
    }
}
