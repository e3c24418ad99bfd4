// Stand-in for ZXing's Writer (as the app's code names it): na.c_2, e(contents, format,
// hints) encodes the contents as a barcode of the format.
package na;

import java.util.Map;

public interface c_2 {
    oa.b_2 e(String contents, a_2 format, Map<b_2, ?> hints);
}
