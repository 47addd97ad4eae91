/*
 * Holder for one package entry, filled by Gson from the JSON keys in @SerializedName: eight
 * strings plus the migratable and migrationPackage flags. All fields are package-private, which
 * lets PackageList$$Parcelable copy them directly into and out of a Parcel. The two flags are
 * primitive booleans, so a key missing from the JSON gives false rather than null. There is no
 * explicit constructor, and the implicit no-argument one is what the parcel wrapper and Gson use
 * to create instances.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class PackageList{

    @SerializedName("category")
    String category;

    @SerializedName("erpItemId")
    String erpItemId;

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("packageId")
    String packageId;

    @SerializedName("packageName")
    String packageName;

    @SerializedName("schemaId")
    String schemaId;

    @SerializedName("subCategory")
    String subCategory;


    public String getCategory() {
        return category;
    }

    public String getErpItemId() {
        return erpItemId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    /**
     * Boolean getters use the is prefix; the value is false whenever the JSON left the key out.
     */
    public boolean isMigratable() {
        return migratable;
    }

    public boolean isMigrationPackage() {
        return migrationPackage;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setErpItemId(String erpItemId) {
        this.erpItemId = erpItemId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMigratable(boolean migratable) {
        this.migratable = migratable;
    }

    public void setMigrationPackage(boolean migrationPackage) {
        this.migrationPackage = migrationPackage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * The two boolean fields sit after the accessors, but Gson maps them by key and the parcel
     * wrapper handles them like the strings.
     */
    @SerializedName("migratable")
    boolean migratable;

    @SerializedName("migrationPackage")
    boolean migrationPackage;
}
