package Engine.Tools;

public final class Collision
{
	// Boxes are {left, top, right, bottom} in pixels.
	public static boolean overlaps(final int[] a,final int[] b)
	{
		return a[0]<b[2]&&b[0]<a[2]&&a[1]<b[3]&&b[1]<a[3];
	}
}
