package com.mi.global.bbslib.postdetail.view

import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The share sheet's menu for a post: the share targets fill the first row of five cells, then
 * copy and email, then what the viewer may do with the post (a viewer who is not its author can
 * report and hide it; manage allows delete, move its own permission).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareDialogMenuTest {

    @Test
    fun managerOfAnotherUsersPostGetsReportHideDeleteAndMove() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val dialog = ShareDialog()
        dialog.parseData(
            mapOf(
                "aid" to 12,
                "announce_type" to 0,
                "author" to mapOf("author_id" to "7"),
                "auth" to mapOf(
                    "can_del" to false,
                    "can_edit" to false,
                    "can_manage" to true,
                    "can_create_proposal" to false,
                    "can_move" to true,
                    "can_seal_admin" to false
                )
            )
        )

        val labels = dialog.shareInfoList!!.map { it.labelRes }
        assertEquals(5, labels.indexOf(StringResourceIds.str_copy))
        assertEquals(
            listOf(
                StringResourceIds.str_copy,
                StringResourceIds.str_email,
                StringResourceIds.str_report,
                StringResourceIds.str_hide,
                StringResourceIds.str_delete,
                StringResourceIds.str_move
            ),
            labels.drop(5)
        )
    }
}
