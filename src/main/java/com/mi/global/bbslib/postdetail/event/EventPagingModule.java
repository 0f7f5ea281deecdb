/*
 * Subclasses the OneAdapter paging module without adding or overriding anything.
 */
package com.mi.global.bbslib.postdetail.event;

import com.idanatz.oneadapter.external.modules.PagingModule;

public final class EventPagingModule extends PagingModule {
}
