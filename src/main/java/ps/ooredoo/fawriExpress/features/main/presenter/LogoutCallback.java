/*
 * Retrofit callback for the request that requestLogout enqueues. Any HTTP response, whatever its
 * status, runs the local logout. A transport failure only calls view.onCompleted and leaves the
 * stored session as it was.
 */
package ps.ooredoo.fawriExpress.features.main.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<Void> {

    final MainPresenter presenter;

    LogoutCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        presenter.logout();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        presenter.view.onCompleted();
    }
}
