/*
 * Empty final class with no members; nothing here to instantiate or call.
 */
package com.mi.global.bbslib.postdetail.ui.growth;

public final class ConfigHelper {}
