/*
 * Gson type token whose getType() yields the model Thread, not java.lang.Thread.
 */
package com.mi.global.bbslib.commonbiz.extentions;

public final class ThreadTypeToken extends com.google.gson.reflect.TypeToken<com.mi.global.bbslib.commonbiz.model.Thread> {
}
