package unnamed;

/**
 * The sound route SceneLayer gives an entry placed with SizeMode.LEFT: the same distance fall-off as
 * AlphaFader (full inside the entry's inner radius, none past its outer one), heard on the left
 * channel only (out[0]); the right gain (out[1]) is 0. Nothing passes LEFT.
 */
class AttackHandlerImpl extends AlphaFader {

	AttackHandlerImpl(SceneLayer layer) {
		super(layer);
	}

	@Override
	public void applyWithOffset(Object source, float[] out, Object[] args, int dummy) {
		try {
			super.applyWithOffset(source, out, args, dummy);
			out[1] = 0.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "AttackHandlerImpl.t(" + ')');
		}
	}

	@Override
	public void applyTransform(Object source, float[] out, Object[] args) {
		super.applyTransform(source, out, args);
		out[1] = 0.0F;
	}

	@Override
	public void applyInverse(Object source, float[] out, Object[] args) {
		super.applyInverse(source, out, args);
		out[1] = 0.0F;
	}

	@Override
	public void applyColors(Object source, float[] out, Object[] args) {
		super.applyColors(source, out, args);
		out[1] = 0.0F;
	}

	@Override
	public void applyNormals(Object source, float[] out, Object[] args) {
		super.applyNormals(source, out, args);
		out[1] = 0.0F;
	}
}
