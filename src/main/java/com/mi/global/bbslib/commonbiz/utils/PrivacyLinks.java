/*
 * Builds, at class load, the privacy base URL and the tables that turn a region code into a locale
 * string or into an imagery-awards page. The scheme is http when CommonBaseApplication.TEST is
 * true and https otherwise. regionLocales starts with four entries and then gains the first 14
 * codes of AppSettings.spanishAmericaCountries as es_ES and the first 17 of arabCountries as
 * ar_EG. regionLocalesExtra is a separate, fixed table whose keys also include codes such as en,
 * es and pt.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import kotlin.Pair;

import java.util.HashMap;
import java.util.List;

public abstract class PrivacyLinks {

	public static final String privacyBaseUrl;

	/**
	 * Keys are page URLs and values are lists of region codes, so finding a region's page means
	 * searching the value lists rather than calling get.
	 */
	public static final Object awardUrls;
	public static final HashMap regionLocales;
	public static final HashMap regionLocalesExtra;

	static {
		String scheme = CommonBaseApplication.TEST ? "http://" : "https://";
		String privacyPath = "privacy.vendor.example/all/";
		privacyBaseUrl = scheme.concat(privacyPath);

		Pair localeEn = new Pair("global", "en_US");
		Pair localeCs = new Pair("cz", "cs_CZ");
		Pair localeKk = new Pair("kz", "kk_KZ");
		Pair localeUk = new Pair("ua", "uk_UA");
		// hashMapOf returns a mutable java.util.HashMap, which lets the loops at the end add
		// entries after construction.
		regionLocales = MapsKt.hashMapOf(localeEn, localeCs, localeKk, localeUk);

		Pair extraGlobal = new Pair("global", "en_US");
		Pair extraEn = new Pair("en", "en_US");
		Pair extraEs = new Pair("es", "es_ES");
		Pair extraAr = new Pair("ar", "ar_EG");
		Pair extraUk = new Pair("uk", "uk_UA");
		Pair extraVi = new Pair("vi", "vi_VN");
		Pair extraPt = new Pair("pt", "pt_BR");
		Pair extraCs = new Pair("cz", "cs_CZ");
		Pair extraKk = new Pair("kz", "kk_KZ");
		Pair extraSr = new Pair("sr", "sr_RS");
		regionLocalesExtra = MapsKt.hashMapOf(extraGlobal, extraEn, extraEs, extraAr, extraUk, extraVi, extraPt, extraCs, extraKk, extraSr);

		// Every code in this list, such as id or tr, resolves to the same global awards page.
		List globalCountries = CollectionsKt.listOf(new String[]{"global", "bd", "eg", "fi", "id", "it", "my", "mie", "nl", "ng", "pk", "ph", "ro", "tr", "ua", "uk", "rs", "ru", "kz"});
		Pair awardGlobal = new Pair("https://www.vendor.example/global/service/support/imageryawards_global.html", globalCountries);
		List czList = CollectionsKt.listOf("cz");
		Pair awardCz = new Pair("https://www.vendor.example/global/service/support/imageryawards_cz.html", czList);
		List brList = CollectionsKt.listOf("br");
		Pair awardBr = new Pair("https://www.vendor.example/global/service/support/imageryawards_br.html", brList);
		List plList = CollectionsKt.listOf("pl");
		Pair awardPl = new Pair("https://www.vendor.example/pl/service/support/imageryawards_pl.html", plList);
		List vnList = CollectionsKt.listOf("vn");
		Pair awardVn = new Pair("https://www.vendor.example/vn/service/support/imageryawards_vn.html", vnList);
		List thList = CollectionsKt.listOf("th");
		Pair awardTh = new Pair("https://www.vendor.example/th/service/support/imageryawards_th.html", thList);
		List frList = CollectionsKt.listOf("fr");
		Pair awardFr = new Pair("https://www.vendor.example/fr/service/support/imageryawardstc.html", frList);
		List deList = CollectionsKt.listOf("de");
		Pair awardDe = new Pair("https://www.vendor.example/de/service/support/imageryawards_de.html", deList);
		// Six codes share one page here, e.g. mx and laes.
		List esRegions = CollectionsKt.listOf(new String[]{"co", "mx", "es", "pe", "cl", "laes"});
		Pair awardEs = new Pair("https://www.vendor.example/es/service/support/imageryawards_es.html", esRegions);
		awardUrls = MapsKt.mapOf(awardGlobal, awardCz, awardBr, awardPl, awardVn, awardTh, awardFr, awardDe, awardEs);

		String[] spanishCountries = AppSettings.spanishAmericaCountries;
		// The bound is fixed at 14, so the array must hold at least 14 codes or the static
		// initializer throws ArrayIndexOutOfBoundsException; codes past index 13 are not added.
		// put replaces any existing entry for the same code.
		for (int i = 0; i < 14; i++) {
			regionLocales.put(spanishCountries[i], "es_ES");
		}
		String[] arabicCountries = AppSettings.arabCountries;
		// Same rule with a bound of 17. This loop runs after the one above, so a code found in
		// both arrays ends up as ar_EG.
		for (int i = 0; i < 17; i++) {
			regionLocales.put(arabicCountries[i], "ar_EG");
		}
	}
}
