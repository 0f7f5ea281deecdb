/*
 * Gson TypeToken subclass that keeps the Thread model type for deserialization.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.google.gson.reflect.TypeToken;

public final class ThreadTypeToken extends TypeToken<com.mi.global.bbslib.commonbiz.model.Thread> {
}
