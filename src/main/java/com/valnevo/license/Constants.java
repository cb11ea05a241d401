package com.valnevo.license;

/** 
 * Holds the version constant.
 */
public final class Constants {
	
	public static final long VERSION = 1;

	private Constants() {
		/*empty*/
	}
	
}
