// Stand-in for Firebase's HeartBeatConsumer (Firebase not served): used only as a lookup key.
package heartbeat;

public interface HeartbeatSink {
}
