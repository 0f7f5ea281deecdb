/*
 * Gson TypeToken subclass that keeps the full generic type List<? extends RenovationTopicData> at
 * runtime for deserialization.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.google.gson.reflect.TypeToken;
import com.mi.global.bbslib.commonbiz.model.RenovationTopicData;

import java.util.List;

public final class RenovationTopicListType extends TypeToken<List<? extends RenovationTopicData>> {
}
