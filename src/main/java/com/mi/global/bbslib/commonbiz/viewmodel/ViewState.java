/*
 * Empty base type for view states such as IdleViewState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

public abstract class ViewState {
}
