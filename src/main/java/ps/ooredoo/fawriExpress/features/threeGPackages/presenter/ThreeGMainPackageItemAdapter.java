/*
 * RecyclerView adapter for the main package rows. At most one row is expanded, and that row shows
 * an inner list of packages. Binding a row tints its frame and then either collapses the row or
 * expands it when it holds selectedPosition. An expanded row first uses the cached list for its
 * slot. When that cache is null or empty, it loads the list over the network behind a shared
 * waiting dialog, and PackagesResponseCallback fills the cache and builds the inner adapter. The
 * inner list's package taps reach packageClickListener through PackageSelectForwarder, and row
 * taps go through ThreeGPackageToggleListener, which changes selectedPosition and rebinds rows.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import storage.secure.prefs.PermissionManager;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.data.gson.ThreeGMainItemModel;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterShowFailedDialogInterface;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

public class ThreeGMainPackageItemAdapter
        extends RecyclerView.Adapter<ThreeGMainPackageItemAdapter.ViewHolder> {
    private final String logTag = ThreeGMainPackageItemAdapter.class.getSimpleName();

    // Holds views of 3G package item from recycler view
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by the generated ViewBinding when the holder is built, and are
         * null after unbind.
         */
        TextView          mPackageNameTextView;
        RelativeLayout    mRenewablePackagesRelativeLayout;
        FrameLayout       mRenewablePackagesFrameLayout;
        RecyclerView      mRenewablePackagesRecyclerView;
        ImageView         mExpandRenewableArrowImageView;

        // Owning adapter, used by the listeners and callbacks of this holder
        final ThreeGMainPackageItemAdapter adapter = ThreeGMainPackageItemAdapter.this;

        public ViewHolder(final View itemView)
        {
            super(itemView); // Hold it in the SuperClass, (useful step)

            // Bind views using the ButterKnife Library
            ButterKnife.bind(this, itemView);
        }

        // Bind the package item at the given position to this view holder
        private void bindPackage(int position)
        {
            // The model comes from the position argument, but the cache and fetch choice below use
            // getAdapterPosition().
            ThreeGMainItemModel threeGPackage = packageModels.get(position);

            mPackageNameTextView.setText(threeGPackage.getPackageName());

            // Only shape, gradient and plain colour backgrounds are tinted. Any other drawable
            // keeps its own colour.
            Drawable background = mRenewablePackagesFrameLayout.getBackground();
            if (background instanceof ShapeDrawable) {
                // cast to 'ShapeDrawable'
                ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                shapeDrawable.getPaint().setColor(backgroundColor);
            } else if (background instanceof GradientDrawable) {
                // cast to 'GradientDrawable'
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(backgroundColor);
            } else if (background instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) background;
                colorDrawable.setColor(backgroundColor);
            }

            // Only the selected row expands. Every other row is collapsed on bind, which is how
            // notifyItemChanged on the old selection closes it.
            if (position == selectedPosition){
                ThreeGMainItemModel selectedThreeGMainItemModel  = packageModels.get(position);
                selectedThreeGMainItemModel.getCardOrder();
                // Row 0 uses primaryPackages. Every other row uses the single secondaryPackages
                // cache, so once any non-first row has loaded, other non-first rows reuse that
                // list without fetching.
                if (getAdapterPosition() == 0) {
                    if (primaryPackages == null || primaryPackages.size() == 0)
                        fetchRenewablePackages(selectedThreeGMainItemModel.getPackageId(), getAdapterPosition()+"");
                    else
                        showRenewablePackages(primaryPackages);
                }else {
                    if (secondaryPackages == null || secondaryPackages.size() == 0)
                        fetchRenewablePackages(selectedThreeGMainItemModel.getPackageId(), getAdapterPosition()+"");
                    else
                        showRenewablePackages(secondaryPackages);
                }

            } else {
                collapsePackages();
            }

            // A new toggle listener is attached on each bind, replacing the one from the holder's
            // previous position.
            mRenewablePackagesRelativeLayout.setOnClickListener(new ThreeGPackageToggleListener(this));
        }

        /**
         * Collapsing hides the inner list, applies the unselected background and turns the arrow
         * to 90 degrees. selectedPosition is left unchanged.
         */
        final void collapsePackages() {
            mRenewablePackagesFrameLayout.setVisibility(View.GONE);
            mRenewablePackagesRelativeLayout.setBackground(activity.getResources().getDrawable(R.drawable.custom_rectange_package_unselected));
            mExpandRenewableArrowImageView.setRotation(90);
        }

        /**
         * Expanding shows the frame, applies the selected background and an unrotated arrow, then
         * rebuilds the inner list from the given products.
         */
        void showRenewablePackages(List<ProductModel> packagesProduct) {
            mRenewablePackagesFrameLayout.setVisibility(View.VISIBLE);
            mRenewablePackagesRelativeLayout.setBackground(activity.getResources().getDrawable(R.drawable.custom_rectange_package_selected));
            mExpandRenewableArrowImageView.setRotation(0);
            setupRenewableList(packagesProduct);
        }

        /**
         * Shows the waiting dialog before enqueueing the request, and the callback closes it.
         * packageType is the row position as a string, which picks the cache slot in
         * PackagesResponseCallback.
         */
        private void fetchRenewablePackages(String packageId, String packageType) {
            showWaitingDialog();
            // The token is read from PermissionManager under "ACCESS_TOKEN", falls back to a fixed
            // default when absent, and is sent with a "Bearer " prefix.
            String accessToken = "Bearer " + PermissionManager.with(activity)
                    .read("ACCESS_TOKEN")
                    .orDefault("Test").get();
            OoredooSimApp.getApiService()
                    .getBundles(
                            "application/json; charset=utf-8",
                            accessToken,
                            AppSharedMethods.getDeviceLanguage(),
                            AppSharedMethods.getDeviceMacAddress(activity),
                            "3552281",
                            packageId,
                            false
                    )
                    .enqueue(new PackagesResponseCallback(this, packageType));
        }

        private void setupRenewableList(List<ProductModel> packagesList) {

            // A new inner adapter is built on every expand. The card type comes from this row's
            // model and decides the inner row layout. Package taps go through
            // PackageSelectForwarder to the outer listener.
            renewableAdapter = new ThreeGPackageRenewableItemAdapter(
                    activity,
                    packagesList,
                    packageModels.get(getAdapterPosition()).getCardtype(),
                    periodColor,
                    new PackageSelectForwarder(this)
            );
            mRenewablePackagesRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            mRenewablePackagesRecyclerView.setHasFixedSize(true);
            mRenewablePackagesRecyclerView.setAdapter(renewableAdapter);
            // Nested scrolling is enabled on the inner list.
            ViewCompat.setNestedScrollingEnabled(mRenewablePackagesRecyclerView, true);
        }
    }

    /**
     * The list is kept by reference, with no copy made in this adapter.
     */
    private List<ThreeGMainItemModel> packageModels;
    private String deviceType;
    private int backgroundColor;
    private int periodColor;
    Activity activity;
    OnSelectThreeGPackageClickInterface packageClickListener;
    OnAdapterShowFailedDialogInterface failedDialogListener;


    /**
     * Cache for row 0 and cache shared by all other rows. Both are filled by
     * PackagesResponseCallback.
     */
    List<ProductModel> primaryPackages, secondaryPackages;
    private ThreeGPackageRenewableItemAdapter renewableAdapter;


    /**
     * Position of the expanded row. -1 means no row is selected, so every row binds collapsed.
     */
    int selectedPosition = -1;
    /**
     * Created lazily by showWaitingDialog and then reused for every fetch.
     */
    private WaitingDialog waitingDialog;

    public ThreeGMainPackageItemAdapter(Activity mActivity,
                                        List<ThreeGMainItemModel> packages,
                                        String deviceType,
                                        int backgroundColor,
                                        int periodColor,
                                        OnSelectThreeGPackageClickInterface packageClickListener,
                                        OnAdapterShowFailedDialogInterface failedDialogListener)
    {
        this.activity = mActivity;
        this.packageModels = packages;
        this.deviceType = deviceType;
        this.backgroundColor = backgroundColor;
        this.packageClickListener = packageClickListener;
        this.failedDialogListener = failedDialogListener;
        this.periodColor = periodColor;
    }

    /**
     * Does nothing when the activity is finishing or no dialog was ever created.
     */
    final void hideWaitingDialog(){
        if (!activity.isFinishing() && waitingDialog!=null)
            waitingDialog.dismissDialog();
    }

    /**
     * The dialog is created even while the activity is finishing, but it is shown only when the
     * activity is not finishing.
     */
    private void showWaitingDialog(){
        if (waitingDialog==null){
            waitingDialog = new WaitingDialog(activity);
        }
        if (!activity.isFinishing()) {
            waitingDialog.showDialog();
        }
    }

    @Override
    public void onBindViewHolder(ThreeGMainPackageItemAdapter.ViewHolder holder, int position) {
        // bind view holder
        holder.bindPackage(position);
    }
    @Override
    public ThreeGMainPackageItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create and return new view holder
        return new ThreeGMainPackageItemAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_three_g_package, parent, false));
    }


    @Override
    public int getItemCount() {
        // Find number of package to show
        return (this.packageModels != null) ? packageModels.size() : 0;
    }
}
