/*
 * Writes two pending notification texts into the cfg properties file, keyed by their time in
 * milliseconds, and loads them back with MonitorReceiver. The newer text is newestAge ms old and
 * the other is 2 minutes older still. With the newer one 1 s old both texts come back, although
 * the older is 121 s old, so the age of the newest decides. With it 120 s old the list is empty,
 * and a second load is empty too, so the file was emptied.
 */
package com.telvano.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** Pending notification texts survive only while the newest is under a minute old. */
@RunWith(RobolectricTestRunner.class)
public class MonitorReceiverTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private List<String> loadWith(long newestAge) throws IOException {
		long now = System.currentTimeMillis();
		Properties pending = new Properties();
		pending.setProperty(Long.toString(now - newestAge), "newest");
		// 120000 ms is 2 minutes, so this entry is always older than a minute.
		pending.setProperty(Long.toString(now - newestAge - 120000), "older");
		try (FileOutputStream out = new FileOutputStream(
				new File(GameApplication.CONFIG, "cfg"))) {
			pending.store(out, null);
		}
		return new MonitorReceiver().loadPendingNotifications(context);
	}

	@Test
	public void freshEntriesAreKept() throws IOException {
		List<String> texts = loadWith(1000);
		assertEquals(2, texts.size());
		assertTrue(texts.containsAll(Arrays.asList("newest", "older")));
	}

	@Test
	public void staleEntriesAreDroppedFromListAndFile() throws IOException {
		assertTrue(loadWith(120000).isEmpty());
		// A second load after the file has been read once shows the stale entries were removed
		// from it as well.
		assertTrue(new MonitorReceiver().loadPendingNotifications(context).isEmpty());
	}
}
