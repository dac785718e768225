/*
 * A data store that reports LocType as its element, placeholder, fallback and storage class, and
 * builds each new element as a LocType tied to this store and the given list. Two static helpers
 * sit alongside it. One maps JVM primitive type letters and "void" to their Class objects and
 * hands any other name to Class.forName. The other pushes the system clipboard's text onto a
 * script context's object stack.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class ClipboardReader extends DataStore {

	@Override
	public Class getPlaceholderClass() {
		return LocType.class;
	}

	@Override
	public Codec createElement(int id, ItemList list, int flag) {
		try {
			return new LocType(id, this, list);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aft.k(" + ')');
		}
	}

	@Override
	public Class getElementClass(short flag) {
		try {
			return LocType.class;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aft.e(" + ')');
		}
	}

	@Override
	public Class getFallbackClass() {
		return LocType.class;
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new LocType(id, this, list);
	}

	@Override
	public Class getStorageClass() {
		return LocType.class;
	}

	ClipboardReader(boolean enabled, FileStore store, Language languages, ConfigRef config) {
		super(enabled, store, languages, config);

		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aft.<init>(" + ')');
		}
	}

	/**
	 * The single letters follow the JVM descriptor codes, so "J" gives long.class. Any other name,
	 * such as "java.lang.String", goes to Class.forName, which can throw ClassNotFoundException.
	 */
	static Class classForName(String name, int flag) throws ClassNotFoundException {
		try {
			if (name.equals("B")) {
				return Byte.TYPE;
			} else if (name.equals("I")) {
				return Integer.TYPE;
			} else if (name.equals("S")) {
				return Short.TYPE;
			} else if (name.equals("J")) {
				return Long.TYPE;
			} else if (name.equals("Z")) {
				return Boolean.TYPE;
			} else if (name.equals("F")) {
				return Float.TYPE;
			} else if (name.equals("D")) {
				return Double.TYPE;
			} else if (name.equals("C")) {
				return Character.TYPE;
			} else {
				return name.equals("void") ? Void.TYPE : Class.forName(name);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aft.g(" + ')');
		}
	}

	static final void readClipboardText(ScriptContext2 cs, int flag) {
		try {
			// Starting from an empty string means the script always receives a string. With no
			// clipboard, no contents, a null result or any failure while reading string data, an
			// empty string is pushed.
			String text = "";
			if (null != ChangeTracker.systemClipboard) {
				Transferable contents = ChangeTracker.systemClipboard.getContents((Object) null);
				if (null != contents) {
					try {
						text = (String) contents.getTransferData(DataFlavor.stringFlavor);
						if (null == text) {
							text = "";
						}
					} catch (Exception ignored) {
						;
					}
				}
			}

			// Advances the object stack pointer and stores the text in the new top slot.
			cs.objStack[(cs.objSp += 1600226731) * -520794877 - 1] = text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aft.ajl(" + ')');
		}
	}
}
