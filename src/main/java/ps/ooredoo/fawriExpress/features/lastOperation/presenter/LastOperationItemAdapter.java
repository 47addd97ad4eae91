package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TransactionItem;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterShowFailedDialogInterface;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

/**
 * Adapter for the last operations list. At most one row is expanded, the one at selectedPosition.
 * Expansion is derived again from selectedPosition on every bind, so a recycled holder never keeps
 * another row's expanded state.
 */
public class LastOperationItemAdapter extends RecyclerView.Adapter<LastOperationItemAdapter.ViewHolder> {

    // Constants for this class
    private final String TAG = LastOperationItemAdapter.class.getSimpleName();

    Activity activity;
    /**
     * This may be null, in which case getItemCount reports 0. Holders and click listeners index
     * into it by adapter position.
     */
    List<TransactionItem> operations;
    /**
     * selectedPosition is variable that track the visibility of a selected row
     */
    int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Applied in bind to the background drawable of every row's expandable area.
     */
    private int color;
    /**
     * selectThreeGPackageListener is reference to OnSelectThreeGPackageClickInterface
     */
    private OnSelectThreeGPackageClickInterface selectThreeGPackageListener;
    /**
     * showFailedDialogListener is reference to OnAdapterShowFailedDialogInterface
     */
    private OnAdapterShowFailedDialogInterface showFailedDialogListener;

    /**
     * Constructor to intiate the objects and references that are used in this adapter
     *
     * @param activity         The attached activity
     * @param operations       The list of @{@link TransactionItem} to show for the user
     * @param color            The background color of the expandable layout
     * @param selectedListener The listener that is passed to this adapter
     */
    public LastOperationItemAdapter(Activity activity, List<TransactionItem> operations,
                                    int color, OnSelectThreeGPackageClickInterface selectedListener,
                                    OnAdapterShowFailedDialogInterface showFailedDialogListener) {
        this.activity = activity;
        this.operations = operations;
        this.color = color;
        this.selectThreeGPackageListener = selectedListener;
        this.showFailedDialogListener = showFailedDialogListener;
    }

    public List<TransactionItem> getOperations() {
        return operations;
    }

