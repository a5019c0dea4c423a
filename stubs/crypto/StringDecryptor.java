/* Stand-in for the third-party string decryptor of the same name: it decodes nothing and returns its input. */
package crypto;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    /** Returns text unchanged; the key is ignored. */
    public static String decrypt(String text, String key) {
        return text;
    }
}
