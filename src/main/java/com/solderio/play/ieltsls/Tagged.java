/*
 * Declares an empty marker interface with no methods.
 */
package com.solderio.play.ieltsls;

public interface Tagged {
}
