/*
 * Turns a tab card selection into a purchase request: it reads the id, order, name, icon and three
 * colors from the chosen MinutesThreeGPackageModel and passes them to the activity's
 * purchasePackage.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectTabCardInterface;

class OnTabCardSelectListener implements OnSelectTabCardInterface {
    final MinutesChargePackagesActivity activity;

    OnTabCardSelectListener(MinutesChargePackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectTabCard(MinutesThreeGPackageModel tabItem) {
        String categoryId=tabItem.getId();
        Integer categoryOrder = tabItem.getCategoryOrder();
        String categoryName = tabItem.getPackageName();
        String categoryTabColor=tabItem.getMobileNormalColor();
        String categoryTabIcon=tabItem.getIcon();
        String mobile_light_color=tabItem.getMobileLightColor();
        String mobile_dark_color=tabItem.getMobileDarkColor();
        // The argument order differs from the read order: the normal color and icon come before
        // the name, and the light color comes before the dark one.
        activity.purchasePackage(categoryId, categoryTabColor, categoryTabIcon, categoryName, mobile_light_color, mobile_dark_color, categoryOrder);
    }
}
