package ps.ooredoo.fawriExpress.features.simInfo.view;

import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterPackageClickInterface;

/**
 * Runs when a package is picked in the program list.
 */
class PackageClickListener implements OnAdapterPackageClickInterface {
    final SimInfoActivity activity;

    PackageClickListener(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onAdapterPackageClick(PackageList packageList) {
        String packageName = packageList.getPackageName();
        this.activity.mChooseProgramTextView.setText(packageName);
        // The choice is saved under these preference keys, and the SIM type is reset to an empty
        // string on every pick. hideChooseProgram runs only after all four values are written.
        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_ID", packageList.getPackageId(), this.activity);
        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SCHEMA_ID", packageList.getSchemaId(), this.activity);
        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SIM_TYPE", "", this.activity);
        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", packageList.getPackageName(), this.activity);
        this.activity.hideChooseProgram();
    }
}
