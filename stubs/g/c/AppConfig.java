// Stands in for the ad SDK's settings: the delay between pushes, which the online config's
// ad_delay sets (MonitorReceiver).
package g.c;

public class AppConfig {
	/** Least time between two pushes, in milliseconds; none until the config sets one. */
	public static long adDelayMillis = 0;
}
