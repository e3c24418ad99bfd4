// Stand-in for ZXing's EncodeHintType (as the app's code names it): na.b_2, the kinds of
// hints a barcode writer takes.
package na;

public enum b_2 {
    CHARACTER_SET,
    ERROR_CORRECTION,
    AZTEC_LAYERS
}
