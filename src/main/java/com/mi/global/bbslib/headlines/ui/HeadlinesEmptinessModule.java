package com.mi.global.bbslib.headlines.ui;

import com.idanatz.oneadapter.external.modules.EmptinessModule;

/**
 * Adds nothing to EmptinessModule; the name gives it its own type for this package, as
 * HeadlinesPagingModule does for paging.
 */
public final class HeadlinesEmptinessModule extends EmptinessModule {
}
