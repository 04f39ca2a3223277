// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import java.io.File;

import ws.schild.jave.EncoderException;
import ws.schild.jave.MultimediaObject;

public class MediaUtil {

    /** The video's duration in ms, read with JAVE's ffmpeg; 0 when the file is not a video. */
    public static long getDuration(String path) {
        try {
            return new MultimediaObject(new File(path)).getInfo().getDuration();
        } catch (EncoderException e) {
            return 0;
        }
    }
}
