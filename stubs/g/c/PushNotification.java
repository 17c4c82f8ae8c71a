// Stands in for the ad SDK's push message: a title and a text for the Notifier to post.
package g.c;

public class PushNotification {
	private final String title;
	private final String text;

	public PushNotification(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
