/*
 * Subclass of OneAdapter's PagingModule that adds no members of its own.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.idanatz.oneadapter.external.modules.PagingModule;

public final class PostPagingModule extends PagingModule {
}
