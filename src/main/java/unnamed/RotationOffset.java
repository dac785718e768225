/*
 * Keeps one angle, yaw, and turns the render matrix by it about the Z axis whenever apply,
 * transform, applyTransform, applyTo or applyEffect runs; position is never touched. The angle is
 * set by a constructor, by a float that decode, load or the buffer constructor reads from a
 * PacketBuffer, or by setYaw. update, tick and advance leave it as it is, so the turn stays fixed
 * until one of those writes it again.
 */
package unnamed;

public class RotationOffset extends AbstractStreamHandler {
	float yaw = 0.0F;

	@Override
	public void apply(OffsetState position, Matrix43 matrix, RenderContext context) {
		// The first three arguments are the axis (0, 0, 1) and the last is the angle, the same
		// order WobbleTransform's rotation branches use.
		matrix.rotate(0.0F, 0.0F, 1.0F, this.yaw);
	}

	RotationOffset(int id, PacketBuffer buffer) {
		super(id);
		// One float from the buffer is the whole encoded state; decode and load read the same
		// single value.
		this.yaw = buffer.readFloat(-1434398656);
	}

	public RotationOffset(int id, float yaw) {
		super(id);
		this.yaw = 0.0F;
		this.yaw = yaw;
	}

	@Override
	public void update(float delta, int unused) {
		try {
		    ;
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asl.n(" + ')');
		}
	}

	@Override
	public void applyEffect(OffsetState position, Matrix43 matrix, Matrix4 context, int unused) {
		try {
		    matrix.rotate(0.0F, 0.0F, 1.0F, this.yaw);
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asl.p(" + ')');
		}
	}

	@Override
	public void decode(PacketBuffer buffer, int unused) {
		try {
		    this.yaw = buffer.readFloat(-1919977532);
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asl.j(" + ')');
		}
	}

	@Override
	public void tick(float delta) {
	}

	@Override
	public void transform(OffsetState position, Matrix43 matrix, RenderContext context) {
		matrix.rotate(0.0F, 0.0F, 1.0F, this.yaw);
	}

	@Override
	public void applyTransform(OffsetState position, Matrix43 matrix, RenderContext context) {
		matrix.rotate(0.0F, 0.0F, 1.0F, this.yaw);
	}

	@Override
	public void applyTo(OffsetState position, Matrix43 matrix, RenderContext context) {
		matrix.rotate(0.0F, 0.0F, 1.0F, this.yaw);
	}

	@Override
	public void advance(float delta) {
	}

	/**
	 * The new angle takes effect on the next apply-style call, because each of those reads the
	 * field again.
	 */
	public void setYaw(float yaw, short unused) {
		try {
		    this.yaw = yaw;
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "asl.y(" + ')');
		}
	}

	@Override
	public void load(PacketBuffer buffer) {
		this.yaw = buffer.readFloat(-1437096529);
	}

	static final void writeBooleanFlag(ScriptContext2 state, byte unused) {
		try {
			// pushes the option state onto the int stack as 1 or 0
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.option.isEnabled((byte) -18) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asl.aus(" + ')');
		}
	}
}
