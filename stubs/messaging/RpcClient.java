// Stand-in for Play services' cloud-messaging Rpc (not served). Without Play services on the device the real one
// answers every request with a task failed with MISSING_INSTANCEID_SERVICE; so does this one.
package messaging;

import android.os.Bundle;

import java.io.IOException;

import tasks.Task;

public class RpcClient {
    public Task send(Bundle request) {
        Task task = new Task();
        task.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return task;
    }
}
