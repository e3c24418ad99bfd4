// Stand-in for ZXing's BarcodeFormat (as the app's code names it): na.a_2.
package na;

public enum a_2 {
    QR_CODE
}
