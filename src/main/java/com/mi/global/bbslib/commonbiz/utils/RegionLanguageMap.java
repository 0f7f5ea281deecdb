/*
 * A static table from region keys to a RegionConfig holding a language tag and a second string,
 * filled once when the class loads. getRegionCode looks up the current AppSettings.locale in this
 * table and returns the matching entry's tip. Several regions share a language tag; for example
 * bd, my, ng, pk, ph and uk all use "en". Only the key tells them apart.
 */
package com.mi.global.bbslib.commonbiz.utils;

import java.util.HashMap;

import models.RegionConfig;

public abstract class RegionLanguageMap {
    /**
     * A raw HashMap with String keys and RegionConfig values. The field is final, but the map
     * itself can still be changed through it.
     */
    public static final HashMap regionLanguages;

    static {
        HashMap map = new HashMap();
        // Each key is a lower-case region code, and getRegionCode matches it against the app
        // locale by exact string.
        map.put("global", new RegionConfig("en", "1"));
        map.put("bd", new RegionConfig("en", "2"));
        map.put("co", new RegionConfig("es_US", "3"));
        map.put("de", new RegionConfig("de_DE", "4"));
        map.put("eg", new RegionConfig("ar", "5"));
        // The fi and nl entries are built with an empty second value.
        map.put("fi", new RegionConfig("fi_FI", ""));
        map.put("fr", new RegionConfig("fr_FR", "6"));
        map.put("id", new RegionConfig("id", "7"));
        map.put("it", new RegionConfig("it", "8"));
        map.put("my", new RegionConfig("en", "9"));
        map.put("mx", new RegionConfig("es_US", "10"));
        map.put("mie", new RegionConfig("ar", "11"));
        map.put("nl", new RegionConfig("nl_NL", ""));
        map.put("ng", new RegionConfig("en", "12"));
        map.put("pk", new RegionConfig("en", "13"));
        map.put("ph", new RegionConfig("en", "14"));
        map.put("pl", new RegionConfig("pl_PL", "15"));
        map.put("ro", new RegionConfig("ro_RO", "16"));
        map.put("ru", new RegionConfig("ru_RU", "17"));
        map.put("es", new RegionConfig("es_ES", "18"));
        map.put("th", new RegionConfig("th_TH", "19"));
        map.put("tr", new RegionConfig("tr_TR", "20"));
        map.put("ua", new RegionConfig("uk_UA", "21"));
        map.put("uk", new RegionConfig("en", "22"));
        map.put("vn", new RegionConfig("vi_VN", "23"));
        map.put("rs", new RegionConfig("sr_RS", "24"));
        map.put("pe", new RegionConfig("es_US", "25"));
        map.put("br", new RegionConfig("pt_PT", "26"));
        map.put("cl", new RegionConfig("es", "27"));
        map.put("kz", new RegionConfig("ru_RU", "28"));
        map.put("cz", new RegionConfig("cs_CZ", "29"));
        map.put("laes", new RegionConfig("es-Us", "30"));
        regionLanguages = map;
    }

    public static String getRegionCode() {
        // The lookup needs an exact key match. A locale missing from the table, or a null locale,
        // finds no entry, and the method returns "" rather than null. A locale of "de" returns the
        // tip of the RegionConfig("de_DE", "4") entry.
        RegionConfig config = (RegionConfig) regionLanguages.get(AppSettings.locale);
        return config != null ? config.getTip() : "";
    }
}
