/*
 * Reflectively checks that e_2 and g_2 hold only public static final ints with a fixed upper 16
 * bits, unique within a class and rising in name order, and that the two classes share no value;
 * valuesByName feeds each check a name-sorted map.
 */
package b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

/**
 * Checks the rules that the Javadoc of e_2 and g_2 promises callers, read from each class's
 * declared fields.
 */
public class ResourceIdsTest {

    @Test
    public void drawableIdsKeepTheirRules() throws IllegalAccessException {
        assertRules(e_2.class, 0x7f07);
    }

    @Test
    public void layoutIdsKeepTheirRules() throws IllegalAccessException {
        assertRules(g_2.class, 0x7f0b);
    }

    @Test
    public void noLayoutIdEqualsADrawableId() throws IllegalAccessException {
        Set<Integer> drawables = new HashSet<>(valuesByName(e_2.class).values());
        for (Map.Entry<String, Integer> layout : valuesByName(g_2.class).entrySet()) {
            assertFalse("g_2." + layout.getKey(), drawables.contains(layout.getValue()));
        }
    }

    /**
     * Asserts that every field of the class is a public static final int with the given upper
     * half, that no two share a value, and that the values rise in the order the names sort.
     */
    private static void assertRules(Class<?> holder, int upperHalf) throws IllegalAccessException {
        Map<String, Integer> values = valuesByName(holder);
        // TreeMap keys are distinct field names, so fewer distinct values than entries means two
        // fields share a value.
        assertEquals(holder.getSimpleName() + " has fields that share a value",
                values.size(), new HashSet<>(values.values()).size());
        int previous = Integer.MIN_VALUE;
        // TreeMap iterates keys in String order, so each value must exceed that of the previous
        // name.
        for (Map.Entry<String, Integer> entry : values.entrySet()) {
            String name = holder.getSimpleName() + "." + entry.getKey();
            int value = entry.getValue();
            // Unsigned shift keeps the top 16 bits without sign extension: 0x7f07005b >>> 16 is
            // 0x7f07.
            assertEquals(name, upperHalf, value >>> 16);
            assertTrue(name + " does not rise above the name before it", value > previous);
            previous = value;
        }
    }

    /** Reads every declared field of the class, checking its modifiers, into a map sorted by name. */
    private static Map<String, Integer> valuesByName(Class<?> holder) throws IllegalAccessException {
        Map<String, Integer> values = new TreeMap<>();
        // Declared fields include non-public ones, so the modifier check can catch them; inherited
        // fields are not read.
        for (Field field : holder.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            String name = holder.getSimpleName() + "." + field.getName();
            assertTrue(name + " is not public static final",
                    Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers));
            // getInt would silently widen a byte, short or char field, so the exact type is
            // asserted first.
            assertEquals(name, int.class, field.getType());
            values.put(field.getName(), field.getInt(null));
        }
        return values;
    }
}
