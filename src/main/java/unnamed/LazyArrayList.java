/*
 * Keeps a fixed-size array of Codec entries, each built on first request: the factory creates it,
 * bytes read by TileRotation.readCompressedBytes for the archive, source and index are decoded
 * into it when present, and init runs last. The array length comes from BufferReader.readOffset in
 * the constructor, and loadAll fills every slot at once. Any negative index maps to one shared
 * entry created with index -1, which is never decoded or initialized here. The three getters share
 * this logic, and only getEntry wraps failures through ErrorWrapper.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public class LazyArrayList implements ItemList {
	protected int capacity;
	final Archive source;
	final FileStore archive;
	Codec[] elements;
	Codec sharedElement;
	final ElementFactory factory;
	static String defaultName;
	static int instanceCounter;

	@Override
	public Codec getEntryAt(int index) {
		// Negative indexes skip the array, and an index at or past its length throws
		// ArrayIndexOutOfBoundsException.
		if(index < 0) {
			if(null == sharedElement) {
				sharedElement = factory.createElement(-1, this, -1913224835);
			}
			return sharedElement;
		} else {
			if (elements[index] == null) {
				loadElement(index, -522972781);
			}
			return elements[index];
		}
	}

	@Override
	public Codec getNode(int index) {
		if(index < 0) {
			if (null == sharedElement) {
				sharedElement = factory.createElement(-1, this, -1506574837);
			}
			return sharedElement;
		} else {
			if (elements[index] == null) {
				loadElement(index, -522972781);
			}
			return elements[index];
		}
	}

	/**
	 * Returns at once for a filled slot. If createElement throws, the trace is printed and the
	 * slot stays null, so the calling getter returns null. If decoding or init throws, the element
	 * is already stored, so later lookups return it without retrying.
	 */
	void loadElement(int index, int flags) {
		try {
			if (null != elements[index]) {
				return;
			}

			try {
				elements[index] = factory.createElement(index, this, -1175427675);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			Object ignored = null;
			byte[] data = TileRotation.readCompressedBytes(archive, source, index, (byte)-122);
			if(null != data) {
				elements[index].decode(new PacketBuffer(data), (byte)108);
			}

			elements[index].init(392970714);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aba.b(" + ')');
		}

	}

	@Override
	public int size(short flags) {
		try {
			// Both size and capacity report the array length, loaded slots or not.
			return ((Object[])this.elements).length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aba.n(" + ')');
		}
	}

	@Override
	public Iterator iterator() {
		try {
			return new ArrayItemIterator(this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aba.iterator(" + ')');
		}
	}

	@Override
	public Codec getEntry(int index, int flags) {
		try {
			if (index < 0) {
				if (null == sharedElement) {
					sharedElement = this.factory.createElement(-1, this, -773783104);
				}
				return this.sharedElement;
			} else {
				if (elements[index] == null) {
					this.loadElement(index, -522972781);
				}
				return elements[index];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, (String)"aba.t(" + ')');
		}
	}

	LazyArrayList(ConfigRef configRef, Language languageProvider, Archive source, FileStore archive, ElementFactory factory, boolean loadAll) {
		try {
			this.factory = factory;
			this.source = source;
			this.archive = archive;

			this.capacity = BufferReader.readOffset(this.archive, this.source) * -693092523;
			// Array.newInstance gives the array the runtime component type from getElementClass,
			// which must be a Codec subtype for the cast; storing an element of another class
			// later throws ArrayStoreException.
			this.elements = (Codec[]) Array.newInstance(this.factory.getElementClass((short) 255), this.capacity * -1530804739);
			if (loadAll) {
				for (int i = 0; i < this.capacity * -1530804739; ++i) {
					this.loadElement(i, -522972781);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aba.<init>(" + ')');
		}
	}

	@Override
	public int capacity() {
		return elements.length;
	}

	public Iterator createIterator() {
		return new ArrayItemIterator(this);
	}

	/**
	 * Same steps as loadElement, but runtime failures in reading, decoding or init escape
	 * unwrapped.
	 */
	void loadElementQuiet(int index) {
		if(null != elements[index]) {
			return;
		}
		try {
			elements[index] = factory.createElement(index, this, -1204232740);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Object ignored = null;
		byte[] data = TileRotation.readCompressedBytes(archive, source, index, (byte)-34);
		if(null != data) {
			elements[index].decode(new PacketBuffer(data), (byte)85);
		}

		elements[index].init(103282272);
	}

	/**
	 * Identical to loadElementQuiet apart from the constant arguments.
	 */
	void loadElementSilent(int index) {
		if(null != elements[index]) {
			return;
		}
		try {
			elements[index] = factory.createElement(index, this, -519819676);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Object ignored = null;
		byte[] data = TileRotation.readCompressedBytes(archive, source, index, (byte)-48);
		if(null != data) {
			elements[index].decode(new PacketBuffer(data), (byte)102);
		}
		elements[index].init(696736309);
	}
}
