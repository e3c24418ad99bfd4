// Stand-in for a Facebook SDK internal (a report-file filter, as the app's code names it):
// u3.d.a passes the crash-shield report files (shield_<time>.json).
package u3;

import java.io.FilenameFilter;

public final class d {
    public static final FilenameFilter a = (dir, name) -> name.matches("^shield_[0-9]+\\.json$");

    private d() {
    }
}
