// Stand-in for Luban (top.zibin.luban, image compressor; not served on Maven Central): it
// compresses nothing and hands back the input files unchanged.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /**
     * Context is ignored here; Luban uses it to find its cache folder.
     */
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<String> paths = new ArrayList<>();
        private OnCompressListener listener;

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Size in KB under which a file would be left alone; every file is left alone here. */
        public Builder ignoreBy(int size) {
            return this;
        }

        /** Which files would be compressed; none is compressed here. */
        public Builder filter(CompressionPredicate predicate) {
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Reports each file (unchanged) to the listener. */
        public void launch() {
            // Calls the listener at once on the calling thread, whereas Luban compresses in the
            // background and posts callbacks to the main thread.
            for (String path : paths) {
                if (listener == null) {
                    continue;
                }
                listener.onStart();
                if (path == null) {
                    listener.onError(new IOException("no file"));
                } else {
                    listener.onSuccess(new File(path));
                }
            }
        }

        /** The loaded files, unchanged. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(new File(path));
            }
            return files;
        }
    }
}
