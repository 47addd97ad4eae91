/*
 * Groups the subscriber, document and package sections of one account into a single JSON object
 * under the keys SubscriberInformation, DocumentsInformation and PackageInformation.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class AccountInformation {

    /**
     * Each section starts as an empty instance, so with Gson's default settings, which skip null
     * fields, an unset section still serializes as an object; passing null to a setter drops that
     * key from the output.
     */
    @SerializedName("SubscriberInformation")
    AccountRegistrationRequest subscriberInformation=new AccountRegistrationRequest();

    @SerializedName("DocumentsInformation")
    DocumentsModel documentsInformation=new DocumentsModel();

    @SerializedName("PackageInformation")
    PackageReservation packageInformation=new PackageReservation();

    public void setDocumentsInformation(DocumentsModel documentsInformation) {
        this.documentsInformation = documentsInformation;
    }

    public void setPackageInformation(PackageReservation packageInformation) {
        this.packageInformation = packageInformation;
    }

    public void setSubscriberInformation(AccountRegistrationRequest subscriberInformation) {
        this.subscriberInformation = subscriberInformation;
    }
}
