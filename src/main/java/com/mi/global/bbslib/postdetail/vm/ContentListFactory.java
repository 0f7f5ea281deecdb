package com.mi.global.bbslib.postdetail.vm;

import adapter.ProposalListItem;

import java.util.ArrayList;
import java.util.List;

import si.a_2;

import ti.l_2;

/**
 * Each call gives a new mutable list, so each lazy holder owns its own list.
 */
public final class ContentListFactory extends l_2<List<ProposalListItem>> implements a_2<List<ProposalListItem>> {
    public static final ContentListFactory INSTANCE = new ContentListFactory();

    public ContentListFactory() {
        super(0);
    }

    @Override
    public final List<ProposalListItem> invoke() {
        return new ArrayList();
    }
}
