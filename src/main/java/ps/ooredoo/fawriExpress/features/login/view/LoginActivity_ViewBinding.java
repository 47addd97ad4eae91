/*
 * Binding class that ButterKnife.bind uses to fill LoginActivity's five view fields from the
 * inflated layout and to clear them again through unbind.
 */
package ps.ooredoo.fawriExpress.features.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the message
        // names the field. A layout change that breaks a binding therefore fails at bind time
        // rather than later.
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mLoginButton'", Button.class);
        target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.editText_user_name, "field 'mUserNameEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mPasswordEditText'", EditText.class);
        target.mBiometricLoginLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_action_biometric_login, "field 'mBiometricLoginLinearLayout'", LinearLayout.class);
        target.mBiometricLoginTextView = Utils.findRequiredViewAsType(source, R.id.textView_or_biometric_login, "field 'mBiometricLoginTextView'", TextView.class);
    }
    
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is nulled first, so a second unbind throws instead of clearing twice. The
        // fields are then set to null so the activity no longer refers to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginButton = null;
        target.mUserNameEditText = null;
        target.mPasswordEditText = null;
        target.mBiometricLoginLinearLayout = null;
        target.mBiometricLoginTextView = null;
    }
}
