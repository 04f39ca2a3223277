package flc.ast.activity;

/** The countdown that VideoShootActivity runs on its own thread: 0 for the start button, 1 for the container tap. */
public class CountdownRunnable implements Runnable {

    private final VideoShootActivity activity;
    private final int which;

    public CountdownRunnable(VideoShootActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        // A which other than 0 or 1 makes run do nothing.
        switch (which) {
            case 0:
                VideoShootActivity.countdown(activity);
                break;
            case 1:
                VideoShootActivity.countdownAlt(activity);
                break;
        }
    }
}
