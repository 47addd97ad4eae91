/*
 * Fieldless model type; instances carry no data of their own.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class ActivateSIMTransactionInformation {
    public ActivateSIMTransactionInformation() {

    }
}
