/*
 * Wraps a socket.io connection for one chat at a time. requestData drops any earlier socket and
 * connects to server plus chat id with reconnection on. Incoming "message" events are parsed as
 * SocketMessage and handed to the message callback on the Handler's thread. Connect and reconnect
 * both notify the connect callback the same way. Five error events are flattened into one string
 * and sent both to the analytics callback and to the error-tracking repository. Callbacks are held
 * weakly and checked again before each delivery.
 */
package org.alrirex.chat.controller.data.network;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

import org.alrirex.chat.controller.data.network.callback.ISocketChatCallback;
import org.alrirex.chat.controller.data.repository.IRepositorySocketErrorTracking;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.model.SocketMessage;

public class SocketChat implements ISocketChat {

    /**
     * Event name for chat messages, used both to register the listener and to remove it in
     * disconnect.
     */
    private final String EVENT_MESSAGE = "message";

    private WeakReference<ISocketChatCallback> refCallback;
    private WeakReference<IRepositorySocketErrorTracking> refRepositorySocketErrorTracking;
    private WeakReference<IChatAnalyticsCallback> refLibTrackingCallback;
    private WeakReference<ICallbackSocketConnect> refCallbackConnect;

    /**
     * Null before the first connect, after disconnect, and when the URL could not be parsed;
     * isSocketConnected relies on this.
     */
    private Socket socket = null;

    /**
     * Every callback is posted here, so none runs on socket.io's own event thread; without a
     * Handler, messages and connect notices are dropped.
     */
    private Handler handler;


    public SocketChat(IRepositorySocketErrorTracking repo,
               IChatAnalyticsCallback libTrackingCallback,
               Handler handler) {

        this.refRepositorySocketErrorTracking = new WeakReference<>(repo);
        this.refLibTrackingCallback = new WeakReference<>(libTrackingCallback);
        this.handler = handler;
    }

    /**
     * Does nothing without a socket. Otherwise it removes the message listener first so no late
     * message is delivered, then disconnects and clears the field so isSocketConnected reports
     * false.
     */
    public void disconnect() {

        if (socket == null) return;

        socket.off(EVENT_MESSAGE);
        socket.disconnect();

        socket = null;
    }

    private void connect(String baseUrl, String chatId) {

        // Closing the previous socket first means switching chats never leaves two connections
        // delivering messages.
        disconnect();

        // Plain concatenation with no separator added: server "a/" and chat "42" give "a/42", so
        // the server string must already end with whatever the path needs.
        socket = initSocket(baseUrl + chatId);

        // An invalid URI leaves socket null: nothing connects and no error is tracked.
        if (socket == null) return;

        socket.connect();
    }

    private Socket initSocket(String urlSocketParams) {

        IO.Options options = new IO.Options();
        // With reconnection on, the library retries by itself, and each success fires
        // EVENT_RECONNECT, which again calls onConnect.
        options.reconnection = true;
        options.secure = true;

        Socket socket;
        try {
            socket = IO.socket(urlSocketParams, options);
        } catch (URISyntaxException e) {

            return null;
        }

        socket.on(EVENT_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                // Only the first argument is the payload; an event with no arguments is ignored.
                if (args == null || args.length == 0) return;

                notifyListeners(args[0]);
            }
        });

        // Connect and reconnect share onConnect, so listeners cannot tell a first connection from
        // a restored one.
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                onConnect();
            }
        });

        socket.on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                onConnect();
            }
        });

        // Each error event passes its own name so the tracked text shows which failure occurred.
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                trackError(Socket.EVENT_CONNECT_ERROR, args);
            }
        });

        socket.on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                trackError(Socket.EVENT_CONNECT_TIMEOUT, args);
            }
        });

        socket.on(Socket.EVENT_RECONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                trackError(Socket.EVENT_RECONNECT_ERROR, args);
            }
        });

        socket.on(Socket.EVENT_RECONNECT_FAILED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                trackError(Socket.EVENT_RECONNECT_FAILED, args);
            }
        });

        socket.on(Socket.EVENT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                trackError(Socket.EVENT_ERROR, args);
            }
        });

        return socket;
    }

    /**
     * Prefixes the joined string arguments with the event name and no separator; for example, the
     * name plus args {"x", 3, "y"} gives the name followed by "xy". The same text goes to
     * analytics first and then to the repository without blocking.
     */
    private void trackError(final String eventName, Object[] args) {

        String error = getStringFromArr(args);
        error = eventName + (TextUtils.isEmpty(error) ? "" : error);

        refLibTrackingCallback.get().trackingSocketError(error);

        refRepositorySocketErrorTracking.get().requestNotBlocking(error);
    }

    /**
     * Returns null for a null or empty array and "" when no argument is a non-empty String.
     * Otherwise it concatenates the strings in order without separators.
     */
    private String getStringFromArr(Object[] args) {

        if (args == null || args.length == 0) return null;

        String argsString = "";

        for (Object object : args) {

            // Non-string arguments, such as exception objects, are skipped, so their details never
            // reach the tracked text.
            if (object instanceof String == false) continue;

            String string = (String) object;

            if (TextUtils.isEmpty(string)) continue;

            argsString += string;
        }

        return argsString;
    }

    /**
     * The weak reference is checked before posting and again inside the task, because the listener
     * may be collected while the task waits in the queue.
     */
    private void onConnect() {

        if (refCallbackConnect == null || refCallbackConnect.get() == null) return;
        if (handler == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {

                ICallbackSocketConnect callbackConnect = refCallbackConnect.get();
                if (callbackConnect == null) return;

                callbackConnect.onConnect();
            }
        });
    }

    /**
     * Converts the payload with toString() and parses it as JSON on the socket thread. Malformed
     * or null results are dropped silently, and only a parsed message is posted to the Handler.
     */
    private void notifyListeners(Object object) {

        if (handler == null) return;
        if (refCallback == null || refCallback.get() == null) return;

        SocketMessage newMessage = null;

        try {
            // A fresh Gson instance is created for every message.
            newMessage = new Gson().fromJson(object.toString(), SocketMessage.class);
        } catch (JsonSyntaxException e) {

            return;
        }

        if (newMessage == null) return;

        handler.post(new CallbackRunnable(newMessage));
    }

    @Override
    public void setCallback(ISocketChatCallback callback) {

        // Replaces any earlier listener and holds it weakly, so the caller must keep its own
        // strong reference or messages stop arriving.
        refCallback = new WeakReference<>(callback);
    }

    /**
     * Public entry point that reconnects to a new chat; calling it again with the same arguments
     * also tears down and rebuilds the socket.
     */
    @Override
    public void requestData(String server, String chatId) {

        connect(server, chatId);
    }

    @Override
    public void setCallbackConnect(ICallbackSocketConnect callback) {

        // Same weak holding as setCallback; only the latest connect listener is notified.
        refCallbackConnect = new WeakReference<>(callback);
    }

    @Override
    public boolean isSocketConnected() {

        // False both when no socket exists and while the library reports it as not yet, or no
        // longer, connected.
        return socket != null && socket.connected();
    }

    /**
     * Carries one parsed message to the Handler thread and looks the listener up again at run
     * time, since it may have gone away after posting.
     */
    private class CallbackRunnable implements Runnable {

        private final SocketMessage message;

        CallbackRunnable(SocketMessage message) {

            this.message = message;
        }

        @Override
        public void run() {

            if (refCallback == null || refCallback.get() == null) return;

            // The chat id is taken from the message itself, so listeners can route a message even
            // if they track several chats.
            refCallback.get().onNewMessage(message.getChat_id(), message);
        }
    }
}
