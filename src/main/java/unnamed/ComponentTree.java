/*
 * Builds one DrawCommand slot per script of a DefinitionArchive and two ComponentMaps of
 * ComponentEntry, one from the primary entries and one from the secondary entries, each keyed by
 * position and by label. The constructor fills both maps through makeSurface and then the slots
 * through createNode. After that, most instance methods hand a value (scalar, vectors, matrices,
 * float arrays or textures) to the slot selected by the scaled cursor field, and the others search
 * the slots or the maps. The cursor forwarders index slots directly, so they need a valid current
 * index. The static helpers serve script operations and the packet reader: they pop values off a
 * ScriptContext2, send a key/value request, flush a cache or read the stream with error reporting.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds one DrawCommand per script, plus two name-and-index maps of ComponentEntry built from the
 * primary and secondary entries. Every "current" operation forwards to slots at the scaled cursor.
 */
public abstract class ComponentTree {
	/**
	 * Passed as the second ComponentMap constructor argument for both primaryApps and
	 * secondaryApps; it is created once, when the class is initialised.
	 */
	static final Object defaultFactory = new DataChunker();
	/**
	 * Filled once in the constructor with one element per def.scripts entry, in the same order, so
	 * slot k was made from scripts[k].
	 */
	DrawCommand[] slots;
	String label;
	ComponentMap primaryApps;
	ComponentMap secondaryApps;
	/**
	 * Kept in scaled form like primaryCount, read with the factor -1457459897; getCapacity,
	 * getSlots, getLimit and getMaxSlots all return the same product that sized secondaryApps and
	 * bounded its fill loop.
	 */
	int secondaryCount;
	/**
	 * Kept in scaled form: every read multiplies it by 719688565, and that product is the slot
	 * index. The constructor stores -681469149, and getCurrent and getCurrentNode treat a negative
	 * product as no current slot. Anything assigning cursor must store the value whose product is
	 * the wanted index, or every forwarder will address a different slot.
	 */
	protected int cursor;
	/**
	 * Kept in scaled form: reads multiply it by 473032959, and that product sized primaryApps and
	 * bounded its fill loop. countNodes, getTotal, getTotalAlt and getAppLocalSize all report that
	 * same figure.
	 */
	int primaryCount;
	static int sharedCounter;

