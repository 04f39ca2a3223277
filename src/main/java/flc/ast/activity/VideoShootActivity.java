/*
 * Records camera video snapshots into generated work files, copies each finished clip to public
 * storage and hands its path to TakeCompActivity.videoPath. initData requests camera and
 * microphone permission, and only a grant configures cameraView and its listener. Recording is
 * started or stopped from ivVideoShootStart, or from taps on llContainer when isChu is on. With
 * the delay option, a 3 s countdown runs on a worker thread while the main thread waits 3000 ms
 * before capturing. The listener starts and stops a one-second counter shown in tvShootTime.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hhsszs.sheng.R;
import com.hhsszs.sheng.databinding.ActivityVideoShootBinding;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class VideoShootActivity extends BaseAc<ActivityVideoShootBinding> {

    /**
     * True exactly when Flash.TORCH has been set on cameraView by the light button.
     */
    private boolean isLight = false;//手电筒不选中
    private boolean isDelay = false;//延迟3秒拍摄不选中
    /**
     * While false, taps on llContainer are ignored and only ivVideoShootStart can record.
     */
    private boolean isChu = false;//是否直接拍照模式选中


    /**
     * Main-thread handler created in initView and used only for the recording-seconds counter.
     */
    private Handler mhandler;
    /**
     * Seconds elapsed in the current recording, reset to 0 by startRecordTime.
     */
    private int mTakeTime;

    @Override
    public int onCreate() {
        return R.layout.activity_video_shoot;
    }


    @Override
    public void initView() {
        mDataBinding.ivShootBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoShootStart.setOnClickListener(this);
        mDataBinding.ivVideoShootLight.setOnClickListener(this);
        mDataBinding.ivVideoShootDelay.setOnClickListener(this);
        mDataBinding.llContainer.setOnClickListener(this);
        mDataBinding.ivVideoShootChu.setOnClickListener(this);
        mhandler = new Handler();
        mTakeTime = 0;
    }

    /**
     * Binding the camera to this activity's lifecycle lets CameraView open and close it with the
     * screen; the picture size and the listener are set afterwards.
     */
    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);
        // The picture size is picked from sizes whose pixel count is screen height times width,
        // combined with the filter that keeps the sizes as wide as the screen.
        int with = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        SizeSelector size = SizeSelectors.maxArea(height * with);
        SizeSelector sameWidth = SizeSelectors.withFilter(new WidthFilter(with));
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(size, sameWidth));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            // Clearing the label and stopping the counter here covers stops from either
            // ivVideoShootStart or llContainer.
            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvShootTime.setText("");
                stopRecordTime();
            }

            @Override
            public void onVideoRecordingStart() {
                mDataBinding.tvShootTime.setText("0s");
                startRecordTime();
            }

            // Runs once the clip file is finished: its path becomes TakeCompActivity.videoPath and
            // a public copy is made.
            @Override
            public void onVideoTaken(VideoResult result) {
                TakeCompActivity.videoPath = result.getFile().getPath();
                ToastUtils.showShort(R.string.take_complete);
                FileP2pUtil.copyPrivateVideoToPublic(mContext, result.getFile().getPath());
            }

            @Override
            public void onPictureTaken(PictureResult result) {
            }
        });
    }

    /**
     * Camera and microphone are both requested for video with sound; on denial only a toast shows
     * and cameraView is never configured.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).
                reqPermissionDesc(getString(R.string.get_camera_permission)).
                callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }

                    @Override
                    public void onDenied(boolean isAlwaysDenied) {
                        ToastUtils.showShort(R.string.no_permission);
                    }
                }).request();
    }

    /**
     * Accepts only an exact width match. On a 1080 px wide screen a 1080x1920 size passes and a
     * 720x1280 size does not; height is not checked here.
     */
    private static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    // Accessors called from outside this class (CountdownRunnable and WidthFilter)
    public static void countdownAlt(VideoShootActivity activity) {
        activity.runCountdownAlt();
    }

    public static boolean acceptsSize(int width, Size size) {
        return matchesWidth(width, size);
    }

    public static void countdown(VideoShootActivity activity) {
        activity.runCountdown();
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Counts 3, 2, 1, posting each number to the UI thread and sleeping 1 s between them, so it
     * has to run off the main thread. count copies i because the Runnable needs an effectively
     * final value. An interrupt only cuts that second's sleep short, and the loop moves on to the
     * next number.
     */
    private void runCountdown() {
        for (int i = 3; i != 0; i--) {
            try {
                int count = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvShootCountdown.setVisibility(View.VISIBLE);
                        mDataBinding.tvShootCountdown.setText("" + count);
                    }
                });
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same 3, 2, 1 countdown as runCountdown, step for step.
     */
    private void runCountdownAlt() {
        for (int i = 3; i != 0; i--) {
            try {
                int count = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvShootCountdown.setVisibility(View.VISIBLE);
                        mDataBinding.tvShootCountdown.setText("" + count);
                    }
                });
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Only flips the mode and its icon; the mode is read when llContainer is tapped.
            case R.id.ivVideoShootChu:
                if (isChu) {
                    isChu = false;
                    mDataBinding.ivVideoShootChu.setImageResource(R.drawable.chupingpai1);
                } else {
                    isChu = true;
                    mDataBinding.ivVideoShootChu.setImageResource(R.drawable.chupingpai2);
                }
                break;
            // Only flips the flag and its icon; it takes effect on the next recording start.
            case R.id.ivVideoShootDelay:
                if (isDelay) {
                    isDelay = false;
                    mDataBinding.ivVideoShootDelay.setImageResource(R.drawable.yanshiguan1);
                } else {
                    isDelay = true;
                    mDataBinding.ivVideoShootDelay.setImageResource(R.drawable.s3);
                }
                break;
            // TORCH keeps the light on continuously while recording, unlike a capture-time flash.
            case R.id.ivVideoShootLight:
                if (isLight) {
                    isLight = false;
                    mDataBinding.cameraView.setFlash(Flash.OFF);
                    mDataBinding.ivVideoShootLight.setImageResource(R.drawable.shanguangdeng2);
                } else {
                    isLight = true;
                    mDataBinding.cameraView.setFlash(Flash.TORCH);
                    mDataBinding.ivVideoShootLight.setImageResource(R.drawable.shanguangdeng1);
                }
                break;
            case R.id.ivVideoShootStart:
                // isTakingVideo() reporting an active capture means this press stops it. Otherwise a
                // new output file is generated and recording starts.
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                } else {
                    String videoPath = WorkPathUtil.generateVideoFilePath(null);
                    if (isDelay) {
                        // The worker thread shows the numbers while this main-thread post fires
                        // after 3000 ms, hides the label and starts capture; the two use separate
                        // timers that both span about 3 s.
                        new Thread(new CountdownRunnable(this, 0)).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.tvShootCountdown.setVisibility(View.GONE);
                                // A null path from WorkPathUtil leaves no file to write, so
                                // nothing is recorded.
                                if (videoPath != null) {
                                    mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
                                }
                            }
                        }, 3000);
                    } else {
                        if (videoPath != null) {
                            mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
                        }
                    }
                }
                break;
            case R.id.llContainer:
                // Taps on the whole container act as a second shutter only in isChu mode and are
                // ignored otherwise.
                if (!isChu) {
                    return;
                }
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                } else {
                    String videoPath = WorkPathUtil.generateVideoFilePath(null);
                    if (isDelay) {
                        // Same flow as ivVideoShootStart, except that CountdownRunnable receives 1
                        // instead of 0.
                        new Thread(new CountdownRunnable(this, 1)).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.tvShootCountdown.setVisibility(View.GONE);
                                if (videoPath != null) {
                                    mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
                                }
                            }
                        }, 3000);
                    } else {
                        if (videoPath != null) {
                            mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
                        }
                    }
                }
                break;
        }
    }


    /**
     * Resets to 0 and removes any pending tick first, so two chains never run at once. The first
     * tick shows 1s after 1000 ms, following the 0s set in onVideoRecordingStart.
     */
    private void startRecordTime() {
        mTakeTime = 0;
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
        mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    /**
     * Adds one second per tick and reposts itself every 1000 ms until stopRecordTime removes it.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mTakeTime++;
            mDataBinding.tvShootTime.setText(mTakeTime + "s");
            mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

}
