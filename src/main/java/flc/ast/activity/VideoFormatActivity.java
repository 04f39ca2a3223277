/*
 * Lets the user preview a video and choose an output container, a file name, a resolution, a
 * bitrate and a label from an fps list, then converts the video and keeps a record of the result.
 * initData and initView fill the labels and build three bottom picker dialogs, and onResume starts
 * playback plus a Handler task that moves the time label and seek bar every 500 ms. Every click,
 * including those inside the dialogs, goes through onClickCallback, which writes the sel* fields.
 * startConv checks that all of them are set before comVideo runs with the mapped width, height and
 * bitrate. On success, saveVideo copies the output under /myTemp with the chosen suffix, renames
 * it, passes it to FileP2pUtil.copyPrivateVideoToPublic, and saveRecord appends an entry to a list
 * kept through SPUtil.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hhsszs.sheng.R;
import com.hhsszs.sheng.databinding.ActivityVideoFormatBinding;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FormatAdapter;
import flc.ast.bean.FormatBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkRecycleView;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    private Dialog myFblDialog;
    private Dialog myMlDialog;
    private Dialog myZlDialog;
    /**
     * Set to one of mp4, 3gp, avi, mkv or mov by the format buttons; an empty value means nothing
     * is chosen, and startConv rejects it.
     */
    private String selFormat = "";
    /**
     * These hold the names of the confirmed rows in the resolution, bitrate and fps dialogs; each
     * stays empty until its dialog's confirm button is tapped.
     */
    private String selFbl = "";
    private String selMl = "";
    private String selZl = "";
    /**
     * Base name without an extension; saveVideo appends the suffix, so "trip" with mp4 chosen
     * becomes "trip" followed by the MP4 suffix.
     */
    private String newName = "";
    private List<FormatBean> fblList = new ArrayList<>();
    private List<FormatBean> mlList = new ArrayList<>();
    private List<FormatBean> zlList = new ArrayList<>();
    private FormatAdapter zlAdapter;
    private FormatAdapter fblAdapter;
    private FormatAdapter mlAdapter;
    /**
     * Static source path read by initData, setPlayer, renameDialog and comVideo; initData does
     * nothing when it is empty.
     */
    public static String videoPath;
    /**
     * These are the indexes of the highlighted row in the fbl, ml and zl lists; they start at 0 to
     * match the first entry, which is added with true, so confirming without a tap picks row 0.
     */
    private int oldPosition1 = 0;
    private int oldPosition2 = 0;
    private int oldPosition3;
    private EditText dialogRename;
    private Dialog myRenameDialog;
    /**
     * Duration of videoPath in milliseconds, the unit the seek bar setup and the time labels
     * assume.
     */
    private long videoLength;
    private Dialog myFormatTurnDialog;

    private TextView dialogFormatTurnComp;
    private TextView dialogFormatPro;
    private ProgressBar pbFormat;
    private TextView dialogFormatTurnText;
    private TextView dialogFormatTurnTitle;
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    /**
     * Only width, height and bitrate reach the conversion call; suffix is applied afterwards, when
     * saveVideo copies and renames the output.
     */
    private void comVideo(int width, int height, int bitrate, final String suffix) {
        // The dialog must already exist: the tvVideoFormatStart branch calls formatTurnDialog
        // before startConv so this field and its progress views are set.
        myFormatTurnDialog.show();
        a9.a_2.a.b(videoPath, width, height, bitrate, new d9.b_2() {
            @Override
            public void a(String str) {
                // The a override closes the progress dialog, re-enables the start button so the
                // user can try again, and shows the conv_def message.
                myFormatTurnDialog.dismiss();
                mDataBinding.tvVideoFormatStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void b(int i) {
                // The b override receives a whole percentage, so 42 fills the bar to 42 and shows
                // "42" followed by the unit_percent string.
                pbFormat.setProgress(i);
                dialogFormatPro.setText(i + getString(R.string.unit_percent));
                // Only at exactly 100 does the completion button appear; it is the only way out of
                // the non-cancelable dialog apart from the a override dismissing it.
                if (i == 100) {
                    dialogFormatTurnComp.setVisibility(View.VISIBLE);
                    dialogFormatTurnTitle.setText(getString(R.string.format_comp_title));
                    dialogFormatTurnText.setText(getString(R.string.format_comp_tip));
                }
            }

            @Override
            public void onSuccess(String str) {
                // The button is re-enabled here and again when saveVideo finishes copying, so it
                // is usable after both steps.
                mDataBinding.tvVideoFormatStart.setEnabled(true);
                saveVideo(str, suffix);
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // Read once here; setPlayer later turns it into the seek bar range and duration label on
        // each resume.
        videoLength = MediaUtil.getDuration(videoPath);
        String videoName = FileUtils.getFileName(videoPath);
        // Takes the text after the last dot: "clip.final.mp4" gives "mp4". With no dot,
        // lastIndexOf returns -1, so the whole name is shown.
        String oldFormat = videoName.substring(videoName.lastIndexOf(".") + 1, videoName.length());
        mDataBinding.tvFileName.setText(getString(R.string.please_input_name));
        mDataBinding.tvZl.setText(getString(R.string.please_sel_zl));
        mDataBinding.tvFbl.setText(getString(R.string.please_sel_fbl));
        mDataBinding.tvMl.setText(getString(R.string.please_sel_ml));
        mDataBinding.tvOldFormat.setText(getString(R.string.play_format_text2) + oldFormat);
    }

    @Override
    public void initView() {
        mDataBinding.ivFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // All of these views, and the confirm and cancel buttons inside the dialogs, share the
        // same listener, so onClickCallback must tell them apart by id.
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.llFormatSettings.setOnClickListener(null);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.llFbl.setOnClickListener(this);
        mDataBinding.llMl.setOnClickListener(this);
        mDataBinding.llZl.setOnClickListener(this);
        mDataBinding.tvVideoFormatStart.setOnClickListener(this);
        // The three picker dialogs and their adapters are built once here, before any click or
        // item tap can reach the code that reads them.
        fblDialog();
        mlDialog();
        zlDialog();
    }

    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Each dialog sits at the bottom and is 90% of the screen width, so a 1080 px wide screen
        // gives 972 px.
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        ImageView ivDialogZlConfirm = inflate.findViewById(R.id.ivDialogZlConfirm);
        ImageView ivDialogZlCancel = inflate.findViewById(R.id.ivDialogZlCancel);
        ivDialogZlConfirm.setOnClickListener(this);
        ivDialogZlCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDialogFormatList.setAdapter(zlAdapter = new FormatAdapter());
        // Only the first entry is passed true, matching oldPosition3's start at 0, so exactly one
        // row begins highlighted.
        FormatListHelper.add("80fps", true, zlList);
        FormatListHelper.add("50fps", false, zlList);
        FormatListHelper.add("40fps", false, zlList);
        FormatListHelper.add("30fps", false, zlList);
        FormatListHelper.add("20fps", false, zlList);
        zlAdapter.setList(zlList);
        // Row taps only move the highlight through onItemClickCallback; selZl changes only when
        // ivDialogZlConfirm is tapped.
        zlAdapter.setOnItemClickListener(this);
    }

    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);
        ImageView ivDialogMlConfirm = inflate.findViewById(R.id.ivDialogMlConfirm);
        ImageView ivDialogMlCancel = inflate.findViewById(R.id.ivDialogMlCancel);
        ivDialogMlConfirm.setOnClickListener(this);
        ivDialogMlCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDialogFormatList.setAdapter(mlAdapter = new FormatAdapter());
        // The labels here must match the strings getMl compares, or getMl returns 0 for the
        // confirmed row.
        FormatListHelper.add("250kbps", true, mlList);
        FormatListHelper.add("2000kbps", false, mlList);
        FormatListHelper.add("5000kbps", false, mlList);
        FormatListHelper.add("8000kbps", false, mlList);
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }


    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);
        ImageView ivDialogFblConfirm = inflate.findViewById(R.id.ivDialogFblConfirm);
        ImageView ivDialogFblCancel = inflate.findViewById(R.id.ivDialogFblCancel);
        ivDialogFblConfirm.setOnClickListener(this);
        ivDialogFblCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDialogFormatList.setAdapter(fblAdapter = new FormatAdapter());
        // getWidth and getHeight compare selFbl against these exact labels, so renaming one here
        // means updating both methods.
        FormatListHelper.add("2k", true, fblList);
        FormatListHelper.add("1080P", false, fblList);
        FormatListHelper.add("720P", false, fblList);
        FormatListHelper.add("540P", false, fblList);
        FormatListHelper.add("480P", false, fblList);
        fblAdapter.setList(fblList);
        fblAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer runs on every resume: it creates a new Handler and reloads the video, so
        // returning to the screen restarts from the first frame.
        setPlayer();
        // Seeking to 1 ms rather than 0 shows the first frame before start resumes playback.
        mDataBinding.vvFormat.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.vvFormat.start();
        startTime();
    }

    private void setPlayer() {
        // The update task is posted on this Handler; onStop removes it before a later onResume
        // replaces the Handler, so no task keeps running on an old one.
        mHandler = new Handler();
        // The seek bar's range is the duration in whole seconds, so onStopTrackingTouch turns
        // its progress back into the milliseconds VideoView.seekTo takes. A drag to 30 seeks to 30 s.
        mDataBinding.sbFormat.setMax((int) (videoLength / 1000));

        mDataBinding.tvFormatTime.setText("00:00");
        mDataBinding.tvFormatDuration.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbFormat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.vvFormat.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.vvFormat.setVideoPath(videoPath);
        // Shows the first frame as soon as the path is loaded.
        mDataBinding.vvFormat.seekTo(1);
        mDataBinding.vvFormat.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvFormatTime.setText("00:00");
                mDataBinding.sbFormat.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                // Rewinds to 1 ms so the next start plays from the beginning, and stopTime halts
                // updates while nothing plays.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Reposts itself every 500 ms until stopTime removes it, so the label and bar lag playback by
     * at most half a second.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvFormatTime.setText(TimeUtil.getMmss(mDataBinding.vvFormat.getCurrentPosition()));
            // The progress is in whole seconds to match the max set in setPlayer: 65400 ms gives
            // 65.
            mDataBinding.sbFormat.setProgress(mDataBinding.vvFormat.getCurrentPosition() / 1000);//时间轴
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes only pending posts of this task from the current mHandler; a run already in
        // progress posts again.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the self-posting update loop while the activity is not visible; onResume restarts
        // it.
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvFormatMp4:
                // Resetting all five backgrounds first leaves exactly one format button
                // highlighted.
                clearFormat();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.kk2);
                selFormat = "mp4";
                break;
            case R.id.tvFormat3gp:
                clearFormat();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.kk2);
                selFormat = "3gp";
                break;
            case R.id.tvFormatAvi:
                clearFormat();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.kk2);
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearFormat();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.kk2);
                selFormat = "mkv";
                break;
            case R.id.tvFormatMov:
                clearFormat();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.kk2);
                selFormat = "mov";
                break;
            case R.id.llFileName:
                // The rename dialog is rebuilt on each open, so its extension label reflects the
                // selFormat current at that moment.
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.llFbl:
                myFblDialog.show();
                break;
            case R.id.llMl:
                myMlDialog.show();
                break;
            case R.id.llZl:
                myZlDialog.show();
                break;
            case R.id.ivDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogZlConfirm:
                // Reads the last tapped row, not the row shown when the dialog opened; cancel
                // leaves oldPosition3 as tapped, so the next confirm still uses that row.
                selZl = zlAdapter.getItem(oldPosition3).name;
                mDataBinding.tvZl.setText(selZl);
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogMlCancel:
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogMlConfirm:
                selMl = mlAdapter.getItem(oldPosition2).name;
                mDataBinding.tvMl.setText(selMl);
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.ivDialogFblConfirm:
                selFbl = fblAdapter.getItem(oldPosition1).name;
                mDataBinding.tvFbl.setText(selFbl);
                myFblDialog.dismiss();
                break;
            case R.id.tvVideoFormatStart:
                // Built before validation so comVideo finds the dialog and its views; when a check
                // fails, the dialog is created but never shown.
                formatTurnDialog();
                startConv();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                // May store an empty string; startConv then refuses to start and asks for a name.
                newName = dialogRename.getText().toString();
                mDataBinding.tvFileName.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivVideoPlay:
                // The play icon and the update loop are switched together with playback so the
                // seek bar moves only while the video plays.
                if (mDataBinding.vvFormat.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.vvFormat.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.vvFormat.start();
                    startTime();
                }
                break;
            case R.id.tvDialogFormatTurnComp:
                myFormatTurnDialog.dismiss();
                // Leaves the converter after the completion button, finishing this activity so
                // back does not return to it.
                startActivity(HomeActivity.class);
                finish();
                break;
        }
    }

    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        // Not cancelable, so back or outside taps cannot hide progress while the conversion runs.
        myFormatTurnDialog.setCancelable(false);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);

        dialogFormatTurnComp.setOnClickListener(this);
    }

    private void startConv() {
        // Checks run in this order and stop at the first empty value: format, name, resolution,
        // bitrate, fps.
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
        } else if (TextUtils.isEmpty(selFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
        } else if (TextUtils.isEmpty(selMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
        } else if (TextUtils.isEmpty(selZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
        } else {
            // Disabled only after every check passes, which blocks a second start while one
            // conversion is running.
            mDataBinding.tvVideoFormatStart.setEnabled(false);
            // The checks above guarantee non-empty selFbl and selMl, so the mapping methods
            // receive one of the confirmed labels.
            comVideo(getWidth(), getHeight(), getMl(), getFormat());
        }
    }

    private String getFormat() {
        // MP4 is the default, and it is also what an unmatched selFormat yields.
        String suffix = VideoFormat.MP4.getSuffix();
        if (selFormat.equals("mp4")) {
            suffix = VideoFormat.MP4.getSuffix();
        } else if (selFormat.equals("avi")) {
            suffix = VideoFormat.AVI.getSuffix();
        } else if (selFormat.equals("mkv")) {
            suffix = VideoFormat.MKV.getSuffix();
        } else if (selFormat.equals("3gp")) {
            suffix = VideoFormat.THREE_GP.getSuffix();
        } else if (selFormat.equals("mov")) {
            suffix = VideoFormat.MOV.getSuffix();
        }
        return suffix;
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        // With bottom gravity, y lifts the rename dialog 50 px above the bottom edge.
        attributes.y = 50;
        window.setAttributes(attributes);

        ImageView ivDialogFormatRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogFormatRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView tvDialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);

        String name = FileUtils.getFileName(videoPath);
        String oldFormat = name.substring(name.lastIndexOf(".") + 1, name.length());
        tvDialogFormat.setText("." + oldFormat);
        // Shows the chosen container when there is one: for "movie.avi" with mp4 chosen, the label
        // reads ".mp4".
        tvDialogFormat.setText(selFormat.isEmpty() ? "." + oldFormat : "." + selFormat);

        ivDialogFormatRenameCancel.setOnClickListener(this);
        ivDialogFormatRenameConfirm.setOnClickListener(this);
    }

    private void clearFormat() {
        // Every format button returns to the unselected shape; callers then highlight the one
        // tapped.
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_format);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // One handler serves three adapters, so the adapter reference decides which list and which
        // oldPosition field to update.
        if (adapter == fblAdapter) {
            // The old row is cleared before the new one is set, so tapping the highlighted row
            // clears it and then sets it again, leaving it selected.
            fblAdapter.getItem(oldPosition1).selected = false;
            fblAdapter.notifyItemChanged(oldPosition1);
            oldPosition1 = position;
            fblAdapter.getItem(oldPosition1).selected = true;
            // notifyItemChanged on just the two affected indexes rebinds only those rows instead
            // of the whole list.
            fblAdapter.notifyItemChanged(oldPosition1);
        } else if (adapter == mlAdapter) {
            mlAdapter.getItem(oldPosition2).selected = false;
            mlAdapter.notifyItemChanged(oldPosition2);
            oldPosition2 = position;
            mlAdapter.getItem(oldPosition2).selected = true;
            mlAdapter.notifyItemChanged(oldPosition2);
        } else if (adapter == zlAdapter) {
            zlAdapter.getItem(oldPosition3).selected = false;
            zlAdapter.notifyItemChanged(oldPosition3);
            oldPosition3 = position;
            zlAdapter.getItem(oldPosition3).selected = true;
            zlAdapter.notifyItemChanged(oldPosition3);
        }
    }


    private void saveVideo(final String videoPath, final String suffix) {
        // doBackground emits the copied path, and accept receives that path as o.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String o) {
                // Renames the copy in place to the chosen name plus suffix, e.g. "trip" with the
                // MP4 suffix.
                FileUtils.rename(o, newName + suffix);
                String renamedPath = PathUtils.getFilesPathExternalFirst() + "/myTemp/" + newName + suffix;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, renamedPath);
                saveRecord(renamedPath, 100, true);//保存记录
                mDataBinding.tvVideoFormatStart.setEnabled(true);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // This videoPath is the parameter, the converted output, not the static source
                // field.
                String path = FileUtil.generateFilePath("/myTemp", suffix);
                FileUtils.copy(videoPath, path);
                emitter.onNext(path);
            }
        });
    }

    private int getWidth() {
        int width = 0;
        // Maps each resolution label to a width; with getHeight this gives 2560x1440, 1920x1080,
        // 1280x720, 960x540 and 640x480, and an unmatched label gives 0.
        if (selFbl.equals("2k")) {
            width = 2560;
        } else if (selFbl.equals("1080P")) {
            width = 1920;
        } else if (selFbl.equals("720P")) {
            width = 1280;
        } else if (selFbl.equals("540P")) {
            width = 960;
        } else if (selFbl.equals("480P")) {
            width = 640;
        }
        return width;
    }

    private int getHeight() {
        int height = 0;
        if (selFbl.equals("2k")) {
            height = 1440;
        } else if (selFbl.equals("1080P")) {
            height = 1080;
        } else if (selFbl.equals("720P")) {
            height = 720;
        } else if (selFbl.equals("540P")) {
            height = 540;
        } else if (selFbl.equals("480P")) {
            height = 480;
        }
        return height;
    }

    private int getMl() {
        int mlInt = 0;
        // Each label's number is multiplied by 1024: 250 × 1024 = 256000, and 8000 × 1024 =
        // 8192000; an unmatched label gives 0.
        if (selMl.equals("250kbps")) {
            mlInt = 256000;
        } else if (selMl.equals("2000kbps")) {
            mlInt = 2048000;
        } else if (selMl.equals("5000kbps")) {
            mlInt = 5120000;
        } else if (selMl.equals("8000kbps")) {
            mlInt = 8192000;
        }
        return mlInt;
    }

    private void saveRecord(String path, int progress, boolean isOk) {
        // Builds one entry from the path, its file name, selFormat and the given progress and
        // flag.
        List<v9.f_2> videoList = new ArrayList<>();
        v9.f_2 videoFormatBean = new v9.f_2(path, FileUtils.getFileName(path), selFormat, progress, isOk, true, 0);
        videoList.add(videoFormatBean);

        // Reads the stored list, appends the new entry and writes it back; when nothing is stored
        // or the list is empty, the one-entry list is written instead.
        List<v9.f_2> list = SPUtil.getObject(mContext, new TypeToken<List<v9.f_2>>(){}.getType());
        if (list != null && list.size() > 0) {
            list.addAll(videoList);
            SPUtil.putObject(mContext, list, new TypeToken<List<v9.f_2>>(){}.getType());
        } else {
            SPUtil.putObject(mContext, videoList, new TypeToken<List<v9.f_2>>(){}.getType());
        }
    }
}
