import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Build step (java SourceScope.java src=DIR out=DIR excludes=FILE): copies the app's sources into the folder that
 * kotlinc and javac compile, leaving out the files that build-excludes.txt names ("path # reason", path relative
 * to src/main/java). The list only shrinks as the app is brought in.
 */
public class SourceScope {
    public static void main(String[] args) throws IOException {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path src = Paths.get(opt.get("src")), out = Paths.get(opt.get("out"));
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(opt.get("excludes")))) {
            String path = line.replaceAll("#.*", "").trim();
            if (!path.isEmpty()) excluded.add(path);
        }
        if (Files.exists(out)) {
            try (var walk = Files.walk(out)) {
                for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        int copied = 0;
        try (var walk = Files.walk(src)) {
            for (Path p : walk.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.remove(rel)) continue;
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                copied++;
            }
        }
        if (!excluded.isEmpty()) throw new IllegalStateException("build-excludes.txt names missing files: " + excluded);
        System.out.println("[source-scope] " + copied + " source files in the build");
    }
}
