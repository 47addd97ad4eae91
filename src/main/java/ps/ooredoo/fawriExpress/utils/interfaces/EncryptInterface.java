/*
 * Callback contract with two methods, each of which receives a single key string.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

public interface EncryptInterface {
    void encryptKey(String key);

    void decryptKey(String key);
}
