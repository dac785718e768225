package unnamed;

/**
 * Base for handlers that hold a RenderContext and flush it in their readiness checks.
 */
public abstract class StateHandlerBase extends Canvas2
{
	RenderContext scene;

	/**
	 * Clears the renderer's active state if this handler is the current state.
	 */
	void releaseIfCurrent()
	{
		if (this == scene.getActiveState((byte) -15))
		{
			scene.clearActive();
		}
	}

	@Override
	boolean isFinished()
	{
		// All three checks flush the scene first and always report true.
		scene.flushState();

		return true;
	}

	@Override
	boolean isReady()
	{
		scene.flushState();

		return true;
	}

	@Override
	boolean IsValid()
	{
		scene.flushState();

		return true;
	}

	StateHandlerBase(RenderContext scene)
	{
		this.scene = scene;
	}

	/**
	 * Clears the renderer's active state if this handler is the current state.
	 */
	void releaseIfCurrentAlt()
	{
		if (this == scene.getActiveState((byte) -4))
		{
			scene.clearActive();
		}
	}
}
