// Stand-in for me.dm7.barcodescanner.zbar.BarcodeFormat (zbar dropped: its camera/native view can't run on the JVM).
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {
    public static final BarcodeFormat CODE128 = new BarcodeFormat(128, "CODE128");

    private final int mId;
    private final String mName;

    public BarcodeFormat(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
