// Stands in for a part of the bundled ads SDK: a callback in another process.
package app.event.dispatch;

import android.os.RemoteException;

public interface RemoteCallback {
    void send(String json) throws RemoteException;
}
