/*
 * Captures the generic type List of TopicSearchResultModel.Data.Record so Gson can deserialize a
 * JSON array into that list.
 */
package com.mi.global.bbslib.postdetail.util;

import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel;

import java.util.List;

public final class ForumFragmentAction extends com.google.gson.reflect.TypeToken<List<? extends TopicSearchResultModel.Data.Record>> {
}
