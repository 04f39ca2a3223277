/*
 * Turns each home entry into a screen. Format and rotate first ask the system for a video, with a
 * request code that says which screen wants it. onActivityResult then converts the returned uri to
 * a file path, stores it in that screen's static videoPath and opens the screen. Shoot opens the
 * camera screen directly.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.hhsszs.sheng.R;
import com.hhsszs.sheng.databinding.ActivityHomeBinding;

import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoShootActivity;

/** The start: opens format conversion or rotation on a video the system picks, or the camera. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Distinct codes tell onActivityResult which screen the picked video is for.
     */
    private static final int REQ_FORMAT = 1;
    private static final int REQ_ROTATE = 2;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeFormat.setOnClickListener(this);
        mDataBinding.tvHomeRotate.setOnClickListener(this);
        mDataBinding.tvHomeShoot.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeFormat:
                pickVideo(REQ_FORMAT);
                break;
            case R.id.tvHomeRotate:
                pickVideo(REQ_ROTATE);
                break;
            case R.id.tvHomeShoot:
                startActivity(VideoShootActivity.class);
                break;
        }
    }

    private void pickVideo(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no intent, opens nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = UriUtils.uri2File(data.getData()).getPath();
        if (requestCode == REQ_FORMAT) {
            // Set before startActivity, so the path is in place when the format screen is created.
            VideoFormatActivity.videoPath = path;
            startActivity(VideoFormatActivity.class);
        } else {
            VideoRotateActivity.videoPath = path;
            startActivity(VideoRotateActivity.class);
        }
    }
}
