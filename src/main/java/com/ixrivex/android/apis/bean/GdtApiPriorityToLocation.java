/*
 * Pairs a location string with two integer priorities, gdtPriority and apiPriority, in a plain
 * mutable holder with no JSON or Parcel support.
 */
package com.ixrivex.android.apis.bean;

public class GdtApiPriorityToLocation {
	private String location;
	private int gdtPriority;
	private int apiPriority;
	
	/**
	 * This is the only constructor, so every instance must be given all three values; the setters
	 * can change them later.
	 */
	public GdtApiPriorityToLocation(String location, int gdtPriority, int apiPriority) {
		super();
		this.location = location;
		this.gdtPriority = gdtPriority;
		this.apiPriority = apiPriority;
	}
	
	public int getApiPriority() {
		return apiPriority;
	}
	public void setApiPriority(int apiPriority) {
		this.apiPriority = apiPriority;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public int getGdtPriority() {
		return gdtPriority;
	}
	public void setGdtPriority(int gdtPriority) {
		this.gdtPriority = gdtPriority;
	}

	@Override
	public String toString() {
		return "GdtApiPriorityToLocation{" +
				"location='" + location + '\'' +
				", gdtPriority=" + gdtPriority +
				", apiPriority=" + apiPriority +
				'}';
	}
}
