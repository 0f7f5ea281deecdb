import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Build step (run by build/prepare.sh): rewrites the class names inside a library jar.
 *   java -cp asm.jar:asm-commons.jar build/Rewrite.java IN.jar OUT.jar MAPFILE
 * MAPFILE lines: "from to" internal names of whole classes, or "prefix/ to/" for a package prefix
 * (a line ending in '/'). Used to move the support-library references of old libraries to AndroidX
 * (jetifier's own table) and to relocate BRVAH 3.x to com.chad.library.adapter.base2, including the
 * class names inside Kotlin metadata strings.
 */
public class Rewrite {
    public static void main(String[] args) throws IOException {
        Map<String, String> types = new HashMap<>();
        List<String[]> prefixes = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[2]))) {
            String[] p = line.trim().split("\\s+");
            if (p.length != 2) continue;
            if (p[0].endsWith("/")) prefixes.add(p); else types.put(p[0], p[1]);
        }
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                String m = types.get(name);
                if (m != null) return m;
                int d = name.indexOf('$');
                if (d > 0 && types.containsKey(name.substring(0, d))) return types.get(name.substring(0, d)) + name.substring(d);
                for (String[] p : prefixes) if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                return name;
            }
            @Override public Object mapValue(Object value) {
                if (value instanceof String) {
                    String s = (String) value;
                    for (String[] p : prefixes) s = s.replace(p[0], p[1]);
                    return s;
                }
                return super.mapValue(value);
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.endsWith(".kotlin_module")) continue;
                if (name.endsWith(".class")) {
                    ClassReader r = new ClassReader(data);
                    ClassWriter w = new ClassWriter(0);
                    r.accept(new ClassRemapper(w, remapper), 0);
                    data = w.toByteArray();
                    name = remapper.map(name.substring(0, name.length() - 6)) + ".class";
                }
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
