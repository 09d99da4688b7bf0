// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Readers for the plain data files under data/ (UTF-8; lines starting with '#' are comments).
 * <ul>
 * <li>Tables: the first line names the columns, separated by '|'; every other line is one row.
 * <li>Blocks: groups of KEY=value lines, groups separated by blank lines.
 * </ul>
 */
public final class DataFiles {
    private DataFiles() {}

    /** Rows of a '|' table, each a map from column name to (trimmed) value, in file order. */
    public static List<Map<String, String>> table(File file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] columns = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\\|", -1);
            if (columns == null) {
                columns = cells;
                for (int i = 0; i < columns.length; i++) columns[i] = columns[i].trim();
                continue;
            }
            if (cells.length != columns.length) {
                throw new IOException(file + ": " + columns.length + " columns expected: " + line);
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) row.put(columns[i], cells[i].trim());
            rows.add(row);
        }
        return rows;
    }

    /** The KEY=value blocks of a file, each a map in line order (value = text after the first '='). */
    public static List<Map<String, String>> blocks(File file) throws IOException {
        List<Map<String, String>> blocks = new ArrayList<>();
        Map<String, String> block = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) continue;
            if (line.isBlank()) {
                block = null;
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) throw new IOException(file + ": KEY=value expected: " + line);
            if (block == null) {
                block = new LinkedHashMap<>();
                blocks.add(block);
            }
            block.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return blocks;
    }
}
