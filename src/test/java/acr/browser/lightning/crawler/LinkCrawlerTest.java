/*
 * Tests LinkCrawler against a page served by a local HTTP server from Served and against a port
 * that refuses connections.
 */
package acr.browser.lightning.crawler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.talvedex.coccoc.Served;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkCrawlerTest {

	@Test
	public void findsAbsoluteLinksThenHrefsResolvedAgainstThePage() throws Exception {
		HttpServer server = Served.start(0, exchange -> Served.reply(exchange, 200, "text/html",
				("<a href=\"http://a.example/v.mp4?x=1&amp;y=2\">v</a>"
						+ "<a href = \"img/b.jpg\">b</a><a href = 'https://c.example/c.png'>c</a><a href=\"d.html\">d</a>"
						+ "<p>see http://e.example/e.jpg here</p>").getBytes()));
		try {
			List<String> links = new ArrayList<String>();
			for (Info info : new LinkCrawler().crawl(Served.url(server, "/dir/page.html"))) {
				links.add(info.getLink());
			}
			// The expected order has two passes. First come the absolute URLs found anywhere in
			// the text, with a query cut at the escaped ampersand. Then come all hrefs in document
			// order, whatever their quotes or spacing, resolved against the page's folder. A link
			// found by both passes appears twice.
			assertEquals(Arrays.asList("http://a.example/v.mp4?x=1", "https://c.example/c.png", "http://e.example/e.jpg",
					"http://a.example/v.mp4?x=1", Served.url(server, "/dir/img/b.jpg"), "https://c.example/c.png",
					Served.url(server, "/dir/d.html")), links);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void anUnreachablePageGivesNoLinks() {
		// The connection to port 1 fails, and the crawl must return an empty list rather than
		// throw.
		assertTrue(new LinkCrawler().crawl("http://127.0.0.1:1/page.html").isEmpty());
	}
}
