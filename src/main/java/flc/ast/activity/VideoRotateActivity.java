/*
 * Lets the user pick a left or right rotation and an optional mirror, runs the rotation on the
 * video at videoPath, plays the result in vvRotate and copies it to public storage on export.
 * initData reads the duration, and setPlayer wires the seek bar and completion handling. onResume
 * then starts playback and the mTaskUpdateTime loop, which onStop halts. Each successful rotation
 * replaces videoPath with its output path, so later rotations and the export work on the latest
 * result rather than the first input.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.hhsszs.sheng.R;
import com.hhsszs.sheng.databinding.ActivityVideoRotateBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Screen that rotates the video at the static videoPath, previews it and copies the result to
 * public storage. Callers must set videoPath before starting this screen, or initData leaves the
 * player unset.
 */
public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Mirror choice toggled by ivTurnJx and read when ivGenerate starts a rotation; it starts
     * false.
     */
    private boolean isMirror;
    /**
     * Duration in milliseconds from MediaUtil, used for the seek bar range and the total-time
     * label.
     */
    private long videoLength;
    /**
     * Posts the position refresh task; setPlayer replaces it with a fresh Handler.
     */
    private Handler mHandler = new Handler();

    /**
     * Static so the launching screen can set it before start; it is also overwritten with each
     * rotation's output path.
     */
    public static String videoPath;

    private int flag = 0;//0左转 1右转

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    /**
     * On every resume the player seeks to 1 ms, shows the pause icon and restarts playback and the
     * refresh loop, so returning to the screen resumes playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.vvRotate.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.vvRotate.start();
        startTime();
    }

    @Override
    public void onStop() {
        // Stops the refresh loop while the screen is hidden, since the task otherwise keeps
        // reposting itself.
        super.onStop();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivRotateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivTurnLeft.setOnClickListener(this);
        mDataBinding.ivTurnRight.setOnClickListener(this);
        mDataBinding.ivTurnJx.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    /**
     * Shows a 0% progress dialog, then hands videoPath, the angle and the mirror flag to the
     * rotation call along with a callback. On success the dialog closes, videoPath takes the new
     * path, and the preview reloads and plays from the start. The override of b rewrites the
     * dialog with the given percent. The override of a closes the dialog and shows the failure
     * toast, leaving videoPath unchanged.
     */
    private void startRotate(int rotation, boolean isMirror) {
        showDialog(getString(R.string.rotate_video_ing) + "0" + getString(R.string.unit_percent));
        a9.a_2.a.f(videoPath, rotation, isMirror, new d9.b_2() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                videoPath = path;
                mDataBinding.vvRotate.setVideoPath(videoPath);
                mDataBinding.vvRotate.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.vvRotate.start();
                startTime();
            }

            @Override
            public void b(int percent) {
                showDialog(getString(R.string.rotate_video_ing) + percent + getString(R.string.unit_percent));
            }

            @Override
            public void a(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_video_def);
            }
        });
    }


    /**
     * Removes the highlight from both direction frames so only the newly chosen one is marked
     * afterwards; flTurnJx is left alone because mirroring is chosen separately.
     */
    private void clearSelection() {
        mDataBinding.flTurnLeft.setBackground(null);
        mDataBinding.flTurnRight.setBackground(null);
    }

    /**
     * Shows the saving dialog, waits 1000 ms, then copies videoPath to public storage inside
     * doBackground. The emitted empty string carries no data; accept ignores it, closes the
     * dialog, shows the success toast and posts a FinishRunnable for this activity 500 ms later.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new FinishRunnable(VideoRotateActivity.this), 500);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Prepares the preview for videoPath: seek range, time labels, seek-on-release and completion
     * handling. For example, a 125400 ms video gives a seek bar max of 125 and a duration label
     * from TimeUtil.getMmss(125400).
     */
    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar range is the duration in whole seconds, which onStopTrackingTouch turns
        // back into milliseconds.
        mDataBinding.sbRotate.setMax((int) (videoLength / 1000));
        mDataBinding.tvRotateTime.setText("00:00");
        mDataBinding.tvRotateDuration.setText(TimeUtil.getMmss(videoLength));

        mDataBinding.sbRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb at 62 seeks to 62000 ms; seeking happens only on release,
                // since onProgressChanged does nothing.
                mDataBinding.vvRotate.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.vvRotate.setVideoPath(videoPath);
        // Seeking to 1 ms positions the player at the first frame before playback starts.
        mDataBinding.vvRotate.seekTo(1);

        mDataBinding.vvRotate.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Rewinds the label, seek bar and player to the start, shows the play icon and stops
            // the refresh loop, so the next tap on ivVideoPlay plays from the beginning.
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvRotateTime.setText("00:00");
                mDataBinding.sbRotate.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Posts the refresh task at once; each run reposts itself, so the loop continues until
     * stopTime removes it.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Every 500 ms writes the current position to the time label and, in whole seconds, to the
     * seek bar. At 65300 ms the bar moves to 65, matching the seconds range set in setPlayer.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvRotateTime.setText(TimeUtil.getMmss(mDataBinding.vvRotate.getCurrentPosition()));
            mDataBinding.sbRotate.setProgress(mDataBinding.vvRotate.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatches the clicks registered with this listener in initView; ivRotateBack has its
        // own listener and does not arrive here.
        switch (view.getId()) {
            case R.id.ivGenerate:
                // flag is only ever set to 0 or 1 by the direction buttons and starts at 0, so
                // generating without picking a direction rotates left.
                switch (flag) {
                    case 0:
                        // Both branches differ only by the isMirror flag passed to the rotation call.
                        // Left uses 90 and right uses 270.
                        if (isMirror) {
                            startRotate(90, true);
                        } else {
                            startRotate(90, false);
                        }
                        break;
                    case 1:
                        if (isMirror) {
                            startRotate(270, true);
                        } else {
                            startRotate(270, false);
                        }
                        break;
                }
                break;
            // Toggles the isMirror flag that is passed to the rotation, with the highlight on
            // flTurnJx reflecting the state.
            case R.id.ivTurnJx:
                if (isMirror) {
                    isMirror = false;
                    mDataBinding.flTurnJx.setBackground(null);
                } else {
                    isMirror = true;
                    mDataBinding.flTurnJx.setBackgroundResource(R.drawable.kk001);
                }
                break;
            case R.id.ivTurnLeft:
                // Recording the direction and moving the highlight happen together, so the marked
                // frame matches the direction ivGenerate will use.
                flag = 0;
                clearSelection();
                mDataBinding.flTurnLeft.setBackgroundResource(R.drawable.kk001);
                break;
            case R.id.ivTurnRight:
                flag = 1;
                clearSelection();
                mDataBinding.flTurnRight.setBackgroundResource(R.drawable.kk001);
                break;
            case R.id.ivVideoPlay:
                // Play and pause keep the icon, the player and the refresh loop in step; pausing
                // also stops the loop, so the seek bar freezes.
                if (mDataBinding.vvRotate.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.vvRotate.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.vvRotate.start();
                    startTime();
                }
                break;
            case R.id.tvDeriveVideo:
                // Export copies whatever videoPath holds now: the last successful rotation's
                // output, or the original if no rotation succeeded.
                saveVideo();
                break;
        }
    }
}
