/*
 * Handles a tap on a package row in the advance search screen by copying the row into the
 * activity's shared state. It shows the tapped package's name in the activity's program text view
 * and colours it by the row's position in the list the listener was built with. It stores or
 * clears the selected name and id on the activity, then closes the list.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import java.util.ArrayList;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterPackageClickInterface;

class AdvanceSearchPackageClickListener implements OnAdapterPackageClickInterface{
            final AdvanceSearchActivity activity;
            final ArrayList packageList;
            AdvanceSearchPackageClickListener(AdvanceSearchActivity activity,ArrayList packageList){
                this.activity=activity;
                this.packageList=packageList;
            }
            @Override
            public void onAdapterPackageClick(PackageList packageList) {
                String packageName = packageList.getPackageName();
                activity.mChooseProgramTextView.setText(packageName);
                // indexOf uses equals, so the first entry gets the hint colour and any other
                // entry, or one not found (index -1), gets the main text colour.
                activity.mChooseProgramTextView.setTextColor(this.packageList.indexOf(packageList) == 0 ? activity.getResources().getColor(R.color.colorEditTextHint) : activity.getResources().getColor(R.color.colorMainText));

                //the "-111" entry clears the selection
                if (packageList.getId().equals("-111")){
                    // Both fields become empty strings, not null, so later code sees "no
                    // selection" as an empty value while the tapped name is still shown.
                    activity.selectedProgramName = "";
                    activity.selectedPackageId = "";
                }else {
                    // The stored id comes from getPackageId, a separate getter from the getId
                    // checked above.
                    activity.selectedProgramName = packageList.getPackageName();
                    activity.selectedPackageId = packageList.getPackageId();
                }
                // Runs in both branches and only after the selection fields are set.
                activity.hideProgramList();

            }

        }
