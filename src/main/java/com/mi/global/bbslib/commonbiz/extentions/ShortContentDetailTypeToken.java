/*
 * Gson type token whose getType() yields ShortContentDetailModel, for JSON deserialization.
 */
package com.mi.global.bbslib.commonbiz.extentions;

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel;

public final class ShortContentDetailTypeToken extends com.google.gson.reflect.TypeToken<ShortContentDetailModel> {
}
