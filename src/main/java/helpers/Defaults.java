package helpers;

public abstract class Defaults {

    /**
     * fallback when value is null or empty.
     */
    public static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
