/*
 * Turns raw price text into a SpannableStringBuilder showing the amount and a currency symbol for
 * the region held in RegionHelper. formatPrice keeps only digits and separators, rebuilds a plain
 * decimal, reformats it with a region-dependent DecimalFormat, then picks a symbol and places it
 * before or after the amount. The other formatPrice overloads and formatOriginPrice wrap that
 * result with a "from" label or an original-price prefix. resolveLocalePair and isSupportedCountry
 * answer locale questions from the CountryLocales tables. The static flags are shared state the
 * host sets before formatting.
 */
package pricing;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;

import com.mi.global.shop.app.RegionHelper;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class PriceFormatter {
    /**
     * Everything except digits, '.' and ',' is stripped, so currency signs, letters and spaces
     * never reach the number parser.
     */
    public static final Pattern nonNumericPattern = Pattern.compile("[^0-9.,]");
    public static boolean useCustomLocale = false;
    /**
     * When true, separators come from the RegionHelper locale via getLocale; when false, the
     * device default locale decides them.
     */
    public static boolean useLocaleFormat = false;
    /**
     * Caches one Locale per "country_language" key, so each region and language pair builds its
     * Locale once.
     */
    public static final HashMap localeCache = new HashMap();

    /**
     * The span covers the whole text, so only the string passed here takes the given absolute
     * pixel size.
     */
    public static SpannableStringBuilder sizedText(int size, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Reads the current country and language on every call, so a region change yields a new key
     * and a new cached Locale.
     */
    public static Locale getLocale() {
        String language = RegionHelper.language;
        String country = RegionHelper.countryCode;
        String key = country + "_" + language;
        HashMap hashMap = localeCache;
        Locale locale = (Locale) hashMap.get(key);
        if (locale == null) {
            // The store uses "uk" for Britain, while the ISO region code is GB, so the Locale is
            // built with "gb".
            if ("uk".equalsIgnoreCase(country)) {
                List list = CountryLocales.countryLanguages;
                locale = new Locale(language, "gb");
            } else {
                locale = new Locale(language, country);
            }
            hashMap.put(key, locale);
        }
        return locale;
    }

    /**
     * The absolute size applies only to the currency symbol. The amount keeps whatever size the
     * hosting view gives it.
     */
    public static SpannableStringBuilder formatPrice(int size, String num) {
        String symbol;
        NumberFormat decimalFormat;
        String indianPattern = "#,##,##,##,##,##0.00";
        String digits = nonNumericPattern.matcher(num).replaceAll("");
        String formatted;
        // Input holding nothing but separators splits to no groups, so the amount stays empty
        // while the symbol is still added.
        if (TextUtils.isEmpty(digits) || digits.split("[.,]").length == 0) {
            formatted = "";
        } else {
            // Join all groups and keep the last one as decimals when it has at most two digits
            StringBuilder sb = new StringBuilder();
            if (Pattern.compile("[.,]").matcher(digits).find()) {
                // Example: "1.299,00" splits into 1, 299 and 00. The last group has two digits, so
                // it becomes the fraction, giving "1299.00".
                String[] split = digits.split("[.,]");
                for (int i = 0; i < split.length - 1; i++) {
                    sb.append(split[i]);
                }
                // A last group of three digits is taken as thousands: "1.299" joins to "1299" with
                // no decimal point.
                if (split[split.length - 1].length() <= 2) {
                    sb.append(".");
                }
                sb.append(split[split.length - 1]);
            } else {
                sb.append(digits);
            }
            try {
                // India gets lakh grouping, 1234567.0 giving "12,34,567.00". Austria forces '.' as
                // the grouping separator and ',' as the decimal symbol.
                Locale locale = useLocaleFormat ? getLocale() : Locale.getDefault();
                // The country comes from whichever locale was chosen above, so the India and
                // Austria branches follow useLocaleFormat.
                String country = locale.getCountry();
                String format = "###,###,###,##0.00";
                if ("in".equalsIgnoreCase(country)) {
                    if (useLocaleFormat) {
                        if (useLocaleFormat) {
                            locale = getLocale();
                        } else {
                            locale = Locale.getDefault();
                        }
                        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
                        decimalFormat = new DecimalFormat(indianPattern, decimalFormatSymbols);
                    } else {
                        decimalFormat = new DecimalFormat(indianPattern);
                    }
                } else if ("at".equalsIgnoreCase(country)) {
                    DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                    decimalFormatSymbols.setGroupingSeparator('.');
                    decimalFormatSymbols.setDecimalSeparator(',');
                    decimalFormat = new DecimalFormat(format, decimalFormatSymbols);
                } else if (useLocaleFormat) {
                    if (useLocaleFormat) {
                        locale = getLocale();
                    } else {
                        locale = Locale.getDefault();
                    }
                    DecimalFormatSymbols decimalFormatSymbols3 = new DecimalFormatSymbols(locale);
                    decimalFormat = new DecimalFormat(format, decimalFormatSymbols3);
                } else {
                    decimalFormat = new DecimalFormat(format);
                }
                formatted = decimalFormat.format(Double.parseDouble(sb.toString()));
                // The last two characters are the fraction digits, because both patterns always
                // print exactly two decimals.
                double parseDouble = Double.parseDouble(formatted.substring(formatted.length() - 2));
                // Drop a zero fraction including its separator
                if (!keepZeroFraction && parseDouble <= 0.0d) {
                    // Cutting three characters removes the two zeros and their separator. For
                    // example, "1,299.00" becomes "1,299" with US-style symbols.
                    formatted = formatted.substring(0, formatted.length() - 3);
                }
            } catch (Exception e) {
                LogUtil.e("LocaleHandler", "Double.parseDouble err : " + e.getMessage());
                // If parsing fails, the stripped digits are shown unformatted rather than dropping
                // the price.
                formatted = digits;
            }
        }
        // Each symbol string carries its own spacing, so a space in a literal decides whether it
        // sits apart from the amount. Countries not listed get no symbol.
        String region = RegionHelper.countryCode;
        switch (region) {
            case "ae":
                if (TextUtils.equals(RegionHelper.language, "en")) {
                    symbol = "AED ";
                    break;
                }
                symbol = " \u062f.\u0625";
                break;
            case "at":
            case "de":
            case "es":
            case "fr":
            case "it":
                symbol = " \u20ac";
                break;
            case "be":
                symbol = "\u20ac";
                break;
            case "cl":
            case "co":
            case "mx":
                symbol = "$";
                break;
            case "cz":
                symbol = " K\u010d";
                break;
            case "hk":
                symbol = "HK$";
                break;
            case "id":
                symbol = "Rp ";
                break;
            case "in":
                symbol = "\u20b9";
                break;
            case "jp":
                symbol = "\u5186";
                break;
            case "kr":
                symbol = "\uc6d0";
                break;
            case "kz":
                symbol = " \u20b8";
                break;
            case "my":
                symbol = "RM";
                break;
            case "nl":
                symbol = "\u20ac ";
                break;
            case "pe":
                symbol = "S/";
                break;
            case "pl":
                symbol = " z\u0142";
                break;
            case "ro":
                symbol = " Lei";
                break;
            case "ru":
                symbol = " \u20bd";
                break;
            case "se":
                symbol = " kr";
                break;
            case "sg":
                symbol = "S$";
                break;
            case "th":
                symbol = "\u0e3f";
                break;
            case "tr":
                symbol = " TL";
                break;
            case "tw":
                symbol = "NT$";
                break;
            case "uk":
                symbol = "\u00a3";
                break;
            case "vn":
                symbol = " \u20ab";
                break;
            default:
                symbol = "";
                break;
        }
        // These regions put the currency symbol after the amount
        if ("cz".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isGermany() || RegionHelper.isSpain() || RegionHelper.isFrance() || "it".equalsIgnoreCase(RegionHelper.countryCode) || "jp".equalsIgnoreCase(RegionHelper.countryCode) || "kr".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isPoland() || RegionHelper.isRussia() || "tr".equalsIgnoreCase(RegionHelper.countryCode) || "vn".equalsIgnoreCase(RegionHelper.countryCode) || "kz".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isRomania() || "se".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isAustria()) {
            return new SpannableStringBuilder(formatted).append(sizedText(size, symbol));
        }
        // The ae region places its symbol after the amount only when the language is Arabic. With
        // English it falls through to the prefix form below.
        if ("ae".equalsIgnoreCase(RegionHelper.countryCode) && TextUtils.equals(RegionHelper.language, "ar")) {
            return new SpannableStringBuilder(formatted).append(sizedText(size, symbol));
        }
        // For every other region, the sized symbol comes first, followed by the unsized amount.
        return sizedText(size, symbol).append(formatted);
    }

    /**
     * Returns a (country, language) pair: a blank country counts as "uk". Single-language
     * countries return their table entry whatever language is passed. For example, ("de", "en")
     * gives ("de", "de").
     */
    public static Pair resolveLocalePair(String country, String language) {
        if (country == null || country.trim().isEmpty()) {
            country = "uk";
        }
        for (Pair pair : (List<Pair>) CountryLocales.countryLanguages) {
            if (((String) pair.first).equals(country)) {
                return pair;
            }
        }
        // Multi-language countries keep a language they offer. Otherwise they take the default:
        // ("be", "de") gives ("be", "nl"), and ("be", "fr") stays ("be", "fr").
        for (Pair countryEntry : (List<Pair>) CountryLocales.countryLanguageFlags) {
            if (((String) countryEntry.first).equals(country)) {
                List<Pair> list = (List) countryEntry.second;
                for (Pair languageFlag : list) {
                    if (((String) languageFlag.first).equals(language)) {
                        return new Pair(country, language);
                    }
                }
                for (Pair languageFlag : list) {
                    if (((Boolean) languageFlag.second).booleanValue()) {
                        return new Pair(country, (String) languageFlag.first);
                    }
                }
            }
        }
        // Unknown countries, such as "us", fall back to ("uk", "en"). Matching is case-sensitive,
        // so "BE" also lands here.
        return new Pair("uk", "en");
    }

    /**
     * This is the same region set as hasDecimalDot plus "tr". Turkey is the only region where the
     * two answers differ.
     */
    public static boolean hasDecimalComma() {
        return RegionHelper.isSpain() || RegionHelper.isFrance() || "it".equalsIgnoreCase(RegionHelper.countryCode) || "uk".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isGermany() || RegionHelper.isNetherlands() || "tr".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isPoland() || "cz".equalsIgnoreCase(RegionHelper.countryCode) || "be".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isRomania() || "se".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isAustria();
    }

    public static boolean hasDecimalDot() {
        return RegionHelper.isSpain() || RegionHelper.isFrance() || "it".equalsIgnoreCase(RegionHelper.countryCode) || "uk".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isGermany() || RegionHelper.isNetherlands() || RegionHelper.isPoland() || "cz".equalsIgnoreCase(RegionHelper.countryCode) || "be".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isRomania() || "se".equalsIgnoreCase(RegionHelper.countryCode) || RegionHelper.isAustria();
    }

    /**
     * Only the multi-language countries in countryLanguageFlags (be, kz, ae) return true.
     * Case-sensitive equals means "BE" returns false.
     */
    public static boolean isSupportedCountry(String country) {
        for (Pair pair : (List<Pair>) CountryLocales.countryLanguageFlags) {
            if (((String) pair.first).equals(country)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by the host when prices keep a zero fraction ("10.00"); by default formatPrice drops it.
     */
    public static boolean keepZeroFraction = false;
    /**
     * Label the host sets to stand before a struck-through original price; empty shows none.
     */
    public static String originPricePrefix = "";

    /**
     * Regions whose language puts the "from" label after the amount (Japanese, Korean, Turkish).
     */
    public static boolean isSuffixOrder() {
        String country = RegionHelper.countryCode;
        return "jp".equalsIgnoreCase(country) || "kr".equalsIgnoreCase(country) || "tr".equalsIgnoreCase(country);
    }

    /**
     * The amount of a price text as formatPrice reads it; 0 when it has none.
     */
    public static float parsePrice(String num) {
        // Example: "1.299,00" gives 1299.0, and "49" gives 49.0. Null input becomes "", which
        // splits to one empty group, so parseFloat throws and the result is 0.
        String digits = num == null ? "" : nonNumericPattern.matcher(num).replaceAll("");
        String[] split = digits.split("[.,]");
        if (split.length == 0) {
            return 0f;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split.length - 1; i++) {
            sb.append(split[i]);
        }
        // Unlike formatPrice, a lone group is never treated as a fraction, so "12" stays 12.0
        // rather than 0.12.
        if (split.length > 1 && split[split.length - 1].length() <= 2) {
            sb.append(".");
        }
        sb.append(split[split.length - 1]);
        try {
            return Float.parseFloat(sb.toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Gives the "from" label between start and end of a price text the label's own size.
     */
    public static void setLabelSize(Context context, SpannableStringBuilder text, int start, int end, int size) {
        // Start and end must lie within the text, or SpannableStringBuilder.setSpan throws.
        text.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A sale price with the "from" label when the price is a range: the amount in size, the
     * label in labelSize, on the side that isSuffixOrder gives.
     */
    public static SpannableStringBuilder formatPrice(boolean oneColumn, Context context, boolean showFrom, int size, int labelSize, String num) {
        // The amount and symbol are built first, and their spans survive being appended to the
        // combined builder below.
        SpannableStringBuilder price = formatPrice(size, num);
        if (!showFrom) {
            return price;
        }
        // The label text comes from a string resource, so it follows the app's current language.
        String from = context.getString(app.resource.StringRes.store_goods_from);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Japanese, Korean and Turkish regions get "amount from"; all others get "from amount",
        // with one space between them.
        if (isSuffixOrder()) {
            sb.append(price).append(" ").append(sizedText(labelSize, from));
        } else {
            sb.append(sizedText(labelSize, from)).append(" ").append(price);
        }
        return sb;
    }

    /**
     * The same, with the "from" label at the price's own size (for the callers that give no label
     * size).
     */
    public static SpannableStringBuilder formatPrice(boolean oneColumn, Context context, boolean showFrom, int size, String num) {
        // Passing size twice gives the label the same pixel size as the currency symbol.
        return formatPrice(oneColumn, context, showFrom, size, size, num);
    }

    /**
     * An original price as shown struck through: originPricePrefix, if any, before the amount.
     */
    public static SpannableStringBuilder formatOriginPrice(int size, String num) {
        SpannableStringBuilder price = formatPrice(size, num);
        if (originPricePrefix.isEmpty()) {
            return price;
        }
        // The prefix and its trailing space carry no size span. Only the symbol inside the price
        // is sized.
        return new SpannableStringBuilder(originPricePrefix + " ").append(price);
    }
}
