/*
 * Member-less marker type; both BbsEventBus flows accept only values implementing it.
 */
package com.mi.global.bbslib.commonbiz.eventbus;

public interface BbsEvent {
}
