/*
 * Drives ads and notifications on each received broadcast. onReceive stops when there is no
 * network connection. Otherwise it refreshes the UMGameAgent online config, reads the "ad_ctrl"
 * and "silence_done" parameters and schedules AdRunner. It may fire a SilencePusher after a silent
 * period, shows a notification when pushes are on and the delay has passed, and finally calls
 * ConfigSync. Any exception is swallowed, so a failure skips the remaining steps, including
 * ConfigSync.
 */
package com.telvano.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.game.UMGameAgent;

import g.c.AdRunner;
import g.c.AppConfig;
import g.c.ConfigSync;
import g.c.NetworkUtils;
import g.c.Notifier;
import g.c.ParamParser;
import g.c.PushNotification;
import g.c.SilencePusher;
import g.c.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MonitorReceiver extends BroadcastReceiver {

    static boolean initialized = false;

    /**
     * Returns the values of the cfg properties file under GameApplication.CONFIG and rewrites the
     * file; a missing file yields an empty list and no file is created.
     */
    public List<String> loadPendingNotifications(Context context) {
        List<String> dataArray = new ArrayList<String>();
        String cfgPath = GameApplication.CONFIG + File.separator + "cfg";
        File cfg = new File(cfgPath);
        FileInputStream fis = null;
        Properties properties = null;
        try {
            if (cfg.exists()) {
                fis = new FileInputStream(cfg);
                properties = new Properties();
                properties.load(fis);
                fis.close();

                Set<Object> kvs = properties.keySet();
                long timeLast = 0;
                if (kvs != null) {
                    Iterator<Object> itr = kvs.iterator();
                    while (itr.hasNext()) {
                        Object obj = itr.next();
                        try {
                            // Keys that are not numbers still contribute their values but do not
                            // move timeLast.
                            long time = Long.parseLong(obj.toString());
                            if (timeLast < time) {
                                timeLast = time;
                            }

                        } catch (Exception e) {
                        }
                        dataArray.add(properties.getProperty(obj.toString()));
                    }
                }

                // entries older than one minute are discarded
                long t = System.currentTimeMillis() - timeLast;
                // Also clears the entries when the newest key lies in the future or no key is
                // numeric, since timeLast then stays 0. For example, a newest key 90,000 ms old is
                // cleared, while one 30,000 ms old is kept.
                if (t < 0 || t > 60000) {

                    properties.clear();
                    dataArray.clear();
                }

                // The file is always written back, so cleared entries are removed from disk too.
                FileOutputStream fos = new FileOutputStream(cfg);
                properties.save(fos, "");
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataArray;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            if (!NetworkUtils.isConnected(context)) {
                Logger.log("NET_UN", "setting:");
                return;
            }

            UMGameAgent.updateOnlineConfig(context);

            GameApplication app = GameApplication.getInstance();

            long timeNow = System.currentTimeMillis();

            long timeLast = app.getConfiguration().getLastPushTime();

            Map<String, String> map = ParamParser.parse(
                    UMGameAgent.getConfigParams(context, "ad_ctrl"));
            String strValue = map.get("do_push");
            boolean do_push = false;
            if (strValue != null) {
                // Only "true" or "on" in any letter case, or exactly "1", enable pushes.
                do_push = "true".equalsIgnoreCase(strValue)
                        || "on".equalsIgnoreCase(strValue)
                        || "1".equals(strValue);
            }

            if (map != null && map.size() > 0 && map.get("ad_delay") != null) {
                String delayString = map.get("ad_delay");
                try {
                    // Converts seconds to milliseconds, so "30" becomes 30000; an unparsable value
                    // leaves the previous static delay in place.
                    AppConfig.adDelayMillis = Integer
                            .parseInt(delayString) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            new AdRunner(context).schedule();

            Map<String, String> map_slient = ParamParser.parse(
                    UMGameAgent.getConfigParams(context, "silence_done"));
            // Ten days in milliseconds, 864,000,000, which still fits in an int.
            long time_silent = 1000 * 24 * 3600 * 10;
            if (map_slient.get("slen_day") != null) {
                String delayString = map_slient.get("slen_day");
                try {
                    // Converts days to milliseconds in long arithmetic, so "3" gives 259,200,000;
                    // a bad value falls back to ten days.
                    time_silent = Integer
                            .parseInt(delayString) * 1000L * 24 * 3600;
                } catch (Exception e) {
                    e.printStackTrace();
                    time_silent = 1000 * 24 * 3600 * 10;
                }
            }

            long silence_start = BaseApplication.getInstance()
                    .getConfiguration().getSilenceStart();

            // -1 means no silence start has been recorded yet, so this run only records it, and
            // the silent push can fire only on a later broadcast.
            if (silence_start != -1) {
                long time_silence = System.currentTimeMillis() - silence_start;
                // Fires only when the silent period has passed and "push" is present and not "0".
                if (time_silence > time_silent && map_slient.get("push") != null
                        && !map_slient.get("push").equalsIgnoreCase("0")) {
                    new SilencePusher(context).push();
                }
            } else {
                BaseApplication.getInstance().getConfiguration()
                        .initSilenceStart();
            }
            if (do_push) {

                // A last-push time of 0 or less never passes this test, so no notification is
                // shown until getLastPushTime returns a positive value.
                if (timeLast > 0 && timeNow - timeLast > AppConfig.adDelayMillis) {
                    List<String> nsData = loadPendingNotifications(context);
                    PushNotification n = null;
                    // Pending payloads from the file take priority; otherwise the application
                    // picks the notification itself, and a null result is logged instead of shown.
                    if (nsData != null && nsData.size() > 0) {
                        n = app.currentNotification(nsData);
                    } else {
                        n = app.currentNotification();
                    }

                    if (n != null) {
                        Notifier nh = new Notifier(app);
                        nh.show(n);
                    } else {
                        Logger.log("DP_FILTER", "setting:");
                    }
                } else {
                    Logger.log("DP_DELAY", "setting:");
                }
            } else {
                Logger.log("DP_OFF", "setting:");
            }

            ConfigSync.sync(context);
        } catch (Exception e) {
        }
    }
}
