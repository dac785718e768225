/*
 * Computes a distance-based fade for an ActorController and writes it into the first two slots of
 * the output array. Every transformer entry point repeats the same steps. It reads the
 * controller's position, inner radius and outer radius, and measures the distance from the layer's
 * last position. It then maps that distance to 1 inside the inner radius, a linear ramp between
 * the two radii, and 0 beyond. The static helpers are separate: one installs a FileStore2 once,
 * one fills a SceneObjectDef's per-slot byte arrays, and two are script operations on a
 * ScriptContext2 int stack.
 */
package unnamed;

class AlphaFader implements VertexTransformer {

	/**
	 * Supplies the reference point; each call reads getLastPosition afresh, so the fade follows
	 * the layer's position at call time.
	 */
	final SceneLayer layer;

	AlphaFader(SceneLayer layer) {
		this.layer = layer;
	}

	@Override
	public void applyWithOffset(Object source, float[] out, Object[] args, int dummy) {
		try {
			ActorController controller = (ActorController)source;
			Coordinates position = controller.zoneOf((short) -23503);
			float innerRadius = controller.progressNow((short) -19197);
			float outerRadius = controller.getWeight(1770494187);
			Coordinates offset = Coordinates.subtract(position, this.layer.getLastPosition(508332228));
			float fade = 0.0F;
			float distance = offset.length();
			if(distance >= outerRadius) {
				fade = 0.0F;
			}

			float alpha;
			// Example: inner 10, outer 30, distance 20 gives 1 - 10 * (1/20) = 0.5, and distance
			// 40 gives -0.5, which is clamped to 0. If both radii are equal and the distance
			// exceeds them, 1/0 is infinity, so alpha becomes minus infinity and clamps to 0.
			if(distance <= innerRadius) {
				alpha = 1.0F;
			} else {
				// linear fall-off between the inner and the outer radius
				alpha = 1.0F - (distance - innerRadius) * (1.0F / (outerRadius - innerRadius));
				if(alpha < 0.0 || alpha > 1.0) {
					alpha = Math.min(Math.max(alpha, 0.0F), 1.0F);
				}
			}

			// Both channels get the same value, so out needs at least two slots.
			out[0] = alpha;
			out[1] = alpha;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.t(" + ')');
		}
	}

	@Override
	public void applyTransform(Object source, float[] out, Object[] args) {
		ActorController controller = (ActorController)source;
		Coordinates position = controller.zoneOf((short) -29754);
		float innerRadius = controller.progressNow((short) -10547);
		float outerRadius = controller.getWeight(1770494187);
		Coordinates offset = Coordinates.subtract(position, this.layer.getLastPosition(-386796695));
		float fade = 0.0F;
		float distance = offset.length();
		if(distance >= outerRadius) {
			fade = 0.0F;
		}

		float alpha;
		if(distance <= innerRadius) {
			alpha = 1.0F;
		} else {
			alpha = 1.0F - (distance - innerRadius) * (1.0F / (outerRadius - innerRadius));
			if(alpha < 0.0 || alpha > 1.0) {
				alpha = Math.min(Math.max(alpha, 0.0F), 1.0F);
			}
		}

		out[0] = alpha;
		out[1] = alpha;
	}

	@Override
	public void applyInverse(Object source, float[] out, Object[] args) {
		ActorController controller = (ActorController)source;
		Coordinates position = controller.zoneOf((short) -18359);
		float innerRadius = controller.progressNow((short) -8577);
		float outerRadius = controller.getWeight(1770494187);
		Coordinates offset = Coordinates.subtract(position, this.layer.getLastPosition(-156577996));
		float fade = 0.0F;
		float distance = offset.length();
		if(distance >= outerRadius) {
			fade = 0.0F;
		}

		float alpha;
		if(distance <= innerRadius) {
			alpha = 1.0F;
		} else {
			alpha = 1.0F - (distance - innerRadius) * (1.0F / (outerRadius - innerRadius));
			if(alpha < 0.0 || alpha > 1.0) {
				alpha = Math.min(Math.max(alpha, 0.0F), 1.0F);
			}
		}

		out[0] = alpha;
		out[1] = alpha;
	}

	@Override
	public void applyColors(Object source, float[] out, Object[] args) {
		ActorController controller = (ActorController)source;
		Coordinates position = controller.zoneOf((short) -18033);
		float innerRadius = controller.progressNow((short) 7170);
		float outerRadius = controller.getWeight(1770494187);
		Coordinates offset = Coordinates.subtract(position, this.layer.getLastPosition(1932502617));
		float fade = 0.0F;
		float distance = offset.length();
		if(distance >= outerRadius) {
			fade = 0.0F;
		}

		float alpha;
		if(distance <= innerRadius) {
			alpha = 1.0F;
		} else {
			alpha = 1.0F - (distance - innerRadius) * (1.0F / (outerRadius - innerRadius));
			if(alpha < 0.0 || alpha > 1.0) {
				alpha = Math.min(Math.max(alpha, 0.0F), 1.0F);
			}
		}

		out[0] = alpha;
		out[1] = alpha;
	}

	@Override
	public void applyNormals(Object source, float[] out, Object[] args) {
		ActorController controller = (ActorController)source;
		Coordinates position = controller.zoneOf((short) -6649);
		float innerRadius = controller.progressNow((short) -10824);
		float outerRadius = controller.getWeight(1770494187);
		Coordinates offset = Coordinates.subtract(position, this.layer.getLastPosition(340105459));
		float fade = 0.0F;
		float distance = offset.length();
		if(distance >= outerRadius) {
			fade = 0.0F;
		}

		float alpha;
		if(distance <= innerRadius) {
			alpha = 1.0F;
		} else {
			alpha = 1.0F - (distance - innerRadius) * (1.0F / (outerRadius - innerRadius));
			if(alpha < 0.0 || alpha > 1.0) {
				alpha = Math.min(Math.max(alpha, 0.0F), 1.0F);
			}
		}

		out[0] = alpha;
		out[1] = alpha;
	}

	/**
	 * Sets ServiceLocator.service only while it is null; a second call throws
	 * IllegalStateException through ErrorWrapper.wrap and keeps the first store.
	 */
	public static void setRenderTarget(FileStore2 store, int dummy) {
		try {
			if(null != ServiceLocator.service) {
				throw new IllegalStateException("");
			} else {
				ServiceLocator.service = store;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.t(" + ')');
		}
	}

	static final void setModelBuffers(SceneObjectDef def, int slot, byte[] modelData, byte[] textureData, ScriptContext2 context, byte dummy) {
		try {
			// The arrays are created lazily: a null modelData before any array exists returns at
			// once, and textureData is dropped along with it.
			if(def.slotBytesA == null) {
				if(null == modelData) {
					return;
				}

				// All five arrays have 11 entries, so slot must be 0 to 10; any other index throws
				// and is wrapped.
				def.slotBytesA = new byte[11][];
				def.slotBytesB = new byte[11][];
				def.slotIds = new int[11];
				def.slotExtraParams = new int[11];
				def.slotValues = new int[11];
			}

			def.slotBytesA[slot] = modelData;
			// Clearing a slot rebuilds the flag by scanning every slot; it stays true if any slot
			// still holds bytes or has a positive slotValues entry.
			if(modelData == null) {
				def.hasSlotOffset = false;

				for(int index = 0; index < def.slotBytesA.length; ++index) {
					if(def.slotBytesA[index] != null || def.slotValues[index] > 0) {
						def.hasSlotOffset = true;
						break;
					}
				}
			} else {
				def.hasSlotOffset = true;
			}

			def.slotBytesB[slot] = textureData;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.ky(" + ')');
		}
	}

	/**
	 * Keeps only the low 14 bits: 20000 & 16383 gives 3616, because 20000 = 16384 + 3616.
	 */
	static final void readMaskedValue(ScriptContext2 context, int dummy) {
		try {
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = value & 16383;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.vc(" + ')');
		}
	}

	static final void pushItemValue(ScriptContext2 context, byte dummy) {
		try {
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// If the lookup yields null, reading mapColour throws a NullPointerException, which is
			// then wrapped.
			ObjectDefinition definition = (ObjectDefinition)ClientConstants.modelCache.lookup(id, -155384715);
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = definition.mapColour * 993693743;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.aea(" + ')');
		}
	}
}
