// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** ms as "mm:ss". */
    public static String getMmss(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
