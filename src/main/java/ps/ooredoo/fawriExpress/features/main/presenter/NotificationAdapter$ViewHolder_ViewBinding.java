/*
 * Finds the four views of a notification row by id inside the row view and stores them in the
 * ViewHolder's package-private fields; unbind clears them again. Each lookup is required, so a
 * missing id or a view of the wrong type throws during construction, with the field name in the
 * message.
 */
package ps.ooredoo.fawriExpress.features.main.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNotificationItemRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_notification, "field 'mNotificationItemRelativeLayout'", RelativeLayout.class);
    target.mNotificationTimeTextView = Utils.findRequiredViewAsType(source, R.id.textView_notification_time, "field 'mNotificationTimeTextView'", TextView.class);
    target.mNotificationBodyTextView = Utils.findRequiredViewAsType(source, R.id.textView_notification_body, "field 'mNotificationBodyTextView'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationItemRelativeLayout = null;
    target.mNotificationTimeTextView = null;
    target.mNotificationBodyTextView = null;
    target.mDividerView = null;
  }
}
