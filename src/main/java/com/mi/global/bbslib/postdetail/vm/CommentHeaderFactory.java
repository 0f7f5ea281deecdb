/*
 * Stateless shared function that builds a new HeaderModel on each call. It passes 1 and a title
 * read from string resources through AppInitializer's Application.
 */
package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.HeaderModel;

import app.drawable.StringIds;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.mi.global.bbslib.commonbiz.AppInitializer;

public final class CommentHeaderFactory extends Lambda<HeaderModel> implements Function0<HeaderModel> {
    public static final CommentHeaderFactory INSTANCE = new CommentHeaderFactory();

    public CommentHeaderFactory() {
        super(0);
    }

    @Override
    public final HeaderModel invoke() {
        return new HeaderModel(1, AppInitializer.getApplication().getString(StringIds.str_comments));
    }
}
