// Stands in for the ad SDK's more-games check: with no ad network there is no more-games page.
package g.c;

public class MoreGamesChecker {
	public static boolean isAvailable() {
		return false;
	}
}
