package acr.browser.lightning;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ErrorPage {
	
    private static final String FILENAME = "error.html";

public static final String HEADING = "<!DOCTYPE html>" 
			+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">" 
			+ "<head><meta content=\"en-us\" http-equiv=\"Content-Language\" /><meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />"
			+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
			+ "<title></title>"
			+ "<script type=\"text/javascript\">" 
			+ "function loadUrl(location)"
			+ "{"
			+ "this.document.location.href = location;" 
			+ "}"
			+ "</script>" 
			+ "</head>" 
			+ "<style>"
			+ "body { background: #e1e1e1;}"
			+ "#error_image{width:150px;display:block;margin: auto auto;}"
			+ "#content{width: 230px;height:230px;position: absolute;top:0;bottom: 0;left: 0;right: 0;margin: auto;}"
			+ "#button_try{display:block;margin: 10px auto;width:90px;height:40px;}"
			+ "</style>" 
			+ "<body>" 
			+ "<div id=\"content\">"; 

	public static final String PART0= "<img "
			+ "id=\"error_image\" src=\"file:///android_asset/error-icon.png\" />"
			+ "<h3>Gặp lỗi khi tải trang</h3>"
			+ "<ul><li>Kiểm tra lại kết nối</li>"
			+ "<li>Kiểm tra địa chỉ website</li></ul>";
	
	/**
	 * PART1 and PART2 wrap the escaped URL in loadUrl('...') in the button's onclick, which sets
	 * document.location to it.
	 */
	public static final String PART1 = "<button id=\"button_try\" type=\"button\" onclick=\"loadUrl('";
    
    public static final String PART2 = "');\" >Tải Lại</button>";

    public static final String END = "</div></body></html>";

    public static String getErrorPage(Context context, String url, int errorCode){
    	
		String htmlErrorPage = HEADING;
		htmlErrorPage += PART0;
		htmlErrorPage += PART1 + escapeUrl(url) + PART2;
		htmlErrorPage += END;
    	
        File errorWebPage = new File(context.getFilesDir(), FILENAME);

        try {
			// Passing false truncates any earlier page instead of appending.
			FileWriter errorWebPageWriter = new FileWriter(errorWebPage, false);
			errorWebPageWriter.write(htmlErrorPage);
			errorWebPageWriter.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}       
    	return "file://" + errorWebPage;
    }

    // Makes the URL safe inside a single-quoted JavaScript string within an HTML attribute
    private static String escapeUrl(String url) {
        if (url == null) {
            // A null URL becomes the text null, which the button would then load.
            return "null";
        }
        // Backslashes are doubled first so the ones added for quotes are not doubled again, and &
        // is replaced before the other entities so they are not re-escaped; for example, a'b
        // becomes a\'b.
        return url.replace("\\", "\\\\").replace("'", "\\'")
                .replace("&", "&amp;").replace("\"", "&quot;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }
}
