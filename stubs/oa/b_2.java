// Stand-in for ZXing's BitMatrix (as the app's code names it): oa.b_2, an encoded barcode.
// No member of it is used by the app.
package oa;

public final class b_2 {
}
