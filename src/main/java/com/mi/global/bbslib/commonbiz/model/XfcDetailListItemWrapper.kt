package com.mi.global.bbslib.commonbiz.model

/**
 * The fan-club activity card (item type 200) at the top of the activity detail list, holding the
 * activity's detail data.
 */
class XfcDetailListItemWrapper(var data: XfcActDetailModel.Data?) : PostDetailListItemWrapper(200)
