/*
 * Round-trips Note through JsonSerializer and JsonDeserializer. Writing leaves out static fields
 * and null fields, so only ids and text appear. Reading fills each field from its declared type: a
 * generic class, an interface collection, a sorted set, and maps with String or Integer keys.
 */
package json;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

public class JsonAdaptersTest {

    public static class Page<T> {
        public int pageNum;
    }

    /**
     * The fields cover one case each that the deserializer must build from the declared type
     * alone.
     */
    public static class Note {
        public static final Note EMPTY = new Note();
        public static final int VERSION = 1;
        public String text = "hi";
        public int[] ids = {1, 2};
        public Page<String> page;
        public Collection<String> tags;
        public TreeSet<String> sorted;
        public LinkedHashMap<String, Integer> counts;
        public Map<Integer, String> names;
    }

    @Test
    public void writesPrimitiveArraysWithoutStaticsAndReadsDeclaredTypes() {
        assertEquals("{\"ids\":[1,2],\"text\":\"hi\"}", JsonSerializer.toJson(new Note()));

        Note note = (Note) JsonDeserializer.fromJson("{\"VERSION\":2,\"text\":\"yo\",\"ids\":[3],\"page\":{\"pageNum\":4},"
                + "\"tags\":[\"b\",\"a\",\"b\"],\"sorted\":[\"b\",\"a\"],\"counts\":{\"x\":1},\"names\":{\"7\":\"seven\"}}", Note.class);
        assertEquals("yo", note.text);
        assertEquals(3, note.ids[0]);
        assertEquals(4, note.page.pageNum);
        // A Collection field keeps order and duplicates, while the TreeSet below sorts and removes
        // them, giving [a, b].
        assertEquals(Arrays.asList("b", "a", "b"), Arrays.asList(note.tags.toArray()));
        assertEquals("[a, b]", note.sorted.toString());
        assertEquals(1, (int) note.counts.get("x"));
        // The JSON key "7" is read back as the Integer key 7.
        assertEquals("seven", note.names.get(7));
    }
}
