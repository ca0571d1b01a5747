package acr.browser.lightning;

import android.net.Uri;

/**
 * A media link found on a page: type 1 for video, 2 for image.
 */
public class X_MediaObject {
	int type;
	private String link;

	public X_MediaObject(int type, String link) {
		this.type = type;
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	/**
	 * The link's last path segment.
	 */
	public String getName() {
		return Uri.parse(link).getLastPathSegment();
	}
}
