/* Stand-in for Luban (top.zibin.luban, not served): get() hands back the loaded paths as Files
 * without compressing them. */
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final List<String> paths = new ArrayList<>();

        public Builder load(List<String> list) {
            if (list != null) {
                paths.addAll(list);
            }
            return this;
        }

        /** One File per loaded (non-null) path, in the same order; the images are left as they are. */
        public List<File> get() {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                if (path != null) {
                    files.add(new File(path));
                }
            }
            return files;
        }
    }
}
