/*
 * Holds the ButterKnife view binding for ChangePasswordActivity: the constructor finds five views
 * by id under the given source view and assigns them to the activity's package-private fields, and
 * unbind sets those fields back to null. After the first unbind the target is cleared, so a second
 * call throws.
 */
package ps.ooredoo.fawriExpress.features.changePassword.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or has another view
        // type, and the quoted field name identifies that field in the error.
        target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
        target.mOldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_old_password, "field 'mOldPasswordEditText'", EditText.class);
        target.mNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_password, "field 'mNewPasswordEditText'", EditText.class);
        target.mConfirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_confirm_password, "field 'mConfirmPasswordEditText'", EditText.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'mSubmitButton'", Button.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // The stored target is nulled before the fields, which marks this binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackNavigationImageView = null;
        target.mOldPasswordEditText = null;
        target.mNewPasswordEditText = null;
        target.mConfirmPasswordEditText = null;
        target.mSubmitButton = null;
    }

}
