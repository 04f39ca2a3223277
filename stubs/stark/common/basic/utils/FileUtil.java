// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.UUID;

public class FileUtil {

    /** A new unique path in the folder dir (made if missing) under the app's files folder. */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        return new File(folder, UUID.randomUUID() + suffix).getPath();
    }
}
