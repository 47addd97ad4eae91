/*
 * Parcelable.Creator that turns a Parcel back into an ActivationListTransactionItem$$Parcelable
 * wrapper.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivationListTransactionItemParcelCreator implements Parcelable.Creator<ActivationListTransactionItem$$Parcelable>{

    @Override
    public ActivationListTransactionItem$$Parcelable createFromParcel(Parcel in) {
        // The static read rebuilds the item using a fresh IdentityCollection, and the constructor
        // then wraps the result.
        return new ActivationListTransactionItem$$Parcelable(ActivationListTransactionItem$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivationListTransactionItem$$Parcelable[] newArray(int size) {
        return new ActivationListTransactionItem$$Parcelable[size];
    }
}
