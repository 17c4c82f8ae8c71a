/*
 * Decides from remote config whether to show a cross-promotion icon, and opens the store page for
 * the chosen package when the icon is clicked. isAdOn parses the "dev_ctrl" parameter from
 * UMGameAgent, picks the first listed package that is not installed, and keeps it in the static
 * devPackage. adClicked reads that field, so it does nothing unless an earlier isAdOn call
 * returned true.
 */
package com.dorbenor.candyfrenzy2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

public class DevAd {
    /**
     * Shared between isAdOn and adClicked; null or empty means there is no package to promote.
     */
    private static String devPackage = null;

    public static boolean isAdOn(Context pContext) {
        devPackage = null;// 清空下.避免bug
        String devCtrl = UMGameAgent.getConfigParams(pContext, "dev_ctrl");
        Map<String, String> devCtrlMap = new HashMap<String, String>();
        // A null or blank parameter leaves the map empty, so the size check below returns false.
        if (devCtrl == null || "".equals(devCtrl.trim())) {
        } else {
            devCtrl = devCtrl.trim();
            // parse "{key=value}" chunks
            while (devCtrl.indexOf('{') >= 0) {
                int start = devCtrl.indexOf('{');
                int end = devCtrl.indexOf('}');
                // Stops when no '}' remains (indexOf gives -1) or when the first '}' is at index
                // 0.
                if (end <= 0) {
                    break;
                }
                String chunk = devCtrl.substring(start + 1, end);
                if (TextUtils.isEmpty(chunk)) {
                } else if (chunk.indexOf("=") > 0) {
                    int index = chunk.indexOf("=");
                    String key = chunk.substring(0, index).trim();
                    String value = chunk.substring(index + 1).trim();
                    devCtrlMap.put(key, value);
                } else {
                }
                devCtrl = devCtrl.substring(end + 1);
            }
        }

        if (devCtrlMap.size() <= 0 || TextUtils.isEmpty(devCtrlMap.get("exe"))
                || TextUtils.isEmpty(devCtrlMap.get("dev"))) {
            return false;
        }
        String exe = devCtrlMap.get("exe");
        boolean exeBoolean = false;
        // For example, "TRUE", "on" or "2" enable the ad; "0", "-1" or "yes" do not.
        if (exe.equalsIgnoreCase("true") || exe.equalsIgnoreCase("on")
                || ((isInteger(exe) && Integer.parseInt(exe) > 0))) {
            exeBoolean = true;
        }
        if (!exeBoolean) {
            return false;
        }

        // pick the first listed package that is not installed
        String[] devArray = devCtrlMap.get("dev").split(",");
        // getPackageInfo throws when the package is not installed, so the catch marks the first
        // missing one. If every listed package is installed, devPackage stays null and false is
        // returned.
        for (String dev : devArray) {
            try {
                PackageInfo info = pContext.getPackageManager().getPackageInfo(
                        dev, 0);
            } catch (Exception e) {
                devPackage = dev;
                break;
            }
        }
        if (!TextUtils.isEmpty(devPackage)) {
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void adClicked(Context pContext) {
        System.out
                .println("--------------------------------------------------------点击了333333");
        System.out
                .println("devPackage-----------------------------------------------"
                        + devPackage);

        if (!TextUtils.isEmpty(devPackage)) {
            try {
                System.out
                        .println("--------------------------------------------------------点击了55555555555555");
                if (isGooglePlayEnable(pContext)) {
                    Uri uri = Uri.parse("market://details?id="
                            + devPackage
                    );

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    String pkg = "com.android.vending";
                    PackageManager packageManager = pContext
                            .getPackageManager();
                    intent.setComponent(packageManager
                            .getLaunchIntentForPackage(pkg).getComponent());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pContext.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+devPackage);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pContext.startActivity(intent);
                }



            } catch (Exception e) {
                // Any failure while starting the activity is printed and the click is dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when Integer.parseInt accepts the text, so "12" passes while "1.5" or a value past
     * the int range fails.
     */
    private static boolean isInteger(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 检测系统google play是否可用
     */
    private static boolean isGooglePlayEnable(Context pContext) {
        // Reports the store as available exactly when looking up its package info does not throw.
        PackageInfo pi = null;
        try {
            pi = pContext.getPackageManager().getPackageInfo(
                    "com.android.vending", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pi != null)
            return true;
        else
            return false;
    }
}
