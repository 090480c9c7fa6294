/*
 * Turns the AARs that Maven copied under target/aars into inputs the JVM build can use, all in one
 * run of main. Each main-scope AAR goes through unpack, which unzips its jars into target/classes,
 * saves its resource files (leaving out -v30 and newer folders) after rewrite, and records its
 * manifest package. Test-scope AARs only have their jars unzipped into test-classes, and only when
 * no main AAR has the same file name. The collected resource folders and packages then feed a
 * single aapt command, after which aapt's R.java for each committed package is deleted. main
 * clears target/aar-res and the generated folder first, so every run starts empty.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling (java tools/PrepareAndroid.java BASEDIR): puts the classes of the
 * copied AARs on the class path, copies their res/ with the rewrites aapt v1 needs, runs aapt over the app's
 * and the libraries' resources (library R classes into target/generated-sources/aapt; the app's committed R
 * stays the one compiled), and writes Robolectric's test_config.properties.
 */
public class PrepareAndroid {
    /**
     * The platform's framework resources, passed to aapt with -I so that library resources can
     * refer to android: attributes and styles.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** R classes that the first commit holds, with their ids; aapt's copies are not compiled. */
    static final Set<String> COMMITTED_R = Set.of("com.example.birdsong", "com.google.android.play.corecommon");
    /**
     * Finds an API qualifier in a resource folder name: "values-v31" gives 31, and
     * "values-night-v8" gives 8.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * A <macro> definition together with the whitespace after it; group 1 is the name and group 2
     * the body, which cannot contain another tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path resRoot = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(resRoot);
        deleteTree(gen);
        Files.createDirectories(gen);

        // File names of the main AARs; a test AAR with the same name is skipped, so its jars are
        // unzipped only once, into target/classes.
        Set<String> mainNames = new LinkedHashSet<>();
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainNames.add(aar.getFileName().toString());
            unpack(aar, target.resolve("classes"), resRoot, resDirs, packages);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null, null, null);
            }
        }
        // Packages whose R is committed are kept out of --extra-packages. Any R.java that aapt
        // still writes for them, such as one for the manifest's own package, is deleted after the
        // run.
        packages.removeAll(COMMITTED_R);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("app.ap_");
        // -m makes aapt create package folders under -J, and --auto-add-overlay lets later -S
        // folders add resources. The app's res comes first, and aapt gives the first match from
        // left to right precedence, so the app's values win over the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // The library packages are joined with colons, so aapt writes an R.java with the same ids
        // for each one; -F writes the resource APK that the test config names below.
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", packages)));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build here, before any R.java is deleted and before the config
        // is written.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        for (String pkg : COMMITTED_R) {
            Files.deleteIfExists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
        }

        // Robolectric reads this file from com/android/tools on the test class path. It names the
        // manifest, the APK aapt built and the package whose R holds the ids.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.example.birdsong\n");
    }

    /**
     * The .aar files directly inside dir, sorted so every run unpacks them in the same order; a
     * missing dir gives an empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /**
     * When resRoot, resDirs and packages are null, only the jars are unpacked, as for test AARs.
     * Resource files are read and written as ISO-8859-1, which maps each byte to one char, so all
     * their bytes, binary files included, pass the text rewrites unchanged.
     */
    static void unpack(Path aar, Path classes, Path resRoot, List<String> resDirs, Set<String> packages)
            throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Map<String, String> resFiles = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : zip.stream().toList()) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzip(in, classes);
                    }
                } else if (resRoot != null && n.startsWith("res/") && !e.isDirectory()) {
                    // The folder name is the text between "res/" and the next slash. A file is
                    // kept when its folder has no version or one up to 29: "values-v31" is dropped
                    // and "layout-v21" is kept.
                    Matcher v = VERSION.matcher(n.substring(4, n.indexOf('/', 4)));
                    if (!v.find() || Integer.parseInt(v.group(1)) <= 29) {
                        resFiles.put(n, new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.ISO_8859_1));
                    }
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    // Only the first package attribute counts; a manifest without one adds
                    // nothing.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
        // An AAR with no kept resources adds no -S folder.
        if (resFiles.isEmpty()) {
            return;
        }
        // Macros are collected from all of this AAR's files before any file is rewritten, so a
        // reference resolves wherever its definition is. A later definition with the same name
        // replaces an earlier one.
        Map<String, String> macros = new LinkedHashMap<>();
        for (String text : resFiles.values()) {
            Matcher m = MACRO.matcher(text);
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        // Each AAR gets its own folder under resRoot, named after the file, and its res subfolder
        // becomes its -S entry.
        Path res = resRoot.resolve(name);
        for (Map.Entry<String, String> f : resFiles.entrySet()) {
            String text = f.getValue();
            if (f.getKey().endsWith(".xml")) {
                text = rewrite(text, f.getKey().startsWith("res/values"), macros);
            }
            Path out = res.resolve(f.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, text.getBytes(StandardCharsets.ISO_8859_1));
        }
        resDirs.add(res.resolve("res").toString());
    }

    /** The rewrites of library resources: each keeps the resource's meaning in a form aapt v1 reads. */
    static String rewrite(String text, boolean values, Map<String, String> macros) {
        // Definitions are removed first, then references are replaced. A macro whose body is
        // "@string/x" turns each "@macro/name" into "@string/x".
        text = MACRO.matcher(text).replaceAll("");
        for (Map.Entry<String, String> m : macros.entrySet()) {
            text = text.replace("@macro/" + m.getKey(), m.getValue());
        }
        // In layouts and other non-values XML, each "@id/ attribute value becomes "@+id/, which
        // declares the id when no other file does.
        if (!values) {
            return text.replace("\"@id/", "\"@+id/");
        }
        // The short <id> form becomes <item type="id">, with or without a body. A dimen ending in
        // % becomes an item: <dimen name="a">50%</dimen> gives <item type="dimen"
        // name="a">50%</item>.
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // Both orders of format and name are handled, so an android: attribute always ends up as a
        // bare reference without a format.
        text = text.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // android:lStar is declared instead as a local float attribute named android_lStar.
        return text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
    }

    /**
     * Copies each file entry of a jar stream into dir, replacing files written by an earlier jar,
     * so the last AAR in sorted order wins for a duplicate class; module-info.class is skipped.
     * The ZipInputStream is not closed here, so the caller's try closes the underlying stream.
     */
    static void unzip(InputStream jar, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().endsWith("module-info.class")) {
                continue;
            }
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Deletes the paths in reverse sorted order, so each child, which sorts after its parent, is
     * deleted before its folder. A missing dir is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) {
                    Files.delete(p);
                }
            }
        }
    }
}
