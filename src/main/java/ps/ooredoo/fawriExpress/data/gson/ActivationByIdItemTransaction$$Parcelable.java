/*
 * Flattens an ActivationByIdItemTransaction into an Android Parcel and rebuilds it field by field.
 * write emits an identity int, then, for an unseen instance, sixteen strings, a nullable Boolean,
 * a nullable string list, a nullable Integer, four more strings and a nullable attachment list.
 * read consumes the same values in the same order, so adding, removing or reordering a field must
 * change both methods together. Nullable values carry a leading int marker, -1 for null.
 * Attachments go through their own wrapper with the same IdentityCollection, so one shared
 * attachment is written once per parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivationByIdItemTransaction$$Parcelable implements Parcelable, ParcelWrapper<ActivationByIdItemTransaction> {
    public static final Parcelable.Creator<ActivationByIdItemTransaction$$Parcelable> CREATOR = new ActivationByIdItemTransactionParcelCreator();
    private ActivationByIdItemTransaction activationByIdItemTransaction;

    public ActivationByIdItemTransaction$$Parcelable(ActivationByIdItemTransaction transaction) {
        this.activationByIdItemTransaction = transaction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActivationByIdItemTransaction getParcel() {
        return this.activationByIdItemTransaction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Opens a new identity map for each top-level write; write itself takes a map so nested
        // objects can share one.
        write(this.activationByIdItemTransaction, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivationByIdItemTransaction activationByIdItemTransaction, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(activationByIdItemTransaction);
        // An instance already written in this parcel is sent as its number only, and none of its
        // fields follow.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the instance and writes its new number before the fields, so a reader
            // knows which number the following values belong to.
            parcel.writeInt(identityMap.put(activationByIdItemTransaction));
            // Plain strings go out with writeString, which also carries null, so these need no
            // extra marker.
            parcel.writeString(activationByIdItemTransaction.approvalStatus);
            parcel.writeString(activationByIdItemTransaction.idType);
            parcel.writeString(activationByIdItemTransaction.dealerName);
            parcel.writeString(activationByIdItemTransaction.orderId);
            parcel.writeString(activationByIdItemTransaction.dealerId);
            parcel.writeString(activationByIdItemTransaction.packageId);
            parcel.writeString(activationByIdItemTransaction.activationStatusNAme);
            parcel.writeString(activationByIdItemTransaction.activationStatus);
            parcel.writeString(activationByIdItemTransaction.idValue);
            parcel.writeString(activationByIdItemTransaction.goldId);
            parcel.writeString(activationByIdItemTransaction.source);
            parcel.writeString(activationByIdItemTransaction.serialNo);
            parcel.writeString(activationByIdItemTransaction.approvalStatusName);
            parcel.writeString(activationByIdItemTransaction.accountId);
            parcel.writeString(activationByIdItemTransaction.dateEntered);
            parcel.writeString(activationByIdItemTransaction.taxId);
            // Nullable Boolean: -1 for null, otherwise 1 followed by 1 for true or 0 for false;
            // for example TRUE becomes the pair 1, 1.
            if(activationByIdItemTransaction.fuaSuccess == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(activationByIdItemTransaction.fuaSuccess.booleanValue()?1:0);
            }

            // The marker doubles as the size: -1 for null, otherwise the element count followed by
            // that many strings, so ["a", "b"] becomes 2, "a", "b" and an empty list just 0.
            if(activationByIdItemTransaction.rejectionReasonList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(activationByIdItemTransaction.rejectionReasonList.size());
                Iterator reasonIterator = activationByIdItemTransaction.rejectionReasonList.iterator();

                while(reasonIterator.hasNext()) {
                    String reason = (String)reasonIterator.next();
                    parcel.writeString(reason);
                }
            }

            // Same presence marker as fuaSuccess: -1 for null, otherwise 1 followed by the int
            // value.
            if(activationByIdItemTransaction.operationType == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(activationByIdItemTransaction.operationType.intValue());
            }

            parcel.writeString(activationByIdItemTransaction.id);
            parcel.writeString(activationByIdItemTransaction.packageName);
            parcel.writeString(activationByIdItemTransaction.msisdn);
            parcel.writeString(activationByIdItemTransaction.region);
            if(activationByIdItemTransaction.attachmentModelResponseList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(activationByIdItemTransaction.attachmentModelResponseList.size());
                Iterator attachmentIterator = activationByIdItemTransaction.attachmentModelResponseList.iterator();

                while(attachmentIterator.hasNext()) {
                    AttachmentModelResponse attachment = (AttachmentModelResponse)attachmentIterator.next();
                    // Passing the shared identityMap lets an attachment already written earlier in
                    // this parcel be emitted as a number only.
                    AttachmentModelResponse$$Parcelable.write(attachment, parcel, flags, identityMap);
                }
            }
        }

    }

    /**
     * Rebuilds a transaction from where write left the parcel; the identity int read first decides
     * between reusing an earlier instance and reading a full record.
     */
    public static ActivationByIdItemTransaction read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // A reserved number belongs to an object whose fields are still being read, so meeting
            // it again is treated as a loop and aborts.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActivationByIdItemTransaction)identityMap.get(identity);
            }
        } else {
            // The new empty instance is held under a reserved key while its fields are read; it
            // becomes reachable by the streamed number only at the end.
            int reservation = identityMap.reserve();
            ActivationByIdItemTransaction transaction = new ActivationByIdItemTransaction();
            identityMap.put(reservation, transaction);
            String approvalStatus = parcel.readString();
            transaction.approvalStatus = approvalStatus;
            String idType = parcel.readString();
            transaction.idType = idType;
            String value = parcel.readString();
            transaction.dealerName = value;
            value = parcel.readString();
            transaction.orderId = value;
            value = parcel.readString();
            transaction.dealerId = value;
            value = parcel.readString();
            transaction.packageId = value;
            value = parcel.readString();
            transaction.activationStatusNAme = value;
            value = parcel.readString();
            transaction.activationStatus = value;
            value = parcel.readString();
            transaction.idValue = value;
            value = parcel.readString();
            transaction.goldId = value;
            value = parcel.readString();
            transaction.source = value;
            value = parcel.readString();
            transaction.serialNo = value;
            value = parcel.readString();
            transaction.approvalStatusName = value;
            value = parcel.readString();
            transaction.accountId = value;
            value = parcel.readString();
            transaction.dateEntered = value;
            value = parcel.readString();
            transaction.taxId = value;
            int readInt = parcel.readInt();
            boolean fuaSuccess;
            // Any negative marker means null; otherwise a second int follows, and only the value 1
            // yields true, so a stray 2 would read as false.
            if(readInt < 0) {
                transaction.fuaSuccess = null;
            } else {
                readInt = parcel.readInt();
                if(readInt == 1) {
                    fuaSuccess = true;
                } else {
                    fuaSuccess = false;
                }

                transaction.fuaSuccess = Boolean.valueOf(fuaSuccess);
            }

            // A negative count restores null and 0 restores an empty ArrayList, keeping null and
            // empty distinct across the round trip.
            readInt = parcel.readInt();
            if(readInt < 0) {
                transaction.rejectionReasonList = null;
            } else {
                ArrayList rejectionReasons = new ArrayList(readInt);

                for(int index = 0; index < readInt; ++index) {
                    String reason = parcel.readString();
                    rejectionReasons.add(reason);
                }

                transaction.rejectionReasonList = rejectionReasons;
            }

            readInt = parcel.readInt();
            // Negative marker means null; otherwise the next int is boxed as the Integer value.
            if(readInt < 0) {
                transaction.operationType = null;
            } else {
                readInt = parcel.readInt();
                Integer operationType = Integer.valueOf(readInt);
                transaction.operationType = operationType;
            }

            value = parcel.readString();
            transaction.id = value;
            value = parcel.readString();
            transaction.packageName = value;
            value = parcel.readString();
            transaction.msisdn = value;
            value = parcel.readString();
            transaction.region = value;
            readInt = parcel.readInt();
            // Same null-or-count scheme as the rejection reasons, but each element is read by the
            // attachment wrapper, which may return an instance rebuilt earlier.
            if(readInt < 0) {
                transaction.attachmentModelResponseList = null;
            } else {
                ArrayList attachments = new ArrayList(readInt);

                for(int index = 0; index < readInt; ++index) {
                    AttachmentModelResponse attachment = AttachmentModelResponse$$Parcelable.read(parcel, identityMap);
                    attachments.add(attachment);
                }

                transaction.attachmentModelResponseList = attachments;
            }

            // Recording under the streamed number last lets any later reference to this number in
            // the same parcel return this object.
            identityMap.put(identity, transaction);
            return transaction;
        }
    }
}
