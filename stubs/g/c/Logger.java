// Stands in for the ad SDK's logger: it prints each line to standard output.
package g.c;

public class Logger {
	public static void log(String message, String prefix) {
		System.out.println(prefix + message);
	}
}
