/*
 * Empty interface that declares no methods of its own.
 */
package ixrolin;

public interface Marker { }
