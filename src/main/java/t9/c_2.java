package t9;

import flc.ast.activity.VideoShootActivity;

/** The countdown that VideoShootActivity runs on its own thread: 0 for the start button, 1 for the container tap. */
public class c_2 implements Runnable {

    private final VideoShootActivity activity;
    private final int which;

    public c_2(VideoShootActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 0:
                VideoShootActivity.f(activity);
                break;
            case 1:
                VideoShootActivity.d(activity);
                break;
        }
    }
}
