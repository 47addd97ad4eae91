/*
 * Declares a single-method callback contract, onComplete, which takes no arguments and returns
 * nothing.
 */
package app.login.callbacks;

public interface LoginCallback2 {
    void onComplete();

}
