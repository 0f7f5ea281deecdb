/*
 * A final PagingModule subclass that adds nothing to its OneAdapter parent.
 */
package com.mi.global.bbslib.headlines.ui;

import com.idanatz.oneadapter.external.modules.PagingModule;

public final class HeadlinesPagingModule extends PagingModule {
}
