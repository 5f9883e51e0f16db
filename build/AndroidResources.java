// Build step (run by exec-maven-plugin at generate-sources): puts each AAR's classes on the class
// path, links the app's res/ with the AARs' res/ through Debian's aapt2 into the resource apk that
// Robolectric reads, keeps every id that the committed R.java files name, writes the libraries' R
// classes and Robolectric's test_config.properties.
// Arguments: the project folder, the android-all jar.

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything runs as a straight sequence in main. The static base, target and work paths are set
 * there first and every helper below reads them, so no helper can run before main has set them.
 */
public class AndroidResources {
    /**
     * The app's package prefixes every stable-id line, picks the R.java file deleted after linking
     * and goes into the Robolectric config.
     */
    static final String APP = "com.brinevik.mansocia";
    /**
     * Passed with -I in every link, next to the apk that androidExtension builds.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Always among the --extra-packages, whatever the unpacked manifests declare.
     */
    static final String[] EXTRA_PACKAGES = {"com.tencent.qcloud.tuikit.tuichat"};
    /**
     * work is wiped at the start of each run, so unpacked AARs and aapt2 outputs from an earlier
     * run never mix in.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("aar-work");
        deleteTree(work);
        Files.createDirectories(work);
        // Each list holds the .aar entries of a class-path file under target. The runtime entries
        // are removed from test, so an AAR on both lists is unpacked once, into classes, and only
        // runtime AARs give resources.
        List<Path> runtime = aars("aar-runtime.txt"), test = new ArrayList<>(aars("aar-test.txt"));
        test.removeAll(runtime);

        List<Path> resZips = new ArrayList<>();
        // The TreeSet keeps the --extra-packages list sorted and free of duplicates.
        Set<String> packages = new TreeSet<>(Arrays.asList(EXTRA_PACKAGES));
        Map<String, String> macros = new HashMap<>();
        List<Path> libRes = new ArrayList<>();
        // This first pass only gathers. Every macro of every library must be known before any file
        // is rewritten, since one library may use a macro that another defines.
        for (Path aar : runtime) {
            Path dir = unpackAar(aar, target.resolve("classes"));
            if (dir == null) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null) packages.add(pkg);
            if (Files.isDirectory(dir.resolve("res"))) {
                libRes.add(dir.resolve("res"));
                collectMacros(dir.resolve("res"), macros);
            }
        }
        for (Path aar : test) unpackAar(aar, target.resolve("test-classes"));
        // Libraries are compiled before the app, and link passes the zips with -R in this order,
        // so when two define the same resource the app's res/ wins.
        for (Path res : libRes) {
            expandMacros(res, macros);
            resZips.add(compile(res, res.getParent().getFileName().toString()));
        }
        Path appRes = base.resolve("src/main/res");
        resZips.add(compile(appRes, "app"));

        // args[1] is the android-all jar whose R ids the extension package copies.
        Path ext = androidExtension(libRes, args[1]);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");

        // A dry link gives the real names of the styles ("Theme.Brinevik" for R's Theme_Brinevik).
        Path dryIds = work.resolve("dry-ids.txt");
        // The dry link has the same inputs as the real link but no stable ids. Its ids are thrown
        // away, and only the names in dry-ids.txt are used.
        link(manifest, ext, resZips, List.of("--emit-ids", dryIds.toString(), "-o", work.resolve("dry.apk").toString()));
        Map<String, String> realStyle = new HashMap<>();
        for (String line : Files.readAllLines(dryIds)) {
            // Collects each app style under its R field form. For example, Theme.Brinevik is
            // stored under the key Theme_Brinevik.
            Matcher m = Pattern.compile("^" + Pattern.quote(APP) + ":style/(\\S+) = ").matcher(line);
            if (m.find()) realStyle.put(m.group(1).replace('.', '_'), m.group(1));
        }

        // Both committed R.java files feed one map. A name found in both with two different values
        // stops the build.
        Map<String, Integer> committed = new TreeMap<>();
        Map<String, List<String>> committedStyleables = new TreeMap<>();
        readCommittedR(base.resolve("src/main/java/com/brinevik/mansocia/R.java"), committed, committedStyleables);
        readCommittedR(base.resolve("src/main/java/com/brinevik/uicommon/R.java"), committed, committedStyleables);
        StringBuilder stable = new StringBuilder();
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            // Style names go back to their dotted form through realStyle, because the stable-ids
            // file names resources the way aapt2 does. A style the dry link didn't produce keeps
            // its R.java spelling.
            String name = tn[0].equals("style") ? realStyle.getOrDefault(tn[1], tn[1]) : tn[1];
            // For example, style/Theme_Brinevik = 0x7f120001 becomes the line
            // com.brinevik.mansocia:style/Theme.Brinevik = 0x7f120001.
            stable.append(APP).append(':').append(tn[0]).append('/').append(name)
                    .append(String.format(" = 0x%08x%n", e.getValue()));
        }
        Path stableIds = work.resolve("stable-ids.txt");
        Files.writeString(stableIds, stable);

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so that only this link's R classes are there.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("R.txt");
        // --non-final-ids makes the R fields non-final. R.txt lists every linked symbol for check,
        // and resources.apk is the apk the Robolectric config points to.
        List<String> extra = new ArrayList<>(List.of("--stable-ids", stableIds.toString(), "--java", gen.toString(),
                "--non-final-ids", "--extra-packages", String.join(":", packages),
                "--output-text-symbols", symbols.toString(), "-o", target.resolve("resources.apk").toString()));
        Path assets = base.resolve("src/main/assets");
        // -A is passed only when the assets folder exists.
        if (Files.isDirectory(assets)) extra.addAll(List.of("-A", assets.toString()));
        link(manifest, ext, resZips, extra);
        // The committed R.java files are the app's only R classes.
        Files.deleteIfExists(gen.resolve(APP.replace('.', '/')).resolve("R.java"));
        Files.deleteIfExists(gen.resolve("com/brinevik/uicommon/R.java"));

        // Runs after the link so that R.txt exists. A changed id fails the build here rather than
        // in a test.
        check(symbols, committed, committedStyleables);

        Path config = target.resolve("generated-test-resources/config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Written to test resources at com/android/tools/test_config.properties. It points at the
        // manifest, the linked apk and the package that R lookups use.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    /**
     * The file holds one class path joined by the platform's separator. A missing file gives an
     * empty list, and entries not ending in .aar are dropped.
     */
    static List<Path> aars(String file) throws IOException {
        Path p = target.resolve(file);
        if (!Files.exists(p)) return List.of();
        return Arrays.stream(Files.readString(p).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips an AAR into the work folder and its classes.jar and libs/*.jar into classes. */
    static Path unpackAar(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        unzip(Files.newInputStream(aar), dir, n -> true);
        // Walks the whole unpacked tree, so classes.jar and any jar under libs/ are merged into
        // one classes folder.
        try (Stream<Path> s = Files.walk(dir)) {
            // Copies only .class and .kotlin_module entries, and leaves out classes under
            // META-INF/versions, so the plain version of each class is the one kept.
            for (Path jar : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList()))
                unzip(Files.newInputStream(jar), classes, n -> (n.endsWith(".class") && !n.startsWith("META-INF/versions")) || n.endsWith(".kotlin_module"));
        }
        return dir;
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Writes each accepted entry to the same relative path under to, replacing an existing file,
     * so a later jar overwrites a class that an earlier one gave.
     */
    static void unzip(InputStream in, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path points outside to is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches a whole <macro name="..">value</macro> element whose value contains no '<'. Group 1
     * is the name and group 2 the raw value.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * Values are trimmed. When two files define the same name, the one read last wins.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Android 10's aapt2 doesn't know macros: each @macro/x becomes its value. */
    static void expandMacros(Path res, Map<String, String> macros) throws IOException {
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : xmlFiles(res)) {
            String text = Files.readString(f);
            if (!text.contains("macro")) continue;
            // Definitions are removed first so that the older aapt2 never sees a <macro> element.
            String out = MACRO.matcher(text).replaceAll("");
            // Runs at most five rounds, so a macro whose value refers to another macro resolves
            // when nested up to five deep. quoteReplacement keeps $ and backslash in values
            // literal.
            for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
                out = ref.matcher(out).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            }
            Files.writeString(f, out);
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    /**
     * Android 10's framework-res lacks names that newer libraries use (android:lStar,
     * @android:color/system_*): a tiny package "android" gives them with android-all's ids.
     */
    static Path androidExtension(List<Path> libRes, String androidAll) throws Exception {
        Set<String> colors = new TreeSet<>();
        Pattern systemColor = Pattern.compile("@android:color/(system_[a-z0-9_]+)");
        for (Path res : libRes)
            for (Path f : xmlFiles(res)) {
                Matcher m = systemColor.matcher(Files.readString(f));
                while (m.find()) colors.add(m.group(1));
            }
        // With a null parent, this loader sees only android-all's classes, so android.R comes from
        // that jar and not from the build's class path.
        ClassLoader android = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null);
        Class<?> attr = Class.forName("android.R$attr", false, android);
        Class<?> color = Class.forName("android.R$color", false, android);
        StringBuilder values = new StringBuilder("<resources>\n");
        // lStar is always declared, with android-all's id. Colors are declared only when some
        // library file references @android:color/system_....
        values.append("<attr name=\"lStar\" format=\"float\"/>\n");
        values.append(String.format("<public type=\"attr\" name=\"lStar\" id=\"0x%08x\"/>%n", attr.getField("lStar").getInt(null)));
        for (String c : colors) {
            // Each referenced color gets one grey placeholder value plus android-all's id for it.
            // A name android-all lacks makes getField throw and stops the build.
            values.append("<color name=\"").append(c).append("\">#ff888888</color>\n");
            values.append(String.format("<public type=\"color\" name=\"%s\" id=\"0x%08x\"/>%n", c, color.getField(c).getInt(null)));
        }
        values.append("</resources>\n");
        Path dir = work.resolve("android-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path zip = compile(dir.resolve("res"), "android-ext");
        Path apk = work.resolve("android-ext.apk");
        // Linked on its own into an apk so that the main links can include it with -I, like
        // framework-res.
        run(List.of("aapt2", "link", "--manifest", dir.resolve("AndroidManifest.xml").toString(), "-o", apk.toString(), zip.toString()));
        return apk;
    }

    static Path compile(Path res, String name) throws Exception {
        Path zip = work.resolve(name + ".zip");
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        return zip;
    }

    /**
     * Every input is an -R overlay. --auto-add-overlay lets these zips add resources that no
     * earlier input defines, instead of only overriding existing ones.
     */
    static void link(Path manifest, Path ext, List<Path> resZips, List<String> extra) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--manifest", manifest.toString(),
                "-I", FRAMEWORK, "-I", ext.toString(), "--auto-add-overlay"));
        for (Path z : resZips) { cmd.add("-R"); cmd.add(z.toString()); }
        cmd.addAll(extra);
        run(cmd);
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is joined to stdout and all output is read before waitFor, so aapt2 can't block
        // on a full pipe. On a non-zero exit the output is printed, and the message names the
        // first two words, such as failed: aapt2 link.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    /** Reads "type/name" → id and the styleables' attr lists from a committed R.java. */
    static void readCommittedR(Path r, Map<String, Integer> ids, Map<String, List<String>> styleables) throws IOException {
        // type is the nested class last seen. Fields that come before any class line are ignored.
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static (?:final )?int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(r)) {
            Matcher c = cls.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = field.matcher(line);
            if (f.find() && type != null) {
                String v = f.group(2);
                // Hex values go through Long, so an id with the top bit set, such as 0x80000000,
                // wraps to a negative int instead of failing Integer.parseInt.
                int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v);
                String key = type + "/" + f.group(1);
                // Styleable index fields go to their own map as strings. int[] arrays don't match
                // the pattern, and a name present in both files collects both values.
                if (type.equals("styleable")) { styleables.computeIfAbsent(key, k -> new ArrayList<>()).add(String.valueOf(id)); continue; }
                Integer old = ids.put(key, id);
                if (old != null && old != id) throw new IllegalStateException("two ids for " + key);
            }
        }
    }

    /** Every committed id and styleable index that res/ defines must be the linked one. */
    static void check(Path symbols, Map<String, Integer> committed, Map<String, List<String>> styleables) throws IOException {
        Map<String, Integer> linked = new HashMap<>();
        Map<String, Integer> linkedIndex = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            // R.txt lines have the form type, kind, name, value, as in int style Theme_Brinevik
            // 0x7f120001. int[] styleable arrays are skipped because their first word isn't int.
            String[] p = line.split(" ", 4);
            // Styleable entries hold a decimal index keyed by name alone. All other entries hold a
            // hex id keyed type/name, like the committed map.
            if (p[0].equals("int") && p[1].equals("styleable")) linkedIndex.put(p[2], Integer.parseInt(p[3]));
            else if (p[0].equals("int")) linked.put(p[1] + "/" + p[2], (int) Long.parseLong(p[3].substring(2), 16));
        }
        List<String> wrong = new ArrayList<>();
        int missing = 0;
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            Integer id = linked.get(e.getKey());
            // A committed name missing from R.txt is only counted. Only a present name with a
            // different id is an error.
            if (id == null) missing++;
            else if (!id.equals(e.getValue())) wrong.add(e.getKey() + String.format(" 0x%08x, linked 0x%08x", e.getValue(), id));
        }
        for (Map.Entry<String, List<String>> e : styleables.entrySet()) {
            String name = e.getKey().substring("styleable/".length());
            Integer index = linkedIndex.get(name);
            // Only the first committed value of each styleable index is compared, and indexes the
            // link didn't produce are skipped.
            if (index != null && !String.valueOf(index).equals(e.getValue().get(0))) wrong.add("styleable " + name);
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("ids differ from the committed R.java:\n" + String.join("\n", wrong));
        System.out.println("resources linked: " + (committed.size() - missing) + " committed ids kept, "
                + missing + " committed names not defined in res/");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their folders, so each folder is empty when
            // it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
