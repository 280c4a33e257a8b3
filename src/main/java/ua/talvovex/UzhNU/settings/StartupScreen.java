/*
 * Three choices, each holding a string resource id that getStringResourse returns.
 */
package ua.talvovex.UzhNU.settings;

import ua.talvovex.UzhNU.R;

public enum StartupScreen {
	
	INFO_CENTER(R.string.noFaculty),
	DOWNLOADS(R.string.downloadActivity),
	MY_FACULTY(R.string.myFaculty);
	
	private int stringRes;
	
	private StartupScreen(int res) {
		stringRes = res;
	}
	
	public int getStringResourse(){
		return stringRes;
	}

}
