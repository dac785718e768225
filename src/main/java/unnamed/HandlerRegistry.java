package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs the oldest reflection check (ReflectionCache, queued by VarpReader.loadReflectionTable) and writes its
 * reply into the packet GameLoop.processGameTick sends after a length byte. The check is taken off the queue.
 * Reply layout (a choice of this program; nothing in the client reads it): the request id as an int,
 * then per entry one status byte, 0 when the entry ran, else the negative code the lookup stored (-1..-5) or
 * -10 (not accessible), -11 (invocation threw), -12 (argument could not be read), -13 (anything else); after a
 * 0: kind 0 the int field's value (int), kind 1 nothing (the field is set to the value sent), kind 2 the
 * field's modifiers (int), kind 3 the method's result (byte 0 null, 1 a number as a long, 2 a string, 3 other),
 * kind 4 the method's modifiers (int).
 */
public class HandlerRegistry {
	static void encode(BitBuffer buffer, byte dummy) {
		try {
			ReflectionCache check = (ReflectionCache) ReflectionBridge.cache.takeFirst(-1490570711);
			if (check == null) {
				return;
			}
			buffer.writeInt(check.fieldCount * -989742563, 0);
			for (int index = 0; index < check.intCount * -744654055; index++) {
				if (check.intSlots[index] != 0) {
					buffer.writeByte(check.intSlots[index], (byte) 0);
					continue;
				}
				try {
					int type = check.intTypes[index];
					if (type == 0 || type == 1 || type == 2) {
						Field field = check.fieldHandles[index];
						if (type == 0) {
							int value = field.getInt(null);
							buffer.writeByte(0, (byte) 0);
							buffer.writeInt(value, 0);
						} else if (type == 1) {
							field.setInt(null, check.intFields[index]);
							buffer.writeByte(0, (byte) 0);
						} else {
							buffer.writeByte(0, (byte) 0);
							buffer.writeInt(field.getModifiers(), 0);
						}
					} else {
						Method method = check.methodHandles[index];
						if (type == 4) {
							buffer.writeByte(0, (byte) 0);
							buffer.writeInt(method.getModifiers(), 0);
						} else {
							byte[][] argumentBytes = check.byteTables[index];
							Object[] arguments = new Object[argumentBytes.length];
							for (int i = 0; i < argumentBytes.length; i++) {
								ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(argumentBytes[i]));
								arguments[i] = in.readObject();
								in.close();
							}
							Object result = method.invoke(null, arguments);
							buffer.writeByte(0, (byte) 0);
							if (result == null) {
								buffer.writeByte(0, (byte) 0);
							} else if (result instanceof Number) {
								buffer.writeByte(1, (byte) 0);
								buffer.writeLong(((Number) result).longValue());
							} else if (result instanceof String) {
								buffer.writeByte(2, (byte) 0);
								buffer.writeCString((String) result);
							} else {
								buffer.writeByte(3, (byte) 0);
							}
						}
					}
				} catch (IllegalAccessException e) {
					buffer.writeByte(-10, (byte) 0);
				} catch (java.lang.reflect.InvocationTargetException e) {
					buffer.writeByte(-11, (byte) 0);
				} catch (java.io.IOException e) {
					buffer.writeByte(-12, (byte) 0);
				} catch (Throwable e) {
					buffer.writeByte(-13, (byte) 0);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "HandlerRegistry.encode(" + ')');
		}
	}
}
