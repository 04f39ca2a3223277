// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {

    /** Copies the app's video, under the same name, into the public Movies folder. */
    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return FileUtils.copy(path, new File(movies, new File(path).getName()).getPath());
    }
}
