/*
 * Lets an AttachmentModelResponse be written to and rebuilt from an Android Parcel through
 * Parceler. Both fields are strings, so after the identity come two writeString calls, and Parcel
 * returns null for a string written as null. The IdentityCollection makes a second reference to
 * the same object cost one int and come back as that same object.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is identity, id, type; read() and write() must stay in step.
 */
public class AttachmentModelResponse$$Parcelable
    implements Parcelable, ParcelWrapper<AttachmentModelResponse>
{
  private AttachmentModelResponse attachmentModelResponse$$0;
  public static final Parcelable.Creator<AttachmentModelResponse$$Parcelable> CREATOR = new AttachmentModelResponseParcelCreator();

  public AttachmentModelResponse$$Parcelable(AttachmentModelResponse attachmentModelResponse)
  {
    this.attachmentModelResponse$$0 = attachmentModelResponse;
  }

  public static AttachmentModelResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Second sighting of an identity in this parcel: the object read earlier is returned, not a
      // copy.
      return (AttachmentModelResponse)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    AttachmentModelResponse attachmentModelResponse = new AttachmentModelResponse();
    // Stored under the reserved key before its fields are read, so a loop back to it during the
    // read hits the reserved check above.
    identityMap.put(reservation, attachmentModelResponse);
    attachmentModelResponse.id = parcel.readString();
    attachmentModelResponse.type = parcel.readString();
    identityMap.put(identity, attachmentModelResponse);
    return attachmentModelResponse;
  }

  public static void write(AttachmentModelResponse attachmentModelResponse, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(attachmentModelResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(attachmentModelResponse));
      parcel.writeString(attachmentModelResponse.id);
      parcel.writeString(attachmentModelResponse.type);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public AttachmentModelResponse getParcel()
  {
    return this.attachmentModelResponse$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Identities restart with each top-level write, since a new collection is made per call.
    write(this.attachmentModelResponse$$0, parcel, flags, new IdentityCollection());
  }
}
