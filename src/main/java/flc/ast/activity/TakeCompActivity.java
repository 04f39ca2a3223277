package flc.ast.activity;

/** Holds the video that VideoShootActivity recorded last. */
public class TakeCompActivity {
    /**
     * Static and null until set, so it holds only the latest path and only while the process
     * lives.
     */
    public static String videoPath;
}
