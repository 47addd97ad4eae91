/*
 * Handles the result of the banner request started by HomeFragment, hiding the loading bar in
 * every outcome. A successful body is shown and then cached. A 401 asks the session listener for
 * its inactive-session dialog. Any other error shows a long toast with the server's message field
 * or a generic text.
 */
package ps.ooredoo.fawriExpress.features.home.view;

import android.widget.Toast;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.GetBannerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BannerCallback implements Callback<List<GetBannerResponse>> {

    final HomeFragment homeFragment;

    BannerCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResponse(Call<List<GetBannerResponse>> call, Response<List<GetBannerResponse>> response) {

        // hide loading...
        homeFragment.hideLoading();

        if (response.isSuccessful()) {
            // A successful response can still have a null body; showBanners then swaps in the
            // default banner and cacheBanners skips the null list.
            List<GetBannerResponse> mBannerList = response.body();
            homeFragment.showBanners(mBannerList);
            homeFragment.cacheBanners(mBannerList);
        } else {
            if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                homeFragment.sessionListener.showInActiveSessionDialog();
            } else {
                // Without an error body or an attached activity there is no context for a toast,
                // so the error passes silently.
                if (response.errorBody() != null && homeFragment.getActivity() != null) {
                    try {
                        // string() consumes the error stream. If the body is not JSON, the parser
                        // throws and the catch shows the generic message instead.
                        JSONObject body = new JSONObject(response.errorBody().string());
                        Toast.makeText(homeFragment.getActivity().getApplicationContext(), body.optString("message", homeFragment.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(homeFragment.getActivity().getApplicationContext(), homeFragment.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * A network failure only hides the loading bar and leaves the banners already shown, such as
     * the default one, in place.
     */
    @Override
    public void onFailure(Call<List<GetBannerResponse>> call, Throwable t) {
        // hide loading...
        homeFragment.hideLoading();
    }
}