    /**
     * The whole list is redrawn. selectedPosition is not reset, so the same index stays expanded
     * in the new list.
     */
    public void setOperations(List<TransactionItem> operations) {
        this.operations = operations;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final LastOperationItemAdapter.ViewHolder holder = new LastOperationItemAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_last_operation,
                                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return operations != null ? operations.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter that owns this view holder
         */
        final LastOperationItemAdapter adapter = LastOperationItemAdapter.this;

        /**
         * These fields are assigned by ButterKnife.bind in the constructor and are null until
         * then.
         */
        TextView mPackageNameTextView;
        RelativeLayout mRenewablePackagesRelativeLayout;
        FrameLayout mRenewablePackagesFrameLayout;
        ImageView mExpandRenewableArrowImageView;
        TextView mOperationDetailTextView;
        TextView mOperationDateTextView;
        TextView mOperationCoastTextView;
        TextView mOperationStatusTextView;
        TextView mRetrieveCoastTextView;
        View mRetrieveBalanceBoarderView;
        TextView mCancellationStatusTextView;

        /**
         * Constructor to initiate views that are used
         * In this view @{@link ButterKnife} framework is used
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);

            // bind the variables to views
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hide the expand layout
         * Change the background of the row main relative layout
         * Change arrow rotation
         */
        final void collapse() {
            // Only the views change here. selectedPosition is left as it is, so a later rebind of
            // this row expands it again.
            mRenewablePackagesFrameLayout.setVisibility(View.GONE);

            mRenewablePackagesRelativeLayout.setBackground(
                    activity.getResources().getDrawable(
                            R.drawable.custom_rectange_package_unselected));

            mExpandRenewableArrowImageView.setRotation(90F);
        }

        /**
         * Show the expand layout
         * Change the background of the row main relative layout
         * Change arrow rotation
         */
        private void expand() {
            mRenewablePackagesFrameLayout.setVisibility(View.VISIBLE);

            mRenewablePackagesRelativeLayout.setBackground(
                    activity.getResources().getDrawable(
                            R.drawable.custom_rectange_package_selected));

            mExpandRenewableArrowImageView.setRotation(0F);

            // Details are bound only when a row expands, so a collapsed holder keeps whatever
            // detail texts it last showed.
            bindDetails();
        }

        /**
         * This function is used to bind the details data of the transaction that show show
         */
        private void bindDetails() {

            // get the current item
            final TransactionItem operation = operations.get(getAdapterPosition());

            /**
             * The first text is the operation type
             * If the operation has a bundle so show the bundle name
             * Else set "amount + شيكل"
             */
            String operationDetails = operation.getBundle() != null ? operation.getBundle().getLabel1() :
                    TextUtils.concat(operation.getAmount() + "", " ", "شيكل").toString();

            // set the operation type name
            mOperationDetailTextView.setText(operationDetails);

            /**
             * The date arrives as date and time separated by "T"
             * This is parsed to yyyy-MM-dd for the date
             * And HH:mm:ss for the time
             */

            // split the value into the date part and the time part
            String[] dateTimeArray = operation.getDateModified().split("T");

            // this will parse the time
            String requiredTime = "";
            // dateModified is split on "T" into a date part and a time part. For example, a time
            // part of 14:05:00 is shown as 2:05 PM.
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            try {
                // parse the time in 24 hours format
                Date convertedDate = dateFormat.parse(dateTimeArray[1]);
                // this format shows the time in 12 hours with AM or PM
                SimpleDateFormat parserSDF = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                // get the time in AM or PM format
                requiredTime = parserSDF.format(convertedDate);
            } catch (ParseException e) {
                // If the time fails to parse, requiredTime stays empty and the date line ends with
                // " - ".
                e.printStackTrace();
            }

            // convert the date from yyyy-MM-dd to dd/MM/yyyy
            String requiredDate = "";
            // DateFormat.parse(String) does not need to consume the whole text, so trailing
            // characters after the pattern are ignored.
            SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd");
            // The output formats use Locale.ENGLISH, so digits and AM/PM are Latin whatever the
            // device language.
            SimpleDateFormat toDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            try {
                Date d = fromDate.parse(dateTimeArray[0]);
                requiredDate = toDate.format(d);
            } catch (ParseException e) {
                // If the date fails to parse, requiredDate stays empty and the line starts with "
                // - ".
                e.printStackTrace();
            }

            // create the date and time and set the text
            mOperationDateTextView.setText(TextUtils.concat(requiredDate, " - ", requiredTime));

            // set the operation cost
            mOperationCoastTextView.setText(TextUtils.concat(operation.getAmount() + ""
                    , " ", "شيكل").toString());


            /**
             * if the status is "تمت بنجاح" the text color shows "#99CC00"
             * For other status the text color show "ED1C24"
             */

            // set the operation status
            mOperationStatusTextView.setText(operation.getStatus());

            // The status is compared with the exact Arabic success text. Any other text, even one
            // that differs only in spacing, gets the red color and is never offered the retrieve
            // option.
            if (operation.getStatus().equals("تمت بنجاح")) {
                ViewCompat.setBackgroundTintList(mOperationStatusTextView, ColorStateList.
                        valueOf(Color.parseColor("#99CC00")));
            } else {
                ViewCompat.setBackgroundTintList(mOperationStatusTextView, ColorStateList.
                        valueOf(Color.parseColor("#ED1C24")));
            }

            /**
             * When cancellation_status is not empty show it
             * When cancellation_status is empty use allow_cancel to show or not show the retrieve option
             */
            if (!(operation.getCancellationStatus() == null)
                    && !operation.getCancellationStatus().isEmpty()) {
                /**
                 * cancellation_status is not empty so hide the retrieve option and show the cancellation status
                 */
                mRetrieveCoastTextView.setVisibility(View.GONE);
                // A non-empty cancellation status replaces the retrieve option. A null or empty
                // one falls through to the allowCancel check.
                mRetrieveBalanceBoarderView.setVisibility(View.GONE);
                mCancellationStatusTextView.setVisibility(View.VISIBLE);
                mCancellationStatusTextView.setText(operation.getCancellationStatus());
            } else {
                /**
                 * cancellation_status is empty
                 * The retrieve option is shown only for successful operations that allow cancel
                 */
                mCancellationStatusTextView.setVisibility(View.GONE);

                // The retrieve text and its border are always shown or hidden together.
                if (operation.getAllowCancel() &&
                        operation.getStatus().equals("تمت بنجاح")) {
                    mRetrieveCoastTextView.setVisibility(View.VISIBLE);
                    mRetrieveBalanceBoarderView.setVisibility(View.VISIBLE);
                    // The listener reads the row's position when clicked, not when bound.
                    mRetrieveCoastTextView.setOnClickListener(new RetrieveBalanceClickListener(this));
                } else {
                    mRetrieveCoastTextView.setVisibility(View.GONE);
                    mRetrieveBalanceBoarderView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * This function is used to bind the data of the transaction that show on the viewholder
         *
         * @param position the index of the item in the adapter
         */
        private void bind(int position) {
            /**
             * Get the current item at the index position
             */
            final TransactionItem operation = operations.get(position);

            /**
             * Set the phone number of the item
             * If it has 9 digits
             * Set "0" before the number
             */
            String phoneNumber = operation.getMsisdn() + "";
            // Only a 9-digit value gets a leading zero, for example 123456789 becomes 0123456789.
            // Numbers of any other length are shown as they are.
            if (phoneNumber.length() == 9) {
                phoneNumber =
                        TextUtils
                                .concat("0", String.valueOf(operation.getMsisdn()))
                                .toString();
            }

            // set the phone number
            mPackageNameTextView.setText(phoneNumber);

            /**
             * Get the drawable of the layout to change it programming
             */
            Drawable mDrawable = mRenewablePackagesFrameLayout.getBackground();

            /**
             * Check the type of the drawable
             * according to it use casting and then set the background to it
             */
            if (mDrawable instanceof ShapeDrawable) {
                ((ShapeDrawable) mDrawable).getPaint().setColor(color);
            } else if (mDrawable instanceof GradientDrawable) {
                ((GradientDrawable) mDrawable).setColor(color);
            } else if (mDrawable instanceof ColorDrawable) {
                ((ColorDrawable) mDrawable).setColor(color);
            }

            /**
             * This condition check check if the view at the selected position
             * should be expanded to show it content or not
             *
             * If selected show expand. Else collapse
             */
            if (position == selectedPosition) {
                // Expanding also fills in the detail texts.
                expand();
            } else {
                collapse();
            }

            /**
             * Set the click listener
             */
            mRenewablePackagesRelativeLayout.setOnClickListener(new PackageToggleListener(this));
        }
    }
}
