/*
 * Drives ThreadPublishResultContract directly, choosing its behaviour by the second constructor
 * argument: the tests use 2 for the draft and editor cases and 0 for the picker. One activity,
 * built without its lifecycle, serves as both owner and context. createIntent is checked by its
 * target class and boolean extras, and parseResult by what it returns for each result code and for
 * a null intent.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Intent
import com.mi.global.bbslib.me.ui.MeUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The thread editor's result contracts: a draft reopens in the screen the draft list names, with
 * its flags; the image picker answers only on OK; the editor hands back the saved draft's aid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThreadPublishResultContractTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own unstarted activity.
     */
    private val activity = Robolectric.buildActivity(ThreadPublishActivity::class.java).get()

    @Test
    fun draftReopensInTheScreenItNames() {
        val state = MeUiState().apply {
            isEdit = true
            isEditDraft = true
            isPollThread = true
            // The intent's component is taken from this name, so the check below reads back the
            // same class.
            className = ThreadPublishActivity::class.java.name
        }
        val intent = ThreadPublishResultContract(activity, 2).createIntent(activity, state)
        assertEquals(ThreadPublishActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("isEdit", false))
        assertTrue(intent.getBooleanExtra("isEditDraft", false))
        assertTrue(intent.getBooleanExtra("isPollThread", false))
        // The default passed is true, so reading false shows the extra was written as false rather
        // than left out.
        assertEquals(false, intent.getBooleanExtra("isVideoPost", true))
    }

    @Test
    fun pickerAnswersOnlyOnOk() {
        val picker = ThreadPublishResultContract(activity, 0)
        // A cancelled picker yields null even though an intent is present.
        assertNull(picker.parseResult(Activity.RESULT_CANCELED, Intent()))
        // OK with no intent still gives an empty list, not null.
        assertEquals(emptyList<Any>(), picker.parseResult(Activity.RESULT_OK, null))
    }

    @Test
    fun editorHandsBackTheDraftAid() {
        val reopen = ThreadPublishResultContract(activity, 2)
        // The code passed is 1 (RESULT_FIRST_USER), not RESULT_OK, and the long extra "aid" is
        // still returned.
        assertEquals(5L, reopen.parseResult(1, Intent().putExtra("aid", 5L)))
        // With no intent the result falls back to -1.
        assertEquals(-1L, reopen.parseResult(1, null))
    }
}
