// The build's Android step (Java single-file program, run by exec-maven-plugin in generate-sources):
//  1. mirrors src/main/java into target/src-included, less the files listed in build-excludes.txt;
//  2. unpacks each AAR (target/aar-main.txt, target/aar-test.txt) and copies its classes into
//     target/classes (test-only AARs into target/test-classes);
//  3. copies the app's and the libraries' res with the fix-ups that Debian's aapt (v1) needs;
//  4. runs aapt package (app res first, libraries as overlays) into target/app-resources.ap_ and writes
//     the app's R.java and one R.java per library package, valued from the final table.
// Usage: java tools/AndroidPrep.java <basedir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Set once by main before any step reads them; the collections below only grow during a run.
     */
    static Path base, target;
    static String frameworkRes;
    /**
     * API level taken from the framework APK's versionCode, or 29 when aapt prints none; resource
     * folders with a higher vNN qualifier are left out.
     */
    static int frameworkApi;
    /**
     * Attribute names from aapt's resource dump whose spec line carries flags=0x40000000; only
     * these survive in styles, styleables and XML attributes.
     */
    static final Set<String> publicAttrs = new HashSet<>();
    /**
     * Macro name to body; libraries are read before the app, so the app's definition of a name
     * wins.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Sorted and unique, so the generated attrs.xml is the same for the same input.
     */
    static final Set<String> newerAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        frameworkRes = args[1];
        ensureAapt();
        mirrorSources();
        readFramework();
        List<Path> main = aarList("aar-main.txt");
        // removeAll needs a mutable list, and aarList can return List.of().
        List<Path> test = new ArrayList<>(aarList("aar-test.txt"));
        // A test AAR that is also on the main list is unpacked once, into target/classes only.
        test.removeAll(main);
        // One owner map for main and test AARs, so a class in two differently named AARs stops the
        // build wherever each is unpacked.
        Map<String, String> owners = new HashMap<>();
        List<Path> libs = new ArrayList<>();
        // Only main AARs become libs; test AARs add classes but no resources and no R class.
        for (Path aar : main) libs.add(unpack(aar, target.resolve("classes"), owners));
        for (Path aar : test) unpack(aar, target.resolve("test-classes"), owners);
        // All macros are gathered before the first fixRes, since any resource may use a macro from
        // any library or the app.
        for (Path lib : libs) collectMacros(lib.resolve("res"));
        collectMacros(base.resolve("src/main/res"));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = target.resolve("res-app");
        fixRes(base.resolve("src/main/res"), appRes);
        resDirs.add(appRes);
        for (Path lib : libs) {
            if (!Files.isDirectory(lib.resolve("res"))) continue;
            fixRes(lib.resolve("res"), lib.resolve("res-aapt"));
            resDirs.add(lib.resolve("res-aapt"));
        }
        // This must follow every fixRes call, because fixXml fills newerAttrs; the folder is
        // rebuilt each run, so attributes no longer used drop out.
        Path extra = target.resolve("aar/_newer-framework-attrs/res");
        deleteTree(extra.getParent());
        Files.createDirectories(extra.resolve("values"));
        StringBuilder attrs = new StringBuilder("<resources>\n");
        // The broad format lets aapt accept whatever value a style or layout gives the renamed
        // attribute, e.g. android_foo from a styleable's android:foo.
        for (String a : newerAttrs)
            attrs.append("  <attr name=\"").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
        Files.writeString(extra.resolve("values/attrs.xml"), attrs.append("</resources>\n"));
        resDirs.add(extra);
        aapt(resDirs);
        // Reads the target/aapt/R.txt that aapt just wrote, so it must run after aapt.
        writeLibraryRs(libs);
    }

    static void ensureAapt() throws Exception {
        if (Files.exists(Paths.get(frameworkRes)) && which("aapt")) return;
        // The first install attempt skips updating package lists; only if it fails are the lists
        // updated (that result ignored) and the install retried, now failing the build on error.
        if (run(List.of("apt-get", "install", "-y", "aapt", "android-framework-res"), false) != 0) {
            run(List.of("apt-get", "update"), false);
            run(List.of("apt-get", "install", "-y", "aapt", "android-framework-res"), true);
        }
    }

    static boolean which(String cmd) {
        for (String dir : System.getenv("PATH").split(File.pathSeparator))
            if (Files.isExecutable(Paths.get(dir, cmd))) return true;
        return false;
    }

    static int run(List<String> cmd, boolean mustPass) throws Exception {
        // inheritIO sends the tool's output to the build log; with mustPass, a nonzero exit throws
        // with the command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (mustPass && rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
        return rc;
    }

    // 1. The compiled source tree: links to every file of src/main/java but the excluded ones.
    static void mirrorSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("src-included");
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-excludes.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                // Text from # onward is a comment; entries are paths below src/main/java with
                // forward slashes, e.g. com/x/Foo.java, matched exactly.
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(l);
            }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                // A matched name is removed from the set, so whatever is left afterwards names no
                // file and is reported below.
                if (excluded.remove(rel)) continue;
                Path link = out.resolve(rel);
                wanted.add(link);
                // An existing link is left as it is; anything else in its place is deleted and
                // replaced by a link to the source.
                if (Files.isSymbolicLink(link)) continue;
                Files.createDirectories(link.getParent());
                Files.deleteIfExists(link);
                Files.createSymbolicLink(link, f);
            }
        }
        if (!excluded.isEmpty()) System.out.println("[android-prep] build-excludes.txt names missing files: " + excluded);
        // Every file or link under src-included that this run did not produce, such as a newly
        // excluded or deleted source, is removed; directories stay, even empty ones.
        if (Files.exists(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(p -> !Files.isDirectory(p)).collect(Collectors.toList()))
                    if (!wanted.contains(f)) Files.delete(f);
            }
    }

    static void readFramework() throws Exception {
        String badging = output("aapt", "dump", "badging", frameworkRes);
        // The framework's versionCode='N' from aapt dump badging is read as its API level.
        Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(badging);
        frameworkApi = m.find() ? Integer.parseInt(m.group(1)) : 29;
        Matcher a = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000").matcher(output("aapt", "dump", "resources", frameworkRes));
        while (a.find()) publicAttrs.add(a.group(1));
    }

    static String output(String... cmd) throws Exception {
        // Only standard output is read; the exit status is waited for but not checked.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static List<Path> aarList(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // Paths are joined with the platform path separator, e.g. a.aar:b.aar on Linux; a missing
        // or blank list gives no AARs.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    // 2. Unpacks an AAR and copies its classes into the given output directory.
    static Path unpack(Path aar, Path classes, Map<String, String> owners) throws IOException {
        // The file name without .aar names the folder under target/aar and is the owner recorded
        // for its classes.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // The stamp is written only after a full unzip, so a folder without it, new or left by an
        // interrupted run, is wiped and unzipped again; a stamped folder is reused.
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, e -> true);
            Files.writeString(stamp, aar.toString());
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars)
            unzip(Files.newInputStream(jar), classes, e -> {
                // Ownership is checked for every class outside META-INF before the filter decides,
                // so stubbed classes count too; the same AAR seen twice passes, as prev equals
                // name.
                if (e.endsWith(".class") && !e.startsWith("META-INF/")) {
                    String prev = owners.putIfAbsent(e, name);
                    if (prev != null && !prev.equals(name))
                        throw new IllegalStateException(e + " is in two AARs: " + prev + " and " + name);
                }
                // The module descriptor, multi-release copies, the jar manifest, signature files
                // and classes that a stub replaces are dropped.
                return !e.equals("module-info.class") && !e.startsWith("META-INF/versions/") && !e.equals("META-INF/MANIFEST.MF")
                        && !e.matches("META-INF/.*\\.(SF|RSA|DSA|EC)") && !replacedByStub(e);
            });
        return dir;
    }

    // A library class (with its inner classes) whose stand-in is in stubs/ is not copied: one copy only.
    static boolean replacedByStub(String entry) {
        if (!entry.endsWith(".class")) return false;
        // Cuts .class and everything from the first $, e.g. a/b/C$Inner$1.class gives a/b/C, then
        // looks for stubs/a/b/C.java under base.
        String top = entry.substring(0, entry.length() - 6).replaceAll("\\$.*", "");
        return Files.exists(base.resolve("stubs").resolve(top + ".java"));
    }

    interface EntryFilter { boolean keep(String name); }

    static void unzip(InputStream in, Path dir, EntryFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                // An entry whose normalized path lands outside dir, e.g. one with ../, is skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                byte[] bytes = zip.readAllBytes();
                // A file already there with the same length is not rewritten.
                if (Files.exists(out) && Files.size(out) == bytes.length) continue;
                Files.createDirectories(out.getParent());
                Files.write(out, bytes);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every entry before its parent, so each folder is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    // 3. Resources and their fix-ups for aapt v1.
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only files directly in a values folder, e.g. values or values-v21, are searched; a
            // later macro of the same name replaces an earlier one.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            // MACRO is lazy and DOTALL, so a body may span lines and ends at the first </macro>.
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void fixRes(Path res, Path out) throws IOException {
        // The output is wiped first so removed resources do not linger; an absent source still
        // leaves an empty folder for aapt.
        deleteTree(out);
        Files.createDirectories(out);
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                // The first path element is the resource folder, e.g. values-v31 for
                // values-v31/strings.xml.
                String dirName = rel.getName(0).toString();
                if (newerThanFramework(dirName)) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                // Only XML is rewritten, with values rules when the folder starts with values;
                // other files are copied byte for byte.
                if (f.toString().endsWith(".xml"))
                    Files.writeString(dest, fixXml(Files.readString(f), dirName.startsWith("values")));
                else
                    Files.copy(f, dest);
            }
        }
    }

    static boolean newerThanFramework(String dirName) {
        // Any dash-separated vNN qualifier counts: with frameworkApi 30, drawable-night-v31 is
        // skipped and values-v21 is kept.
        for (String q : dirName.split("-"))
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > frameworkApi) return true;
        return false;
    }

    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Matches an android: attr declaration with its format before or after the name; the
     * replacement keeps only the name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr (?:format=\"[^\"]*\"\\s+)?(name=\"android:\\w+\")(?:\\s+format=\"[^\"]*\")?");
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr name=\"android:(\\w+)\"");
    /**
     * Lazy and DOTALL: a self-closing item or one up to its first </item>, with the whitespace
     * before it, so removal leaves no blank line.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item name=\"android:(\\w+)\"\\s*(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    static String fixXml(String xml, boolean values) {
        // Up to ten passes, so a macro whose body names another is expanded too (@macro/a, then
        // @macro/b, then b's body); an unknown name stays as written, making all ten passes run.
        for (int i = 0; i < 10 && xml.contains("@macro/"); i++)
            xml = replace(MACRO_REF, xml, m -> macros.getOrDefault(m.group(1), m.group()));
        if (values) {
            xml = MACRO.matcher(xml).replaceAll("");
            // <id name="x"/> becomes <item type="id" name="x"/>, keeping whatever followed the
            // name.
            xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
            // This runs before the styleable step, so an attr written with its format first
            // becomes <attr name="android:…", the form STYLEABLE_ANDROID_ATTR expects.
            xml = ANDROID_ATTR_FORMAT.matcher(xml).replaceAll("<attr $1");
            // Inside styleables only, a non-public android:foo becomes android_foo and is recorded
            // for the generated attrs.xml.
            xml = replace(STYLEABLE, xml, m -> replace(STYLEABLE_ANDROID_ATTR, m.group(), a -> {
                if (publicAttrs.contains(a.group(1))) return a.group();
                newerAttrs.add("android_" + a.group(1));
                return "<attr name=\"android_" + a.group(1) + "\"";
            }));
            // A style item that sets a non-public android: attribute is removed entirely.
            xml = replace(STYLE_ITEM, xml, m -> publicAttrs.contains(m.group(1)) ? m.group() : "");
            // E.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen">50%</item>.
            xml = PERCENT_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        } else {
            // Every @id/x reference becomes @+id/x, so aapt creates the id even when nothing else
            // declares it.
            xml = xml.replace("=\"@id/", "=\"@+id/");
            xml = replace(XML_ATTR, xml, m -> publicAttrs.contains(m.group(1)) ? m.group() : "");
        }
        return xml;
    }

    interface Replacer { String apply(Matcher m); }

    static String replace(Pattern p, String s, Replacer r) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // 4. aapt and the R classes.
    static void aapt(List<Path> resDirs) throws Exception {
        Path gen = target.resolve("generated-sources/aapt"), tmp = target.resolve("aapt/java");
        deleteTree(tmp);
        Files.createDirectories(tmp);
        // -m makes package folders under -J, --auto-add-overlay lets overlays add resources the
        // base lacks, and --output-text-symbols writes the R.txt that writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", tmp.toString(), "-F", target.resolve("app-resources.ap_").toString(),
                "--output-text-symbols", target.resolve("aapt").toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The command is saved before it runs, so it is there even when aapt fails.
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, true);
        // Each generated file is copied from tmp only where its text differs, so unchanged files
        // keep their modification time.
        try (Stream<Path> s = Files.walk(tmp)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                writeIfChanged(gen.resolve(tmp.relativize(f)), Files.readString(f));
        }
    }

    static void writeIfChanged(Path f, String content) throws IOException {
        if (Files.exists(f) && Files.readString(f).equals(content)) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, content);
    }

    static void writeLibraryRs(List<Path> libs) throws IOException {
        Map<String, String> values = new HashMap<>();
        // Each line splits into at most four parts: Java type, resource type, name and value; the
        // limit keeps an int[] value like { 0x1, 0x2 } whole; the key is "type name".
        for (String l : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            String[] p = l.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        // A library with the app's package is skipped, since aapt already wrote that R.java.
        String app = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        // TreeMaps sort packages, inner classes and fields, so the same input gives the same text
        // and writeIfChanged can skip the write.
        Map<String, Map<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt) || !Files.exists(lib.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (pkg.equals(app)) continue;
            // AARs sharing a package share one R class; a later AAR replaces a same-named field.
            Map<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                // Values come from the final table of this build, not from the library's own
                // R.txt.
                String v = values.get(p[1] + " " + p[2]);
                // A field with no resource in the final table, such as one defined only in a
                // folder that newerThanFramework dropped, gets 0 or an empty array and is listed.
                if (v == null) {
                    missing.add(pkg + " " + p[1] + " " + p[2]);
                    v = p[0].equals("int[]") ? "{ }" : "0";
                }
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[0] + " " + v);
            }
        }
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    // E.g. a field Chip of type int[] with value { 0x1 } becomes public static
                    // final int[] Chip = new int[] { 0x1 };.
                    sb.append("    public static final ").append(tv[0]).append(' ').append(f.getKey())
                            .append(" = ").append(tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            writeIfChanged(target.resolve("generated-sources/aapt").resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }
        // Written every run, and empty when nothing is missing, so it always matches the latest
        // build.
        Files.write(target.resolve("aapt/missing-r-fields.txt"), missing);
        if (!missing.isEmpty())
            System.out.println("[android-prep] note: " + missing.size() + " library R fields have no resource (target/aapt/missing-r-fields.txt)");
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute anywhere in the manifest text; if there is none, the
        // name is empty.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }
}
