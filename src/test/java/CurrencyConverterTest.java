/*
 * Checks that CurrencyConverter.convert scales an amount by a fixed rate for each of three
 * currency codes and returns zero for other codes, such as 3 or -1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencyConverterTest
{
    @Test
    public void convertMultipliesByTheRateOfEachCodeAndGivesZeroForOthers() {
        // Ten dollars in, so the expected value is ten times the rate implied for that code, here
        // 0.5319.
        assertEquals(5.319F, CurrencyConverter.convert(10F, CurrencyConverter.POUND), 0.001F);
        assertEquals(1045.5F, CurrencyConverter.convert(10F, CurrencyConverter.YEN), 0.001F);
        assertEquals(7.716F, CurrencyConverter.convert(10F, CurrencyConverter.EURO), 0.001F);
        assertEquals(0F, CurrencyConverter.convert(10F, 3), 0F);
        assertEquals(0F, CurrencyConverter.convert(10F, -1), 0F);
    }
}
