/*
 * Has no fields, so Gson skips every key when reading a response into it.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class EmptyResult {
}
