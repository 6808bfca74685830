/*
 * Queues incoming gifts and shows them one at a time as a text row of nick and gift name, each
 * removed after SHOW_MS before the next appears. Gifts added before showGift wait in the queue;
 * showGift opens the gate. next checks started, showing and the queue together to decide whether a
 * new row may appear.
 */
package com.obletor.uyees.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.beans.MessageGift;

import java.util.LinkedList;

/**
 * Shows received gifts one row at a time in the given container: a row for each gift, removed
 * after three seconds, once showGift() has started it.
 */
public class GiftShowManager {

    private static final long SHOW_MS = 3000;

    private final Context context;
    private final LinearLayout container;
    private final LinkedList<MessageGift> queue = new LinkedList<>();
    /**
     * Bound to the main looper, so the removal and the following next run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean showing;

    public GiftShowManager(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public void showGift() {
        started = true;
        next();
    }

    public void addGift(MessageGift gift) {
        queue.add(gift);
        next();
    }

    /**
     * Example: gifts A and B are added, then showGift is called: A shows at once, leaves after 3s
     * as B appears, and B leaves at 6s.
     */
    private void next() {
        if (!started || showing || queue.isEmpty()) {
            return;
        }
        MessageGift gift = queue.poll();
        final TextView row = new TextView(context);
        row.setText(gift.getNick() + " " + gift.getGiftName());
        container.addView(row);
        showing = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(row);
                showing = false;
                next();
            }
        }, SHOW_MS);
    }
}
