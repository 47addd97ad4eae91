/*
 * Routes a tapped home feature to its screen by the item's id: 0 opens SIM ID verification, 1
 * opens sales, 2 opens e-top-up, and any other id falls back to SIM ID verification. Every branch
 * except top-up first calls clearData on the host activity before starting the new screen.
 */
package ps.ooredoo.fawriExpress.features.home.view;

import android.content.Intent;

import ps.ooredoo.fawriExpress.data.gson.DrawableListItem;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.interfaces.OnMainFeatureClickInterface;

class FeatureClickHandler implements OnMainFeatureClickInterface {

    final HomeFragment homeFragment;

    FeatureClickHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onMainFeatureClick(DrawableListItem itm) {
        Intent intent;
        // These ids match those given to the tiles in HomeFragment.loadFeatureItems, so the order
        // of tiles in the grid doesn't affect routing.
        switch (itm.getId()) {
            case 0:
                AppSharedMethods.clearData(homeFragment.getActivity());
                intent = SimIdVerificationActivity.createIntent(homeFragment.getActivity());
                homeFragment.startActivity(intent);
                break;

            case 1:
                AppSharedMethods.clearData(homeFragment.getActivity());
                intent = SalesActivity.createIntent(homeFragment.getActivity());
                homeFragment.startActivity(intent);
                break;

            case 2:
                intent = EtopupActivity.newIntent(homeFragment.getActivity());
                homeFragment.startActivity(intent);
                break;

            default:
                AppSharedMethods.clearData(homeFragment.getActivity());
                intent = SimIdVerificationActivity.createIntent(homeFragment.getActivity());
                homeFragment.startActivity(intent);
        }
    }
}
