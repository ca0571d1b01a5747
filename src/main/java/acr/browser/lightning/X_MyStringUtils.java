package acr.browser.lightning;

public class X_MyStringUtils {
	
	private static final String[] videosSample = {".mp3",".mp4",".flv",".avi",".mpg",".mov",".qt",".3gp"};
	private static final String[] imagesSample = {".jpg",".png"};
	
	/**
	 * Type 1 is returned for the video list and type 2 for the image list; null means no match.
	 * Video extensions are checked first; "a.mp4?x.jpg" is an image, as the text after ".mp4" has a dot.
	 */
	public static X_MediaObject detectMediaObjFromUrl(String url){
		for(String str:videosSample){
			if(url.endsWith(str)){
				return new X_MediaObject(1, url);
			}else{
				// lastIndexOf also catches a query after the extension, e.g. "v.mp4?id=3" matches
				// because "?id=3" has no dot or space.
				int getIndex = url.lastIndexOf(str);
				if(getIndex != -1){
					// accept a trailing part after the extension only if it has no dot or space
					String nextStr = url.substring(str.length()+getIndex);
					if(!nextStr.contains(" ") && !nextStr.contains(".")){
						return new X_MediaObject(1, url);
					}
				}
			}
		}
		for(String str:imagesSample){
			if(url.endsWith(str)){
				return new X_MediaObject(2, url);
			}else{
				int getIndex = url.lastIndexOf(str);
				if(getIndex != -1){
					// accept a trailing part after the extension only if it has no dot or space
					String nextStr = url.substring(str.length()+getIndex);
					if(!nextStr.contains(" ") && !nextStr.contains(".")){
						return new X_MediaObject(2, url);
					}
				}
			}
		}
		return null;
	}
	
	public static String getUrlFromString(String qsearch) {
		String searchUrl = "http://www.google.com/#q=";
		if(qsearch.contains(" ")){
			return  searchUrl+qsearch;
		}else if(!qsearch.contains(".")){
			return searchUrl+qsearch;
		}else if(!qsearch.startsWith("http")){
			return "http://"+qsearch;
		}else{
			return qsearch;
		}
	}
}
