package com.otaliastudios.cameraview;

import java.io.File;

/** What the camera would report, played through CameraView's own callback dispatcher: its GL preview does not run here. */
public final class CameraReports {

    /**
     * This sits in the library's package so a test can reach mCameraCallbacks and mListeners.
     */
    public static void recordingStart(CameraView view) {
        view.mCameraCallbacks.dispatchOnVideoRecordingStart();
    }

    public static void recordingEnd(CameraView view) {
        view.mCameraCallbacks.dispatchOnVideoRecordingEnd();
    }

    public static void videoTaken(CameraView view, File file) {
        // Only the file is set; every other result field keeps the stub's default.
        VideoResult.Stub result = new VideoResult.Stub();
        result.file = file;
        view.mCameraCallbacks.dispatchOnVideoTaken(result);
    }

    public static int listeners(CameraView view) {
        return view.mListeners.size();
    }
}
