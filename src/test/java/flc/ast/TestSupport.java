package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hhsszs.sheng.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/** The tests' sample video, their wait for background work, and the text of the last toast. */
public final class TestSupport {

    /** A copy of the 2 s, 320x240 sample video under this name in the app's files folder. */
    public static String sample(String name) throws IOException {
        // REPLACE_EXISTING lets several tests reuse a name, and every call restores a fresh copy.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (InputStream in = TestSupport.class.getResourceAsStream("/sample.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    /** A 65 s video, made with JAVE's ffmpeg, under this name in the app's files folder. */
    public static String longSample(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // This makes a blue 64x48 video at 1 frame per second for 65 s. Being longer than a
        // minute, it shows a duration of 01:05. The -y flag overwrites an earlier file of the same
        // name.
        Process ffmpeg = new ProcessBuilder(new DefaultFFMPEGLocator().getExecutablePath(), "-y", "-v", "error",
                "-f", "lavfi", "-i", "color=c=blue:s=64x48:r=1:d=65", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        // A nonzero ffmpeg exit fails the test here.
        assertEquals(0, ffmpeg.waitFor());
        return file.getPath();
    }

    /** Runs the main looper, its clock keeping pace, until done holds; a minute at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs 600 rounds of 100 ms, or 60 s. Real time passes for background threads and
        // looper time passes for posted delays, so both move together.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /**
     * A screen's preview of the long sample: its seek bar counts all 65 seconds, a drag seeks in
     * seconds, play / pause switches the video and its icon, the end resets the time label and the bar.
     */
    public static void checkPreview(Activity screen, VideoView video, SeekBar bar, int timeLabel) {
        TextView time = screen.findViewById(timeLabel);
        assertEquals(65, bar.getMax());
        bar.setProgress(61);
        // The screen seeks only when the touch is released: bar value 61 becomes position 61000
        // ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(61000, video.getCurrentPosition());
        // The bar is zeroed so the periodic update must restore it. After 500 ms of looper time it
        // reads 61 again and the label reads "01:01".
        bar.setProgress(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("01:01", time.getText().toString());
        assertEquals(61, bar.getProgress());
        ImageView play = screen.findViewById(R.id.ivVideoPlay);
        assertTrue(video.isPlaying());
        play.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.bofang1, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.zanting1, shadowOf(play.getDrawable()).getCreatedFromResId());
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals("00:00", time.getText().toString());
        assertEquals(0, bar.getProgress());
        assertEquals(R.drawable.bofang1, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    public static String toast() {
        // A toast must have been shown, since getLatestToast is null otherwise.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
