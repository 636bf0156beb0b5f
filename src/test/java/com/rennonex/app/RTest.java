/*
 * Uses reflection to check that every public int field in each nested class of R carries a top
 * byte of 0x7f, that each class has one third byte not shared with any other class, and that no id
 * repeats.
 */
package com.rennonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowPackageTypeEntryRule() throws IllegalAccessException {
        Map<Integer, String> classByType = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type byte, so 0x7f0b001c yields 0x0b.
                int idType = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field of a class fixes its type byte; put returns any earlier class
                // holding that byte, which fails the test.
                if (typeByte == null) {
                    typeByte = idType;
                    String other = classByType.put(typeByte, type.getSimpleName());
                    assertNull(name + " shares its type byte with " + other, other);
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // A nested class without fields never registers, so this counts only classes that have
        // fields.
        assertEquals(8, classByType.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