	/**
	 * Reports def.scripts.length from construction, which is independent of the two entry counts;
	 * getSlotTotal returns the same value without the wrapping.
	 */
	public final int getSlotCount(int dummy) {
		try {
			return slots.length;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.q(" + ')');
		}
	}

	public abstract void update();

	public abstract void reset();

	/**
	 * Hands u, v and scale on as the three floats of drawTriangle on the current slot. A negative
	 * or too large current index ends in ArrayIndexOutOfBoundsException, which is rethrown wrapped
	 * by ErrorWrapper.wrap.
	 */
	public final void renderSprite(ComponentEntry surface, float u, float v, float scale, short flag) {
		try {
			slots[cursor * 719688565].drawTriangle(surface, u, v, scale);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.i(" + ')');
		}
	}

	public String getName(int dummy) {
		try {
			return label;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.j(" + ')');
		}
	}

	abstract DrawCommand createNode(RenderContext context, ProgramSource source);

	/**
	 * Scans the slots in array order and stops at the first one whose getText result equals text;
	 * slots whose text is null are skipped. If that first match is not visible, StringException is
	 * thrown at once, even when a later slot with the same text is visible. Finding no match also
	 * throws StringException, so a caller never receives null.
	 */
	public DrawCommand findChildByName(String text, int dummy) throws StringException {
		try {
			DrawCommand[] pool = slots;
			for (int k = 0; k < pool.length; k++) {
				DrawCommand probe = pool[k];
				String className = probe.getText(768918457);
				if (null != className && className.equals(text)) {
					if (!probe.isVisible())
						throw new StringException(text);
					return probe;
				}
			}
			throw new StringException(text);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.b(" + ')');
		}
	}

	abstract DrawCommand createSprite(RenderContext context, ProgramSource source);

	abstract DrawCommand createGroup(RenderContext context, ProgramSource source);

	abstract DrawCommand createSlot(RenderContext context, ProgramSource source);

	/**
	 * Returns the first visible slot in array order, or null when no slot is visible or slots is
	 * empty; findFirstActive and findActive apply the same rule without the exception wrapping.
	 */
	public DrawCommand findFirstEnabled(int dummy) {
		try {
			DrawCommand[] pool = slots;
			for (int k = 0; k < pool.length; k++) {
				DrawCommand probe = pool[k];
				if (probe.isVisible())
					return probe;
			}
			return null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.m(" + ')');
		}
	}

	public abstract boolean isAttachable(DrawCommand node);

	/** The index of the current slot; negative when there is none. */
	public final int getCurrentIndex(int dummy) {
		try {
			return cursor * 719688565;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.getCurrentIndex(" + ')');
		}
	}

	/**
	 * Guards only the lower bound: a negative product yields null, while a product at or beyond
	 * slots.length still throws.
	 */
	public final DrawCommand getCurrent(int seed) {
		try {
			return cursor * 719688565 >= 0 ? slots[cursor * 719688565] : null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.a(" + ')');
		}
	}

	/**
	 * This forwarder and the ones after it index slots with the same product and make no bounds
	 * check. Calling any of them while the current index is negative therefore throws instead of
	 * doing nothing.
	 */
	public final void setCurrentPoint(int i, float x, float y, float z) {
		slots[cursor * 719688565].setPoint(i, x, y, z);
	}

	public abstract boolean isReady();

	/**
	 * Hands one float to the current slot through setScalar; scaleAt and setFloat end in the same
	 * call.
	 */
	public final void applyCurrentFade(ComponentEntry surface, float amount, int dummy) {
		try {
			slots[719688565 * cursor].setScalar(surface, amount);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.k(" + ')');
		}
	}

	/**
	 * Hands two floats on through setVector2, the same call that setFade makes.
	 */
	public final void fadeCurrent(ComponentEntry surface, float amount, float opacity, int dummy) {
		try {
			slots[cursor * 719688565].setVector2(surface, amount, opacity);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.e(" + ')');
		}
	}

	public int countNodes() {
		return primaryCount * 473032959;
	}

	/**
	 * Hands four floats on through setVector4. drawFrame, drawCell, drawBox, drawBoxAt and
	 * drawBounds end in the same call; the last three take the x, y, z and w of a Vector4.
	 */
	public final void drawRect(ComponentEntry surface, float x0, float y0, float x1, float y1, int dummy) {
		try {
			slots[719688565 * cursor].setVector4(surface, x0, y0, x1, y1);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.f(" + ')');
		}
	}

	/**
	 * Passes the x, y and z of pos as the drawTriangle floats. A null pos throws
	 * NullPointerException, which is rethrown wrapped.
	 */
	public final void drawPoint(ComponentEntry surface, Coordinates pos, int dummy) {
		try {
			slots[719688565 * cursor].drawTriangle(surface, pos.x, pos.y, pos.z);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.o(" + ')');
		}
	}

	public final void drawBox(ComponentEntry surface, Vector4 box, int dummy) {
		try {
			slots[cursor * 719688565].setVector4(surface, box.x, box.y, box.z, box.w);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.z(" + ')');
		}
	}

	/**
	 * Goes through setMatrix on the slot, as applyLook, applyPalette, applyBackground,
	 * setTextureMatrix and setMatrixAlt do; applyStyle uses setStyleMatrix instead.
	 */
	public final void applyColor(ComponentEntry surface, Matrix4 color, short flag) {
		try {
			slots[cursor * 719688565].setMatrix(surface, color);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.r(" + ')');
		}
	}

	// Unpacks a packed ARGB int into normalized red, green, blue and alpha components.
	public final void drawArgb(ComponentEntry surface, int argb, byte flag) {
		try {
			// For argb 0x80FF4000, bits 16–23 give 255 → red 1.0, bits 8–15 give 64 → green about
			// 0.251, bits 0–7 give blue 0, and bits 24–31 give 128 → alpha about 0.502. The & 255
			// after >> 24 removes the sign extension that a negative int such as this one carries.
			// drawRect passes the four values to setVector4 in red, green, blue, alpha order.
			drawRect(surface, (float) (argb >> 16 & 255) / 255.0F, (float) (argb >> 8 & 255) / 255.0F,
					(float) (argb & 255) / 255.0F, (float) (argb >> 24 & 255) / 255.0F, -1916092031);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.y(" + ')');
		}
	}

	/**
	 * Looks only in primaryApps and turns a missing name into TextNode; getAppByKey and
	 * getAppByTag follow the same rule.
	 */
	public ComponentEntry getAppByName(String text, int dummy) throws TextNode {
		try {
			ComponentEntry app = (ComponentEntry) primaryApps.getByName(text, -1296050975);
			if (app == null)
				throw new TextNode(text);
			else
				return app;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.aj(" + ')');
		}
	}

	public final void applyStyle(ComponentEntry surface, Matrix4 style, int flag) {
		try {
			slots[719688565 * cursor].setStyleMatrix(surface, style);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.w(" + ')');
		}
	}

	public final void drawBounds(ComponentEntry surface, Vector4 bounds) {
		slots[cursor * 719688565].setVector4(surface, bounds.x, bounds.y, bounds.z, bounds.w);
	}

	/**
	 * Hands an index and three floats to setPoint on the slot; setCurrentPoint, setPoint2,
	 * setPoint3 and setPointFrom (which reads a Coordinates) make the same call.
	 */
	public final void setPoint(int i, float x, float y, float z, byte flag) {
		try {
			slots[cursor * 719688565].setPoint(i, x, y, z);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.v(" + ')');
		}
	}

	/**
	 * Hands an index and four floats to setVector4At; setRect2 does the same without the wrapping.
	 */
	public final void setRect(int i, float x0, float y0, float x1, float y1, short flag) {
		try {
			slots[cursor * 719688565].setVector4At(i, x0, y0, x1, y1);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ah(" + ')');
		}
	}

	public final void setPointFrom(int i, Coordinates pos, int dummy) {
		try {
			slots[cursor * 719688565].setPoint(i, pos.x, pos.y, pos.z);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.af(" + ')');
		}
	}

	/**
	 * Passes offset, data and count through unchanged to setArrayAt, as setValuesAt does.
	 * drawPixels, drawBuffer and drawBuffered call setArray and use data.length as the count, so a
	 * null array fails in those methods with NullPointerException.
	 */
	public final void setValues(int offset, float[] data, int count, int dummy) {
		try {
			slots[cursor * 719688565].setArrayAt(offset, data, count);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ag(" + ')');
		}
	}

	/**
	 * Goes through setStateAt, as clearIndexAt and clearAtSecond through clearAtFifth do.
	 * applyTint, clearAt, applyMask and applyFilter use setTintAt instead.
	 */
	public final void modifyState(int i, Matrix4 state, int dummy) {
		try {
			slots[719688565 * cursor].setStateAt(i, state);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ab(" + ')');
		}
	}

	void onInitHook() {
	}

	public final void applyTint(int i, Matrix4 tint, int flag) {
		try {
			slots[719688565 * cursor].setTintAt(i, tint);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ao(" + ')');
		}
	}

	/**
	 * Uses the index-based bindTextureAt, as setLayerAt does. attachLayer, attachView, attachAt,
	 * attachSecond, attachThird and bindTexture pass a surface to bindTexture instead.
	 */
	public final void setLayer(int layerId, int height, Texture2 texture, int flag) {
		try {
			slots[cursor * 719688565].bindTextureAt(layerId, height, texture);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.at(" + ')');
		}
	}

	public final void attachLayer(ComponentEntry surface, int id, Texture2 texture, int flag) {
		try {
			slots[719688565 * cursor].bindTexture(surface, id, texture);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.x(" + ')');
		}
	}

	public int getCapacity(int dummy) {
		try {
			return secondaryCount * -1457459897;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ac(" + ')');
		}
	}

	void onReleaseHook() {
	}

	abstract ComponentEntry makeSurface(FieldDecoder context);

	public final void clearAt(int i, Matrix4 surface) {
		slots[719688565 * cursor].setTintAt(i, surface);
	}

	/**
	 * Looks an entry up by its position in primaryApps, as getAppLocal does; getAppAt and fetchApp
	 * through fetchAppThird read secondaryApps by position. Whether a bad position yields null or
	 * throws is decided by ComponentMap.getByIndex.
	 */
	public ComponentEntry getAppById(int id, short dummy) {
		try {
			return (ComponentEntry) primaryApps.getByIndex(id, (byte) -63);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.av(" + ')');
		}
	}

	void checkpoint() {
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ax(" + ')');
		}
	}

	public abstract void initAll();

	public abstract boolean canAccept(DrawCommand node);

	public abstract void onSync();

	/**
	 * Runs in this order: label, the primary map, the secondary map, then the slots. makeSurface
	 * and createNode are called inside this constructor, before any subclass constructor body or
	 * subclass field initializer runs, so overrides must not depend on subclass state. Each map is
	 * created with the count it will hold and filled with key k equal to the entry's position, the
	 * entry's label as its name and the surface made from that entry.
	 */
	ComponentTree(RenderContext context, DefinitionArchive def) {
		try {
			cursor = -681469149;
			label = def.name;
			primaryCount = 1690113791 * def.primaryEntries.length;
			primaryApps = new ComponentMap(primaryCount * 473032959, defaultFactory);
			for (int k = 0; k < 473032959 * primaryCount; k++) {
				primaryApps.put(k, def.primaryEntries[k].label, makeSurface(def.primaryEntries[k]), -1577383574);
			}
			secondaryCount = def.secondaryEntries.length * -695554953;
			secondaryApps = new ComponentMap(-1457459897 * secondaryCount, defaultFactory);
			for (int k = 0; k < -1457459897 * secondaryCount; k++) {
				secondaryApps.put(k, def.secondaryEntries[k].label, makeSurface(def.secondaryEntries[k]), -1230138042);
			}
			// The array is sized from def.scripts before any createNode call, so a failing
			// createNode leaves later slots null, but the exception is rethrown and the object
			// never finishes construction.
			slots = new DrawCommand[def.scripts.length];
			for (int k = 0; k < def.scripts.length; k++)
				slots[k] = createNode(context, def.scripts[k]);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.<init>(" + ')');
		}
	}

	public abstract void load();

	public ComponentEntry getAppByKey(String text) throws TextNode {
		ComponentEntry app = (ComponentEntry) primaryApps.getByName(text, 326585700);
		if (app == null)
			throw new TextNode(text);
		else
			return app;
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return label;
	}

	abstract DrawCommand createFrame(RenderContext context, ProgramSource source);

	public abstract void flush();

	public final void setValuesAt(int offset, float[] data, int count) {
		slots[cursor * 719688565].setArrayAt(offset, data, count);
	}

	public ComponentEntry getAppByTag(String text) throws TextNode {
		ComponentEntry app = (ComponentEntry) primaryApps.getByName(text, 1683174421);
		if (app == null)
			throw new TextNode(text);
		else
			return app;
	}

	/**
	 * Reads secondaryApps and does not turn a miss into an exception: whatever getByName returns
	 * is passed back, null included, unlike the primary name lookups, which throw TextNode.
	 */
	public ComponentEntry findAppInIndex(String appName, int dummy) {
		try {
			return (ComponentEntry) secondaryApps.getByName(appName, 141915598);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.ak(" + ')');
		}
	}

	/**
	 * Applies the same first-match rule as findChildByName: an invisible first match throws
	 * StringException rather than the search going on.
	 */
	public DrawCommand findChild(String text) throws StringException {
		DrawCommand[] pool = slots;
		for (int i = 0; i < pool.length; i++) {
			DrawCommand child = pool[i];
			String className = child.getText(768918457);
			if (null != className && className.equals(text)) {
				if (!child.isVisible())
					throw new StringException(text);
				else
					return child;
			}
		}
		throw new StringException(text);
	}

	abstract DrawCommand createItem(RenderContext context, ProgramSource source);

	public final DrawCommand getChildAt(int i) {
		return slots[i];
	}

	/**
	 * Compares by identity (==), not equals, and returns the first matching position or -1.
	 * indexOfNode and indexOf do the same.
	 */
	public int indexOfChild(DrawCommand target) {
		for (int i = 0; i < slots.length; i++) {
			if (target == slots[i])
				return i;
		}
		return -1;
	}

	public int indexOfNode(DrawCommand target) {
		for (int s = 0; s < slots.length; s++)
			if (target == slots[s])
				return s;

		return -1;
	}

	public DrawCommand findFirstActive() {
		DrawCommand[] pool = slots;
		for (int i = 0; i < pool.length; i++) {
			DrawCommand child = pool[i];
			if (child.isVisible())
				return child;
		}
		return null;
	}

	public final void clearIndexAt(int i, Matrix4 r) {
		slots[719688565 * cursor].setStateAt(i, r);
	}

	/**
	 * Gives the same result as getCurrent: null only for a negative index.
	 */
	public final DrawCommand getCurrentNode() {
		return cursor * 719688565 >= 0 ? slots[719688565 * cursor] : null;
	}

	public final void attachView(ComponentEntry surface, int layerCount, Texture2 texture) {
		slots[719688565 * cursor].bindTexture(surface, layerCount, texture);
	}

	public DrawCommand findActive() {
		DrawCommand[] slots = this.slots;

		for (int i = 0; i < slots.length; i++) {
			DrawCommand s = slots[i];

			if (s.isVisible()) {
				return s;
			}
		}

		return null;
	}

	abstract ComponentEntry makeView(FieldDecoder ctx);

	abstract ComponentEntry makePanel(FieldDecoder src);

	public final void scaleAt(ComponentEntry surface, float scale) {
		slots[cursor * 719688565].setScalar(surface, scale);
	}

	public final void setFade(ComponentEntry surface, float amount1, float amount2) {
		slots[cursor * 719688565].setVector2(surface, amount1, amount2);
	}

	public final void applyLook(ComponentEntry surface, Matrix4 look) {
		slots[cursor * 719688565].setMatrix(surface, look);
	}

	public final void drawTriangle(ComponentEntry surface, float x, float y, float rotation) {
		slots[cursor * 719688565].drawTriangle(surface, x, y, rotation);
	}

	public final void drawFrame(ComponentEntry surface, float x0, float y0, float x1, float y1) {
		slots[cursor * 719688565].setVector4(surface, x0, y0, x1, y1);
	}

	public final void drawCell(ComponentEntry surface, float x0, float y0, float x1, float y1) {
		slots[cursor * 719688565].setVector4(surface, x0, y0, x1, y1);
	}

	public final void drawPointAt(ComponentEntry surface, Coordinates pos) {
		slots[cursor * 719688565].drawTriangle(surface, pos.x, pos.y, pos.z);
	}

	public final void alignCurrent(int i, Matrix4 align) {
		slots[cursor * 719688565].setAlignAt(i, align);
	}

	public final void drawBoxAt(ComponentEntry surface, Vector4 bounds) {
		slots[cursor * 719688565].setVector4(surface, bounds.x, bounds.y, bounds.z, bounds.w);
	}

	public final void drawPixels(ComponentEntry surface, float[] data) {
		slots[719688565 * cursor].setArray(surface, data, data.length);
	}

	public final void drawBuffer(ComponentEntry surface, float[] vertexData) {
		slots[cursor * 719688565].setArray(surface, vertexData, vertexData.length);
	}

	public final void applyPalette(ComponentEntry surface, Matrix4 palette) {
		slots[cursor * 719688565].setMatrix(surface, palette);
	}

	public final void applyBackground(ComponentEntry surface, Matrix4 background) {
		slots[cursor * 719688565].setMatrix(surface, background);
	}

	public final int getIndex() {
		return 719688565 * cursor;
	}

	public final void attachAt(ComponentEntry surface, int layerCount, Texture2 texture) {
		slots[cursor * 719688565].bindTexture(surface, layerCount, texture);
	}

	public final void attachSecond(ComponentEntry surface, int layerCount, Texture2 texture) {
		slots[cursor * 719688565].bindTexture(surface, layerCount, texture);
	}

	/**
	 * Makes no range check; an out-of-range index throws ArrayIndexOutOfBoundsException, which is
	 * wrapped here but not in getChildAt.
	 */
	public final DrawCommand getChild(int index, byte flag) {
		try {
			return slots[index];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.d(" + ')');
		}
	}

	public final void attachThird(ComponentEntry surface, int layerCount, Texture2 texture) {
		slots[cursor * 719688565].bindTexture(surface, layerCount, texture);
	}

	public final void setPoint2(int i, float x, float y, float z) {
		slots[cursor * 719688565].setPoint(i, x, y, z);
	}

	public final void setPoint3(int i, float x, float y, float z) {
		slots[cursor * 719688565].setPoint(i, x, y, z);
	}

	public ComponentEntry getAppAt(int id, byte flag) {
		try {
			return (ComponentEntry) secondaryApps.getByIndex(id, (byte) -98);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.am(" + ')');
		}
	}

	public final void drawBuffered(ComponentEntry surface, float[] vertexData, int dummy) {
		try {
			slots[cursor * 719688565].setArray(surface, vertexData, vertexData.length);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.u(" + ')');
		}
	}

	public final int getOffset(int dummy) {
		try {
			return cursor * 719688565;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.c(" + ')');
		}
	}

	public final void clearAtSecond(int index, Matrix4 matrix) {
		slots[cursor * 719688565].setStateAt(index, matrix);
	}

	public final void setRect2(int index, float x0, float y0, float x1, float y1) {
		slots[cursor * 719688565].setVector4At(index, x0, y0, x1, y1);
	}

	public final int getIndexCopy() {
		return 719688565 * cursor;
	}

	public final void clearAtThird(int index, Matrix4 matrix) {
		slots[cursor * 719688565].setStateAt(index, matrix);
	}

	public final void clearAtFourth(int index, Matrix4 matrix) {
		slots[cursor * 719688565].setStateAt(index, matrix);
	}

	public abstract boolean isEnabled();

	public final void applyMask(int index, Matrix4 matrix) {
		slots[cursor * 719688565].setTintAt(index, matrix);
	}

	public final void clearAtFifth(int index, Matrix4 matrix) {
		slots[cursor * 719688565].setStateAt(index, matrix);
	}

	public final void applyFilter(int index, Matrix4 matrix) {
		slots[cursor * 719688565].setTintAt(index, matrix);
	}

	public final void setLayerAt(int layerId, int height, Texture2 texture) {
		slots[cursor * 719688565].bindTextureAt(layerId, height, texture);
	}

	public final void alignAt(int index, Matrix4 matrix, int dummy) {
		try {
			slots[cursor * 719688565].setAlignAt(index, matrix);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.al(" + ')');
		}
	}

	public int getAppLocalSize(int dummy) {
		try {
			return primaryCount * 473032959;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.az(" + ')');
		}
	}

	public int getSlots() {
		return secondaryCount * -1457459897;
	}

	public int getLimit() {
		return secondaryCount * -1457459897;
	}

	public int getMaxSlots() {
		return secondaryCount * -1457459897;
	}

	public ComponentEntry fetchApp(int index) {
		return (ComponentEntry) secondaryApps.getByIndex(index, (byte) -113);
	}

	public ComponentEntry fetchAppSecond(int index) {
		return (ComponentEntry) secondaryApps.getByIndex(index, (byte) -74);
	}

	public ComponentEntry fetchAppThird(int index) {
		return (ComponentEntry) secondaryApps.getByIndex(index, (byte) -95);
	}

	public int getTotal() {
		return primaryCount * 473032959;
	}

	public int getTotalAlt() {
		return primaryCount * 473032959;
	}

	public final void drawTri(ComponentEntry surface, float x, float y, float scale) {
		slots[cursor * 719688565].drawTriangle(surface, x, y, scale);
	}

	public ComponentEntry getAppLocal(int index) {
		return (ComponentEntry) primaryApps.getByIndex(index, (byte) -35);
	}

	public abstract void tickAll();

	public final int getSlotTotal() {
		return slots.length;
	}

	public int indexOf(DrawCommand target, short flag) {
		try {
			for (int i = 0; i < slots.length; ++i) {
				if (target == slots[i]) {
					return i;
				}
			}

			return -1;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "hh.l(" + ')');
		}
	}

	public abstract boolean canDetach(DrawCommand node);

	/**
	 * Pops two strings: the first pop, from the top of the stack, becomes key and the second
	 * becomes val, so script code must push val before key. Each pop first lowers objSp in its
	 * scaled form and then uses the product as the index. The request carries one byte holding the
	 * sum of ScriptOps.lengthPlusOne for both strings, then key and val through
	 * writeCStringChecked, and is then handed to client.connection.transferNode. A non-String on
	 * the stack throws ClassCastException, rethrown wrapped.
	 */
	static final void sendPair(ScriptContext2 ctx, int dummy) {
		try {
			String key = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
			String val = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
			PooledRequest req = PooledRequest.createWithCache(Category2.SCRIPT_KEY_VALUE, client.connection.sink, -1942966143);

			req.nodeCache.writeByte(
					ScriptOps.lengthPlusOne(key, 174284066) + ScriptOps.lengthPlusOne(val, -714092509), (byte) -2);

			req.nodeCache.writeCStringChecked(key, -1936289654);
			req.nodeCache.writeCStringChecked(val, -1936289654);
			client.connection.transferNode(req, 324878737);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "hh.xs(" + ')');
		}
	}

	/**
	 * Pops one int. The whole id goes to ItemLoader.lookup, while its upper 16 bits choose the
	 * ModelRef.contexts entry; for example, id 0x00030005 selects contexts[3]. A negative id gives
	 * a negative index and throws.
	 */
	static final void playSound(ScriptContext2 ctx, int dummy) {
		try {
			int id = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			ScreenMode.popLayer(ItemLoader.lookup(id, (byte) 97), ModelRef.contexts[id >> 16], ctx, (byte) -19);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "hh.dp(" + ')');
		}
	}

	static final void flushGroup(ScriptContext2 ctx, byte dummy) {
		try {
			// Flushes the static ModelLoader.recentCache, whatever ctx holds.
			ModelLoader.recentCache.flush(-574756925);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "hh.axi(" + ')');
		}
	}

	/**
	 * Returns false only when an IOException arrives while clientState reads back as 13, and
	 * then only after the stream is reset. Any other IOException falls through to the pause and
	 * returns true.
	 */
	static final boolean tryReadStream(BufferedStreamWriter stream, byte dummy) {
		try {
			try {
				// When no exception occurs, the readPacket result is returned as is, and the pause
				// below is skipped.
				return ScriptOpcodeHandler.readPacket(stream, (byte) 40);
			} catch (IOException ioex) {
				if (client.clientState * 175711435 == 13) {
					stream.resetStream((short) 6035);
					return false;
				}
			} catch (Exception ex) {
				// Builds a diagnostic trace of the stream state and the first bytes of the buffer.
				Tile2 local = client.world.getBase(1273279609);
				// Each opcode part is -1 when its node is null. The parts are joined with
				// Config.separator, and the two position parts add the world base's scaled x or y
				// to the first element of Placement.defaultTarget's path arrays.
				String trace = (stream.lastNode != null ? 1548242725 * stream.lastNode.opcode : -1) +
						Config.separator + (stream.primary != null ? stream.primary.opcode * 1548242725 : -1) +
						Config.separator + (stream.secondary != null ? stream.secondary.opcode * 1548242725 : -1) +
						" " + stream.mode * 1841403963 + Config.separator +
						(961465569 * local.x + Placement.defaultTarget.pathX[0]) + Config.separator +
						(local.y * -173815201 + Placement.defaultTarget.pathY[0]) + " ";

				// Appends at most 50 buffer values and never more than the scaled stream.mode; for
				// example, a mode of 8 gives 8 values and a mode of 120 gives 50.
				for (int i = 0; i < 1841403963 * stream.mode && i < 50; ++i) {
					trace += stream.cache.buffer[i] + Config.separator;
				}

				// After the report, logout(false) runs and true is returned without the pause that
				// follows the IOException path.
				VarType.reportError(trace, ex, 1868437416);
				WebcamCommands.logout(false, 5126206);
				return true;
			}

			DateUtil.pause((byte) 44);
			return true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "hh.ji(" + ')');
		}
	}

	static final void openWidget(ScriptContext2 ctx, int dummy) {
		try {
			// Takes secondaryLoader when ctx.active is set and primaryLoader otherwise; only that
			// loader's entry and group reach applyTemplate, together with ctx.
			SlotLoader loader = ctx.active ? ctx.secondaryLoader : ctx.primaryLoader;
			EntityDefinition.applyTemplate(loader.entry, loader.group, false, 1, ctx, -1649643344);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "hh.hn(" + ')');
		}
	}

	// The names SkyMaterial and WaterRenderer call, each the forwarder above with
	// the same parameters (a missing uniform comes back null, as the materials expect).
	public ComponentEntry getUniform(String name, int dummy) { return this.findAppInIndex(name, dummy); }
	/**
	 * Returns the same product as getCurrentIndex, getIndex, getIndexCopy and getOffset, negative
	 * when no slot is current.
	 */
	public final int getSlot(int dummy) { return this.getCurrentIndex(dummy); }
	public final void setVector3(ComponentEntry surface, float x, float y, float z, short flag) { this.renderSprite(surface, x, y, z, flag); }
	public final void setVector3(ComponentEntry surface, Coordinates pos, int dummy) { this.drawPoint(surface, pos, dummy); }
	public final void setVector4(ComponentEntry surface, Vector4 value, int dummy) { this.drawBox(surface, value, dummy); }
	public final void setVec4(ComponentEntry surface, float x, float y, float z, float w, int dummy) { this.drawRect(surface, x, y, z, w, dummy); }
	public final void setMatrix(ComponentEntry surface, Matrix4 matrix, int dummy) { this.applyStyle(surface, matrix, dummy); }
	public final void setTextureMatrix(ComponentEntry surface, Matrix4 matrix, short flag) { this.applyColor(surface, matrix, flag); }
	public final void setMatrixAlt(ComponentEntry surface, Matrix4 matrix, short flag) { this.applyColor(surface, matrix, flag); }
	// Program selection for the same two materials: bind(DrawCommand) selects a program as
	// isAttachable does, bind()/begin() make the selected one current as update does (glUseProgram),
	// isBound asks isReady whether it is the context's active program.
	public final boolean bind(DrawCommand node) { return this.isAttachable(node); }
	public final void bind() { this.update(); }
	public final void begin() { this.update(); }
	public final boolean isBound() { return this.isReady(); }
	// setFloat as applyCurrentFade (same parameters); unbind as tickAll (drops the
	// active program); createDefault/setCurrent pick the first usable program and select it, as findFirstEnabled/
	// isAttachable do; a Matrix43 (the renderer's view) goes up as its Matrix4.
	public final void setFloat(ComponentEntry surface, float value, int dummy) { this.applyCurrentFade(surface, value, dummy); }
	public final void unbind() { this.tickAll(); }
	public final DrawCommand createDefault(int dummy) { return this.findFirstEnabled(dummy); }
	/**
	 * Runs isAttachable for its effect on the tree and discards the boolean it returns.
	 */
	public final void setCurrent(DrawCommand node) { this.isAttachable(node); }
	// WaterRenderer's loadProgram: the program of that name, as findChildByName finds it.
	public final DrawCommand loadProgram(String name, int dummy) throws StringException { return this.findChildByName(name, dummy); }
	/**
	 * Copies the Matrix43 into a new Matrix4 and calls the Matrix4 overload, which reaches the
	 * slot through applyStyle and setStyleMatrix rather than setMatrix.
	 */
	public final void setMatrix(ComponentEntry surface, Matrix43 matrix, int dummy) { Matrix4 m = new Matrix4(); m.set(matrix); this.setMatrix(surface, m, dummy); }
	// A sampler bound to a texture unit; attachLayer has this job (a LoginHandler is a Texture2)
	public final void bindTexture(ComponentEntry surface, int unit, Texture2 texture, int dummy) { this.attachLayer(surface, unit, texture, dummy); }
	// The region y GameLoop's position request sends (read with -1414246193); nothing sets it.
	static int regionY;
}
