/*
 * Eases a camera speed toward a target using the acceleration and top speed from the context's
 * CameraTuning. computeSegment and evaluateSegment share one rule: with a target, the current
 * speed and a time step, brake when the stopping distance exceeds what remains, and otherwise
 * accelerate up to top speed. The reading and segment hooks are empty, so this track consumes no
 * buffer bytes and keeps no per-segment state.
 */
package unnamed;

public class SeaSpeedController extends KeyframeTrack
{

	@Override
	float computeSegment(float target, float speed, float delta, int dummy)
	{
		try
		{
			// The amount still to cover is the target minus the inherited elapsedTime.
			float remaining = target - elapsedTime;

			// Infinite acceleration skips easing, and speed jumps straight to top speed.
			if (camera.getTargetPositionAt(-1414025684).value == Float.POSITIVE_INFINITY)
			{
				speed = camera.getCameraPositionAt(-347136498).value();
			}
			else if (speed / camera.getTargetPositionAt(-1273721161).value() * (speed / 2.0F) > remaining)
			{
				// The test above is v²/(2a), the distance needed to stop at acceleration a. For
				// example, speed 4 and acceleration 2 give 4/2*(4/2) = 4, so with 3 remaining it
				// brakes, and with delta 0.5 the speed becomes 3. The result is clamped at 0.
				speed -= camera.getTargetPositionAt(-2048145523).value() * delta;

				if (speed < 0.0F)
				{
					speed = 0.0F;
				}
			}
			else if (speed < camera.getCameraPositionAt(-1759226741).value())
			{
				// For example, speed 4, acceleration 2, delta 0.5, 10 remaining and top speed 6
				// give a speed of 5; the check below caps the result at top speed.
				speed += camera.getTargetPositionAt(-1854715092).value() * delta;

				if (speed > camera.getCameraPositionAt(531007906).value())
				{
					speed = camera.getCameraPositionAt(537566752).value();
				}
			}

			return speed;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aow.r(" + ')');
		}
	}

	@Override
	void readBody(PacketBuffer buffer, int value, byte dummy)
	{
		try
		{
			;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aow.v(" + ')');
		}
	}

	@Override
	void onSegmentAdvance(int dummy)
	{
		try
		{
			;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aow.w(" + ')');
		}
	}

	@Override
	void resetSegment()
	{
	}

	@Override
	void readEntries(PacketBuffer buffer, int value)
	{
	}

	@Override
	void readFrames(PacketBuffer buffer, int value)
	{
	}

	@Override
	float evaluateSegment(float target, float speed, float delta)
	{
		// Same rule as computeSegment without the exception wrapping; a change to one must be
		// mirrored in the other.
		float remaining = target - elapsedTime;

		if (camera.getTargetPositionAt(-339967915).value == Float.POSITIVE_INFINITY)
		{
			speed = camera.getCameraPositionAt(-1290676005).value();
		}
		else if (speed / camera.getTargetPositionAt(-1402833534).value() * (speed / 2.0F) > remaining)
		{
			speed -= camera.getTargetPositionAt(-1132292684).value() * delta;

			if (speed < 0.0F)
			{
				speed = 0.0F;
			}
		}
		else if (speed < camera.getCameraPositionAt(418840370).value())
		{
			speed += camera.getTargetPositionAt(-694787923).value() * delta;

			if (speed > camera.getCameraPositionAt(-369465197).value())
			{
				speed = camera.getCameraPositionAt(-229617800).value();
			}
		}

		return speed;
	}

	/**
	 * camera is set by a field initializer, so it is assigned only after super(camera) returns.
	 */
	public SeaSpeedController(Camera camera)
	{
		super(camera);

		try
		{
			;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aow.<init>(" + ')');
		}
	}

	// The camera's speed settings this handler eases by (acceleration and top speed, CameraTuning)
	final CameraTuning camera = this.context.tuning;
}
