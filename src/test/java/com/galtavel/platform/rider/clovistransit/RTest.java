/*
 * Uses reflection to check that every static field in R's seven nested classes holds an id with
 * 0x7f in its top byte, a type byte shared within its class but unique across classes, and a value
 * found nowhere else.
 */
package com.galtavel.platform.rider.clovistransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdIsTheAppsOwnTypedAndUnique() throws Exception {
    Map<Integer, String> typeOwner = new HashMap<>();
    Map<Integer, String> idOwner = new HashMap<>();
    Class<?>[] types = R.class.getDeclaredClasses();
    assertEquals(7, types.length);
    for (Class<?> type : types) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) continue;
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // Bits 16 to 23; for 0x7f030001 this gives 0x03.
        int fieldType = (id >> 16) & 0xff;
        if (typeByte == null) {
          typeByte = fieldType;
          // put returns any earlier owner, so a non-null result means another class already
          // claimed this type byte.
          assertNull(name + " shares its type byte", typeOwner.put(typeByte, name));
        }
        assertEquals(name, (int) typeByte, fieldType);
        assertNull(name + " repeats an id", idOwner.put(id, name));
      }
      assertTrue(type.getSimpleName() + " has no ids", typeByte != null);
    }
  }
}
