// Stand-in for networklibs' Advertisement; the server wraps it under "advertisement".
package com.bazooka.networklibs.core.model;

public class Advertisement {
	private String name;
	private String packageName;
	private String local;
	private Advertisement advertisement;

	public Advertisement getAdvertisement() {
		return advertisement;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	@Override public String toString() {
		return name + " (" + packageName + ")";
	}
}
