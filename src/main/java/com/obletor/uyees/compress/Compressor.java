/*
 * Starts ffmpeg as a child process on a new thread for each execCommand call, with the Activity
 * supplying both the files folder and the UI thread that receives every callback. Output and error
 * streams are merged and read line by line until the process ends, and then the exit code decides
 * success. Nothing ties execCommand to loadBinary; a missing binary surfaces as a start failure
 * through onExecFail.
 */
package com.obletor.uyees.compress;

import android.app.Activity;

import java.io.File;

/**
 * Runs an ffmpeg command line through the ffmpeg binary in the app's files folder
 * (files/ffmpeg). loadBinary reports whether that binary is there; execCommand runs it, passing
 * each output line to onExecProgress, and reports the exit on the main thread.
 */
public class Compressor {

    private final Activity activity;

    public Compressor(Activity activity) {
        this.activity = activity;
    }

    /**
     * Resolved on every call, so a binary placed after construction is still found.
     */
    private File binary() {
        return new File(activity.getFilesDir(), "ffmpeg");
    }

    public void loadBinary(InitListener listener) {
        File ffmpeg = binary();
        // Checked synchronously on the caller's thread; this method neither copies the binary nor
        // makes it executable.
        if (ffmpeg.isFile() && ffmpeg.canExecute()) {
            listener.onLoadSuccess();
        } else {
            listener.onLoadFail("ffmpeg binary not found: " + ffmpeg);
        }
    }

    public void execCommand(final String cmd, final CompressListener listener) {
        new Thread() {
            @Override
            public void run() {
                // Splits on runs of whitespace with no quoting: "-i in.mp4 out.mp4" gives three
                // arguments, and the command array becomes the binary path followed by those
                // three.
                String[] args = cmd.trim().split("\\s+");
                String[] command = new String[args.length + 1];
                command[0] = binary().getAbsolutePath();
                System.arraycopy(args, 0, command, 1, args.length);
                boolean ok;
                String reason = null;
                Process process = null;
                try {
                    // Merging stderr into stdout lets one reader see ffmpeg's messages and keeps
                    // either pipe from filling up and stalling the process.
                    process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    java.io.BufferedReader reader = new java.io.BufferedReader(
                            new java.io.InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        final String progress = line;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onExecProgress(progress);
                            }
                        });
                    }
                    // Reached only after the output hits end of stream; exit 0 counts as success,
                    // and any other code gives a message such as "exit 1".
                    int exit = process.waitFor();
                    ok = exit == 0;
                    reason = "exit " + exit;
                } catch (Exception e) {
                    ok = false;
                    reason = e.toString();
                } finally {
                    if (process != null) {
                        try {
                            process.getOutputStream().close();
                            process.getInputStream().close();
                        } catch (java.io.IOException ignored) {
                        }
                        process.destroy();
                    }
                }
                final boolean success = ok;
                final String message = reason;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onExecSuccess(message);
                        } else {
                            listener.onExecFail(message);
                        }
                    }
                });
            }
        }.start();
    }
}
