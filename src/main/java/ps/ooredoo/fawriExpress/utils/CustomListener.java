/*
 * Single-method callback taking an int and a String and returning a boolean.
 */
package ps.ooredoo.fawriExpress.utils;

public interface CustomListener {

    boolean UpdateAdapter(int POS, String MODEL);
}
