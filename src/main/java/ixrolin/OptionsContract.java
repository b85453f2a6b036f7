/*
 * Declares an empty interface with no members.
 */
package ixrolin;

public interface OptionsContract {}
