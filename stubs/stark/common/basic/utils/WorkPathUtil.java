// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import stark.common.basic.media.video.VideoFormat;

public class WorkPathUtil {

    /** A new mp4 path in the app's work folder; the screens pass no name, so the name is unique. */
    public static String generateVideoFilePath(String name) {
        return FileUtil.generateFilePath("/work", VideoFormat.MP4.getSuffix());
    }
}
