package com.mi.global.bbslib.commonbiz.model

// Announce type 23 marks an event thread
fun HeadlinesModel.Data.Thread.isEvent(): Boolean {
    // Only an exact match on 23 counts; any other value, including unset ones, is not an event.
    return announce_type == 23
}
