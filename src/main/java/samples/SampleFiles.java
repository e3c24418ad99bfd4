package samples;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import enhance.EnhanceVersion;

/**
 * The app's sample pictures: the asset folders named in names are copied at start into the app's
 * external files folder, where the pickers and the animation maker read them.
 */
public final class SampleFiles {
    public static final SampleFiles INSTANCE = new SampleFiles();
    public static final SampleFiles instance = INSTANCE;

    private static final String ANIMATION = "animationtemplate";
    public static final List<String> names = Collections.singletonList(ANIMATION);

    /** Copies assets/name/* into the external files folder; files already there are kept. */
    public static synchronized void copySampleFilesToExternalDir(Context context, String name) {
        try {
            String[] files = context.getAssets().list(name);
            if (files == null) return;
            File dir = folder(context, name);
            dir.mkdirs();
            for (String file : files) {
                File target = new File(dir, file);
                if (target.exists()) continue;
                // Written under a temporary name first, so a reader never sees half a picture.
                File tmp = new File(dir, file + ".tmp");
                try (InputStream in = context.getAssets().open(name + "/" + file);
                     OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                tmp.renameTo(target);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File folder(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), name);
    }

    /** The sample pictures of the animation templates, in name order (copied first if needed). */
    public ArrayList<String> getListSampleAnimation(Context context) {
        copySampleFilesToExternalDir(context, ANIMATION);
        File[] files = folder(context, ANIMATION).listFiles((dir, n) -> !n.endsWith(".tmp"));
        ArrayList<String> paths = new ArrayList<>();
        if (files == null) return paths;
        Arrays.sort(files);
        for (File f : files) paths.add(f.getAbsolutePath());
        return paths;
    }

    /** The name a sample picture is known by: its file name without the extension. */
    public String sampleName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Where the ready-made result of a sample picture for a style is kept. */
    public String resultPath(Context context, EnhanceVersion version, String sampleName) {
        return new File(folder(context, "results/" + version.getPath()), sampleName + ".jpg").getAbsolutePath();
    }
}
