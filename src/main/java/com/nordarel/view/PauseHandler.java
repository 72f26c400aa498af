package com.nordarel.view;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler that can be paused: while paused, the messages that storeMessage keeps wait in a queue
 * (others are dropped) and are delivered in order on resume.
 */
public abstract class PauseHandler extends Handler {

    private final List<Message> messageQueueBuffer = new ArrayList<>();
    private boolean paused;

    public final void resume() {
        paused = false;
        while (!messageQueueBuffer.isEmpty()) {
            // Buffered messages are re-sent in order and pass through handleMessage again. If
            // pause() is called before they arrive, the ones storeMessage keeps are buffered
            // again.
            Message msg = messageQueueBuffer.remove(0);
            sendMessage(msg);
        }
    }

    public final void pause() {
        paused = true;
    }

    /**
     * Whether a message that arrives while paused is kept for resume.
     */
    protected abstract boolean storeMessage(Message message);

    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                // A copy is kept because the Looper recycles the original once handleMessage
                // returns.
                Message msgCopy = new Message();
                msgCopy.copyFrom(msg);
                messageQueueBuffer.add(msgCopy);
            }
        } else {
            processMessage(msg);
        }
    }
}
