package util.text.codec;

/**
 * The one string decoder of the app. The code's strings were hidden behind these calls; this class decodes
 * nothing: each method returns its first argument unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static String a(String value, String key) {
        return value;
    }

    public static String decrypt(String value, String key) {
        return value;
    }
}
