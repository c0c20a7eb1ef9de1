/*
 * Holds drawable resource ids as int constants inside the nested Drawable2 class.
 */
package com.jalvelix.android.model;

public final class ResourceIds {

	public final static class Drawable2 {
		public final static int ic_skip_next_black_24dp = 2130838157;
		public final static int ic_skip_next_black_disable_24dp = 2130838158;
	}


}
