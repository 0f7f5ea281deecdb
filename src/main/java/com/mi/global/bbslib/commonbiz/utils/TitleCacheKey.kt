/*
 * A one-argument function object keyed by a string value whose mode decides what it does with arg.
 * Mode 0 sets a "user_mid" custom key on a Crashlytics KeyValueBuilder. Mode 1 builds a
 * font-colour opening tag, and mode 2 prefixes value to a string. Higher modes run single-row
 * lookups by value on a SQLiteConnection and map the first row to CacheEntry, LinkPreview or
 * SkinListItem, or to null when no row matches. arg must have the type its mode casts to.
 */
package com.mi.global.bbslib.commonbiz.utils

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import com.google.firebase.crashlytics.KeyValueBuilder
import entity.CacheEntry
import entity.LinkPreview
import entity.SkinListItem

class TitleCacheKey(
    private val value: String,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val configBuilder = arg as KeyValueBuilder
                configBuilder.key("user_mid", value)
                Unit
            }

            // arg is ignored and no closing tag is added; for example, value "#FF0000" gives <font
            // color = "#FF0000">.
            1 -> "<font color = \"$value\">"
            2 -> {
                val str = arg as String
                when {
                    // For a blank arg the longer of value and arg wins, so with value "Re: " an
                    // empty string gives "Re: " but six spaces stay as they are. A non-blank arg
                    // gets value prepended, so "hi" gives "Re: hi".
                    str.isBlank() -> when {
                        str.length < value.length -> value
                        else -> str
                    }

                    else -> value + str
                }
            }

            3 -> {
                val db = arg as SQLiteConnection
                // Columns are found by name, so the column order of SELECT * does not matter.
                // getColumnIndexOrThrow fails if a column is missing, and the bind index starts at
                // 1.
                val statement = db.prepare("SELECT * from HtmlDocEntity where url = ?")
                try {
                    statement.bindText(1, value)
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(statement, "url")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    // Only the first matching row is read; when step finds none, the result is
                    // null.
                    if (statement.step()) {
                        CacheEntry(
                            statement.getText(_cursorIndexOfUrl),
                            statement.getText(_cursorIndexOfTitle)
                        )

                    } else {
                        null
                    }
                } finally {
                    // Runs even when a column lookup or read throws, so the statement is always
                    // released.
                    statement.close()
                }


            }

            4 -> {
                val db = arg as SQLiteConnection
                val statement = db.prepare("SELECT * from LinkDocEntity where url = ?")
                try {
                    statement.bindText(1, value)
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(statement, "url")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _cursorIndexOfIcon = getColumnIndexOrThrow(statement, "icon")

                    when {
                        statement.step() -> {
                            LinkPreview(
                                statement.getText(_cursorIndexOfUrl),
                                statement.getText(_cursorIndexOfTitle),
                                statement.getText(_cursorIndexOfIcon)
                            )
                        }
                        else -> {
                            null
                        }
                    }
                } finally {
                    statement.close()
                }

            }

            else -> {
                val db = arg as SQLiteConnection
                // The key column is quoted with backticks so it is read as a column name.
                val statement = db.prepare("SELECT * from smileyEntity WHERE `key` = ?")
                try {
                    statement.bindText(1, value)
                    val _cursorIndexOfKey = getColumnIndexOrThrow(statement, "key")
                    val _cursorIndexOfValue = getColumnIndexOrThrow(statement, "value")
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(statement, "url")
                    val _cursorIndexOfBitmapB64 = getColumnIndexOrThrow(statement, "bitmapB64")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(statement, "description")
                    when {
                        statement.step() -> {
                            // bitmapB64 and description are checked with isNull and may come back
                            // null; the other three columns are read directly as text.
                            SkinListItem(
                                statement.getText(_cursorIndexOfKey),
                                statement.getText(_cursorIndexOfValue),
                                statement.getText(_cursorIndexOfUrl),
                                if (statement.isNull(_cursorIndexOfBitmapB64)) null else statement.getText(_cursorIndexOfBitmapB64),
                                if (statement.isNull(_cursorIndexOfDescription)) null else statement.getText(_cursorIndexOfDescription)
                            )
                        }

                        else -> {
                            null
                        }
                    }

                } finally {
                    statement.close()
                }

            }
        }
    }
}
