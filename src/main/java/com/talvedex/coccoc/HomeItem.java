/*
 * Holds one More apps entry: the constructor sets all six fields and the getters only read them
 * back, so an item never changes after it is built.
 */
package com.talvedex.coccoc;

/**
 * One app of the More apps list, as the list's JSON gives it.
 */
public class HomeItem {
	private String name;
	private String icon;
	private String url;
	private String appId;
	private String description;
	/**
	 * Kept as the int passed in; no range is checked here.
	 */
	private int rating;

	public HomeItem(String name, String icon, String url, String appId,
			String description, int rating) {
		this.name = name;
		this.icon = icon;
		this.url = url;
		this.appId = appId;
		this.description = description;
		this.rating = rating;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	public String getAppId() {
		return appId;
	}

	public String getDescription() {
		return description;
	}

	public int getRating() {
		return rating;
	}
}
