package flc.ast.activity;

/** Posted by VideoRotateActivity after a save: closes the rotate screen. */
public class f_2 implements Runnable {

    private final VideoRotateActivity activity;

    public f_2(VideoRotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
