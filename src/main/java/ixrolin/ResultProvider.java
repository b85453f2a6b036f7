/*
 * Single-method interface for objects that can supply a Result.
 */
package ixrolin;

public interface ResultProvider {
    Result getResult();
}
