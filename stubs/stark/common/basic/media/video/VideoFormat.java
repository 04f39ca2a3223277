// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.media.video;

/** The video formats a video can be converted to, each with its file suffix. */
public enum VideoFormat {
    MP4(".mp4"), AVI(".avi"), MKV(".mkv"), THREE_GP(".3gp"), MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
