/*
 * Runs its three steps in a fixed order. main parses argv into the static args map first, because
 * every other method reads its settings from there. Next, copySources fills sourcesDir. Then
 * unpack handles the main AAR list and the test AAR list, and the aapt2 calls compile and link the
 * resources. unpack adds to two collections that main owns, resZips and packages, and the final
 * link uses both; run and deleteTree are helpers shared by all steps.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources):
 * 1. copies the source roots into sourcesDir, leaving out the files and folders listed in the leaveOut lists
 *    (paths relative to the project: build/left-out.txt for good, build/not-yet-compiled.txt until they compile);
 * 2. unpacks each resolved AAR's classes.jar and libs/*.jar into the (test) classes folder and extracts its res/;
 * 3. compiles every res/ folder with aapt2 and links them with the app's own res/ and manifest against androidJar
 *    (Debian's framework-res.apk), writing resources.ap_ for Robolectric and R.java for the app, each AAR package and
 *    extraPackages.
 * Arguments are key=value pairs (see pom.xml).
 */
public class AndroidResources {
    /**
     * Filled by main before any other method runs. A key that is not given reads as null and fails
     * where it is used; for example, Paths.get(null) throws.
     */
    static Map<String, String> args = new HashMap<>();

    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            // Splits at the first '=', so values may contain '=': a=b=c stores key a with value
            // b=c. An argument with no '=' gives index -1, and substring throws.
            int i = a.indexOf('=');
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        copySources();
        Path work = Paths.get(args.get("workDir"));
        Files.createDirectories(work);
        List<Path> resZips = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Main AARs are unpacked before test AARs, so their res.zip files come earlier in resZips
        // and in the -R list.
        unpack(args.get("aars"), Paths.get(args.get("classesDir")), work, resZips, packages);
        unpack(args.get("testAars"), Paths.get(args.get("testClassesDir")), work, resZips, packages);
        for (String res : args.get("res").split(",")) {
            Path dir = Paths.get(res);
            if (Files.isDirectory(dir)) {
                // Named by the count so far, so names never clash: after two AAR zips, the first
                // app folder becomes app-2.zip. Folders that do not exist are skipped and take no
                // number.
                Path zip = work.resolve("app-" + resZips.size() + ".zip");
                run(args.get("aapt2"), "compile", "--dir", dir.toString(), "-o", zip.toString());
                resZips.add(zip);
            }
        }
        // The empty default splits to one empty entry, which the next line removes. The TreeSet
        // drops duplicates and keeps the joined list sorted.
        packages.addAll(Arrays.asList(args.getOrDefault("extraPackages", "").split(":")));
        packages.remove("");
        Path gen = Paths.get(args.get("genDir"));
        // Emptied first, so R.java files for packages no longer listed don't remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> link = new ArrayList<>(List.of(args.get("aapt2"), "link", "-I", args.get("androidJar"),
                "--manifest", args.get("manifest"), "-o", work.resolve("resources.ap_").toString(),
                "--java", gen.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--extra-packages", String.join(":", packages)));
        // These come after the AAR zips, so the app's own resources are listed last. In aapt2, a
        // later -R overrides an earlier resource with the same name, and --auto-add-overlay lets
        // these overlays add new resources.
        for (Path zip : resZips) {
            link.add("-R");
            link.add(zip.toString());
        }
        run(link.toArray(new String[0]));
    }

    /**
     * Copies every regular file under each sources root into sourcesDir at the same relative path,
     * unless the file lies under a leaveOut entry.
     */
    static void copySources() throws IOException {
        Path out = Paths.get(args.get("sourcesDir"));
        Set<Path> skip = new HashSet<>();
        for (String name : args.get("leaveOut").split(",")) {
            Path list = Paths.get(name);
            // The list's grandparent is taken as the project root, so each list path needs two
            // parent levels: /p/build/left-out.txt gives /p.
            Path project = list.getParent().getParent();
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                // Blank lines and # lines are ignored. Entries are normalized so they compare with
                // the normalized file paths.
                if (!line.isEmpty() && !line.startsWith("#")) skip.add(project.resolve(line).normalize());
            }
        }
        // Wiped first, so files deleted from the sources or newly left out don't survive from an
        // earlier run.
        deleteTree(out);
        for (String root : args.get("sources").split(",")) {
            Path src = Paths.get(root);
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> files = Files.walk(src)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Path.startsWith compares whole name elements: the entry src/a leaves out
                    // src/a/B.java but not src/ab/C.java.
                    if (skip.stream().anyMatch(f.normalize()::startsWith)) continue;
                    Path target = out.resolve(src.relativize(f));
                    Files.createDirectories(target.getParent());
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
    }

    /**
     * listFile holds AAR paths joined by the platform path separator; a missing or blank file does
     * nothing.
     */
    static void unpack(String listFile, Path classes, Path work, List<Path> resZips, Set<String> packages) throws Exception {
        String list = Files.exists(Paths.get(listFile)) ? Files.readString(Paths.get(listFile)).trim() : "";
        if (list.isEmpty()) return;
        Files.createDirectories(classes);
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (String aar : list.split(File.pathSeparator)) {
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aars").resolve(name);
            Path stamp = dir.resolve(".done");
            // The .done stamp is written only after extraction and compilation finish. A run cut
            // short leaves no stamp, so that AAR's folder is wiped and redone next time; stamped
            // AARs are skipped.
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aar)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (e.isDirectory()) continue;
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { extractJar(in, classes); }
                        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                            Path t = dir.resolve(n);
                            Files.createDirectories(t.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t); }
                        }
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) {
                    run(args.get("aapt2"), "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
                }
                Files.createFile(stamp);
            }
            // Runs for stamped AARs too, so resZips and packages list every AAR on each run.
            if (Files.exists(dir.resolve("res.zip"))) resZips.add(dir.resolve("res.zip"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = pkg.matcher(Files.readString(manifest));
                // Takes the first package="..." attribute in the manifest text; a manifest without
                // one adds nothing.
                if (m.find()) packages.add(m.group(1));
            }
        }
    }

    /**
     * Writes each jar entry under classes, overwriting any earlier file of the same name, so a
     * later jar wins.
     */
    static void extractJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
            Path t = classes.resolve(e.getName()).normalize();
            // Entries whose normalized path leaves classes, such as ../x.class, are skipped.
            if (!t.startsWith(classes)) continue;
            Files.createDirectories(t.getParent());
            // Copies only the current entry's bytes; the loop then moves to the next entry.
            Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Merges stderr into stdout and reads all output before waitFor, so a full pipe cannot stall
     * the child. Prints non-blank lines except "Unknown chunk type" notices. A non-zero exit code
     * throws and names the whole command.
     */
    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            if (!line.isBlank() && !line.contains("Unknown chunk type")) System.out.println(line);
        }
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before parents: a, a/b, a/b/c are deleted as a/b/c, a/b,
            // a, so each folder is empty when its turn comes.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
