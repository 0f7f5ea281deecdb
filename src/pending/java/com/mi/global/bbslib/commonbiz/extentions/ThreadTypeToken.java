package com.mi.global.bbslib.commonbiz.extentions;

/**
 * Subclassed so the generic argument survives erasure and can be read back as a full parameterized
 * type.
 */
public final class ThreadTypeToken extends ma.a_2<com.mi.global.bbslib.commonbiz.model.Thread> {
}
