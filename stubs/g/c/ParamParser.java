// Stands in for the ad SDK's parser of online config values of the form {key=value}{key=value}.
package g.c;

import java.util.HashMap;
import java.util.Map;

public class ParamParser {
	/**
	 * Reads each "{key=value}" chunk, trimming key and value; chunks without a key or "=" are
	 * skipped, and so is an unclosed tail. A null or empty value gives an empty map.
	 */
	public static Map<String, String> parse(String value) {
		Map<String, String> map = new HashMap<String, String>();
		if (value == null) {
			return map;
		}
		int start = value.indexOf('{');
		while (start >= 0) {
			int end = value.indexOf('}', start);
			if (end < 0) {
				break;
			}
			String chunk = value.substring(start + 1, end);
			int eq = chunk.indexOf('=');
			if (eq > 0) {
				map.put(chunk.substring(0, eq).trim(), chunk.substring(eq + 1).trim());
			}
			start = value.indexOf('{', end);
		}
		return map;
	}
}
