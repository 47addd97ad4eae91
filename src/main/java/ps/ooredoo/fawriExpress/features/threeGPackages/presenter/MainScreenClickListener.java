/*
 * Leaves the success dialog for the main screen by starting MainActivity in a fresh task and
 * finishing the presenter's activity.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.main.view.MainActivity;

class MainScreenClickListener implements View.OnClickListener {

    final ThreeGPackagesPresenter presenter;

    MainScreenClickListener(ThreeGPackagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = MainActivity.newIntent(presenter.activity);
        // Clearing the task drops every activity below, so pressing back on the main screen does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        presenter.activity.startActivity(intent);
        presenter.activity.finish();
    }

}
