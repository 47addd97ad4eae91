/*
 * Retrofit callback for the request that MainPresenter.login enqueues. Any HTTP response, whatever
 * its status, moves the chain on to requestLogout. A transport failure only calls
 * view.onCompleted.
 */
package ps.ooredoo.fawriExpress.features.main.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<String> {

    final MainPresenter presenter;

    LoginCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        presenter.requestLogout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        presenter.view.onCompleted();
    }
}
