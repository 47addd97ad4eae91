package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.app.Activity;
import android.view.View;

import c.b.a.a_2;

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
    // The a_2 chain is given the activity, "FCM_ACCESS_TOKEN" and " ". Its result is passed to
    // submitTopup unchanged.
    String accessToken = a_2.a(activity)
                            .a("FCM_ACCESS_TOKEN")
                            .a(" ")
                            .a();
    presenter.submitTopup(accessToken);
  }
}
