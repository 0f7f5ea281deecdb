/*
 * Builds two fixed, unmodifiable lookup tables of country and language codes in a static
 * initializer, which PriceFormatter reads. countryLanguages pairs each single-language country
 * code with its language code. countryLanguageFlags covers the countries offering more than one
 * language, pairing each with its own list of (language, default flag) pairs. Every table is
 * filled through an ArrayList and then wrapped, so callers cannot change it after class loading.
 */
package pricing;

import android.util.Pair;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public abstract class CountryLocales {
    /**
     * 27 (country, language) pairs. resolveLocalePair scans this list before countryLanguageFlags,
     * so a country added here too would never reach its language flags.
     */
    public static final List countryLanguages;
    public static final List countryLanguageFlags;

    static {
        int i;
        ArrayList<Pair> languageList = new ArrayList<>(27);
        // requireNonNull on each pair makes a null entry fail class initialization rather than
        // later lookups.
        for (Pair pair : new Pair[]{new Pair<>("uk", "en"), new Pair<>("sg", "en"), new Pair<>("my", "en"), new Pair<>("in", "en"), new Pair<>("es", "es"), new Pair<>("cl", "es"), new Pair<>("co", "es"), new Pair<>("mx", "es"), new Pair<>("pe", "es"), new Pair<>("de", "de"), new Pair<>("at", "de"), new Pair<>("fr", "fr"), new Pair<>("id", "in"), new Pair<>("it", "it"), new Pair<>("nl", "nl"), new Pair<>("pl", "pl"), new Pair<>("ro", "ro"), new Pair<>("se", "sv"), new Pair<>("tr", "tr"), new Pair<>("vn", "vi"), new Pair<>("jp", "ja"), new Pair<>("tw", "zh"), new Pair<>("hk", "zh"), new Pair<>("cz", "cs"), new Pair<>("ru", "ru"), new Pair<>("th", "th"), new Pair<>("kr", "ko")}) {
            Objects.requireNonNull(pair);
            languageList.add(pair);
        }
        countryLanguages = Collections.unmodifiableList(languageList);
        // Each language is flagged as the country's default (TRUE) or not
        Pair[] beFlags = {new Pair<>("nl", Boolean.TRUE), new Pair<>("fr", Boolean.FALSE)};
        ArrayList<Pair> beList = new ArrayList<>(2);
        for (i = 0; i < 2; i++) {
            Pair pair = beFlags[i];
            Objects.requireNonNull(pair);
            beList.add(pair);
        }
        List beLanguages = Collections.unmodifiableList(beList);
        Pair[] kzFlags = {new Pair<>("ru", Boolean.TRUE), new Pair<>("kk", Boolean.FALSE)};
        ArrayList<Pair> kzList = new ArrayList<>(2);
        for (i = 0; i < 2; i++) {
            Pair pair = kzFlags[i];
            Objects.requireNonNull(pair);
            kzList.add(pair);
        }
        List kzLanguages = Collections.unmodifiableList(kzList);
        // Three entries, be, kz and ae, each holding a two-language list in which exactly one
        // language is flagged TRUE.
        Pair[] countryFlags = new Pair[3];
        countryFlags[0] = new Pair<>("be", beLanguages);
        countryFlags[1] = new Pair<>("kz", kzLanguages);
        Pair[] aeFlags = {new Pair<>("en", Boolean.TRUE), new Pair<>("ar", Boolean.FALSE)};
        ArrayList<Pair> aeList = new ArrayList<>(2);
        for (i = 0; i < 2; i++) {
            Pair pair = aeFlags[i];
            Objects.requireNonNull(pair);
            aeList.add(pair);
        }
        countryFlags[2] = new Pair<>("ae", Collections.unmodifiableList(aeList));
        ArrayList<Pair> flagList = new ArrayList<>(3);
        for (i = 0; i < 3; i++) {
            Pair pair = countryFlags[i];
            Objects.requireNonNull(pair);
            flagList.add(pair);
        }
        // Each element is a Pair of a country code and an unmodifiable List of (language, Boolean)
        // pairs.
        countryLanguageFlags = Collections.unmodifiableList(flagList);
    }
}
