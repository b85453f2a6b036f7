/*
 * Extends BaseCallback with one no-argument runTask method.
 */
package ixrolin;

public interface TaskCallback extends BaseCallback {
    void runTask();
}
