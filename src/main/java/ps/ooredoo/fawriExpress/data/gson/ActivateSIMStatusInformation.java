package ps.ooredoo.fawriExpress.data.gson;

/**
 * Status part of the activation reply; same fields as StatusInformation.
 */
public class ActivateSIMStatusInformation extends StatusInformation {
}
