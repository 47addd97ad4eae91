/*
 * Has no fields, so Gson writes it as an empty JSON object.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class EmptyPayload {
}
