/*
 * Empty model with no fields, carrying no data beyond its type.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class GetInventoryListResponse {
}
