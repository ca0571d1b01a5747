package acr.browser.lightning.crawler;

/**
 * A link found by a crawler, with its title.
 */
public class Info {
	private String title;
	private String link;

	public Info(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getLink() {
		return link;
	}
}
