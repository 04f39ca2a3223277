package flc.ast.activity;

/** Posted by VideoRotateActivity after a save: closes the rotate screen. */
public class FinishRunnable implements Runnable {

    private final VideoRotateActivity activity;

    /**
     * This keeps a strong reference to the screen until it runs.
     */
    public FinishRunnable(VideoRotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
