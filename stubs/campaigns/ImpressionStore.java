// Stand-in for Firebase In-App Messaging's ImpressionStorageClient, as the app names it: the
// campaigns already shown, kept in memory and written by storage to a file (one line per
// impression: the campaign id, a tab, the time in ms).
package campaigns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Completable;
import protos.ImpressionItem;
import protos.ImpressionList;

public final class ImpressionStore {

    /** The list when nothing was shown yet. */
    public static final ImpressionList EMPTY_IMPRESSIONS = ImpressionList.getDefaultInstance();

    /** Writes the list to the store's file. */
    public final Storage storage;

    /** The list last written; EMPTY_IMPRESSIONS until then. */
    volatile ImpressionList current = EMPTY_IMPRESSIONS;

    public ImpressionStore(File file) {
        storage = new Storage(file);
    }

    /** The list last written. */
    public ImpressionList current() {
        return current;
    }

    public static final class Storage {
        private final File file;

        Storage(File file) {
            this.file = file;
        }

        /** Writes the list (replacing the file) when subscribed. */
        public Completable write(ImpressionList list) {
            return Completable.fromAction(() -> {
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Cannot make " + parent);
                }
                File temp = new File(file.getPath() + ".tmp");
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
                    for (ImpressionItem item : list.getImpressions()) {
                        writer.write(item.campaignId + "\t" + item.impressionTimestampMillis + "\n");
                    }
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("Cannot write " + file);
                }
            });
        }
    }
}
