package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

/****************************************************************************************
 *                                                                                      *
 *                               Fcm Token Click Listener                                *
 *                                                                                      *
 ****************************************************************************************/
/**
 * The method 'onClick' is responsible for submitting the fcm access token
 * by calling the method(submitTopup) in the presenter passing it the accessToken
 */
class FcmTokenClickListener implements View.OnClickListener {

  final EtopupPresenter presenter;
  final Activity        activity;

  FcmTokenClickListener(EtopupPresenter etopupPresenter, Activity activity) {
    this.presenter = etopupPresenter;
    this.activity = activity;
  }


  @Override
  public void onClick(View view) {
    // The stored FCM token (default " ") is passed to submitTopup unchanged.
    String accessToken = PermissionManager.with(activity)
                            .read("FCM_ACCESS_TOKEN")
                            .orDefault(" ")
                            .get();
    presenter.submitTopup(accessToken);
  }
}
