/*
 * Maps upper-case platform keys to mixed-case names, e.g. "GOOGLEPLAY" to "Googleplay", while
 * "OTA" keeps its spelling.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public abstract class PlatformNames {
    public static final Object platformNames = MapsKt.mapOf(new Pair("GOOGLEPLAY", "Googleplay"), new Pair("MSITE", "Msite"), new Pair("OTA", "OTA"), new Pair("GOOGLEDRIVE", "Googledrive"), new Pair("MIAPPS", "MiApps"), new Pair("GETSAPP", "GetApps"));
}
