/*
 * A lazily created singleton: getInstance builds the holder on its first call and returns that
 * same holder on every later call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the process, bound to the application context.
 */
public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public final RequestQueue requestQueue;

    public RequestQueueHolder(Context context) {
        // Building the queue from the application context means the queue does not hold on to the
        // activity that first asked for it.
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized, so two threads calling at the same moment cannot each create a queue.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
