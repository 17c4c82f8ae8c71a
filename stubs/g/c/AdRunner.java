// Stands in for the ad SDK's ad scheduler: with no ad network there is nothing to schedule.
package g.c;

import android.content.Context;

public class AdRunner {
	public AdRunner(Context context) {
	}

	public void schedule() {
	}
}
