/*
 * Reads an axis byte, an amplitude and a speed, in that order, from a PacketBuffer, or takes them
 * from a constructor, and keeps a phase that starts at 0. update, tick and advance each add delta
 * times speed to the phase. apply, applyEffect, applyTo, transform and applyTransform each turn
 * the current phase into an offset and push it onto the matrix; for translations they also add it
 * to the matching OffsetState coordinate. The calls that change phase therefore decide what the
 * next apply-style call produces.
 */
package unnamed;

/**
 * Moves or rotates along the selected axis by a sine wave whose phase advances with time.
 */
public class WobbleTransform extends AbstractStreamHandler {
	/**
	 * Null, or anything other than the six constants tested below, makes every apply-style method
	 * change nothing.
	 */
	TransformType axis;

	/**
	 * Peak offset: translations move by at most this much, and rotations turn by at most this
	 * angle.
	 */
	float amplitude;

	float speed;

	/**
	 * Radians fed to Math.sin; it is never wrapped or reset, not even by decode or load.
	 */
	float phase;
	
	
	@Override
	public void decode(PacketBuffer buffer, int unused) {
		try {
		    // decode replaces axis, amplitude and speed but keeps phase, so the wave carries on
		    // from where it was.
		    this.axis = TransformType.forId(buffer.readUnsignedByte((byte) 110), -1761555851);
		    this.amplitude = buffer.readFloat(-1450922811);
		    this.speed = buffer.readFloat(-2124725605);
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asj.j(" + ')');
		}
	}

	@Override
	public void apply(OffsetState position, Matrix43 matrix, RenderContext context) {
		// For example, amplitude 2 gives offset 2 at phase π/2, about 0 at π and -2 at 3π/2;
		// before any advance the phase is 0, so the offset is 0.
		float offset = (float) Math.sin(this.phase) * this.amplitude;
		if(TransformType.TRANSLATE_X == this.axis) {
			// Position receives the offset only after an int cast, which truncates toward zero,
			// while the matrix moves by the exact float offset; a small offset can therefore move
			// the matrix yet leave position as it was.
			position.x = (int) (position.x * 1992071425 + offset) * 330589953;
			matrix.translate(offset, 0.0F, 0.0F);
		} else if(TransformType.TRANSLATE_Y == this.axis) {
			position.y = (int) (position.y * -1338437335 + offset) * -160556263;
			matrix.translate(0.0F, offset, 0.0F);
		} else if(TransformType.TRANSLATE_Z == this.axis) {
			position.z = 1998082863 * (int) (offset + position.z * 944493519);
			matrix.translate(0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_X == this.axis) {
			// Rotations touch only the matrix; position keeps its values.
			matrix.rotate(1.0F, 0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Y == this.axis) {
			matrix.rotate(0.0F, 1.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Z == this.axis) {
			matrix.rotate(0.0F, 0.0F, 1.0F, offset);
		}

	}

	@Override
	public void advance(float delta) {
		// For example, speed 3 and delta 0.5 add 1.5 radians. update and tick do the same, so
		// calling more than one of them for one step advances the phase more than once.
		this.phase += delta * this.speed;
	}

	@Override
	public void tick(float delta) {
		this.phase += delta * this.speed;
	}

	@Override
	public void applyEffect(OffsetState position, Matrix43 matrix, Matrix4 context, int unused) {
		// Same per-axis logic as apply, with any RuntimeException rethrown through
		// ErrorWrapper.wrap.
		try {
		    float offset = (float) Math.sin((double) this.phase) * this.amplitude;
		    if (TransformType.TRANSLATE_X == this.axis) {
		        position.x = (int) (position.x * 1992071425 + offset) * 330589953;
		        matrix.translate(offset, 0.0F, 0.0F);
		    } else if (this.axis == TransformType.TRANSLATE_Y) {
		        position.y = (int) (position.y * -1338437335 + offset) * -160556263;
		        matrix.translate(0.0F, offset, 0.0F);
		    } else if (this.axis == TransformType.TRANSLATE_Z) {
		        position.z = (int) (offset + position.z * 944493519) * 1998082863;
		        matrix.translate(0.0F, 0.0F, offset);
		    } else if (TransformType.ROTATE_X == this.axis) {
		        matrix.rotate(1.0F, 0.0F, 0.0F, offset);
		    } else if (this.axis == TransformType.ROTATE_Y) {
		        matrix.rotate(0.0F, 1.0F, 0.0F, offset);
		    } else if (TransformType.ROTATE_Z == this.axis) {
		        matrix.rotate(0.0F, 0.0F, 1.0F, offset);
		    }
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asj.p(" + ')');
		}
	}

	/**
	 * Same body as apply, as are transform and applyTransform; a change to one axis's behaviour
	 * must be made in all five copies.
	 */
	@Override
	public void applyTo(OffsetState position, Matrix43 matrix, RenderContext context) {
		float offset = (float) Math.sin((double) this.phase) * this.amplitude;
		if(TransformType.TRANSLATE_X == this.axis) {
			position.x = (int) (position.x * 1992071425 + offset) * 330589953;
			matrix.translate(offset, 0.0F, 0.0F);
		} else if(TransformType.TRANSLATE_Y == this.axis) {
			position.y = (int) (position.y * -1338437335 + offset) * -160556263;
			matrix.translate(0.0F, offset, 0.0F);
		} else if(TransformType.TRANSLATE_Z == this.axis) {
			position.z = 1998082863 * (int) (offset + position.z * 944493519);
			matrix.translate(0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_X == this.axis) {
			matrix.rotate(1.0F, 0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Y == this.axis) {
			matrix.rotate(0.0F, 1.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Z == this.axis) {
			matrix.rotate(0.0F, 0.0F, 1.0F, offset);
		}

	}

	@Override
	public void update(float delta, int unused) {
		try {
		    this.phase += delta * this.speed;
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asj.n(" + ')');
		}
	}

	@Override
	public void transform(OffsetState position, Matrix43 matrix, RenderContext context) {
		float offset = (float) Math.sin((double) this.phase) * this.amplitude;
		if(TransformType.TRANSLATE_X == this.axis) {
			position.x = (int) (position.x * 1992071425 + offset) * 330589953;
			matrix.translate(offset, 0.0F, 0.0F);
		} else if(TransformType.TRANSLATE_Y == this.axis) {
			position.y = (int) (position.y * -1338437335 + offset) * -160556263;
			matrix.translate(0.0F, offset, 0.0F);
		} else if(TransformType.TRANSLATE_Z == this.axis) {
			position.z = 1998082863 * (int) (offset + position.z * 944493519);
			matrix.translate(0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_X == this.axis) {
			matrix.rotate(1.0F, 0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Y == this.axis) {
			matrix.rotate(0.0F, 1.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Z == this.axis) {
			matrix.rotate(0.0F, 0.0F, 1.0F, offset);
		}

	}

	@Override
	public void applyTransform(OffsetState position, Matrix43 matrix, RenderContext context) {
		float offset = (float) Math.sin((double) this.phase) * this.amplitude;
		if(TransformType.TRANSLATE_X == this.axis) {
			position.x = (int) (position.x * 1992071425 + offset) * 330589953;
			matrix.translate(offset, 0.0F, 0.0F);
		} else if(TransformType.TRANSLATE_Y == this.axis) {
			position.y = (int) (position.y * -1338437335 + offset) * -160556263;
			matrix.translate(0.0F, offset, 0.0F);
		} else if(TransformType.TRANSLATE_Z == this.axis) {
			position.z = 1998082863 * (int) (offset + position.z * 944493519);
			matrix.translate(0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_X == this.axis) {
			matrix.rotate(1.0F, 0.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Y == this.axis) {
			matrix.rotate(0.0F, 1.0F, 0.0F, offset);
		} else if(TransformType.ROTATE_Z == this.axis) {
			matrix.rotate(0.0F, 0.0F, 1.0F, offset);
		}

	}

	/**
	 * phase keeps its field default of 0 until the first update, tick or advance.
	 */
	public WobbleTransform(int id, TransformType axis, float amplitude, float speed) {
		super(id);
		this.axis = axis;
		this.amplitude = amplitude;
		this.speed = speed;
	}

	WobbleTransform(int id, PacketBuffer buffer) {
		super(id);
		// Same three reads, in the same order, as decode and load.
		this.axis = TransformType.forId(buffer.readUnsignedByte((byte) 121), -1856265516);
		this.amplitude = buffer.readFloat(-1403806861);
		this.speed = buffer.readFloat(-1576524073);
	}

	@Override
	public void load(PacketBuffer buffer) {
		this.axis = TransformType.forId(buffer.readUnsignedByte((byte) 27), -1984857852);
		this.amplitude = buffer.readFloat(-2056628113);
		this.speed = buffer.readFloat(-1993070031);
	}

	// ErrorReport.spawnProjectile builds the transform from the script's Mode (EnumCodec.decode): the same six
	// motions under other name (codes 0..5; 3..5, the rotations, take an angle as ROTATE_X..Z do), so
	// the Mode is looked up here as the TransformType of its id.
	public WobbleTransform(int id, Mode mode, float amplitude, float speed) {
		// A null mode leaves axis null, so this transform then changes neither the matrix nor the
		// position.
		this(id, null == mode ? null : TransformType.forId(mode.code * 234207245, 0), amplitude, speed);
	}
}
