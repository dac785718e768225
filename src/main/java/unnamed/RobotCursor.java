package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;

/**
 * Wraps an AWT Robot to move the mouse, and sets custom or inherited cursors on a component.
 */
public class RobotCursor
{

	/*
	 * AWT Robot used to move the mouse cursor.
	 */
	Robot robot;

	/*
	 * Creates the Robot used for mouse control.
	 */
	public RobotCursor() throws Exception
	{
		// In a headless environment the Robot constructor throws HeadlessException, which is
		// wrapped here; the checked AWTException passes through unwrapped.
		try
		{
			this.robot = new Robot();
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rv.<init>(" + ')');
		}
	}

	/*
	 * Moves the mouse cursor to the given screen position.
	 */
	public void movemouse(int x, int y)
	{
		try
		{
			this.robot.mouseMove(x, y);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rv.movemouse(" + ')');
		}
	}

	/*
	 * Sets a cursor built from ARGB pixels, or the default cursor when no pixels are given.
	 */
	public void setcustomcursor(Component component, int[] pixels, int width, int height, Point hotspot)
	{
		try
		{
			if (null != pixels)
			{
				// Type 2 is TYPE_INT_ARGB. pixels must hold at least width*height entries, row by
				// row, with a row stride of width.
				BufferedImage image = new BufferedImage(width, height, 2);
				image.setRGB(0, 0, width, height, pixels, 0, width);
				component.setCursor(component.getToolkit().createCustomCursor(image, hotspot, null));
			}
			else
			{
				// A null cursor makes the component take its parent's cursor.
				component.setCursor(null);
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rv.setcustomcursor(" + ')');
		}
	}
}
