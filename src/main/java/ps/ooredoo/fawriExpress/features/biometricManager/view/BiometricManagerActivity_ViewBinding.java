/*
 * Connects BiometricManagerActivity's three view fields to views in a given root by id and
 * expected type, and clears them on unbind. ButterKnife's helper throws when a required view is
 * absent or has another type.
 */
package ps.ooredoo.fawriExpress.features.biometricManager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class BiometricManagerActivity_ViewBinding implements Unbinder {
  private BiometricManagerActivity target;

  public BiometricManagerActivity_ViewBinding(BiometricManagerActivity target, View source) {
    this.target = target;

    target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
    target.mBiometricManagerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_biometric_manager, "field 'mBiometricManagerRelativeLayout'", RelativeLayout.class);
    target.mBiometricSwitch = Utils.findRequiredViewAsType(source, R.id.switch_biometric, "field 'mBiometricSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    BiometricManagerActivity target = this.target;
    // Unbind works once: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so a later call fails at the check above.
    this.target = null;

    target.mBackNavigationImageView = null;
    target.mBiometricManagerRelativeLayout = null;
    target.mBiometricSwitch = null;
  }
}
