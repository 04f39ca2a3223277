/*
 * Exercises VideoShootActivity with a fake back camera, with camera events played through
 * CameraReports. With permissions granted, the torch and delay controls change the camera and its
 * icons, and start runs a 3-2-1 countdown. The elapsed label then counts recorded seconds, and a
 * taken video is stored, announced and copied to Movies. With permissions denied, no camera
 * listener is added.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.hhsszs.sheng.R;
import com.otaliastudios.cameraview.CameraReports;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import flc.ast.TestSupport;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class VideoShootActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private VideoShootActivity screen;
    private CameraView camera;

    @Before
    public void backCamera() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Robolectric has no cameras by default; adding one default camera info entry lets the
        // camera view find a back camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    private void open() {
        screen = Robolectric.buildActivity(VideoShootActivity.class).setup().get();
        camera = screen.findViewById(R.id.cameraView);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void recordsWithTorchAndDelayAndHandsOnTheVideo() throws Exception {
        // Permissions are granted before opening, so the screen sets the camera up instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        open();
        assertEquals(Mode.PICTURE, camera.getMode());
        // Exactly one listener is registered on the camera after a granted open.
        assertEquals(1, CameraReports.listeners(camera));

        // Each tap toggles the flash between TORCH and OFF, and the icon changes with it.
        screen.findViewById(R.id.ivVideoShootLight).performClick();
        assertEquals(Flash.TORCH, camera.getFlash());
        assertEquals(R.drawable.shanguangdeng1, icon(R.id.ivVideoShootLight));
        screen.findViewById(R.id.ivVideoShootLight).performClick();
        assertEquals(Flash.OFF, camera.getFlash());
        assertEquals(R.drawable.shanguangdeng2, icon(R.id.ivVideoShootLight));

        // One tap of the delay control selects the 3 s delay.
        screen.findViewById(R.id.ivVideoShootDelay).performClick();
        assertEquals(R.drawable.s3, icon(R.id.ivVideoShootDelay));
        screen.findViewById(R.id.ivVideoShootStart).performClick();
        TextView countdown = screen.findViewById(R.id.tvShootCountdown);
        // Each digit is awaited in turn because the countdown advances on its own timing; the
        // label is hidden once it ends.
        for (String digit : new String[]{"3", "2", "1"}) {
            TestSupport.waitFor(() -> digit.equals(countdown.getText().toString()));
        }
        TestSupport.waitFor(() -> countdown.getVisibility() == View.GONE);

        CameraReports.recordingStart(camera);
        // idle(0) runs the posted update, and each further second on the clock adds one to the
        // label.
        idle(0);
        assertEquals("0s", text(R.id.tvShootTime));
        idle(1000);
        assertEquals("1s", text(R.id.tvShootTime));
        idle(1000);
        assertEquals("2s", text(R.id.tvShootTime));
        CameraReports.recordingEnd(camera);
        idle(1000);
        // One second after recording ends, the label is empty.
        assertEquals("", text(R.id.tvShootTime));

        File video = new File(TestSupport.sample("shot.mp4"));
        CameraReports.videoTaken(camera, video);
        idle(0);
        // The taken file's path is handed on through TakeCompActivity.videoPath, along with the
        // take_complete toast and a copy in Movies under the same name.
        assertEquals(video.getPath(), TakeCompActivity.videoPath);
        assertEquals(screen.getString(R.string.take_complete), TestSupport.toast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "shot.mp4").exists());
    }

    @Test
    public void deniedPermissionsLeaveTheCameraUnset() {
        open();
        // The permission request runs in blankj's UtilsTransActivity, built here from the intent
        // that started it so the denial can be answered.
        UtilsTransActivity dialog = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.no_permission), TestSupport.toast());
        // Denial shows no_permission and registers no camera listener.
        assertEquals(0, CameraReports.listeners(camera));
    }
}
