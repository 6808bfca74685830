package com.velrario.linggan.sdk.service;

import android.util.Log;

import java.io.IOException;

/**
 * Runs the shell command "input keyevent 79" on a new thread so the caller is not blocked. The
 * process is never waited on.
 */
public class Plugin implements Runnable{
	@Override
	public void run() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String cmd1[] = { "sh", "-c",
						"input keyevent 79" };
				try {
					Runtime.getRuntime().exec(cmd1);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				Log.d("bobowa", "hangup");
			}
		}).start();
	}


}
