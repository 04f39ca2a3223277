/*
 * Exercises VideoRotateActivity on real video. Each generate turns the current video and replaces
 * the static videoPath with the result, so turns stack. Saving copies the result to Movies and
 * closes the screen, a non-video file leaves the path as it was, and the screen survives a full
 * lifecycle with no path.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.Utils;
import com.hhsszs.sheng.R;

import flc.ast.TestSupport;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ws.schild.jave.MultimediaObject;
import ws.schild.jave.ScreenExtractor;
import ws.schild.jave.info.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class VideoRotateActivityTest {

    private VideoRotateActivity screen;

    private void open(String path) {
        Utils.init(RuntimeEnvironment.getApplication());
        VideoRotateActivity.videoPath = path;
        screen = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    /** Taps generate and waits for the turned video. */
    private String generate() throws InterruptedException {
        // Generate replaces videoPath with the new file, so a change of path marks the turn as
        // done.
        String before = VideoRotateActivity.videoPath;
        tap(R.id.ivGenerate);
        TestSupport.waitFor(() -> !before.equals(VideoRotateActivity.videoPath));
        return VideoRotateActivity.videoPath;
    }

    private static BufferedImage frame(String video) throws Exception {
        File jpg = File.createTempFile("frame", ".jpg");
        // Extracts one frame from the start of the video into a temp jpg for pixel comparison.
        new ScreenExtractor().renderOneImage(new MultimediaObject(new File(video)), -1, -1, 0, jpg, 1);
        return ImageIO.read(jpg);
    }

    @Test
    public void turnsBuildOnEachOtherMirrorAndSave() throws Exception {
        String source = TestSupport.sample("rotate.mp4");
        open(source);
        // With no turn tapped, generate still gives a quarter turn: the 320x240 sample comes out
        // 240x320.
        String left = generate();
        VideoSize size = new MultimediaObject(new File(left)).getInfo().getVideo().getSize();
        assertEquals("240x320", size.getWidth() + "x" + size.getHeight());
        // The preview is switched to the generated file.
        assertEquals(left, shadowOf((VideoView) screen.findViewById(R.id.vvRotate)).getVideoPath());

        // Turning right undoes the earlier quarter turn, and the mirror flips the result. The
        // output is the source mirrored: the same 320 width, with source pixel x matching pixel
        // 319 - x, so x = 20 is compared against 299.
        tap(R.id.ivTurnRight);
        tap(R.id.ivTurnJx);
        String mirrored = generate();
        BufferedImage before = frame(source);
        BufferedImage after = frame(mirrored);
        assertEquals(before.getWidth(), after.getWidth());
        for (int x = 20; x < 320; x += 60) {
            int expected = before.getRGB(x, 60);
            int actual = after.getRGB(319 - x, 60);
            // Shifts 0, 8 and 16 take the blue, green and red bytes. Each may differ by under 48
            // because the frames pass through lossy encoding.
            for (int shift = 0; shift < 24; shift += 8) {
                assertTrue(Math.abs((expected >> shift & 255) - (actual >> shift & 255)) < 48);
            }
        }

        // Saving copies the current video under its own name to the public Movies folder, shows
        // save_suc and finishes the screen.
        tap(R.id.tvDeriveVideo);
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.save_suc), TestSupport.toast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(mirrored).getName()).exists());
    }

    @Test
    public void aFileThatIsNotAVideoFailsTheTurn() throws Exception {
        File text = new File(TestSupport.sample("note.mp4"));
        Files.write(text.toPath(), "not a video".getBytes());
        open(text.getPath());
        tap(R.id.ivGenerate);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.rotate_video_def), TestSupport.toast());
        // A failed turn keeps the original path and shows rotate_video_def.
        assertEquals(text.getPath(), VideoRotateActivity.videoPath);
    }

    @Test
    public void previewPlaysPausesAndResetsAtTheEnd() throws Exception {
        open(TestSupport.longSample("long.mp4"));
        assertEquals("01:05", ((TextView) screen.findViewById(R.id.tvRotateDuration)).getText().toString());
        TestSupport.checkPreview(screen, screen.findViewById(R.id.vvRotate), screen.findViewById(R.id.sbRotate), R.id.tvRotateTime);
    }

    @Test
    public void opensAndClosesWithoutAVideo() {
        // With no path set, the screen must get from create through destroy without throwing.
        VideoRotateActivity.videoPath = null;
        Robolectric.buildActivity(VideoRotateActivity.class).setup().pause().stop().destroy();
    }
}
