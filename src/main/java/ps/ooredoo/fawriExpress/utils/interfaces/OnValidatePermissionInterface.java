/*
 * Callback pair with no arguments: one method validates the user permission, and the other sets it
 * to false.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

public interface OnValidatePermissionInterface {
    void validateUserPermission();

    void setFalsePermission();
}
