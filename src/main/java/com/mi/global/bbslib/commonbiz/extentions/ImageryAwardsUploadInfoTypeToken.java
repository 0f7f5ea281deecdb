/*
 * Gson type token whose getType() yields ImageryAwardsUploadInfo, for JSON deserialization.
 */
package com.mi.global.bbslib.commonbiz.extentions;

import com.mi.global.bbslib.commonbiz.model.ImageryAwardsUploadInfo;

public final class ImageryAwardsUploadInfoTypeToken extends com.google.gson.reflect.TypeToken<ImageryAwardsUploadInfo> {
}
