/*
 * Copies or jetifies each library of the input folder into the output folder. Names starting with
 * an androidx or material group are copied byte for byte. The rest are collected as input/output
 * pairs and handed to a single jetifier Processor run. Inputs whose output is already at least as
 * new are left alone.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Jetifies every *.aar / *.jar of IN_DIR into OUT_DIR (same file name), like AGP's
 * android.enableJetifier=true: rewrites android.support.* references in classes, layouts and
 * manifests to their androidx equivalents. Up-to-date outputs are skipped.
 * Run as a single-file source program: java -cp JETIFIER_CP Jetify.java IN_DIR OUT_DIR
 */
public class Jetify {
    /** file names start with the groupId (maven-dependency-plugin prependGroupId=true). */
    private static final java.util.regex.Pattern ALREADY_ANDROIDX =
            java.util.regex.Pattern.compile("(androidx\\.|com\\.google\\.android\\.material\\.)");

    /**
     * Expects the input folder as args[0] and the output folder as args[1]. With fewer arguments
     * it fails with ArrayIndexOutOfBoundsException before touching any file.
     */
    public static void main(String[] args) throws java.io.IOException {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> todo = new LinkedHashSet<>();
        // listFiles returns null when the input is not a readable folder, and the null check turns
        // that into an empty run. The suffix test is case-sensitive, so "lib.AAR" is ignored.
        File[] files = in.listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
        if (files != null) {
            for (File f : files) {
                File o = new File(out, f.getName());
                // Example: an input modified at time 100 with an output at 120 is skipped;
                // touching the input at 130 makes the output stale, so it is rebuilt.
                if (o.exists() && o.lastModified() >= f.lastModified()) {
                    continue;
                }
                // The stale output must go first, because Files.copy without REPLACE_EXISTING
                // throws when the target exists.
                o.delete();
                // lookingAt anchors the pattern at the start of the name only, so
                // "androidx.core-core.aar" is copied while "foo-androidx.jar" is jetified.
                if (ALREADY_ANDROIDX.matcher(f.getName()).lookingAt()) {
                    // never jetify androidx itself: its string constants must stay
                    java.nio.file.Files.copy(f.toPath(), o.toPath());
                } else {
                    todo.add(new FileMapping(f, o));
                }
            }
        }
        if (todo.isEmpty()) {
            System.out.println("Jetify: all up to date");
            return;
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor4(
                config, false, false, true, false, true, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        int modified = processor.transform2(todo, true, true).getNumberOfLibsModified();
        System.out.println("Jetify: " + todo.size() + " libraries processed, " + modified + " rewritten");
    }
}
