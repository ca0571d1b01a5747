package acr.browser.lightning.crawler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public abstract class AbstractCrawler {

	public abstract List<Info> crawl(String url);

	/**
	 * Returns the page's body, or an empty body when the page can't be fetched.
	 */
	public String get(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return "";
		}
	}
}
