/*
 * Binds the fragment's single version text view by id from the given root view, and clears it on
 * unbind. A missing or wrongly typed view throws during binding, and unbinding twice throws
 * IllegalStateException.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class AboutAppFragment_ViewBinding implements Unbinder {
  private AboutAppFragment target;

  public AboutAppFragment_ViewBinding(AboutAppFragment target, View source) {
    this.target = target;

    target.mAppVersionTextView = Utils.findRequiredViewAsType(source, R.id.textView_app_version, "field 'mAppVersionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppVersionTextView = null;
  }
}
