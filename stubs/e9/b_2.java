// Stand-in for the maker's video editor, which no registry serves: hands the work to JAVE's ffmpeg.
package e9;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import ws.schild.jave.Encoder;
import ws.schild.jave.EncoderException;
import ws.schild.jave.MultimediaObject;
import ws.schild.jave.encode.AudioAttributes;
import ws.schild.jave.encode.EncodingAttributes;
import ws.schild.jave.encode.VideoAttributes;
import ws.schild.jave.info.MultimediaInfo;
import ws.schild.jave.info.VideoSize;
import ws.schild.jave.progress.EncoderProgressListener;

/** Writes each result as a new mp4, off the main thread. */
public class b_2 {

    private final Handler main = new Handler(Looper.getMainLooper());

    /** Re-encodes the video to width x height at bitRate bits per second. */
    public void b(String path, int width, int height, int bitRate, d9.b_2 listener) {
        VideoAttributes video = new VideoAttributes();
        video.setSize(new VideoSize(width, height));
        video.setBitRate(bitRate);
        encode(path, video, listener);
    }

    /** Turns the video rotation degrees counter-clockwise and, when isMirror, mirrors it left-right. */
    public void f(String path, int rotation, boolean isMirror, d9.b_2 listener) {
        StringBuilder filter = new StringBuilder("null");
        for (int turns = rotation / 90 % 4; turns > 0; turns--) {
            filter.append(",transpose=cclock");
        }
        if (isMirror) {
            filter.append(",hflip");
        }
        VideoAttributes video = new VideoAttributes();
        video.addFilter(filter::toString);
        encode(path, video, listener);
    }

    private void encode(String path, VideoAttributes video, d9.b_2 listener) {
        video.setCodec("libx264");
        EncodingAttributes attributes = new EncodingAttributes()
                .setOutputFormat("mp4")
                .setVideoAttributes(video)
                .setAudioAttributes(new AudioAttributes().setCodec("aac"));
        String target = FileUtil.generateFilePath("/editor", VideoFormat.MP4.getSuffix());
        new Thread(() -> {
            try {
                new Encoder().encode(new MultimediaObject(new File(path)), new File(target), attributes,
                        new EncoderProgressListener() {
                            @Override
                            public void sourceInfo(MultimediaInfo info) {
                            }

                            @Override
                            public void progress(int permil) {
                                main.post(() -> listener.b(permil / 10));
                            }

                            @Override
                            public void message(String message) {
                            }
                        });
                main.post(() -> {
                    listener.b(100);
                    listener.onSuccess(target);
                });
            } catch (EncoderException | RuntimeException e) {
                main.post(() -> listener.a(e.getMessage()));
            }
        }).start();
    }
}
