/*
 * Exercises VideoFormatActivity on real files. The chosen format, name and three dialog choices
 * must produce a converted file of that format and size, a copy in the public Movies folder, and a
 * saved record for each run. Start must ask for the first missing choice, and the preview must
 * follow a 65 s video.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.hhsszs.sheng.R;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;
import ws.schild.jave.MultimediaObject;
import ws.schild.jave.info.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class VideoFormatActivityTest {

    private VideoFormatActivity screen;

    @Before
    public void open() throws Exception {
        open(TestSupport.sample("source.mp4"));
    }

    private void open(String path) {
        // The blankj utilities need the application before the screen uses them.
        Utils.init(RuntimeEnvironment.getApplication());
        // Set before building, because the screen reads the path while it is created.
        VideoFormatActivity.videoPath = path;
        screen = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a choice dialog, taps its row and confirms. */
    private void choose(int row, int list, int confirm) {
        tap(list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the RecyclerView lay out its rows; before that,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) dialog.findViewById(R.id.rvDialogFormatList)).findViewHolderForAdapterPosition(row).itemView.performClick();
        dialog.findViewById(confirm).performClick();
    }

    private void rename(String name) {
        tap(R.id.llFileName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogFormatRename)).setText(name);
        dialog.findViewById(R.id.ivDialogFormatRenameConfirm).performClick();
    }

    private List<v9.f_2> records() {
        List<v9.f_2> records = SPUtil.getObject(screen, new TypeToken<List<v9.f_2>>() {}.getType());
        // With nothing saved yet the read gives null, which is treated as an empty list so size
        // checks start at 0.
        return records == null ? java.util.Collections.emptyList() : records;
    }

    @Test
    public void convertsWithTheChosenSettingsAndKeepsEachRecord() throws Exception {
        tap(R.id.tvFormatMkv);
        rename("clip");
        // Row 2 of the resolution dialog is 720P, checked below both as the label and as a
        // 1280x720 output.
        choose(2, R.id.llFbl, R.id.ivDialogFblConfirm);
        choose(1, R.id.llMl, R.id.ivDialogMlConfirm);
        choose(3, R.id.llZl, R.id.ivDialogZlConfirm);
        assertEquals("720P", text(R.id.tvFbl));
        tap(R.id.tvVideoFormatStart);
        // The button stays disabled until the conversion finishes, and is enabled again
        // afterwards.
        assertFalse(screen.findViewById(R.id.tvVideoFormatStart).isEnabled());
        Dialog progress = ShadowDialog.getLatestDialog();
        // Conversion finishes asynchronously, so the first saved record marks its end.
        TestSupport.waitFor(() -> records().size() == 1);

        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pbFormat)).getProgress());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tvDialogFormatTurnComp).getVisibility());
        // The converted file is written under myTemp in the external-first files path, named from
        // the chosen name and format.
        File out = new File(PathUtils.getFilesPathExternalFirst() + "/myTemp/clip.mkv");
        VideoSize size = new MultimediaObject(out).getInfo().getVideo().getSize();
        assertEquals("1280x720", size.getWidth() + "x" + size.getHeight());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mkv").exists());
        // Record field a holds the output path, and c holds the format.
        assertEquals(out.getPath(), records().get(0).a);
        assertEquals("mkv", records().get(0).c);
        assertTrue(screen.findViewById(R.id.tvVideoFormatStart).isEnabled());

        // Only the name changes and the earlier format and choices still apply. The new record is
        // appended at index 1, with b as the file name.
        rename("clip2");
        tap(R.id.tvVideoFormatStart);
        TestSupport.waitFor(() -> records().size() == 2);
        assertEquals("clip2.mkv", records().get(1).b);

        // The completion label on the progress dialog returns to HomeActivity and finishes this
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogFormatTurnComp).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startAsksForEachMissingChoiceInOrder() {
        // The order checked is format, name, resolution, then the llMl choice, then the llZl
        // choice. Each tap of start shows the toast for the first missing one and starts nothing.
        tap(R.id.tvVideoFormatStart);
        assertEquals(screen.getString(R.string.please_sel_format), TestSupport.toast());
        tap(R.id.tvFormat3gp);
        tap(R.id.tvVideoFormatStart);
        assertEquals(screen.getString(R.string.please_input_name), TestSupport.toast());
        rename("x");
        tap(R.id.tvVideoFormatStart);
        assertEquals(screen.getString(R.string.please_sel_fbl), TestSupport.toast());
        choose(0, R.id.llFbl, R.id.ivDialogFblConfirm);
        tap(R.id.tvVideoFormatStart);
        assertEquals(screen.getString(R.string.please_sel_ml), TestSupport.toast());
        choose(0, R.id.llMl, R.id.ivDialogMlConfirm);
        tap(R.id.tvVideoFormatStart);
        assertEquals(screen.getString(R.string.please_sel_zl), TestSupport.toast());
        // Start stays enabled after each refusal, since no conversion began.
        assertTrue(screen.findViewById(R.id.tvVideoFormatStart).isEnabled());
    }

    @Test
    public void previewPlaysPausesSeeksAndResetsAtTheEnd() throws Exception {
        open(TestSupport.longSample("long.mp4"));
        assertEquals("00:00", text(R.id.tvFormatTime));
        // Duration is shown as mm:ss, so 65 s reads "01:05".
        assertEquals("01:05", text(R.id.tvFormatDuration));
        TestSupport.checkPreview(screen, screen.findViewById(R.id.vvFormat), screen.findViewById(R.id.sbFormat), R.id.tvFormatTime);
    }
}
