package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * One reflection check the server asked for (VarpReader.loadReflectionTable): the number of
 * entries (intCount, read as intCount * -744654055) and the request's id (fieldCount, stored as
 * id * -1253255115), then per entry its kind (0-2 a field, 3-4 a method), the field value to set,
 * the field or method found, the method's argument bytes, and a negative code when the lookup
 * failed (-1 class not found, -2 security, -3 null, -4 other, -5 any other throwable).
 */
public class ReflectionCache extends LinkedNode {
    int intCount;
    int fieldCount;
    int[] intTypes;
    int[] intSlots;
    Field[] fieldHandles;
    int[] intFields;
    Method[] methodHandles;
    byte[][][] byteTables;
}
