package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.HeaderModel;

import resources.StringIds;

import si.a_2;

import ti.l_2;

import util.Strings;

/**
 * Builds the comment header. It is found later by indexOf, so the same instance must stay in the
 * list.
 */
public final class CommentHeaderFactory extends l_2<HeaderModel> implements a_2<HeaderModel> {
    public static final CommentHeaderFactory INSTANCE = new CommentHeaderFactory();

    public CommentHeaderFactory() {
        super(0);
    }

    @Override
    public final HeaderModel invoke() {
        return new HeaderModel(1, Strings.get(StringIds.str_comments));
    }
}
