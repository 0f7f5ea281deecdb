/*
 * Provides one function object whose behaviour is fixed by the id given at construction, so an
 * instance always runs the same branch. Each call casts its argument to the type that branch
 * expects and returns that branch's result. The branches set up empty-state and load-more views,
 * choose item layouts, read a topic name, test Diffable models, pick out a coroutine dispatcher,
 * load smiley rows from SQLite into SkinListItem objects and build a list serializer. No state is
 * kept between calls besides the id.
 */
package com.mi.global.bbslib.postdetail.event

import kotlinx.serialization.builtins.ListSerializer
import android.widget.ImageView
import android.widget.TextView
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.KSerializer
import androidx.room.util.getColumnIndexOrThrow
import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl
import com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.itemmodels.BoardItem
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ListContentEmptyModel
import com.mi.global.bbslib.commonbiz.model.NoPicCommentModel
import com.mi.global.bbslib.commonbiz.model.PicsCommentModel
import com.mi.global.bbslib.commonbiz.model.PinData
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.StringResourceIds
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import entity.SkinListItem

/** Runs one of several small callbacks, selected by [id]. */
class EventModuleConfigurator(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        // Ids 0 to 14 pick a branch; any other id, negative ones included, falls through to the
        // last branch, which hands data to BoardItem.bindView as a ViewBinder. Every branch casts
        // with as, so an argument of the wrong type throws instead of being ignored.
        return when (id) {
            0 -> {
                val binder = data as ViewBinder
                binder.findViewById<ImageView>(IdResources.emptyImage)
                    .setImageResource(DrawableResources.cu_bg_no_threads)
                val view = binder.findViewById<TextView>(IdResources.emptyHint)
                // The text is resolved through the view's own context, so it uses that view's
                // resources.
                view.text = view.context.getString(StringResourceIds.str_event_applyuser_empty)
                Unit
            }
            1 -> {
                (data as PagingModuleConfigDsl).layoutResource = LayoutResources.cu_global_load_more_view
                data.visibleThreshold = 0
                Unit
            }
            // Uses the event user item layout from this module's resources.
            2 -> (data as ItemModuleConfigDsl).setLayoutResource(com.mi.global.bbslib.postdetail.R.layout.td_event_useritem_layout)
            // Branches 3, 4 and 5 behave the same and return the pin's topic name.
            3 -> (data as PinData).topicName
            4 -> (data as PinData).topicName
            5 -> (data as PinData).topicName
            6 -> {
                data as Int
                Unit
            }
            7 -> {
                val diffable = data as Diffable
                // Returns a Boolean: true for no-picture comments, picture comments and the
                // empty-list model, false for any other Diffable such as a UserItemDiffModel.
                diffable is NoPicCommentModel || diffable is PicsCommentModel || diffable is ListContentEmptyModel
            }
            8 -> {
                data as ImageModel
                Unit
            }
            9 -> {
                data as ClassSerialDescriptorBuilder
                Unit
            }
            10 -> {
                data as ClassSerialDescriptorBuilder
                Unit
            }
            11 -> {
                val element = data as CoroutineContext.Element
                // Returns the element only when it is a CoroutineDispatcher, so a caller can probe a context for
                // that element type.
                if (element is CoroutineDispatcher) element else null
            }
            12 -> {
                val connection = data as SQLiteConnection
                // Rows come back with the highest key first.
                val statement = connection.prepare("SELECT * FROM smileyEntity ORDER BY `key` DESC")
                try {
                    // Each column index is resolved once before the loop and throws if the column
                    // is absent from the result.
                    val keyIndex = getColumnIndexOrThrow(statement, "key")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val urlIndex = getColumnIndexOrThrow(statement, "url")
                    val bitmapIndex = getColumnIndexOrThrow(statement, "bitmapB64")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val list = ArrayList<SkinListItem>()
                    // step advances one row per call and returns false after the last row, so an
                    // empty table yields an empty list.
                    while (statement.step()) {
                        val key = statement.getText(keyIndex)
                        val value = statement.getText(valueIndex)
                        val url = statement.getText(urlIndex)
                        // Only bitmapB64 and description are checked for SQL NULL. The other three
                        // columns are read directly as text.
                        val bitmapB64 = if (statement.isNull(bitmapIndex)) null else statement.getText(bitmapIndex)
                        val description =
                            if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        list.add(SkinListItem(key, value, url, bitmapB64, description))
                    }
                    list
                } finally {
                    // Runs even when a column lookup or row read throws, so the statement is
                    // closed on every path.
                    statement.close()
                }
            }
            13 -> {
                val argSerializers = data as List<*>
                // Only the first serializer is used; an empty list fails inside first().
                ListSerializer(argSerializers.first() as KSerializer<Any?>)
            }
            // Same as branch 2, but uses the proposal board item layout from the commonbiz
            // module's resources.
            14 -> (data as ItemModuleConfigDsl).setLayoutResource(com.mi.global.bbslib.commonbiz.R.layout.proposal_board_item)
            else -> BoardItem.bindView(data as ViewBinder)
        }
    }
}
