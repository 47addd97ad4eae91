/*
 * Binds the four views of a sales row to the ViewHolder's fields and clears them again on unbind;
 * ButterKnife.bind in the ViewHolder constructor creates it, and it holds the holder until unbind.
 */
package ps.ooredoo.fawriExpress.features.sales.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class ItemTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemTransactionAdapter.ViewHolder target;

    public ItemTransactionAdapter$ViewHolder_ViewBinding(ItemTransactionAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the ID is missing from the
        // inflated layout or the view has another type.
        target.mClientNoTextView = Utils.findRequiredViewAsType(source, R.id.textView_client_no, "field 'mClientNoTextView'", TextView.class);
        target.mTransactionStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_transaction_status, "field 'mTransactionStatusTextView'", TextView.class);
        target.mTransactionStatusImageView = Utils.findRequiredViewAsType(source, R.id.imageView_transaction_status_image, "field 'mTransactionStatusImageView'", ImageView.class);
        target.mPreviewTransactionImageView = Utils.findRequiredViewAsType(source, R.id.imageView_preview_transaction, "field 'mPreviewTransactionImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemTransactionAdapter.ViewHolder target = this.target;
        // A second unbind throws; target is nulled before the fields so the cleared state is
        // recorded first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClientNoTextView = null;
        target.mTransactionStatusTextView = null;
        target.mTransactionStatusImageView = null;
        target.mPreviewTransactionImageView = null;
    }
}
