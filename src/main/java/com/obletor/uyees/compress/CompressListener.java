/*
 * Callbacks reporting success, failure and progress messages of an execution.
 */
package com.obletor.uyees.compress;

public interface CompressListener {

    void onExecSuccess(String msg);

    void onExecFail(String msg);

    void onExecProgress(String msg);
}
