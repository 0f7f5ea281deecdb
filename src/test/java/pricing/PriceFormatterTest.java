package pricing;

import static org.junit.Assert.assertEquals;

import com.mi.global.shop.app.RegionHelper;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shop price text: the region decides the currency symbol and its side, and a zero fraction
 * is dropped. Austria groups with dots and keeps a comma for the cents; a text with no digits reads
 * as no amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PriceFormatterTest {

    @After
    public void reset() {
        RegionHelper.countryCode = "";
        RegionHelper.language = "";
        PriceFormatter.useLocaleFormat = false;
    }

    @Test
    public void symbolSideAndZeroFractionFollowTheRegion() {
        Locale.setDefault(Locale.US);
        RegionHelper.countryCode = "de";
        assertEquals("1,234.56 \u20ac", PriceFormatter.formatPrice(12, "1.234,56").toString());
        RegionHelper.countryCode = "in";
        assertEquals("\u20b910", PriceFormatter.formatPrice(12, "10").toString());
    }

    @Test
    public void austriaGroupsWithDotsAndKeepsACommaForTheCents() {
        Locale.setDefault(Locale.US);
        PriceFormatter.useLocaleFormat = true;
        RegionHelper.countryCode = "at";
        RegionHelper.language = "de";
        assertEquals("1.234,56 \u20ac", PriceFormatter.formatPrice(12, "1234.56").toString());
    }

    @Test
    public void aPriceTextWithoutDigitsReadsAsNoAmount() {
        assertEquals(0f, PriceFormatter.parsePrice("Rs."), 0f);
        RegionHelper.countryCode = "in";
        assertEquals("\u20b9", PriceFormatter.formatPrice(12, "Rs.").toString());
    }
}
