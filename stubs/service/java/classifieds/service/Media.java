// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads' pictures and videos, served back over HTTP GET at /media/REF. The seed media are the
 * files of data/media (REF = the file name); uploads are kept in memory under new references.
 */
public final class Media {
    private final File seedDir;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private int last;

    Media(File seedDir) {
        this.seedDir = seedDir;
    }

    /** Keeps an upload and returns its reference, e.g. IMG1.jpg or VID2.mp4. */
    public synchronized String add(String prefix, String extension, byte[] data) {
        String ref = prefix + (++last) + "." + extension;
        uploads.put(ref, data);
        return ref;
    }

    /** The bytes of a reference, or null when none is known. */
    public byte[] get(String ref) throws IOException {
        if (ref == null || ref.isEmpty() || ref.contains("/") || ref.contains("\\")) return null;
        byte[] data = uploads.get(ref);
        if (data != null) return data;
        File f = new File(seedDir, ref);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** True when the reference names a stored picture or video. */
    public boolean has(String ref) throws IOException {
        return get(ref) != null;
    }
}
