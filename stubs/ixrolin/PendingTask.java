// Stand-in for a Google Mobile Ads internal pending result (not served).
package ixrolin;

public interface PendingTask {
}
