package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import services.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class RemoteAdRequestClientTest {
    @After
    public void resetRegistry() {
        // ServiceRegistry is static, so each test gets a new one and services or reporters do not
        // leak.
        ServiceRegistry.instance = new ServiceRegistry();
    }

    private static RemoteAdRequestClient connect(AdRequestService service) {
        ServiceRegistry.instance.adRequestService = service;
        RemoteAdRequestClient task = new RemoteAdRequestClient(RuntimeEnvironment.getApplication());
        task.request = "request";
        task.client.connect();
        // Idling the main looper lets the connection callback run before result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void submitsOnceOnConnect() {
        List<Object> submitted = new ArrayList<>();
        RemoteAdRequestClient task = connect((request, callback) -> {
            submitted.add(request);
            callback.onResponse("ad");
        });
        // A second onConnected still leaves one submission.
        task.onConnected();
        assertEquals(List.of("request"), submitted);
        assertEquals("ad", task.result.value);
        assertNull(task.result.error);
    }

    @Test
    public void failedConnectionOrSubmitSetsError1() {
        List<String> reported = new ArrayList<>();
        ServiceRegistry.instance.exceptionReporter = (where, error) -> reported.add(where);
        AdRequestService remoteFailure = (request, callback) -> {
            throw new RemoteException("gone");
        };
        AdRequestService crash = (request, callback) -> {
            throw new IllegalStateException("crash");
        };
        for (AdRequestService service : new AdRequestService[] {null, remoteFailure, crash}) {
            // No service, a RemoteException and a runtime exception all end in error code 1.
            assertEquals(1, connect(service).result.error.errorCode);
        }
        // Only one of the three failures reaches the exception reporter.
        assertEquals(List.of("RemoteAdRequestClientTask.onConnected"), reported);
    }
}
