/*
 * Checks that Gson maps one feed page into DiscoverListModel with its nested author, board, topic
 * and image lists, and that announce_type sets the isPCRichText and isVote flags. It also checks
 * that ContentReason builds its delete and report lists by filter and sort order, and that
 * EventParams pairs keys and values. The first two tests read the same json string; the last two
 * stand alone.
 */
package com.mi.global.bbslib.commonbiz.model

import analytics.EventParams
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feed pages are read with Gson from the server's JSON: the post fields keep their JSON names,
 * missing fields keep the model's defaults, and the announce type decides how a post is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiscoverListModelTest {

    /**
     * The second record carries only aid and announce_type, so every other field it has comes from
     * the model's defaults.
     */
    private val json = """
        {"code":0,"msg":"ok","data":{"after":"c2","records":[
          {"aid":42,"announce_type":6,"title":"Long read","like_cnt":3,
           "author":{"author_id":"7","author_name":"Ann","colorful_nick":[],"nick_pendant":{"pendant_id":5,"image":"p.png"}},
           "board":[{"board_id":9,"board_name":"Phones","collect":true,"collect_cnt":12}],
           "topics":[{"topic_id":1,"topic_name":"news"}],
           "img_info":[{"image_id":"i1","url":"u1"}]},
          {"aid":43,"announce_type":7}
        ]}}
    """.trimIndent()

    @Test
    fun feedPageIsReadFromTheServerJson() {
        val model = Gson().fromJson(json, DiscoverListModel::class.java)
        assertEquals(0, model.code)
        assertEquals("c2", model.data?.after)
        // The !! makes the test fail at once if data or records was not mapped.
        val records = model.data?.records!!
        assertEquals(2, records.size)
        val first = records[0]
        // The expected value is 42L, a Long, so the assertion passes only if aid is held as a
        // Long.
        assertEquals(42L, first.aid)
        assertEquals("Long read", first.title)
        assertEquals(3, first.like_cnt)
        assertEquals("Ann", first.author?.author_name)
        // The JSON keys nick_pendant and pendant_id reach nickPendant and pendantId, so these
        // properties are mapped under names other than their own.
        assertEquals(5, first.author?.nickPendant?.pendantId)
        assertEquals("Phones", first.board?.first()?.board_name)
        assertTrue(first.board!!.first().collect)
        assertEquals("news", first.topics?.first()?.topic_name)
        assertEquals("u1", first.img_info?.first()?.url)
        // A field the server left out keeps the model's default.
        assertNull(records[1].title)
        // like_cnt is absent in the second record, so it keeps its default of 0.
        assertEquals(0, records[1].like_cnt)
    }

    @Test
    fun announceTypeDecidesTheKindOfPost() {
        val records = Gson().fromJson(json, DiscoverListModel::class.java).data!!.records!!
        // Type 6 is rich text but not a vote, while type 7 is both a vote and rich text, so
        // isPCRichText holds for more than one announce type.
        assertTrue(records[0].isPCRichText)
        assertFalse(records[0].isVote)
        assertTrue(records[1].isVote)
        assertTrue(records[1].isPCRichText)
    }

    @Test
    fun reasonListsAreOrderedAndSplitByAction() {
        val delete = ContentReason.getPostDeleteReasons()
        // Every delete reason has scope OLD and an action other than REPORT or MESSAGE. Comparing
        // the list with a sorted copy checks that it is already ordered by deleteSort.
        assertTrue(delete.all { it.scope == ContentScope.OLD && it.action != ContentAction.REPORT && it.action != ContentAction.MESSAGE })
        assertEquals(delete.sortedBy { it.deleteSort }, delete)
        val report = ContentReason.getReportReasons()
        assertTrue(report.contains(ContentReason.ADVERTISING_SPAM))
        assertFalse(report.contains(ContentReason.DUPLICATED_POST))
        assertEquals(report.sortedBy { it.reportSort }, report)
        // getDsaCategories takes the action as a string: "MESSAGE" includes ILLEGAL_CONTENT and
        // "REPORT" does not.
        assertTrue(ContentReason.getDsaCategories("MESSAGE").contains(ContentReason.ILLEGAL_CONTENT))
        assertFalse(ContentReason.getDsaCategories("REPORT").contains(ContentReason.ILLEGAL_CONTENT))
    }

    @Test
    fun eventParamsTakeTheValueFirst() {
        // The constructor takes key, value pairs, but put takes the value first and the key second
        // and returns params so calls can chain. After build, a null value reads back as an empty
        // string.
        val params = EventParams("page_type", "home", "source_location", "feed")
        params.put("like", "button_name").put(null, "open_page")
        val built = params.build()
        assertEquals("home", built.getString("page_type"))
        assertEquals("feed", built.getString("source_location"))
        assertEquals("like", built.getString("button_name"))
        assertEquals("", built.getString("open_page"))
    }
}
