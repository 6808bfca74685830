/*
 * Contract for sending a report's text and handling the successful reply.
 */
package com.obletor.uyees.feature.other;

public interface InformPresenter {
    void submit(String content);

    void  informSuccess(String response);
}
