/*
 * Fetches a page body with the inherited get and collects links in two passes. The first takes
 * every absolute http or https URL in the text; the second takes every href value and resolves
 * relative ones against the page URL. A link found by both passes is added twice.
 */
package acr.browser.lightning.crawler;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkCrawler extends AbstractCrawler {

	@Override
	public List<Info> crawl(String url) {
		List<Info> result = new ArrayList<Info>();
		String body = this.get(url);

		Pattern ptn = Pattern.compile("(https?://[^'\"\\s<>]+)");
		Matcher mtc = ptn.matcher(body);
		while (mtc.find()) {
			String link = mtc.group(1);
			if (link.contains("&amp;")) {
				link = link.substring(0, link.indexOf("&amp;"));
			}
			result.add(new Info("", link));
		}

		// Whitespace around "=" is optional, so both href="x" and href = "x" match.
		ptn = Pattern.compile("href\\s*=\\s*['\"]([^'\"]+)");
		mtc = ptn.matcher(body);
		while (mtc.find()) {
			String link = mtc.group(1);
			if (link.contains("&amp;")) {
				link = link.substring(0, link.indexOf("&amp;"));
			}
			if (link.startsWith("http")) {
				result.add(new Info("", link));
			} else {
				try {
					result.add(new Info("", new URL(new URL(url), link).toExternalForm()));
				} catch (Exception e) {
				}
			}
		}

		return result;
	}

}
