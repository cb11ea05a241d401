package com.valnevo.license;

import java.io.Serializable;

public class SyncFlag implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private boolean flag = false;

	public synchronized boolean isFlagSet() {
		return flag;
	}

	public synchronized void markFlagSet() {
		flag = true;
	}

}
