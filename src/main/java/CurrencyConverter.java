/**
 * Converts a US dollar amount into pounds, yen or euros by multiplying it by a fixed per-dollar
 * rate chosen by an integer code.
 */
class CurrencyConverter {
    static final float USD_TO_POUND = 0.5319F;
    static final float USD_TO_YEN = 104.5500F;
    static final float USD_TO_EURO = 0.7716F;


    static final int POUND = 0;
    static final int YEN = 1;
    static final int EURO = 2;


    private CurrencyConverter() {}


    public static float convert(float usDollars, int countryCurrency) {
        float foreignCurrency = 0.0F;

        // Any code other than 0, 1 or 2 matches no case, so the result stays 0.
        switch (countryCurrency) {
            case POUND:
                foreignCurrency = USD_TO_POUND * usDollars;
                break;
            case YEN:
                foreignCurrency = USD_TO_YEN * usDollars;
                break;
            case EURO:
                foreignCurrency = USD_TO_EURO * usDollars;
                break;
        }

        return foreignCurrency;
    }
}
