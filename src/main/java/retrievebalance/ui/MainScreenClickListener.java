/*
 * Leaves the result dialog for the main screen, starting it in a fresh task that clears the back
 * stack and finishing the presenter's activity.
 */
package retrievebalance.ui;

import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.main.view.MainActivity;

class MainScreenClickListener implements View.OnClickListener {
    final RetrieveBalancePresenter presenter;

    MainScreenClickListener(RetrieveBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = MainActivity.createIntent(this.presenter.activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.presenter.activity.startActivity(intent);
        this.presenter.activity.finish();
    }
}
