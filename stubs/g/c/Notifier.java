// Stands in for the ad SDK's notification helper: it posts a PushNotification through the
// system's NotificationManager (a tap opens the app) and records when it pushed.
package g.c;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telvano.lib.BaseApplication;

public class Notifier {
	private static final String CHANNEL_ID = "push";
	private static final int NOTIFICATION_ID = 1;

	private final Context context;

	public Notifier(Context context) {
		this.context = context;
	}

	public void show(PushNotification notification) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					"Notifications", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent launch = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		builder.setSmallIcon(android.R.drawable.sym_def_app_icon)
				.setContentTitle(notification.getTitle())
				.setContentText(notification.getText())
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, launch,
						PendingIntent.FLAG_IMMUTABLE));
		manager.notify(NOTIFICATION_ID, builder.build());
		BaseApplication.getInstance().getConfiguration()
				.setLastPushTime(System.currentTimeMillis());
	}
}
