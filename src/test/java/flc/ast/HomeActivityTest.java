package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.hhsszs.sheng.R;

import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoShootActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The start: HomeActivity as the launcher opens it, and its three entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own freshly set up
     * activity.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(home);

    /** Taps the entry and answers the system's video picker with this result. */
    private Intent pick(int entry, int resultCode, Intent result) {
        home.findViewById(entry).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        // Feeds the result back into onActivityResult. The next started activity is the screen it
        // opened, or null when none was opened.
        shadow.receiveResult(picker, resultCode, result);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheScreensOnThePickedVideo() throws Exception {
        // A file uri is used, so the path handed on must equal the copied sample's path.
        String video = TestSupport.sample("picked.mp4");
        Intent picked = new Intent().setData(Uri.fromFile(new File(video)));

        assertEquals(VideoFormatActivity.class.getName(), pick(R.id.tvHomeFormat, Activity.RESULT_OK, picked).getComponent().getClassName());
        assertEquals(video, VideoFormatActivity.videoPath);
        assertEquals(VideoRotateActivity.class.getName(), pick(R.id.tvHomeRotate, Activity.RESULT_OK, picked).getComponent().getClassName());
        assertEquals(video, VideoRotateActivity.videoPath);

        home.findViewById(R.id.tvHomeShoot).performClick();
        assertEquals(VideoShootActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledPickOpensNothing() {
        // RESULT_CANCELED with no data must start nothing.
        assertNull(pick(R.id.tvHomeRotate, Activity.RESULT_CANCELED, null));
    }
}
