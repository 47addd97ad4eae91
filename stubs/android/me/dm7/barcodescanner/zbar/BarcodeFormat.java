// Stand-in for me.dm7.barcodescanner.zbar.BarcodeFormat (zbar dropped: its camera/native view can't run on the JVM).
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {
    public static final BarcodeFormat CODE128 = new BarcodeFormat("CODE128");

    private final String mName;

    public BarcodeFormat(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
