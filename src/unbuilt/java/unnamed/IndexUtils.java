package unnamed;

public abstract class IndexUtils {
	// Turns a 1-based value into a 0-based index; zero is not a valid input.
	public static int decrement(int i) {
		// Zero throws a NullPointerException.
		if (i == 0) {
			throw null;
		}
		return i - 1;
	}
}
