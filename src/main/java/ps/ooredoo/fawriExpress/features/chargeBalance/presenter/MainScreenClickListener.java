/*
 * Leaves the success dialog for the main screen. It starts MainActivity in a new task with the old
 * task cleared, so back cannot return here, then finishes the current activity.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.main.view.MainActivity;

class MainScreenClickListener implements View.OnClickListener {
    final ChargeBalancePresenter presenter;

    MainScreenClickListener(ChargeBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = MainActivity.createIntent(presenter.activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        presenter.activity.startActivity(intent);
        presenter.activity.finish();
    }
}
